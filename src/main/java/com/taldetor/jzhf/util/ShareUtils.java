/*
 * Builds Umeng ShareAction requests for WeChat: a local image, a web page card, a mini program
 * card or plain text. Each method wraps its content in the matching Umeng media type, picks the
 * platform and calls share, reporting results to the given listener. The mini program share is the
 * exception: it sets no callback and always targets WeChat chat.
 */
package com.taldetor.jzhf.util;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.taldetor.jzhf.model.entity.SocialShareMediaEnum;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * 友盟分享：图片、网页、小程序、文字
 */
public class ShareUtils {

    private static SHARE_MEDIA toShareMedia(SocialShareMediaEnum media) {
        // Only WEIXIN_FAVORITE maps to favorites; every other value, null included, shares to
        // WeChat chat.
        return media == SocialShareMediaEnum.WEIXIN_FAVORITE ? SHARE_MEDIA.WEIXIN_FAVORITE : SHARE_MEDIA.WEIXIN;
    }

    /** 分享本地图片 */
    public void sharePictrue(Activity activity, SocialShareMediaEnum media, File file, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(toShareMedia(media))
                .withMedia(new UMImage(activity, BitmapFactory.decodeFile(file.getPath())))
                .setCallback(listener)
                .share();
    }

    /** 分享网页：标题、描述和缩略图（图片地址） */
    public void shareWeb(Activity activity, SocialShareMediaEnum media, String url, String title, String content, String image,
                         UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        web.setThumb(new UMImage(activity, image));
        new ShareAction(activity).setPlatform(toShareMedia(media)).withMedia(web).setCallback(listener).share();
    }

    /**
     * 分享微信小程序；url 为低版本微信打开的网页
     *
     * @param appId 小程序原始id
     */
    public void shareMini(Activity activity, String url, String title, String content, String image, String path, String appId) {
        UMMin min = new UMMin(url);
        min.setTitle(title);
        min.setDescription(content);
        min.setThumb(new UMImage(activity, image));
        min.setPath(path);
        min.setUserName(appId);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(min).share();
    }

    /** 分享文字 */
    public void shareText(Activity activity, SocialShareMediaEnum media, String text, UMShareListener listener) {
        new ShareAction(activity).setPlatform(toShareMedia(media)).withText(text).setCallback(listener).share();
    }
}
