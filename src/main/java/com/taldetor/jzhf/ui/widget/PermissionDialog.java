/*
 * Shows a full-width, vertically centered dialog that explains why a permission is needed and
 * offers to open the app's permission settings. The constructor stores a permission code. onCreate
 * inflates the layout, binds the views through ButterKnife, sizes the window and then picks an
 * icon and description from that code. The custom setters overwrite the icon or text, so they must
 * be called after onCreate has bound the views, or the fields are still null. Both buttons dismiss
 * the dialog; the open button first calls PermissionPageUtils to jump to the settings page.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.PermissionPageUtils;

public class PermissionDialog extends Dialog {


    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.tv_permission_desc)
    TextView mTvPermissionDesc;
    @BindView(R.id.btn_open_permission)
    Button mBtnOpenPermission;

    /**
     * Chooses the icon and text in initInfo. It stays 0, which is PERMISSION_CUSTOM_CODE, when the
     * one-argument constructor is used.
     */
    private int permissionCode;

    /**
     * Codes accepted by the two-argument constructor. Code 0 leaves the layout's own icon and
     * text, so callers can supply them through the custom setters.
     */
    public static final int PERMISSION_CUSTOM_CODE = 0;
    public static final int PERMISSION_CAMERA_CODE = 1;
    public static final int PERMISSION_LINKMAN_CODE = 2;
    public static final int PERMISSION_LOCATION_CODE = 3;
    public static final int PERMISSION_MESSAGE_CODE = 4;
    public static final int PERMISSION_MICROPHONE_CODE = 5;
    public static final int PERMISSION_PHONE_CODE = 6;
    public static final int PERMISSION_PHOTO_CODE = 7;
    public static final int PERMISSION_READ_WRITE_STORAGE = 8;
    public static final int PERMISSION_MESSAGE_AND_LOCATION_CODE = 9;

    public PermissionDialog(@NonNull Context context) {
        super(context, R.style.Theme_DefaultDialog);
    }

    public PermissionDialog(@NonNull Context context, int permissionCode) {
        super(context, R.style.Theme_DefaultDialog);
        this.permissionCode = permissionCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_permission_dialog);
        // Must run before initInfo, which writes to the bound fields.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Removing the decor padding, together with the MATCH_PARENT width below, lets the dialog
        // span the full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The attributes are applied again so the changed width and height take effect.
        window.setAttributes(lp);
        initInfo();
    }

    private void initInfo() {
        // Each known code sets a matching icon and string. For example, code 8 reuses the camera
        // icon with the read/write text, and code 9 uses the message icon with the combined
        // location and message text.
        switch (permissionCode) {
            case PERMISSION_CAMERA_CODE:
                mImgIcon.setImageResource(R.drawable.icon_permission_camera);
                mTvPermissionDesc.setText(getContext().getString(R.string.permission_camera));
                break;
            case PERMISSION_LINKMAN_CODE:
                mImgIcon.setImageResource(R.drawable.icon_permission_linkman);
                mTvPermissionDesc.setText(getContext().getString(R.string.permission_linkman));
                break;
            case PERMISSION_LOCATION_CODE:
                mImgIcon.setImageResource(R.drawable.icon_permission_location);
                mTvPermissionDesc.setText(getContext().getString(R.string.permission_location));
                break;
            case PERMISSION_MESSAGE_CODE:
                mImgIcon.setImageResource(R.drawable.icon_permission_message);
                mTvPermissionDesc.setText(getContext().getString(R.string.permission_message));
                break;
            case PERMISSION_MICROPHONE_CODE:
                mImgIcon.setImageResource(R.drawable.icon_permission_microphone);
                mTvPermissionDesc.setText(getContext().getString(R.string.permission_microphone));
                break;
            case PERMISSION_PHONE_CODE:
                mImgIcon.setImageResource(R.drawable.icon_permission_phone);
                mTvPermissionDesc.setText(getContext().getString(R.string.permission_phone));
                break;
            case PERMISSION_PHOTO_CODE:
                mImgIcon.setImageResource(R.drawable.icon_permission_photo);
                mTvPermissionDesc.setText(getContext().getString(R.string.permission_photo));
                break;
            case PERMISSION_READ_WRITE_STORAGE:
                mImgIcon.setImageResource(R.drawable.icon_permission_camera);
                mTvPermissionDesc.setText(getContext().getString(R.string.permission_read_write));
                break;
            case PERMISSION_MESSAGE_AND_LOCATION_CODE:
                mImgIcon.setImageResource(R.drawable.icon_permission_message);
                mTvPermissionDesc.setText(getContext().getString(R.string.permission_location_message));
                break;
            // The custom code 0 and any unknown code end here, keeping whatever the layout or a
            // later setter call provides.
            default:

                break;
        }
    }


    /**
     * @param resouce 图片资源id
     */
    public void setCustomPermissionIcon(int resouce) {
        // Overrides the icon chosen in initInfo, and works only once onCreate has bound mImgIcon.
        mImgIcon.setImageResource(resouce);
    }

    public void setCustomPermissionDesc(String desc) {
        // Overrides the description chosen in initInfo, with the same binding precondition.
        mTvPermissionDesc.setText(desc);
    }

    @OnClick(R.id.btn_open_permission)
    public void onViewClicked() {
        /**跳转到app的权限管理页面*/
        PermissionPageUtils permissionPageUtils = new PermissionPageUtils(getContext());
        permissionPageUtils.jumpPermissionPage();

        // Dismissed after the settings jump is requested, so the dialog is not left open behind
        // the settings page.
        dismiss();
    }

    @OnClick(R.id.img_close)
    public void close() {
        // Closes without opening the settings page.
        dismiss();
    }
}
