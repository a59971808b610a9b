/*
 * Stores and reads key-value settings through a wrapped utilcode SPUtils, and saves string lists
 * as JSON text. getInstance creates a new wrapper on every call, over either the default store or
 * the store named spName. The typed put and get methods forward unchanged, so defaults and commit
 * behaviour are utilcode's. putStrArrListValue and getStrArrListValue work as a pair: one writes a
 * fastjson array string under the key, and the other parses it back.
 */
package com.jallanix.common.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import com.alibaba.fastjson.JSON;

/**
 * SharedPreferences 相关（blankj 风格），交给 com.blankj.utilcode.util.SPUtils 完成
 */
public final class SPUtils {

    /**
     * The only state; every method acts on this one underlying store.
     */
    private final com.blankj.utilcode.util.SPUtils sp;

    private SPUtils(com.blankj.utilcode.util.SPUtils sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance() {
        return new SPUtils(com.blankj.utilcode.util.SPUtils.getInstance());
    }

    public static SPUtils getInstance(String spName) {
        return new SPUtils(com.blankj.utilcode.util.SPUtils.getInstance(spName));
    }

    public void put(String key, String value) {
        sp.put(key, value);
    }

    public void put(String key, String value, boolean isCommit) {
        sp.put(key, value, isCommit);
    }

    public void put(String key, int value) {
        sp.put(key, value);
    }

    public void put(String key, long value) {
        sp.put(key, value);
    }

    public void put(String key, float value) {
        sp.put(key, value);
    }

    public void put(String key, boolean value) {
        sp.put(key, value);
    }

    public void put(String key, Set<String> value) {
        sp.put(key, value);
    }

    public String getString(String key) {
        return sp.getString(key);
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key) {
        return sp.getInt(key);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return sp.getLong(key);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public Set<String> getStringSet(String key) {
        return sp.getStringSet(key);
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.remove(key);
    }

    public void clear() {
        sp.clear();
    }

    /**
     * 以 JSON 数组保存字符串列表
     */
    public void putStrArrListValue(String key, ArrayList<String> list) {
        // A null list is saved as an empty string, which getStrArrListValue reads back as an empty
        // list rather than null.
        sp.put(key, list == null ? "" : JSON.toJSONString(list));
    }

    public ArrayList<String> getStrArrListValue(String key) {
        // A missing key falls back to the empty string, so a key that was never written also
        // yields an empty list.
        String s = sp.getString(key, "");
        ArrayList<String> list = new ArrayList<>();
        if (s == null || s.length() == 0) return list;
        // For a stored value of ["a","b"] the result is a, b. The parsed elements are added to a
        // fresh ArrayList to match the declared return type.
        list.addAll(JSON.parseArray(s, String.class));
        return list;
    }
}
