/*
 * Both values are set only in the constructor and have no setters; unlike most models here, the
 * class is not Serializable.
 */
package com.taldetor.jzhf.model;

/**
 * 请求结果及服务端的提示信息
 */
public class ResultDataWithInfoModel<T> {
    private T data;
    private String info;

    public ResultDataWithInfoModel(T data, String info) {
        this.data = data;
        this.info = info;
    }

    public T getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }
}
