// Stands in for the vendored DateTimeUtils library (thunder413 Android-DateTimeUtils API): formatting and
// parsing in the library's default time zone (UTC), "today"/day-time checks and English "time ago" text.
// Java so that Kotlin callers may pass nullable dates and patterns; null or unparsable input gives "".
package com.tortavia.app.utils.libs.datetime;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTimeUtils {
    private static final String TIME_ZONE = "UTC";
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    private DateTimeUtils() {}

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern == null ? "" : pattern, Locale.getDefault());
        f.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
        return f;
    }

    public static String formatWithPattern(Date date, String pattern) {
        return date == null ? "" : format(pattern).format(date);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd", then formats with the pattern. */
    public static String formatWithPattern(String date, String pattern) {
        if (date == null) return "";
        for (String p : PARSE_PATTERNS) {
            try {
                return formatWithPattern(format(p).parse(date.trim()), pattern);
            } catch (ParseException ignored) {
            }
        }
        return "";
    }

    /** Epoch milliseconds to a Date. */
    public static Date formatDate(long timeStamp) {
        return new Date(timeStamp);
    }

    /** True when the date falls on the current local calendar day. */
    public static boolean isToday(Date date) {
        if (date == null) return false;
        Calendar now = Calendar.getInstance(), day = Calendar.getInstance();
        day.setTime(date);
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    /** True from 06:00 to 17:59 local time. */
    public static boolean isDayTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= 6 && hour < 18;
    }

    public static String getTimeAgo(Context context, Date date) {
        if (date == null) return "";
        long s = Math.max(0, (System.currentTimeMillis() - date.getTime()) / 1000);
        if (s < 60) return "just now";
        if (s < 3600) return ago(s / 60, "minute");
        if (s < 86400) return ago(s / 3600, "hour");
        if (s < 2 * 86400) return "yesterday";
        if (s < 7 * 86400) return ago(s / 86400, "day");
        if (s < 30 * 86400) return ago(s / (7 * 86400), "week");
        if (s < 365 * 86400) return ago(s / (30 * 86400), "month");
        return ago(s / (365 * 86400), "year");
    }

    private static String ago(long n, String unit) {
        return n + " " + unit + (n == 1 ? "" : "s") + " ago";
    }
}
