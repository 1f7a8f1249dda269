/*
 * Time units in milliseconds and day arithmetic in the local time zone.
 */
package com.zalvibex.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public class TimeUtils {
    public static final long SECOND = 1000L;
    public static final long MIN = 60 * SECOND;
    public static final long HOUR = 60 * MIN;

    /**
     * Local midnight of the day that holds the given time, in milliseconds.
     */
    public static long getBeginOfDay(long time) {
        ZoneId zone = ZoneId.systemDefault();
        return localDate(time).atStartOfDay(zone).toInstant().toEpochMilli();
    }

    /**
     * 1 for Monday up to 7 for Sunday.
     */
    public static int getDayOfWeek(long time) {
        return localDate(time).getDayOfWeek().getValue();
    }

    private static LocalDate localDate(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
