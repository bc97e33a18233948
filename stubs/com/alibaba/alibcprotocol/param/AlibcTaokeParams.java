// Stand-in for Alibaba Baichuan's AlibcTaokeParams (com.alibaba.alibcprotocol.param): the affiliate
// ids sent with a Taobao page.
package com.alibaba.alibcprotocol.param;

public class AlibcTaokeParams {
    public String pid;
    public String unionId;
    public String subPid;
    public String materialSourceUrl;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }
}
