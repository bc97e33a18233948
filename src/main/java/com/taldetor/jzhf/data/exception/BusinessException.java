/*
 * Checked exception for business errors that pairs its message with an integer error code and an
 * ApiResult.Ext payload, both settable after construction.
 */
package com.taldetor.jzhf.data.exception;

import com.taldetor.jzhf.model.entity.ApiResult;

/**
 * 业务错误
 */
public class BusinessException extends Exception {

    private int errorCode; // 错误代码

    private ApiResult.Ext ext;//错误的额外信息
    /**
     * The only constructor, so every instance starts with a message, code and ext; nothing here
     * rejects a null ext.
     */
    public BusinessException(String msg, int errorCode,ApiResult.Ext ext) {
        super(msg);
        this.errorCode = errorCode;
        this.ext=ext;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public ApiResult.Ext getExt() {
        return ext;
    }

    public void setExt(ApiResult.Ext ext) {
        this.ext = ext;
    }
}
