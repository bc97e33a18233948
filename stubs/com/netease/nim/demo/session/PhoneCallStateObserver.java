// Stand-in for the NetEase NIM demo's com.netease.nim.demo.session.PhoneCallStateObserver: the call screen registers
// here to hang up when the device takes a phone call. The stand-in does not watch the device's phone, so it keeps the
// registrations only.
package com.netease.nim.demo.session;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

public class PhoneCallStateObserver {
    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    private final List<Observer<Integer>> autoHangUpObservers = new ArrayList<>();

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    public synchronized void observeAutoHangUpForLocalPhone(Observer<Integer> observer, boolean register) {
        autoHangUpObservers.remove(observer);
        if (register) {
            autoHangUpObservers.add(observer);
        }
    }
}
