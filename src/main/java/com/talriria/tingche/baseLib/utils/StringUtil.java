/*
 * Static string helpers: numbered-placeholder formatting, masking the middle of an ID, and
 * emptiness checks that treat blank text and the literal "null" as empty.
 */
package com.talriria.tingche.baseLib.utils;

import android.text.TextUtils;

import java.util.List;

public class StringUtil {
    public static String format(String format, Object... args) {
        int index = 0;
        for (Object arg : args) {
            // Each "{n}" is replaced by args[n].toString(), e.g. format("{0}-{1}", "a", 2) gives
            // "a-2"; a placeholder with no matching arg stays as written, and a null arg throws.
            format = format.replace("{" + index + "}", arg.toString());
            index++;
        }
        return format;
    }


    /**
     * 身份证和银行卡脱密码
     *
     * @param input 原数据
     * @param s     前位数
     * @param e     后位数
     */
    public static String idMask(String input, int s, int e) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        if (s + e > input.length()) {
            return null;
        }
        if (s >= 0 && e >= 0) {
            int asteriskCount = input.length() - (s + e);
            StringBuffer asteriskStr = new StringBuffer();
            for (int i = 0; i < asteriskCount; i++) {
                asteriskStr.append("*");
            }
            // Example: idMask("6222021234", 3, 2) gives 5 asterisks and "622*****34". The middle
            // group \w+ needs at least one word character, so when s + e equals the length, or the
            // input has non-word characters, the pattern may not match and the input is returned
            // unchanged.
            return input.replaceAll("(\\w{" + String.valueOf(s)
                    + "})(\\w+)(\\w{" + String.valueOf(e) + "})", "$1"
                    + asteriskStr + "$3");
        }
        return null;
    }

    /**
     * 检测字符串是否为空。
     */
    public static boolean isEmpty(String str) {
        if (str == null) {
            return true;
        } else if ("".equals(str.trim())) {
            return true;
        } else if (str.equals("null")) {
            return true;
        }
        return false;
    }

    /**
     * 检测字符串不为空
     */
    public static boolean isNotEmpty(String str) {
        return str != null && (!"".equals(str.trim()) && !str.equals("null"));
    }
    
    public static boolean isListEmpty(List<?> list) {
        if (list == null) {
            return true;
        }
        return list.size() == 0;
    }


}
