/*
 * Shows an existing lease listing for editing and uploads the changes. newInstance puts a
 * HouseDetailsModel into the arguments; onViewCreated reads it back, fills the form through
 * initData and then loads its photos through initShowPhoto. Watchers on the room, hall, bathroom
 * and floor fields reformat typed input with a suffix and copy the bare number into mRegParams.
 * mRegParams, together with price, area, description and local photo files, is sent by
 * updateVipLeaseInfo after validation. Back press compares the form with the original model and
 * asks before leaving when anything differs.
 */
package com.taldetor.jzhf.ui.entrust;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.PhotoIdArrayModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;
import com.taldetor.jzhf.ui.widget.adapter.PhotoAdapter;
import com.taldetor.jzhf.ui.widget.adapter.ScrollItem;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.SensitiveWordFilter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import me.calvinex.packer_lib.ui.PackerActivity;

/**
 * 功能：修改出租信息
 */

public class ModificationLeaseFragment extends BaseFragment {
    EditText editRoom;
    EditText editHall;
    EditText editToilet;
    EditText editFloor;
    EditText editFloorAll;
    EditText editArea;
    EditText editContent;
    GridViewForScrollView mGridView;
    TextView editUse;
    TextView editPay;
    TextView editHouse;
    EditText editPrice;
    LinearLayout mLinearHouseType;

    /**
     * Collects the values to submit. Room, hall, bathroom, floor, total floors and pay code are
     * written by the watchers and the pay popup as the user edits; price, area, ids and content
     * are copied in only at submit time.
     */
    HouseRegManager mRegParams = new HouseRegManager();
    private PhotoAdapter mPhotoAdapter;
    private String[] choosePayWayArr;
    private Unbinder unbinder;
    /**
     * For example, 85.5, 120. and 0 match, while 1234567 (seven integer digits), 12.345 (three
     * decimals) and 05 do not.
     */
    private static final String areaReg = "^(0|[1-9]\\d{0,5})(\\.|\\.[0-9]{1,2})?$";//不以0开头的最多6位，小数位不能多于2位的正则表达式
    private static final int PICTURE = 1;
    private static final int CAMERA = 2;
    /**
     * Rebuilt on every submit with the photos that are not network pictures.
     */
    private List<File> files;
    /**
     * Camera output path, set before the camera starts so onActivityResult can find the picture;
     * afterwards it is replaced by the compressed copy's path.
     */
    private String filePath;
    //头像
    private List<ScrollItem> mDatas = new ArrayList<>(Collections.singletonList(new ScrollItem(R.drawable.icon_add_photo)));
    /**
     * The original listing from the arguments; the initial form values, the submit ids and the
     * back-press change check all read it.
     */
    private HouseDetailsModel houseInfoModel;
    private CustomerPopupWindow customerPopupWindow;
    /**
     * Result of the latest scan of the description; a non-empty list blocks submission in clickSub
     * and in the back-press dialog.
     */
    private ArrayList<String> sensitiveWord;
    /**
     * Position last picked in the pay-way popup, passed back in when the popup reopens; stays -1
     * until a pick.
     */
    private int indexPayWay = -1;
    /**
     * Set while textChanged rewrites the description, so the watcher call caused by that setText
     * is skipped once.
     */
    private boolean isFilter;

    /**
     * Shared by both popups; only the cancel button id closes the popup, and other ids do nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.pop_cancel) {
                customerPopupWindow.dismiss();
            }
        }
    };

    /**
     * Stores the model under the key that onViewCreated reads, so the two key strings must match
     * and the model must be Serializable.
     */
    public static ModificationLeaseFragment newInstance(HouseDetailsModel houseInfo) {
        ModificationLeaseFragment modificationLeaseFragment = new ModificationLeaseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("houseInfoModel", houseInfo);
        modificationLeaseFragment.setArguments(bundle);
        return modificationLeaseFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modification_lease, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Added after binding because editArea is null before bind, and before initData so the
        // initial area also passes through this watcher.
        editArea.addTextChangedListener(new mianDianWatcher());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData and initShowPhoto both dereference houseInfoModel, so it must be read first.
        houseInfoModel = (HouseDetailsModel) getArguments().getSerializable("houseInfoModel");
        initData();
        initShowPhoto();
    }

