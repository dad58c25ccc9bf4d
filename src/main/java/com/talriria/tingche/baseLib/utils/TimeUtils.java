package com.talriria.tingche.baseLib.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates from the server come as PHP unix seconds in strings; durations as milliseconds. An empty
 * or non-numeric time gives "".
 */
public class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * The seconds in the pattern, "yyyy-MM-dd" when it is null or empty.
     */
    public static String formatPhpDate(String secs, String pattern) {
        long ms = toMillis(secs);
        if (ms < 0) return "";
        return format(ms, TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern);
    }

    /**
     * Hides the date of recent past times: "刚刚" under a minute, "N分钟前", "N小时前" under a day,
     * otherwise (future times too) as formatPhpDate.
     */
    public static String formatPhpDateHidden(String secs, String pattern) {
        long ms = toMillis(secs);
        if (ms < 0) return "";
        String recent = recent(ms);
        return recent != null ? recent : formatPhpDate(secs, pattern);
    }

    /**
     * Like formatPhpDateHidden, then "昨天 HH:mm", "MM-dd HH:mm" this year, and the pattern (or
     * "yyyy-MM-dd HH:mm") for older times.
     */
    public static String formateDetailPhpDate(String secs, String pattern) {
        long ms = toMillis(secs);
        if (ms < 0) return "";
        String recent = recent(ms);
        if (recent != null) return recent;
        int days = daysAgo(ms);
        if (days == 1) return "昨天 " + format(ms, "HH:mm");
        if (!TextUtils.isEmpty(pattern)) return format(ms, pattern);
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(ms);
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return format(ms, thisYear ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm");
    }

    /**
     * The day of the seconds: "今天", "昨天", else "yyyy-MM-dd". Lists group their rows by it.
     */
    public static String formatTimeToString(String secs) {
        long ms = toMillis(secs);
        if (ms < 0) return "";
        int days = daysAgo(ms);
        if (days == 0) return "今天";
        if (days == 1) return "昨天";
        return format(ms, DEFAULT_PATTERN);
    }

    /**
     * Milliseconds as "mm:ss", minutes not wrapped at the hour, e.g. 4523000 gives "75:23".
     */
    public static String formatTimeXXmXXs(long ms) {
        long secs = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", secs / 60, secs % 60);
    }

    public static String formatTimeXXmXXs(int ms) {
        return formatTimeXXmXXs((long) ms);
    }

    public static String reverseMillesToDate(long ms) {
        return format(ms, DEFAULT_PATTERN);
    }

    private static String recent(long ms) {
        long diff = System.currentTimeMillis() - ms;
        if (diff < 0) return null;
        if (diff < MINUTE) return "刚刚";
        if (diff < HOUR) return diff / MINUTE + "分钟前";
        if (diff < 24 * HOUR) return diff / HOUR + "小时前";
        return null;
    }

    /**
     * Calendar days between the time and today, 0 for today.
     */
    private static int daysAgo(long ms) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(ms);
        Calendar today = Calendar.getInstance();
        for (Calendar c : new Calendar[]{day, today}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / (24d * HOUR));
    }

    private static long toMillis(String secs) {
        if (TextUtils.isEmpty(secs)) return -1;
        try {
            return Long.parseLong(secs.trim()) * 1000;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }
}
