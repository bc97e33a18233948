// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.session.viewholder.MsgViewHolderBase: one row of the chat.
// The kit builds the row (time, avatars, bubble, send state) and a subclass fills the bubble with its own layout.
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected Context context;
    /** The whole row. */
    protected View view;
    protected IMMessage message;
    protected TextView timeTextView;
    protected HeadImageView avatarLeft;
    protected HeadImageView avatarRight;
    /** Holds the subclass's layout. */
    protected FrameLayout contentContainer;
    protected TextView statusTextView;
    protected TextView readReceiptTextView;
    private LinearLayout bodyLayout;

    /** The layout shown in the bubble. */
    protected abstract int getContentResId();

    /** Finds the views of the layout of getContentResId. */
    protected abstract void inflateContentView();

    /** Shows message in those views. */
    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    /** True when the long press was handled. */
    protected boolean onItemLongClick() {
        return false;
    }

    /** A row in the middle of the list (a notice), with no side and no avatar. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected boolean isShowBubble() {
        return true;
    }

    /** Whether the bubble's padding wraps the content. */
    protected boolean isShowBubbleWithContent() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean shouldDisplayReceipt() {
        return true;
    }

    /** Shows the sender's avatar on the sender's side. */
    protected void setHeadImageView() {
        HeadImageView show = isReceivedMessage() ? avatarLeft : avatarRight;
        HeadImageView hide = isReceivedMessage() ? avatarRight : avatarLeft;
        hide.setVisibility(View.GONE);
        if (isMiddleItem() || !isShowHeadImage()) {
            show.setVisibility(View.GONE);
        } else {
            show.setVisibility(View.VISIBLE);
            show.loadBuddyAvatar(message.getFromAccount());
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) view.findViewById(id);
    }

    /** The bubble's content view: the layout of getContentResId. */
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getContentResId(), parent, false);
    }

    /** Builds the row once; the kit's adapter keeps it for the rows this holder shows. */
    final View createView(Context context, ViewGroup parent) {
        this.context = context;
        int avatarSize = ScreenUtil.dip2px(40);
        int pad = ScreenUtil.dip2px(8);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad / 2, pad, pad / 2);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        timeTextView = new TextView(context);
        timeTextView.setGravity(Gravity.CENTER);
        timeTextView.setTextColor(Color.GRAY);
        timeTextView.setTextSize(12);
        root.addView(timeTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        avatarLeft = new HeadImageView(context);
        row.addView(avatarLeft, new LinearLayout.LayoutParams(avatarSize, avatarSize));

        bodyLayout = new LinearLayout(context);
        bodyLayout.setOrientation(LinearLayout.VERTICAL);
        bodyLayout.setPadding(pad, 0, pad, 0);
        contentContainer = new FrameLayout(context);
        bodyLayout.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusTextView = new TextView(context);
        statusTextView.setTextSize(11);
        statusTextView.setTextColor(Color.GRAY);
        bodyLayout.addView(statusTextView);
        readReceiptTextView = new TextView(context);
        readReceiptTextView.setTextSize(11);
        readReceiptTextView.setTextColor(Color.GRAY);
        readReceiptTextView.setText("已读");
        bodyLayout.addView(readReceiptTextView);
        row.addView(bodyLayout, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        avatarRight = new HeadImageView(context);
        row.addView(avatarRight, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        view = root;
        contentContainer.addView(onCreateContentView(LayoutInflater.from(context), contentContainer));
        inflateContentView();
        contentContainer.setOnClickListener(v -> onItemClick());
        return root;
    }

    /** Shows message in the row; showTime puts its time above it. */
    final void bind(IMMessage message, boolean showTime) {
        this.message = message;
        timeTextView.setVisibility(showTime ? View.VISIBLE : View.GONE);
        if (showTime) {
            timeTextView.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getTime()));
        }
        setHeadImageView();
        boolean received = isReceivedMessage();
        int gravity = isMiddleItem() ? Gravity.CENTER_HORIZONTAL : (received ? Gravity.START : Gravity.END);
        bodyLayout.setGravity(gravity);
        ((LinearLayout.LayoutParams) contentContainer.getLayoutParams()).gravity = gravity;
        if (isShowBubble() && isShowBubbleWithContent() && !isMiddleItem()) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(ScreenUtil.dip2px(6));
            bubble.setColor(received ? Color.WHITE : Color.parseColor("#D5EBFF"));
            contentContainer.setBackground(bubble);
            int p = ScreenUtil.dip2px(8);
            contentContainer.setPadding(p, p, p, p);
        } else {
            contentContainer.setBackground(null);
            contentContainer.setPadding(0, 0, 0, 0);
        }
        MsgStatusEnum status = message.getStatus();
        if (!received && status == MsgStatusEnum.sending) {
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setText("发送中");
        } else if (!received && status == MsgStatusEnum.fail) {
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setText("发送失败");
        } else {
            statusTextView.setVisibility(View.GONE);
        }
        readReceiptTextView.setVisibility(!received && shouldDisplayReceipt() && message.isRemoteRead() ? View.VISIBLE : View.GONE);
        bindContentView();
    }

    /** The long press of the row, as the kit's list passes it on. */
    final boolean longClick() {
        return onItemLongClick();
    }
}
