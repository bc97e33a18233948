/*
 * Edits an existing entrusted house listing. The caller builds the Intent with
 * call2EntrustEditActivity; onCreate binds views, attaches count watchers and calls setUIData,
 * which fills the form, builds the photo grid and pickers, then snapshots the loaded values into
 * mBeforeRegParams. Picker callbacks and initParameter write edited values into mRegParams, and
 * save compares the two sets, sending a sale or lease update only when a field changed or local
 * photos exist. After the update a cover photo may be set, then a toast shows and the screen
 * closes. Deleting a server photo or choosing a cover acts on the server at once.
 */
package com.taldetor.jzhf.ui.entrust;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.PhotoIdArrayModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UploadFileModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.adapter.HousePicUploadAdapter;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.ui.house.listener.EditTextInputListener;
import com.taldetor.jzhf.ui.house.listener.MyTextDoorWatcher;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.ui.widget.UnitEditText;
import com.taldetor.jzhf.ui.widget.adapter.ScrollItem;
import com.taldetor.jzhf.ui.widget.pickerview.OptionsPickerView;
import com.taldetor.jzhf.ui.widget.pickerview.TimePickerView;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.StringUtil;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import me.calvinex.packer_lib.ui.PackerActivity;

public class EntrustEditActivity extends BaseActivity {
    NestedScrollView mSrcView;
    TextView mTvLabelPriceUnit;
    EditText mEditPrice;
    TextView mTvBuildName;
    TextView mTvBaseInfo;
    TextView mTvPrice;
    TextView mTvPriceUnit;
    TextView mTvLabelHouseType;
    RelativeLayout mRelHouseType;
    UnitEditText mEditHouseBalcony;
    View mViewBalcony;
    UnitEditText mEditHouseToilet;
    UnitEditText mEditHouseHall;
    UnitEditText mEditHouseRoom;
    TextView mTvBuildYearTitle;
    TextView mTvBuildYear;
    RelativeLayout mRelBuildYear;
    TextView mTvDirectionTitle;
    TextView mTvDirection;
    RelativeLayout mRelDirection;
    TextView mTvFitmentTitle;
    TextView mTvFitment;
    RelativeLayout mRelFitment;
    EditText mEditContent;
    TextView mTvContentNumber;
    RecyclerView mRecyclerHousePic;
    Button mBtnSave;
    TextView mTvPicDesc;
    View statusBar;

    /**
     * Intent extra keys. The listing and the entrust user are read back with getSerializableExtra,
     * so both must be Serializable.
     */
    public static final String INTENT_PARAMS_HOUSE_DETAIL = "intent_params_house_detail";
    public static final String INTENT_PARAMS_ENTRUST_USER = "intent_params_entrust_user";
    public static final String INTENT_PARAMS_DATA_CITY_ID = "intent_params_data_city_id";
    /**
     * 图库  requestCode
     */
    private static final int PICTURE = 1;
    /**
     * PICTURE is the request code for the picker started in selectPhoto, and CAMERA is the one for
     * the capture started in gotoCamera; onActivityResult switches on both.
     */
    private static final int CAMERA = 2;
    /**
     * The path the camera was told to write to. After a capture, onActivityResult replaces it with
     * the compressed copy's path.
     */
    private String filePath;
    /**
     * Index into orientationArray of the current direction. It stays 0 when the listing's
     * direction matches no id.
     */
    private int claimDirection = 0;
    private OptionsPickerView<String> orientationOptions;
    /**
     * orientationArrayIds and orientationArray are parallel: index i holds the id and the label of
     * the same direction.
     */
    private String[] orientationArrayIds;
    private String[] orientationArray;
    /**
     * Same scheme as the direction fields, indexing the parallel fitmentArrayIds and fitmentArray.
     */
    private int claimFitment = 0;
    private OptionsPickerView<String> fitmentOptions;
    private String[] fitmentArrayIds;
    private String[] fitmentArray;
    private TimePickerView pvTime;
    /**
     * Values as edited. initParameter fills them at save time, and the year, direction and fitment
     * picker callbacks write into them.
     */
    private HouseRegManager mRegParams = new HouseRegManager();
    /**
     * Snapshot of the values as loaded, written by initBeforeParameter and by the picker setup.
     * save compares mRegParams against it.
     */
    private HouseRegManager mBeforeRegParams = new HouseRegManager();
    /**
     * Formats prices with at most two decimals and no trailing zeros; for example 120.50 becomes
     * "120.5" and 300.0 becomes "300".
     */
    private DecimalFormat decimalFormat =new DecimalFormat("#.##");
    /**
     * Rebuilt on every getPhotos call and returned by getPhotoFiles.
     */
    private List<File> files;
    //修改参数的来源数据
    private HouseDetailsModel houseDetailsModel ;
    private HousePicUploadAdapter picUploadAdapter;
    /**
     * Starts with one placeholder item for the add-picture tile, which is why every photo count
     * shown is the item count minus one.
     */
    private List<ScrollItem> mDatas = new ArrayList<>(Collections.singletonList(new ScrollItem(R.drawable.icon_add_pic)));
    private CustomerPopupWindow customerPopupWindow;
    /**
     * Only closes the photo-source popup when its cancel control is tapped; clicks on any other id
     * are ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.pop_cancel){
                if(customerPopupWindow!=null){
                    customerPopupWindow.dismiss();
                }
            }
        }
    };
    /**
     * Set once a server photo is deleted, so that save still reports success when no other field
     * changed.
     */
    private boolean isDeletePic;
    /**
     * Sent with every photo, cover and delete request made from this screen.
     */
    private String dataCityId;

