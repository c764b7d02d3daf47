/*
 * Declares an empty class with no members or behaviour.
 */
package com.sysato.santaclausfree;

class bb_class_TmoveSprite{
}
