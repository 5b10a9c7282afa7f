// Stand-in for the AndroidFire common library (com.jaydenxiao.common): date formatting helpers.
package com.jaydenxiao.common.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static String dateFormat = "yyyy-MM-dd HH:mm";
    public static String dateFormatYMD = "yyyy-MM-dd";
    public static String dateFormatYMD2 = "yyyyMMdd";
    public static String dateFormatYM1 = "yyyyMM";
    public static String dateFormatYMDHMS_d = "yyyyMMddHHmmss";

    public static String formatData(String format, long millis) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    /** Milliseconds of a date written in format, or 0 when it can't be read. */
    public static long getDatelongMills(String format, String date) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A length in seconds shown as mm:ss. */
    public static String getVoiceLength(String seconds) {
        int total = 0;
        try {
            total = (int) Math.round(Double.parseDouble(seconds));
        } catch (NumberFormatException | NullPointerException e) {
            // a length not loaded or unreadable shows as 00:00
        }
        return String.format(Locale.getDefault(), "%02d:%02d", total / 60, total % 60);
    }
}
