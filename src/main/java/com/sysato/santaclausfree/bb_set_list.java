package com.sysato.santaclausfree;

/**
 * The object lists that every scene's sprites register in: the main layer, the snowballs and the
 * two front layers, updated and drawn in that order.
 */
class bb_set_list {
    static bb_list_List bb_set_list_lista;
    /**
     * The practice tests count this list to tell whether the ball has gone.
     */
    static bb_list_List bb_set_list_listaBolas;
    static bb_list_List bb_set_list_listaFrontLayer00;
    static bb_list_List bb_set_list_listaFrontLayer01;
}
