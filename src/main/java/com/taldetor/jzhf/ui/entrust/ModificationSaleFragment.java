/*
 * Edits an existing sale listing held in a HouseDetailsModel passed through the fragment
 * arguments. onViewCreated fills the form and the photo grid. The bound text watchers then rewrite
 * input, adding unit suffixes on screen while storing bare values in the shared HouseRegManager.
 * Submitting, by the button or the back-press dialog, copies price, area, URL-encoded description
 * and new local photo files into that manager. It checks the required fields and that the floor
 * does not exceed the total, then sends everything through PublishdoneRepository and finishes with
 * RESULT_OK. Photos come from a picker or the camera via onActivityResult, while network photos
 * are deleted on the server at once.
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
import com.taldetor.jzhf.ui.BaseActivity;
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
 * 修改售房委托界面
 */

public class ModificationSaleFragment extends BaseFragment {
    public static final String INTENT_EXTRA_PARAM_HOUSE_ID = "INTENT_PARAM_HOUSE_ID";
    public static final String INTENT_EXTRA_PARAM_KEYWORD = "INTENT_PARAM_KEYWORD";
    public static final String INTENT_EXTRA_PARAM_CASE_TYPE = "INTENT_PARAM_CASE_TYPE";
    /**
     * Accepts 0 or up to six digits with no leading zero, optionally followed by "." alone or with
     * one or two decimals. For example, "123.45" and "12." match, while "1234567" and "1.234" do
     * not.
     */
    private static final String areaReg = "^(0|[1-9]\\d{0,5})(\\.|\\.[0-9]{1,2})?$";
    /**
     * Request codes that onActivityResult uses to tell picker results from camera results.
     */
    private static final int PICTURE = 1;
    private static final int CAMERA = 2;
    private Unbinder unbinder;
    EditText editRoom;
    EditText editHall;
    EditText editToilet;
    EditText editFloor;
    EditText editFloorAll;
    GridViewForScrollView mGridView;
    TextView editUse;
    TextView editHouse;
    EditText editPrice;
    EditText editArea;
    EditText editContent;
    LinearLayout mLinearHouseType;
    private CustomerPopupWindow customerPopupWindow;
    private PhotoAdapter mPhotoAdapter;
    private String filePath;
    /**
     * Set just before the highlighted text is written back, so the re-entrant textChanged call
     * skips a second scan.
     */
    private boolean isFilter;
    //过滤的敏感词
    private ArrayList<String> sensitiveWord;

    /**
     * Starts with only the add-photo tile; it is wrapped in an ArrayList because the singleton
     * list cannot be modified.
     */
    private List<ScrollItem> mDatas = new ArrayList<>(Collections.singletonList(new ScrollItem(R.drawable.icon_add_photo)));

    private List<File> files;
    private HouseDetailsModel houseInfoModel;
    /**
     * Filled piecemeal by the field watchers, then read by validation, submission and the
     * back-press change check.
     */
    private HouseRegManager mRegParams = new HouseRegManager();

    /**
     * The fragment must be created here; onViewCreated reads the same "houseInfoModel" key and
     * would fail without these arguments.
     */
    public static ModificationSaleFragment newInstance(HouseDetailsModel houseInfoModel) {
        ModificationSaleFragment modificationSaleFragment = new ModificationSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("houseInfoModel", houseInfoModel);
        modificationSaleFragment.setArguments(bundle);
        return modificationSaleFragment;
    }

