// Stand-in for Alibaba Baichuan's AlibcShowParams (com.alibaba.alibcprotocol.param): how a Taobao
// page is to be opened.
package com.alibaba.alibcprotocol.param;

public class AlibcShowParams {
    private OpenType openType = OpenType.Auto;
    private AlibcDegradeType degradeType = AlibcDegradeType.NONE;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setDegradeType(AlibcDegradeType degradeType) {
        this.degradeType = degradeType;
    }
}
