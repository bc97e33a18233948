// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.LocationProvider (as customised by the app: the picked
// place comes back with its building name and a snapshot of the map).
package com.netease.nim.uikit;

import java.io.File;

public interface LocationProvider {
    interface Callback {
        void onSuccess(double longitude, double latitude, String address, String buildName, File snapshot);
    }
}
