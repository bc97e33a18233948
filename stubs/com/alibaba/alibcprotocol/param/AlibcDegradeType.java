// Stand-in for Alibaba Baichuan's AlibcDegradeType (com.alibaba.alibcprotocol.param).
package com.alibaba.alibcprotocol.param;

public enum AlibcDegradeType {
    NONE, H5, Download
}
