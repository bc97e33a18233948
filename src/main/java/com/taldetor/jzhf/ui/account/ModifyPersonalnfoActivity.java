/*
 * Shows and edits the signed-in user's profile (avatar, nickname, sex, birthday and phone) and
 * sends changes through PersonalRepository. initData fills the views from the cached UserModel.
 * Each editing handler sets isPrompt, and changeColor turns that flag into an enabled or disabled
 * save button. A new avatar comes from the album or the camera and then passes through the system
 * crop screen, with onActivityResult tracking the crop file in currentPicturePath until
 * saveUserInfos uploads it with the other fields. A bound phone number is changed through
 * PersonBindingActivity; when none is bound, the one-key auth SDK is started through sdkInit,
 * BaseUIConfig and oneKeyLogin.
 */
package com.taldetor.jzhf.ui.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.LoginResultModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.onekey.BaseUIConfig;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.ui.widget.pickerview.TimePickerView;
import com.taldetor.jzhf.util.InputFilters;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.taldetor.jzhf.yunxin.util.ExecutorManager;
import com.taldetor.jzhf.util.Reqsecurer;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.calvinex.packer_lib.ui.PackerActivity;

public class ModifyPersonalnfoActivity extends BaseActivity {

    /**
     * Any broadcast with this action finishes the screen through closeActivityReceiver, which is
     * registered in onCreate and unregistered in onDestroy.
     */
    public static final String CLOSE_ACTIVITY_ACTION = "com.taldetor.jzhf.CLOSE_ACTIVITY_ACTION";
    /**
     * Static, so it is shared by every instance; onCreate writes the labels and flags that
     * BaseUIConfig.init reads when it builds the binding auth page.
     */
    public static Map<String, Object> parmMap = new HashMap<String, Object>();
    /**
     * Request codes for onActivityResult. The CAMERA result is read from cameraPicturePath, not
     * from the returned Intent.
     */
    private static final int PICTURE = 1;
    private static final int CAMERA = 2;
    private static final int REQUEST_CODE_CLIP_PHOTO = 3;
    private static final int CHANGE_THE_PHONE = 4;
    private static final int REQUEST_CODE_ASK_CAMERA1 = 111;
    private static final int REQUEST_CODE_ASK_CAMERA2 = 222;
    /**
     * Set by gotoCamera before the camera starts, because the camera writes to the EXTRA_OUTPUT
     * uri and the CAMERA result is handled by this path.
     */
    private String cameraPicturePath;
    private BroadcastReceiver closeActivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ModifyPersonalnfoActivity.this.finish();
        }
    };
    RelativeLayout relaChangeUserHeadImg;
    RelativeLayout relaChangeUserSex;
    ImageView imgUserHeader;
    TextView tvUserSex;
    EditText userNameText;
    TextView userMobile;
    TextView userAgeText;
    TextView tvSave;
    View statusBar;

    /**
     * iscomplite comes from the launching intent. When it is true, back, home and save go ahead
     * only after iscompliteheader has been set by a successful crop. isPrompt records that
     * something may have been edited and drives changeColor.
     */
    private boolean iscomplite;
    private boolean iscompliteheader;
    private boolean isPrompt;
    private String age = "0";
    private String[] sexArr;//性别
    private String[] choosePhotoWayArr;
    /**
     * currentPicturePath is the crop output that will be uploaded. clippedPicturePath is the last
     * crop that finished, and it restores currentPicturePath when a later crop is cancelled.
     */
    private String currentPicturePath;//当前截取的照片
    private String clippedPicturePath;
    private TimePickerView pvTime;
    private String mobile;
    TextView mPhoneLabel;

    private CustomerPopupWindow customerPopupWindow;
    /**
     * Shared by both popups; only the pop_cancel view dismisses the popup, and other ids are
     * ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.pop_cancel) {
                customerPopupWindow.dismiss();
            }
        }
    };

    private BaseUIConfig mUIConfig;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_personal_info);
        ButterKnife.bind(this);
        // parmMap is static, so these values overwrite whatever an earlier instance stored under
        // the same keys.
        parmMap.put("forMobileBinding", "1");
        parmMap.put("primaryButton", "本机号码一键绑定");
        parmMap.put("secondaryButton", "手机验证码绑定");
        parmMap.put("isBindPhone", "1");
        parmMap.put("privacyStart", "绑定即同意");
        parmMap.put("privacyEnd", "并使用本机号码绑定");
        parmMap.put("urlParams", "mUrlParams");

        setImmersiveStatusBar(true, 0);
        // statusBar is made visible only from Lollipop on; below that it keeps the visibility set
        // in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.VISIBLE);
        }
        // initData must run after ButterKnife.bind because it writes into the bound views;
        // selectTime builds the birthday picker that setBirthday shows later.
        initData();
        selectTime();
        // Nicknames pass through InputFilters.EMOJI_FILTER and are capped at 10 characters.
        userNameText.setFilters(new InputFilter[]{InputFilters.EMOJI_FILTER, new InputFilter.LengthFilter(10)});
        registerCloseActivityRecerver();
    }

    private void registerCloseActivityRecerver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CLOSE_ACTIVITY_ACTION);
        // The highest priority puts this receiver first when the action arrives as an ordered
        // broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(closeActivityReceiver, intentFilter);
    }


    @Override
    protected void onStart() {
        // Recomputed on every start so the button reflects isPrompt after another screen returns.
        // For example, changePwd sets isPrompt before it opens ChangePwdActivity, and the save
        // button is enabled once this screen starts again.
        changeColor();
        super.onStart();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        sexArr = getResources().getStringArray(R.array.sexArray);
        choosePhotoWayArr = getResources().getStringArray(R.array.choosePhotoWay);
        iscomplite = getIntent().getBooleanExtra("iscomplite", false);
        UserModel userInfo = PersonalRepository.getInstance().getUserInfos();
        if (userInfo != null) {
            mobile = userInfo.getMobile();
            // The cached mobile is decrypted here for display and routing. saveUserInfos later
            // sends the value as stored in the repository, not this field.
            mobile=Reqsecurer.decrypt(mobile);
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(userInfo.getHeadimgUrl()))
                    .transform(new GlideCircleTransform(MyApplication.getContext()))
                    .into(imgUserHeader);
            userNameText.setText(userInfo.getNickName());
            // The raw sex string becomes the tag, and saveUserInfos sends it unchanged unless the
            // sex popup replaces it.
            tvUserSex.setTag(userInfo.getSex());
            int sex;
            try {
                // The sex string indexes UserModel.Gender. A non-number or a negative value ends
                // in the catch below, and a value at or past the number of genders leaves the text
                // as it was.
                sex = Integer.valueOf(userInfo.getSex());
                if (sex < UserModel.Gender.values().length) {
                    tvUserSex.setText(UserModel.Gender.values()[sex].getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //set texts
            if (!TextUtils.isEmpty(mobile)) {
                userMobile.setText(mobile);
                mPhoneLabel.setText("修改手机号码");
            } else {
                mPhoneLabel.setText("绑定手机号码");
            }
            userAgeText.setText(userInfo.getBirthday());
        }

    }

    /**
     * 用戶名焦点事件
     */
    void focusUserName() {
        // Runs on every focus change, gained or lost, so just touching the name field enables
        // saving.
        isPrompt = true;
        changeColor();
    }

    private void changeColor() {
        // isPrompt alone decides the result: true gives a black, enabled save button, and false
        // gives the disabled menu colour.
        if (isPrompt) {
            tvSave.setTextColor(getResources().getColor(R.color.black));
            tvSave.setEnabled(true);
        } else {
            tvSave.setTextColor(getResources().getColor(R.color.action_menu_save_color));
            tvSave.setEnabled(false);
        }
    }

    /**
     * 标题栏按钮点击
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        switch (i) {
            case android.R.id.home:
                // Same gate as save and onKeyDown: with iscomplite set, leaving is allowed only
                // after a crop has succeeded; otherwise a toast asks for an avatar edit. Returning
                // false skips the super call.
                if (iscomplite) {
                    if (iscompliteheader) {
                        promptSaveInfo();
                    } else {
                        Toast.makeText(this, "请编辑头像", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    promptSaveInfo();
                }
                return false;
            case R.id.action_share:
                // The action_share item saves directly, without the confirmation dialog.
                saveUserInfos();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfos() {
        UserModel userInfo = PersonalRepository.getInstance().getUserInfos();
        //判断输入的是否合法
        if (TextUtils.isEmpty(userNameText.getText().toString().trim())) {
            PromptUtil.showToast("姓名不能为空");
            return;
        }
        uploadFile(userInfo.getUserId(), userNameText.getText().toString().trim(), currentPicturePath, String.valueOf(tvUserSex.getTag()), userAgeText.getText().toString().trim(), userInfo.getMobile(), age);
    }

    /**
     * 按钮保存
     */
    void save() {
        // With iscomplite set and a crop done, promptSaveInfo saves at once when isPrompt is true,
        // because that branch skips the dialog.
        if (iscomplite) {
            if (iscompliteheader) {
                promptSaveInfo();
            } else {
                Toast.makeText(ModifyPersonalnfoActivity.this, "请编辑头像", Toast.LENGTH_SHORT).show();
            }
        } else {
            saveUserInfos();
        }
    }

    /**
     * 更换头像
     */
    void setRela_changeUserHeadImg() {
        // Opening the popup counts as an edit even if no photo is then picked.
        isPrompt = true;
        changeColor();
        KeyboardHelper.hideKeyboard(this);
        customerPopupWindow = new CustomerPopupWindow(this, getString(R.string.change_head), choosePhotoWayArr, -1, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item 0 of choosePhotoWayArr opens the album and any other item opens the camera,
                // each only after its permission callback reports true.
                if (position == 0) {
                    MyPermissionManager.getInstance().requestAlbumPermissions(ModifyPersonalnfoActivity.this, getString(R.string.head), result -> {
                        if (result) {
                            selectPhoto();
                        }
                    });
                } else {
                    MyPermissionManager.getInstance().requestCameraPermissions(ModifyPersonalnfoActivity.this, getString(R.string.head), result -> {
                        if (result) {
                            gotoCamera();
                        }
                    });
                }
                // The popup is dismissed right after the permission request starts, not after its
                // result.
                customerPopupWindow.dismiss();
            }
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(relaChangeUserHeadImg, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置性别
     */
    void setRela_changeUserSex() {
        isPrompt = true;
        changeColor();
        KeyboardHelper.hideKeyboard(this);
        // Item 1 is preselected whenever the shown text is not "男", including when the text is
        // empty.
        boolean option = !tvUserSex.getText().toString().equals("男");
        customerPopupWindow = new CustomerPopupWindow(this, "请选择性别", sexArr, option ? 1 : 0, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvUserSex.setText(sexArr[position]);
                // Tags are one-based: picking item 0 stores "1" and item 1 stores "2".
                tvUserSex.setTag(String.valueOf(position + 1));
                customerPopupWindow.dismiss();
            }
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(relaChangeUserSex, Gravity.BOTTOM, 0, 0);

    }

    void setRela_changeUserPhoneNum() {
        // changeColor is not called here, so the save button changes on the next onStart.
        isPrompt = true;
        // A bound number opens PersonBindingActivity in change mode, with its result handled under
        // CHANGE_THE_PHONE; with no number, the auth SDK is set up and the one-key page is
        // requested.
        if (!TextUtils.isEmpty(mobile)) {
            Intent intent = new Intent(ModifyPersonalnfoActivity.this, PersonBindingActivity.class);
            intent.putExtra("tag", "changePhoneNum");
            startActivityForResult(intent, CHANGE_THE_PHONE);
        } else {
            sdkInit("YOUR_AUTH_SDK_SECRET");
            // BaseUIConfig.init receives mPhoneNumberAuthHelper, so sdkInit must run before it.
            mUIConfig = BaseUIConfig.init(parmMap, ModifyPersonalnfoActivity.this, mPhoneNumberAuthHelper);
            oneKeyLogin();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Picks, photos, crops and phone changes are handled only on RESULT_OK; any other result
        // matters only for a cancelled crop.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICTURE:
                    //从图库获取照片回调
                    ArrayList<Uri> chooseList = data.getParcelableArrayListExtra("result_images");
                    String picturePath = null;
                    if (chooseList != null && chooseList.size() > 0) {
                        // Only the first selected image is used. On Android N and above it goes to
                        // the crop screen as a content uri, and below that as a file uri.
                        picturePath = ImageRepository.getInstance().getPhotoPath(this, chooseList.get(0));
                        clipPhoto(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ImageRepository.getInstance().getImageContentUri(this, new File(picturePath)) : Uri.fromFile(new File(picturePath)));
                    }
                    break;
                case CAMERA:
                    //拍照功能回调
                    ImageRepository.getInstance().saveImageToSystemAlbum(this, new File(cameraPicturePath));
                    clipPhoto(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ImageRepository.getInstance().getImageContentUri(this, new File(cameraPicturePath)) : Uri.fromFile(new File(cameraPicturePath)));
                    break;
                case REQUEST_CODE_CLIP_PHOTO:
                    //裁剪图片回调
                    Glide.with(MyApplication.getContext())
                            .load(currentPicturePath)
                            .placeholder(R.drawable.default_head)
                            .transform(new GlideCircleTransform(MyApplication.getContext()))
                            .into(imgUserHeader);
                    // Records the finished crop so a later cancelled crop can fall back to it;
                    // iscompliteheader lifts the leave gate when iscomplite is set.
                    clippedPicturePath = currentPicturePath;
                    iscompliteheader = true;
                    break;
                case CHANGE_THE_PHONE:
                    String newPhoneNum = data.getStringExtra("result_binding_mobile");
                    //change the phone
                    userMobile.setText(newPhoneNum);
                    mPhoneLabel.setText("修改手机号码");
                    // mobile is updated as well, so the next tap on the phone row opens change
                    // mode.
                    mobile = newPhoneNum;
                    break;
                default:
                    break;
            }
        } else {
            switch (requestCode) {
                case REQUEST_CODE_CLIP_PHOTO:
                    // Restores the last finished crop so a cancelled crop does not upload its empty
                    // file, and the head that is shown is the one sent.
                    currentPicturePath = clippedPicturePath;
                    break;
                default:
                    break;
            }
        }
    }

    private void gotoCamera() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The uri and the path derived from it must name the same file, because the CAMERA result
        // is read back through cameraPicturePath.
        Uri imageUri = ImageRepository.getInstance().getCameraPictureUri();
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        cameraPicturePath = ImageRepository.getInstance().uriToPath(imageUri);
        startActivityForResult(intentFromCapture, CAMERA);
    }

    private void selectPhoto() {
        // Requests one image; the result arrives under PICTURE with the chosen uris in
        // "result_images".
        PackerActivity.callToPacker(this, PICTURE, 1, false);
    }

    /**
     * 上传头像
     */
    private void uploadFile(String userId, String nickName, String currentPicturePath, String sex, String birthday, String mobile, String age) {
        // The progress bar is dismissed on completion or on error. Completion also clears
        // isPrompt, greys the save button and closes the screen.
        showProgressBar();
        File file = null;
        if (!TextUtils.isEmpty(currentPicturePath)) {
            file = new File(currentPicturePath);
        }
        // The argument order differs from this method's own: age comes before mobile, and birthday
        // comes last.
        PersonalRepository.getInstance().uploadAvatar(userId, nickName, file, sex, age, mobile, birthday)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        isPrompt = false;
                        changeColor();
                        dismissProgressBar();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<UserModel> userModelResultDataWithInfoModel) {
                        super.onNext(userModelResultDataWithInfoModel);
                        // The returned user replaces the cached one, and the server's info message
                        // is shown as a toast.
                        PersonalRepository.getInstance().saveUserInfo(userModelResultDataWithInfoModel.getData());
                        PromptUtil.showToast(userModelResultDataWithInfoModel.getInfo());
                    }
                });
    }

    /**
     * 裁剪图片
     */
    private void clipPhoto(Uri imageUri) {
        // Asks the crop screen for a square 1:1 selection scaled to 300 by 300, written to a new
        // temp file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); //宽度
        intent.putExtra("aspectY", 1); //高度
        intent.putExtra("outputX", 300); //输出的宽度
        intent.putExtra("outputY", 300); //输出的高度
        try {
            File clipImage = ImageRepository.getInstance().getTempImage();
            // currentPicturePath points at the temp file before the crop starts. If the file
            // cannot be created, the path stays as it was and no crop is launched.
            currentPicturePath = clipImage.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "创建图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(currentPicturePath)));
        startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO);

    }

    void changePwd() {
        isPrompt = true;
        Intent intent = new Intent(this, ChangePwdActivity.class);
        startActivity(intent);
    }

    /**
     * 注销服务
     */
    void cancellationService() {
        final CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
        // Nothing happens when there is no current city, or when the city has no cancel-account
        // url.
        if (null == cityModel) {
            return;
        }
        if (TextUtils.isEmpty(cityModel.getCancelAccount())) {
            return;
        }
        Intent intent = new Intent(this, Web2Activity.class);
        // Picks the separator: a url with no "?" gets "?userId=", and one that already has a query
        // gets "&userId="; the user id is then appended.
        String token = cityModel.getCancelAccount().contains("?") ? "&userId=" : "?userId=";
        intent.putExtra("url", cityModel.getCancelAccount() + token + PersonalRepository.getInstance().getUserInfos().getUserId());
        startActivity(intent);
    }

    void loginOut() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Logout starts only from the positive button; the negative button just closes the dialog.
        builder.setMessage("你确定要退出当前帐号？").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                doLoginOut();
            }
        }).setNegativeButton(android.R.string.no, null).show();

    }

    /**
     * The progress bar is dismissed on error or when a result arrives, not in onCompleted. A
     * result clears the cached user, ends the analytics profile and closes the screen.
     */
    public synchronized void doLoginOut() {
        showProgressBar();
        PersonalRepository.getInstance().logout()
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                        super.onNext(objectResultDataWithInfoModel);
                        dismissProgressBar();
                        PromptUtil.showToast("退出成功");
                        PersonalRepository.getInstance().delUserInfo();
                        MobclickAgent.onProfileSignOff();
                        finish();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here, and every other key goes to super. With iscomplite
        // set and no crop done, the toast is shown and true consumes the key; otherwise
        // promptSaveInfo runs and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (iscomplite) {
                if (iscompliteheader) {
                    promptSaveInfo();
                } else {
                    Toast.makeText(ModifyPersonalnfoActivity.this, "请编辑头像", Toast.LENGTH_SHORT).show();
                    return true;
                }
            } else {
                promptSaveInfo();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * 弹出保存提示
     */
    void promptSaveInfo() {
        // With no edit flagged, the screen just closes. With an edit and iscomplite, it saves
        // without asking. With an edit otherwise, it asks, saving on the positive button and
        // closing on the negative one.
        if (!isPrompt) {
            finish();
        } else {
            if (iscomplite) {
                saveUserInfos();
            } else {
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.inquiry_save))
                        .setPositiveButton(getString(R.string.action_save), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveUserInfos();
                            }
                        }).setNegativeButton(getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
            }
        }

    }

    private void selectTime() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Years run from 1900 to the year before the current one, so a birthday in the current
        // year cannot be picked.
        pvTime.setRange(1900, calendar.get(Calendar.YEAR) - 1);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // Writes the date as yyyy-MM-dd, the same pattern getTime(String) parses when the
                // picker is opened again.
                userAgeText.setText(getTime(date));
            }
        });
        pvTime.setCancelable(true);
    }

    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * @param time yyyy-MM-dd
     * @return 解析失败时返回 null
     */
    public Date getTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(time);
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    void setBirthday() {
        KeyboardHelper.hideKeyboard(this);
        // Opens the picker at the birthday currently shown; an empty field parses to null.
        pvTime.setTime(getTime(userAgeText.getText().toString().trim()));
        isPrompt = true;
        changeColor();
        pvTime.show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver is removed once for each
        // registration.
        unregisterReceiver(closeActivityReceiver);
        super.onDestroy();
    }

    /**
     * 初始化SDK，并预取号
     */
    public void sdkInit(String sdkInfo) {
        // 创建授权页(含预取号) 第二个参数自定义的监听 为获取token的回调
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    // 1.拉起授权页成功的回调；2.获取token成功回调；
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code "600001" is logged as the auth page opening, and "600000" as a token
                    // obtained, which is then exchanged for the number before the listener is
                    // removed.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功");
                        // 获取手机号码
                        getResultWithToken(tokenRet.getToken());
                        // 去掉预取号的监听
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("TAG", "获取token失败：" + s);
                try {
                    TokenRet errorRet = TokenRet.fromJson(s);
                    // Any failure code other than "700000" falls back to PersonBindingActivity,
                    // with its result handled under CHANGE_THE_PHONE; the listener is removed on
                    // every failure.
                    if (!"700000".equals(errorRet.getCode())) {
                        Intent intent = new Intent(ModifyPersonalnfoActivity.this, PersonBindingActivity.class);
                        startActivityForResult(intent, CHANGE_THE_PHONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        });
        // Enables the SDK logger and hands sdkInfo to the SDK before any token is requested.
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(sdkInfo);
    }

    public void getResultWithToken(String token) {
        // getPhoneNumber runs on an ExecutorManager thread, and the auth page is then closed back
        // on the UI thread.
        ExecutorManager.run(() -> {
            getPhoneNumber(token);
            runOnUiThread(() -> {
                mPhoneNumberAuthHelper.quitLoginPage();
            });
        });
    }

    /**
     * 调用后台SDK接口获取手机号码
     */
    public void getPhoneNumber(String token) {
        // bindMobile gets the token, "1" and two empty strings. A non-empty number in the result
        // is stored encrypted in the cached user and shown in userMobile.
        PersonalRepository.getInstance().bindMobile(token, "1", "", "").subscribe(new DefaultSubscriber<LoginResultModel>() {
            @Override
            public void onNext(LoginResultModel loginResultModel) {
                super.onNext(loginResultModel);
                if (!TextUtils.isEmpty(loginResultModel.getWxMobile())) {
                    UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                    userModel.setMobile(Reqsecurer.encrypt(loginResultModel.getWxMobile()));
                    PersonalRepository.getInstance().saveUserInfo(userModel);
                    userMobile.setText(loginResultModel.getWxMobile());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void oneKeyLogin() {
        // getInstance is called again with the application context and the listener that sdkInit
        // stored in mTokenResultListener, so sdkInit must run first. The token request passes 5000
        // as the SDK's timeout argument.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mUIConfig.configAuthPage();
        mPhoneNumberAuthHelper.getLoginToken(ModifyPersonalnfoActivity.this, 5000);
    }
}
