/*
 * Links pictures with the system media store through the injected Context. One method registers a
 * JPEG file in the external images table and asks the media scanner to scan it. The other resolves
 * a Uri back to a file path, reading the DATA column for content Uris.
 */
package com.taldetor.jzhf.data.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 图片管理：系统相册
 */
@Singleton
public class ImageManager {
    private final Context mContext;

    @Inject
    public ImageManager(Context context) {
        mContext = context;
    }

    /**
     * Adds the picture to the system album; returns its media store Uri as text.
     */
    public String saveImageToSystemAlbum(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // String.valueOf turns a null insert result into the text "null" rather than null.
        return String.valueOf(uri);
    }

    /**
     * The file path behind a file or media store Uri; null when it has none.
     */
    public String getRealFilePath(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme, such as one parsed from a bare path, is read as a file path.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // A null cursor or an empty result leaves path null; the cursor is closed once it has been
        // read.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
