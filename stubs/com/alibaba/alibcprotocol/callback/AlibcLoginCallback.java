// Stand-in for Alibaba Baichuan's AlibcLoginCallback (com.alibaba.alibcprotocol.callback).
package com.alibaba.alibcprotocol.callback;

public interface AlibcLoginCallback {
    void onSuccess(String openId, String nickName);

    void onFailure(int code, String msg);
}
