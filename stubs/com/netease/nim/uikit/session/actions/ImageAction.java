// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.session.actions.ImageAction: sends a picture picked from
// the device.
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageAction extends BaseAction {
    private static final int PICK_IMAGE_REQUEST = 1;

    public ImageAction() {
        super(0, R.string.input_panel_photo);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        getActivity().startActivityForResult(intent, makeRequestCode(PICK_IMAGE_REQUEST));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = new File(getActivity().getCacheDir(), "nim_image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
    }
}