    /**
     * Because setText fires the bound watchers, filling room, hall, bathroom and floors here also
     * fills mRegParams. For example, a room value of 2 arrives as a one-character insert into the
     * empty field, so editRoomWatcher stores 2 and shows 2室. Empty and dash values are skipped and
     * those fields stay empty.
     */
    private void initData() {
        editPay.setText(houseInfoModel.getCaseAccountCn());
        mRegParams.setHouse_acount(houseInfoModel.getCaseAccount());
        editHouse.setText(houseInfoModel.getBuildName());
        editUse.setText(houseInfoModel.getBuildUsage());
        String price = NumberHelper.formatNumber(String.valueOf(houseInfoModel.getHouseTotalPrice()), "##0.#");
        editPrice.setText(price);
        if (!TextUtils.isEmpty(houseInfoModel.getHouseRoom()) && !"-".equals(houseInfoModel.getHouseRoom())) {
            editRoom.setText(houseInfoModel.getHouseRoom());
        }
        if (!TextUtils.isEmpty(houseInfoModel.getHouseHall()) && !"-".equals(houseInfoModel.getHouseHall())) {
            editHall.setText(houseInfoModel.getHouseHall());
        }
        if (!TextUtils.isEmpty(houseInfoModel.getHouseWei()) && !"-".equals(houseInfoModel.getHouseWei())) {
            editToilet.setText(houseInfoModel.getHouseWei());
        }
        if ("3".equals(houseInfoModel.getHouseUseage())) {
            mLinearHouseType.setVisibility(View.GONE);
        } else {
            mLinearHouseType.setVisibility(View.VISIBLE);
        }


        if (!TextUtils.isEmpty(houseInfoModel.getHouseFloor()) && !"-".equals(houseInfoModel.getHouseFloor())) {
            editFloor.setText(houseInfoModel.getHouseFloor());
        }
        if (!TextUtils.isEmpty(houseInfoModel.getHouseFloors()) && !"-".equals(houseInfoModel.getHouseFloors())) {
            editFloorAll.setText(houseInfoModel.getHouseFloors());
        }
        String area = NumberHelper.formatNumber(String.valueOf(houseInfoModel.getHouseArea()), "##0.##");
        editArea.setText(area);
        String content = null;
        if (!TextUtils.isEmpty(houseInfoModel.getHouseDesc())) {
            try {
                // The stored description is URL-encoded and is decoded here with the same charset
                // that updateVipLeaseInfo encodes with; if decoding fails, content stays null and
                // the field is left empty.
                content = URLDecoder.decode(houseInfoModel.getHouseDesc(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        editContent.setText(content);
        editFloor.clearFocus();
    }

    /**
     * Runs on each description change. When the scan finds words, the text is replaced by the
     * result of sensitiveWorldHighlight with the cursor at the end. That setText calls textChanged
     * again, which only resets isFilter. Each unskipped call replaces sensitiveWord with a fresh
     * scan.
     */
    void textChanged() {
        if (!isFilter) {
            String content = editContent.getText().toString();
            sensitiveWord = SensitiveWordFilter.getInstance().getSensitiveWord(content, 1);
            if (sensitiveWord.size() > 0) {
                isFilter = true;
                editContent.setText(sensitiveWorldHighlight(content, sensitiveWord));
                editContent.setSelection(content.length());
            }
        } else {
            isFilter = false;
        }
    }

    /**
     * This method and chooseUseWay only show a toast; building and usage keep their loaded values.
     */
    void chooseHouse() {
        Toast.makeText(getActivity(), "楼盘不能修改", Toast.LENGTH_SHORT).show();
    }

    void chooseUseWay() {
        Toast.makeText(getActivity(), "用途不能修改", Toast.LENGTH_SHORT).show();
    }

    /**
     * Branches on the TextWatcher numbers. Typing 3 into the empty field gives start 0, before 0,
     * count 1: room becomes 3, the text becomes 3室 and focus moves to the hall. The resulting
     * setText re-enters with before 1 and count 2, which matches no branch. Backspace on 室 in 3室
     * gives start 1, before 1, count 0, which clears both the field and the stored room.
     */
    void editRoomWatcher(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            String count1 = s.toString().replace("室", "");
            mRegParams.setRoom(count1);
            editRoom.setText(s + "室");
            editRoom.setSelection(editRoom.getText().length());
            editHall.requestFocus();
        }
        if (start == 1 && before == 1 && count == 0) {
            editRoom.setText(null);
            mRegParams.setRoom(null);
        }
    }

    /**
     * Same scheme as editRoomWatcher with the 厅 suffix; focus then moves to the bathroom field,
     * and editToiletWatcher repeats it with 卫 and moves on to the floor field.
     */
    void editHallWatcher(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            String count1 = s.toString().replace("厅", "");
            mRegParams.setHall(count1);
            editHall.setText(s + "厅");
            editHall.setSelection(editHall.getText().length());
            editToilet.requestFocus();
        }
        if (start == 1 && before == 1 && count == 0) {
            editHall.setText(null);
            mRegParams.setHall(null);
        }
    }

    void editToiletWatcher(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            String count1 = s.toString().replace("卫", "");
            mRegParams.setBathroom(count1);
            editToilet.setText(s + "卫");
            editToilet.setSelection(editToilet.getText().length());
            editFloor.requestFocus();
        }
        if (start == 1 && before == 1 && count == 0) {
            editToilet.setText(null);
            mRegParams.setBathroom(null);
        }
    }

    /**
     * Keeps at most two floor digits followed by 层, and any single-character deletion clears the
     * whole field. An insert at position 0 drops a leading 0; a multi-character insert such as 123
     * keeps 12 and shows 12层. Typing 5 into the empty field shows 5层 with the cursor after the
     * suffix; typing 6 there has start 2, so the last branch turns 5层6 into 56层, strips dashes,
     * puts the cursor before 层 and moves focus to the total-floors field.
     */
    void editFloorWatcher(CharSequence s, int start, int before, int count) {
        if (before == 1 && count == 0) {
            editFloor.setText(null);
            mRegParams.setFloor(null);
        }
        if (start == 0 && before == 0 && count >= 1) {
            if (s.charAt(0) == '0') {
                // Rewriting without the first character refires this watcher, so a lone 0 ends up
                // as an empty field with no stored floor.
                editFloor.setText(s.subSequence(1, s.length()));
            } else if (count > 1) {
                if (s.length() > 2) {
                    mRegParams.setFloor(s.subSequence(0, 2).toString());
                    editFloor.setText(s.subSequence(0, 2).toString() + "层");
                } else {
                    mRegParams.setFloor(s.toString());
                    editFloor.setText(s.toString() + "层");
                }
            } else {
                mRegParams.setFloor(s.toString().trim().replace("层", ""));
                editFloor.setText(s.toString().replace("层", "") + "层");
                editFloor.setSelection(editFloor.getText().length());
            }
        }
        if (start > 0 && before == 0 && count >= 1) {
            if (count > 1) {
                if (s.length() > 2) {
                    mRegParams.setFloor(s.subSequence(0, 2).toString());
                    editFloor.setText(s.subSequence(0, 2).toString() + "层");
                } else {
                    mRegParams.setFloor(s.toString());
                    editFloor.setText(s.toString() + "层");
                }
            } else {
                String text = s.toString().replace("层", "");
                mRegParams.setFloor(text.trim().replace("-", "").replace("层", ""));
                editFloor.setText(text.replace("-", "") + "层");
                editFloor.setSelection(editFloor.getText().length() - 1);
                editFloorAll.requestFocus();
            }
        }

    }

    /**
     * Formats the total as 共N层. Two characters into the empty field, such as 18 from initData,
     * give 共18层 at once. A single 6 gives 共6层; typing 2 at the end then has start 3, so the third
     * branch rebuilds 共62层, puts the cursor before 层 and moves focus to the area field. Longer
     * inserts set nothing, and any single-character deletion clears the field.
     */
    void editFloorAllWatcher(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 2) {
            mRegParams.setAllfloor(s.toString());
            editFloorAll.setText("共" + s + "层");
            editFloorAll.setSelection(editFloorAll.getText().length() - 1);
        }

        if (start == 0 && before == 0 && count == 1) {
            if (s.charAt(0) == '0') {
                // A lone 0 becomes empty, which refires this watcher as a deletion.
                editFloorAll.setText(s.toString().replace("共", "").subSequence(1, s.length()));
            } else {
                mRegParams.setAllfloor(s.toString().trim().replace("共", "").replace("层", ""));
                editFloorAll.setText("共" + s.toString().replace("共", "").replace("层", "") + "层");
                editFloorAll.setSelection(editFloorAll.getText().length());
            }
        }
        if (start > 0 && before == 0 && count == 1) {
            String text = s.toString().replace("共", "").replace("层", "");
            mRegParams.setAllfloor(text.trim());
            editFloorAll.setText("共" + text + "层");
            editFloorAll.setSelection(editFloorAll.getText().length() - 1);
            editArea.requestFocus();
        }
        if (before == 1 && count == 0) {
            editFloorAll.setText(null);
            mRegParams.setAllfloor(null);
        }

    }

