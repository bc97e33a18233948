// Stand-in for the phone-number one-key login SDK's PnsReporter (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    PnsReporter() {
    }

    public void setLoggerEnable(boolean enable) {
    }
}
