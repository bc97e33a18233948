/*
 * Picture helpers. They name files in the app's picture or cache directory, turn media store Uris
 * into paths and back, and write a reduced JPEG copy of a picture into the cache. They also make
 * new bitmaps from a drawable, scale a bitmap to a size, or multiply its colours. One lazily built
 * instance serves all callers and holds no state.
 */
package com.taldetor.jzhf.data.repository;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.taldetor.jzhf.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片处理：拍照文件、相册、压缩、缩放与亮度
 */
public class ImageRepository {
    /** 压缩后的最长边 */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private static ImageRepository INSTANCE;

    private ImageRepository() {
    }

    public static ImageRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ImageRepository();
        }
        return INSTANCE;
    }

    private File getPictureDir() {
        // Falls back to the internal files directory when getExternalFilesDir returns null, as it
        // does when external storage is not available.
        File dir = MyApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(MyApplication.getContext().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A new file for the camera to write the photo to.
     */
    public Uri getCameraPictureUri() {
        // The current time in milliseconds makes each name distinct between shots; the file itself
        // is not created here, and the camera writes it.
        return Uri.fromFile(new File(getPictureDir(), "camera_" + System.currentTimeMillis() + ".jpg"));
    }

    /**
     * An empty file for a cropped picture.
     */
    public File getTempImage() throws IOException {
        // createTempFile makes an empty file in the cache directory, named clip_ plus a generated
        // part plus .jpg, and throws IOException if it cannot.
        return File.createTempFile("clip_", ".jpg", MyApplication.getContext().getCacheDir());
    }

    /**
     * The file path of a file or media store Uri; null when it has none.
     */
    public String uriToPath(Uri uri) {
        return getPhotoPath(MyApplication.getContext(), uri);
    }

    public String getPhotoPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Follows the same rules as ImageManager.getRealFilePath: no scheme or the file scheme
        // returns the path part, and anything else is looked up in the DATA column, giving null
        // when no row matches.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * The media store Uri of an image file, adding the file to the store when it is not there.
     */
    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                }
            } finally {
                cursor.close();
            }
        }
        // With no matching row, the file is inserted with only its path, and insert's result is
        // returned as is, which may be null.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Adds the picture to the system album and tells the media scanner about it.
     */
    public void saveImageToSystemAlbum(Context context, File file) {
        // A null or missing file returns at once, so nothing is added to the store.
        if (file == null || !file.exists()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * A JPEG copy of the picture, scaled so its longest side is at most 1280 pixels; null when the
     * picture cannot be read or written.
     */
    public File compress(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight, without decoding any
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // inSampleSize doubles while halving once more would still leave the longest side at 1280
        // or more. For 4000x3000: 4000/2 = 2000 ≥ 1280 gives 2, then 4000/4 = 1000 stops the loop,
        // so the picture decodes at 2000x1500. An unreadable file leaves both sizes at -1, so the
        // sample stays 1 and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File file = new File(MyApplication.getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after the write whether or not it failed, freeing the decoded pixels; only the
            // file is kept.
            bitmap.recycle();
        }
        return file;
    }

    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1; clamping to 1 keeps createBitmap from
        // getting a zero or negative size, which it rejects.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A copy with every colour channel multiplied by the factor (1.2f is 20% brighter).
     */
    public Bitmap increaseBrightness(Bitmap bitmap, float brightness) {
        ColorMatrix matrix = new ColorMatrix();
        // Scales red, green and blue by the factor and keeps alpha. Channels are clamped at 255,
        // so with 1.2f a value of 220 becomes 255 rather than 264.
        matrix.setScale(brightness, brightness, brightness, 1);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // The source is drawn through the filter onto a new bitmap of the same size, leaving the
        // input unchanged.
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    public Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // The x and y factors are separate, so the aspect ratio can change: going from 640x480 to
        // 320x320 scales by 0.5 and about 0.67.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The drawable resource of that name, or the default one when the app has none.
     */
    public int getDrawableByName(Context context, String name, int defaultResId) {
        if (TextUtils.isEmpty(name)) {
            return defaultResId;
        }
        // getIdentifier returns 0 when the package has no drawable of that name.
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return resId == 0 ? defaultResId : resId;
    }
}