    /**
     * Shows the pay-way labels in a bottom popup anchored on the photo grid. A pick stores its
     * one-based position as the pay code (the first label gives 1) and shows the label, so the
     * array order defines the codes.
     */
    void choosePay() {
        choosePayWayArr = getResources().getStringArray(R.array.choosePayWay);
        (customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.change_pay), choosePayWayArr, indexPayWay, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                indexPayWay = position;
                mRegParams.setHouse_acount((position + 1) + "");
                editPay.setText(choosePayWayArr[position]);
                customerPopupWindow.dismiss();
            }
        })).showCancel(false);
        //隐藏键盘
        KeyboardHelper.hideKeyboard(getActivity());
        customerPopupWindow.showAtLocation(mGridView,
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * Repeated taps that come too fast are ignored, and a description that still holds flagged
     * words blocks submission with a toast.
     */
    void clickSub() {
        if (PreventButtonContinueClickUtil.isFastDoubleClick()) {
            return;
        }
        if (sensitiveWord != null && sensitiveWord.size() > 0) {
            Toast.makeText(getActivity(), getString(R.string.house_sensitive_word_tips), Toast.LENGTH_SHORT).show();
        } else {
            updateVipLeaseInfo();
        }
    }

    /**
     * Completes mRegParams and gathers the upload files, then validates. Price and area are read
     * from their fields here, while room, hall, bathroom and floors are whatever the watchers
     * stored. A failed check only shows a toast; a passed one goes on to modification.
     */
    private void updateVipLeaseInfo() {
        mRegParams.setVipCaseId(houseInfoModel.getVipCaseId());
        mRegParams.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        mRegParams.setPrice(editPrice.getText().toString());
        mRegParams.setArea(editArea.getText().toString());
        String content = null;
        try {
            // If encoding fails, an empty description is sent.
            content = URLEncoder.encode(editContent.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            content = "";
        }
        mRegParams.setContent(content);
        files = new ArrayList<>();
        // The last adapter item lacks a path only when it is the add-photo entry; in that case the
        // final entry of mDatas is left out of the loop.
        boolean isHavePhoto = !((ScrollItem) (mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1))).isPath();

        //上传文件，只需要传网络地址之外的，也就是我们拍照上传和从相册上传的照片
        int size = isHavePhoto ? mDatas.size() - 1 : mDatas.size();
        for (int i = 0; i < size; i++) {
            if (!mDatas.get(i).isNetPic()) {
                files.add(new File(mDatas.get(i).getPath().toString()));
            }
        }
        // Usage "3" does not require room, hall or bathroom.
        if ("3".equals(houseInfoModel.getHouseUseage())) {
            if (TextUtils.isEmpty(mRegParams.getPrice()) ||
                    TextUtils.isEmpty(mRegParams.getFloor()) ||
                    TextUtils.isEmpty(mRegParams.getAllfloor()) ||
                    TextUtils.isEmpty(mRegParams.getArea()) ||
                    TextUtils.isEmpty(mRegParams.getHouse_acount())) {
                PromptUtil.showToast("请填写完整信息!");
            } else {
                modification();
            }
        } else {
            if (TextUtils.isEmpty(mRegParams.getPrice()) ||
                    TextUtils.isEmpty(mRegParams.getRoom()) ||
                    TextUtils.isEmpty(mRegParams.getHall()) ||
                    TextUtils.isEmpty(mRegParams.getBathroom()) ||
                    TextUtils.isEmpty(mRegParams.getFloor()) ||
                    TextUtils.isEmpty(mRegParams.getAllfloor()) ||
                    TextUtils.isEmpty(mRegParams.getArea()) ||
                    TextUtils.isEmpty(mRegParams.getHouse_acount())) {
                PromptUtil.showToast("请填写完整信息!");
            } else {
                modification();
            }
        }


    }

    private void modification() {
        // Floors are compared as integers, so floor 12 over a total of 6 is rejected with a toast.
        // Integer.parseInt throws NumberFormatException unless both stored values are plain
        // integers.
        if (Integer.parseInt(mRegParams.getFloor()) > Integer.parseInt(mRegParams.getAllfloor())) {
            PromptUtil.showToast("请填写正确数据");
        } else {
            showProgressBar();
            // bindToLifecycle ties the request to the fragment's lifecycle. On success the
            // returned message is shown and the activity finishes with RESULT_OK; on error only
            // the progress bar is removed and the form stays open.
            PublishdoneRepository.getInstance()
                    .updateVipLeaseInfo(mRegParams, files, houseInfoModel != null ? houseInfoModel.getCityId() : "")
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<PhotoIdArrayModel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ResultDataWithInfoModel<PhotoIdArrayModel> modelNoData) {
                            dismissProgressBar();
                            PromptUtil.showToast(modelNoData.getInfo());
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    });
        }
    }

    /**
     * Points the grid at mDatas, which starts with only the add-photo entry, then appends each
     * photo from the model as a network item with its photo id. Whenever the adapter reaches ten
     * items the last one is removed, which caps the grid at nine.
     */
    private void initShowPhoto() {
        mPhotoAdapter = new PhotoAdapter(getActivity());
        mGridView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setList(mDatas);
        //显示上一个界面传过来的数据
        for (int i = 0; i < houseInfoModel.getPhotoList().size(); i++) {
            mPhotoAdapter.addItem(new ScrollItem(houseInfoModel.getPhotoList().get(i).getPicUrl(), true, houseInfoModel.getPhotoList().get(i).getPhotoId()));
            if (mPhotoAdapter.getCount() == 10) {
                mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
            }
        }
        // Tapping an item with no path, which is the add entry, opens the photo-source popup. A
        // network photo is deleted on the server first and removed from the grid only in onNext,
        // so a failed delete leaves it shown; a local photo is removed at once.
        mPhotoAdapter.setOnClickListener(new PhotoAdapter.OnClickListener<ScrollItem>() {
            @Override
            public void onClick(ScrollItem model) {
                if (!model.isPath()) {
                    setRelaChangeUserHeadImg();
                }
            }

            @Override
            public void onDelete(ScrollItem data) {
                if (data.isNetPic()) {
                    showProgressBar();
                    PublishdoneRepository.getInstance()
                            .deletePhoto(CommonRepository.getInstance().getCurrentLocate().getCityID(), data.getPhotoId())
                            .compose(bindToLifecycle())
                            .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    dismissProgressBar();
                                }

                                @Override
                                public void onNext(ResultDataWithInfoModel<Object> modelNoData) {
                                    super.onNext(modelNoData);
                                    dismissProgressBar();
                                    mPhotoAdapter.deleteItem(data);
                                    notifyAdapter();
                                }
                            });
                } else {
                    mPhotoAdapter.deleteItem(data);
                    notifyAdapter();
                }
            }
        });

    }

    private void notifyAdapter() {
        // A path on the last item means no add entry is present, so one is appended if fewer than
        // nine items remain. For example, removing one of nine photos leaves eight, and the entry
        // returns as the ninth item.
        boolean isHave = ((ScrollItem) (mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1))).isPath();
        if (mPhotoAdapter.getCount() < 9 && isHave) {
            mPhotoAdapter.addButton(new ScrollItem(R.drawable.icon_add_photo));
        }
    }

    /**
     * Position 0 requests album permission and then opens the picker; position 1 requests camera
     * permission and then starts the camera. The popup is dismissed after any pick.
     */
    void setRelaChangeUserHeadImg() {
        String[] choosePhotoWayArr = getResources().getStringArray(R.array.choosePhotoWay);
        (customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.choosePicture), choosePhotoWayArr, -1, onClickListener, (parent, view, position, id) -> {
            switch (position) {
                case 0:
                    MyPermissionManager.getInstance().requestAlbumPermissions(getActivity(), getString(R.string.picture),
                            hasPermission -> {
                                if (hasPermission)
                                    selectPhoto();
                            });
                    break;
                case 1:
                    MyPermissionManager.getInstance().requestCameraPermissions(getActivity(), getString(R.string.picture),
                            hasPermission -> {
                                if (hasPermission)
                                    gotoCamera();
                            });
                    break;
            }

            customerPopupWindow.dismiss();
        })).showCancel(false);
        //隐藏键盘
        KeyboardHelper.hideKeyboard(getActivity());
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    private void gotoCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to imageUri, and filePath is the only record of that location that
        // onActivityResult can read.
        Uri imageUri = ImageRepository.getInstance().getCameraPictureUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        filePath = ImageRepository.getInstance().uriToPath(imageUri);
        startActivityForResult(intent, CAMERA);
    }

    private void selectPhoto() {
        Intent intent = new Intent(getActivity(), PackerActivity.class);
        // The adapter count includes the add entry: with three photos plus the entry, 10 − 4 = 6
        // more may be picked, which makes nine in total.
        intent.putExtra("extra_max_size", 10 - mPhotoAdapter.getCount());
        intent.putExtra("extra_is_show_camera", false);
        startActivityForResult(intent, PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            File temp;
            switch (requestCode) {
                case PICTURE:
                    ArrayList<Uri> imageS = data
                            .getParcelableArrayListExtra("result_images");
                    for (Uri uri : imageS) {
                        // Each image is compressed, images whose compression returns null are
                        // skipped, and the nine-item cap is applied after every add.
                        temp = ImageRepository.getInstance().compress(uri.getPath());
                        if (temp == null)
                            continue;
                        mPhotoAdapter.addItem(new ScrollItem(temp.getPath()));
                        if (mPhotoAdapter.getCount() == 10) {
                            mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
                        }
                    }
                    break;
                case CAMERA:
                    if (!TextUtils.isEmpty(filePath)) {
                        // The full-size picture is saved to the system album; the grid and the
                        // later upload use the compressed copy, whose path replaces filePath.
                        ImageRepository.getInstance().saveImageToSystemAlbum(getActivity(), new File(filePath));
                        temp = ImageRepository.getInstance().compress(filePath);
                        if (temp != null) {
                            filePath = temp.getPath();
                            mPhotoAdapter.addItem(new ScrollItem(filePath));
                            if (mPhotoAdapter.getCount() == 10) {
                                mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Returns false when price, area, room, hall, bathroom, floors, pay code, description and
     * photos all match the original model. Otherwise it shows a save dialog and returns true.
     * Cancel finishes the activity without saving, and confirm submits through the same
     * sensitive-word check that clickSub uses.
     */
    @Override
    public boolean interceptBackPressed() {
        String houseDesc = "";

        try {
            if (!TextUtils.isEmpty(houseInfoModel.getHouseDesc())) {
                houseDesc = URLDecoder.decode(houseInfoModel.getHouseDesc(), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (houseInfoModel.getHouseTotalPrice().equals(editPrice.getText().toString()) &&
                houseInfoModel.getHouseArea().equals(editArea.getText().toString()) &&
                TextUtils.equals(houseTypeValue(houseInfoModel.getHouseRoom()), houseTypeValue(mRegParams.getRoom())) &&
                TextUtils.equals(houseTypeValue(houseInfoModel.getHouseHall()), houseTypeValue(mRegParams.getHall())) &&
                TextUtils.equals(houseTypeValue(houseInfoModel.getHouseWei()), houseTypeValue(mRegParams.getBathroom())) &&
                TextUtils.equals(houseTypeValue(houseInfoModel.getHouseFloor()), houseTypeValue(mRegParams.getFloor())) &&
                TextUtils.equals(houseTypeValue(houseInfoModel.getHouseFloors()), houseTypeValue(mRegParams.getAllfloor())) &&
                houseInfoModel.getCaseAccount().equals(mRegParams.getHouse_acount()) &&
                houseDesc.equals(editContent.getText().toString()) &&
                !isUpdatePic()) {
            return false;
        }

        CenterTipsDialog centerTipsDialog = new CenterTipsDialog(getActivity());
        centerTipsDialog.show();
        centerTipsDialog.setNegative("取消");
        centerTipsDialog.setPositive("确定");
        centerTipsDialog.setContents("确定要保存修改的内容?");
        centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedCancel() {
                centerTipsDialog.dismiss();
                getActivity().finish();

            }

            @Override
            public void onSelectedOk() {
                centerTipsDialog.dismiss();
                if (sensitiveWord != null && sensitiveWord.size() > 0) {
                    Toast.makeText(getActivity(), getString(R.string.house_sensitive_word_tips), Toast.LENGTH_SHORT).show();
                } else {
                    //提交
                    updateVipLeaseInfo();
                }
            }
        });
        return true;
    }

    /**
     * An original room of - and a room never set in mRegParams both become null and therefore
     * compare equal.
     */
    private static String houseTypeValue(String value) {
        return TextUtils.isEmpty(value) || "-".equals(value) ? null : value;
    }

    /**
     * 判断是否添加或者删除了图片
     */
    private boolean isUpdatePic() {
        // Treats the adapter count minus one as the current photos. It compares their number with
        // the original list, then compares each path with the original picture URL in order; any
        // difference counts as a change. With nine items, the last item is checked to see whether
        // it is a photo or the add entry, which sets how many positions are compared.
        List<HouseDetailsModel.PhotoListBean> photoList = houseInfoModel.getPhotoList();
        // A single item is only the add entry, and that case is reported as no change.
        if (mPhotoAdapter.getCount() - 1 == 0) {

            return false;
        } else {
            if (mPhotoAdapter.getCount() == 9) {
                int size = 9;
                if (!((ScrollItem) (mPhotoAdapter.getItem(8))).isPath()) {
                    size = 8;
                }
                if (photoList != null && photoList.size() != mPhotoAdapter.getCount() - 1) {
                    return true;
                } else {
                    for (int i = 0; i < size; i++) {
                        if (!((ScrollItem) (mPhotoAdapter.getItem(i))).getPath().equals(photoList.get(i).getPicUrl())) {
                            return true;
                        }
                    }
                }
            } else {
                if (photoList != null && photoList.size() != mPhotoAdapter.getCount() - 1) {
                    return true;
                } else {
                    for (int i = 0; i < mPhotoAdapter.getCount() - 1; i++) {
                        if (!((ScrollItem) (mPhotoAdapter.getItem(i))).getPath().equals(photoList.get(i).getPicUrl())) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the bindings made in onCreateView; the unbinder throws if it runs a second time.
        unbinder.unbind();
    }

    /**
     * Keeps the area field within areaReg by restoring the last text that matched. Typing 7 after
     * 123456 restores 123456, and typing 5 after 12.34 restores 12.34.
     */
    private class mianDianWatcher implements TextWatcher {
        String oldStr;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            // Only matching text is saved, so oldStr holds the last valid value, or an empty
            // string before any has been seen.
            if (Pattern.matches(areaReg, s)) {
                oldStr = s.toString();
            } else if (oldStr == null) {
                oldStr = "";
            }

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            if (count == 1) {
                // Checks the field's first character, not the inserted one: after any
                // one-character insert, a field starting with 0 or a dot loses that character, so
                // a lone 0 becomes empty.
                if (s.charAt(0) == '0' || String.valueOf(s.charAt(0)).equals(".")) {
                    editArea.setText(s.subSequence(1, s.length()));
                    return;
                }
            }
            if (!Pattern.matches(areaReg, s)) {
                editArea.setText(oldStr);
                int length = oldStr.length() == 0 ? 0 : oldStr.length();
                // Keeps setSelection from using a position beyond the text actually in the field.
                if (length <= editArea.getText().toString().length()) {
                    editArea.setSelection(length);

                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
