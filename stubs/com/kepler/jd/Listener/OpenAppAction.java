// Stand-in for JD Kepler's OpenAppAction (com.kepler.jd.Listener): progress of opening a JD page.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    int OpenAppAction_start = 1;
    int OpenAppAction_result_NoJDAPP = 4;

    void onStatus(int status);
}
