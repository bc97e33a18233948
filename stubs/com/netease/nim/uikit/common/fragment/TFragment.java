// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.common.fragment.TFragment: the kit's base fragment,
// which knows the container it is shown in.
package com.netease.nim.uikit.common.fragment;

import android.support.v4.app.Fragment;

public abstract class TFragment extends Fragment {
    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }
}
