/*
 * Sorts the phone entries of a CallTypeModel into four slots by phone id, exposes them through
 * getters, and opens the dialer for a number.
 */
package com.taldetor.jzhf.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taldetor.jzhf.model.CallTypeModel;

import java.util.List;

/**
 * 打电话方式
 */
public class CallTypeUtil{

    private CallTypeModel.PhoneInfosBean yunXinInfo,ipCallInfo,
                                    callPhoneInfo,callPhone400Info;

    public CallTypeUtil(Context context) {
        this.context = context;
    }

    private Context context;


    /**
     * A null model leaves every slot as it was. Slots whose id is missing from a new list keep the
     * values from earlier calls.
     */
    public void initCallType(CallTypeModel callTypeModel){
        if (callTypeModel==null) {
            return;
        }
        List<CallTypeModel.PhoneInfosBean> callList = callTypeModel.getPhoneInfos();
        for (int i=0;i<callList.size();i++){
            // Ids 1 to 4 fill the four slots in field order and other ids are ignored. If two
            // entries share an id, the later one wins.
            switch (callList.get(i).getPhoneId()){
                case "1":
                    yunXinInfo = callList.get(i);
                    break;
                case "2":
                    ipCallInfo = callList.get(i);
                    break;
                case "3":
                    callPhoneInfo = callList.get(i);
                    break;
                case "4":
                    callPhone400Info = callList.get(i);
                    break;
                default:
                    break;
            }
        }
    }

    public CallTypeModel.PhoneInfosBean getYunXinInfo() {
        return yunXinInfo;
    }

    public CallTypeModel.PhoneInfosBean getIpCallInfo() {
        return ipCallInfo;
    }

    public CallTypeModel.PhoneInfosBean getCallPhoneInfo() {
        return callPhoneInfo;
    }

    public CallTypeModel.PhoneInfosBean getCallPhone400Info() {
        return callPhone400Info;
    }

    public void jumpToCallPae(String phoneNum){
        Intent intent = new Intent();
        // DIAL opens the dialer with the number filled in and does not place the call itself, so
        // no call permission is needed.
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);
    }


}
