/*
 * Each check matches a fixed list of names against values reported by the system. Two checks can
 * both be true on one device when its maker and brand differ.
 */
package com.talriria.tingche.utils;

import android.os.Build;

/**
 * Which vendor ROM the device runs, from the maker and brand the system reports.
 */
public class RomUtil {

    public static boolean isEmui() {
        return is("huawei") || is("honor");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isOppo() {
        return is("oppo") || is("realme") || is("oneplus");
    }

    public static boolean isFlyme() {
        return is("meizu") || Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isMiui() {
        return is("xiaomi") || is("redmi");
    }

    /**
     * A match on either field is enough. For example, maker "Xiaomi" with brand "Redmi" passes
     * is("redmi") through the brand.
     */
    private static boolean is(String vendor) {
        return vendor.equalsIgnoreCase(Build.MANUFACTURER) || vendor.equalsIgnoreCase(Build.BRAND);
    }
}
