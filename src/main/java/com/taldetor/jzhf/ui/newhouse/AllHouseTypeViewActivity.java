/*
 * Shows a house's floor-plan images in a swipeable full-screen pager, with a 1-based page counter,
 * a per-page description, and buttons to share, toggle a collection flag and open a loan
 * calculator page. newInstance packs the plan list, the detail model, the start index and the
 * description and price lists into Intent extras. onCreate binds the views, then initData reads
 * those extras, addListener builds the URL list and pager, and initView fills the counter and the
 * collection icon. Tapping a photo hides or shows the top and bottom bars, and a long press opens
 * a popup to save that image. A collection change updates the icon, the detail model and
 * AllHouseTypeActivity's collected state.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.AllHouseTypeModel;
import com.taldetor.jzhf.model.EntrustResultModel;
import com.taldetor.jzhf.model.NewHouseDetailModel;
import com.taldetor.jzhf.model.ShareItemBean;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.ui.widget.ShareDialog;
import com.taldetor.jzhf.util.ImageUtil;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class AllHouseTypeViewActivity extends BaseActivity {
    private static final String ALL_HOUSE_TYPE_LIST = "allHouseTypeList";
    private static final String INDEX = "index";
    private static final String DESC_LIST = "descList";
    private static final String PRICE_LIST = "priceList";
    public static final String NEW_HOUSE_DETAILMODEL = "newHouseDetailmodel";
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_index_photo)
    TextView tvIndexPhoto;
    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;
    @BindView(R.id.img_share)
    ImageButton imgShare;
    @BindView(R.id.tv_house_desc)
    TextView tvHouseDesc;
    @BindView(R.id.ckb_collection)
    TextView tvCollection;
    @BindView(R.id.tv_calculator)
    TextView tvCalculator;
    @BindView(R.id.rela_top_layout)
    RelativeLayout relaTopLayout;
    @BindView(R.id.rela_bottom_layout)
    LinearLayout relaBottomLayout;

    private List<AllHouseTypeModel.AllHouseTypeBean> allHouseTypeBeen;
    private List<String> photoUrl = new ArrayList<>();
    private NewHouseDetailModel newHouseDetailModel;
    private int index;
    private List descList;
    private List priceList;
    private boolean showAllView = true;
    private String url;
    private String imgUrl;
    private String context;
    private String title;
    private ShareDialog shareDialog;
    private CustomerPopupWindow customerPopupWindow;
    private String[] choosePhotoWayArr;

    /**
     * descList and priceList are cast to ArrayList<String>, so callers must pass ArrayList
     * instances. The plan list must be Serializable. index is the 0-based page to open first, so 2
     * opens the third plan.
     */
    public static Intent newInstance(Context context, List<AllHouseTypeModel.AllHouseTypeBean> allHouseTypeBeen,
                                     NewHouseDetailModel newHouseDetailModel, int index, List descList, List priceList) {
        Intent intent = new Intent(context, AllHouseTypeViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ALL_HOUSE_TYPE_LIST, (Serializable) allHouseTypeBeen);
        bundle.putSerializable(NEW_HOUSE_DETAILMODEL, newHouseDetailModel);
        bundle.putInt(INDEX, index);
        bundle.putStringArrayList(DESC_LIST, (ArrayList<String>) descList);
        bundle.putStringArrayList(PRICE_LIST, (ArrayList<String>) priceList);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_house_type_photo_view);
        changeStatusColor();
        // Binding must come before addListener and initView, because both use the bound views.
        ButterKnife.bind(this);
        initData();
        addListener();
        initView();
    }

    private void initData() {
        allHouseTypeBeen = (List<AllHouseTypeModel.AllHouseTypeBean>) getIntent().getSerializableExtra(ALL_HOUSE_TYPE_LIST);
        newHouseDetailModel = (NewHouseDetailModel) getIntent().getSerializableExtra(NEW_HOUSE_DETAILMODEL);
        // When no index extra is present, the pager starts at 0.
        index = getIntent().getIntExtra(INDEX, 0);
        descList = getIntent().getStringArrayListExtra(DESC_LIST);
        priceList = getIntent().getStringArrayListExtra(PRICE_LIST);
        choosePhotoWayArr = getResources().getStringArray(R.array.save_photo);
        // initShareContent calls methods on the detail model, so the Intent must carry one.
        initShareContent(newHouseDetailModel);
    }

    private void addListener() {
        // If the list is null or empty, photoUrl stays empty and the adapter reports 0 pages.
        if (allHouseTypeBeen != null && allHouseTypeBeen.size() > 0) {
            for (AllHouseTypeModel.AllHouseTypeBean houseInfo : allHouseTypeBeen) {
                // One URL per plan, in list order, so pager position n matches allHouseTypeBeen
                // and descList entry n.
                photoUrl.add(houseInfo.getLayoutPic1());
            }
        }
        mViewPager.setAdapter(new PhotoViewPagerAdapter(this, photoUrl));
        mViewPager.setCurrentItem(index);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the 0-based position into the shown 1-based counter: position 2 shows "3".
                tvIndexPhoto.setText("" + (position + 1));
                // When descList is shorter than the page number, the previous description stays on
                // screen.
                if (descList != null && descList.size() > position) {
                    tvHouseDesc.setText(String.valueOf(descList.get(position)));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * INVISIBLE rather than GONE keeps the bars' space reserved in the layout while they are
     * hidden.
     */
    private void setAllView(boolean showAllView) {
        if (showAllView) {
            relaTopLayout.setVisibility(View.VISIBLE);
            relaBottomLayout.setVisibility(View.VISIBLE);
        } else {
            relaTopLayout.setVisibility(View.INVISIBLE);
            relaBottomLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        tvIndexPhoto.setText("" + (index + 1));
        // Reads the size of allHouseTypeBeen directly, so this step expects a non-null list.
        tvPhotoCount.setText("" + allHouseTypeBeen.size());
        // Sets the description only when index is a valid position. For index 3, descList needs at
        // least 4 entries.
        if (descList != null && descList.size() > 0 && (descList.size() - 1) >= index) {
            tvHouseDesc.setText(String.valueOf(descList.get(index)));
        }
        // Takes the initial icon state from the detail model. addCollect later keeps the icon and
        // the model in step.
        isCollect(newHouseDetailModel.getIsCollected());
    }

    @OnClick(R.id.home)
    void back() {
        onBackPressed();
    }

    private void changeStatusColor() {
        // Window.setStatusBarColor exists only from API 21, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    @OnClick({R.id.ckb_collection, R.id.img_share, R.id.tv_calculator})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ckb_collection:
                // When needLogin reports true, the click ends before any request is made, so the
                // user id below is only read for a logged-in user.
                if (needLogin()) return;
                // The server reply decides the new state, as onNext applies model.getCollect().
                // The same call acts as both collect and un-collect.
                addCollect(newHouseDetailModel.getBuildId(), "6", newHouseDetailModel.getDataCityId(), PersonalRepository.getInstance().getUserInfos().getUserId(), "6");
                break;
            case R.id.img_share:
                share();
                break;
            case R.id.tv_calculator:
                if (newHouseDetailModel == null) return;
                if (!TextUtils.isEmpty(newHouseDetailModel.getCalculatorUrl())) {
                    Intent intent = new Intent(this, Web2Activity.class);
                    intent.putExtra("url", newHouseDetailModel.getCalculatorUrl());
                    intent.putExtra("title", "房贷计算器");
                    startActivity(intent);
                }
            default:
                break;
        }
    }

    /**
     * Shows a progress bar for the request. The subscription is composed with bindToLifecycle from
     * the base activity, and the bar is dismissed on both completion and error.
     */
    private void addCollect(String buildId, String channel, String dataCityId, String userId, String originType) {
        showProgressBar();
        PublishdoneRepository.getInstance()
                .collectOwnerHouse(dataCityId, userId, buildId, channel, originType, null)
                .compose(this.<EntrustResultModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustResultModel>() {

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
                    public void onNext(EntrustResultModel model) {
                        super.onNext(model);
                        // Applies the returned state in three places: the icon, the detail model,
                        // and AllHouseTypeActivity's static flag, so the list screen shows the
                        // same state.
                        if (model.getCollect()) {
                            isCollect(true);
                            newHouseDetailModel.setIsCollected(true);
                            AllHouseTypeActivity.setCollected(true);
                            PromptUtil.showToast("收藏成功");
                        } else {
                            isCollect(false);
                            newHouseDetailModel.setIsCollected(false);
                            AllHouseTypeActivity.setCollected(false);
                            PromptUtil.showToast("已取消");
                        }
                    }
                });
    }

    private void isCollect(boolean isCollect) {
        tvCollection.setBackgroundResource(isCollect ? R.drawable.ck_collection_checked : R.drawable.ck_collection_unchecked);
    }

    /**
     * The share URL gets a source parameter appended. A fixed fallback image is used when the
     * model has none. Empty descriptions or titles leave context and title null.
     */
    private void initShareContent(NewHouseDetailModel newHouseModel) {
        if (!TextUtils.isEmpty(newHouseModel.getShareUrl())) {
            url = newHouseModel.getShareUrl() + "&source=uuapp";
        }
        if (!TextUtils.isEmpty(newHouseModel.getShareImgUrl())) {
            imgUrl = newHouseModel.getShareImgUrl();
        } else {
            imgUrl = "http://share.example/PublicC//images/share/share-06.jpg";
        }
        if (!TextUtils.isEmpty(newHouseModel.getShareDesc())) {
            context = newHouseModel.getShareDesc();
        }
        if (!TextUtils.isEmpty(newHouseModel.getShareTitle())) {
            title = newHouseModel.getShareTitle();
        }
    }

    private void share() {
        // A new dialog is built on every tap. The content is set after show().
        shareDialog = new ShareDialog(this);
        shareDialog.show();
        shareDialog.initShareContext(new ShareItemBean(imgUrl, context, title, url));

    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity is destroyed avoids
        // leaking its window.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so the share SDK can finish any share or auth flow it
        // started through another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each page is a new PhotoView returned as the page key, which is why isViewFromObject
     * compares by identity and destroyItem removes the object directly.
     */
    private class PhotoViewPagerAdapter extends PagerAdapter {


        private Context mContext;
        private List<String> mPhotoList;

        public PhotoViewPagerAdapter(Context context, List<String> photoList) {


            this.mContext = context;
            this.mPhotoList = photoList;
        }

        @Override
        public int getCount() {
            return mPhotoList == null ? 0 : mPhotoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());


            // Loading with the application context ties the Glide request to the application
            // rather than this activity. The placeholder shows until the image arrives, and ALL
            // caches both source and transformed data on disk.
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(mPhotoList.get(position)))
                    .placeholder(R.drawable.default_house_details)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(photoView);
            // The listener returns false, so it does not report the fling as handled.
            photoView.setOnSingleFlingListener(new PhotoViewAttacher.OnSingleFlingListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return false;
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // showAllView is shared by all pages, so a tap on any photo flips the bars
                    // from their current state.
                    showAllView = !showAllView;
                    setAllView(showAllView);
                }

                @Override
                public void onOutsidePhotoTap() {

                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // position is captured per page, so a long press saves the URL of the page
                    // that was pressed. Returning false leaves the long click unconsumed.
                    saveImage(mPhotoList.get(position));
                    return false;
                }
            });

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }


    /**
     * Opens a bottom popup with the options from R.array.save_photo. Item 0 starts the save and
     * item 1 only closes the popup. The keyboard is hidden first.
     */
    private void saveImage(final String imgUrl) {
        KeyboardHelper.hideKeyboard(this);
        customerPopupWindow = new CustomerPopupWindow(this,
                getString(R.string.text_chose), choosePhotoWayArr, -1, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        // observeOn(mainThread) makes the Toast callbacks run on the UI thread.
                        // onNext ignores the Uri, so only completion or error reaches the user.
                        ImageUtil.saveTheImage(AllHouseTypeViewActivity.this, imgUrl).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<Uri>() {


                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                Toast.makeText(AllHouseTypeViewActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Uri uri) {
                                super.onNext(uri);

                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(AllHouseTypeViewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The popup closes right away, before the save finishes. The result
                        // arrives later as a Toast.
                        customerPopupWindow.dismiss();
                        break;
                    case 1:
                        customerPopupWindow.dismiss();
                        break;
                }
            }
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(
                (View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared click handler passed to the popup. It only reacts to the pop_cancel id and checks
     * that a popup exists before dismissing it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_cancel:
                    if (customerPopupWindow != null) {
                        customerPopupWindow.dismiss();
                    }
            }
        }

    };
}
