/*
 * Shows a centred privacy tip with no avatar or bubble: a shield icon, then a label, then the
 * attachment's content. Long presses are absorbed, and a tap does only what the base class does.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.yunxin.ui.extension.IpCallTipsAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

public class IpCallTipsViewHolder extends MsgViewHolderBase {

  private TextView msgTips;

  @Override
  protected int getContentResId() {
    return R.layout.ip_tips_viewholder;
  }

  @Override
  protected void inflateContentView() {
    msgTips = findViewById(R.id.msg_tips);
  }

  @Override
  protected boolean isShowHeadImage() {
    return false;
  }

  @Override
  protected boolean isMiddleItem() {
    return true;
  }

  @Override
  protected boolean isShowBubble() {
    return false;
  }

  @Override
  protected void bindContentView() {
    IpCallTipsAttachment attachment = (IpCallTipsAttachment) message.getAttachment();
    if(attachment == null) return;
    ImageSpan span = new ImageSpan(context, R.drawable.ic_shield);
    // The three leading spaces make room for the icon. The span covers only index 0, so the first
    // space is drawn as the shield and the other two keep a gap before the label. A null content
    // appends the text "null".
    SpannableString spannableString = new SpannableString("   隐私保护：" + attachment.getContent());
    spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    msgTips.setText(spannableString);
  }

  @Override
  protected boolean onItemLongClick() {
    return true;
  }

  @Override
  protected void onItemClick() {
    super.onItemClick();
  }
}
