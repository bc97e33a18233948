/*
 * Completes a user profile from a prior login result passed in the intent: the user enters a name,
 * an 11-character phone number and a 4-character verification code, may pick a new head image, and
 * submits them. Text watchers attached by the view binder set or clear one bit per field in a flag
 * word, and the login button is enabled only when all three bits are set. The code button starts a
 * countdown and a server request. Choosing a head runs a permission check, then album or camera,
 * then a system crop whose output path in currentPicturePath is uploaded on submit.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.jsdata.LoginResult;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.SystemInfo;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.blurry.Blurry;

import me.calvinex.packer_lib.ui.PackerActivity;

public class CompletePersonalInfoActivity extends BaseActivity {

    /**
     * Set by the view binder during ButterKnife.bind and nulled again by its unbinder.
     */
    EditText mEditName;
    EditText mEditPhone;
    EditText mEditAuthCodeReg;
    Button mBtnGetAuthCode;
    Button mButtonLogin;
    ImageView mImgHeadBg;
    ImageView mImgHead;
    RelativeLayout mRelaHead;
    /**
     * Instance bit set, not a constant: phone is 0x1, code 0x4, name 0x8, so a complete form is
     * 0xD.
     */
    private int TAG_LOGIN_ENABLE = 0;
    private static final int TAG_PHONE_ENABLE = 0x1;
    private static final int TAG_AUTH_CODE_ENABLE = 0x4;
    private static final int TAG_NAME_ENABLE = 0x8;
    private static final int TAG_NOT_ENABLE = 0x0;


    /**
     * Becomes true on the first countdown tick and is never reset, so each later enable shows the
     * retry label.
     */
    private boolean isReGetAuthCode;
    /**
     * The most recently started countdown; a failed code request cancels it.
     */
    private CountDownTimer authCountDownTimer;
    //微信相关
    private LoginResult loginResult;


    //图片相关
    private static final int PICTURE = 1;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on these together with
     * PICTURE.
     */
    private static final int CAMERA = 2;
    private static final int REQUEST_CODE_CLIP_PHOTO = 3;

    /**
     * Crop output path, assigned in clipPhoto before the crop starts; submit uploads this file and
     * sends none while it is empty.
     */
    private String currentPicturePath;
    /**
     * Last crop that returned RESULT_OK, restored into currentPicturePath when a later crop is
     * cancelled.
     */
    private String clippedPicturePath;
    /**
     * Set in gotoCamera before the camera starts and read back in the CAMERA result.
     */
    private String cameraPicturePath;
    private CustomerPopupWindow selectPictruePopupWindow;
    /**
     * Handles only the popup's cancel id; item picks go to the item listener in changeUserHeadImg.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.pop_cancel) {
                selectPictruePopupWindow.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.setStatusBar(this);
        setContentView(R.layout.activity_complete_personal_info);
        // Binding must come first: setAuthCodeEnable below and the text set in initNameAndHead
        // both use bound views.
        ButterKnife.bind(this);
        // The code button starts disabled until the phone field holds 11 characters.
        setAuthCodeEnable(false);
        // A blurred default head fills the background at once, before any remote avatar finishes
        // loading.
        setBlurryHead(BitmapFactory.decodeResource(getResources(), R.drawable.default_head));
        initNameAndHead();
    }

    private void initNameAndHead() {
        // The extra may be absent, leaving loginResult null and both branches skipped.
        loginResult = (LoginResult) getIntent().getSerializableExtra("result");
        if (loginResult != null && !TextUtils.isEmpty(loginResult.getNickname())) {
            // setText fires the name watcher attached during bind, so a prefilled nickname already
            // sets the name bit.
            mEditName.setText(loginResult.getNickname());
        }
        if (loginResult != null && !TextUtils.isEmpty(loginResult.getHeadimgurl())) {
            Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(loginResult.getHeadimgurl())).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // The downloaded drawable is the placeholder for a circular load of
                    // currentPicturePath, which is still null here unless a crop finished before
                    // the download.
                    Glide.with(MyApplication.getContext()).load(currentPicturePath).placeholder(resource).transform(new GlideCircleTransform(MyApplication.getContext())).into(mImgHead);
                    // The same downloaded image, converted to a Bitmap, becomes the blurred
                    // background.
                    setBlurryHead(ImageRepository.getInstance().drawableToBitmap(resource));
                }
            });
        } else {
            setBlurryHead(BitmapFactory.decodeResource(getResources(), R.drawable.default_head));
        }
    }

    private void setBlurryHead(Bitmap bitmap) {
        // Blurry renders a blurred copy of the bitmap into the background view.
        Blurry.with(this).from(bitmap).into(mImgHeadBg);
    }

    void nameEditWatcher(CharSequence s, int start, int before, int count) {
        // Any non-empty name sets the name bit; clearing the field removes it.
        if (s.length() == 0) {
            setLoginNotEnable(TAG_NAME_ENABLE);
        } else {
            setLoginEnable(TAG_NAME_ENABLE);
        }
    }

    void phoneEditWatcher(CharSequence s, int start, int before, int count) {
        // Only exactly 11 characters count: at 10 or 12 the phone bit clears and the code button
        // disables.
        if (s.toString().length() == 11) {
            setAuthCodeEnable(true);
            setLoginEnable(TAG_PHONE_ENABLE);
        } else {
            setLoginNotEnable(TAG_PHONE_ENABLE);
            setAuthCodeEnable(false);
        }
    }

    void authCodeEditWatcher(CharSequence s, int start, int before, int count) {
        // Exactly 4 characters set the code bit; 3 or 5 clear it.
        if (s.length() == 4) {
            setLoginEnable(TAG_AUTH_CODE_ENABLE);
        } else {
            setLoginNotEnable(TAG_AUTH_CODE_ENABLE);
        }
    }

    private void setLoginEnable(int tag) {
        // Example: flags 0x9 (name and phone) with tag 0x4 become 0xD, all three tests pass, and
        // the button enables; 0x5 still lacks the name bit and stays disabled.
        TAG_LOGIN_ENABLE |= tag;
        if ((TAG_LOGIN_ENABLE & TAG_PHONE_ENABLE) != 0 && (TAG_LOGIN_ENABLE & TAG_NAME_ENABLE) != 0 && (TAG_LOGIN_ENABLE & TAG_AUTH_CODE_ENABLE) != 0) {
            mButtonLogin.setEnabled(true);
        } else {
            mButtonLogin.setEnabled(false);
        }
    }

    private void setLoginNotEnable(int tag) {
        // The test is zero only when tag's bit is already set; then the XOR clears it. Example:
        // flags 0x9, tag 0x8 gives 0x1 & 0x8 = 0, so flags become 0x1; with flags 0x1 the result
        // is 0x8, so nothing changes.
        if (((TAG_LOGIN_ENABLE ^ tag) & tag) == 0) {
            TAG_LOGIN_ENABLE ^= tag;
        }

        // A required field just became invalid, so the button is disabled whatever the other bits
        // hold.
        if (mButtonLogin.isEnabled()) {
            mButtonLogin.setEnabled(false);
        }
    }

    private void showButtonMsg(boolean isError) {
        // Switches the login button between the phone-error label with error background and the
        // normal label and background.
        if (isError) {
            mButtonLogin.setText(R.string.error_phone_number);
            mButtonLogin.setBackgroundResource(R.drawable.button_fillet_error);
        } else {
            mButtonLogin.setText(R.string.login_normal);
            mButtonLogin.setBackgroundResource(R.drawable.button_fillet);
        }
    }


    void getAuthCode() {
        // An empty phone or a network type of -1 shows a toast and starts neither the countdown
        // nor the request.
        if (TextUtils.isEmpty(mEditPhone.getText().toString())) {
            Toast.makeText(this, getString(R.string.error_phone_number_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        if (SystemInfo.getAPNType(this) == -1) {
            Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_SHORT).show();
            return;
        }

        // Runs 61000 ms with a tick every 1000 ms; l / 1000 truncates, so 45500 ms left shows 45.
        authCountDownTimer = new CountDownTimer(61000, 1000) {
            @Override
            public void onTick(long l) {
                mBtnGetAuthCode.setText(String.format(Locale.getDefault(), getString(R.string.txt_auth_time_hint), l / 1000));
                isReGetAuthCode = true;
                // Disabling on every tick means a phone edit that re-enables the button
                // mid-countdown is undone within a second.
                setAuthCodeEnable(false);
            }

            @Override
            public void onFinish() {
                // At the end the button re-enables, and since a tick has run it shows the retry
                // label.
                setAuthCodeEnable(true);
            }
        }.start();

        // The phone text and type id "1" are passed as they are.
        getAuthCode(mEditPhone.getText().toString(), "1");
    }

    /**
     * @param phone phone
     * @param typeid 验证码类型
     */
    private void getAuthCode(String phone, String typeid) {
        //提交phone到服务端去获取验证码
        PersonalRepository.getInstance().getRegisterVerifty(phone, typeid)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    // A failed request re-enables the button and stops the countdown so the user
                    // can ask again at once.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setAuthCodeEnable(true);
                        if (authCountDownTimer != null) {
                            authCountDownTimer.cancel();
                        }
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> responseBody) {
                        super.onNext(responseBody);
                        // Success only shows the server's info message; nothing from the response
                        // is stored here.
                        PromptUtil.showToast(responseBody.getInfo());
                    }
                });
    }



    private void setAuthCodeEnable(boolean isEnable) {
        // Disabling only greys the text, so the countdown text written by onTick stays visible.
        mBtnGetAuthCode.setEnabled(isEnable);
        if (isEnable) {
            if (isReGetAuthCode) {
                mBtnGetAuthCode.setText("重新获取");
            } else {
                mBtnGetAuthCode.setText(getString(R.string.get_auth_code));
            }
            mBtnGetAuthCode.setTextColor(ContextCompat.getColor(this, R.color.orange));
        } else {
            mBtnGetAuthCode.setTextColor(ContextCompat.getColor(this, R.color.gray));

        }
    }

    public void onClick(View view) {
        // Called by the binder's listeners; any other id does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rela_head:
                changeUserHeadImg();
                break;
            case R.id.button_login:
                submitUserInfo();
                break;
        }
    }

    private void submitUserInfo() {
        showProgressBar();
        String randomNum = mEditAuthCodeReg.getText().toString();
        String nikeName = mEditName.getText().toString();
        String phone = mEditPhone.getText().toString();
        File file = null;
        // The head file is sent only when a crop path exists; otherwise null goes to the request.
        if (!TextUtils.isEmpty(currentPicturePath)) {
            file = new File(currentPicturePath);
        }
        // loginResult is passed through, so it may be null when the intent had no result extra.
        PersonalRepository.getInstance().weCharLogin(file, randomNum, nikeName, phone, loginResult, this).compose(bindToLifecycle()).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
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
                    public void onNext(ResultDataWithInfoModel<UserModel> responseBody) {
                        super.onNext(responseBody);
                        // On success the user is saved, the broadcast is sent, RESULT_OK is set
                        // and the activity closes.
                        dismissProgressBar();
                        PromptUtil.showToast(responseBody.getInfo());
                        PersonalRepository.getInstance().saveUserInfo(responseBody.getData());
                        sendBroadcast(new Intent("com.taldetor.jzhf.INITCALLCARINFOACTION"));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * 更换用户头像
     */
    private void changeUserHeadImg() {
        // The keyboard is hidden before the chooser appears at the bottom of the head area.
        KeyboardHelper.hideKeyboard(this);
        (selectPictruePopupWindow = new CustomerPopupWindow(this, getString(R.string.change_head),
                getResources().getStringArray(R.array.choosePhotoWay), -1, onClickListener,
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 opens the album and 1 the camera, each only when the
                        // permission callback reports true.
                        switch (position) {
                            case 0:
                                MyPermissionManager.getInstance().requestAlbumPermissions(CompletePersonalInfoActivity.this, getString(R.string.head), result -> {
                                            if (result) {
                                                selectPhoto();
                                            }
                                        }
                                );
                                break;
                            case 1:
                                MyPermissionManager.getInstance().requestCameraPermissions(CompletePersonalInfoActivity.this, getString(R.string.head), result -> {
                                            if (result) {
                                                gotoCamera();
                                            }
                                        }
                                );
                                break;
                        }
                        // The popup closes after any item, without waiting for the permission
                        // result.
                        selectPictruePopupWindow.dismiss();
                    }
                })).showCancel(false);
        selectPictruePopupWindow.showAtLocation(mRelaHead, Gravity.BOTTOM, 0, 0);
    }

    private void gotoCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的存储路径
        Uri cameraUri = ImageRepository.getInstance().getCameraPictureUri();
        // The camera writes to this Uri, and its path is kept in a field so the result handler
        // reads it from there rather than from the returned intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        cameraPicturePath = ImageRepository.getInstance().uriToPath(cameraUri);
        startActivityForResult(cameraIntent, CAMERA);
    }

    private void selectPhoto() {
        // The picker's result returns under PICTURE.
        PackerActivity.callToPacker(this, PICTURE, 1, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Of the non-OK results, only a cancelled crop is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICTURE:
                    // Only the first returned image is used; a null or empty list does nothing.
                    List<Uri> pickerImages = data.getParcelableArrayListExtra("result_images");
                    if (pickerImages != null && pickerImages.size() > 0) {
                        // 获得图片的绝对路径
                        String filePath = ImageRepository.getInstance().getPhotoPath(this, pickerImages.get(0));
                        Uri pictureUri;
                        // On Android N and later a content Uri is built from the file; earlier
                        // versions use a plain file Uri.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            pictureUri = ImageRepository.getInstance().getImageContentUri(this, new File(filePath));
                        } else {
                            pictureUri = Uri.fromFile(new File(filePath));
                        }
                        clipPhoto(pictureUri);
                    }
                    break;
                case CAMERA:
                    // The photo is saved to the album first, then cropped through a Uri built the
                    // same way as for album picks.
                    ImageRepository.getInstance().saveImageToSystemAlbum(this, new File(cameraPicturePath));
                    Uri cameraUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cameraUri = ImageRepository.getInstance().getImageContentUri(this, new File(cameraPicturePath));
                    } else {
                        cameraUri = Uri.fromFile(new File(cameraPicturePath));
                    }
                    clipPhoto(cameraUri);
                    break;
                case REQUEST_CODE_CLIP_PHOTO:
                    // currentPicturePath already names the crop output, set in clipPhoto before
                    // the crop began.
                    Glide.with(MyApplication.getContext()).load(currentPicturePath).placeholder(R.drawable.default_head).transform(new GlideCircleTransform(MyApplication.getContext())).into(mImgHead);
                    // Recorded as the last good crop so a later cancelled crop can fall back to
                    // it.
                    clippedPicturePath = currentPicturePath;
                    Bitmap bitmap = BitmapFactory.decodeFile(currentPicturePath);
                    Blurry.with(this).from(bitmap).into(mImgHeadBg);
                    break;
            }
        } else {
            switch (requestCode) {
                case REQUEST_CODE_CLIP_PHOTO:
                    // A cancelled crop restores the last cropped path, so the submit sends the
                    // head that is shown. The visible head is left as it was.
                    currentPicturePath = clippedPicturePath;
                    break;
            }
        }
    }

    /**
     * 裁剪图片
     */
    private void clipPhoto(Uri clipUri) {
        // The system crop action with crop=true, a 1:1 ratio and a 300 by 300 output.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 指定图片Uri路径和文件类型
        intent.setDataAndType(clipUri, "image/*");
        // 设置图片的展示比例为1：1
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置图片的分辨率
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        try {
            // The temporary output path is stored before the crop starts so the result handler
            // knows where the image went.
            currentPicturePath = ImageRepository.getInstance().getTempImage().getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure currentPicturePath keeps its old value and no crop is started.
            Toast.makeText(this, "创建图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        File cacePictureFile = new File(currentPicturePath);
        //这里指定裁剪之后图片的路径Uri
        intent.putExtra("output", Uri.fromFile(cacePictureFile));
        // The result returns under REQUEST_CODE_CLIP_PHOTO.
        startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
