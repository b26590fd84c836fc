/*
 * Generic list reply envelope; fields missing from the reply keep Java defaults, so code reads 0
 * and msg and data read null.
 */
package com.mibelix.face.net.bean.base;

import java.util.List;

/**
 * 接口返回: {"code":0,"msg":"","data":[...]}
 */
public class BaseArrayBean<T> {
    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
