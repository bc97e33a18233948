/*
 * Shows a fixed evaluation-reminder layout; both hooks are empty, so nothing from the message is
 * read or bound into it.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import com.taldetor.jzhf.R;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

/**
 * 评价自定义消息提醒的业务
 */
public class EvaluateViewHolder extends MsgViewHolderBase {
  @Override
  protected int getContentResId() {
    return R.layout.evaluate_viewholder;
  }

  @Override
  protected void inflateContentView() {

  }

  @Override
  protected void bindContentView() {

  }
}