    /**
     * Builds the launch Intent. The entrust user is only read back later when the listing's
     * getIsVip() is "1".
     */
    public static Intent call2EntrustEditActivity(Context context,HouseDetailsModel houseDetailsModel,
                                                  EntrustListModel.ListBean.EntrustUsersBean entrustUser,String dataCityId){
        Intent intent = new Intent(context,EntrustEditActivity.class);
        intent.putExtra(INTENT_PARAMS_HOUSE_DETAIL,houseDetailsModel);
        intent.putExtra(INTENT_PARAMS_ENTRUST_USER,entrustUser);
        intent.putExtra(INTENT_PARAMS_DATA_CITY_ID,dataCityId);
        return intent;
    }

    /**
     * ButterKnife.bind must come before any view access. addWatcher runs before getIntentData, so
     * the count watchers are already attached when setUIData writes the loaded room, hall, toilet
     * and balcony values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_edit);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, 0);
        // The status bar view is only made visible on API 21 and later; on older versions it keeps
        // the visibility set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.VISIBLE);
        }
        addWatcher();
        getIntentData();
    }

    /**
     * With no Intent, the form stays empty and houseDetailsModel stays null, which makes save
     * return at once.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if(intent==null){
            return;
        }
        houseDetailsModel = (HouseDetailsModel) intent.getSerializableExtra(INTENT_PARAMS_HOUSE_DETAIL);
        dataCityId = intent.getStringExtra(INTENT_PARAMS_DATA_CITY_ID);
        setUIData(houseDetailsModel);
    }

    /**
     * The fling(0) and smoothScrollTo(0, 0) calls stop any scrolling and bring the form to its
     * top, and they run even when the model is null. With a null model, nothing else is filled and
     * no grid or pickers are built.
     */
    private void setUIData(HouseDetailsModel houseDetailsModel) {
        mSrcView.fling(0);
        mSrcView.smoothScrollTo(0, 0);
        if(houseDetailsModel==null){
            return;
        }
        mTvBuildName.setText(String.format(Locale.getDefault(),"%s %s",houseDetailsModel.getRegionName(),houseDetailsModel.getBuildName()));
        //根据类型加载相应的价格字段
        if ("1".equals(houseDetailsModel.getCaseType())) {//出售
            this.mEditPrice.addTextChangedListener(new EditTextInputListener(this.mEditPrice, this.getResources().getString(R.string.reg_house_sale_price)));
        } else if ("2".equals(houseDetailsModel.getCaseType())) {//出租
            this.mEditPrice.addTextChangedListener(new EditTextInputListener(this.mEditPrice, this.getResources().getString(R.string.reg_house_rent_price)));
        }
        // The same formatted total price fills both the read-only price and the editable field. An
        // untouched field therefore yields the string initBeforeParameter stores; for example
        // "120.50" shows as "120.5" in both.
        this.mTvPrice.setText(decimalFormat.format(StringUtil.parseDouble(houseDetailsModel.getHouseTotalPrice())));
        this.mTvPriceUnit.setText(houseDetailsModel.getPriceUnitCn());
        this.mEditPrice.setText(decimalFormat.format(StringUtil.parseDouble(houseDetailsModel.getHouseTotalPrice())));
        this.mTvLabelPriceUnit.setText(houseDetailsModel.getPriceUnitCn());
        // Builds the summary line. For a usage other than "3", with roof 3, unit 2, floor 5,
        // number 501 and area 89, it reads as the usage name, a space, then 3栋2单元5楼501号 89㎡. Each
        // part is added only when present.
        StringBuilder stringBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(houseDetailsModel.getHouseUseageCn())){
            stringBuilder.append(houseDetailsModel.getHouseUseageCn());
        }
        // Usage "3" hides the house-type row and shows the trade address and area instead of
        // building parts.
        if("3".equals(houseDetailsModel.getHouseUseage())){
            mRelHouseType.setVisibility(View.GONE);
            stringBuilder.append(" ");
            stringBuilder.append(houseDetailsModel.getTradeAddr());
            stringBuilder.append(" ");
            stringBuilder.append(houseDetailsModel.getHouseArea());
            stringBuilder.append("㎡");
        }else{
            mRelHouseType.setVisibility(View.VISIBLE);
            stringBuilder.append(" ");
            if(!TextUtils.isEmpty(houseDetailsModel.getHouseRoof())){
                stringBuilder.append(houseDetailsModel.getHouseRoof());
                stringBuilder.append("栋");
            }
            if(!TextUtils.isEmpty(houseDetailsModel.getHouseUnit())){
                stringBuilder.append(houseDetailsModel.getHouseUnit());
                stringBuilder.append("单元");
            }
            if(!TextUtils.isEmpty(houseDetailsModel.getHouseFloor())){
                stringBuilder.append(houseDetailsModel.getHouseFloor());
                stringBuilder.append("楼");
            }
            if(!TextUtils.isEmpty(houseDetailsModel.getHouseNum())){
                stringBuilder.append(houseDetailsModel.getHouseNum());
                stringBuilder.append("号");
            }
            if(!TextUtils.isEmpty(houseDetailsModel.getHouseArea())){
                stringBuilder.append(" ");
                stringBuilder.append(houseDetailsModel.getHouseArea());
                stringBuilder.append("㎡");
            }
        }
        // mTvBaseInfo is only overwritten when the summary has content; otherwise it keeps its
        // layout text.
        if(!TextUtils.isEmpty(stringBuilder.toString())){
            mTvBaseInfo.setText(stringBuilder.toString());
        }
        //户型（-代表未填写)
        if (!"-".equals(houseDetailsModel.getHouseRoom())) {
            // A count is written into its field only when it is neither "-" (not filled in) nor
            // "0". In both of those cases the field stays empty.
            if(!"0".equals(houseDetailsModel.getHouseRoom())){
                this.mEditHouseRoom.setText(houseDetailsModel.getHouseRoom());
            }
        }
        if (!"-".equals(houseDetailsModel.getHouseHall())) {
            if(!"0".equals(houseDetailsModel.getHouseHall())){
                this.mEditHouseHall.setText(houseDetailsModel.getHouseHall());
            }
        }
        if (!"-".equals(houseDetailsModel.getHouseWei())) {
            if(!"0".equals(houseDetailsModel.getHouseWei())){
                this.mEditHouseToilet.setText(houseDetailsModel.getHouseWei());
            }
        }
        if (!"-".equals(houseDetailsModel.getHouseYang())) {
            if(!"0".equals(houseDetailsModel.getHouseYang())){
                this.mEditHouseBalcony.setText(houseDetailsModel.getHouseYang());
            }
        }
        //房源图片
        picUploadAdapter = new HousePicUploadAdapter();
        // Four columns. The adapter is given mDatas, whose placeholder item is the add tile.
        mRecyclerHousePic.setLayoutManager(new GridLayoutManager(this,4));
        mRecyclerHousePic.setAdapter(picUploadAdapter);
        picUploadAdapter.setItems(mDatas);
        // Drag support comes from the adapter's own ItemTouchHelper callback.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(picUploadAdapter.getItemTouchHelperCallback());
        mItemTouchHelper.attachToRecyclerView(mRecyclerHousePic);
        // Tapping an existing photo does nothing on this screen.
        picUploadAdapter.getOnPhotoClickPublishSubject().subscribe(viewHolderScrollItemItemPair -> {

        });
        // Tapping the placeholder opens the photo-source popup.
        picUploadAdapter.getOnPlaceholderClickPublishSubject().subscribe(viewHolder -> selectPic());
        //设为封面
        picUploadAdapter.getOnChangedTopPhotoSubject().subscribe(scrollItem -> {
            // A photo already on the server (net flag set and id present) is made the cover
            // directly. Any other photo is uploaded first to obtain an id.
            if(scrollItem.isNetPic()&&!TextUtils.isEmpty(scrollItem.getPhotoId())){
                /*****网络图片*****/
                updatePhotoTop(scrollItem.getPhotoId(),false,null);
            }else{
                /*****本地图片*****/
                uploadLocalPictureAndSetFirstPic(scrollItem);
            }
        });
        //删除图片
        picUploadAdapter.getOnPhotoDeleteClickPublishSubject().subscribe(scrollItem -> deletePic(scrollItem));
        // The build year goes into mRegParams here as well. It therefore compares equal to the
        // snapshot taken from mTvBuildYear unless the year picker changes it.
        mTvBuildYear.setText(houseDetailsModel.getHouseYear());
        mRegParams.setHouseYear(houseDetailsModel.getHouseYear());
        //初始化选择器
        initTimePickerView();
        // The pickers are built after the year is set and before initBeforeParameter. They write
        // the matching direction and fitment ids into both parameter sets.
        initDirectionClaimPicker();
        initFitmentClaimPicker();
        // Adds each server photo as a network ScrollItem. A photo whose id already belongs to a
        // path item in mDatas is skipped, so the same photo is not listed twice.
        if(houseDetailsModel.getPhotoList()!=null&&!houseDetailsModel.getPhotoList().isEmpty()){
            for (int i = 0; i < houseDetailsModel.getPhotoList().size(); i++) {
                ScrollItem scrollItem = new ScrollItem(houseDetailsModel.getPhotoList().get(i).getPicUrl(),true,houseDetailsModel.getPhotoList().get(i).getPhotoId());
                //过滤重复的图片
                boolean isExist = false;
                for (int j = 0; j < mDatas.size(); j++) {
                    if (mDatas.get(j).isPath()) {
                        if(!TextUtils.isEmpty(mDatas.get(j).getPhotoId())){
                            if(mDatas.get(j).getPhotoId().equals(scrollItem.getPhotoId())){
                                isExist = true;
                                break;
                            }
                        }
                    }
                }
                if(!isExist){
                    picUploadAdapter.addItems(Collections.singletonList(scrollItem));
                }
            }
        }
        // The stored description is URL-decoded for display. initParameter encodes the edited text
        // again before it is compared or sent.
        String content = houseDetailsModel.getHouseDesc();
        if(!TextUtils.isEmpty(content)){
            try {
                mEditContent.setText(URLDecoder.decode(content, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Shows the photo count against the limit of nine. For example, three server photos plus
        // the placeholder give four items and a count of 3.
        mTvPicDesc.setText(String.format(Locale.getDefault(),"（限9张，共%s张）",String.valueOf(picUploadAdapter.getItemCount()-1)));
        // The snapshot is taken last so that it sees the year text and the picker ids set above.
        initBeforeParameter(houseDetailsModel);
    }

    /**
     * Fills mBeforeRegParams with the fields initParameter later fills into mRegParams, so that
     * unchanged fields compare equal in checkParameterChange. Here price is the formatted total
     * rather than the edit text, and counts come from the model, skipping "-" and "0".
     */
    private void initBeforeParameter(HouseDetailsModel houseDetailsModel) {
        if(houseDetailsModel ==null){
            return;
        }
        mBeforeRegParams.setCase_type(houseDetailsModel.getCaseType());
        // Type is "sale" for case type "1". Otherwise isHezu() selects "hz" and also copies
        // fitment, house type, set and sex limit; anything else is "zz".
        if ("1".equals(this.houseDetailsModel.getCaseType())) {
            mBeforeRegParams.setType("sale");//出售
        } else if(houseDetailsModel.isHezu()){
            mBeforeRegParams.setType("hz");//合租
            mBeforeRegParams.setHouse_fitment(houseDetailsModel.getHouseFitment());
            mBeforeRegParams.setHouse_type(houseDetailsModel.getHouseType());
            mBeforeRegParams.setHouse_set(houseDetailsModel.getHouseSet());
            mBeforeRegParams.setLease_sex(houseDetailsModel.getSexLimit());
        }else{
            mBeforeRegParams.setType("zz");//出租
        }
        //户型
        if(!"-".equals(houseDetailsModel.getHouseRoom())){
            mBeforeRegParams.setRoom(houseDetailsModel.getHouseRoom());
        }
        mBeforeRegParams.setFloor(houseDetailsModel.getHouseFloor());
        mBeforeRegParams.setArea(houseDetailsModel.getHouseArea());
        //价格
        mBeforeRegParams.setPrice(decimalFormat.format(StringUtil.parseDouble(houseDetailsModel.getHouseTotalPrice())));
        mBeforeRegParams.setHouse_acount(houseDetailsModel.getCaseAccount());
        //房源编号
        mBeforeRegParams.setVipCaseId(houseDetailsModel.getVipCaseId());
        //城市ID
        mBeforeRegParams.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        // The count rule mirrors setUIData, so the snapshot only holds counts that are actually
        // shown in the fields.
        if(!"3".equals(mBeforeRegParams.getUsed())){
            //户型（-代表未填写)
            if (!"-".equals(houseDetailsModel.getHouseRoom()) && !"0".equals(houseDetailsModel.getHouseRoom())) {
                mBeforeRegParams.setRoom(houseDetailsModel.getHouseRoom());
            }
            if (!"-".equals(houseDetailsModel.getHouseHall()) && !"0".equals(houseDetailsModel.getHouseHall())) {
                mBeforeRegParams.setHall(houseDetailsModel.getHouseHall());
            }
            if (!"-".equals(houseDetailsModel.getHouseWei()) && !"0".equals(houseDetailsModel.getHouseWei())) {
                mBeforeRegParams.setBathroom(houseDetailsModel.getHouseWei());
            }
            if (!"-".equals(houseDetailsModel.getHouseYang()) && !"0".equals(houseDetailsModel.getHouseYang())) {
                mBeforeRegParams.setYang(houseDetailsModel.getHouseYang());
            }
        }else{
            mBeforeRegParams.setRoom("0");
            mBeforeRegParams.setHall("0");
            mBeforeRegParams.setBathroom("0");
            mBeforeRegParams.setYang("0");
        }
        // Kept in its stored form. initParameter URL-encodes the edited text, so an unchanged
        // description compares equal when decoding and re-encoding give back the same string.
        mBeforeRegParams.setContent(houseDetailsModel.getHouseDesc());
        mBeforeRegParams.setVip(houseDetailsModel.getIsVip());
        // Only for VIP listings are the broker archive id and mobile of the entrust user copied,
        // and only when that extra was passed.
        if("1".equals(houseDetailsModel.getIsVip())){
            Intent intent = getIntent();
            if(intent!=null){
                EntrustListModel.ListBean.EntrustUsersBean userBean = (EntrustListModel.ListBean.EntrustUsersBean) intent.getSerializableExtra(INTENT_PARAMS_ENTRUST_USER);
                if(userBean!=null){
                    mBeforeRegParams.setArchive_id(userBean.getBrokerArchiveId());
                    mBeforeRegParams.setUser_mobile(userBean.getBrokerMobile());
                }
            }
        }
        // Read from the view rather than the model, after setUIData has written the model's year
        // into it.
        mBeforeRegParams.setHouseYear(mTvBuildYear.getText().toString().trim());
    }

    /**
     * 本地图片上传，设置第一张照片
     */
    private void uploadLocalPictureAndSetFirstPic(ScrollItem scrollItem) {
        // Uploads the file, registers its URL against the case to get a photo id, then marks the
        // item as a server photo before making it the cover. An error from either step shows its message.
        if(houseDetailsModel!=null){
            // The item's path is used directly as a local file path.
            File file = new File(scrollItem.getPath().toString());
            // The progress bar covers only the file upload; it is dismissed before the second
            // request starts.
            showProgressBar();
            CommonRepository.getInstance().uploadFile(file)
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultSubscriber<UploadFileModel>(){
                        @Override
                        public void onNext(UploadFileModel uploadFileModel) {
                            super.onNext(uploadFileModel);
                            dismissProgressBar();
                            // Besides the case id, the registration request carries the case type,
                            // the current locate city id and dataCityId.
                            String imgUrl = uploadFileModel.getPath();
                            PublishdoneRepository.getInstance()
                                    .uploadPictrueWithIds(imgUrl,houseDetailsModel.getVipCaseId(),houseDetailsModel.getCaseType(),
                                            CommonRepository.getInstance().getCurrentLocate().getCityID(),
                                            dataCityId)
                                    .compose(bindToLifecycle())
                                    .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<PhotoIdArrayModel>>() {
                                        @Override
                                        public void onNext(ResultDataWithInfoModel<PhotoIdArrayModel> resultDataWithInfoModel) {
                                            String[] photoIds = resultDataWithInfoModel.getData().getPhotoIds();
                                            if(photoIds!=null&&photoIds.length>0){
                                                // Marking the item as a server photo with its new id
                                                // has two effects: getPhotos(true) no longer sends
                                                // it as a local file, and checkIsSetFirstPicture
                                                // treats the grid as already holding a photo id.
                                                scrollItem.setNetPic(true);
                                                scrollItem.setPhotoId(photoIds[0]);
                                                picUploadAdapter.notifyDataSetChanged();
                                                // The cover is set without closing the screen, so
                                                // null is passed for the entity.
                                                updatePhotoTop(scrollItem.getPhotoId(),false,null);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissProgressBar();
                        }
                    });
        }
    }

    /**
     * Sets the given photo as the cover on the server. When isFinishActivity is true, success
     * shows entity's info toast and closes the screen. entity is only read in that case, so
     * callers passing false may pass null. Errors are left to DefaultSubscriber.
     */
    private void updatePhotoTop(String photoId,boolean isFinishActivity,ResultDataWithInfoModel<PhotoIdArrayModel> entity){
        PublishdoneRepository.getInstance()
                .updatePhotoTop(photoId,dataCityId)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<Object>(){
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(Object obj) {
                        super.onNext(obj);
                        if(isFinishActivity){
                            showToast(entity,true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * A server photo is deleted remotely and removed from the grid only after the request
     * succeeds. A local photo is just removed from the grid.
     */
    private void deletePic(ScrollItem scrollItem){
        if(scrollItem.isNetPic()){
            PublishdoneRepository.getInstance().deletePhoto(dataCityId,scrollItem.getPhotoId()).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    showProgressBar();
                }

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
                public void onNext(ResultDataWithInfoModel<Object> resultDataWithInfoModel) {
                    super.onNext(resultDataWithInfoModel);
                    // Recorded so that save still reports success if this deletion was the only
                    // change.
                    isDeletePic = true;
                    picUploadAdapter.deleteItem(scrollItem);
                    dismissProgressBar();
                    mTvPicDesc.setText(String.format(Locale.getDefault(),"（限9张，共%s张）",String.valueOf(picUploadAdapter.getItemCount()-1)));
                    // After a deletion, the first remaining item is set as the cover again if it
                    // is a server photo with an id.
                    ScrollItem item = picUploadAdapter.getItem(0);
                    if(item!=null){
                        if(item.isNetPic()&&!TextUtils.isEmpty(item.getPhotoId())){
                            /*****网络图片*****/
                            updatePhotoTop(item.getPhotoId(),false,null);
                        }else{
                            picUploadAdapter.deleteItem(scrollItem);
                        }
                    }

                }
            });
        }else{
            picUploadAdapter.deleteItem(scrollItem);
        }
    }

    /**
     * Ten items means nine photos plus the add placeholder, which is the limit shown in
     * mTvPicDesc; at that count no popup opens.
     */
    private void selectPic() {
        if(picUploadAdapter.getItemCount()==10){
            PromptUtil.showToast("最多选择9张图片");
            return;
        }
        String [] photoWay = getResources().getStringArray(R.array.choosePhotoWay);
        // The popup lists photoWay. Position 0 asks for album permission and then opens the
        // picker; position 1 asks for camera permission and then starts the capture. The popup is
        // dismissed after any choice.
        customerPopupWindow = new CustomerPopupWindow(this,
                getString(R.string.choosePicture),photoWay,-1,onClickListener,
                (parent, view, position, id) -> {
                    switch (position) {
                        case 0:
                            MyPermissionManager.getInstance().requestAlbumPermissions(this,getString(R.string.picture),result -> {
                                if(result){
                                    selectPhoto();
                                }
                            });
                            break;
                        case 1:
                            MyPermissionManager.getInstance().requestCameraPermissions(this,getString(R.string.picture),result -> {
                                if(result){
                                    gotoCamera();
                                }
                            });
                            break;
                        default:
                            break;
                    }
                    customerPopupWindow.dismiss();
                });
        customerPopupWindow.showCancel(false);
        // Hides the keyboard, then shows the popup at the bottom of the window, using the grid as
        // its anchor.
        KeyboardHelper.hideKeyboard(this);
        customerPopupWindow.showAtLocation(mRecyclerHousePic, Gravity.BOTTOM,0,0);

    }

    private void selectPhoto() {
        // Allows as many picks as there are free slots; for example four items (three photos plus
        // the placeholder) leave 10 - 4 = 6.
        PackerActivity.callToPacker(this, PICTURE, 10-picUploadAdapter.getItemCount(), false);
    }

    /**
     * The camera writes to the Uri given in EXTRA_OUTPUT, so that Uri's file path is kept in
     * filePath. The result handler reads that path rather than anything from the returned Intent.
     */
    private void gotoCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri mUri = ImageRepository.getInstance().getCameraPictureUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        filePath = ImageRepository.getInstance().uriToPath(mUri);
        startActivityForResult(intent,CAMERA);
    }

    /**
     * Each count field gets a MyTextDoorWatcher with limit 10 and its own prompt. The room field
     * is also made unfocusable with a hidden cursor, so it cannot take keyboard focus.
     */
    private void addWatcher(){
        mEditHouseRoom.addTextChangedListener(new MyTextDoorWatcher(mEditHouseRoom, 10, "请输入小于10的室数"));
        mEditHouseRoom.setCursorVisible(false);
        mEditHouseRoom.setFocusable(false);
        mEditHouseRoom.setFocusableInTouchMode(false);
        mEditHouseHall.addTextChangedListener(new MyTextDoorWatcher(mEditHouseHall, 10, "请输入小于10的厅数"));
        mEditHouseToilet.addTextChangedListener(new MyTextDoorWatcher(mEditHouseToilet,10, "请输入小于10的卫生间数"));
        mEditHouseBalcony.addTextChangedListener(new MyTextDoorWatcher(mEditHouseBalcony, 10, "请输入小于10的阳台数"));
    }

    /**
     * Updates the counter under the description after every edit; for example "abc" gives "3/200"
     * and an empty field gives "0/200".
     */
    void textChange(CharSequence s) {
        if(s.length() > 0) {
            mTvContentNumber.setText(String.format(Locale.getDefault(),"%s/200", s.length()+""));
        } else {
            mTvContentNumber.setText(String.format(Locale.getDefault(),"%s/200", "0"));
        }
    }

    /**
     * Right-aligns the price once it has text, and centres the field when it is empty.
     */
    void textPriceChange(CharSequence s) {
        if(s.length() > 0) {
            mEditPrice.setGravity(Gravity.END);
        } else {
            mEditPrice.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Builds the year picker on first use if setUIData has not built it. selectDirection and
     * selectFitment below do the same for their pickers, and they hide the keyboard first.
     */
    void selectBuildingYears() {
        if(pvTime == null) {
            initTimePickerView();
        }
        pvTime.show();
    }

    void selectDirection() {
        KeyboardHelper.hideKeyboard(this);
        if(this.orientationOptions == null) {
            initDirectionClaimPicker();
        }
        this.orientationOptions.show();
    }

    void selectFitment() {
        KeyboardHelper.hideKeyboard(this);
        if(this.fitmentOptions == null) {
            this.initFitmentClaimPicker();
        }
        this.fitmentOptions.show();
    }

    /**
     * Stops when no listing was loaded, when needLogin() says so, or when the price check fails.
     * Otherwise it fills mRegParams and collects local photo files, and closes at once when
     * nothing changed and there is nothing to upload. Case type "1" sends a sale update, "2" sends
     * a lease update, and other case types send nothing.
     */
    void save(){
        if(houseDetailsModel ==null){
            return;
        }
        if(needLogin()){
            return;
        }
        if(!checkRequiredParameter()){
            return;
        }
        initParameter(houseDetailsModel);
        // Passing true selects only the photos that are not yet on the server.
        List<File> compressFiles = this.getPhotoFiles(true);
        if (!this.checkParameterChange(mRegParams, mBeforeRegParams)&&(compressFiles==null||compressFiles.isEmpty())) {//参数没有变化则直接关闭
            // The server-photo deletion has already taken effect, so success is reported even
            // though no update is sent.
            if(isDeletePic){
                PromptUtil.showToast("提交成功");
            }
            finish();
            return;
        }
        if ("1".equals(this.houseDetailsModel.getCaseType())) { //修改出售委托
            modifySaleEntrust(compressFiles);
        } else if ("2".equals(this.houseDetailsModel.getCaseType())) { //修改出租委托
            modifyLeaseEntrust(compressFiles);
        }
    }

    /**
     * source is the edited set and target is the snapshot. A difference in any single field is
     * enough, and the || chain stops at the first one found.
     */
    private boolean checkParameterChange(HouseRegManager source, HouseRegManager target) {
        return (this.verifyWhetherToChange(source.getPrice(), target.getPrice())
                ||this.verifyWhetherToChange(source.getHall(), target.getHall())
                ||this.verifyWhetherToChange(source.getBathroom(), target.getBathroom())
                ||this.verifyWhetherToChange(source.getYang(), target.getYang())
                ||this.verifyWhetherToChange(source.getHouseYear(), target.getHouseYear())
                ||this.verifyWhetherToChange(source.getToward(), target.getToward())
                ||this.verifyWhetherToChange(source.getHouse_fitment(), target.getHouse_fitment())
                ||this.verifyWhetherToChange(source.getContent(), target.getContent()));
    }

    /**
     * Called from save just before the comparison, so it reads the current field values. Here
     * price is the trimmed edit text, whereas the snapshot stores the formatted total.
     */
    private void initParameter(HouseDetailsModel houseDetailsModel) {
        if(houseDetailsModel==null){
            return;
        }
        mRegParams.setCase_type(houseDetailsModel.getCaseType());
        if ("1".equals(this.houseDetailsModel.getCaseType())) {
            mRegParams.setType("sale");//出售
        } else if(houseDetailsModel.isHezu()){
            mRegParams.setType("hz");//合租
            mRegParams.setHouse_fitment(houseDetailsModel.getHouseFitment());
            mRegParams.setHouse_type(houseDetailsModel.getHouseType());
            mRegParams.setHouse_set(houseDetailsModel.getHouseSet());
            mRegParams.setLease_sex(houseDetailsModel.getSexLimit());
        }else{
            mRegParams.setType("zz");//出租
        }
        //户型
        if(!"-".equals(houseDetailsModel.getHouseRoom())){
            mRegParams.setRoom(houseDetailsModel.getHouseRoom());
        }
        mRegParams.setFloor(houseDetailsModel.getHouseFloor());
        mRegParams.setArea(houseDetailsModel.getHouseArea());
        //价格
        mRegParams.setPrice(mEditPrice.getText().toString().trim());
        mRegParams.setHouse_acount(houseDetailsModel.getCaseAccount());
        //房源编号vipCaseId
        mRegParams.setVipCaseId(houseDetailsModel.getVipCaseId());
        //城市ID
        mRegParams.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        // In the first branch, counts are read from the fields with their unit text removed; the
        // else branch sets all four counts to "0".
        if(!"3".equals(mRegParams.getUsed())){
            //户型（-代表未填写)
            mRegParams.setRoom(this.mEditHouseRoom.getTextExcludeUnit().toString());
            mRegParams.setHall(this.mEditHouseHall.getTextExcludeUnit().toString());
            mRegParams.setBathroom(this.mEditHouseToilet.getTextExcludeUnit().toString());
            mRegParams.setYang(this.mEditHouseBalcony.getTextExcludeUnit().toString());
        }else{
            mRegParams.setRoom("0");
            mRegParams.setHall("0");
            mRegParams.setBathroom("0");
            mRegParams.setYang("0");
        }

        // Blank or whitespace-only text is not stored. Otherwise the untrimmed text is URL-encoded
        // as UTF-8; for example "a b" becomes "a+b".
        String content = "";
        if (!TextUtils.isEmpty(this.mEditContent.getText().toString().trim())) {
            try {
                content = URLEncoder.encode(this.mEditContent.getText().toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if(!TextUtils.isEmpty(content)) {
                //只有当内容不为空才设置
                mRegParams.setContent(content);
            }
        }
        // VIP handling matches initBeforeParameter.
        mRegParams.setVip(houseDetailsModel.getIsVip());
        if("1".equals(houseDetailsModel.getIsVip())){
            Intent intent = getIntent();
            if(intent!=null){
                EntrustListModel.ListBean.EntrustUsersBean userBean = (EntrustListModel.ListBean.EntrustUsersBean) intent.getSerializableExtra(INTENT_PARAMS_ENTRUST_USER);
                if(userBean!=null){
                    mRegParams.setArchive_id(userBean.getBrokerArchiveId());
                    mRegParams.setUser_mobile(userBean.getBrokerMobile());
                }
            }
        }
    }

    /**
     * Only the price is required. A blank field gets one prompt, and a value that
     * StringUtil.parseDouble turns into zero or less gets another.
     */
    private boolean checkRequiredParameter(){
        if(houseDetailsModel==null){
            return false;
        }
        //价格
        if(TextUtils.isEmpty(mEditPrice.getText().toString().trim())){
            PromptUtil.showToast("请输入价格");
            return false;
        }else{
            if(StringUtil.parseDouble(mEditPrice.getText().toString().trim())<=0){
                PromptUtil.showToast("价格不能为0");
                return false;
            }
        }
        return true;
    }

    /**
     * Built once. The range runs from 1970 to the current year, and the initial year is the
     * listing's year when present, otherwise today.
     */
    private void initTimePickerView() {
        if(pvTime == null) {
            pvTime = new TimePickerView(this, TimePickerView.Type.YEAR);
            pvTime.setRange(1970, Calendar.getInstance().get(Calendar.YEAR));
            if(!TextUtils.isEmpty(houseDetailsModel.getHouseYear())){
                pvTime.setYear(StringUtil.parseInteger(houseDetailsModel.getHouseYear()));
            }else{
                pvTime.setTime(new Date());
            }
            pvTime.setTitle("选择建筑年代");
            pvTime.setCyclic(false);
            pvTime.setCancelable(true);
            pvTime.setOnTimeSelectListener(date -> {
                // Date.getYear() counts from 1900, so a pick of 2005 arrives as 105 and is stored
                // as "2005" in both the label and mRegParams.
                mTvBuildYear.setText(String.valueOf(date.getYear()+1900));
                mRegParams.setHouseYear(String.valueOf(date.getYear()+1900));
            });
        }
    }

    /**
     * Builds the picker once, but repeats the matching on every call. The listing's direction id
     * is looked up in orientationArrayIds and, when found, written to both parameter sets and to
     * the label, so an untouched picker is not seen as a change.
     */
    private void initDirectionClaimPicker() {
        if(this.orientationOptions == null) {
            this.orientationArray = this.getResources().getStringArray(R.array.houseDirect);
            this.orientationArrayIds = this.getResources().getStringArray(R.array.houseDirect_ids);
            ArrayList<String> items = new ArrayList<>();
            Collections.addAll(items, this.orientationArray);
            this.orientationOptions = new OptionsPickerView<>(this);
            this.orientationOptions.setPicker(items);
            this.orientationOptions.setTitle("请选择朝向");
            this.orientationOptions.setCyclic(false, false, false);
        }
        String toward = houseDetailsModel.getHouseDirect();
        for(int i = 0; i < this.orientationArrayIds.length; i++) {
            if(this.orientationArrayIds[i].equals(toward)) {
                claimDirection = i;
                mRegParams.setToward(orientationArrayIds[i]);
                mBeforeRegParams.setToward(orientationArrayIds[i]);
                this.mTvDirection.setText(this.orientationArray[claimDirection]);
                break;
            }
        }
        // The picker opens at the matched index, or at 0 when nothing matched.
        this.orientationOptions.setSelectOptions(claimDirection);
        this.orientationOptions.setOnoptionsSelectListener((options1, option2, options3)->{
            claimDirection = options1;
            this.mTvDirection.setText(this.orientationArray[claimDirection]);
            // A pick stores the 1-based position; for example, the third entry gives "3".
            mRegParams.setToward(String.valueOf(options1 + 1));
        });
    }

    /**
     * Same scheme as the direction picker, using the fitment arrays and claimFitment.
     */
    private void initFitmentClaimPicker() {
        if(this.fitmentOptions == null) {
            this.fitmentArray = this.getResources().getStringArray(R.array.chooseRentFitment);
            this.fitmentArrayIds = this.getResources().getStringArray(R.array.chooseRentFitment_id);
            ArrayList<String> items = new ArrayList<>();
            Collections.addAll(items, this.fitmentArray);
            this.fitmentOptions = new OptionsPickerView<>(this);
            this.fitmentOptions.setPicker(items);
            this.fitmentOptions.setTitle("请选择装修");
            this.fitmentOptions.setCyclic(false, false, false);
        }
        String fitment = houseDetailsModel.getHouseFitment();
        for(int i = 0; i < this.fitmentArrayIds.length; i++) {
            if(this.fitmentArrayIds[i].equals(fitment)) {
                claimFitment = i;
                mRegParams.setHouse_fitment(this.fitmentArrayIds[claimFitment]);
                mBeforeRegParams.setHouse_fitment(this.fitmentArrayIds[claimFitment]);
                this.mTvFitment.setText(this.fitmentArray[claimFitment]);
                break;
            }
        }
        this.fitmentOptions.setSelectOptions(claimFitment);
        this.fitmentOptions.setOnoptionsSelectListener((options1, option2, options3)->{
            claimFitment = options1;
            this.mTvFitment.setText(this.fitmentArray[claimFitment]);
            // A pick stores the id at the chosen index and shows the matching label.
            mRegParams.setHouse_fitment(this.fitmentArrayIds[claimFitment]);
        });
    }

    /**
     * Refills files through getPhotos and returns that same list.
     */
    public List<File> getPhotoFiles(boolean isSelectNativePic){
        getPhotos(isSelectNativePic);
        return files;
    }

    /**
     * When the adapter's last item is not a path item, it is the add placeholder, and the last
     * entry of mDatas is left out. With true, every non-server item is collected; with false,
     * every item with a non-empty path. For example, mDatas of [server A, local B, placeholder]
     * with true checks indexes 0 and 1 and returns only B.
     */
    private void getPhotos(boolean isSelectNativePic){
        files = new ArrayList<>();
        boolean isHasAddImage = false;
        ScrollItem lastItem = picUploadAdapter.getItem(picUploadAdapter.getItemCount()-1);
        if(!lastItem.isPath()){//添加图片
            isHasAddImage = true;
        }
        if(isSelectNativePic){
            int local = mDatas.size();
            if(isHasAddImage){
                local = local-1;
            }
            for (int i=0;i<local;i++) {
                if(!mDatas.get(i).isNetPic()){
                    files.add(new File(mDatas.get(i).getPath().toString()));
                }
            }
        }else{
            int all = mDatas.size();
            if(isHasAddImage){
                all = all-1;
            }
            for (int i=0;i<all;i++) {
                if(mDatas.get(i).getPath() != null){
                    String path = mDatas.get(i).getPath().toString();
                    if(!TextUtils.isEmpty(path)){
                        files.add(new File(path));
                    }
                }
            }
        }
    }

    /**
     * Sends the edited parameters and local files together with the listing's city id. The
     * progress bar spans the request, and any result goes to checkIsSetFirstPicture.
     */
    private void modifySaleEntrust(List<File> compressFiles) {
        PublishdoneRepository.getInstance().updateVipSaleInfo(mRegParams,compressFiles,houseDetailsModel!=null?houseDetailsModel.getCityId():"").compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<PhotoIdArrayModel>>(){
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressBar();
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                    }
                    @Override
                    public void onNext(ResultDataWithInfoModel<PhotoIdArrayModel> entity) {
                        checkIsSetFirstPicture(entity);
                    }
                });
    }

    /**
     * Shows the response info in the custom toast layout. After 2500 ms, a new Timer cancels the
     * toast and, when flag is true, closes the screen.
     */
    private void showToast(ResultDataWithInfoModel<PhotoIdArrayModel> e,boolean flag){
        ToastUtils.setView(R.layout.layout_customer_toast);
        ToastUtils.show(e.getInfo());
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                ToastUtils.getToast().cancel();
                if(flag){
                    finish();
                }
            }
        }, 2500);

    }

    /**
     * Same flow as modifySaleEntrust, but sent through updateVipLeaseInfo.
     */
    private void modifyLeaseEntrust(List<File> compressFiles) {
        PublishdoneRepository.getInstance().updateVipLeaseInfo(mRegParams,compressFiles,houseDetailsModel!=null?houseDetailsModel.getCityId():"").compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<PhotoIdArrayModel>>(){
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressBar();
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                    }
                    @Override
                    public void onNext(ResultDataWithInfoModel<PhotoIdArrayModel> entity) {
                        checkIsSetFirstPicture(entity);
                    }
                });
    }

    /**
     * 判断是否需要主动设置封面
     */
    private void checkIsSetFirstPicture(ResultDataWithInfoModel<PhotoIdArrayModel> entity){
        // If any adapter item has a photo id, a cover already exists and the screen just shows the
        // toast and closes. Otherwise the first returned photo id is made the cover, and
        // updatePhotoTop then shows the toast and closes. When no ids are returned, it shows the
        // toast and closes.
        boolean notSetFirstPicture = true;
        List<ScrollItem> items = picUploadAdapter.getScrollItems();
        if(items!=null&&items.size()>0){
            for (ScrollItem item : items) {
                String id = item.getPhotoId();
                if (!TextUtils.isEmpty(id)) {//已有带photoId的图片，无需主动设置封面
                    notSetFirstPicture = false;
                    break;
                }
            }
        }
        if(notSetFirstPicture){
            PhotoIdArrayModel arrpic = entity.getData();
            if(arrpic!=null){
                String[] photoIds = arrpic.getPhotoIds();
                if(photoIds!=null&&photoIds.length>0){
                    String photoId = photoIds[0];
                    if(!TextUtils.isEmpty(photoId)){
                        updatePhotoTop(photoId, true, entity);
                    }
                }else{
                    showToast(entity,true);
                }
            }else{
                showToast(entity,true);
            }
        }else{
            showToast(entity,true);
        }
    }

    /**
     * Handles only RESULT_OK. PICTURE reads the "result_images" Uri list, compresses each image
     * and skips any whose compression returns null. CAMERA first saves the full capture to the
     * system album, then adds the compressed copy. Both refresh the photo count.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK) {
            switch (requestCode) {
                case PICTURE:
                    List<Uri> images =data.getParcelableArrayListExtra("result_images");
                    List<ScrollItem> newItems = new ArrayList<>();
                    for (Uri uri : images) {
                        File compressFile = ImageRepository.getInstance().compress(uri.getPath());
                        if (compressFile == null) continue;
                        ScrollItem newItem = new ScrollItem(compressFile.getPath());
                        newItems.add(newItem);
                    }
                    picUploadAdapter.addItems(newItems);
                    mTvPicDesc.setText(String.format(Locale.getDefault(),"（限9张，共%s张）",String.valueOf(picUploadAdapter.getItemCount()-1)));
                    break;
                case CAMERA:
                    if (!TextUtils.isEmpty(filePath)) {
                        ImageRepository.getInstance().saveImageToSystemAlbum(this,new File(filePath));
                        //压缩
                        File compressFile = ImageRepository.getInstance().compress(filePath);
                        if(compressFile !=null) {
                            // From here on, filePath points at the compressed copy.
                            filePath = compressFile.getPath();
                            picUploadAdapter.addItems(Collections.singletonList(new ScrollItem(filePath)));
                            mTvPicDesc.setText(String.format(Locale.getDefault(),"（限9张，共%s张）",String.valueOf(picUploadAdapter.getItemCount()-1)));
                        }
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Returns true when the two values differ, treating null and empty as the same. Traced: (null,
     * "") gives false; ("3", "3") gives false; ("4", "3") gives true; ("", "3") gives true because
     * stored is not empty; ("3", "") gives true through the last branch.
     */
    public boolean verifyWhetherToChange(String temporaryParameter, String storedParameters) { // 判断某一个参数，是不是变化
        if (TextUtils.isEmpty(temporaryParameter) && TextUtils.isEmpty(storedParameters)) {
            return false;
        } else if (!TextUtils.isEmpty(storedParameters)) {
            if (!storedParameters.equals(temporaryParameter)) {
                return true;
            }
        } else {
            if (!TextUtils.isEmpty(temporaryParameter)) {
                if (!temporaryParameter.equals(storedParameters)) {
                    return true;
                }
            }
        }
        return false;
    }
}
