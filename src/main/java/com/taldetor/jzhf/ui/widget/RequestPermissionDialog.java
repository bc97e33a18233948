/*
 * Shows a dialog that lists requested permissions, one row per map entry. Each row has an icon,
 * the "allow" text followed by a group title, and a detail line supplied by the caller. Rows are
 * built from the first permission string of each key array, which both lookup methods map to a
 * group. A tap on the operation view or the close area dismisses the dialog and then pushes the
 * dialog itself to one of two subjects. Callers subscribe through getOperationSubject or
 * getCloseSubject to react.
 */
package com.taldetor.jzhf.ui.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.DialogCompat;

import java.util.Map;
import java.util.Set;

import rx.subjects.PublishSubject;

public class RequestPermissionDialog extends Dialog {

    /**
     * Publish subjects hand events only to observers that are already subscribed, so subscribe
     * before the dialog can be tapped.
     */
    private PublishSubject<Object> mOperationSubject = PublishSubject.create();
    private PublishSubject<Object> mCloseSubject = PublishSubject.create();

    public PublishSubject<Object> getOperationSubject() {
        return mOperationSubject;
    }

    public PublishSubject<Object> getCloseSubject() {
        return mCloseSubject;
    }

    public RequestPermissionDialog(Context context) {
        super(context, R.style.Theme_DefaultDialog);

        DialogCompat.makeDialogWindow(this);
        setContentView(R.layout.dialog_request_permission);
        // Binding has to follow setContentView, because the binder looks up views in the content
        // just set. It fills mLlList and attaches the two click handlers.
        ButterKnife.bind(this);
    }

    /**
     * Appends rows without clearing existing ones, so calling it twice shows both sets. Rows
     * appear in the map's iteration order.
     */
    public void setRequestPermissions(Map<String[],String> requestPermissionList){
        Set<Map.Entry<String[],String>> entries = requestPermissionList.entrySet();
        for (Map.Entry<String[], String> entry : entries) {
            mLlList.addView(getItemView(entry.getKey(),entry.getValue()));
        }
    }

    private View getItemView(String[] permissions,String detail){
        View itemView = View.inflate(getContext(), R.layout.item_request_permission, null);
        ((ImageView) itemView.findViewById(R.id.iv_type)).setImageResource(getPermissionIconResourceId(permissions));
        ((TextView) itemView.findViewById(R.id.tv_type)).setText(getContext().getString(R.string.allow)+getPermissionName(permissions));
        ((TextView) itemView.findViewById(R.id.tv_detail)).setText(detail);
        return itemView;
    }

    /**
     * Only permissions[0] is checked. For example, a key {CAMERA, RECORD_AUDIO} gets the camera
     * icon. An empty array or an unlisted permission, including REQUEST_INSTALL_PACKAGES, falls
     * back to ic_launcher.
     */
    private int getPermissionIconResourceId(String[] permissions){
        if(permissions.length>0) {
            switch (permissions[0]) {
                case Manifest.permission.CAMERA:
                    return R.drawable.icon_camera_black;

                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    return R.drawable.icon_file_black;

                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.READ_PHONE_STATE:
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    return R.drawable.icon_phone_black;

                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    return R.drawable.icon_location_black;

                case Manifest.permission.RECORD_AUDIO:
                    return R.drawable.icon_audio_balck;

                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                    return R.drawable.icon_contact_black;
            }
        }

        return R.drawable.ic_launcher;
    }

    /**
     * Follows the same grouping as the icon lookup and adds an install title for
     * REQUEST_INSTALL_PACKAGES. An empty array or an unknown permission returns an empty string,
     * so the row shows only the allow text.
     */
    private String getPermissionName(String[] permissions){
        if(permissions.length > 0) {
            switch (permissions[0]) {
                case Manifest.permission.CAMERA:
                    return getContext().getString(R.string.permission_camera_title);

                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    return getContext().getString(R.string.permission_storage_title);

                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.READ_PHONE_STATE:
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    return getContext().getString(R.string.permission_phone_title);

                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    return getContext().getString(R.string.permission_location_title);

                case Manifest.permission.RECORD_AUDIO:
                    return getContext().getString(R.string.permission_microphone_title);

                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                    return getContext().getString(R.string.permission_contact_title);
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    return getContext().getString(R.string.permission_install_title);
            }
        }
        return "";
    }

    // Bound by RequestPermissionDialog$$ViewBinder
    LinearLayout mLlList;

    /**
     * Dismisses before emitting, so subscribers see the dialog already closed. The emitted value
     * is the dialog itself.
     */
    public void onOperation(){
        dismiss();
        if(mOperationSubject !=null) mOperationSubject.onNext(this);
    }

    /**
     * Same order as onOperation, but the event goes to the close subject.
     */
    public void onClose(){
        dismiss();
        if(mCloseSubject !=null) mCloseSubject.onNext(this);
    }
}
