package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.widget.RadioGroup;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.ShareBrokerInfoModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.widget.ChoiceMessageTypeDialog;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.yunxin.ui.extension.HousePreviewMessageAttachment;
import com.taldetor.utils.Reqsecurer;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.HashMap;
import java.util.Map;

/**
 * Detail screen for a sale or rental listing. The contact dialogs here feed imChat, the masked
 * call and the direct dial, and they share the caseType, reSource and fromExpert fields.
 */
public class HouseDetailsActivity extends BaseWithPayActivity implements RadioGroup.OnCheckedChangeListener,CustomScrollViewForActionBar.OnScrollAlpha, MyPagerAdapter.VRListener, TabLayout.OnTabSelectedListener {

    private String caseId;
    private String caseType;
    private String fromExpert;
    private HouseDetailsModel mHouseDetails;
    private CallUtils callUtils = new CallUtils();

    private String reSource;

    /**
     * [底部留言聊天]针对经纪人
     */
    private void showHouseAgentMessageTypeChoiceDialog() {

        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(this, 7);
        //显示意见留言的dialog
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {

            @Override
            public void onIMChoose() {
                if (needLogin()) return;
                // This must be set before imChat, because imChat copies fromExpert into the
                // FROM_EXPERT extension of the card it sends.
                fromExpert = "0";
                imChat(mHouseDetails.getArchiveId());
                choiceMessageTypeDialog.dismiss();

                if (mHouseDetails != null) {
                    // Rental types "2" and "3" are both reported as "2" to the IM call record. For
                    // example, caseType "3" becomes "2", while "1" passes through unchanged.
                    boolean isRectLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType()) ? true : false;


                    callUtils.callIMPhone(HouseDetailsActivity.this, mHouseDetails.getArchiveId(), mHouseDetails.getCityId(),
                            "2", mHouseDetails.getVipCaseId(), isRectLease ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                }

            }

            @Override
            public void onCallChoose() {
                // The number is decrypted only when IsDecrypt() is true. Otherwise it is dialled
                // as stored.
                call(mHouseDetails.IsDecrypt()?Reqsecurer.decrypt(mHouseDetails.getCurrUserMobile()):mHouseDetails.getCurrUserMobile(), true);
                choiceMessageTypeDialog.dismiss();
            }

            @Override
            public void onHideCallChoose() {
                boolean isRectLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType()) ? true : false;
                callYunXinPhone(mHouseDetails.getArchiveId(), mHouseDetails.getCityId(), "2",
                        mHouseDetails.getVipCaseId(), isRectLease ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                choiceMessageTypeDialog.dismiss();
            }
        });

