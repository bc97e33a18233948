/*
 * Shows a centred complaint notice without an avatar. The title and content come from the
 * attachment, while the date and status text come from optional keys in the remote extension.
 * Tapping it opens the entrust detail screen for the push log id stored in that extension.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.yunxin.ui.extension.ComplaintAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

import java.util.Map;

public class ComplaintViewholder extends MsgViewHolderBase {

  private TextView mTvTime;
  private TextView mTvTitle;
  private TextView mTvContent;
  private TextView mTvStatus;

  @Override
  protected int getContentResId() {
    return R.layout.complaint_viewholder;
  }

  @Override
  protected void inflateContentView() {
    mTvTime = findViewById(R.id.tv_time);
    mTvTitle = findViewById(R.id.tv_title);
    mTvContent = findViewById(R.id.tv_content);
    mTvStatus = findViewById(R.id.tv_status);
  }

  @Override
  protected boolean isMiddleItem() {
    return true;
  }

  @Override
  protected boolean isShowHeadImage() {
    return false;
  }

  @Override
  protected void bindContentView() {
    ComplaintAttachment attachment = (ComplaintAttachment) message.getAttachment();
    Map<String, Object> remoteMap = message.getRemoteExtension();
    mTvTitle.setText(attachment.getTitle());
    mTvContent.setText(attachment.getContent());

    // Each key is read only when present; an absent key sets nothing on its view.
    if (remoteMap != null) {
      if (remoteMap.get("date") != null) {
        mTvTime.setText(remoteMap.get("date").toString());
      }
      if (remoteMap.get("statusCn") != null) {
        mTvStatus.setText(remoteMap.get("statusCn").toString());
      }
    }
  }

  @Override
  protected void onItemClick() {
    super.onItemClick();
    Map<String, Object> map = message.getRemoteExtension();
    if (map != null && map.get("pushLogId") != null) {
      try {
        // The cast only succeeds when the value is an Integer. Any other type throws
        // ClassCastException, which the catch below logs, and the tap then opens nothing.
        Integer id = (Integer) map.get("pushLogId");
        if (context != null) {
          // The id is passed as its decimal string, so 1024 becomes "1024", and the second
          // argument is empty.
          context.startActivity(EntrustDetailActivity.getCallDetail(context, String.valueOf(id), ""));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns true and does nothing else on a long press.
   */
  @Override
  protected boolean onItemLongClick() {
    return true;
  }
}
