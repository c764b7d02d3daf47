/*
 * An empty package-private class that declares no members at all.
 */
package com.sysato.santaclausfree;

class bb_asyncimageloader {
}