        choiceMessageTypeDialog.show();
    }

    /**
     * The IM target and the masked call go to the sharing broker from brokerInfoModel. City, VIP
     * case, case type and resource still come from the current house.
     */
    private void showHouseAgentMessageTypeChoiceDialogForCollect(final ShareBrokerInfoModel brokerInfoModel) {
        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(HouseDetailsActivity.this, 7);
        //显示意见留言的dialog
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {

            @Override
            public void onIMChoose() {
                if (needLogin()) return;
                imChatForCollect(brokerInfoModel.getShareArchiveId(), brokerInfoModel);
                choiceMessageTypeDialog.dismiss();

                // Same rental folding as above: "2" or "3" is sent as "2".
                boolean isRectLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType()) ? true : false;

                callUtils.callIMPhone(HouseDetailsActivity.this, brokerInfoModel.getShareArchiveId(), mHouseDetails.getCityId(),
                        "2", mHouseDetails.getVipCaseId(), isRectLease ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
            }

            @Override
            public void onCallChoose() {
                // With no broker mobile this returns without dismissing, so the dialog stays open.
                if (TextUtils.isEmpty(brokerInfoModel.getUserMobile())) {
                    return;
                }

                // Login is required only for caseType "1" or "2" when reSource is not "1". Any
                // other caseType, including "3", dials without logging in.
                if ("1".equals(caseType)&&!"1".equals(reSource)) {

                    if (needLogin()) return;

                } else if ("2".equals(caseType)&&!"1".equals(reSource)) {

                    if (needLogin()) return;

                }
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent dialIntent = new Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + brokerInfoModel.getUserMobile()));
                startActivity(dialIntent);
                choiceMessageTypeDialog.dismiss();
            }

            @Override
            public void onHideCallChoose() {
                boolean isRectLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType()) ? true : false;
                callYunXinPhone(brokerInfoModel.getShareArchiveId(), mHouseDetails.getCityId(), "2",
                        mHouseDetails.getVipCaseId(), isRectLease ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                choiceMessageTypeDialog.dismiss();
            }
        });
        choiceMessageTypeDialog.show();
    }

    /**
     * Owner contact dialog. It uses dialog type 3, where both broker dialogs use 7, and passes "1"
     * where the broker dialogs pass "2" to the call helpers.
     */
    private void showYezuIMChoiceDialog() {
        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(this, 3);
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {
            @Override
            public void onIMChoose() {
                if (needLogin()) return;

                if (mHouseDetails != null) {
                    // Falls back to the fixed label when the owner name is empty.
                    String userName = "业主";
                    if (!TextUtils.isEmpty(mHouseDetails.getCurrUserName())) {
                        userName = mHouseDetails.getCurrUserName();
                    }
                    SessionHelper.startUUP2PSession(HouseDetailsActivity.this, mHouseDetails.getImId(), userName);
                    choiceMessageTypeDialog.dismiss();

                    boolean isRectLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType()) ? true : false;
                    callUtils.callIMPhone(HouseDetailsActivity.this, mHouseDetails.getImId(), mHouseDetails.getCityId(),
                            "1", mHouseDetails.getVipCaseId(), isRectLease ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                }
            }

            // The owner dialog offers no direct call, so this choice does nothing.
            @Override
            public void onCallChoose() {

            }

            @Override
            public void onHideCallChoose() {
                boolean isRectLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType()) ? true : false;
                callYunXinPhone(mHouseDetails.getImId(), mHouseDetails.getCityId(), "1",
                        mHouseDetails.getVipCaseId(), isRectLease ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                choiceMessageTypeDialog.dismiss();
            }
        });
        choiceMessageTypeDialog.show();
    }

    /**
     * Sends a house preview card to toId and opens the chat. Only caseType "1" (sale) and "2" or
     * "3" (rent) build a card; any other value sends nothing.
     */
    private void imChat(String toId) {
        if ("1".equals(caseType)) {
            HousePreviewMessageAttachment attachmentInfo = new HousePreviewMessageAttachment(99);
            String houseType = "[出售]";
            attachmentInfo.setPhoto(mHouseDetails.getThumbUrl());
            // Summary text, for example "XX3室2厅1卫面积89㎡楼层5/18售价120万". The sale price is always in
            // 万.
            attachmentInfo.setContent(mHouseDetails.getBuildName() + mHouseDetails.getHouseRoom() + "室" + mHouseDetails.getHouseHall()
                    + "厅" + mHouseDetails.getHouseWei() + "卫"
                    + "面积" + mHouseDetails.getHouseArea() + "㎡楼层" + mHouseDetails.getHouseFloor() + "/" + mHouseDetails.getHouseFloors()
                    + "售价" + mHouseDetails.getHouseTotalPrice() + "万");
            attachmentInfo.setTitle(houseType + mHouseDetails.getHouseSubject());
            attachmentInfo.setHouseroom(mHouseDetails.getHouseRoom());
            attachmentInfo.setHouseting(mHouseDetails.getHouseHall());
            attachmentInfo.setHousearea(mHouseDetails.getHouseArea());
            attachmentInfo.setHousewei(mHouseDetails.getHouseWei());
            attachmentInfo.setHouseprice(mHouseDetails.getHouseTotalPrice());
            attachmentInfo.setBuildname(mHouseDetails.getBuildName());
            attachmentInfo.setHousepriceunit("万");
            attachmentInfo.setHousereg(mHouseDetails.getRegionName());
            attachmentInfo.setHouseTagDesc((mHouseDetails.getHouseTagDesc()));
            attachmentInfo.setHouseOrientation(mHouseDetails.getHouseDirectCn());
            attachmentInfo.setHouseuseage(mHouseDetails.getBuildUsage());
            attachmentInfo.setHouseFloor(mHouseDetails.getHouseFloor()); // 房屋楼层
            attachmentInfo.setHouseFloors(mHouseDetails.getHouseFloors());  // 楼栋总楼层
            // When isAbove() is true the unit price shows "暂无". Otherwise an empty unit price
            // leaves the field unset, and a present one is formatted with "##0.#" (at most one
            // decimal place) and then "元/㎡" is appended.
            if (mHouseDetails.isAbove()) {
                attachmentInfo.setHouseunitprice("暂无");
            } else {
                if (!TextUtils.isEmpty((mHouseDetails.getHouseUnitPrice()))) {
                    attachmentInfo.setHouseunitprice(NumberHelper.formatNumber(
                            ((String.valueOf(mHouseDetails.getHouseUnitPrice()))), "##0.#") + "元/㎡");
                }
            }

            // 创建一个自定义消息：参数：用户的accid、会话类型、消息附件
            IMMessage message = MessageBuilder.createCustomMessage(toId, SessionTypeEnum.P2P, attachmentInfo);

            // 添加第三方推送属性
            Map<String, Object> values = new HashMap<String, Object>();
            // 发送人类型
            values.put("USER_TYPE", "经纪人");
            values.put("USER_FROM_TYPE", "2");
            values.put("CASE_ID", caseId);
            values.put("CASE_NO", "");
            // The sale branch always sends CASE_TYPE "1". The rent branch sends caseType itself,
            // "2" or "3".
            values.put("CASE_TYPE", "1");
            values.put("IM_COMPANY", "");
            // 留言给哪个经纪人
            values.put("IM_NAME", mHouseDetails.getCurrUserName());
            values.put("IM_PHONE", mHouseDetails.getCurrUserMobile());
            // 是否专家
            values.put("FROM_EXPERT", fromExpert);
            values.put("RE_SOURCE", mHouseDetails.getResource());
            values.put("cityId", mHouseDetails.getCityId());

            message.setRemoteExtension(values);

            HashMap<String, Object> payload = new HashMap<>();
            // The sender account goes into the push payload under NIM_USER_SESSIONID.
            payload.put("NIM_USER_SESSIONID", message.getFromAccount());
            message.setPushPayload(payload);

            CustomMessageConfig config = new CustomMessageConfig();
            // The preview card is kept out of the unread count.
            config.enableUnreadCount = false; //设置消息计数
            message.setConfig(config);
            // The status is marked success locally before the card is handed to the session
            // screen.
            message.setStatus(MsgStatusEnum.success);

            SessionHelper.startP2PSession2(HouseDetailsActivity.this, toId, true, message);
        } else if ("2".equals(caseType)||"3".equals(caseType)) {
            HousePreviewMessageAttachment attachmentInfo = new HousePreviewMessageAttachment(99);
            attachmentInfo.setPhoto(mHouseDetails.getThumbUrl());
            // The rent unit is appended only when getPriceUnitCn() is non-empty. Otherwise the
            // amount is shown bare, for example "租金3000".
            attachmentInfo.setContent(mHouseDetails.getBuildName() + mHouseDetails.getHouseRoom() + "室" + mHouseDetails.getHouseHall()
                    + "厅" + mHouseDetails.getHouseWei() + "卫"
                    + "面积" + mHouseDetails.getHouseArea() + "㎡楼层" + mHouseDetails.getHouseFloor() + "/" + mHouseDetails.getHouseFloors()
                    + "租金" + mHouseDetails.getHouseTotalPrice() + ( !TextUtils.isEmpty((mHouseDetails.getPriceUnitCn())) ? mHouseDetails.getPriceUnitCn() :""));
            // "2" is titled 整租 and "3" is titled 合租. No other value reaches this branch.
            if("2".equals(caseType))
            attachmentInfo.setTitle("[整租]" + mHouseDetails.getHouseSubject());
            else if("3".equals(caseType)){
                attachmentInfo.setTitle("[合租]" + mHouseDetails.getHouseSubject());
            }
            attachmentInfo.setHouseroom(mHouseDetails.getHouseRoom());
            attachmentInfo.setHouseting(mHouseDetails.getHouseHall());
            attachmentInfo.setHousearea(mHouseDetails.getHouseArea());
            attachmentInfo.setHousewei(mHouseDetails.getHouseWei());
            attachmentInfo.setHouseprice(mHouseDetails.getHouseTotalPrice());
            attachmentInfo.setBuildname(mHouseDetails.getBuildName());
            // The unit is set to an empty string rather than left null when none is given.
            attachmentInfo.setHousepriceunit(!TextUtils.isEmpty((mHouseDetails.getPriceUnitCn())) ? mHouseDetails.getPriceUnitCn() : "");

            attachmentInfo.setHousereg(mHouseDetails.getRegionName());
            attachmentInfo.setHouseTagDesc((mHouseDetails.getHouseTagDesc()));
            attachmentInfo.setHouseOrientation(mHouseDetails.getHouseDirectCn());
            attachmentInfo.setHouseuseage(mHouseDetails.getBuildUsage());
            attachmentInfo.setHouseFloor(mHouseDetails.getHouseFloor()); // 房屋楼层
            attachmentInfo.setHouseFloors(mHouseDetails.getHouseFloors());  // 楼栋总楼层

            // 创建一个自定义消息：参数：用户的accid、会话类型、消息附件
            IMMessage message = MessageBuilder.createCustomMessage(toId, SessionTypeEnum.P2P, attachmentInfo);

            // 添加第三方推送属性
            Map<String, Object> values = new HashMap<String, Object>();
            // 发送人类型
            values.put("USER_TYPE", "经纪人");
            values.put("USER_FROM_TYPE", "2");
            values.put("CASE_ID", caseId);
            values.put("CASE_NO", "");
            values.put("CASE_TYPE", caseType);
            values.put("IM_COMPANY", " ");
            // 留言给哪个经纪人
            values.put("IM_NAME", mHouseDetails.getCurrUserName());
            values.put("IM_PHONE", mHouseDetails.getCurrUserMobile());
            // 是否专家
            values.put("FROM_EXPERT", fromExpert);
            values.put("RE_SOURCE", mHouseDetails.getResource());
            values.put("cityId", mHouseDetails.getCityId());

            message.setRemoteExtension(values);

            HashMap<String, Object> payload = new HashMap<>();
            payload.put("NIM_USER_SESSIONID", message.getFromAccount());
            message.setPushPayload(payload);

            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false; //设置消息计数
            message.setConfig(config);
            message.setStatus(MsgStatusEnum.success);

            SessionHelper.startP2PSession2(HouseDetailsActivity.this, toId, true, message);
        }
    }
}
