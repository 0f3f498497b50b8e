package com.valtavo.lib.util;

public final class DateUtils {

    private DateUtils() {
    }

    /** True once the current time is past the given time in milliseconds. */
    public static boolean isExpired(long expiryMillis) {
        return System.currentTimeMillis() > expiryMillis;
    }
}
