/*
 * Declares an empty class with no fields or methods.
 */
package com.sysato.santaclausfree;

class bb_map {
}
