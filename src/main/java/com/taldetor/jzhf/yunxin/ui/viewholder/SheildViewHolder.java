/*
 * Shows a centred item for a blocked chat with a tappable text and no avatar or bubble. Tapping
 * the text removes the peer from the server blacklist, deletes this message from history, deletes
 * the locally saved block entry for the peer through PrefUtils, and broadcasts the message with
 * delete and shield flags to the chat refresh action. bindContentView is empty, so the item shows
 * only the layout's own text.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.content.Intent;
import android.widget.TextView;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.PrefUtils;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * 屏蔽聊天
 */
public class SheildViewHolder extends MsgViewHolderBase {

    private TextView mTvSheild;

    @Override
    protected int getContentResId() {
        return R.layout.sheild_viewholder;
    }

    @Override
    protected void inflateContentView() {
        mTvSheild=(TextView)findViewById(R.id.tv_sheild);
        // The listener is set once at inflate time but reads message when tapped, so it acts on
        // whichever message is bound at that moment.
        mTvSheild.setOnClickListener(view -> {
            NIMClient.getService(FriendService.class).removeFromBlackList(message.getSessionId());//从云信服务器的黑名单中移除该用户
            // Passing the IMMessage removes this single message from the local history, not the
            // whole conversation.
            NIMClient.getService(MsgService.class).deleteChattingHistory(message);
            PrefUtils.deleteSheild(context,message.getSessionId());//删除本地持久化的黑名单该用户
            Intent intent = new Intent();
            intent.setAction("com.taldetor.jzhf.MessageRefreshAction");
            intent.putExtra("message",message);
            // Unlike the house-card send broadcast, this one also sets delete and shield to true.
            intent.putExtra("delete",true);
            intent.putExtra("shield",true);
            MyApplication.getContext().sendBroadcast(intent);
        });
    }



    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void bindContentView() {

    }

}
