// Stand-in for Alibaba Baichuan's AlibcTrade (com.baichuan.nb_trade). There is no Taobao app or
// trade service here, so opening a page fails at once through the callback.
package com.baichuan.nb_trade;

import android.app.Activity;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    public static void openByUrl(Activity activity, String url, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "Taobao is not available");
        }
    }
}
