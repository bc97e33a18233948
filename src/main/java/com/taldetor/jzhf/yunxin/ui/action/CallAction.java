/*
 * Defines an input-panel action with its own icon and label. A click does nothing by itself except
 * forward to the callback registered through setCallBack, and it is a no-op while none is set.
 */
package com.taldetor.jzhf.yunxin.ui.action;

import com.taldetor.jzhf.R;
import com.netease.nim.uikit.session.actions.BaseAction;

public class CallAction extends BaseAction {

    private CallBack callBack;

    public CallAction() {
        //图片资源     标题文字
        super(R.drawable.img_im_callaction, R.string.input_panel_call_action);
    }

    @Override
    public void onClick() {
        if (callBack!=null){
            callBack.callBack();
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
       public void callBack();

    }
}
