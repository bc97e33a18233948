/*
 * Shows one entrusted listing together with its follow-up history. The listing header comes from a
 * serialized object in the launching intent, while push and viewing counts and the track list are
 * loaded from a repository. onCreate binds the views, sets up the status bar and calls initData,
 * which reads the intent extras, fills the header and starts the request. The request's subscriber
 * hides the progress bar on every outcome and, on success, fills the counters and attaches the
 * adapter to the list. Tapping the customer-service text opens a chat.
 */
package com.taldetor.jzhf.ui.entrust;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.HouseFollowModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.adapter.HouseFollowAdapterTime;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.List;

/**
 * 房源推客页
 */
public class HouseFollowActivity extends BaseActivity {

    /**
     * Set in initData, which must run before getHouseFollowInfo because the request goes through
     * this repository.
     */
    private PublishdoneRepository publishdoneRepository;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_house_time)
    TextView tvHouseTime;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_house_title)
    TextView tvHouseTitle;
    @BindView(R.id.tv_house_area)
    TextView tvHouseArea;
    @BindView(R.id.tv_house_floor)
    TextView tvHouseFloor;
    @BindView(R.id.ll_house_detail)
    LinearLayout llHouseDetail;
    @BindView(R.id.tv_house_price)
    TextView tvHousePrice;
    @BindView(R.id.tv_house_unit)
    TextView tvHouseUnit;
    @BindView(R.id.tv_daikan)
    TextView tvDaikan;
    @BindView(R.id.tv_look_number)
    TextView tvLookNumber;
    @BindView(R.id.tv_push_number)
    TextView tvPushNumber;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.status_bar)
    View statusBar;

    private HouseFollowAdapterTime myAdapter;
    /**
     * Taken from the houseInfo intent extra and read field by field in setHouseInfo.
     */
    private EntrustListModel.ListBean houseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_follow);

        // Binding has to follow setContentView so the views exist, and it has to come before
        // statusBar is used below.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true,0);
        // The status bar placeholder view is made visible only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            statusBar.setVisibility(View.VISIBLE);
        initData();
    }


    private void initData() {
        // The listing id sent with the request comes from the vipCaseId extra, while the header
        // data comes from houseInfo.
        String houseId = getIntent().getStringExtra("vipCaseId");
        String caseType = getIntent().getStringExtra("caseType");
        String isVip = getIntent().getStringExtra("isVip");
        // The city sent with the request is the repository's current location, not an intent
        // extra.
        String cityId = CommonRepository.getInstance().getCurrentLocate().getCityID();
        houseInfo = (EntrustListModel.ListBean) getIntent().getSerializableExtra("houseInfo");
        publishdoneRepository = PublishdoneRepository.getInstance();
        myAdapter = new HouseFollowAdapterTime(this);
        // The header is filled from the intent data at once; the progress bar then stays up until
        // a subscriber callback dismisses it.
        setHouseInfo();
        showProgressBar();
        getHouseFollowInfo(houseId,caseType,cityId);
    }

    private void setHouseInfo() {
        // Glide uses the application context, so the load is not tied to this activity; the
        // empty-list image serves as both placeholder and error image, and every cached variant is
        // stored on disk.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(houseInfo.getThumbUrl()))
                .placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivIcon);
        // Only caseType 1 (sale) and 2 (whole rent) set a label; any other value leaves the view's
        // existing text.
        if (!TextUtils.isEmpty(houseInfo.getCaseType())){
            if ("1".equals(houseInfo.getCaseType())){
                tvHouseType.setText("[出售]");
            }else if ("2".equals(houseInfo.getCaseType())){
                tvHouseType.setText("[整租]");
            }
        }


        if (!TextUtils.isEmpty(houseInfo.getInfoCreateTime())) tvHouseTime.setText(houseInfo.getInfoCreateTime());
        if (!TextUtils.isEmpty(houseInfo.getInfoCreateTime())) tvHouseTime.setText(houseInfo.getInfoCreateTime());
        if (!TextUtils.isEmpty(houseInfo.getInfoSubject())) tvHouseTitle.setText(houseInfo.getInfoSubject());
        if (!TextUtils.isEmpty(houseInfo.getHouseArea())) {
            String houseArea = houseInfo.getHouseArea();
            // The area is cut at the first dot with no rounding: 89.75 shows as 89, while 120
            // shows unchanged.
            if (houseArea.indexOf(".") > -1) {
                String area = houseArea.substring(0, houseArea.indexOf("."));
                tvHouseArea.setText(area);
            } else tvHouseArea.setText(houseArea);
            // Bold is faked on the view's paint and is only applied when an area was set.
            TextPaint paint = tvHouseArea.getPaint();
            paint.setFakeBoldText(true);
        }
        // Floor is shown as floor/total, for example 5 and 18 give 5/18, and only when both values
        // are present.
        if (!TextUtils.isEmpty(houseInfo.getHouseFloor()) && !TextUtils.isEmpty(houseInfo.getHouseFloors()))
            tvHouseFloor.setText(houseInfo.getHouseFloor() + "/" + houseInfo.getHouseFloors());
        if (!TextUtils.isEmpty(houseInfo.getHouseTotalPrice()))
        {
            // Parsing and rounding are done by NumberHelper; the pattern asks for at most one
            // decimal digit.
            String price = NumberHelper.formatNumber(houseInfo.getHouseTotalPrice(), "##0.#");
            tvHousePrice.setText(price);
        }
        if (!TextUtils.isEmpty(houseInfo.getPriceUnitCn())) tvHouseUnit.setText(houseInfo.getPriceUnitCn());
    }

    /**
     * Requires publishdoneRepository to be set and takes the user id from the stored user info.
     */
    public void getHouseFollowInfo(final String houseId, String caseType, String cityId){
        // bindToLifecycle ends the subscription with the activity's lifecycle, so the callbacks
        // stop touching views once the activity goes away.
        publishdoneRepository.getHouseFollowInfo(houseId,caseType,cityId, PersonalRepository.getInstance().getUserInfos().getUserId(),null)
                .compose(this.<HouseFollowModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseFollowModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The progress bar is dismissed in onNext, onError and onCompleted, so it
                        // is hidden whichever of them arrives.
                        dismissProgressBar();
                        // After a failure the line view is hidden, and the counters and list keep
                        // whatever they showed before.
                        line.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(HouseFollowModel houseFollowModel) {
                        super.onNext(houseFollowModel);
                        dismissProgressBar();
                        String pushCount = houseFollowModel.getPushCount();
                        String daikanSum = houseFollowModel.getDaikanSum();
                        // The counts are shown as the raw strings from the model, with no
                        // formatting.
                        tvPushNumber.setText(pushCount);
                        tvLookNumber.setText(daikanSum);

                        List<HouseFollowModel.TrackListBean> trackList = houseFollowModel.getTrackList();
                        // The adapter is attached to the list only after the track data has been
                        // handed to it.
                        myAdapter.addData(trackList);
                        list.setAdapter(myAdapter);
                    }
                });
    }

    private List<HouseFollowModel.TrackListBean.TrackInfosBean> trackInfos;

    @OnClick(R.id.tv_customer_service)
    public void onClick() {
        startchat("618239");
    }
}
