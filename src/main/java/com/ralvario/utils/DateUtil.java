package com.ralvario.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    public static final String DATE_FORMAT_TYPE_1 = "yyyy-MM-dd HH:mm:ss";//标准
    public static final String DATE_FORMAT_TYPE_2 = "MM月dd日 HH:mm";//月日时分
    public static final String DATE_FORMAT_TYPE_3 = "yyyy-MM-dd";//年月日
    public static final String DATE_FORMAT_TYPE_4 = "HH:mm:ss";//标准时分秒
    public static final String DATE_FORMAT_TYPE_5 = "MM月dd日";//月日
    public static final String DATE_FORMAT_TYPE_6 = "HH:mm";//时分
    public static final String DATE_FORMAT_TYPE_7 = "yyyy-M-d";
    public static final String DATE_FORMAT_TYPE_8 = "Hms";
    public static final String DATE_FORMAT_TYPE_9 = "yyyy.MM.dd HH:mm";//年月日时分


    /**
     * Date转换String
     *
     * @param date   被转换的时间
     * @param format 转换的格式
     * @return 返回String
     */
    public static String DateToString(Date date, String format) {
        // Uses the default locale, and a new formatter on every call because SimpleDateFormat is
        // not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String dateString = formatter.format(date);
        return dateString;
    }

    /**
     * String转换Date
     *
     * @param date   被转换的时间
     * @param format 被转换的格式
     * @return 返回Date 类型
     */
    public static Date StringToDate(String date, String format) {
        // Unparsable input returns the current time rather than null, so callers cannot tell a
        // failed parse from "now".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date dateSet = null;
        try {
            dateSet = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            dateSet = new Date();
        }
        return dateSet;
    }

    /**
     * String日期格式转换String日期
     *
     * @param str    被转换的时间
     * @param format 想要转换的格式
     * @return String
     */
    public static String StringToString(String str, String format) {
        // The input must match DATE_FORMAT_TYPE_1; otherwise the current time is what gets
        // formatted.
        String dateString = DateUtil.DateToString(DateUtil.StringToDate(str, DATE_FORMAT_TYPE_1), format);
        return dateString;
    }

    /**
     * long 类型转换成String
     *
     * @param lo long 长整数
     * @param st String 字符串
     * @return String
     */
    public static String LongToString(long lo, String st) {
        // lo is milliseconds since the epoch.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(st);
        Date dateSet = new Date(lo);
        return simpleDateFormat.format(dateSet);
    }

    /**
     * 判断是否是今天
     *
     * @param date Date
     * @return boolean
     */
    public static boolean isToday(Date date) {
        Calendar calNow = Calendar.getInstance();
        calNow.setTime(new Date(System.currentTimeMillis()));
        Calendar calPublish = Calendar.getInstance();
        calPublish.setTime(date);
        // Same day means equal year and day-of-year in the default time zone.
        return (calPublish.get(Calendar.YEAR) == calNow.get(Calendar.YEAR)) &&
                calPublish.get(Calendar.DAY_OF_YEAR) - calNow.get(Calendar.DAY_OF_YEAR) == 0;
    }


    /**
     * Returns null on a parse failure.
     */
    private static Date parseDateTime(String date) {
        Date res = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            res = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 获取更友好的时间格式:
     * 3分钟前[当天内]
     * 2小时前[当天内]
     * 昨天[相差一天]
     * 前天[相差两天]
     * 3天前[相差3到5天]
     * yyyy-MM-dd[相差5天以上]
     *
     * @param date 时间,必须是：yyyy-MM-dd
     */
    public static String friendlyTime(String date) {
        // The input carries only the day, so postTime is midnight. For today's date this shows
        // hours since midnight, e.g. at 14:30 it shows "14小时前". Before 01:00 it shows minutes, at
        // least 1.
        String res;
        // 解析传入的时间
        Date postTime = parseDateTime(date);
        if (postTime == null) {
            return "Unknown";
        }

        // 获取当前时间(一个日历对象)
        Calendar calendar = Calendar.getInstance();

        // 格式化日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = format.format(calendar.getTime());// 当前时间
        String oldDate = format.format(postTime);// 发布时间

        // 判断日期是否同一天？
        if (currentDate.equals(oldDate)) {
            long diff = calendar.getTimeInMillis() - postTime.getTime();
            if (diff / 1000 / 60 / 60 == 0) {
                long second = (diff / 1000 / 60);
                res = Math.max(second, 1) + "分钟前";
            } else {
                res = diff / 1000 / 60 / 60 + "小时前";
            }
        } else {
            // After adding the local zone offset, integer division by 86,400,000 ms per day gives
            // whole local days since the epoch. A
            // difference of 1 gives 昨天, 2 gives 前天, 3 to 5 gives "N天前", and more than 5 gives the
            // date. A negative difference (a future date) gives an empty string.
            TimeZone zone = TimeZone.getDefault();
            long today = (calendar.getTimeInMillis() + zone.getOffset(calendar.getTimeInMillis())) / 86400000;
            long dayPost = (postTime.getTime() + zone.getOffset(postTime.getTime())) / 86400000;
            int currentDay = (int) (today - dayPost);

            if (currentDay == 0) {// 表示同一天
                long diff = calendar.getTimeInMillis() - postTime.getTime();
                if (diff / 1000 / 60 / 60 == 0) {
                    long second = (diff / 1000 / 60);
                    res = Math.max(second, 1) + "分钟前";
                } else {
                    res = diff / 1000 / 60 / 60 + "小时前";
                }
            } else if (currentDay == 1) {
                res = "昨天";
            } else if (currentDay == 2) {
                res = "前天";
            } else if ((currentDay > 2) && (currentDay <= 5)) {
                res = currentDay + "天前";
            } else if (currentDay > 5) {
                res = format.format(postTime);
            } else {
                res = "";
            }
        }
        return res;
    }

    /**
     * 时间格式化 00:00:00
     *
     * 媒体的进度[毫秒]
     */
    public static String generateTime(long position) {
        return generateTime(position, false);
    }

    /**
     * 时间格式化 00:00:00
     */
    public static String generateSecondTime(long second) {
        return generateSecondTime(second, false);
    }

    /**
     * 时间格式化 00:00:00
     */
    public static String generateSecondTime(long second, boolean alwaysShowHour) {
        // Converts seconds to milliseconds for generateTime.
        return generateTime(second * 1000, alwaysShowHour);
    }

    /**
     * 时间格式化 00:00:00
     *
     * 媒体的进度[毫秒]
     */
    public static String generateTime(long position, boolean alwaysShowHour) {
        // Fractions of a second are truncated. Example: 3,725,000 ms is 3725 s, shown as
        // "01:02:05". 65,000 ms shows as "01:05" unless alwaysShowHour is set.
        int totalSeconds = (int) (position / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return alwaysShowHour || hours > 0 ?
                String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds) :
                String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
