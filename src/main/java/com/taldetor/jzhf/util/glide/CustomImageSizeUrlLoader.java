/*
 * Lets Glide load a CustomImageSizeModel by asking the model itself for a URL that fits the target
 * size. Glide creates the loader through the nested Factory, then calls getUrl with the measured
 * width and height, so the server can be asked for an image already close to the size it will be
 * shown at.
 */
package com.taldetor.jzhf.util.glide;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

/**
 * {@link CustomImageSizeModel} 的加载器
 */
public class CustomImageSizeUrlLoader extends BaseGlideUrlLoader<CustomImageSizeModel> {

    public CustomImageSizeUrlLoader(Context context) {
        super(context);
    }

    @Override
    protected String getUrl(CustomImageSizeModel model, int width, int height) {
        // The width and height Glide measured for the target are passed to the model unchanged,
        // and its answer is the URL that gets fetched.
        return model.requestCustomSizeUrl(width, height);
    }

    public static class Factory implements ModelLoaderFactory<CustomImageSizeModel, InputStream> {
        @Override
        public ModelLoader<CustomImageSizeModel, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new CustomImageSizeUrlLoader(context);
        }

        @Override
        public void teardown() {
        }
    }
}
