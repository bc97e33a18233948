/*
 * Glide module that registers the CustomImageSizeUrlLoader factory for CustomImageSizeModel, so
 * Glide can load such models as an InputStream; it changes no builder options.
 */
package com.taldetor.jzhf.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * 注册 {@link CustomImageSizeModel} 的加载器（在 AndroidManifest 中以 meta-data 声明）
 */
public class CustomImageSizeGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(CustomImageSizeModel.class, InputStream.class, new CustomImageSizeUrlLoader.Factory());
    }
}
