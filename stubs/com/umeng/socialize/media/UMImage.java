// Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize.media): an image to share, from a
// URL, a drawable resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public CompressStyle compressStyle = CompressStyle.SCALE;
    private int resourceId;
    private Bitmap bitmap;

    public enum CompressStyle {
        SCALE, QUALITY
    }

    public UMImage(Context context, String imageUrl) {
        this.url = imageUrl;
    }

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
