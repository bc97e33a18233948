/*
 * Generic wrapper pairing the integer codes errCode and status with a message string and a payload
 * of type T; codes that are never set read as 0.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

/**
 * 接口返回的外层数据（新接口）: errCode 200 成功, 300/500 失败; otherwise status as in ApiResult.
 */
public class ApiResultData<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Separate from status; the two codes are never reconciled here, so a caller checks whichever
     * one its response fills.
     */
    private int errCode;
    private int status;
    private String info;
    private T data;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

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
}
