/*
 * Stores and reads values in one private preferences file through a lazily made singleton.
 * saveData picks the typed put by the value's class, and getData picks the getter by the default's
 * class.
 */
package com.mibelix.face.uitils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取; 读取时按默认值的类型取值
 */
public class SPUtil {

    private static final String FILE_NAME = "face_config";
    private static volatile SPUtil instance;

    private SharedPreferences sp() {
        return UIUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SPUtil getInstance() {
        if (instance == null) {
            synchronized (SPUtil.class) {
                if (instance == null) {
                    instance = new SPUtil();
                }
            }
        }
        return instance;
    }

    /**
     * A null value removes the key, so the next read returns the caller's default.
     */
    public void saveData(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            // Other types, such as Float or Double, match no branch, so apply writes no change.
            editor.putBoolean(key, (Boolean) value);
        }
        // apply writes to disk in the background, but later reads see the new value at once.
        editor.apply();
    }

    public Object getData(String key, Object defValue) {
        if (defValue instanceof Integer) {
            return sp().getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp().getLong(key, (Long) defValue);
        } else if (defValue instanceof Boolean) {
            return sp().getBoolean(key, (Boolean) defValue);
        }
        // A String or null default reads a string, and any other default type throws
        // ClassCastException on this cast. Reading a key stored under a different type also
        // throws, for example saving 5 and then calling getData(key, "").
        return sp().getString(key, (String) defValue);
    }
}
