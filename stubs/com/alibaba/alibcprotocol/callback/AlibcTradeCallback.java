// Stand-in for Alibaba Baichuan's AlibcTradeCallback (com.alibaba.alibcprotocol.callback).
package com.alibaba.alibcprotocol.callback;

public interface AlibcTradeCallback {
    void onSuccess(int code, Object result);

    void onFailure(int code, String msg);
}
