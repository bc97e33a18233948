/*
 * One dialog class with two layouts, chosen by the constructor. The three-argument form shows a QR
 * code and a validity date. The four-argument form shows a success summary of houses, deduction
 * and time, with close and acknowledge buttons. Each form inflates its layout, sizes the window,
 * finds its views and sets the content inside the constructor. The QR image is encoded on a
 * background thread into a PNG under the app cache's qr directory, then decoded and shown on the
 * UI thread, which requires the context to be an Activity.
 */
package com.taldetor.jzhf.ui.newhouse.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.QRCodeUtil;

import java.io.File;

public class DialogDeduction extends Dialog{
    /**
     * Built once at class load from the application context; the trailing separator lets file
     * names be appended directly.
     */
    private static final String QR_CACHE_SAVE_PATH = MyApplication.getContext().getCacheDir() + File.separator + "qr" + File.separator;
    private ImageView imgQRCode;
    private TextView textUsefulData;

    /**
     * In QR mode this must be an Activity, because it is cast to one to post back to the UI
     * thread.
     */
    private Context mContext;

    private String imgUrl;
    private String usefullData;
    private String houses;
    private String deduction;
    private String data;

    private LayoutInflater inflater;

    public DialogDeduction(Context context, String imgUrl, String usefullData) {
        super(context, R.style.PushAgentDialogStyle);

        this.mContext = context;
        this.imgUrl = imgUrl;
        this.usefullData = usefullData;

        // All views are ready as soon as the constructor returns, so no onCreate override is
        // needed.
        initQRCode();
    }

    public DialogDeduction(Context context, String num, String deduction, String time) {
        super(context, R.style.PushAgentDialogStyle);

        this.mContext = context;
        this.houses = num;
        this.deduction = deduction;
        this.data = time;

        initSuccess();
    }

    private void initSuccess() {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view has no parent, so the window size comes from initDialog rather than from the
        // layout root.
        View v = inflater.inflate(R.layout.dialog_decution_success, null);

        initDialog();

        // Only the success views are found here; imgQRCode and textUsefulData stay null in this
        // mode.
        findViewSuccess(v);

        setContentView(v);

        // 设置信息
        textUsedHouses.setText(houses);
        textUsedDeduction.setText(deduction);
        textUsedData.setText(data);

        // 设置事件
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void findViewSuccess(View v){
        textUsedHouses = (TextView) v.findViewById(R.id.text_used_houses);
        textUsedDeduction = (TextView) v.findViewById(R.id.text_used_deduction);
        textUsedData = (TextView) v.findViewById(R.id.text_used_data);
        btnClose = (ImageButton) v.findViewById(R.id.btn_close);
        btnIKnow = (Button) v.findViewById(R.id.btn_dismiss);
    }

    private void initQRCode() {

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_decution_qr_code, null);

        initDialog();

        findViewQRCode(v);

        setContentView(v);

        // The date string is appended directly after the fixed "valid until" prefix.
        textUsefulData.setText("有效期至"+ usefullData);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Runs last, because the background thread later writes to imgQRCode, which must already
        // be found.
        setQrCodeImage(imgUrl);
    }

    private void initDialog(){
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // Zero padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding ( 0, 0, 0, 0 );
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * btnIKnow is not looked up here, so it stays null in QR mode.
     */
    private void findViewQRCode(View v){
        imgQRCode = (ImageView)v.findViewById(R.id.img_deduction_qr_code);
        textUsefulData = (TextView) v.findViewById(R.id.text_can_use_data);
        btnClose = (ImageButton) v.findViewById(R.id.btn_close);
    }

    /**
     * These view fields are shared by both modes; btnClose is filled by whichever finder ran.
     */
    private TextView textUsedHouses;
    private TextView textUsedDeduction;
    private TextView textUsedData;
    private ImageButton btnClose;
    private Button btnIKnow;

    private void setQrCodeImage(final String url) {
        // Without a URL no image is generated, but the rest of the dialog still shows.
        if(TextUtils.isEmpty(url)){
            return;
        }
        File dir = new File(QR_CACHE_SAVE_PATH);
        if(!dir.exists()) {
            dir.mkdirs();
        }
        // A timestamp name gives each call its own file in the cache directory.
        final String filePath = QR_CACHE_SAVE_PATH + System.currentTimeMillis()+".png";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Encodes the URL as a 380×380 image at filePath; if this returns false, the image
                // view is left unchanged.
                boolean returnValue = QRCodeUtil.createQRImage(url, 380, 380, null, filePath);
                if(returnValue) {
                    if(mContext != null) {
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reads back the PNG that was just written to filePath.
                                imgQRCode.setImageBitmap(BitmapFactory.decodeFile(filePath));
                            }
                        });
                    }
                }
            }
        }).start();
    }
}
