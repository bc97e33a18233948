/*
 * Shows the entrust list for the stored city and user in a pull-to-refresh list, with paging, an
 * empty-state view, routing to detail screens and photo upload for a listed case. After the views
 * are bound, initData sets up the repositories, the adapter and its callbacks, then triggers the
 * first load. refreshData and loadMoreData page through the list, and the shared pageNumber
 * counter tracks the next page to request. A broadcast receiver reloads the pages already shown.
 * Choosing a picture opens a camera or album chooser; onActivityResult compresses the images,
 * uploadPictrue uploads and links them to the case, and updatePhotoTop then reloads from page one.
 */
package com.taldetor.jzhf.ui.entrust;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.Manifest;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.PhotoIdArrayModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UploadFileModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.entrust.adapter.ChildrenAdapter;
import com.taldetor.jzhf.ui.entrust.adapter.ParentAdapter;
import com.taldetor.jzhf.ui.house.MapActivity;
import com.taldetor.jzhf.ui.house.RegisterHouseActivity;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.MyPermissionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import me.calvinex.packer_lib.ui.PackerActivity;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EntrustFragment extends BaseFragment {
    private Unbinder unbinder;

    RelativeLayout no_entrust;
    ListView parentListView;
    RefreshLayout RefreshLayout;
    private ParentAdapter parentAdapter;
    /**
     * Next page to request. A refresh resets it to 1 and each successful load increments it, so
     * after a pull-down it is 2 and the next load-more asks for page 2.
     */
    private int pageNumber = 1;
    private CustomerPopupWindow customerPopupWindow;
    private PublishdoneRepository publishdoneRepository;
    private CommonRepository commonRepository;
    private String cityId;
    private String userId;
    private String caseId;//实勘id 看房id 上传图片使用
    private String caseType;//上传图片使用
    public static final int FORRESULT = 2;
    /**
     * City id handed in by the adapter's picture callback; it is sent with both the upload link
     * request and the photo-top request.
     */
    private String dataCityId;
    private static final int PICTURE = 111;
    private static final int CAMERA = 222;
    /**
     * Camera output path, set before the camera starts and read in onActivityResult, where it is
     * replaced by the compressed file's path.
     */
    String filePath;
    private BroadcastReceiver entrustRefreshStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to false, so only broadcasts carrying haveTips=true trigger
            // a reload.
            boolean haveTips = intent.getBooleanExtra("haveTips",false);
            if (haveTips) {
                notifyRefreshData();
            }
        }
    };

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static EntrustFragment getInstance() {
        EntrustFragment fragment = new EntrustFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entrust, container, false);
        // Binding fills no_entrust, parentListView and RefreshLayout, which initData in
        // onViewCreated uses, so it must happen before that call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
       // Paired with the unregister call in onDestroyView; unregistering a receiver that is not
       // registered throws IllegalArgumentException.
       registerEntrustRefreshStatusReceiver();
    }

    private void registerEntrustRefreshStatusReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.taldetor.uuhf.entrust_refresh_action");
        // The permission argument limits delivery to senders holding RECEIVE_MSG, and maximum
        // priority puts this receiver first for ordered broadcasts.
        intentFilter.setPriority(Integer.MAX_VALUE);
        getActivity().registerReceiver(entrustRefreshStatusReceiver,intentFilter, Manifest.permission.RECEIVE_MSG, null);
    }

    private void notifyRefreshData() {
        String pageNum = "1";
        // Derived from the pages already loaded: pageNumber 1 sends "1", while pageNumber 3 sends
        // (3 - 1) * 10, that is "20".
        if (pageNumber != 1) {
            pageNum = String.valueOf((pageNumber - 1) * 10);
        }
        publishdoneRepository.getEntrustListInfo(cityId, "1", userId, pageNum, "").compose(this.<EntrustListModel>bindToLifecycle()).subscribe(new DefaultSubscriber<EntrustListModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressBar();
                RefreshLayout.refreshComplete();
            }

            @Override
            public void onNext(EntrustListModel entrustListModel) {
                super.onNext(entrustListModel);
                // Clearing first makes the reloaded items replace the list rather than append to
                // it.
                parentAdapter.deleteData();
                List<EntrustListModel.ListBean> listBeans = entrustListModel.getList();
                // On a null or empty list, hides the refreshable list and shows the empty-state
                // view. The list is made visible again here when data returns later.
                if (listBeans == null || listBeans.size() <= 0) {
                    RefreshLayout.setVisibility(View.GONE);
                    no_entrust.setVisibility(View.VISIBLE);
                } else {
                    RefreshLayout.setVisibility(View.VISIBLE);
                    no_entrust.setVisibility(View.GONE);
                }
                parentAdapter.addData(listBeans);
                // Advances the page counter only after the first page was loaded, so the next
                // load-more asks for the following page; reloading loaded pages keeps it.
                if (pageNumber == 1) {
                    // Reaching here with pageNumber 1 means only the first page had loaded; the
                    // counter moves to 2 so the next load-more requests page 2.
                    pageNumber++;
                }
                dismissProgressBar();
                RefreshLayout.refreshComplete();
            }
        });
    }

    private void initData() {
        publishdoneRepository = PublishdoneRepository.getInstance();
        commonRepository = CommonRepository.getInstance();
        int windowWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        parentAdapter = new ParentAdapter(getContext(),windowWidth,onIntentEntrustDetail,false);
        parentListView.setAdapter(parentAdapter);
        // cityId and userId stay null when no location or user is stored, and are then sent as
        // null in every list request.
        CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
        if (cityModel != null) {
            cityId = cityModel.getCityID();
        }
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        if (userModel != null) {
            userId = userModel.getUserId();
        }
        // A row's picture action records which case, type and city the next upload belongs to,
        // then opens the chooser; uploadPictrue and updatePhotoTop read these fields later.
        parentAdapter.setOnChoosePicture(new ParentAdapter.ChoosePicture() {
            @Override
            public void choosePicture(String caseId, String type, String cityId) {
                EntrustFragment.this.caseId = caseId;
                EntrustFragment.this.caseType = type;
                EntrustFragment.this.dataCityId = cityId;
                setRela_changeUserHeadImg();
            }
        });
        // The adapter can ask for a full reload, which goes through the same delayed refresh used
        // at start-up.
        parentAdapter.setOnRefreshData(new ParentAdapter.RefreshData() {
            @Override
            public void refresh() {
                autoRefresh();
            }
        });
        /*回调*/
        RefreshLayout.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down restarts at page 1, while a pull-up requests pageNumber, which the
                // last successful load has already moved past the loaded page.
                pageNumber = 1;
                refreshData(pageNumber);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData(pageNumber);
            }
        });
        // Runs last, after the adapter and the pull callbacks are in place.
        autoRefresh();
    }

    public void autoRefresh() {
        // The refresh runs 100 ms later; by then onDestroyView may have unbound the views and
        // nulled RefreshLayout, hence the null check.
        RefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (RefreshLayout != null) {
                    RefreshLayout.autoRefresh();
                }
            }
        }, 100L);
    }

    private void loadMoreData(int page) {
        publishdoneRepository.getEntrustListInfo(cityId, String.valueOf(page), userId, "")
                .compose(this.<EntrustListModel>bindToLifecycle()).subscribe(new DefaultSubscriber<EntrustListModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressBar();
                RefreshLayout.refreshComplete();
            }

            @Override
            public void onNext(EntrustListModel entrustListModel) {
                // Appends without clearing and leaves the empty-state view as it is. pageNumber
                // advances only on success, so a failed load-more retries the same page.
                List<EntrustListModel.ListBean> listBeans = entrustListModel.getList();
                parentAdapter.addData(listBeans);
                pageNumber++;
                dismissProgressBar();
                RefreshLayout.refreshComplete();
            }
        });
    }

    private void refreshData(int page) {
        publishdoneRepository.getEntrustListInfo(cityId, String.valueOf(page), userId, "")
                .compose(this.<EntrustListModel>bindToLifecycle()).subscribe(new DefaultSubscriber<EntrustListModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressBar();
                RefreshLayout.refreshComplete();
            }

            @Override
            public void onNext(EntrustListModel entrustListModel) {
                // Replaces the list with the requested page. Unlike notifyRefreshData, pageNumber
                // is always incremented here, for example from 1 to 2 after a pull-down.
                parentAdapter.deleteData();
                List<EntrustListModel.ListBean> listBeans = entrustListModel.getList();
                if (listBeans == null || listBeans.size() <= 0) {
                    RefreshLayout.setVisibility(View.GONE);
                    no_entrust.setVisibility(View.VISIBLE);
                } else {
                    RefreshLayout.setVisibility(View.VISIBLE);
                    no_entrust.setVisibility(View.GONE);
                }
                parentAdapter.addData(listBeans);
                pageNumber++;
                dismissProgressBar();
                RefreshLayout.refreshComplete();
            }
        });
    }

    ChildrenAdapter.OnIntentEntrustDetail onIntentEntrustDetail = new ChildrenAdapter.OnIntentEntrustDetail() {
        @Override
        public void onIntentEntrustDetail(EntrustListModel.ListBean.EntrustUsersBean entrustUsersBean,EntrustListModel.ListBean parentModel) {
            // Case types 3 and 4 are routed by push status and evaluation flag, and types 1 and 2
            // by require status and evaluation flag. Any other case type opens nothing.
            String caseType = entrustUsersBean.getCaseType();
            if ("3".equals(caseType) || "4".equals(caseType)) {
                // Push status "4" picks one of two evaluation screens by whether isEvaluate is
                // "1"; any other push status opens the generic detail by push log id.
                if ("4".equals(entrustUsersBean.getPushStatus())) {
                    if ("1".equals(entrustUsersBean.getIsEvaluate())) {
                        startActivityForResult(EntrustDetailActivity.getCallTransactionEvaluation(getActivity(), entrustUsersBean), FORRESULT);
                    } else {
                        startActivityForResult(EntrustDetailActivity.getCallToServiceEvaluation(getActivity(), entrustUsersBean), FORRESULT);
                    }
                }else {
                    startActivityForResult(EntrustDetailActivity.getCallDetail(getActivity(), entrustUsersBean.getPushLogId(), ""), FORRESULT);
                }
            } else if ("1".equals(caseType) || "2".equals(caseType)) {
                // Require status "2" picks the evaluation form when isEvaluate is "0" and the
                // read-only view otherwise; other statuses open the generic detail.
                if ("2".equals(entrustUsersBean.getRequireStatus())) {
                    // 待评价
                    if ("0".equals(entrustUsersBean.getIsEvaluate())) {
                        startActivityForResult(EntrustDetailActivity.getCallLeaseSaleEvaluation(getActivity(), entrustUsersBean,parentModel), FORRESULT);
                    } else {
                        // 已评价
                        startActivityForResult(EntrustDetailActivity.getCallShowLeaseSale(getActivity(), entrustUsersBean, parentModel), FORRESULT);
                    }
                } else {
                    startActivityForResult(EntrustDetailActivity.getCallDetail(getActivity(), entrustUsersBean.getPushLogId(), ""), FORRESULT);
                }
            }
        }
    };

    public void setRela_changeUserHeadImg() {
        final String[] items = getResources().getStringArray(R.array.choosePhotoWay);
        (customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.choosePicture), items, -1, onClickListener, (adapterView, view, i, l) -> {
            switch (i) {
                case 0:
                    MyPermissionManager.getInstance().requestAlbumPermissions(getActivity(), getString(R.string.picture), permissionGranted -> {
                        if (permissionGranted) {
                            selectPhoto();
                        }

                    });
                    break;
                case 1:
                    MyPermissionManager.getInstance().requestCameraPermissions(getActivity(), getString(R.string.picture), permissionGranted -> {
                        if (permissionGranted) {
                            gotoCamera();
                        }
                    });
                    break;
            }
            customerPopupWindow.dismiss();
        })).showCancel(false);
        KeyboardHelper.hideKeyboard(getActivity());// 隐藏虚拟键盘
        customerPopupWindow.showAtLocation(parentListView, Gravity.BOTTOM, 0, 0);// 设置popupwindow显示的位置
    }

    /**
     * 拍照
     */
    private void gotoCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the photo to this URI; its file path is stored before launch
        // because the result intent is not read for the location.
        Uri cameraImagePath = ImageRepository.getInstance().getCameraPictureUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImagePath);
        filePath = ImageRepository.getInstance().uriToPath(cameraImagePath);

        startActivityForResult(intent, CAMERA);
    }

    /**
     * 相册
     */
    private void selectPhoto() {
        Intent intent = new Intent(getActivity(), PackerActivity.class);
        // The picker may return up to 9 images, and the chosen URIs come back under result_images.
        intent.putExtra("extra_max_size", 9);
        intent.putExtra("extra_is_show_camera", false);

        startActivityForResult(intent, PICTURE);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the cancel button is handled; clicks on any other view are ignored.
            switch (view.getId()) {
                case R.id.pop_cancel:
                    customerPopupWindow.dismiss();
                    break;
            }
        }
    };

    void need_find_house() {
        startActivity(new Intent(getActivity(), MapActivity.class));
    }

    void housing() {
        startActivity(new Intent(getActivity(), RegisterHouseActivity.class));
    }

    /*
     *
     * Jzhf-app
     * @param requestCode PICTURE表示相册，CAMERA表示照相机
     * @param resultCode RESULT_OK 正常返回结果值
     * @param data 相册张数、图片路径
     * @return void
     **/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICTURE:
                    // Each picked URI's path is compressed, and images whose compression returns
                    // null are skipped, so three picks with one failure upload two files. An empty
                    // list still reaches uploadPictrue.
                    ArrayList<Uri> images = data.getParcelableArrayListExtra("result_images");
                    List<File> files = new ArrayList<File>();
                    for (Uri uri : images) {
                        File item = ImageRepository.getInstance().compress(uri.getPath());
                        if (item == null) continue;
                        files.add(new File(item.getPath()));
                    }
                    uploadPictrue(files);
                    break;
                case CAMERA:

                    // The uncompressed photo is saved to the system album first, then the
                    // compressed copy is uploaded on its own. If compression fails, nothing is
                    // uploaded.
                    if (!TextUtils.isEmpty(filePath)) {
                        //存到系统相册
                        ImageRepository.getInstance().saveImageToSystemAlbum(getActivity(), new File(filePath));
                        //压缩图片
                        File item = ImageRepository.getInstance().compress(filePath);

                        if (item != null) {
                            filePath = item.getPath();
                            List<File> list = new ArrayList<>();
                            list.add(new File(filePath));
                            uploadPictrue(list);
                        }
                    }
                    break;
            }
        }
    }

    /*
     *
     * Jzhf-app
     * @description 上传图片
     * @return void
     **/

    private void uploadPictrue(List<File> files) {
        // The progress bar stays up until the link request fails or returns no ids, or until the
        // reload started by updatePhotoTop completes.
        showProgressBar("图片上传中...");
        StringBuilder stringBuilder = new StringBuilder();
        // One latch count per file. A successful upload counts down in onNext after its path is
        // appended, and a failed one counts down in doOnError. With no files the count is 0, and
        // the link request goes out with an empty path string.
        final CountDownLatch countDownLatch = new CountDownLatch(files.size());
        // Runs on its own thread because await blocks until every upload has counted down.
        new Thread(() -> {
            Observable.from(files)
                    .flatMap(file -> commonRepository.uploadFile(file)
                            .doOnError(e -> countDownLatch.countDown())
                            .onErrorResumeNext(Observable.<UploadFileModel>empty()))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DefaultSubscriber<UploadFileModel>() {
                        @Override
                        public void onNext(UploadFileModel uploadFileModel) {
                            super.onNext(uploadFileModel);
                            // Paths are joined with commas in arrival order, so uploads returning
                            // a then b give "a,b", with no separator before the first path.
                            if (TextUtils.isEmpty(stringBuilder.toString())) {
                                stringBuilder.append(uploadFileModel.getPath());
                            } else {
                                stringBuilder.append(",").append(uploadFileModel.getPath());
                            }
                            // 路径写入后再放行等待线程
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            countDownLatch.countDown();
                        }
                    });

            try {
                // An interrupt is only printed, and the link request is still sent with whatever
                // paths were collected.
                countDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
            // Sends the joined paths with the case id, the case type, the current city id (null
            // when no location is stored) and the city id recorded from the adapter.
            publishdoneRepository.uploadPictrueWithIds(stringBuilder.toString(), caseId, caseType, currentLocate == null ? null : currentLocate.getCityID(), dataCityId).compose(this.<ResultDataWithInfoModel<PhotoIdArrayModel>>bindToLifecycle()).subscribe(
                    new DefaultSubscriber<ResultDataWithInfoModel<PhotoIdArrayModel>>() {
                        @Override
                        public void onNext(ResultDataWithInfoModel<PhotoIdArrayModel> photoIdArrayModelResultDataWithInfoModel) {
                            PhotoIdArrayModel photoIdArrayModel = photoIdArrayModelResultDataWithInfoModel.getData();
                            // Only the first returned photo id is sent to the top request. With no
                            // ids the flow ends here and only the progress bar is hidden.
                            if (photoIdArrayModel != null && photoIdArrayModel.getPhotoIds() != null && photoIdArrayModel.getPhotoIds().length > 0) {
                                updatePhotoTop(photoIdArrayModel.getPhotoIds()[0]);
                            } else {
                                dismissProgressBar();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissProgressBar();
                        }
                    }
            );
        }).start();
    }

    /*
     *
     * Jzhf-app
     * @description 置顶参数
     * @param imgIdResult: 图片Id
     * @return void
     **/

    final void updatePhotoTop(String imgIdResult) {
        PublishdoneRepository.getInstance().updatePhotoTop(imgIdResult, dataCityId).compose(this.<Object>bindToLifecycle()).subscribe(new DefaultSubscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // After the top request succeeds, the list reloads from page 1, and that reload
                // hides the progress bar.
                pageNumber = 1;
                refreshData(pageNumber);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the receiver registration made in onViewCreated and the view binding made in
        // onCreateView.
        getActivity().unregisterReceiver(entrustRefreshStatusReceiver);
        unbinder.unbind();
    }
}
