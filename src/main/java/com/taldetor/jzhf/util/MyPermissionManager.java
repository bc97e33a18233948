/*
 * Checks and requests Android runtime permissions, showing an explanation dialog before the system
 * prompt. Each request* method maps one or more permission groups to a message with its "*" filled
 * in, then hands the map to requestPermissions(Activity, Map, OnListener). That method drops the
 * groups already granted. If none remain, the listener gets true at once. If the permissions were
 * asked for before and can no longer be prompted, a dialog leads to the app's settings; otherwise
 * a dialog explains the need and the system request then runs through RxPermissions. The singleton
 * owns both dialog fields, so every new request first dismisses any dialog of the same kind.
 */
package com.taldetor.jzhf.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.OpenPermissionDialog;
import com.taldetor.jzhf.ui.widget.RequestPermissionDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 权限管理类
 */

public class MyPermissionManager {
    private final static String TAG = "MyPermissionManager";

    /**
     * Besides checks, these arrays serve as keys in requestPermissions maps, where HashMap
     * compares arrays by identity. Putting the same constant twice replaces its message, while an
     * equal but separate array becomes a second entry.
     */
    public static final String[] PERMISSIONS_LOCATION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    public static final String[] PERMISSIONS_CAMERA = new String[]{
            Manifest.permission.CAMERA
    };

