/*
 * Declares only the view side of the verification screen, which the presenter drives by handing it
 * a URL.
 */
package com.taldetor.jzhf.ui.module.common.contract;

import com.taldetor.jzhf.frame.BaseView;

/**
 * 行为验证（验证码网页）
 */
public interface ActionEffectiveVerifyContract {

    interface View extends BaseView {
        /** 在网页中打开地址 */
        void onLoadUrl(String url);
    }
}
