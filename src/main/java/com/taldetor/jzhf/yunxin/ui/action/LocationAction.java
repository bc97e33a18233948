/*
 * Adds a location button to the chat input panel. A click opens LocationOriginActivity, and the
 * place picked there comes back through a callback. The callback builds a LocationAttchment and
 * sends it as a custom message in the current session.
 */
package com.taldetor.jzhf.yunxin.ui.action;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.yunxin.ui.activity.LocationOriginActivity;
import com.taldetor.jzhf.yunxin.ui.extension.LocationAttchment;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 发送位置：在地图上选点，把所选位置和地图截图作为位置消息发出
 */
public class LocationAction extends BaseAction {

    public LocationAction() {
        super(R.drawable.message_plus_location_selector, R.string.input_panel_location);
    }

    @Override
    public void onClick() {
        // The callback delivers longitude, latitude, address, building name and a snapshot file.
        // The building name becomes the title and the address the subtitle.
        LocationOriginActivity.start(getActivity(), (longitude, latitude, address, buildName, snapshot) -> {
            LocationAttchment attachment = new LocationAttchment();
            attachment.setAddTitle(buildName);
            attachment.setSubTilte(address);
            attachment.setLongitude(longitude);
            attachment.setLatitude(latitude);
            // The map snapshot is the picture of the message; without one only the place is sent.
            if (snapshot != null) {
                attachment.setPath(snapshot.getPath());
                attachment.setSize(snapshot.length());
            }
            // The message is addressed to the action's current account and session type.
            IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), attachment);
            sendMessage(message);
        });
    }
}
