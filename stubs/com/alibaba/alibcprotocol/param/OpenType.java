// Stand-in for Alibaba Baichuan's OpenType (com.alibaba.alibcprotocol.param).
package com.alibaba.alibcprotocol.param;

public enum OpenType {
    Auto, Native
}
