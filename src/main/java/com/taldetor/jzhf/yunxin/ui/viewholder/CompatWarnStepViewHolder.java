/*
 * Shows a card with a title and HTML-formatted content from the message attachment, drawn without
 * a bubble. Incoming messages also get a "more info" row whose label depends on the attachment's
 * message type. Tapping an incoming message opens an in-app web page at a URL carried in the
 * message's remote extension.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.yunxin.ui.extension.CompatWarnStepAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.util.Map;

public class CompatWarnStepViewHolder extends MsgViewHolderBase {

  private TextView mTvTitle;
  private TextView mTvContent;
  private LinearLayout mLineaMoreInfo;
  private TextView mTvMoreInfo;

  @Override
  protected int getContentResId() {
    return R.layout.viewholder_warrm_step_info;
  }

  @Override
  protected void inflateContentView() {
    mTvTitle = (TextView) findViewById(R.id.tv_title);
    mTvContent = (TextView) findViewById(R.id.tv_content);
    mLineaMoreInfo = (LinearLayout) findViewById(R.id.linea_more_info);
    mTvMoreInfo = (TextView) findViewById(R.id.tv_more_info);
  }

  @Override
  protected boolean isShowBubble() {
    return false;
  }

  @Override
  protected void bindContentView() {
    // The cast assumes this holder only receives CompatWarnStepAttachment messages; any other
    // attachment type throws ClassCastException.
    CompatWarnStepAttachment attachment = (CompatWarnStepAttachment) message.getAttachment();
    mTvTitle.setText(attachment.getTitle());
    mTvContent.setText(Html.fromHtml(attachment.getContent()));

    // Both branches set the row's visibility, so a row hidden by an earlier bind is shown again if
    // this holder is bound to an incoming message.
    if(message.getDirect() != MsgDirectionEnum.In){
      mLineaMoreInfo.setVisibility(View.GONE);
    }else{
      // Type "1" labels the row as an upload prompt; every other value, including null, gets the
      // view prompt.
      if( "1".equals(attachment.getMsg_type()))
        mTvMoreInfo.setText("立即上传");
      else
        mTvMoreInfo.setText("立即查看");

      mLineaMoreInfo.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onItemClick() {
    if (message.getDirect() != MsgDirectionEnum.In) {
      return;
    }

    Map<String, Object> map = message.getRemoteExtension();
    if(map != null && map.get("android_router_url") != null && context != null ) {
      Intent intent = new Intent(context, Web2Activity.class);
      // The suffix starts with "&", so the stored URL is expected to carry a query already:
      // page?id=5 becomes page?id=5&themeSource=jzhf.
      intent.putExtra("url",map.get("android_router_url").toString() + "&themeSource=jzhf");
      context.startActivity(intent);
    }
    super.onItemClick();
  }
}
