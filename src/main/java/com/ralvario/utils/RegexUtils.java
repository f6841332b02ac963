/*
 * Strips HTML paragraph and line-break tags from both ends of a string. regexBr trims the input
 * and passes a fixed list of tag spellings in lower and upper case. For each tag in list order,
 * one helper reports whether it sits at the head (1), the tail (2) or neither (0), and another
 * cuts it, repeating until neither end matches.
 */
package com.ralvario.utils;

public class RegexUtils {

    /**
     * 过滤头尾的 <p> <br> </p> <br />标签
     *
     * @param str 参数
     * @return String
     */
    public static String regexBr(String str) {
        // Example: "<p>Hi</p>" loses "<p>" at the head and then "</p>" at the tail, giving "Hi".
        // Tags are handled in list order, and earlier tags are not checked again after later ones
        // are cut.
        return replece(str.trim(), "<p>", "<P>", "<br>", "<BR>", "</p>", "</P>", "<br />", "<BR />");
    }

    /**
     * 反复去掉头尾的指定字符串
     */
    private static String replece(String str, String... strings) {
        for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            int code;
            while ((code = replace(str.trim(), string)) != 0) {
                str = replace(str.trim(), string, code);
            }
        }
        return str.trim();
    }

    /**
     * 是否包含字符串在头尾
     */
    private static int replace(String str, String string) {
        // If the tag is longer than str, startEnd is negative and the result is 0. The head is
        // checked first, so a tag at both ends gets code 1 and the tail is cut on a later pass.
        int length = str.length();
        int temp = string.length();
        int start = str.indexOf(string);
        int end = str.lastIndexOf(string);
        int startEnd = length - temp;

        if (start != -1 && start == 0) {
            return 1;
        } else if (end != -1 && end == startEnd) {
            return 2;
        } else {
            return 0;
        }
    }

    // 去掉头部(1)或尾部(2)的字符串
    private static String replace(String str, String string, int code) {
        String temp;
        int length = str.length();
        int temp1 = string.length();
        int start = str.indexOf(string);
        int startEnd = length - temp1;

        // Code 1 is given only when indexOf returned 0, so start + temp1 is just the tag length.
        // Code 2 drops the last temp1 characters.
        switch (code) {
            case 1:
                temp = str.substring(start + temp1, length);
                break;
            case 2:
                temp = str.substring(0, startEnd);
                break;
            default:
                temp = str;
                break;
        }
        return temp;
    }

}
