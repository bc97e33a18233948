// Stand-in for the app's customised NetEase NIM UI kit action com.netease.nim.uikit.session.actions.SheildAction: puts the
// peer on the user's blacklist, or takes it off when it is on (sheild).
package com.netease.nim.uikit.session.actions;

import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;

public class SheildAction extends BaseAction {
    private final boolean sheild;

    public SheildAction(boolean sheild) {
        super(0, sheild ? R.string.input_panel_unsheild : R.string.input_panel_sheild);
        this.sheild = sheild;
    }

    @Override
    public void onClick() {
        final String account = getAccount();
        FriendService service = NIMClient.getService(FriendService.class);
        (sheild ? service.removeFromBlackList(account) : service.addToBlackList(account)).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                FriendDataCache.getInstance().onBlackListChanged(account, !sheild);
                getContainer().proxy.refreshActionLayout(!sheild);
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(getActivity(), "操作失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                onFailed(-1);
            }
        });
    }
}
