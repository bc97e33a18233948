/*
 * Shows a building's community section: title, optional indented subtitle, an optional clickable
 * picture, a multi-line info summary and a Baidu map centered on the building. The constructor
 * binds views and takes the map controller. paddingData then fills the views and calls configMap,
 * which hides the map when coordinates are missing. The holder also forwards create, resume, pause
 * and destroy lifecycle events to the map view, using the Bundle saved at construction. It
 * receives those events only after an owner registers it as an observer.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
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
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.model.HolidayBuildDetailModel;
import com.taldetor.jzhf.ui.house.HousesPOIActivity;
import com.taldetor.jzhf.ui.newhouse.PhotoListActivity;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

public class HolidayHouseCommunityViewHolder implements LifecycleObserver {

    TextView mTitle;
    TextView mSubtitle;
    View mLayoutPicDes;
    TextView mPicDes;
    ImageView mCommunityPic;
    TextView mCommunityInfo;
    TextureMapView mCommunityMap;

    private Context context;
    private BaiduMap mBaiduMap;
    private Bundle savedInstanceState;

    /**
     * Binding must come first, since mCommunityMap is set only by ButterKnife.bind and getMap is
     * read from it right after.
     */
    public HolidayHouseCommunityViewHolder(View itemView, Bundle savedInstanceState) {
        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
        this.savedInstanceState = savedInstanceState;
        mBaiduMap = mCommunityMap.getMap();
    }

    public void paddingData(final Context activity, final HolidayBuildDetailModel detailModel) {
        mTitle.setText(detailModel.getBuildTitle());
        if (TextUtils.isEmpty(detailModel.getBuildDesc())) {
            mSubtitle.setVisibility(View.GONE);
        } else {
            String des = "\t\t" + detailModel.getBuildDesc();
            mSubtitle.setText(des);
        }
        // With no picture, the whole picture block, caption included, is hidden and no click
        // handler is set.
        if (TextUtils.isEmpty(detailModel.getInnerPic())) {
            mLayoutPicDes.setVisibility(View.GONE);
        } else {
            Glide.with(MyApplication.getContext()).
                    load(new CustomImageSizeModelFutureStudio(detailModel.getInnerPic()))
                    .placeholder(R.drawable.default_house_details)
                    .error(R.drawable.default_house_details)
                    .into(mCommunityPic);
            mPicDes.setText(detailModel.getBuildPicFont());
            mCommunityPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The photo screen receives a one-item list holding the picture string and
                    // starts at index 0.
                    activity.startActivity(PhotoListActivity.callToList(activity, new ArrayList<String>() {{
                        add(detailModel.getInnerPic());
                    }}, 0));
                }
            });
        }
        mCommunityInfo.setText(getCommunityInfo(detailModel));
        configMap(activity, detailModel);
    }

    /**
     * The context parameter shadows the field, so inflation and the activity start here use the
     * caller's context, not the item view's.
     */
    private void configMap(final Context context, final HolidayBuildDetailModel detailModel) {
        // Both coordinates must be present; if either is null, the map is hidden and no location,
        // info window or click handler is set.
        if (detailModel.getLat() == null || detailModel.getLng() == null) {
            mCommunityMap.setVisibility(View.GONE);
            return;
        }
        mBaiduMap.setMyLocationEnabled(true);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.iocn_map);
        // The marker icon is scaled to 14 by 21 dp before it is given to the location layer.
        bitmap = ImageRepository.getInstance().zoomBitmap(bitmap, DensityUtil.dp2px(14), DensityUtil.dp2px(21));
        mBaiduMap.setMyLocationConfigeration(new
                MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, BitmapDescriptorFactory
                .fromBitmap(bitmap)));
        mCommunityMap.showZoomControls(false);
        LatLng ll = new LatLng(detailModel.getLat(), detailModel.getLng()); //详情页传过来的值
        // The building's coordinates are fed in as the location data, so the location layer marks
        // the building's point.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(45f)
                .direction(100)
                .latitude(ll.latitude)
                .longitude(ll.longitude)
                .build();
        mBaiduMap.setMyLocationData(locData);

        LinearLayout linear = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_poi_house_detail,
                null);
        TextView textView = (TextView) linear.findViewById(R.id.text_build_name);
        textView.setText(detailModel.getBuildName());
        InfoWindow infoWindow = new InfoWindow(linear, ll, 15);
        mBaiduMap.showInfoWindow(infoWindow);
        // The camera animates to the building at zoom 17. Zoom is then limited to levels 13
        // through 19, so 17 sits inside that range.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(17f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setMaxAndMinZoomLevel(19, 13);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Any tap on the map opens the POI screen for the building's coordinates, with the
                // public transit category ("公交") and false as its last argument.
                context.startActivity(HousesPOIActivity.getCall2PoiActivity(context,
                        detailModel.getLat(), detailModel.getLng(), "公交", false));
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
    }

    /**
     * Builds the info text line by line. The parking count always comes first, even when empty,
     * and each further field is appended on its own line only when non-empty. For example, parking
     * 300 and heating "集中供暖" with the rest empty gives "车位总数：300\n供暖方式：集中供暖".
     */
    private CharSequence getCommunityInfo(HolidayBuildDetailModel detailModel) {
        StringBuilder builder = new StringBuilder();
        builder.append("车位总数：").append(detailModel.getParkingPlace());
        if (!TextUtils.isEmpty(detailModel.getHotStyle())) {
            builder.append("\n供暖方式：").append(detailModel.getHotStyle());
        }
        if (!TextUtils.isEmpty(detailModel.getParkingRate())) {
            builder.append("\n车位配比：").append(detailModel.getParkingRate());
        }
        if (!TextUtils.isEmpty(detailModel.getPropertyFee())) {
            builder.append("\n物  业  费：").append(detailModel.getPropertyFee());
        }
        if (!TextUtils.isEmpty(detailModel.getInnerCase())) {
            builder.append("\n内部配套：").append(detailModel.getInnerCase());
        }
        return builder;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Creates the map view's state from the context and Bundle kept by the constructor.
        mCommunityMap.onCreate(context, savedInstanceState);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        mCommunityMap.onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        mCommunityMap.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mCommunityMap.onDestroy();
    }
}
