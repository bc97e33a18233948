/*
 * A bottom-anchored dialog lets the user share content to WeChat moments, WeChat, QQ, QZone or
 * Weibo through the Umeng share SDK. A caller first loads the content with initShareContext, which
 * builds a web link with a title, a description and an optional thumbnail, or with
 * initShareContextForImage, which takes a bitmap and switches TYPE to image mode. Once shown, the
 * dialog inflates popu_share, and selectShareWay picks the platform from the clicked view and
 * shares either the image or the web media depending on TYPE. umShareListener reports progress and
 * results through the hosting BaseActivity. shareWxNormal and shareWXMiniProgram let callers share
 * to WeChat without tapping a button.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.ShareItemBean;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.ui.newhouse.NewHouseDetailActivity;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.PromptUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareDialog extends Dialog {

  /**
   * These are values for TYPE. In selectShareWay only TYPE_IMAGE changes the media, so any other
   * value, including the default 0 or TYPE_WXXCX, shares the web media.
   */
  public static int TYPE_IMAGE = 1;
  public static int TYPE_WXXCX = 2;
  private int TYPE = 0;

  /**
   * These fields are filled by ShareDialog$$ViewBinder when onCreate binds the layout, and they
   * stay null until the dialog has been created.
   */
  LinearLayout linContent;
  TextView tvPengyouquan;
  TextView tvWechat;
  TextView tvQQ;
  LinearLayout mLinQQWeibo;
  TextView tvQQZone;
  TextView tvWeibo;
  TextView cancel;

  /**
   * mContext is cast to Activity when a ShareAction is built, and to BaseActivity in every share
   * callback.
   */
  private Context mContext;
  private String imgUrl;
  /**
   * Despite its name, this field holds the share description text, not an Android Context.
   */
  private String context;
  private String title;
  private String url;
  ShareAction mShareAction;
  private UMImage image;
  private UMWeb web;

  private View view;
  private OnCheckWechatListener onCheckWechatListener;

  /**
   * Sets up the window before any content exists: full width, content height, pinned to the bottom
   * centre with no decor padding, and animated with popwindow_anim.
   */
  public ShareDialog(Context context, int themeResId) {
    super(context, themeResId);
    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(layoutParams);
    window.setWindowAnimations(R.style.popwindow_anim);
    this.mContext = context;
  }

  public ShareDialog(Context context, boolean cancelable,
                     DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  /**
   * Calling initShareContextForImage afterwards overwrites this value with TYPE_IMAGE.
   */
  public void setTYPE(int TYPE) {
    this.TYPE = TYPE;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.popu_share);
    // Binding must follow setContentView, because the binder looks the views up in the dialog's
    // content.
    ButterKnife.bind(this);
  }

  public ShareDialog(Context context) {
    this(context, R.style.DefaultDialog);
  }

  /**
   * Builds a new ShareAction and a UMWeb from the bean. When imgUrl is empty, image keeps its
   * previous value. On a fresh dialog that value is null, so the link is shared with a null
   * thumbnail.
   */
  public void initShareContext(ShareItemBean share) {
    mShareAction = new ShareAction((Activity) mContext);
    imgUrl = share.getImgUrl();
    context = share.getContext();
    title = share.getTitle();
    url = share.getUrl();
    if (!TextUtils.isEmpty(imgUrl)) {
      image = new UMImage(mContext, imgUrl);
    }
    web = new UMWeb(url);
    web.setTitle(title);
    web.setDescription(context);
    web.setThumb(image);
  }

  /**
   * Puts the dialog in image mode, so every button shares this bitmap instead of a web link.
   */
  public void initShareContextForImage(Bitmap bitmap) {
    mShareAction = new ShareAction((Activity) mContext);
    TYPE = TYPE_IMAGE;
    image = new UMImage(mContext, bitmap);
  }

  /**
   * Hides the QQ row and the container holding QZone and Weibo. The fields are only set once
   * onCreate has run, so this must be called after the dialog is created.
   */
  public void showOnlyPengyouquanAndWechat() {
    tvQQ.setVisibility(View.GONE);
    mLinQQWeibo.setVisibility(View.GONE);
  }

  /**
   * Every case falls through to dismiss. For QQ and QZone the share actually happens later, in the
   * permission callback, after the dialog is already gone.
   */
  void selectShareWay(View view) {
    switch (view.getId()) {
      case R.id.tv_pengyouquan:
        if (TYPE == TYPE_IMAGE) {
          mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(umShareListener)
              .setShareboardclickCallback(shareBoardlistener).share();
        } else {
          mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener)
              .setShareboardclickCallback(shareBoardlistener).share();
        }
        break;
      case R.id.tv_wechat:
        // When a listener is set, it takes over the WeChat tap entirely: nothing is shared here,
        // and the dialog still dismisses.
        if (null != onCheckWechatListener) {
          onCheckWechatListener.onCheckWechat();
          break;
        }
        if (TYPE == TYPE_IMAGE) {
          mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(umShareListener)
              .setShareboardclickCallback(shareBoardlistener).share();
        } else {
          mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener)
              .setShareboardclickCallback(shareBoardlistener).share();
        }
        break;
      case R.id.tv_qq:
        // If mContext is not an Activity, a QQ tap only dismisses the dialog.
        if (mContext instanceof Activity) {
          // QQ and QZone shares first request file-saving permission. On grant the share proceeds;
          // otherwise a toast asks the user to enable read/write permission in settings.
          MyPermissionManager.getInstance().requestSaveFilePermissions((Activity) mContext
              , mContext.getString(R.string.share), granted->{
                if (granted) {
                  if (TYPE == TYPE_IMAGE) {
                    mShareAction.setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(umShareListener)
                        .setShareboardclickCallback(shareBoardlistener).share();
                  } else {
                    mShareAction.setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener)
                        .setShareboardclickCallback(shareBoardlistener).share();
                  }
                } else {
                  PromptUtil.showToast("请到设置打开读写权限");
                }
              });
        }
        break;
      case R.id.tv_qqzone:
        if (mContext instanceof Activity) {
          MyPermissionManager.getInstance().requestSaveFilePermissions((Activity) mContext
              , mContext.getString(R.string.share), granted->{
                if (granted) {
                  if (TYPE == TYPE_IMAGE) {
                    mShareAction.setPlatform(SHARE_MEDIA.QZONE).withMedia(image).setCallback(umShareListener)
                        .setShareboardclickCallback(shareBoardlistener).share();
                  } else {
                    mShareAction.setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(umShareListener)
                        .setShareboardclickCallback(shareBoardlistener).share();
                  }
                } else {
                  PromptUtil.showToast("请到设置打开读写权限");
                }
              });
        }
        break;
      case R.id.tv_weibo:
        if (TYPE == TYPE_IMAGE) {
          mShareAction.setPlatform(SHARE_MEDIA.SINA).withMedia(image).setCallback(umShareListener)
              .setShareboardclickCallback(shareBoardlistener).share();
        } else {
          mShareAction.setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(umShareListener)
              .setShareboardclickCallback(shareBoardlistener).share();
        }
        break;
    }
    dismiss();
  }

  void mcancel() {
    dismiss();
  }

  /**
   * Returns quietly if neither init method has run. Otherwise it always shares the web media to
   * WeChat, whatever TYPE is.
   */
  public void shareWxNormal() {
    if (mShareAction == null) {
      return;
    }
    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener)
        .setShareboardclickCallback(shareBoardlistener).share();
  }

  /**
   * Builds a mini-program card with a fresh thumbnail loaded from protoImg, and reuses the title
   * and description stored by initShareContext. The local image shadows the field, so the dialog's
   * own thumbnail is unchanged. mShareAction must already have been created by one of the init
   * methods.
   */
  public void shareWXMiniProgram(String protoImg, String programId, String path, String srcUrl) {
    UMMin umMin = new UMMin(srcUrl);
    UMImage image = new UMImage(getContext(), protoImg);
    image.compressStyle = UMImage.CompressStyle.SCALE;
    image.compressStyle = UMImage.CompressStyle.QUALITY;
    umMin.setThumb(image);
    umMin.setTitle(title);
    umMin.setDescription(context);
    umMin.setPath(path);
    umMin.setUserName(programId);
    mShareAction.withMedia(umMin).
        setPlatform(SHARE_MEDIA.WEIXIN)
        .setCallback(umShareListener).share();
  }

  /**
   * onStart shows the activity's progress bar, and each of the three outcomes dismisses it before
   * showing a toast.
   */
  private UMShareListener umShareListener = new UMShareListener() {
    @Override
    public void onStart(SHARE_MEDIA platform) {
      ((BaseActivity) mContext).showProgressBar(true);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
      ((BaseActivity) mContext).dismissProgressBar();
      PromptUtil.showToast("分享成功");
      // On success, a house detail host is also told through its shareSuccess method.
      if (mContext instanceof HouseDetailsActivity) {
        ((HouseDetailsActivity) mContext).shareSuccess();
      } else if (mContext instanceof NewHouseDetailActivity) {
        ((NewHouseDetailActivity) mContext).shareSuccess();
      }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      ((BaseActivity) mContext).dismissProgressBar();
      String exceptionString = t.getMessage();
      // A failure whose message contains "2008" shows a toast saying the app is missing or too
      // old. Any other failure, including one with an empty message, shows a generic failure
      // toast.
      if (!TextUtils.isEmpty(exceptionString) && exceptionString.contains("2008")) {
        PromptUtil.showToast("未安装相关应用或该应用当前版本过低");
      } else {
        PromptUtil.showToast("分享失败");
      }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
      ((BaseActivity) mContext).dismissProgressBar();
      PromptUtil.showToast("分享已取消");
    }
  };

  /**
   * Shares to the platform picked on a share board, using whatever media mShareAction already
   * holds.
   */
  private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
    @Override
    public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
      mShareAction.setPlatform(share_media).setCallback(umShareListener).share();
    }
  };

  public void setOnCheckWechatListener(OnCheckWechatListener onCheckWechatListener) {
    this.onCheckWechatListener = onCheckWechatListener;
  }

  /**
   * Lets a caller intercept the WeChat button, for example to run shareWxNormal or
   * shareWXMiniProgram itself.
   */
  public interface OnCheckWechatListener {
    void onCheckWechat();
  }
}
