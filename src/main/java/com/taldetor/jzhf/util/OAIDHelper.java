package com.taldetor.jzhf.util;

import android.content.Context;

/**
 * 获取设备的 OAID（移动安全联盟 MSA 的匿名设备标识）。The MSA SDK that reads it is not part of this
 * program, so every request ends in onOAIDGetError and callers fall back to their other ids.
 */
public class OAIDHelper {
    private final IOAIDGetter mGetter;

    public interface IOAIDGetter {
        void onOAIDGetComplete(String result);

        void onOAIDGetError();
    }

    public OAIDHelper(IOAIDGetter getter) {
        mGetter = getter;
    }

    public void getDeviceIds(Context context) {
        mGetter.onOAIDGetError();
    }
}
