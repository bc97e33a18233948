/*
 * Like ResultDataWithInfoModel but pairs the data with a url; both are set only in the
 * constructor, and the class is not Serializable.
 */
package com.taldetor.jzhf.model;

/**
 * 请求结果及服务端返回的url
 */
public class ResultDataWithUrlModel<T> {
    private T data;
    private String url;

    public ResultDataWithUrlModel(T data, String url) {
        this.data = data;
        this.url = url;
    }

    public T getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }
}
