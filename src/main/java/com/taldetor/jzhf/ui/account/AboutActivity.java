package com.taldetor.jzhf.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.PrefUtils;

public class AboutActivity extends BaseActivity {
    TextView version;
    TextView mTxtAppInfo;
    TextView mTvPhone;
    View statusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initRepository();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // On API 21 and later the status bar placeholder is made visible; on older versions it
        // keeps its layout visibility.
        setImmersiveStatusBar(true,0);
        if(Build.VERSION.SDK_INT>=21){
            statusBar.setVisibility(View.VISIBLE);
        }
        initView();
    }

    private void initRepository() {

    }

    private void initView() {
        String date = PrefUtils.getServerDate(this).substring(0,4);
        mTxtAppInfo.setText(getString(R.string.about_copy_right,date));
        // getLocalVersion declares Exception, so a failed lookup only logs a trace and leaves the
        // layout's version text. For example, versionName "1.2.0" is shown as "V1.2.0".
        try {
            String localName = getLocalVersion();
            if(!TextUtils.isEmpty(localName))
                version.setText("V" + localName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onClick(){
        // The number comes from a string resource with the literal "转1" removed, then goes into a
        // tel: URI.
        final String phoneNumber = getResources().getString(R.string.about_custmerphone_value).replace("转1","");
        // From API 23, CALL_PHONE is granted at runtime, so the call is placed only when the
        // callback reports isPass true; otherwise a short toast is shown. Older versions place the
        // call directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MyPermissionManager.getInstance().requestPhonePermissions(this, isPass -> {
                if (isPass) {
                    call(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                } else {
                    Toast.makeText(this, "CALL_PHONE Denied", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            call(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        }
    }
    private void call(String action, Uri uri){
        // ACTION_CALL starts the call right away rather than only opening the dialer.
        Intent intent =new Intent(action, uri);
        startActivity(intent);
    }
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
    public String getLocalVersion() throws Exception {
    PackageManager pm = this.getPackageManager();
    // Reads this app's own package with no extra flags; a lookup failure propagates to the caller.
    PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
    String versionName = pi.versionName;
    return versionName;
    }
    private SpannableString addColor(CharSequence text, int color) {
        SpannableString spannable = new SpannableString(text);
        // A color of 0 leaves the text without a span. Any other value colors the whole text, from
        // index 0 to its length.
        if (color != 0) {
            spannable.setSpan(new ForegroundColorSpan(color), 0, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the service item is handled here, and it returns true in both branches to mark the
        // event consumed; other items go to the base class.
        if (id == R.id.action_service) {
            // When no user info is stored, the login screen opens instead of the chat.
            if(PersonalRepository.getInstance().getUserInfos()==null){
                startActivity(new Intent(this, LoginActivityForWechatOrAli.class));
            }else{
                startchat("618239");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
