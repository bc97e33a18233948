/*
 * Gives web screens a URL accessor and a default way to silently refresh the appointment list. The
 * refresh is a WebEvent.LoadUrl posted on the default EventBus, and whichever subscriber handles
 * that event loads it.
 */
package com.taldetor.jzhf.ui.module.common;

import com.taldetor.jzhf.model.event.WebEvent;

import org.greenrobot.eventbus.EventBus;

public interface IAppointmentWeb {

    //js中定义的用于刷新预约列表的方法名称
    String FUNCTION_NAME = "silentlyRefreshHouseManagementList";

    String TAG = "notShowAppointmentStatusDialog";
    String getWebUrl();

    /**
     * 刷新预约列表
     */
    default void refreshAppointmentWeb(){
        // String.format gives "javascript:silentlyRefreshHouseManagementList()", a javascript: URL
        // that runs that page function when a WebView loads it.
        EventBus.getDefault().post(
                new WebEvent.LoadUrl(String.format("javascript:%s()", FUNCTION_NAME)));
    }



}