    /**
     * Keeps the area field matching areaReg by remembering the last valid text and restoring it
     * whenever an edit breaks the pattern.
     */
    private class mianDianWatcher implements TextWatcher {
        String oldStr;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Only text that matches is saved. oldStr starts as "" so a restore before any valid
            // text empties the field.
            if (Pattern.matches(areaReg, s)) {
                oldStr = s.toString();
            } else if (oldStr == null) {
                oldStr = "";
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) return;
            // A single inserted character when the text starts with '0' or '.' drops the first
            // character. Typing "0" or "." into an empty field therefore leaves it empty. The
            // setText re-enters this watcher.
            if (count == 1 && (s.charAt(0) == '0' || String.valueOf(s.charAt(0)).equals("."))) {
                editArea.setText(s.subSequence(1, s.length()));
                return;
            }
            // For example, with "12.34" saved, typing "5" gives "12.345", which fails, so the text
            // reverts and the cursor goes to position 5.
            if (!Pattern.matches(areaReg, s)) {
                editArea.setText(oldStr);
                int length = oldStr.length() == 0 ? 0 : oldStr.length();
                if (length <= editArea.getText().toString().length()) {
                    editArea.setSelection(length);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_modification_sale, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Added after bind, so the area prefill in initData already passes through this watcher.
        editArea.addTextChangedListener(new mianDianWatcher());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded here rather than in onCreateView; initData and initShowPhoto both depend on it.
        houseInfoModel = (HouseDetailsModel) getArguments().getSerializable("houseInfoModel");
        initData();
        initShowPhoto();
    }

    /**
     * The bound watchers are live when this runs, so each setText also stores values in
     * mRegParams. For example, room "2" fires editRoomWatcher with count 1, storing "2" and
     * showing "2室".
     */
    private void initData() {
        //楼盘名称
        editHouse.setText(houseInfoModel.getBuildName());

        //房屋用途
        editUse.setText(houseInfoModel.getHouseUseageCn());
        //修改售价
        String price = NumberHelper.formatNumber(String.valueOf(houseInfoModel.getHouseTotalPrice()), "##0.#");
        // The "##0.#" pattern keeps at most one decimal digit for display.
        editPrice.setText(price);

        // "-" is treated like an empty value, so the field stays blank and its mRegParams value
        // stays unset.
        if (!TextUtils.isEmpty(houseInfoModel.getHouseRoom()) && !"-".equals(houseInfoModel.getHouseRoom())){
            editRoom.setText(houseInfoModel.getHouseRoom());
        }
        if (!TextUtils.isEmpty(houseInfoModel.getHouseHall()) && !"-".equals(houseInfoModel.getHouseHall())){
            editHall.setText(houseInfoModel.getHouseHall());
        }
        if (!TextUtils.isEmpty(houseInfoModel.getHouseWei()) && !"-".equals(houseInfoModel.getHouseWei())){
            editToilet.setText(houseInfoModel.getHouseWei());
        }
        // Usage code "3" hides the room, hall and toilet row; updateVipSaleInfo skips those fields
        // for the same code.
        if ("3".equals(houseInfoModel.getHouseUseage())){
            mLinearHouseType.setVisibility(View.GONE);
        }else {
            mLinearHouseType.setVisibility(View.VISIBLE);
        }
        //楼层
        if (!TextUtils.isEmpty(houseInfoModel.getHouseFloor()) && !"-".equals(houseInfoModel.getHouseFloor())) {
            editFloor.setText(houseInfoModel.getHouseFloor());
        }
        //总楼层
        if (!TextUtils.isEmpty(houseInfoModel.getHouseFloors()) && !"-".equals(houseInfoModel.getHouseFloors())) {
            editFloorAll.setText(houseInfoModel.getHouseFloors());
        }

        //面积
        String area = NumberHelper.formatNumber(String.valueOf(houseInfoModel.getHouseArea()), "##0.#");
        editArea.setText(area);

        //描述
        String houseDes = null;
        if (!TextUtils.isEmpty(houseInfoModel.getHouseDesc())) {
            try {
                houseDes = URLDecoder.decode(houseInfoModel.getHouseDesc(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // If decoding throws, houseDes stays null and the field is set empty.
        editContent.setText(houseDes);

        editFloor.clearFocus();
    }

    /**
     * Scans the whole description whenever it changes. While matches remain, sensitiveWord is
     * non-empty and both submit paths refuse to send.
     */
    void textChanged() {
        if (!isFilter) {
            String content = editContent.getText().toString();
            sensitiveWord = SensitiveWordFilter.getInstance().getSensitiveWord(content, 1);
            if (sensitiveWord.size() > 0) {
                isFilter = true;
                editContent.setText(sensitiveWorldHighlight(content, sensitiveWord));
                // The cursor goes to the original length, the end of the text before highlighting.
                editContent.setSelection(content.length());
            }
        } else {
            isFilter = false;
        }
    }

    /**
     * The building and usage fields are display-only here; a tap only shows a toast.
     */
    void chooseHouse() {
        Toast.makeText(getActivity(), "楼盘不能修改", Toast.LENGTH_SHORT).show();
    }

    void chooseUseWay() {
        Toast.makeText(getActivity(), "用途不能修改", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reacts only to the first digit typed into an empty field (start 0, before 0, count 1). It
     * stores the bare digit, adds "室" and moves focus to the hall field. The setText re-enters
     * with before 1 and count 2, which matches no branch.
     */
    void editRoomWatcher(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            mRegParams.setRoom(s.toString().replace("室",""));
            editRoom.setText(s + "室");
            editRoom.setSelection(editRoom.getText().length());
            editHall.requestFocus();
        }
        // Deleting the suffix of a two-character text such as "2室" clears both the field and the
        // stored value.
        if (start == 1 && before == 1 && count == 0) {
            editRoom.setText(null);
            mRegParams.setRoom(null);
        }
    }

    void editHallWatcher(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            mRegParams.setHall(s.toString().replace("厅",""));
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
            mRegParams.setBathroom(s.toString().replace("卫",""));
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
     * Any single-character deletion clears the floor field and its value. Other input is
     * reformatted to digits plus "层".
     */
    void editFloorWatcher(CharSequence s, int start, int before, int count) {
        if (before == 1 && count == 0) {
            editFloor.setText(null);
            mRegParams.setFloor(null);
        }
        // Text starting with '0' loses that character. A multi-character insert at the start, such
        // as a paste or prefill, keeps at most the first two characters. For example, "123"
        // becomes 12 and "12层".
        if (start == 0 && before == 0 && count >= 1) {
            if (s.charAt(0) == '0') {
                editFloor.setText(s.subSequence(1, s.length()));
                return;
            }
            if (count > 1) {
                if (s.length() > 2) {
                    mRegParams.setFloor(s.subSequence(0, 2).toString());
                    editFloor.setText(s.subSequence(0, 2).toString() + "层");
                } else {
                    mRegParams.setFloor(s.toString());
                    editFloor.setText(s.toString() + "层");
                }
                return;
            }
           mRegParams.setFloor(s.toString().trim().replace("层",""));
            editFloor.setText(s.toString().replace("层","") + "层");
            editFloor.setSelection(editFloor.getText().length());
        }
        // Handles the second digit typed after the suffix. For example, "1层" plus "2" gives "1层2",
        // which stores 12 and shows "12层". The cursor goes before "层" and focus moves to the total
        // floors.
        if (start > 0 && before == 0 && count >= 1) {
            if (count > 1) {
                if (s.length() > 2) {
                    mRegParams.setFloor(s.subSequence(0, 2).toString());
                    editFloor.setText(s.subSequence(0, 2).toString() + "层");
                } else {
                    mRegParams.setFloor(s.toString());
                    editFloor.setText(s.toString() + "层");
                }
                return;
            }
            String result = s.toString().replace("层","");
            // Any "-" is removed, so the stored floor holds only the remaining characters.
            mRegParams.setFloor(result.trim().replace("-","").replace("层",""));
            editFloor.setText(result.replace("-","") + "层");
            editFloor.setSelection(editFloor.getText().length() - 1);
            editFloorAll.requestFocus();
        }

    }

    /**
     * Formats the total floors as "共N层" while storing only N in mRegParams.
     */
    void editFloorAllWatcher(CharSequence s, int start, int before, int count) {
        // A two-character insert at the start, such as the prefill "30", stores 30 and shows
        // "共30层" with the cursor before "层".
        if (start == 0 && before == 0 && count == 2) {
            mRegParams.setAllfloor(s.toString());
            editFloorAll.setText("共" + s + "层");
            editFloorAll.setSelection(editFloorAll.getText().length() - 1);
        }
        // The first typed digit: a leading '0' is dropped, otherwise the digit is wrapped, so "3"
        // becomes "共3层".
        if (start == 0 && before == 0 && count == 1) {
            if (s.charAt(0) == '0') {
                editFloorAll.setText(s.toString().replace("共", "").subSequence(1, s.length()));
                return;
            }
            mRegParams.setAllfloor(s.toString().trim().replace("共","").replace("层",""));
            editFloorAll.setText("共" + s.toString().replace("共","").replace("层","") + "层");
            editFloorAll.setSelection(editFloorAll.getText().length());
        }
        // A later digit appended after the suffix, for example "共3层0", is rebuilt as "共30层"
        // storing 30. Focus then moves to the area field.
        if (start > 0 && before == 0 && count == 1) {
            String result = s.toString().replace("共","").replace("层","");
            mRegParams.setAllfloor(result.trim());
            editFloorAll.setText("共" + result + "层");
            editFloorAll.setSelection(editFloorAll.getText().length() - 1);
            editArea.requestFocus();
        }

        // Any single-character deletion clears the field and the stored total.
        if (before == 1 && count == 0) {
            editFloorAll.setText(null);
            mRegParams.setAllfloor(null);
        }
    }

    /**
     * Double taps are ignored. Submission is refused while the last description scan found
     * sensitive words.
     */
    void clickSub() {
        if(PreventButtonContinueClickUtil.isFastDoubleClick()) return;
        if (sensitiveWord != null && sensitiveWord.size() > 0) {
            Toast.makeText(getActivity(), getString(R.string.house_sensitive_word_tips), Toast.LENGTH_SHORT).show();
        } else {
            updateVipSaleInfo();
        }
    }

    /**
     * Fields without watchers are copied into mRegParams at submit time. Room, hall, toilet and
     * floors were already stored by their watchers.
     */
    private void updateVipSaleInfo() {
        mRegParams.setVipCaseId(houseInfoModel.getVipCaseId());
        mRegParams.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        mRegParams.setPrice(editPrice.getText().toString());
        mRegParams.setArea(editArea.getText().toString());
        String desc = "";
        try {
            desc = URLEncoder.encode(editContent.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mRegParams.setContent(desc);

        files = new ArrayList<>();
        // 末项不是图片时即为添加按钮，不计入上传
        boolean isNetPic = !((ScrollItem) mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1)).isPath();
        // For example, items [network, local, local, add-tile] give a count of 3, and only the 2
        // local entries become upload files.
        int count = isNetPic ? mDatas.size() - 1 : mDatas.size();
        for (int i = 0; i < count; i++) {
            if (!mDatas.get(i).isNetPic()) {
                files.add(new File(mDatas.get(i).getPath().toString()));
            }
        }
        // Usage "3" needs only price, floor, total floors and area; other usages also need room,
        // hall and toilet.
        if ("3".equals(houseInfoModel.getHouseUseage())){
            if (TextUtils.isEmpty(mRegParams.getPrice()) || TextUtils.isEmpty(mRegParams.getFloor()) || TextUtils.isEmpty(mRegParams.getAllfloor()) || TextUtils.isEmpty(mRegParams.getArea())) {
                PromptUtil.showToast("请填写完整信息!");
            }else {
                modification();
            }
        }else {
            if (TextUtils.isEmpty(mRegParams.getPrice()) || TextUtils.isEmpty(mRegParams.getRoom()) || TextUtils.isEmpty(mRegParams.getHall()) || TextUtils.isEmpty(mRegParams.getBathroom()) || TextUtils.isEmpty(mRegParams.getFloor()) || TextUtils.isEmpty(mRegParams.getAllfloor()) || TextUtils.isEmpty(mRegParams.getArea())) {
                PromptUtil.showToast("请填写完整信息!");
            }else {
                modification();
            }
        }
    }

    private void modification() {
        // Both values are non-empty here because the caller checked them. For example, floor 12
        // with total 10 is rejected, while 10 with 10 is sent.
        if (Integer.parseInt(mRegParams.getFloor()) > Integer.parseInt(mRegParams.getAllfloor())){
            PromptUtil.showToast("请填写正确数据");
        }else {
            showProgressBar();
            // The request is tied to the fragment's lifecycle through bindToLifecycle. The city id
            // falls back to "" only if houseInfoModel is null.
            PublishdoneRepository.getInstance().updateVipSaleInfo(mRegParams, files,houseInfoModel!=null?houseInfoModel.getCityId():"")
                    .compose(ModificationSaleFragment.this.<ResultDataWithInfoModel<PhotoIdArrayModel>>bindToLifecycle())
                    .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<PhotoIdArrayModel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only the progress bar is hidden, so the user stays on the
                            // form with its edits.
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ResultDataWithInfoModel<PhotoIdArrayModel> photoIdArrayModelResultDataWithInfoModel) {
                            dismissProgressBar();
                            PromptUtil.showToast(photoIdArrayModelResultDataWithInfoModel.getInfo());
                            // On success the hosting activity gets RESULT_OK and closes.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    });
        }
    }


    /**
     * 初始化展示照片
     */
    private void initShowPhoto() {
        mPhotoAdapter = new PhotoAdapter(getActivity());
        mGridView.setAdapter(mPhotoAdapter);
        // The adapter starts from mDatas, holding only the add tile, and the listing's network
        // photos are then added with their photo ids.
        mPhotoAdapter.setList(mDatas);
        for (int i = 0; i < houseInfoModel.getPhotoList().size(); i++) {
            mPhotoAdapter.addItem(new ScrollItem(houseInfoModel.getPhotoList().get(i).getPicUrl(), true, houseInfoModel.getPhotoList().get(i).getPhotoId()));
            // When the count reaches ten, the item at the last index is removed, keeping the grid
            // at nine.
            if (mPhotoAdapter.getCount() == 10) {
                mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
            }
        }
        mPhotoAdapter.setOnClickListener(new PhotoAdapter.OnClickListener<ScrollItem>() {
            @Override
            public void onClick(ScrollItem data) {
                // Only a non-path item, the add tile, opens the picture chooser; taps on photos do
                // nothing.
                if (!data.isPath()) {
                    setRelaChangeUserHeadImg();
                }
            }

            @Override
            public void onDelete(ScrollItem data) {
                // A network photo is removed from the grid only after the server confirms the
                // delete. A local photo is removed at once.
                if (data.isNetPic()) {
                    showProgressBar();
                    PublishdoneRepository.getInstance().deletePhoto(CommonRepository.getInstance().getCurrentLocate().getCityID(),data.getPhotoId())
                            .compose(ModificationSaleFragment.this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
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
                                public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                                    super.onNext(objectResultDataWithInfoModel);
                                    mPhotoAdapter.deleteItem(data);
                                    dismissProgressBar();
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

    /**
     * Restores the add tile after a delete when the last item is a photo and fewer than nine items
     * remain. For example, nine photos minus one leaves eight, so a tile is added.
     */
    private void notifyAdapter() {
        boolean isPath = ((ScrollItem) mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1)).isPath();
        if (mPhotoAdapter.getCount() < 9 && isPath) {
            mPhotoAdapter.addButton(new ScrollItem(R.drawable.icon_add_photo));
        }
    }

    void setRelaChangeUserHeadImg() {
        // Position 0 opens the album and position 1 the camera. Each continues only if every
        // requested permission is granted.
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.choosePicture), getResources().getStringArray(R.array.choosePhotoWay), -1, onClickListener, new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        MyPermissionManager.getInstance().requestAlbumPermissions(getActivity(), getString(R.string.picture), hasAllPermission -> {
                            if (hasAllPermission) {
                                selectPhoto();
                            }
                        });
                        break;
                    case 1:
                        MyPermissionManager.getInstance().requestCameraPermissions(getActivity(), getString(R.string.picture), hasAllPermission -> {
                            if (hasAllPermission) {
                                gotoCamera();
                            }
                        });
                        break;
                }
                // The popup closes right after the request, before the permission callback runs.
                customerPopupWindow.dismiss();
            }
        });

        // The keyboard is hidden first so the bottom popup is not covered.
        customerPopupWindow.showCancel(false);
        KeyboardHelper.hideKeyboard(getActivity());
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Handles only the popup's cancel view; other ids are ignored.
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
     * The output path is saved before launching because the camera writes to imageUri.
     * onActivityResult uses filePath, not the returned intent.
     */
    private void gotoCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = ImageRepository.getInstance().getCameraPictureUri();
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        filePath = ImageRepository.getInstance().uriToPath(imageUri);
        startActivityForResult(captureIntent, CAMERA);
    }

    private void selectPhoto() {
        Intent intent = new Intent(getActivity(), PackerActivity.class);
        // The picker limit is 10 minus the current count. For example, three photos plus the tile
        // leave six.
        intent.putExtra("extra_max_size", 10 - mPhotoAdapter.getCount());//最多可选图片数
        intent.putExtra("extra_is_show_camera", false);//是否显示拍照按钮
        startActivityForResult(intent, PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Picked images are compressed, null results are skipped,
        // and the ten-item cap from initShowPhoto applies to each addition.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICTURE:
                    ArrayList<Uri> uris = data.getParcelableArrayListExtra(
                            "result_images");
                    for (Uri uri : uris) {
                        File file = ImageRepository.getInstance().compress(uri.getPath());
                        if (file == null) continue;
                        mPhotoAdapter.addItem(new ScrollItem(file.getPath()));
                        if (mPhotoAdapter.getCount() == 10) {
                            mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
                        }
                    }
                    break;
                case CAMERA:
                    if (!TextUtils.isEmpty(filePath)) {
                        //拍照后原文件保存到系统相册
                        ImageRepository.getInstance().saveImageToSystemAlbum(getActivity(), new File(filePath));
                        // The uncompressed original goes to the album first; filePath then
                        // switches to the compressed copy that is shown and later uploaded.
                        File file = ImageRepository.getInstance().compress(filePath);
                        if (file != null) {
                            filePath = file.getPath();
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

    @Override
    public void dismissProgressBar() {
        // Only a BaseActivity host has a progress bar to hide; any other host is left unchanged.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgressBar();
        }
    }

    /**
     * Returns true to consume the back press when anything differs from the loaded listing. It
     * then shows a dialog where cancel leaves without saving and OK submits.
     */
    @Override
    public boolean interceptBackPressed() {
        String HouseDes = "";
        if (!TextUtils.isEmpty(houseInfoModel.getHouseDesc())) {
            try {
                HouseDes = URLDecoder.decode(houseInfoModel.getHouseDesc(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Price and area are compared as strings. Room, hall, toilet and floors go through
        // houseTypeValue, so a loaded "-" equals an unset value. For example, room "-" against
        // null compares null with null.
        if (!(houseInfoModel.getHouseTotalPrice().equals(editPrice.getText().toString()) && houseInfoModel.getHouseArea().equals(editArea.getText().toString())) || !TextUtils.equals(houseTypeValue(houseInfoModel.getHouseRoom()), houseTypeValue(mRegParams.getRoom())) || !TextUtils.equals(houseTypeValue(houseInfoModel.getHouseHall()), houseTypeValue(mRegParams.getHall())) || !TextUtils.equals(houseTypeValue(houseInfoModel.getHouseWei()), houseTypeValue(mRegParams.getBathroom())) || !TextUtils.equals(houseTypeValue(houseInfoModel.getHouseFloor()), houseTypeValue(mRegParams.getFloor())) || !TextUtils.equals(houseTypeValue(houseInfoModel.getHouseFloors()), houseTypeValue(mRegParams.getAllfloor())) || !HouseDes.equals(editContent.getText().toString()) || isUpdatePic()) {
            final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(getActivity());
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
                    // Uses the same sensitive-word check as clickSub, but without the double-tap
                    // guard.
                    if (sensitiveWord != null && sensitiveWord.size() > 0) {
                        Toast.makeText(getActivity(), getString(R.string.house_sensitive_word_tips), Toast.LENGTH_SHORT).show();
                    } else {
                        updateVipSaleInfo();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Maps empty and "-" to null so placeholder values compare equal to unset ones.
     */
    private static String houseTypeValue(String value) {
        return TextUtils.isEmpty(value) || "-".equals(value) ? null : value;
    }

    /**
     * Reports whether the grid's photos differ from the loaded list. It compares the count minus
     * one with the list size, then each item's path with the matching URL in order. For example,
     * three loaded photos plus the tile give count 4, so sizes 3 and 3 match and three paths are
     * compared.
     */
    private boolean isUpdatePic(){
        List<HouseDetailsModel.PhotoListBean> photoList = houseInfoModel.getPhotoList();
        // A grid holding a single item reports no change.
        if (mPhotoAdapter.getCount() - 1 == 0){
            return false;
        }
        // At nine items the last may be a photo rather than the tile, so the loop bound depends on
        // whether item 8 is a path.
        if (mPhotoAdapter.getCount() == 9){
            int forSize = ((ScrollItem) mPhotoAdapter.getItem(8)).isPath() ? 9 : 8;
            if (photoList != null && photoList.size() != mPhotoAdapter.getCount() - 1){
                return true;
            }
            for(int i = 0; i < forSize; i ++){
                Object path1 = ((ScrollItem) mPhotoAdapter.getItem(i)).getPath();
                String path2 = photoList.get(i).getPicUrl();
                if (!path1.equals(path2)){
                    return true;
                }
            }
        }else {
            if (photoList != null && photoList.size() != mPhotoAdapter.getCount() - 1){
                return true;
            }
            for(int i = 0; i < mPhotoAdapter.getCount() - 1; i ++){
                Object path1 = ((ScrollItem) mPhotoAdapter.getItem(i)).getPath();
                String path2 = photoList.get(i).getPicUrl();
                if (!path1.equals(path2)){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the bound watchers and click listeners and nulls the view fields set by bind in
        // onCreateView.
        unbinder.unbind();
    }
}
