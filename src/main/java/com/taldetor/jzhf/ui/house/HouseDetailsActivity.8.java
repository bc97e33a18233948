package com.taldetor.jzhf.ui.house;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import butterknife.BindView;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.FamousAgentModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.ShareBrokerInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.model.YeZuMoblieModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.house.adapter.FamousAgentAdapter;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.ListViewForScrollView;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.yunxin.ui.extension.HousePreviewMessageAttachment;
import com.taldetor.utils.Reqsecurer;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseDetailsActivity extends BaseWithPayActivity implements
        RadioGroup.OnCheckedChangeListener,
        CustomScrollViewForActionBar.OnScrollAlpha,
        MyPagerAdapter.VRListener,
        TabLayout.OnTabSelectedListener
{
    //房屋详情model
    private HouseDetailsModel mHouseDetails;

    @BindView(R.id.list_view_famous_agent)
    ListViewForScrollView mListviewFamousAgent;

    private List<FamousAgentModel> famousAgentList;

    /**
     * 房屋类型:1 出售  2 整租  3合租
     */
    private String caseType;
    /**
     * 房屋来源
     */
    private String reSource;
    private String cityId;
    private String fromExpert;
    /** 房源ID */
    private String caseId;

    private CallUtils callUtils = new CallUtils();

    /**
     * 经纪人IM
     */
    private void imChatForCollect(String accid, ShareBrokerInfoModel owner) {
        // Only case types "1" (sale) and "2"/"3" (rent) start a chat. Any other value does
        // nothing.
        if ("1".equals(caseType)){
            HousePreviewMessageAttachment packetOne = new HousePreviewMessageAttachment(99);
            packetOne.setPhoto(mHouseDetails.getThumbUrl());
            packetOne.setContent(mHouseDetails.getBuildName()+mHouseDetails.getHouseRoom()+"室"+mHouseDetails.getHouseHall()+"厅"+mHouseDetails.getHouseWei()+"卫面积"+mHouseDetails.getHouseArea()+"㎡楼层"
                    +mHouseDetails.getHouseFloor()+"/" +mHouseDetails.getHouseFloors()+"售价"+mHouseDetails.getHouseTotalPrice()+"万");
            packetOne.setTitle("[出售]"+ mHouseDetails.getHouseSubject());
            packetOne.setHouseroom(mHouseDetails.getHouseRoom());
            packetOne.setHouseting(mHouseDetails.getHouseHall());
            packetOne.setHousearea(mHouseDetails.getHouseArea());
            packetOne.setHousewei(mHouseDetails.getHouseWei());
            packetOne.setHouseprice(mHouseDetails.getHouseTotalPrice());
            packetOne.setBuildname(mHouseDetails.getBuildName());
            packetOne.setHousepriceunit("万");
            packetOne.setHousereg(mHouseDetails.getRegionName());
            packetOne.setHouseTagDesc(mHouseDetails.getHouseTagDesc());
            packetOne.setHouseOrientation(mHouseDetails.getHouseDirectCn());//mHouseDetails.getHouseDirectCn()获取朝向
            packetOne.setHouseuseage(mHouseDetails.getBuildUsage());
            packetOne.setHouseFloor(mHouseDetails.getHouseFloor());
            packetOne.setHouseFloors(mHouseDetails.getHouseFloors());
            // When isAbove is set the unit price shows "暂无". When the unit price is empty it is
            // left unset.
            if (mHouseDetails.isAbove()){
                packetOne.setHouseunitprice("暂无");
            }else {
                if (!TextUtils.isEmpty(mHouseDetails.getHouseUnitPrice())){
                    packetOne.setHouseunitprice(NumberHelper.formatNumber(String.valueOf(mHouseDetails.getHouseUnitPrice()), "##0.#")+"元/㎡");
                }
            }

            IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, packetOne);

            Map<String, Object> map = new HashMap<>();
            map.put("USER_TYPE", "经纪人");
            map.put("USER_FROM_TYPE", "2");
            map.put("CASE_ID", caseId);
            map.put("CASE_NO", "");
            // The sale branch always sends "1" here, regardless of caseType.
            map.put("CASE_TYPE", "1");
            map.put("IM_COMPANY", "");
            map.put("IM_NAME", owner.getUserName());
            map.put("IM_PHONE", owner.getUserMobile());
            map.put("FROM_EXPERT", fromExpert);
            map.put("RE_SOURCE", mHouseDetails.getResource());
            map.put("cityId", mHouseDetails.getCityId());
            message.setRemoteExtension(map);
            HashMap<String, Object> pushPayload = new HashMap<>();
            // The push payload carries the sender account so the receiving side can identify the
            // session.
            pushPayload.put("NIM_USER_SESSIONID", message.getFromAccount());
            message.setPushPayload(pushPayload);

            CustomMessageConfig config = new CustomMessageConfig();
            // The preview card does not add to the unread count.
            config.enableUnreadCount = false;
            message.setConfig(config);

            // The preview is marked as already sent before the session is opened with it.
            message.setStatus(MsgStatusEnum.success);
            SessionHelper.startP2PSession2(this, accid, true, message);
        }else if ("2".equals(caseType) || "3".equals(caseType)){
            HousePreviewMessageAttachment packetOne = new HousePreviewMessageAttachment(99);
            packetOne.setPhoto(mHouseDetails.getThumbUrl());
            // The rental text uses the price unit from the details, or nothing when it is empty.
            // The sale text always uses "万".
            packetOne.setContent(mHouseDetails.getBuildName()+mHouseDetails.getHouseRoom()+"室"+mHouseDetails.getHouseHall()+"厅"+mHouseDetails.getHouseWei()+"卫面积"+mHouseDetails.getHouseArea()+"㎡楼层"
                    +mHouseDetails.getHouseFloor()+"/" +mHouseDetails.getHouseFloors()+"租金"+mHouseDetails.getHouseTotalPrice()+(!TextUtils.isEmpty(mHouseDetails.getPriceUnitCn())?mHouseDetails.getPriceUnitCn():""));
            if ("2".equals(caseType)){
                packetOne.setTitle("[整租]"+ mHouseDetails.getHouseSubject());
            }else if ("3".equals(caseType)){
                packetOne.setTitle("[合租]"+ mHouseDetails.getHouseSubject());
            }

            packetOne.setHouseroom(mHouseDetails.getHouseRoom());
            packetOne.setHouseting(mHouseDetails.getHouseHall());
            packetOne.setHousearea(mHouseDetails.getHouseArea());
            packetOne.setHousewei(mHouseDetails.getHouseWei());
            packetOne.setHouseprice(mHouseDetails.getHouseTotalPrice());
            packetOne.setBuildname(mHouseDetails.getBuildName());
            packetOne.setHousepriceunit(!TextUtils.isEmpty(mHouseDetails.getPriceUnitCn())?mHouseDetails.getPriceUnitCn():"");
            packetOne.setHousereg(mHouseDetails.getRegionName());
            packetOne.setHouseTagDesc(mHouseDetails.getHouseTagDesc());
            packetOne.setHouseOrientation(mHouseDetails.getHouseDirectCn());//mHouseDetails.getHouseDirectCn()获取朝向
            packetOne.setHouseuseage(mHouseDetails.getBuildUsage());
            packetOne.setHouseFloor(mHouseDetails.getHouseFloor());
            packetOne.setHouseFloors(mHouseDetails.getHouseFloors());

            IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, packetOne);

            Map<String, Object> map = new HashMap<>();
            map.put("USER_TYPE", "经纪人");
            map.put("USER_FROM_TYPE", "2");
            map.put("CASE_ID", caseId);
            map.put("CASE_NO", "");
            map.put("CASE_TYPE", caseType);
            map.put("IM_COMPANY", " ");
            map.put("IM_NAME", owner.getUserName());
            map.put("IM_PHONE", owner.getUserMobile());
            map.put("FROM_EXPERT", fromExpert);
            map.put("RE_SOURCE", mHouseDetails.getResource());
            map.put("cityId", mHouseDetails.getCityId());
            message.setRemoteExtension(map);
            HashMap<String, Object> pushPayload = new HashMap<>();
            pushPayload.put("NIM_USER_SESSIONID", message.getFromAccount());
            message.setPushPayload(pushPayload);

            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            message.setConfig(config);

            message.setStatus(MsgStatusEnum.success);
            SessionHelper.startP2PSession2(this, accid, true, message);
        }

    }

    /**
     * 合租的时候电话弹窗
     */
    private void callHeZuMoblie() {
        // An empty mobile only shows a toast. No dialog appears and no request is made.
        if(TextUtils.isEmpty(mHouseDetails.getCurrUserMobile()))
        {
            PromptUtil.showToast("暂无号码");
        }
        else
        {
            String callphone = "";
            // The stored number may be encrypted. It is decrypted only for dialing, and the field
            // itself is left untouched.
            if(mHouseDetails.IsDecrypt()){
                callphone=Reqsecurer.decrypt(mHouseDetails.getCurrUserMobile());
            }else{
                callphone=mHouseDetails.getCurrUserMobile();
            }
            // With isCallPhoneType set, the owner is dialed directly with no 400 dialog and no
            // call record.
            if (mHouseDetails.isCallPhoneType()){
                directCall(callphone,true,false,false);
            }else // 获取业主400
            {
                if(mHouseDetails.Is400Mobile()){
                    show400Dialog(callphone,"4",true,false);
                }else{
                    getYeZu400Moblie();
                }

            }
        }
    }

    private void getYeZu400Moblie(){
        showProgressBar();
        // Sends the stored mobile as-is, which may still be encrypted.
        HouseRepository.getInstance().getYeZu400Phone(reSource,cityId,mHouseDetails.getCurrUserMobile())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<YeZuMoblieModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(YeZuMoblieModel model) {
                        super.onNext(model);
                        // An empty 400 number leaves the details unchanged and shows nothing.
                        if(!TextUtils.isEmpty(model.getCurrUser400Mobile())){
                            show400Dialog(model.isDecrypt()?Reqsecurer.decrypt(model.getCurrUser400Mobile()):model.getCurrUser400Mobile(),"4",true,false);
                            // Caches the 400 number and its flags on the details so the next tap
                            // takes the Is400Mobile branch and opens the dialog without another
                            // request. The stored number is the raw value, which is decrypted
                            // again on use when the decrypt flag is set.
                            mHouseDetails.setCurrUserMobile(model.getCurrUser400Mobile());
                            mHouseDetails.setIsDecrypt(model.isDecrypt());
                            mHouseDetails.setIs400Mobile(model.is400Mobile());
                        }
                    }
                });

    }

    /**
     * 400弹出窗
     */
    private void show400Dialog(String phoneNumber, String callType,boolean isHZ,boolean isBroker) {
        // 弹出400电话窗口
        final CenterTipsDialog dialog = new CenterTipsDialog(HouseDetailsActivity.this);
        dialog.show();
        dialog.setContentCenter();

        // Commas are replaced with "转" only in the displayed text. Dialing and the call record
        // both get the unchanged phoneNumber.
        dialog.setContents(phoneNumber.replace(",","转"));
        dialog.setNegative("取消");
        dialog.setPositive("呼叫");

        dialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {

            @Override
            public void onSelectedCancel() {
                dialog.dismiss();
            }

            @Override
            public void onSelectedOk() {
                dialog.dismiss();
                // This is always a 400 call (is400 is true). The callType passed on is "4" for the
                // owner's 400 line and "3" for a broker.
                directCall(phoneNumber,isHZ,true,isBroker);
                // 400拨打电话接口
                updateCallInfo(phoneNumber,callType);
            }
        });

    }

    /**
     * 电话拨打
     */
    private void call(String ownerPhone, final boolean isHZ) {
        if (TextUtils.isEmpty(ownerPhone)) return;

        // Login is required only for sale and whole-rent listings whose source is not "1". Shared
        // rentals and source "1" dial without login.
        if ("1".equals(caseType)&& !"1".equals(reSource)) {//未登陆，先去登陆
            if(needLogin())return;
        }else if("2".equals(caseType)&& !"1".equals(reSource)){
            if(needLogin())return;
        }

        directCall(ownerPhone,false,false,isHZ);
    }

    /**
     * 直接拨打电话，不需要"转"这种拨打方式
     */
    private void directCall(String ownerPhone,boolean isHZ,boolean is400,boolean isBroker){
        // When the details have not been loaded, nothing is dialed.
        if (mHouseDetails!=null){
            int isouse=0;
            // Both whole and shared rentals are reported as case type "2". A sale passes its own
            // case type through.
            if ("2".equals(mHouseDetails.getCaseType())||"3".equals(mHouseDetails.getCaseType())){//租房
                isouse=1;
            }
            // A broker call uses the listing archive id and type "2". An owner call uses the
            // building owner's archive id and type "1". The call channel is "4" for a 400 number
            // and "2" otherwise.
            callUtils.callNromal(this,ownerPhone, isBroker ? mHouseDetails.getArchiveId() : mHouseDetails.getBuildOwnerArchiveId(), is400 ? "4" : "2", mHouseDetails.getCityId(),
                    isBroker?"2":"1", mHouseDetails.getVipCaseId(), isouse==0?mHouseDetails.getCaseType():"2", mHouseDetails.getResource());
        }
    }

    /**
     * 经纪人列表
     */
    private void setFamousAgent() {
        famousAgentList = mHouseDetails.getGpBrokerList();

        if(famousAgentList != null && famousAgentList.size()>0){
            // The broker section is shown only for a non-empty list. A null or empty list hides
            // it.
            mLayoutFamousAgent.setVisibility(View.VISIBLE);

            final FamousAgentAdapter adapter = new FamousAgentAdapter(this, famousAgentList);
            mListviewFamousAgent.setAdapter(adapter);

            adapter.setOnCallPhoneListener(new FamousAgentAdapter.OnCallPhoneListener() {
                @Override
                public void callPosition(int position) {
                    if(needLogin())return;
                    // Uses the cached 400 number when there is one. Otherwise it fetches one, and
                    // the dialog opens only if the fetch returns a non-empty number.
                    String broker400Phone = famousAgentList.get(position).getBroker400Phone();
                    String brokerMobilePhone = famousAgentList.get(position).getBrokerMobilePhone();

                    if (!TextUtils.isEmpty(broker400Phone)) {
                        show400Dialog(broker400Phone,"3",false,true);
                    } else {
                        showProgressBar();
                        get400Phone(brokerMobilePhone);
                    }
                }
            });

            // Prefetches a 400 number, one request per broker that has none yet. Each result is
            // written back into famousAgentList, so a later tap can open the dialog directly
            // instead of waiting on get400Phone.
            if ((mHouseDetails.isOpenSynGet400phone())){
                for (int i=0;i<famousAgentList.size();i++){
                    FamousAgentModel model = famousAgentList.get(i);
                    if (TextUtils.isEmpty(model.getBroker400Phone())){
                        set400Phone(caseId,model.getBrokerMobilePhone());
                    }
                }
            }
        }else{
            mLayoutFamousAgent.setVisibility(View.GONE);
        }
    }

    /**
     * 获取经纪人400电话
     */
    private void get400Phone(String brokerMobilePhone) {
        // The city comes from the current located city, not from the cityId field.
        HouseRepository.getInstance()
                .get400Phone(caseId, CommonRepository.getInstance()
                        .getCurrentLocate()
                        .getCityID(), brokerMobilePhone)
                .compose(this.<FamousAgentModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<FamousAgentModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(FamousAgentModel model) {
                        super.onNext(model);

                        // Closes the progress bar before the dialog opens. The close in
                        // onCompleted runs again afterwards.
                        dismissProgressBar();

                        if (!TextUtils.isEmpty(model.getBroker400Phone())) {
                            show400Dialog(model.getBroker400Phone(),"3",false,true);
                        }
                    }
                });

    }

    /**
     * 更新拨打电话记录
     */
    private void updateCallInfo(String phone,final String callType) {
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        // Stays null when no user is stored, and the record is sent without a distributor.
        String distributorId = null;
        if (userModel != null) {
            distributorId = userModel.getUserId();
        }

        HouseRepository.getInstance()
                .updateCallInfo(caseType, caseId, CommonRepository.getInstance()
                                .getCurrentLocate()
                                .getCityID(),
                        reSource, phone, callType, distributorId).compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    // Failures of the call record are ignored, since the call has already been
                    // placed.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 预先获取经纪人400电话
     */
    private void set400Phone(String caseIdValue, String brokerMobilePhone) {
        HouseRepository.getInstance()
                .get400Phone(caseIdValue, CommonRepository.getInstance()
                        .getCurrentLocate()
                        .getCityID(), brokerMobilePhone)
                .compose(this.<FamousAgentModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<FamousAgentModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                    // Prefetch failures are ignored, and the broker keeps an empty 400 number
                    // until a tap fetches one.
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(FamousAgentModel model) {
                        super.onNext(model);
                          set400Phone(model);
                    }
                });

    }

    /**
     *  获取到的400电话存入经纪人列表
     */
    private void set400Phone(FamousAgentModel model) {
        for (int i=0;i<famousAgentList.size();i++){
            String brokerMobilePhone = famousAgentList.get(i).getBrokerMobilePhone(); //经纪人手机
            String phone400 = model.getBroker400Phone(); //400
            if(phone400==null)return;
            // Matches brokers by mobile number, so every list entry with that mobile gets the same
            // 400 number. A null 400 number leaves the list unchanged.
            if (model.getBrokerMobilePhone().equals(brokerMobilePhone)){
                famousAgentList.get(i).setBroker400Phone(phone400); //400
            }
        }
    }

    @BindView(R.id.radio_poi_type)
    RadioGroup mRadioPoiType;
    @BindView(R.id.linear_matching_map)
    LinearLayout mLinearMatchingMap;
    @BindView(R.id.layout_famous_agent)
    LinearLayout mLayoutFamousAgent;

    private MyPagerAdapter adapter;

    private void setMapView() {
        // The map block and POI radio listener are set up only when both coordinates are present.
        // Note that y is passed before x.
        if(!TextUtils.isEmpty(mHouseDetails.getBuildPositiony()) && !TextUtils.isEmpty(mHouseDetails.getBuildPositionx())){
            mLinearMatchingMap.setVisibility(View.VISIBLE);
            mRadioPoiType.setOnCheckedChangeListener(this);
            setMapBitmap(mHouseDetails.getBuildPositiony(),mHouseDetails.getBuildPositionx());
        }else{
            mLinearMatchingMap.setVisibility(View.GONE);
        }
    }

}
