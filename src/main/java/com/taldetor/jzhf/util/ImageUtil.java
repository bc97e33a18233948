/*
 * Downloads an image through Glide's cache and copies it into a "jzhf" folder under the public
 * Pictures directory. It then broadcasts a media scan for the copy and emits its file Uri. The
 * work sits inside an Observable on the io scheduler, so nothing runs until subscription. Any
 * failure reaches subscribers as onError, wrapped in a RuntimeException.
 */
package com.taldetor.jzhf.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 下载图片并保存到相册目录，通知媒体库扫描
     *
     * @return 保存后的图片Uri（io线程）
     */
    public static Observable<Uri> saveTheImage(final Context context, String imageUrl) {
        return Observable.just(imageUrl)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, Uri>() {
                    @Override
                    public Uri call(String url) {
                        try {
                            // The application context keeps the request off any activity's
                            // lifecycle; SIZE_ORIGINAL fetches the original file rather than a
                            // resized one.
                            File source = Glide.with(context.getApplicationContext()).load(url)
                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "jzhf");
                            // The directory is created only when missing; if creation fails, the
                            // stream errors out.
                            if (!dir.exists() && !dir.mkdirs()) {
                                throw new IllegalStateException("无法创建目录");
                            }
                            // Names the copy by the current time in milliseconds, so saves in
                            // different milliseconds never overwrite each other.
                            File target = new File(dir, System.currentTimeMillis() + ".jpg");
                            InputStream in = new FileInputStream(source);
                            OutputStream out = new FileOutputStream(target);
                            // Copies in 8 KB chunks until read returns -1.
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                            in.close();
                            out.close();
                            Uri uri = Uri.fromFile(target);
                            // The scan broadcast makes the new file appear in gallery apps.
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                            return uri;
                        } catch (Exception e) {
                            // Checked exceptions are wrapped so map can throw them; RxJava routes
                            // them to onError.
                            throw new RuntimeException(e);
                        }
                    }
                });
    }
}
