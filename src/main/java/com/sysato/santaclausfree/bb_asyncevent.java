/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sysato.santaclausfree;

class bb_asyncevent {
}
