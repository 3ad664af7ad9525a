/*
 * Declares an empty package-private class with no members.
 */
package com.ximalaya.xiaoya.usertracker;

class PackageMarker {
}
