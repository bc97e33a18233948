// Stand-in for the Umeng share SDK's UMWeb (com.umeng.socialize.media): a web page card.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        this.url = url;
    }
}
