package com.taldetor.jzhf.ui.house;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.ExpertVillageModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.CoordTransUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import java.util.List;

/**
 * 房源 详情页
 */
public class HouseDetailsActivity extends BaseWithPayActivity implements RadioGroup.OnCheckedChangeListener, CustomScrollViewForActionBar.OnScrollAlpha,
        MyPagerAdapter.VRListener, TabLayout.OnTabSelectedListener {
    /**
     * Holds the converted building coordinates set in setMapBitmap. The value stays 0.0 when the
     * coordinates were empty, because that path returns early.
     */
    double buildLatitude;
    double buildLongitude;
    private String cityId;
    /**
     * Set to "0" or "1" by the expert call button before a call starts.
     */
    private String fromExpert;
    BaiduMap mBaiduMap;
    TextureMapView mBmapView;
    BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private HouseDetailsModel mHouseDetails;
    LinearLayout mLinearCommunityExpert;
    LinearLayout mLinearMatchingMap;
    LinearLayout mLlExpertOnePerson;
    LinearLayout mLlExpertThreePersons;
    LinearLayout mLlExpertTwoPersons;
    /**
     * A single instance is reused for every call started from this screen.
     */
    private CallUtils callUtils = new CallUtils();

    private void setMapBitmap(String longitude, String latitude) {
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            mLinearMatchingMap.setVisibility(View.GONE);
            // 没有坐标时无法定位，直接返回
            return;
        }
        mBaiduMap = mBmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The building is drawn through the my-location layer, using the scaled icon as the
        // marker. Later setMyLocationData calls move this marker.
        mCurrentMarker = BitmapDescriptorFactory.fromBitmap(zoomBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.iocn_map)));
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, false, mCurrentMarker, 0, 0));
        // All gestures are off, so the map cannot be panned or zoomed. A tap only opens the POI
        // screen.
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent call2PoiActivity;
                // Uses the building position when both parts are non-empty, and otherwise falls
                // back to the current located city. Either way the strings must parse as doubles.
                if (!TextUtils.isEmpty(mHouseDetails.getBuildPositiony()) && !TextUtils.isEmpty(mHouseDetails.getBuildPositionx())) {
                    call2PoiActivity = HousesPOIActivity.getCall2PoiActivity(HouseDetailsActivity.this,
                            Double.parseDouble(mHouseDetails.getBuildPositionx()),
                            Double.parseDouble(mHouseDetails.getBuildPositiony()),
                            "\u516c\u4ea4", true);
                } else {
                    CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
                    call2PoiActivity = HousesPOIActivity.getCall2PoiActivity(HouseDetailsActivity.this,
                            Double.parseDouble(currentLocate.getLat()), Double.parseDouble(currentLocate.getLng()),
                            "\u516c\u4ea4", true);
                }
                startActivity(call2PoiActivity);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        mBmapView.showZoomControls(false);
        mBmapView.showScaleControl(false);
        // Parses the raw strings and converts them with CoordTransUtil.map_tx2bd. Every later map
        // call uses the converted point, and buildLatitude and buildLongitude store it. A
        // non-numeric string throws NumberFormatException here, after the map has already been set
        // up.
        LatLng latLng = CoordTransUtil.map_tx2bd(Double.parseDouble(latitude), Double.parseDouble(longitude));
        buildLongitude = latLng.longitude;
        buildLatitude = latLng.latitude;
        // Accuracy and direction are fixed values. Only latitude and longitude come from the
        // building.
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(45.0F)
                .direction(100.0F)
                .latitude(latLng.latitude)
                .longitude(latLng.longitude)
                .build();
        mBaiduMap.setMyLocationData(locationData);
        LinearLayout poiLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_poi_house_detail, null);
        ((TextView) poiLayout.findViewById(R.id.text_build_name)).setText(mHouseDetails.getBuildName());
        // The info window is anchored at the same converted point as the marker and shows the
        // building name.
        InfoWindow infoWindow = new InfoWindow(poiLayout, latLng, 15);
        mBaiduMap.showInfoWindow(infoWindow);
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 17 lies inside the 13 to 18 range set below, so the animation target is not clamped
        // by those limits.
        builder.target(latLng).zoom(17.0F);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // The zoom range is applied after the animation is requested. It limits any later zoom
        // changes.
        mBaiduMap.setMaxAndMinZoomLevel(18.0F, 13.0F);
    }

    /**
     * 把图标缩放到 40x60 以内
     */
    private Bitmap zoomBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Uses the smaller of the two ratios so the aspect ratio is kept and both limits hold. For
        // example, 80x90 gives min(0.5, 0.667) = 0.5, so the result is 40x45. Smaller icons are
        // scaled up: 20x20 gives a scale of 2.0, so the result is 40x40.
        float scale = Math.min((float) 40 / width, (float) 60 / height);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Filtering is on (true) so the scaled marker is smoothed.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.i("checkedId", "" + checkedId);
        // The first type is the default, and any checked id not listed below keeps it.
        String poiType = "\u516c\u4ea4";
        switch (checkedId) {
            case R.id.btn_poi_bank:
                poiType = "\u94f6\u884c";
                break;
            case R.id.btn_poi_fitness:
                poiType = "\u8fd0\u52a8\u5065\u8eab";
                break;
            case R.id.btn_poi_hospital:
                poiType = "\u533b\u9662";
                break;
            case R.id.btn_poi_recreation:
                poiType = "\u4f11\u95f2\u5a31\u4e50";
                break;
            case R.id.btn_poi_repast:
                poiType = "\u9910\u996e";
                break;
            case R.id.btn_poi_school:
                poiType = "\u5b66\u6821";
                break;
            case R.id.btn_poi_shopping:
                poiType = "\u8d2d\u7269";
                break;
            case R.id.btn_poi_subway:
                poiType = "\u5730\u94c1";
                break;
            default:
                break;
        }
        Intent call2PoiActivity;
        // Same coordinate choice as the map tap: the building position if both parts are present,
        // otherwise the current located city.
        if (!TextUtils.isEmpty(mHouseDetails.getBuildPositiony()) && !TextUtils.isEmpty(mHouseDetails.getBuildPositionx())) {
            call2PoiActivity = HousesPOIActivity.getCall2PoiActivity(this,
                    Double.parseDouble(mHouseDetails.getBuildPositionx()),
                    Double.parseDouble(mHouseDetails.getBuildPositiony()), poiType, true);
        } else {
            CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
            call2PoiActivity = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(currentLocate.getLat()),
                    Double.parseDouble(currentLocate.getLng()), poiType, true);
        }
        ((RadioButton) group.findViewById(checkedId)).setChecked(false);
        startActivity(call2PoiActivity);
        // Called with the same type that was passed to the POI screen.
        ambitusMating(poiType);
    }

    private void setCommunityAgentThreeTypeInfo() {
        String buildId = mHouseDetails.getBuildId();
        // The request is tied to the activity lifecycle through bindToLifecycle, so the view
        // updates in onNext are meant to run only while the activity is alive.
        HouseListRepository.getInstance().getExpertVillageList(cityId, buildId)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ExpertVillageModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        Log.e("===z", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged, and the expert section keeps whatever state it
                        // had.
                        super.onError(e);
                        Log.e("===z", "onError = " + e.toString());
                    }

                    @Override
                    public void onNext(ExpertVillageModel expertVillageModel) {
                        super.onNext(expertVillageModel);
                        // Null and empty lists both hide the whole expert section. Sizes 1 and 2
                        // get their own layouts, and any larger size takes the three-person
                        // layout, which shows only the first three entries.
                        List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOList = expertVillageModel.getBuildBiddInfoVOList();
                        if (buildBiddInfoVOList == null || buildBiddInfoVOList.size() == 0) {
                            mLinearCommunityExpert.setVisibility(View.GONE);
                        } else {
                            int size = buildBiddInfoVOList.size();
                            if (size == 1) {
                                mLlExpertOnePerson.setVisibility(View.VISIBLE);
                                mLlExpertTwoPersons.setVisibility(View.GONE);
                                mLlExpertThreePersons.setVisibility(View.GONE);
                                ImageView imgHead = (ImageView) mLlExpertOnePerson.findViewById(R.id.img_head);
                                TextView tvCommunityExpertName = (TextView) mLlExpertOnePerson.findViewById(R.id.tv_community_expert_name);
                                TextView tvEntrustAgent = (TextView) mLlExpertOnePerson.findViewById(R.id.tv_entrust_agent);
                                TextView tvCall = (TextView) mLlExpertOnePerson.findViewById(R.id.tv_call);
                                ImageView imgIntegrity = (ImageView) mLlExpertOnePerson.findViewById(R.id.img_integrity);
                                ImageView imageMonthPay = (ImageView) mLlExpertOnePerson.findViewById(R.id.image_month_pay);
                                final ExpertVillageModel.BuildBiddInfoVOListBean buildBiddInfoVOListBean = buildBiddInfoVOList.get(0);
                                // A null first entry leaves the one-person layout visible but with
                                // no data and no click handlers.
                                if (buildBiddInfoVOListBean != null) {
                                    String buildOwnerName = buildBiddInfoVOListBean.getBuildOwnerName();
                                    String buildOwnerPicUrl = buildBiddInfoVOListBean.getBuildOwnerPicUrl();
                                    String buildIntegrity = buildBiddInfoVOListBean.getBuildIntegrity();
                                    String isOpenRent = buildBiddInfoVOListBean.getIsOpenRent();
                                    // Each null field leaves its view as it was rather than
                                    // clearing it.
                                    if (buildOwnerName != null) {
                                        tvCommunityExpertName.setText(buildOwnerName);
                                    }
                                    if (buildOwnerPicUrl != null) {
                                        Glide.with(MyApplication.getContext()).
                                                load(new CustomImageSizeModelFutureStudio(buildOwnerPicUrl)).
                                                placeholder(R.drawable.default_agent_head).
                                                transform(new GlideCircleTransform(MyApplication.getContext())).
                                                into(imgHead);
                                    }
                                    // "1" shows the monthly-pay icon and any other value hides it.
                                    // A null value leaves the icon's visibility unchanged. The
                                    // integrity icon below follows the same rule.
                                    if (isOpenRent != null) {
                                        if (isOpenRent.equals("1")) {
                                            imageMonthPay.setVisibility(View.VISIBLE);
                                        } else {
                                            imageMonthPay.setVisibility(View.GONE);
                                        }
                                    }
                                    if (buildIntegrity != null) {
                                        if (buildIntegrity.equals("1")) {
                                            imgIntegrity.setVisibility(View.VISIBLE);
                                        } else {
                                            imgIntegrity.setVisibility(View.GONE);
                                        }
                                    }
                                    // Opens the agent page for the first entry's build owner
                                    // archive id.
                                    mLlExpertOnePerson.setOnClickListener(v -> {
                                        startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOListBean.getBuildOwnerArchiveId()));
                                    });
                                    tvCall.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //判断是否已经登陆
                                            if (needLogin()) {
                                                return;
                                            }

                                            // fromExpert is "0" when the house's archive id equals
                                            // its build owner archive id, and "1" otherwise. It is
                                            // set before the chat and call start.
                                            if (mHouseDetails.getArchiveId().equals(mHouseDetails.getBuildOwnerArchiveId())) {
                                                //自己房源自己打电话
                                                fromExpert = "0";
                                            } else {
                                                fromExpert = "1";
                                            }
                                            //调用im
                                            imChat(mHouseDetails.getBuildOwnerArchiveId());
                                            //打电话
                                            if (mHouseDetails != null) {
                                                // isDefault only chooses the case type sent below:
                                                // "2" for case types 2 or 3, otherwise the house's
                                                // own case type.
                                                int isDefault = 0;
                                                // caseType 为 2 或 3 时按 2 传
                                                if ("2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType())) {
                                                    isDefault = 1;
                                                }

                                                callUtils.callIMPhone(HouseDetailsActivity.this,
                                                        mHouseDetails.getBuildOwnerArchiveId(),
                                                        mHouseDetails.getCityId(),
                                                        "2",
                                                        mHouseDetails.getVipCaseId(),
                                                        isDefault == 0 ? mHouseDetails.getCaseType() : "2",
                                                        mHouseDetails.getResource()
                                                );
                                            }
                                        }
                                    });
                                    tvEntrustAgent.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showReleaseDialog();
                                        }
                                    });
                                }
                            } else if (size == 2) {
                                mLlExpertOnePerson.setVisibility(View.GONE);
                                mLlExpertTwoPersons.setVisibility(View.VISIBLE);
                                mLlExpertThreePersons.setVisibility(View.GONE);

                                ImageView imgHeadOne = (ImageView) mLlExpertTwoPersons.findViewById(R.id.img_head_one);
                                TextView tvNameOne = (TextView) mLlExpertTwoPersons.findViewById(R.id.tv_name_one);
                                RatingBar rbvStarOne = (RatingBar) mLlExpertTwoPersons.findViewById(R.id.rbv_star_one);
                                TextView tvSaleOne = (TextView) mLlExpertTwoPersons.findViewById(R.id.tv_sale_one);
                                TextView tvRentOne = (TextView) mLlExpertTwoPersons.findViewById(R.id.tv_rent_one);
                                ImageView imgHeadTwo = (ImageView) mLlExpertTwoPersons.findViewById(R.id.img_head_two);
                                TextView tvNameTwo = (TextView) mLlExpertTwoPersons.findViewById(R.id.tv_name_two);
                                RatingBar rbvStarTwo = (RatingBar) mLlExpertTwoPersons.findViewById(R.id.rbv_star_two);
                                TextView tvSaleTwo = (TextView) mLlExpertTwoPersons.findViewById(R.id.tv_sale_two);
                                TextView tvRentTwo = (TextView) mLlExpertTwoPersons.findViewById(R.id.tv_rent_two);
                                RelativeLayout rlItemExpOne = (RelativeLayout) mLlExpertTwoPersons.findViewById(R.id.rl_item_exp_one);
                                RelativeLayout rlItemExpTwo = (RelativeLayout) mLlExpertTwoPersons.findViewById(R.id.rl_item_exp_two);

                                // Entries 0 and 1 are read here. Since size is exactly 2 in this
                                // branch, both indexes exist.
                                setExpInfo(buildBiddInfoVOList.get(0), imgHeadOne, tvNameOne, rbvStarOne, tvSaleOne, tvRentOne);
                                setExpInfo(buildBiddInfoVOList.get(1), imgHeadTwo, tvNameTwo, rbvStarTwo, tvSaleTwo, tvRentTwo);
                                rlItemExpOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The list is read again when the tap happens, using the
                                        // same list this callback captured.
                                        startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOList.get(0).getBuildOwnerArchiveId()));
                                    }
                                });

                                rlItemExpTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOList.get(1).getBuildOwnerArchiveId()));
                                    }
                                });
                            } else {
                                mLlExpertOnePerson.setVisibility(View.GONE);
                                mLlExpertTwoPersons.setVisibility(View.GONE);
                                mLlExpertThreePersons.setVisibility(View.VISIBLE);

                                ImageView imgHeadOne = (ImageView) mLlExpertThreePersons.findViewById(R.id.img_head_one);
                                TextView tvNameOne = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_name_one);
                                RatingBar rbvStarOne = (RatingBar) mLlExpertThreePersons.findViewById(R.id.rbv_star_one);
                                TextView tvSaleOne = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_sale_one);
                                TextView tvRentOne = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_rent_one);
                                ImageView imgHeadTwo = (ImageView) mLlExpertThreePersons.findViewById(R.id.img_head_two);
                                TextView tvNameTwo = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_name_two);
                                RatingBar rbvStarTwo = (RatingBar) mLlExpertThreePersons.findViewById(R.id.rbv_star_two);
                                TextView tvSaleTwo = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_sale_two);
                                TextView tvRentTwo = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_rent_two);
                                ImageView imgHeadThree = (ImageView) mLlExpertThreePersons.findViewById(R.id.img_head_three);
                                TextView tvNameThree = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_name_three);
                                RatingBar rbvStarThree = (RatingBar) mLlExpertThreePersons.findViewById(R.id.rbv_star_three);
                                TextView tvSaleThree = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_sale_three);
                                TextView tvRentThree = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_rent_three);
                                RelativeLayout rlItemExpOne = (RelativeLayout) mLlExpertThreePersons.findViewById(R.id.rl_item_exp_one);
                                RelativeLayout rlItemExpTwo = (RelativeLayout) mLlExpertThreePersons.findViewById(R.id.rl_item_exp_two);
                                RelativeLayout rlItemExpThree = (RelativeLayout) mLlExpertThreePersons.findViewById(R.id.rl_item_exp_three);

                                // Only indexes 0 to 2 are read. Entries past the third are
                                // ignored.
                                setExpInfo(buildBiddInfoVOList.get(0), imgHeadOne, tvNameOne, rbvStarOne, tvSaleOne, tvRentOne);
                                setExpInfo(buildBiddInfoVOList.get(1), imgHeadTwo, tvNameTwo, rbvStarTwo, tvSaleTwo, tvRentTwo);
                                setExpInfo(buildBiddInfoVOList.get(2), imgHeadThree, tvNameThree, rbvStarThree, tvSaleThree, tvRentThree);
                                rlItemExpOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOList.get(0).getBuildOwnerArchiveId()));
                                    }
                                });

                                rlItemExpTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOList.get(1).getBuildOwnerArchiveId()));
                                    }
                                });

                                rlItemExpThree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOList.get(2).getBuildOwnerArchiveId()));
                                    }
                                });
                            }
                        }
                    }
                });
    }
}
