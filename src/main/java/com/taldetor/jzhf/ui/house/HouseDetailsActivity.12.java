package com.taldetor.jzhf.ui.house;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.baidu.mapapi.map.TextureMapView;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.ijkplayer.media.ExtendIjkVideoView;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.PhotoIdArrayModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UploadFileModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.ChartView;
import com.taldetor.jzhf.ui.entrust.viewholder.EntrustItemMoreBean;
import com.taldetor.jzhf.ui.entrust.widget.EntrustHZMorePopupWindow;
import com.taldetor.jzhf.ui.house.adapter.CommunityHouseAdapter;
import com.taldetor.jzhf.ui.house.adapter.HouseListSimpleAdapter;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.house.adapter.NearbyHouseAdapter;
import com.taldetor.jzhf.ui.house.adapter.VideoItem;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.ui.widget.HouseDetailLoadErrorPopupWindow;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.ParallelViewHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.RxTimerUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.calvinex.packer_lib.ui.PackerActivity;

/**
 * 房源详情页
 */
public class HouseDetailsActivity extends BaseWithPayActivity implements
        RadioGroup.OnCheckedChangeListener, CustomScrollViewForActionBar.OnScrollAlpha,
        MyPagerAdapter.VRListener, TabLayout.OnTabSelectedListener {
    /**
     * Static, so the list is shared by every instance of this screen. checkWifiStateNotice reads
     * this field, while initViewPager uses its own parameter of the same name.
     */
    public static ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
    private String caseId;
    private String dataCityId;
    private String caseType;
    private String filePath;

    private HouseDetailLoadErrorPopupWindow houseDetailLoadErrorPopupWindow;
    private HouseDetailsModel mHouseDetails;
    private ParallelViewHelper parallelViewHelper;
    private EntrustHZMorePopupWindow popupWindow;
    private List<EntrustItemMoreBean> listBean = new ArrayList<>();
    /**
     * 封装的video播放组件实例
     */
    ExtendIjkVideoView mViewExtendVideo;
    ImageButton mBtnBack;
    ImageButton mBtnMore;
    TextView mImgPagerIndicator;
    ImageView mImgVideoTag;
    TextureMapView mBmapView;
    ChartView mChartView;
    ImageView mImgVrAnim;
    ImageView mImgVrOnlineLook;
    private AnimationDrawable animLoading;
    ViewPager mAdvPager;
    ImageView mPagerEmpty;
    ImageView mPagerEmptyEditable;
    public List<String> typeSet = new ArrayList<String>();
    private List<String> imagesUrls = new ArrayList<String>();
    private int isFrom;
    private MyPagerAdapter adapter;
    View contentView;
    private HouseListSimpleAdapter houseListAdapter;
    private NearbyHouseAdapter mNearbyHouseAdapter;
    private CommunityHouseAdapter communityHouseAdapter;
    private BroadcastReceiver mBroadcastReceiver;
    private String reSource;

    /**
     * 设置VR、看房、视频tag等信息
     */
    private void setVRAndVideoTagInfo() {
        String hasPanorama = mHouseDetails.getHasPanorama();
        // hasPanorama must be empty or a decimal integer string, because parseInt throws on
        // anything else. Only values above zero count as having a panorama.
        if (!TextUtils.isEmpty(hasPanorama) && Integer.parseInt(hasPanorama) > 0) {
            mImgVrAnim.setVisibility(View.VISIBLE);
            mImgVrOnlineLook.setVisibility(View.VISIBLE);
            mImgVrAnim.setBackgroundResource(mHouseDetails.hadDecorationVR() ? R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);
            // The cast requires both panorama drawables to be AnimationDrawable backgrounds. The
            // reference is kept so page changes and onDestroy can stop or restart it.
            animLoading = (AnimationDrawable) mImgVrAnim.getBackground();
            animLoading.start();
            // When a panorama exists, the video tag on the player is hidden.
            mViewExtendVideo.setImgVideoVisitible(false);

        }
    }

    private void initViewPager(final List<VideoItem> videos, final List<String> images) {
        String hasPanorama = mHouseDetails.getHasPanorama();
        // Same panorama test as in setVRAndVideoTagInfo. The adapter gets the result so it can lay
        // out the panorama page.
        boolean hasPano = !TextUtils.isEmpty(hasPanorama) && Integer.parseInt(hasPanorama) > 0;
        adapter = new MyPagerAdapter(this, images, videos, getIsIncreaseBrightness(reSource), hasPano, this);
        adapter.setOnPlayerControlListener(scaleListener);
        adapter.setOnImageItemClick(imageItemClickListener);
        // Playback starts here only on Wi-Fi. Otherwise checkWifiStateNotice shows a dialog,
        // returns false, and its confirm button starts playback instead.
        mImgVideoTag.setOnClickListener(v -> {
            if (!checkWifiStateNotice()) {
                return;
            }
            mViewExtendVideo.setVisibility(View.VISIBLE);
            //需要在ui线程中才能拿到宽度
            mViewExtendVideo.post(() -> {
                int mVideoWidth = mViewExtendVideo.getWidth();
                // The player keeps a 4:3 frame sized from its measured width, e.g. 1080 px wide
                // gives 810 px high.
                int mVideoHeight = mVideoWidth * 3 / 4;
                mViewExtendVideo.setSize(mVideoWidth, mVideoHeight);
                if (videos != null && videos.size() > 0) {
                    mViewExtendVideo.setVideo(Uri.parse(videos.get(0).path));
                }
            });
            mViewExtendVideo.start();
        });
        mAdvPager.setVisibility(View.VISIBLE);
        mAdvPager.setAdapter(adapter);
        mAdvPager.setCurrentItem(0);
        // Keeps three pages on each side of the current one alive, so nearby video and image pages
        // are not rebuilt on every swipe.
        mAdvPager.setOffscreenPageLimit(3);
        mAdvPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // typeSet holds one label per page. Pages past its end are labelled "图片".
                if (position <= typeSet.size() - 1)
                    changePhotoTypeNmae(typeSet.get(position));
                else
                    changePhotoTypeNmae("图片");
                // The photo total leaves out the panorama thumbnail when one is present, so the
                // counter shows photos only.
                int allsize = images == null ? 0 : images.size();
                if (!TextUtils.isEmpty(mHouseDetails.getPanoramaThumbUrl())) {
                    allsize = allsize - 1;
                }
                if (position <= typeSet.size() - 1) {
                    //图片的索引
                    if (!"图片".equals(typeSet.get(position))) {
                        mImgPagerIndicator.setVisibility(View.GONE);
                    } else
                        setPageIndicator(position - (TextUtils.isEmpty(mHouseDetails.getPanoramaThumbUrl()) ? 0 : 1) - videos.size() + 1, allsize);
                } else {
                    //VR全景图占用了一位额外的图片索引，所以这里要-1
                    setPageIndicator(position - (TextUtils.isEmpty(mHouseDetails.getPanoramaThumbUrl()) ? 0 : 1) - videos.size() + 1, allsize);
                }

                // The VR badge and its animation appear only on the first page, and only when a
                // panorama exists. On every other page they are hidden and the animation stopped.
                if (0 == position && null != mHouseDetails && !TextUtils.isEmpty(mHouseDetails.getHasPanorama())
                        && Integer.parseInt(mHouseDetails.getHasPanorama()) > 0) {
                    mImgVrAnim.setVisibility(View.VISIBLE);
                    mImgVrOnlineLook.setVisibility(View.VISIBLE);
                    if (animLoading != null)
                        animLoading.start();
                } else {
                    mImgVrAnim.setVisibility(View.GONE);
                    mImgVrOnlineLook.setVisibility(View.GONE);
                    if (animLoading != null)
                        animLoading.stop();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private boolean getIsIncreaseBrightness(String resource) {
        // Brightness is raised only when the source is "2" to "5" and the current city's setting
        // is "1".
        return ("2".equals(resource) || "3".equals(resource) || "5".equals(resource) || "4".equals(resource)) && "1".equals(CommonRepository.getInstance().getCurrentLocate().getAddBrightness());
    }

    private void setPageIndicator(int position, int allSize) {
        // When the total is zero, the counter is hidden and an empty placeholder is shown. The
        // editable placeholder is used only when isFrom is 2.
        mImgPagerIndicator.setVisibility(allSize > 0 ? View.VISIBLE : View.GONE);
        if (allSize > 0) {
            mImgPagerIndicator.setText(position + "/" + allSize);
            mPagerEmpty.setVisibility(View.GONE);
            mPagerEmptyEditable.setVisibility(View.GONE);
        } else {
            if (isFrom == 2) {
                mPagerEmpty.setVisibility(View.GONE);
                mPagerEmptyEditable.setVisibility(View.VISIBLE);
            } else {
                mPagerEmpty.setVisibility(View.VISIBLE);
                mPagerEmptyEditable.setVisibility(View.GONE);
            }
        }
    }

    private boolean checkWifiStateNotice() {
        if (!ScreenHelper.isWifi(this)) {
            final CenterTipsDialog dialog1 = new CenterTipsDialog(this);
            dialog1.show();
            dialog1.setDialogTitle("网络提示");
            dialog1.setPositive("继续播放");
            dialog1.setNegative("取消");
            // The video source is set before the user answers, so the player already holds the
            // first video when the user confirms.
            if (videos != null && videos.size() > 0) {
                mViewExtendVideo.setVideo(Uri.parse(videos.get(0).path));
            }
            dialog1.setContents("您正在使用非WIFI网络，是否继续播放？", true);
            dialog1.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    dialog1.dismiss();
                }

                @Override
                public void onSelectedOk() {
                    dialog1.dismiss();
                    mViewExtendVideo.setVisibility(View.VISIBLE);
                    mViewExtendVideo.post(new Runnable() {
                        @Override
                        public void run() {
                            int mVideoWidth = mViewExtendVideo.getWidth();
                            int mVideoHeight = mVideoWidth * 3 / 4;
                            mViewExtendVideo.setSize(mVideoWidth, mVideoHeight);
                            if (videos != null && videos.size() > 0) {
                                mViewExtendVideo.setVideo(Uri.parse(videos.get(0).path));
                            }
                        }
                    });
                    mViewExtendVideo.start();
                }
            });
            // false tells the caller not to start playback. Starting is left to onSelectedOk.
            return false;
        }
        return true;

    }

    private void showHouseDetailLoadErrorPopupWindow() {
        // Created once and reused. Its button reloads the house details.
        if (houseDetailLoadErrorPopupWindow == null)
            houseDetailLoadErrorPopupWindow = new HouseDetailLoadErrorPopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getHouseDetail();
                }
            });
        houseDetailLoadErrorPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    private void dismissHouseDetailLoadErrorPopupWindow() {
        if (houseDetailLoadErrorPopupWindow != null && houseDetailLoadErrorPopupWindow.isShowing()) {
            houseDetailLoadErrorPopupWindow.dismiss();
        }
    }

    private CustomerPopupWindow customerPopupWindow;
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id_2.pop_cancel://取消
                    customerPopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };



    private void addHouseImg() {
        String[] choosePhotoWay = getResources().getStringArray(R.array.choosePhotoWay);
        // Item 0 picks from the album and item 1 uses the camera, each behind its own permission
        // request. The popup is dismissed right after the request is issued, whatever the outcome.
        customerPopupWindow = new CustomerPopupWindow(this, getString(R.string.choosePicture), choosePhotoWay, -1
                , onClickListener, (parent, view, position, id) -> {
                //处理弹窗项的点击事件
                switch (position) {
                    case 0:
                        //从系统相册选择
                        MyPermissionManager.getInstance().requestAlbumPermissions(HouseDetailsActivity.this, getString(R.string.picture), aBoolean -> {
                            if (aBoolean) {
                                selectPhoto();
                            } else {
                                PromptUtil.showToast("请到设置打开存储权限");
                            }
                        });
                        break;
                    case 1:
                        //从系统相机选择
                        MyPermissionManager.getInstance().requestCameraPermissions(HouseDetailsActivity.this, getString(R.string.picture), aBoolean -> {
                            if (aBoolean) {
                                gotoCamera();
                            } else {
                                PromptUtil.showToast("请到设置打开相机权限");
                            }
                        });

                        break;
                    default:
                        break;
                }
                customerPopupWindow.dismiss();
        }).showCancel(false);

        //隐藏软件盘
        KeyboardHelper.hideKeyboard(this);
        customerPopupWindow.showAtLocation(mBtnBack, Gravity.BOTTOM, 0, 0);//显示在底部
    }

    private void gotoCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoPath = ImageRepository.getInstance().getCameraPictureUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoPath);
        // 记录拍照文件的路径
        filePath = ImageRepository.getInstance().uriToPath(photoPath);
        startActivityForResult(intent, 2);
    }


    // 打开本地相册
    private void selectPhoto() {
        Intent intent = new Intent(HouseDetailsActivity.this, PackerActivity.class);
        // Opens the picker with at most 9 images and its camera entry hidden. The results come
        // back under "result_images" with request code 1.
        intent.putExtra("extra_max_size", 9);
        intent.putExtra("extra_is_show_camera", false);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded first, so their callbacks run for every request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            List<Uri> uris;
            // Request code 1 is the album, 2 is the camera, and 100 reloads the details. Only
            // RESULT_OK is handled.
            switch (requestCode) {
                case 1:
                    // Cleared first, so only the current batch is uploaded.
                    imagesUrls.clear();
                    uris = data.getParcelableArrayListExtra("result_images");
                    for (Uri uri : uris) {
                        // Each picked image is compressed, and the compressed file's path is what
                        // gets uploaded.
                        String result = ImageRepository.getInstance().compress(uri.getPath()).getPath();
                        imagesUrls.add(result);
                    }
                    updatePicInfo();
                    break;
                case 2:
                    imagesUrls.clear();
                    //没有拍照文件路径时不处理
                    if (TextUtils.isEmpty(filePath)) {
                        break;
                    }
                    filePath = ImageRepository.getInstance().compress(filePath).getPath();
                    imagesUrls.add(filePath);
                    updatePicInfo();
                    break;
                case 100:
                    getHouseDetail();
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * 选择的照片，封装成list传给后台
     */
    private void updatePicInfo() {
        // An empty selection shows no progress bar and starts no upload.
        if (imagesUrls.size() == 0) {
            return;
        }
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imagesUrls.size(); i++) {
            files.add(new File(imagesUrls.get(i)));
        }
        showProgressBar("请稍候", false);
        uploadPictrue(files);
    }


    /**
     * Counters for one batch, updated from each upload callback. checkUploadFinish resets them
     * once the batch completes.
     */
    private volatile int errorUploadImageNum = 0;
    private volatile int successUploadImageNum = 0;

    private void uploadPictrue(final List<File> files) {
        if (files == null || files.isEmpty()) {
            return;
        }
        // Keyed by each file's index in the original list, so paths can be put back in the picked
        // order no matter which upload finishes first. A failed file leaves no key.
        final Map<Integer, String> pathMap = new HashMap<>();
        final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
        for (final File file : files) {
            CommonRepository.getInstance().uploadFile(file).compose(this.<UploadFileModel>bindToLifecycle()).subscribe(new DefaultSubscriber<UploadFileModel>() {
                @Override
                public void onError(Throwable e) {
                    errorUploadImageNum++;
                    checkUploadFinish(files, pathMap, paths);
                }

                @Override
                public void onNext(UploadFileModel uploadFileModel) {
                    super.onNext(uploadFileModel);
                    // indexOf matches by File.equals, so two identical paths share the first index
                    // and end up as one entry. Both still add to the counters.
                    int index = files.indexOf(file);
                    pathMap.put(index, uploadFileModel.getPath());
                    successUploadImageNum++;
                    checkUploadFinish(files, pathMap, paths);
                }
            });
        }
    }

    private void checkUploadFinish(final List<File> files, final Map<Integer, String> pathMap, final List<String> paths) {
        // Runs once, when every file has reported success or failure. For example, with 3 files
        // where the second fails, keys 0 and 2 give two paths in their picked order.
        if (errorUploadImageNum + successUploadImageNum == files.size()) {
            dismissProgressBar();
            //上传全路径list按照原list排序
            Object[] keys = pathMap.keySet().toArray();
            Arrays.sort(keys);
            for (Object key : keys) {
                paths.add(pathMap.get(key));
            }
            // Reset before the server call, so the next batch starts counting from zero.
            errorUploadImageNum = 0;
            successUploadImageNum = 0;
            // The upload paths go to the server as one comma-joined string.
            PublishdoneRepository.getInstance().uploadPictrueWithIds(TextUtils.join(",", paths),
                    caseId, caseType, getLocateCityID(), dataCityId).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<PhotoIdArrayModel>>() {
                @Override
                public void onNext(ResultDataWithInfoModel<PhotoIdArrayModel> photoIdArrayModel) {
                    final PhotoIdArrayModel model = photoIdArrayModel.getData();
                    if (model != null && model.getPhotoIds() != null && model.getPhotoIds().length > 0) {
                        // The first returned photo id is made the top photo. The details are then
                        // reloaded to show the new photos.
                        updatePhotoTop(model.getPhotoIds()[0]);
                    }
                    getHouseDetail();
                }

                @Override
                public void onCompleted() {
                    dismissProgressBar();
                }

                @Override
                public void onError(Throwable e) {
                }
            });

        }
    }

    private void updatePhotoTop(final String photoId) {
        PublishdoneRepository.getInstance().updatePhotoTop(photoId, dataCityId).compose(this.<Object>bindToLifecycle()).subscribe(new DefaultSubscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view has to receive the activity's lifecycle calls.
        mBmapView.onResume();
        if (null != parallelViewHelper)
            parallelViewHelper.start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mViewExtendVideo.setOnConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            int screenOrientation = getResources().getConfiguration().orientation;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video playback is paused whenever the screen leaves the foreground.
        mViewExtendVideo.getVideoView().pause();
        if (mChartView != null) {
            mChartView.clearPrseeedInfo();
        }
        if (parallelViewHelper != null) {
            parallelViewHelper.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Players, the map, animations, adapters, the receiver, popups and timers are all released
        // here before super.onDestroy.
        loginOut();
        mViewExtendVideo.getVideoView().stopPlayback();
        if (mBmapView != null) {
            mBmapView.onDestroy();
        }
        if (animLoading != null && animLoading.isRunning()) {
            animLoading.stop();
        }
        if (parallelViewHelper != null) {
            parallelViewHelper.stop();
        }
        dismissHouseDetailLoadErrorPopupWindow();
        if (houseListAdapter != null) {
            houseListAdapter.onDestory();
        }
        if (mNearbyHouseAdapter != null) {
            mNearbyHouseAdapter.onDestory();
        }
        if (communityHouseAdapter != null) {
            communityHouseAdapter.onDestory();
        }
        // The receiver is unregistered only if it was created.
        if (mBroadcastReceiver!=null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        dismissLiaoGuestPopuwindow();
        RxTimerUtil.cancel();
        cancel();
        // Clears the application-wide platform type set while this screen was open.
        MyApplication.plateformType=null;
        super.onDestroy();
    }

    private void showSelectMorePopupWindow() {
        //在按钮位置打开
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthMax = dm.widthPixels;
        popupWindow = new EntrustHZMorePopupWindow(this, listBean);
        int width = popupWindow.getWidth();
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(),R.drawable.ic_triangle,opt);
        // An x offset of the button width minus the popup width lines up their right edges. For
        // example, a 300 px popup under a 48 px button is shifted by -252 px.
        popupWindow.showAsDropDown(mBtnMore, -popupWindow.getWidth() + mBtnMore.getWidth(), 0);
        popupWindow.setChoseItemlistener(new EntrustHZMorePopupWindow.ChooseItemListener() {
            @Override
            public void chooseItem(EntrustItemMoreBean bean) {
                managerChoose(bean);
            }
        });

    }
}
