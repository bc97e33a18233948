/*
 * Shows a dialog that lists the permissions the app asks for, and reports the user's answer
 * through two Rx subjects. The row of icons and the two numbered text lists are filled from a map
 * that pairs each permission group with a reason text. The constructor sets up the window,
 * inflates the layout and binds the views at once, so setOpenPermission works before show. Both
 * icon and display name are chosen from the first permission string of each key. Clicking open or
 * close first dismisses the dialog, then emits it on the matching subject.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.DialogCompat;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Map;

import rx.subjects.PublishSubject;

public class OpenPermissionDialog extends Dialog {
    LinearLayout mLlType;
    TextView mTvFunctioning;
    TextView mTvPermissions;
    /**
     * A PublishSubject only delivers to current subscribers, so callers must subscribe before the
     * user can click, or the event is lost.
     */
    private PublishSubject<Object> mOpenSubject = PublishSubject.create();
    private PublishSubject<Object> mCloseSubject = PublishSubject.create();

    public OpenPermissionDialog(Context context) {
        super(context, R.style.Theme_DefaultDialog);
        DialogCompat.makeDialogWindow(this);
        setContentView(R.layout.dialog_open_permission);
        ButterKnife.bind(this);
    }


    public PublishSubject<Object> getOpenSubject() {
        return mOpenSubject;
    }

    public PublishSubject<Object> getCloseSubject() {
        return mCloseSubject;
    }

    /**
     * Each entry adds one icon and one numbered line to each list, in the map's iteration order.
     * For example, {CAMERA} -> "scan" and {RECORD_AUDIO} -> "voice" give "1.scan\n2.voice" and
     * "1.<camera name>\n2.<microphone name>". An empty map leaves both texts empty and adds no
     * icons. Icons are appended to the existing row, so a second call duplicates them while the
     * texts are replaced.
     */
    public void setOpenPermission(Map<String[], String> permissionMap) {
        StringBuilder mStrFunctioning = new StringBuilder();
        StringBuilder mStrPermissions = new StringBuilder();
        int i = 0;
        // The raw Map.Entry type is why the key needs an explicit String[] cast.
        for (Map.Entry entry : permissionMap.entrySet()) {
            String[] key = (String[]) entry.getKey();
            ImageView permissionIconView = getPermissionIconView(getPermissionIconResourceId(key));
            mLlType.addView(permissionIconView);
            mStrFunctioning.append(++i);
            mStrFunctioning.append(".");
            mStrFunctioning.append(entry.getValue());
            mStrPermissions.append(i);
            mStrPermissions.append(".");
            mStrPermissions.append(getPermissionName(key));
            // i equals the map size on the last entry, so a newline goes only between lines, never
            // after the final one.
            if (i < permissionMap.size()) {
                mStrFunctioning.append("\n");
                mStrPermissions.append("\n");
            }
        }
        mTvFunctioning.setText(mStrFunctioning);
        mTvPermissions.setText(mStrPermissions);
    }

    /**
     * Width 0 with weight 1 makes every icon take an equal share of the row width; the height is
     * fixed at dp2px(80), with dip2px(5f) margins on each side.
     */
    private ImageView getPermissionIconView(int res) {
        ImageView imageView = new ImageView(getContext());
        int h = DensityUtil.dp2px(80);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, h);
        lp.leftMargin = ScreenUtil.dip2px(5f);
        lp.rightMargin = ScreenUtil.dip2px(5f);
        lp.weight = 1;
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setLayoutParams(lp);
        imageView.setImageResource(res);
        return imageView;
    }

    /**
     * Only permissions[0] is examined; an empty array or an unlisted permission falls back to the
     * launcher icon.
     */
    private int getPermissionIconResourceId(String[] permissions) {
        int resource = R.drawable.ic_launcher;
        if (permissions.length > 0) {
            switch (permissions[0]) {
                case "android.permission.CAMERA":
                    resource = R.drawable.icon_permission_camera;
                    break;
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                case "android.permission.READ_EXTERNAL_STORAGE":
                    resource = R.drawable.icon_permission_photo;
                    break;
                case "android.permission.CALL_PHONE":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    resource = R.drawable.icon_permission_phone;
                    break;
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                    resource = R.drawable.icon_permission_location;
                    break;
                case "android.permission.RECORD_AUDIO":
                    resource = R.drawable.icon_permission_microphone;
                    break;
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                    resource = R.drawable.icon_permission_linkman;
                    break;
            }
        }
        return resource;
    }

    /**
     * Uses the same grouping as the icon lookup, plus REQUEST_INSTALL_PACKAGES, which gets a name
     * but keeps the launcher icon. An unlisted or empty key yields "", so its line reads only
     * "n.".
     */
    private String getPermissionName(String[] permissions) {
        String name = "";
        if (permissions.length > 0) {
            switch (permissions[0]) {
                case "android.permission.CAMERA":
                    name = getContext().getString(R.string.permission_camera);
                    break;
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                case "android.permission.READ_EXTERNAL_STORAGE":
                    name = getContext().getString(R.string.permission_storage);
                    break;
                case "android.permission.CALL_PHONE":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    name = getContext().getString(R.string.permission_phone);
                    break;
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                    name = getContext().getString(R.string.permission_location);
                    break;
                case "android.permission.RECORD_AUDIO":
                    name = getContext().getString(R.string.permission_microphone);
                    break;
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                    name = getContext().getString(R.string.permission_contact);
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    name = getContext().getString(R.string.permission_install);
                    break;
            }
        }
        return name;
    }

    /**
     * Dismissing before emitting means subscribers receive an already dismissed dialog as the
     * event value.
     */
    public void onViewClicked() {
        dismiss();
        mOpenSubject.onNext(this);
    }

    public void close() {
        dismiss();
        mCloseSubject.onNext(this);
    }
}
