/*
 * Turns a menu entry described by IndexBean into an Intent for subclasses. getIntent chooses the
 * target by action type and entry ID, and setIntentData adds the web-page extras. Action type "1"
 * opens native screens, type "2" opens Web2Activity, and any other type returns null. Some entries
 * check getIsOpen and fall back to EmptyPageActivity when it is not "1".
 */
package com.taldetor.jzhf.ui.business;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.ui.EmptyPageActivity;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.house.MapActivity;

public abstract class DynamicMenu {


    protected Intent getIntent(IndexBean tagBean, Context mContext) {
        Intent intent = null;
        switch (tagBean.getActionType()) {
            // 原生页面
            case "1":
                // IDs 1, 2, 3 and 5 build an implicit Intent from the entry's action string and
                // pass case_type, which equals the ID except that ID 5 sends "6". IDs 18 and 19
                // open MapActivity with case_type 1 and 2.
                switch (tagBean.getId()) {
                    case "1":
                        intent = new Intent(tagBean.getAction4Android());
                        intent.putExtra("case_type", "1");
                        break;
                    case "2":
                        intent = new Intent(tagBean.getAction4Android());
                        intent.putExtra("case_type", "2");
                        break;
                    case "3":
                        intent = new Intent(tagBean.getAction4Android());
                        intent.putExtra("case_type", "3");
                        break;
                    case "5":
                        intent = new Intent(tagBean.getAction4Android());
                        intent.putExtra("case_type", "6");
                        break;
                    case "18":
                        intent = new Intent(mContext, MapActivity.class);
                        intent.putExtra("case_type", "1");
                        break;
                    case "19":
                        intent = new Intent(mContext, MapActivity.class);
                        intent.putExtra("case_type", "2");
                        break;
                    case "20":
                        intent = new Intent(mContext, EntrustActivity.class);
                        break;
                    // Any other native ID opens its action string only when isOpen is "1";
                    // otherwise the empty page shows the entry's name as its title.
                    default:
                        if ("1".equals(tagBean.getIsOpen())) {
                            intent = new Intent(tagBean.getAction4Android());
                        }else{
                            intent = new Intent(mContext,EmptyPageActivity.class);
                            intent.putExtra("title",tagBean.getIndexName());
                        }
                        break;
                }
                break;
            //跳转h5页面
            case "2":
                // IDs 4 and 8 go to the web page only when open. A closed ID 4 passes the int
                // extra type=1 instead of a title, while every other web ID opens regardless of
                // isOpen.
                switch (tagBean.getId()){
                    case "4":
                        if ("1".equals(tagBean.getIsOpen())) {
                            intent = new Intent(mContext, Web2Activity.class);
                            setIntentData(tagBean, intent);
                        }else{
                            intent = new Intent(mContext,EmptyPageActivity.class);
                            intent.putExtra("type",1);
                        }
                        break;
                    case "8":
                        if ("1".equals(tagBean.getIsOpen())) {
                            intent = new Intent(mContext, Web2Activity.class);
                            setIntentData(tagBean, intent);
                        }else{
                            intent = new Intent(mContext,EmptyPageActivity.class);
                            intent.putExtra("title",tagBean.getIndexName());
                        }
                        break;
                    default:
                        intent = new Intent(mContext, Web2Activity.class);
                        setIntentData(tagBean, intent);
                        break;
                }
                break;
        }
        return intent;
    }

    /**
     * Builds the web extras: url, navigation and title, plus isFromLoan for ID 34 or the fixed
     * index name.
     */
    private void setIntentData(IndexBean tagBean, Intent intent) {
        String url = tagBean.getUrl();
        // The user ID is appended only when both needLogin and needYouYouUserId are "1". For
        // example, URL X with user ID 42 becomes X42, with no separator added.
        if ("1".equals(tagBean.getNeedLogin())
                && !TextUtils.isEmpty(tagBean.getNeedYouYouUserId())
                && "1".equals(tagBean.getNeedYouYouUserId())) {
            url = tagBean.getUrl() + PersonalRepository.getInstance().getUserInfos().getUserId();
        } else {
            url = tagBean.getUrl();
        }
        intent.putExtra("url", url);
        // 获取判断是否展示头部
        if ("1".equals(tagBean.getNeedNavigation())) {
            intent.putExtra("navigation", true);
        } else {
            intent.putExtra("navigation", false);
        }
        intent.putExtra("title",tagBean.getIndexName());
        if ("34".equals(tagBean.getId()) || "贷款".equals(tagBean.getIndexName())){
            intent.putExtra("isFromLoan",true);
        }
    }
}
