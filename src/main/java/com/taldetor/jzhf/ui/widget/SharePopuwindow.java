/*
 * Shows a share sheet over an activity and sends a web link with a title, a description and an
 * optional thumbnail to one chosen social platform through the Umeng share SDK. The constructor
 * inflates and binds the layout, configures the popup, and makes a tap above the content area
 * dismiss it. initShareContext must be called before any share button is tapped, because it
 * creates the ShareAction and web media that selectShareWay uses. Each share button sets the
 * platform, media and callbacks, starts the share, then dismisses; umShareListener reports the
 * outcome as a toast.
 */
package com.taldetor.jzhf.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.ShareItemBean;
import com.taldetor.jzhf.util.PromptUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class SharePopuwindow extends PopupWindow {

    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.tv_pengyouquan)
    TextView tvPengyouquan;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_qq)
    TextView tvQQ;

    @BindView(R.id.tv_qqzone)
    TextView tvQQZone;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.cancel)
    TextView cancel;

    private View view;
    private Activity mContext;
    private String imgUrl;
    private String context;
    private String title;
    private String url;

    /**
     * The thumbnail is built only when the bean has a non-empty image URL; otherwise it keeps its
     * previous value, which is null before any image was set.
     */
    private UMImage image;
    /**
     * Replaced by each initShareContext call and used both by the button handlers and by
     * shareBoardlistener.
     */
    ShareAction mShareAction;

    private UMWeb umWeb;
    /**
     * Turns the share outcome into a toast: success, error and cancel each show their own message,
     * while start does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            PromptUtil.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            PromptUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            PromptUtil.showToast("分享已取消");
        }
    };
    /**
     * Runs when a platform is picked on the SDK share board; it reuses mShareAction with the
     * chosen platform and the same result callback.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            mShareAction.setPlatform(share_media).setCallback(umShareListener).share();
        }
    };

    @SuppressLint("InflateParams")
    @SuppressWarnings("deprecation")
    public SharePopuwindow(Activity context) {
        this.mContext = context;
        // Inflated with a null parent because the popup, not a view tree, hosts it; binding must
        // follow at once so linContent is set before the touch listener below reads it.
        view = LayoutInflater.from(context).inflate(R.layout.popu_share, null);
        ButterKnife.bind(this, view);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable and focusable together with the non-null background below let the
        // popup close on taps outside it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwindow_anim);
        ColorDrawable dw = new ColorDrawable(Color.rgb(0xff, 0xff, 0xff));
        this.setBackgroundDrawable(dw);
        // Puts the activity window back to full opacity whenever the popup closes, undoing any
        // dimming the caller applied.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().setAttributes(params);
            }
        });
        // The root only sees touches that no child handled, and returning true for every event
        // keeps the stream so ACTION_UP arrives. A release above linContent's top dismisses the
        // popup: with the top at 400 and a release at y 250 it closes, while a release at y 500
        // does not.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int bottom = linContent.getTop();
                int y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (y < bottom) {
                        dismiss();
                    }
                }
                return true;

            }
        });
    }

    /**
     * Must run before any share click: it replaces mShareAction and builds a UMWeb from the bean's
     * url, title and context text, using image as the thumbnail.
     */
    public void initShareContext(ShareItemBean bean){
        mShareAction = new ShareAction(mContext);
        imgUrl = bean.getImgUrl();
        context = bean.getContext();
        title = bean.getTitle();
        url = bean.getUrl();
        // A null or empty image URL skips UMImage creation, so no image is requested from a blank
        // address.
        if(!TextUtils.isEmpty(imgUrl)){
            image = new UMImage(mContext, imgUrl);
        }
        umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setDescription(context);
        umWeb.setThumb(image);
    }

    @OnClick(R.id.cancel)
    void cancel() {
        dismiss();
    }

    /**
     * Each case sets the platform and the web media, registers both callbacks and starts the
     * share; dismiss then runs after share returns, whichever button was tapped.
     */
    @OnClick({R.id.tv_pengyouquan, R.id.tv_wechat, R.id.tv_qq, R.id.tv_qqzone, R.id.tv_weibo})
    void selectShareWay(View view){
        switch (view.getId()) {
            case R.id.tv_pengyouquan:
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umWeb).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                break;
            case R.id.tv_wechat:
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                break;
            case R.id.tv_qq:
                mShareAction.setPlatform(SHARE_MEDIA.QQ).withMedia(umWeb).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                break;
            case R.id.tv_qqzone:
                mShareAction.setPlatform(SHARE_MEDIA.QZONE).withMedia(umWeb).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                break;
            case R.id.tv_weibo:
                mShareAction.setPlatform(SHARE_MEDIA.SINA).withMedia(umWeb).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                break;
        }
        dismiss();
    }
}
