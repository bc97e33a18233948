// Stand-in for JD Kepler's KeplerAttachParameter (com.kepler.jd.sdk.bean): extra data sent with a JD page.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
    public KeplerAttachParameter() {
    }
}
