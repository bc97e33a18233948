// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.session.module.ModuleProxy: what the chat's panels ask of
// the screen hosting them.
package com.netease.nim.uikit.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    boolean sendMessage(IMMessage msg);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    /** The blacklist state of the peer became select; the actions of the input panel follow it. */
    void refreshActionLayout(boolean select);
}
