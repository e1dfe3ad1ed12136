/*
 * Holds two integer constants in a class visible only within this package.
 */
package com.obnotia.misentinel.util;

class ConstantAppId {
    public static final int APP_ID = 8;

    public static final int APP_ORIGN = 1;
}
