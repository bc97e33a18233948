/*
 * Runs a broker's exclusive entrust page. onCreate binds the views, sets up two tab pages whose
 * fragments carry caseType "3" and "4", and then requests the init data for the shareId from the
 * intent. That response decides whether an existing order is shown, with its info and progress
 * node, or the fill-in form is shown instead. It also fills the broker card and loads that
 * broker's house list. Each page switch recomputes caseType and reloads the list. Publishing goes
 * through submit, then a repeat check, then publishEntrust, which builds the order from the
 * fragment that is currently shown.
 */
package com.taldetor.jzhf.ui.entrust;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.data.repository.ReleaseRepository;
import com.taldetor.jzhf.model.BrokerInfoModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.EntrustInfoModel;
import com.taldetor.jzhf.model.EntrustOrderResult;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.HouseListModel;
import com.taldetor.jzhf.model.PriceModel;
import com.taldetor.jzhf.model.ReleaseResult;
import com.taldetor.jzhf.model.ResultDataWithUrlModel;
import com.taldetor.jzhf.model.VipBrokerModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.adapter.ExclusiveEntrustAdapter;
import com.taldetor.jzhf.ui.entrust.widget.ExtensionTabLayout;
import com.taldetor.jzhf.ui.entrust.widget.NewStatusBar;
import com.taldetor.jzhf.ui.house.adapter.TabLayoutAdapter;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.ListViewForScrollView;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * @Description: 专项包佣
 */

public class ExclusiveEntrustActivity extends BaseActivity {
    /**
     * Intent extra keys, written by call2ExclusiveEntrustActivity and read back only in onCreate.
     */
    private static final String INTENT_PARAM_SHARE_ID = "intent_param_share_id";
    private static final String INTENT_PARAM_RED_MONEY = "intent_param_red_money";

    /**
     * Assigned by ButterKnife.bind, so these views are null before onCreate binds them and after
     * the bindings are cleared; they are package-private so the binder can write them.
     */
    ExtensionTabLayout mTabLayout;
    ViewPager mViewPager;
    ListViewForScrollView mListviewData;
    FrameLayout mFrameRedMoney;
    TextView mTvRedMoney;
    //活动详情view
    TextView mTvHouseInfo;
    TextView mTvOrderInfo;
    NewStatusBar mStatusBar;
    TextView mTvEntrustDetail;
    //订单信息
    LinearLayout mLinOrderInfo;
    //填写委托单
    LinearLayout mLinFillEntrust;
    //经纪人信息
    ImageView mAgentHead;
    TextView mAgentName;
    RatingBar mRatingBar;
    TextView mTvBrokerPhone;
    TextView mEntrustArea;

    LinearLayout mLinearAgentName;
    LinearLayout mLinAgentHouses;
    //发布委托
    Button mBtnPublishCommissioned;
    View statusBar;


    /**
     * Entries are kept in tab order, so index i in fragmentList matches tab title i and the page
     * position passed to onPageSelected.
     */
    private List<Fragment> fragmentList;
    private List<String> titleLists;
    /**
     * The page currently on screen. publishEntrust reads all order form values from it, and when
     * no order exists, page changes take caseType from it.
     */
    private ExclusiveEntrustFragment currentFragment;
    private CenterTipsDialog centerTipsDialog;
    /**
     * Set only by the init response, so it stays null until then; page changes before that point
     * skip loading the house list.
     */
    private BrokerInfoModel brokerInfoModel;
    private ExclusiveEntrustAdapter adapter;
    /**
     * The caseType field, "3" or "4", picks the house-list filter. publishEntrust declares its own
     * local caseType from the current tab instead of using this field.
     */
    private String shareId,caseType;
    /**
     * True when the init response reports existence "1". caseType then follows the existing order
     * rather than the selected tab.
     */
    private boolean isExistence;
    private EntrustInfoModel entrustInfoVO;

    public static Intent call2ExclusiveEntrustActivity(Context context, String shareId) {
        // Passes a null red money, so the red-money frame starts hidden.
        return call2ExclusiveEntrustActivity(context, shareId, null);
    }

