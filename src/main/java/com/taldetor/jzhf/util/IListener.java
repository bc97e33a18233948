/*
 * A generic one-argument callback that hands a single result to a caller's handler.
 */
package com.taldetor.jzhf.util;

/**
 * 回调接口
 */
public interface IListener {

    /** 带一个结果的回调 */
    interface One<T> {
        void onListen(T one);
    }
}
