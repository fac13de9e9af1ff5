package com.rent.zona.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts in the formats the app shows and sends.
 */
public class DateTimeUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_TIME_NO_SECOND = "yyyy-MM-dd HH:mm";

    /** The current moment as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurDate() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    /** The given epoch milliseconds as "yyyy-MM-dd HH:mm". */
    public static String formatDateTimeNoSecond(long millis) {
        return new SimpleDateFormat(DATE_TIME_NO_SECOND, Locale.CHINA).format(new Date(millis));
    }
}
