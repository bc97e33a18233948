/*
 * Adds only a factory for the parent photo viewer, putting the URL list under "images" and the
 * starting position under "index".
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Context;
import android.content.Intent;

import com.taldetor.jzhf.ui.PhotoViewActivity;

import java.util.ArrayList;

/**
 * 度假房图片大图浏览：图片列表从 position 开始显示
 */
public class PhotoListActivity extends PhotoViewActivity {

    public static Intent callToList(Context context, ArrayList<String> photos, int position) {
        Intent intent = new Intent(context, PhotoListActivity.class);
        intent.putStringArrayListExtra("images", photos);
        intent.putExtra("index", position);
        return intent;
    }
}
