/*
 * Declares no fields of its own; its nested Ext type is likewise empty and serializable.
 */
package com.taldetor.jzhf.model.entity;

import java.io.Serializable;

/**
 * 接口返回的外层数据（新版）; BusinessException carries its error extra.
 */
public class ApiResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 错误的额外信息
     */
    public static class Ext implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
