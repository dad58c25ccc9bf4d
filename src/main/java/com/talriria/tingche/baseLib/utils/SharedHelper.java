/*
 * Reads and writes one SharedPreferences file, "sp.store", opened in multi-process mode and cached
 * in a static field. Every key is passed through DESHelper.encryptStr before it reaches the store.
 * String values are also encrypted on write and decrypted on read, so entries written here can
 * only be read back through these methods. removeRawKey is the exception: it deletes a key exactly
 * as given, without encryption. All writes use commit, so they finish before the method returns.
 */
package com.talriria.tingche.baseLib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talriria.tingche.baseLib.utils.encdec.DESHelper;

/**
 * SharedPreferences工具类
 */
public class SharedHelper {

    private static final String storeName = "sp.store";
    private static SharedPreferences preferences;
    private static DESHelper desHelper = new DESHelper();

    /**
     * 根据数据类型的不同，调用对应的putValue()方法
     *
     * @param key put的key
     * @param obj 传进来的各种数据类型
     */
    private static void putValue(Context context, String key, Object obj) {
        // Only String, Boolean, Integer and Long are stored; any other type is ignored without
        // error, and a null obj fails at toString.
        String value = obj.toString();
        if (obj instanceof String) {
            putString(context, key, value);
        } else if (obj instanceof Boolean) {
            putBoolean(context, key, Boolean.parseBoolean(value));
        } else if (obj instanceof Integer) {
            putInt(context, key, Integer.parseInt(value));
        } else if (obj instanceof Long) {
            putLong(context, key, Long.parseLong(value));
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            // The first Context passed in opens the file; contexts passed on later calls are not
            // used.
            preferences = context.getSharedPreferences(storeName, Context.MODE_MULTI_PROCESS);
        }
        return preferences;
    }

    private static void removeRawKey(Context context, String key) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.remove(key);
        editor.commit();
    }

    public static void clear(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // The guide flag is read before the clear and written back after it. If the flag was never
        // set, it comes back as an encrypted empty string, so the key exists after every clear.
        String isGuide = getString(context, SpKey.KEY_IS_GUIDE, "");
        editor.clear();
        editor.commit();
        //清除数据的时候保持开起引导页面的sp不被清除
        putString(context, SpKey.KEY_IS_GUIDE, isGuide);
    }

    /**
     * 获取不带默认值的值
     */
    public static Boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, 0);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    /**
     * 保存数据
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        key = desHelper.encryptStr(key);
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        key = desHelper.encryptStr(key);
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        key = desHelper.encryptStr(key);
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // A null or empty value is stored as an encrypted "", so a read of a saved entry never
        // yields null.
        value = TextUtils.isEmpty(value) ? "" : value;
        key = desHelper.encryptStr(key);
        value = desHelper.encryptStr(value);
        editor.putString(key, value);
        editor.commit();
    }

    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        key = desHelper.encryptStr(key);
        editor.remove(key);
        editor.commit();
    }

    /**
     * 取出有默认值的数据
     */
    public static Boolean getBoolean(Context context, String key, Boolean defValue) {
        // The key must be encrypted the same way as in putBoolean, or the lookup finds nothing.
        key = desHelper.encryptStr(key);
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        key = desHelper.encryptStr(key);
        return getPreferences(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        key = desHelper.encryptStr(key);
        return getPreferences(context).getLong(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        // The default is encrypted too, so the single decryptStr call works whether the key is
        // present or not; a missing key with a null default returns "".
        defValue = TextUtils.isEmpty(defValue) ? "" : defValue;
        key = desHelper.encryptStr(key);
        defValue = desHelper.encryptStr(defValue);
        return desHelper.decryptStr(getPreferences(context).getString(key, defValue));
    }
}
