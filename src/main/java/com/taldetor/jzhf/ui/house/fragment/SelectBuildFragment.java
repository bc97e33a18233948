/*
 * Lets the user pick a building either from a three-column list returned by HouseRepository for
 * the current coordinates or from a search screen. onReleaseInfoLoaded drives it: status 10 shows
 * the fragment, keeps the ReleaseBean and runs the query, and any other status hides it. A
 * location listener started in onViewCreated updates the coordinates and reruns the query once, on
 * its first fix after a bean is held. A choice is written into the bean and into mTvBuildName,
 * whose tag keeps the selected build id so a rebuilt adapter can check it again.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.model.HousePriceForCityModel;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.ui.house.NativeSearchActivity;
import com.taldetor.jzhf.ui.house.ReleaseEntrustActivity;
import com.taldetor.jzhf.ui.house.adapter.BuildListSelectAdapter;
import com.taldetor.jzhf.util.LocationUtil;

public class SelectBuildFragment extends Fragment implements OnRealseLoadedListener {
    TextView mTvBuildName;
    RecyclerView mRecycleView;
    TextView mTvBuildTips;

    /**
     * Both stay 0.0 until the first fix, so a status 10 load that comes before it queries with
     * those values.
     */
    private double latitude;
    private double longitude;
    private boolean mLocated;

    private ReleaseBean mReleaseBean;
    private BuildListSelectAdapter buildListSelectAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_build, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        new LocationUtil().initLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocation(BDLocation location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Status 10 may have queried before this first fix, so query again.
                if (!mLocated && mReleaseBean != null && getView() != null) {
                    mLocated = true;
                    initView(getView());
                }
                // Set even when no bean or view existed yet, so a fix that comes before any status
                // 10 load never triggers a query later.
                mLocated = true;
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void initView (View rootView) {
        mTvBuildTips.setText("附近的小区：");
        HouseRepository.getInstance().getBaseInfo4Entrust(latitude,longitude).subscribe(new DefaultSubscriber<HousePriceForCityModel>(){
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(HousePriceForCityModel housePriceForCityModel) {
                super.onNext(housePriceForCityModel);
                // A null result leaves the previous list and adapter in place.
                if(housePriceForCityModel == null) {
                    return;
                }

                mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                buildListSelectAdapter = new BuildListSelectAdapter();
                mRecycleView.setAdapter(buildListSelectAdapter);
                // The new adapter is attached before setBuildName below, so its checked-item
                // update reaches this adapter.
                buildListSelectAdapter.setData(housePriceForCityModel.getBuildList());
                if(!TextUtils.isEmpty(mReleaseBean.getBuildName())
                        && !TextUtils.isEmpty(mReleaseBean.getBuildId())){
                    // parseInt needs the stored build id to be a decimal integer string, or it
                    // throws NumberFormatException inside onNext.
                    setBuildName(mReleaseBean.getBuildName(),
                            Integer.parseInt(mReleaseBean.getBuildId()));
                }
                // Re-checks the tagged id for a name set through setBuildName before this adapter
                // existed; the tag is -1 after an empty name.
                if(mTvBuildName.getTag() != null){
                    buildListSelectAdapter.setCheckedItem((int)mTvBuildName.getTag());
                }
                buildListSelectAdapter.getOnClickSubject().subscribe(bean -> {
                    mReleaseBean.setBuildName(bean.getBuildName());
                    mReleaseBean.setBuildId(String.valueOf(bean.getBuildId()));
                    // Picking from the list also overwrites the bean's region id and name with
                    // those of the clicked building.
                    mReleaseBean.setReg_id(bean.getBuildRegion());
                    mReleaseBean.setReg_name(bean.getRegName());
                    setBuildName(bean.getBuildName(), bean.getBuildId());
                });
            }
        });
    }

    /**
     * Request code SEARCH is started from the activity, so the result reaches the activity's
     * onActivityResult, not this fragment's.
     */
    public void onClick() {
        Intent intent = new Intent(getActivity(), NativeSearchActivity.class);
        // Dereferences the bean, so a status 10 load must have run first.
        intent.putExtra("caseType",mReleaseBean.getType());
        getActivity().startActivityForResult(intent,ReleaseEntrustActivity.SEARCH);
    }

    //设置小区名称
    public void setBuildName(String buildName, int buildId){
        // Example: ("", 12) shows the hint and tags -1, yet setHint keeps any text already shown
        // and the adapter is still told to check 12.
        if(!TextUtils.isEmpty(buildName)){
            mTvBuildName.setText(buildName);
            mTvBuildName.setTag(buildId);
        }else {
            mTvBuildName.setHint("请输入小区名称");
            mTvBuildName.setTag(-1);
        }
        if(buildListSelectAdapter != null) {
            buildListSelectAdapter.setCheckedItem(buildId);
        }
    }

    @Override
    public void onReleaseInfoLoaded(ReleaseBean mReleaseBean,int status) {
        if(status == 10) {
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            this.mReleaseBean = mReleaseBean;
            // getView() is null before onCreateView, and initView then writes the bound labels, so
            // this branch needs the view to exist.
            initView(getView());
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }
}
