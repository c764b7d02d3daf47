/*
 * Declares an empty package-private class with no members.
 */
package com.sysato.santaclausfree;

class bb_class_Tdiana{
}
