/*
 * Holds the tip layout and close button, which Butter Knife fills from the given root view in the
 * constructor.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

public class MessageNotificationTipViewHolder {
  public View mLayoutNotificationMessageTip;
  public View mBtnClose;

  public MessageNotificationTipViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
