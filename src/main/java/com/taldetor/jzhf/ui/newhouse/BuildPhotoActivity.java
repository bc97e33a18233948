/*
 * Shows a building's photo album in a pinned-section list. onCreate binds the views and requests
 * the album for the id in the launching intent. Each result goes through setData, which flattens
 * every photo into one list and builds two list entries per photo group. These entries go to
 * BuildPhotoAdapter together with the VR list and the building name. getBuildPhotoIntent builds
 * the intent that carries both extras.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.model.BuildPhotoItemModel;
import com.taldetor.jzhf.model.BuildPhotoModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.newhouse.adapter.BuildPhotoAdapter;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 楼盘相册Activity
 */
public class BuildPhotoActivity extends BaseActivity {
    //楼盘id
    public static final String BUILD_ID = "build_id";
    public static final String BUILD_NAME = "BUILD_NAME";
    PinnedSectionListView listBuildPhoto;
    private List<BuildPhotoItemModel> buildPhotoItemModels = new ArrayList<>();
    private ArrayList<BuildPhotoItemModel> buildPhotoItemModelsWithUrl = new ArrayList<>();
    /**
     * Flat list of every non-VR photo in group order, each tagged with its group's type text;
     * setData fills it before building any group entry, so every entry gets the final size.
     */
    private ArrayList<BuildPhotoItemModel.PhotoBean> totalList = new ArrayList<>();
    private BuildPhotoAdapter buildPhotoAdapter;
    private BuildPhotoModel mBuildPhotoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true, 0);
        setContentView(R.layout.activity_build_photo);
        changeStatusColor();
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. It also has to come before initData, whose result handler writes to
        // listBuildPhoto.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Both extras are read back here: BUILD_ID selects the album to request and BUILD_NAME is
     * handed to the adapter.
     */
    public static Intent getBuildPhotoIntent(Context mContext, String buildId, String buildName) {
        Intent intent = new Intent(mContext, BuildPhotoActivity.class);
        intent.putExtra(BUILD_ID, buildId);
        intent.putExtra(BUILD_NAME, buildName);
        return intent;
    }

    private void initData() {
        // The progress bar is dismissed on completion and on error alike, so a failed request does
        // not leave it showing.
        showProgressBar();
        NewHouseRepository.getInstance().
                getBuildPhotoList(getIntent().getStringExtra(BUILD_ID))
                .compose(this.<BuildPhotoModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<BuildPhotoModel>() {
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

                    @Override
                    public void onNext(BuildPhotoModel buildPhotoModel) {
                        super.onNext(buildPhotoModel);
                        // Kept in a field because setData also reads its VR list.
                        mBuildPhotoModel = buildPhotoModel;
                        setData(mBuildPhotoModel.getList());
                    }
                });
    }


    private void setData(List<BuildPhotoModel.BuildPhotoListBean> mPhotoDatas) {
        //将大图照片都放在一个list，方便全屏查看时使用
        for (BuildPhotoModel.BuildPhotoListBean mData : mPhotoDatas) {
            for (int i = 0; i < mData.getPhotoList().size(); i++) {
                BuildPhotoItemModel.PhotoBean mPhotoBean = new BuildPhotoItemModel.PhotoBean();
                mPhotoBean.setPhotoText(mData.getPhotoType());
                mPhotoBean.setPhotoUrl(mData.getPhotoList().get(i).getPhotoAddr());
                totalList.add(mPhotoBean);
            }
        }

        //如果VR列表存在据，进行vrimage的展示
        if (mBuildPhotoModel.getVrList() != null && !mBuildPhotoModel.getVrList().isEmpty()) {
            // VR panoramas are wrapped as photo-address beans built from their thumbnail URLs,
            // under a fixed type text. They are not added to totalList, and their type-1 entry
            // gets start index 0 and the VR count.
            List<BuildPhotoModel.BuildPhotoListBean.PhotoAddressListBean> mPhotoAddressList = new ArrayList<>();
            for (BuildPhotoModel.VrListBean vrList
                    : mBuildPhotoModel.getVrList()) {
                BuildPhotoModel.BuildPhotoListBean.PhotoAddressListBean photoAddressListBean =
                        new BuildPhotoModel.BuildPhotoListBean.PhotoAddressListBean(vrList.getPanoramaThumbUrl());
                mPhotoAddressList.add(photoAddressListBean);
            }
            BuildPhotoItemModel buildPhotoItemModel = new BuildPhotoItemModel(0, "全景图", mPhotoAddressList);
            BuildPhotoItemModel buildPhotoModelMul = new BuildPhotoItemModel(1, "全景图",
                    mPhotoAddressList, totalList, 0, mPhotoAddressList.size(), totalList.size());
            buildPhotoItemModels.add(buildPhotoItemModel);
            buildPhotoItemModels.add(buildPhotoModelMul);
            buildPhotoItemModelsWithUrl.add(buildPhotoModelMul);
        }
        // Start indexes are 1-based positions in totalList, which only holds while this loop
        // follows the same group order as the first one. For example, groups of 3 and 2 photos get
        // start indexes 1 and 4, and both entries carry a total of 5.
        int startIndex = 1;
        for (BuildPhotoModel.BuildPhotoListBean mData : mPhotoDatas) {
            BuildPhotoItemModel buildPhotoItemModel = new BuildPhotoItemModel(0, mData.getPhotoType(), mData.getPhotoList());
            // Each group adds two consecutive entries: one built with 0 from the type and photos,
            // and one built with 1 that also carries the shared totalList, the start index, the
            // group size and the total count.
            BuildPhotoItemModel buildPhotoModelMul = new BuildPhotoItemModel(1, mData.getPhotoType(), mData.getPhotoList(), totalList, startIndex, mData.getPhotoList().size(), totalList.size());
            buildPhotoItemModels.add(buildPhotoItemModel);
            buildPhotoItemModels.add(buildPhotoModelMul);
            buildPhotoItemModelsWithUrl.add(buildPhotoModelMul);
            startIndex += mData.getPhotoList().size();
        }
        buildPhotoAdapter = new BuildPhotoAdapter(this, buildPhotoItemModels,
                buildPhotoItemModelsWithUrl, mBuildPhotoModel.getVrList(), getIntent().getStringExtra(BUILD_NAME));
        listBuildPhoto.setAdapter(buildPhotoAdapter);
    }

    private void changeStatusColor() {
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.title_orange));
        }
    }
}
