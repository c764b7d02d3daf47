package com.sysato.santaclausfree;

/**
 * The game grid, bb_globals_const_matriz_de_juego[x][y], one cell per 50 px: 0 is a free cell, 1
 * a cell taken by an elf.
 */
class bb_set_matrices {
    public static boolean bb_set_matrices_zonaValida(int t_x, int t_y) {
        // Cell = pixel / 50, so (150, 300) is cell (3, 6). There is no bounds check, so an index
        // off the grid throws.
        return bb_globals_const.bb_globals_const_matriz_de_juego[t_x][t_y] == 0;
    }

    public static int bb_set_matrices_marcarMatriz(int t_x, int t_y) {
        bb_globals_const.bb_globals_const_matriz_de_juego[t_x][t_y] = 1;
        return 0;
    }

    public static int bb_set_matrices_desmarcarMatriz(int t_x, int t_y) {
        bb_globals_const.bb_globals_const_matriz_de_juego[t_x][t_y] = 0;
        return 0;
    }
}
