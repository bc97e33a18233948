// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.session.SessionCustomization: per-chat extras (more
// input actions, a background).
package com.netease.nim.uikit.session;

import com.netease.nim.uikit.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
    /** A picture file for the chat's background, or null. */
    public String backgroundUri;
    /** A colour for the chat's background, or 0. */
    public int backgroundColor;
}
