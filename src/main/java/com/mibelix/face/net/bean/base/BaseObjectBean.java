/*
 * Single-object counterpart of BaseArrayBean; data is typed by T and stays null when the reply has
 * none.
 */
package com.mibelix.face.net.bean.base;

/**
 * 接口返回: {"code":0,"msg":"","data":{...}}
 */
public class BaseObjectBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