    public static Intent call2ExclusiveEntrustActivity(Context context, String shareId, String redMoney) {
        Intent intent = new Intent(context, ExclusiveEntrustActivity.class);
        intent.putExtra(INTENT_PARAM_SHARE_ID, shareId);
        intent.putExtra(INTENT_PARAM_RED_MONEY, redMoney);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exclusive_entrust);
        // Must follow setContentView, because the binder looks each view up in the inflated
        // layout.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, 0);
        // The spacer view is made visible only on API 21 and above; on older versions it keeps the
        // visibility set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.VISIBLE);
        }


        fragmentList = new ArrayList<>();
        titleLists = new ArrayList<>();
        adapter = new ExclusiveEntrustAdapter(this);
        mListviewData.setAdapter(adapter);

        // The argument is the caseType of each page: tab 0 is "3" and tab 1 is "4", in the same
        // order as the titles added below.
        fragmentList.add(ExclusiveEntrustFragment.newInstance("3"));
        fragmentList.add(ExclusiveEntrustFragment.newInstance("4"));


        titleLists.add("求购");
        titleLists.add("求租");



        TabLayoutAdapter mAdapter = new TabLayoutAdapter(getSupportFragmentManager(), fragmentList, titleLists);
        mViewPager.setAdapter(mAdapter);
        // With the limit equal to the page count, both pages stay alive, so a fragment's form
        // choices survive a switch to the other tab.
        mViewPager.setOffscreenPageLimit(titleLists.size());

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setIndicatorAuto();

        // ViewPager does not call onPageSelected for the first page shown, so the first fragment
        // is assigned here by hand.
        currentFragment = (ExclusiveEntrustFragment) fragmentList.get(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The cast holds because every entry added in onCreate is an
                // ExclusiveEntrustFragment.
                currentFragment = (ExclusiveEntrustFragment) fragmentList.get(i);
                //如果存在委托单，就要取已有委托单的caseType。
                if(isExistence) {
                    if (entrustInfoVO != null)
                        caseType = entrustInfoVO.getCaseType();
                } else {
                    if (currentFragment != null) {
                        caseType = currentFragment.getCaseType();
                    }
                }
                // Nothing is loaded until the init response has set a broker with a non-empty
                // archiveId.
                if (brokerInfoModel != null && !TextUtils.isEmpty(brokerInfoModel.getArchiveId())) {
                    HashMap<String, String> newParams = new HashMap<>();
                    newParams.put("archiveId", brokerInfoModel.getArchiveId());
                    CityModel mCity = CommonRepository.getInstance().getCurrentLocate();
                    if (mCity != null) {
                        newParams.put("cityId", mCity.getCityID());
                    }
                    //买卖
                    if ("3".equals(caseType)) {
                        newParams.put("caseType", "1");
                        //租赁
                    } else if ("4".equals(caseType)) {
                        newParams.put("caseType", "2");
                    }
                    loadHouseData(newParams);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The shareId is used both for the init request and as the last argument of the published
        // order.
        shareId = getIntent().getStringExtra(INTENT_PARAM_SHARE_ID);
        String redMoney = getIntent().getStringExtra(INTENT_PARAM_RED_MONEY);
        // A missing or empty red-money extra hides the frame; otherwise the text is shown as
        // given.
        if (!TextUtils.isEmpty(redMoney)) {
            mFrameRedMoney.setVisibility(View.VISIBLE);
            mTvRedMoney.setText(redMoney);

        } else {
            mFrameRedMoney.setVisibility(View.GONE);
        }

        // Called last, because its response uses currentFragment, the adapter and the bound
        // panels, which are all set up above.
        getVipEntrustInit(shareId);
    }

    /**
     * Runs the three guards in order and returns without any request when needLogin reports true,
     * checkCurrentIsRealLocate reports false, or the click follows the previous one too quickly.
     */
    void submit() {
        if (needLogin()) {
            return;
        }
        if (!checkCurrentIsRealLocate()) {
            return;
        }
        if (PreventButtonContinueClickUtil.isFastDoubleClick()) {
            return;
        }
        // A precheck: the order is published only when the result type is true, and otherwise the
        // returned info text is shown in the error dialog.
        ReleaseRepository.getInstance().isRequestRepeat(false, "1")
                .compose(this.bindToLifecycle())
                .subscribe(new DefaultSubscriber<ReleaseResult>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The progress bar is dismissed on both completion and error, so a failed
                        // precheck does not leave it on screen.
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ReleaseResult data) {
                        super.onNext(data);
                        if (data.getType()) {
                            publishEntrust();

                        } else {
                            showReleaseErrorDialog(data.getInfo());
                        }
                    }
                });
    }


    /**
     * Builds the order from whatever tab is on screen when the call is made. It returns without
     * doing anything if no fragment is current.
     */
    private void publishEntrust() {
        if (currentFragment == null) return;
        //委托的类型
        String caseType = currentFragment.getCaseType();
        //经纪人标识
        String employeeId = null;
        if (brokerInfoModel != null) {
            employeeId = brokerInfoModel.getArchiveId();
        }
        //委托人，查看有没有登录状态
        String consigned = null;
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            consigned = PersonalRepository.getInstance().getUserInfos().getUserId();
        }
        //城市标识
        String cityId = null;
        CityModel mCityforPublish = CommonRepository.getInstance().getCurrentLocate();
        if (mCityforPublish != null) {
            cityId = mCityforPublish.getCityID();
        }
        //行政辖区
        String businnessDistrictId = currentFragment.getRegionId();
        String businnessDistrictName = currentFragment.getRegionName();
        //板块
        String communityId = currentFragment.getSectionId();
        String communityName = currentFragment.getSectionName();
        //物业类型
        String propertyTypeId = currentFragment.getHouseTypeId();
        //价格
        String priceA = currentFragment.getPriceL();
        String priceB = currentFragment.getPriceH();
        //装修类型
        String fitmentId = currentFragment.getHouseFitmentId();


        //随机租金
        String rent = null;
        CityModel mCityZu = CommonRepository.getInstance().getCurrentLocate();
        // Despite its name, rent carries the first entry of the city's rent price list for
        // caseType "4", or of its buy price list for "3". It stays null when the city, the list or
        // its entries are missing.
        switch (caseType) {
            case "4":
                List<PriceModel> rentList;
                if(mCityZu != null) {
                    rentList = mCityZu.getRentPrice();
                    if(rentList != null && rentList.size() > 0)
                        rent = rentList.get(0).getVal();
                }
                break;
            //随机总价
            case "3":
                List<PriceModel> priceList;
                if(mCityZu != null) {
                    priceList = mCityZu.getBuyPrice();
                    if(priceList != null && priceList.size() > 0)
                        rent = priceList.get(0).getVal();
                }
                break;
        }
        // Sent below as "1" when true and "0" when false.
        boolean isHelp = currentFragment != null ? currentFragment.isHelp() : true;

        // Arguments are positional. A propertyTypeId of "6" is sent as "5" and "127" in the two
        // property slots, while any other id is sent unchanged in both. The current time in
        // milliseconds is sent as a decimal string.
        PublishdoneRepository.getInstance().getEntrustOrderResult(caseType, employeeId, consigned, 0
                , cityId, businnessDistrictId, businnessDistrictName, null, communityId, communityName,
                "6".equals(propertyTypeId) ? "5" : propertyTypeId, "6".equals(propertyTypeId) ? "127" : propertyTypeId
                , priceA, priceB, "0", rent, null, "1", isHelp ? "1" : "0", fitmentId, null, null, "0",
                System.currentTimeMillis() + "", null, null, null, null, shareId)
                .compose(this.bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithUrlModel<EntrustOrderResult>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithUrlModel<EntrustOrderResult> data) {
                        super.onNext(data);
                        // A data type of "1" means the order was accepted and opens the entrust
                        // list with the flag true; any other value shows the returned info in the
                        // dialog.
                        if ("1".equals(data.getData().getType())) {
                            EntrustActivity.jumpToEntrustList(ExclusiveEntrustActivity.this, true);
                        } else {
                            showReleaseErrorDialog(data.getData().getInfo());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }
                });
    }

    /**
     * Does nothing until the init response has set both the order info and the broker, which
     * supply the push log id and the city id.
     */
    void gotoEntrustDetail() {
        if (entrustInfoVO != null && brokerInfoModel != null) {
            startActivity(EntrustDetailActivity.getCallDetail(ExclusiveEntrustActivity.this, entrustInfoVO.getPushLogId(), brokerInfoModel.getCityId()));
        }
    }

    public void setSubmitBtnStatus(boolean isOk) {

    }

    /**
     * The dialog is built once and reused. Later calls only replace the text and show it again,
     * keeping the first listener, and it cannot be cancelled, so the user must pick one of the two
     * buttons.
     */
    private void showReleaseErrorDialog(String des) {
        if (centerTipsDialog == null) {
            centerTipsDialog = new CenterTipsDialog(this);
            centerTipsDialog.setCancelable(false);
            centerTipsDialog.show();
            centerTipsDialog.setContents(des);
            centerTipsDialog.setNegative("取消");
            centerTipsDialog.setPositive("立即查看");
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();
                }

                @Override
                public void onSelectedOk() {
                    // The view button opens the entrust list through the overload without the
                    // flag, unlike the success path in publishEntrust.
                    EntrustActivity.jumpToEntrustList(ExclusiveEntrustActivity.this);
                    centerTipsDialog.dismiss();
                }
            });
        } else {
            centerTipsDialog.setContents(des);
            centerTipsDialog.show();
        }
    }

    /**
     * 网络请求。获取专项包佣委托的初始化数据。
     * @param shareId 分享标识
     */
    private void getVipEntrustInit(String shareId) {
        // Left null when no user is logged in; the request is still sent with the null value.
        String consigned = null;
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            consigned = PersonalRepository.getInstance().getUserInfos().getUserId();
        }
        PublishdoneRepository.getInstance().getVipEntrustInit(shareId, consigned)
                .compose(this.bindToLifecycle())
                .subscribe(new DefaultSubscriber<VipBrokerModel>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressBar();
                    }

                    @Override
                    public void onNext(VipBrokerModel vipBrokerModel) {
                        super.onNext(vipBrokerModel);
                        entrustInfoVO = vipBrokerModel.getEntrustInfoVO();
                        // Only the exact string "1" counts as an existing order; null or any other
                        // value shows the fill-in form.
                        isExistence = "1".equals(vipBrokerModel.getExistence());
                        // Exactly one of the two panels is visible: the order info when an order
                        // exists, and the fill-in form otherwise.
                        if(isExistence) {
                            mLinOrderInfo.setVisibility(View.VISIBLE);
                            mLinFillEntrust.setVisibility(View.GONE);
                        } else {
                            mLinOrderInfo.setVisibility(View.GONE);
                            mLinFillEntrust.setVisibility(View.VISIBLE);
                        }

                        brokerInfoModel = vipBrokerModel.getBrokerInfoModel();
                        setAgentInfo(brokerInfoModel);
                        // The house list is loaded only when the broker has an archiveId. The
                        // caseType rule below is the same one onPageSelected applies.
                        if (!TextUtils.isEmpty(brokerInfoModel.getArchiveId())) {
                            HashMap<String, String> newParams = new HashMap<>();
                            newParams.put("archiveId", brokerInfoModel.getArchiveId());
                            CityModel mCity = CommonRepository.getInstance().getCurrentLocate();
                            if (mCity != null) {
                                newParams.put("cityId", mCity.getCityID());
                            }
                            if(isExistence) {
                                if(entrustInfoVO != null)
                                    caseType = entrustInfoVO.getCaseType();
                            } else {
                                // At this point currentFragment is tab 0 unless the user has
                                // already switched pages, which gives caseType "3" and the filter
                                // "1".
                                if(currentFragment != null)
                                    caseType = currentFragment.getCaseType();
                            }
                            //买卖
                            if ("3".equals(caseType)) {
                                newParams.put("caseType", "1");
                                //租赁
                            } else if ("4".equals(caseType)) {
                                newParams.put("caseType", "2");
                            }
                            loadHouseData(newParams);

                        }
                        // Order info and the progress node are filled only when the response
                        // carries an order.
                        if(entrustInfoVO != null) {
                            setEntrustInfo(entrustInfoVO);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }
                });
    }

    /**
     * Fills the order panel from the model and skips each empty value, so the view keeps whatever
     * text it already had.
     */
    private void setEntrustInfo(EntrustInfoModel vo) {
        if (!TextUtils.isEmpty(vo.getCaseSubject())) {
            mTvHouseInfo.setText(vo.getCaseSubject());
        }
        // The fee text is followed directly by the time text with no separator, then the
        // taken-order suffix. If both values are empty, the previous text is left in place.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(vo.getBroberComitionRage())) {
            sb.append("中介费:");
            sb.append(vo.getBroberComitionRage());
        }
        if (!TextUtils.isEmpty(vo.getPushLogTime())) {
            sb.append(vo.getPushLogTime());
            sb.append( "接单");
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            mTvOrderInfo.setText(sb.toString());
        }
        String pushLogStatus = vo.getPushStatus();
        mStatusBar.setType("customer");
        // A recomHouseStatus of "0" together with seeStatus "2" takes precedence and gives node 3.
        // Otherwise pushStatus "0" or "2" gives 1, "5" gives 2, "3" gives 3 and "4" gives 4. Any
        // other status leaves the end node as it was.
        if ("0".equals(vo.getRecomHouseStatus()) && "2".equals(vo.getSeeStatus())) {
            mStatusBar.setEndNode(3);
        } else if ("0".equals(pushLogStatus) || "2".equals(pushLogStatus)) {
            mStatusBar.setEndNode(1);
        } else if ("5".equals(pushLogStatus)) {
            mStatusBar.setEndNode(2);
        } else if ("3".equals(pushLogStatus)) {
            mStatusBar.setEndNode(3);
        } else if ("4".equals(pushLogStatus)) {
            mStatusBar.setEndNode(4);
        }

    }

    /**
     * Fills the broker card and skips empty fields, but always starts a photo load.
     */
    private void setAgentInfo(BrokerInfoModel brokerInfoModel) {
        if (!TextUtils.isEmpty(brokerInfoModel.getUserName())) {
            mAgentName.setText(brokerInfoModel.getUserName());
        }
        //经纪人星级
        if (!TextUtils.isEmpty(brokerInfoModel.getStarLevel())) {
            // Any fractional part becomes a half star above the whole part: "3.7" gives 3.5, "4.2"
            // gives 4.5, and "4" stays 4.0. A non-numeric value makes parseFloat throw
            // NumberFormatException.
            float rating = Float.parseFloat(brokerInfoModel.getStarLevel());
            float end = (float) Math.floor(rating);
            if ((rating - end) != 0) {
                rating = (float) (end + 0.5);
            }
            mRatingBar.setRating(rating);
        }
        if (!TextUtils.isEmpty(brokerInfoModel.getUserMobile())) {
            mTvBrokerPhone.setText(brokerInfoModel.getUserMobile());
        }
        if (!TextUtils.isEmpty(brokerInfoModel.getServiceZoneCn())) {
            mEntrustArea.setText(brokerInfoModel.getServiceZoneCn());
        }
        // The photo is loaded through the application context, so its load follows the
        // application's lifecycle. It is drawn as a circle, with the default portrait shown while
        // loading and on error.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(brokerInfoModel.getUserPhoto()))
                .placeholder(R.drawable.default_agent_portrait)
                .error(R.drawable.default_agent_portrait)
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .into(mAgentHead);
    }

    /**
     * 网络请求。获取经纪人房源
     *
     * @param params 查询参数
     */
    private void loadHouseData(final HashMap<String, String> params) {
        // The caseType in params is read back when the result arrives, so every caller must have
        // put that key.
        HouseListRepository.getInstance().getHouseList(params, false)
                .compose(this.bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseListModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(HouseListModel houseListModel) {
                        super.onNext(houseListModel);
                        List<HouseListBean> rowsBeenList = houseListModel.getHouseList();
                        // A non-empty list is handed to the adapter together with the caseType
                        // filter and makes the section visible. A null or empty list hides it. An
                        // error leaves the visibility as it was.
                        if (rowsBeenList != null && rowsBeenList.size() > 0) {
                            adapter.setData(rowsBeenList, params.get("caseType").toString());
                            mLinAgentHouses.setVisibility(View.VISIBLE);
                        } else {
                            mLinAgentHouses.setVisibility(View.GONE);
                        }


                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so that a dialog still showing is not
        // left attached to a window that is being destroyed.
        if (centerTipsDialog != null) {
            if (centerTipsDialog.isShowing()) {
                centerTipsDialog.dismiss();
            }
        }
        super.onDestroy();
    }
}
