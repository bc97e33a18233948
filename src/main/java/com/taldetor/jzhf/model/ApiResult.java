package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的外层数据: status 1 成功, 0 失败, 2 token失效, 3 异地登录, 4 需要更新; info is the
 * server's message; the payload is data, or else the first element of listData.
 */
public class ApiResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private int status;
    private String info;
    private T data;
    private List<T> listData;
    private String url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getListData() {
        return listData;
    }

    public void setListData(List<T> listData) {
        this.listData = listData;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