    public static final String[] PERMISSIONS_STORAGE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] PERMISSIONS_PHONE = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };

    public static final String[] PERMISSIONS_MICROPHONE = new String[]{
            Manifest.permission.RECORD_AUDIO
    };

    public static final String[] PERMISSIONS_CONTACT = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };

    /**
     * Given as a plain string. From Android 8.0 on it is not a runtime permission but the app's own
     * "install unknown apps" setting: permissionGranted reads it through canRequestPackageInstalls,
     * and requesting it opens that setting's page.
     */
    public static final String[] PERMISSIONS_INSTALL = new String[]{
            "android.permission.REQUEST_INSTALL_PACKAGES"
    };
    /**
     * No branch handles this string specially, so it is checked through checkSelfPermission like
     * any ordinary permission.
     */
    public static final String[] PERMISSIONS_NOTIFICATION = new String[]{
            "android.permission.NOTIFICATION"
    };
    /**
     * Created eagerly, so the dialog fields below are shared by every caller of getInstance.
     */
    private static final MyPermissionManager INSTANCE = new MyPermissionManager();

    public static MyPermissionManager getInstance() {
        return INSTANCE;
    }

    private MyPermissionManager() {
    }

    /**
     * Depending on the path taken, a result comes right away, after a dialog button or after the
     * system prompt. None comes when the user is sent to a settings page.
     */
    public interface OnListener {
        void onResult(boolean success);
    }


    /**
     * Each show* method dismisses and replaces the dialog of its kind, and the close* methods null
     * the field.
     */
    private OpenPermissionDialog mOpenPermissionDialog;
    private RequestPermissionDialog mRequestPermissionDialog;

    public static boolean permissionContactGranted(Context mContext) {
        return permissionGranted(mContext, PERMISSIONS_CONTACT);
    }

    public static boolean permissionInstallGranted(Context mContext) {
        return permissionGranted(mContext, PERMISSIONS_INSTALL);
    }

    public static boolean permissionMicrophoneGranted(Context mContext) {
        return permissionGranted(mContext, PERMISSIONS_MICROPHONE);
    }

    public static boolean permissionPhoneGranted(Context mContext) {
        return permissionGranted(mContext, PERMISSIONS_PHONE);
    }

    public static boolean permissionStorageGranted(Context mContext) {
        return permissionGranted(mContext, PERMISSIONS_STORAGE);
    }

    public static boolean permissionCameraGranted(Context mContext) {
        return permissionGranted(mContext, PERMISSIONS_CAMERA);
    }

    public static boolean permissionLocationGranted(Context mContext) {
        return permissionGranted(mContext, PERMISSIONS_LOCATION);
    }

    public static boolean permissionVideoGranted(Context mContext) {
        // The arrays are joined in order: camera (1) at offset 0, microphone (1) at 1, storage (2)
        // at 2, giving 4 entries that must all be granted.
        String[] permissions = new String[PERMISSIONS_CAMERA.length + PERMISSIONS_MICROPHONE.length + PERMISSIONS_STORAGE.length];
        System.arraycopy(PERMISSIONS_CAMERA, 0, permissions, 0, PERMISSIONS_CAMERA.length);
        System.arraycopy(PERMISSIONS_MICROPHONE, 0, permissions, PERMISSIONS_CAMERA.length, PERMISSIONS_MICROPHONE.length);
        System.arraycopy(PERMISSIONS_STORAGE, 0, permissions, PERMISSIONS_CAMERA.length + PERMISSIONS_MICROPHONE.length, PERMISSIONS_STORAGE.length);
        return permissionGranted(mContext, permissions);
    }

    public static boolean permissionLiveBroadcastGranted(Context mContext) {
        // Camera at index 0 and microphone at index 1; both must be granted.
        String[] permissions = new String[PERMISSIONS_CAMERA.length + PERMISSIONS_MICROPHONE.length];
        System.arraycopy(PERMISSIONS_CAMERA, 0, permissions, 0, PERMISSIONS_CAMERA.length);
        System.arraycopy(PERMISSIONS_MICROPHONE, 0, permissions, PERMISSIONS_CAMERA.length, PERMISSIONS_MICROPHONE.length);
        return permissionGranted(mContext, permissions);
    }

    public static boolean permissionGranted(Context mContext, String permission) {
        // The conditional operator binds looser than &&. On Android 8.0+ the install string is
        // judged by canRequestPackageInstalls. Every other case, including install on older
        // versions, goes through checkSelfPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PERMISSIONS_INSTALL[0].equals(permission)
                ? !mContext.getPackageManager().canRequestPackageInstalls()
                : ContextCompat.checkSelfPermission(
                mContext, permission
        ) != PackageManager.PERMISSION_GRANTED) {
            Logger.LOGD(TAG, permission + " have not granted!");
            return false;
        }
        return true;
    }

    /**
     * All or nothing: returns false at the first missing permission, and an empty array yields
     * true.
     */
    public static boolean permissionGranted(Context mContext, String[] permissions) {
        for (String permission : permissions) {
            if (!permissionGranted(mContext, permission)) {
                return false;
            }
        }

        return true;
    }

    /**
     * True as soon as any one permission is denied with no rationale to show; an empty array
     * yields false.
     */
    public static boolean permissionNotGrantedAndNeverAsk(Activity mActivity, String[] permissions) {
        for (String permission : permissions) {
            if (permissionNotGrantedAndNeverAsk(mActivity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean permissionNotGrantedAndNeverAsk(Activity mActivity, String permission) {
        // shouldShowRequestPermissionRationale is also false for a permission that was never
        // requested. So this test alone can't tell "never asked" from "don't ask again", which is
        // why requestPermissions pairs it with PrefUtils.isRequestedPermission.
        return !permissionGranted(mActivity, permission) && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
    }

    public void requestLocationPermissions(Activity mActivity, String purpose, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        // String.replace swaps every literal "*" in the template for purpose, without any regex
        // handling.
        requests.put(PERMISSIONS_LOCATION, mActivity.getString(R.string.tip_permission_location).replace("*", purpose));
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    public void requestPhonePermissions(Activity mActivity, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        requests.put(PERMISSIONS_PHONE, mActivity.getString(R.string.tip_permission_phone));
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    public void requestVideoPermissions(Activity mActivity, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        String video = mActivity.getString(R.string.video);
        // Each group gets its own message, and requestPermissions drops groups already granted, so
        // only the missing ones reach the dialog.
        requests.put(PERMISSIONS_CAMERA, mActivity.getString(R.string.tip_permission_camera).replace("*", video));
        requests.put(PERMISSIONS_MICROPHONE, mActivity.getString(R.string.tip_permission_microphone).replace("*", video));
        requests.put(PERMISSIONS_STORAGE, mActivity.getString(R.string.tip_permission_storage_for_camera).replace("*", video));
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    public void requestVideoLocationPermissions(Activity mActivity, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        String video = mActivity.getString(R.string.video);
        // The location message is filled with the record_video text, while the other three use the
        // video text.
        requests.put(PERMISSIONS_LOCATION, mActivity.getString(R.string.tip_permission_location).replace("*", mActivity.getString(R.string.record_video)));
        requests.put(PERMISSIONS_CAMERA, mActivity.getString(R.string.tip_permission_camera).replace("*", video));
        requests.put(PERMISSIONS_MICROPHONE, mActivity.getString(R.string.tip_permission_microphone).replace("*", video));
        requests.put(PERMISSIONS_STORAGE, mActivity.getString(R.string.tip_permission_storage_for_camera).replace("*", video));
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    public void requestLiveBroadcastPermissions(Activity mActivity, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        String live_broadcast = mActivity.getString(R.string.live_broadcast);
        requests.put(PERMISSIONS_CAMERA, mActivity.getString(R.string.tip_permission_camera).replace("*", live_broadcast));
        requests.put(PERMISSIONS_MICROPHONE, mActivity.getString(R.string.tip_permission_microphone).replace("*", live_broadcast));
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    public void requestAudioVideoChatPermissions(Activity mActivity, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        String audio_video_chat = mActivity.getString(R.string.audio_video_chat);
        requests.put(PERMISSIONS_CAMERA, mActivity.getString(R.string.tip_permission_camera).replace("*", audio_video_chat));
        requests.put(PERMISSIONS_MICROPHONE, mActivity.getString(R.string.tip_permission_microphone).replace("*", audio_video_chat));
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    public void requestCameraPermissions(Activity mActivity, String purpose, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        requests.put(PERMISSIONS_CAMERA, mActivity.getString(R.string.tip_permission_camera).replace("*", purpose));
        requests.put(PERMISSIONS_STORAGE, mActivity.getString(R.string.tip_permission_storage_for_camera).replace("*", purpose));
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    public void requestAlbumPermissions(Activity mActivity, String purpose, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        requests.put(PERMISSIONS_STORAGE, mActivity.getString(R.string.tip_permission_storage_for_album).replace("*", purpose));
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    /**
     * 保存文件 权限
     */
    public void requestSaveFilePermissions(Activity mActivity, String purpose, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        requests.put(PERMISSIONS_STORAGE, mActivity.getString(R.string.tip_permission_storage_write).replace("*", purpose));
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    public void requestReadFilePermissions(Activity mActivity, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        requests.put(PERMISSIONS_STORAGE, mActivity.getString(R.string.tip_permission_storage_read));
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    public void requestStoragePermissions(Activity mActivity, String purpose, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        // Here purpose is the whole dialog message rather than a value put into a template.
        requests.put(PERMISSIONS_STORAGE, purpose);
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    public void requestMicrophonePermissions(Activity mActivity, String purpose, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        requests.put(PERMISSIONS_MICROPHONE, mActivity.getString(R.string.tip_permission_microphone).replace("*", purpose));
        // Recording also asks for storage, using the write-storage message.
        requests.put(PERMISSIONS_STORAGE, mActivity.getString(R.string.tip_permission_storage_write).replace("*", purpose));
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    public void requestContactPermissions(Activity mActivity, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        requests.put(PERMISSIONS_CONTACT, mActivity.getString(R.string.tip_permission_contact_read));
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    public void requestInstallPermissions(Activity mActivity, OnListener mOnPermissionListener) {
        Map<String[], String> requests = new HashMap<>();
        // On Android 8.0+ granting this ends on the system's install-settings page, opened by the
        // String[] overload.
        requests.put(PERMISSIONS_INSTALL, mActivity.getString(R.string.tip_permission_install));
        requestPermissions(mActivity, requests, mOnPermissionListener);
    }

    public void requestPermissions(Activity mActivity, Map<String[], String> requests, OnListener mOnPermissionListener) {
        // The map holds only groups with at least one missing permission. HashMap iteration order
        // is not fixed, so neither is the order of groups passed to the dialogs.
        Map<String[], String> map = new HashMap<>();
        Set<String> permissions = new HashSet<>();
        for (Map.Entry<String[], String> entry : requests.entrySet()) {
            String[] key = entry.getKey();
            if (!permissionGranted(mActivity, key)) {
                map.put(key, entry.getValue());
                // Collecting into a set means a permission shared by two groups is requested once.
                permissions.addAll(Arrays.asList(key));
            }
        }
        // When everything is already granted, no dialog appears and the listener is told true
        // before this method returns.
        if (map.isEmpty()) {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onResult(true);
            }
        } else {
            String[] permission = permissions.toArray(new String[0]);
            // Asked before (per PrefUtils) and now denied without a rationale means "don't ask
            // again", where a system prompt would not appear. Both parts are needed, because a
            // never-asked permission also has no rationale.
            if (PrefUtils.isRequestedPermission(mActivity, permission) && permissionNotGrantedAndNeverAsk(mActivity, permission)) {
                //用户已经拒绝授予权限，且选中了不再提示，重新选择开启权限
                Logger.LOGD(TAG, "permission have not granted and never ask by user!");
                // Only a refusal reaches the caller here. When the user chooses settings, the
                // dialog opens them and the caller gets no result, learning the outcome only by
                // checking again later.
                showOpenPermissionDialog(mActivity, map, open -> {
                    if (!open) {
                        if (mOnPermissionListener != null) {
                            mOnPermissionListener.onResult(false);
                        }
                    }
                });
            } else {
                //申请授权
                showRequestPermissionDialog(mActivity, map, open -> {
                    if (open) {
                        // Agreeing in the explanation dialog starts the system request, and its
                        // result is what the caller receives.
                        requestPermissions(mActivity, permission, mOnPermissionListener);
                    } else {
                        if (mOnPermissionListener != null) {
                            mOnPermissionListener.onResult(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Asks the system directly, with no explanation dialog and no check of what is already
     * granted.
     */
    public void requestPermissions(Activity mActivity, String[] permissions, OnListener mOnPermissionListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Arrays.asList(permissions).contains(PERMISSIONS_INSTALL[0])) {
            // The install right is turned on only on its settings page; as with the settings dialog
            // below, opening it sends nothing to the caller.
            mActivity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mActivity.getPackageName())));
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        // RxPermissions emits one boolean for the whole array, true only if every permission was
        // granted.
        rxPermissions
                .request(permissions)
                .subscribe(granted -> {
                    // Every answered request is recorded, denials included, before the callback
                    // runs. This record later lets requestPermissions read a denial without
                    // rationale as "don't ask again".
                    PrefUtils.saveRequestPermission(mActivity, permissions);
                    if (mOnPermissionListener != null) {
                        mOnPermissionListener.onResult(granted);
                    }
                });
    }

    /**
     * The open button calls GoToSetting and then reports true; the close button reports false.
     */
    private void showOpenPermissionDialog(final Activity mActivity, Map<String[], String> map, OnListener mOnPermissionListener) {
        closeOpenPermissionDialog();
        mOpenPermissionDialog = new OpenPermissionDialog(mActivity);
        mOpenPermissionDialog.setOpenPermission(map);
        mOpenPermissionDialog.getOpenSubject().subscribe(o -> {
            JumpPermissionManageUtil.GoToSetting(mActivity);
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onResult(true);
            }
        });
        mOpenPermissionDialog.getCloseSubject().subscribe(o -> {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onResult(false);
            }
        });
        // With back and outside touches ignored, the dialog ends only through one of its two
        // buttons.
        mOpenPermissionDialog.setCancelable(false);
        mOpenPermissionDialog.setCanceledOnTouchOutside(false);
        mOpenPermissionDialog.show();
    }

    /**
     * When no dialog is open, this only clears the field.
     */
    private void closeOpenPermissionDialog() {
        if (mOpenPermissionDialog != null) {
            mOpenPermissionDialog.dismiss();
        }
        mOpenPermissionDialog = null;
    }

    /**
     * The operation button reports true, which leads to the system request; the close button
     * reports false.
     */
    private void showRequestPermissionDialog(final Activity mActivity, Map<String[], String> map, OnListener mOnPermissionListener) {
        closeRequestPermissionDialog();
        mRequestPermissionDialog = new RequestPermissionDialog(mActivity);
        mRequestPermissionDialog.setRequestPermissions(map);
        mRequestPermissionDialog.getCloseSubject().subscribe(o -> {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onResult(false);
            }
        });
        mRequestPermissionDialog.getOperationSubject().subscribe(o -> {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onResult(true);
            }
        });
        mRequestPermissionDialog.setCancelable(false);
        mRequestPermissionDialog.setCanceledOnTouchOutside(false);
        mRequestPermissionDialog.show();
    }

    private void closeRequestPermissionDialog() {
        if (mRequestPermissionDialog != null) {
            mRequestPermissionDialog.dismiss();
        }
        mRequestPermissionDialog = null;
    }

}
