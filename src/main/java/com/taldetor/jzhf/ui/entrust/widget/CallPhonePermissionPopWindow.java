/*
 * Popup that shows a call-permission notice with a close icon, and records the closing in
 * preferences. The preference key joins agentId, pushLogId and the current user id with no
 * separator, so the flag is tied to that agent, push and user. For example, agent "12", push "7"
 * and user "3" give the key "1273".
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.util.PopupWindowUtil;
import com.taldetor.jzhf.util.PrefUtils;

public class CallPhonePermissionPopWindow extends PopupWindow {


    private Context mContext;
    public CallPhonePermissionPopWindow(Context mContext,String desc,final String agentId, final String pushLogId){
        this.mContext = mContext;
        final View view = LayoutInflater.from(this.mContext).inflate(R.layout.call_phone_permission_popwindow, null);
        ImageView closeImage = (ImageView)view.findViewById(R.id.image_close);
        TextView closeText = (TextView)view.findViewById(R.id.tv_desc);

        // With outside touches off, only the close icon's listener dismisses the popup.
        this.setOutsideTouchable(false);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // 非模态：PopupWindow 外的触摸事件交给下层窗口处理
        PopupWindowUtil.setPopupWindowTouchModal(this,false);
        // Gives the popup an opaque white fill behind its content.
        this.setBackgroundDrawable(new ColorDrawable(Color.rgb(255, 255,255)));
        this.setAnimationStyle(R.style.popwindow_anim);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 记录当前用户已关闭该经纪人、该推送的提示
                PrefUtils.setEntrustIpCallStatus(CallPhonePermissionPopWindow.this.mContext,
                        agentId+pushLogId+PersonalRepository.getInstance().getUserInfos().getUserId(),true);
                CallPhonePermissionPopWindow.this.dismiss();
            }
        });

        // desc goes into the tv_desc view, even though its local variable is named closeText.
        closeText.setText(desc);
    }

}
