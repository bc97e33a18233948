/*
 * Runs the screen shown while an entrusted case is pushed to agents: five avatar slots scroll
 * placeholder heads, a counter climbs and a ring spins. onCreate reads the case from the intent
 * and takes one of three paths: first push, repeat push, or viewing agents who already accepted.
 * Each accepted agent arrives as a broadcast and fills the next avatar slot; the fifth one stops
 * the counter and shows the finished state. For some case types, taps on three jindan views
 * request a draw result and open a matching dialog. push_broker is the list of accepted agents
 * that avatar taps index into.
 */
package com.taldetor.jzhf.ui.entrust;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.taldetor.jzhf.Manifest;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.GameTimes;
import com.taldetor.jzhf.model.LuckDrawResultModel;
import com.taldetor.jzhf.model.PushAgentModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.widget.CircleImageView;
import com.taldetor.jzhf.ui.entrust.widget.DialogDiDiDaLiBao;
import com.taldetor.jzhf.ui.entrust.widget.DialogDiDiQuan;
import com.taldetor.jzhf.ui.entrust.widget.DialogGameRule;
import com.taldetor.jzhf.ui.entrust.widget.DialogNoChance;
import com.taldetor.jzhf.ui.entrust.widget.DialogNotWinning;
import com.taldetor.jzhf.ui.entrust.widget.DialogZuFangQuan;
import com.taldetor.jzhf.ui.entrust.widget.ScrollAvatarView;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * 委托推送经纪人页面
 */

public class PushAgentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys. PUSH_TYPE and PUSH_ID are read only on the first-push path, and only for
     * case types other than 1 and 2, where they replace caseType and caseId.
     */
    public static final String PUSH_TYPE = "pushType";
    public static final String PUSH_ID = "pushId";
    public static final String IS_FIRST_PUSH = "isFirstPush";
    public static final String CITY_ID = "city_id";
    public static final String BOUNTY_ENTRUST = "bounty_entrust";
    public static final String TO_SEND = "to_send";
    public static String IS_ORDER_RECEIVING = "isOrderReceiving";

    ScrollAvatarView savAvatar1;
    ScrollAvatarView savAvatar2;
    ScrollAvatarView savAvatar3;
    ScrollAvatarView savAvatar4;
    ScrollAvatarView savAvatar5;
    TextView mTxtAgentAlert, jingjiren, notification ,unit;
    ImageView quan,jindan1,jindan2,jindan3,chuizi1,chuizi2,chuizi3;
    TextView game_rule,times;
    RelativeLayout zajindan;
    View statusBar;
    /**
     * The value shown in count. The runnable raises it by 1 or 2 on each tick, and getTimeValue
     * derives the delay before the next tick from it.
     */
    private int index = 0;
    /**
     * Five sets of ten placeholder heads, one set per avatar slot, handed to the slots in
     * startScrollAvatar.
     */
    private int[] headIds1 = new int[]{R.drawable.head1, R.drawable.head2, R.drawable.head3, R.drawable.head4, R.drawable.head5, R.drawable.head6, R.drawable.head7, R.drawable.head8, R.drawable.head9, R.drawable.head10};
    private int[] headIds2 = new int[]{R.drawable.head11, R.drawable.head12, R.drawable.head13, R.drawable.head14, R.drawable.head15, R.drawable.head16, R.drawable.head17, R.drawable.head18, R.drawable.head19, R.drawable.head20};
    private int[] headIds3 = new int[]{R.drawable.head21, R.drawable.head22, R.drawable.head23, R.drawable.head24, R.drawable.head25, R.drawable.head26, R.drawable.head27, R.drawable.head28, R.drawable.head29, R.drawable.head30};
    private int[] headIds4 = new int[]{R.drawable.head31, R.drawable.head32, R.drawable.head33, R.drawable.head34, R.drawable.head35, R.drawable.head36, R.drawable.head37, R.drawable.head38, R.drawable.head39, R.drawable.head40};
    private int[] headIds5 = new int[]{R.drawable.head41, R.drawable.head42, R.drawable.head43, R.drawable.head44, R.drawable.head45, R.drawable.head46, R.drawable.head47, R.drawable.head48, R.drawable.head49, R.drawable.head50};
    private boolean isFirstPushAgent;
    private boolean isBountyEntrust;
    private boolean isOrderReceiving;
    private String caseType;
    private String userId;
    private String cityId;
    private String caseId;
    private String dataCityId;
    private String toSend;
    /**
     * The agents who have accepted, in slot order: entry 0 belongs to savAvatar1, and so on. It
     * comes from the intent's entrustAgent extra or grows from broadcasts, and it may stay null.
     */
    private List<PushAgentModel.ListBean> push_broker;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Math.random() is in [0,1), so the cast yields 1 or 2; for example 0.7*2+1 = 2.4
            // becomes 2.
            int randomCount = (int) (Math.random() * 2 + 1);
            index = index + randomCount;
            count.setText(String.valueOf(index));
            // Message 1 makes the handler post this runnable again after getTimeValue(), so the
            // count keeps rising until message 0 or onDestroy clears it.
            mHandler.sendEmptyMessage(1);
        }
    };

    /**
     * The handler for the counter loop: what 0 stops the loop and shows the finished state, and
     * what 1 schedules the next tick.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    // The pending runnable is removed before pushFinish so the count does not
                    // change after the finished state is shown.
                    mHandler.removeCallbacks(runnable);
                    pushFinish();
                    break;
                case 1:
                    mHandler.postDelayed(runnable, getTimeValue());
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Looked up by hand in findView rather than bound, so it stays null until findView has run.
     */
    private TextView count;
    /**
     * Kept in a field so that onClickListener can dismiss the dialog that luckDrawResult created
     * most recently.
     */
    private DialogNoChance dialogNoChance;
    // 关闭无抽奖机会弹窗
    View.OnClickListener onClickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           dialogNoChance.dismiss();
        }
    };
    private ShareAction mShareAction;//点击分享的按钮，使用ShareAction进行分享操作

    /**
     * The callback for every share started from this screen; only a successful share changes
     * state.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {

            PromptUtil.showToast("分享成功");
            // After a successful share, the server is asked for game times. A result of 1 sets the
            // shown remaining draws to 1; any other result, or an error, leaves times unchanged.
            PublishdoneRepository.getInstance().getGameTime(caseId, caseType, cityId, userId).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<GameTimes>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                }

                @Override
                public void onNext(GameTimes gameTimes) {
                    super.onNext(gameTimes);
                    int result = gameTimes.getResult();
                    if (1 == result) {
                        times.setText("1");
                    }
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            PromptUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            PromptUtil.showToast("分享已取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

            // Shares through the platform tapped on the board and reports the outcome to
            // umShareListener.
            mShareAction.setPlatform(share_media).setCallback(umShareListener).share();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_complete:
                // The complete action leaves the screen in the same way as the back key.
                jumpEntrustActivity();
                return true;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);

        }
    }

    Button mBtnRePush;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_agent);
        // This must come right after setContentView, because every bound field used below is null
        // until this call.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true,0);
        // The status bar spacer is made visible only on Lollipop and later; on older versions it
        // keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.VISIBLE);
        }
        // Registered here and unregistered in onDestroy. Each matching broadcast fills the next
        // avatar slot.
        registerEntrustRefreshStatusReceiver();
        // initData and findView run before the push paths below because those paths need userId,
        // cityId and count, which these two methods set.
        initData();
        findView();
        setTitle("委托推送中");
        // An extra missing from the intent leaves its flag false and its string null.
        if (getIntent() != null) {
            isFirstPushAgent = getIntent().getBooleanExtra(IS_FIRST_PUSH, false);      // 是不是第一次推送
            isBountyEntrust = getIntent().getBooleanExtra(BOUNTY_ENTRUST, false);      // 是不是赏金委托
            isOrderReceiving = getIntent().getBooleanExtra(IS_ORDER_RECEIVING, false);  // 是否是查看接单经纪人
            caseType = getIntent().getStringExtra("caseType");     // 案源类型
            caseId = getIntent().getStringExtra("caseId");         // 案源Id
            dataCityId = getIntent().getStringExtra(CITY_ID);      // 数据的城市id
            toSend = getIntent().getStringExtra(TO_SEND);
        }
        // On this path the avatars start as the default image, and nothing scrolls until the
        // re-push button is tapped.
        if (isOrderReceiving) { //  查看接单经纪人
            setTitle("委托推送");
            mBtnRePush.setVisibility(View.VISIBLE);
            if ("3".equals(caseType)||"4".equals(caseType)){
                zajindan.setVisibility(View.VISIBLE);
            }
            setDefaultAvatar();
            // The list starts empty so that setAgentText and avatar taps see a list.
            // startCecondPushAgent replaces it with the intent's entrustAgent extra for case types
            // 1 to 4, and that extra can be null.
            push_broker = new ArrayList<>();
            startCecondPushAgent();
            mBtnRePush.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The button is hidden, so a re-push can be started only once from this
                    // screen.
                    mBtnRePush.setVisibility(View.GONE);
                    startScrollAvatar();//重新推送

                }
            });
        } else {
            if (isFirstPushAgent) {             // 第一次推送
                startFirstPushAgent();
            } else {                            // 第二次推送
                startCecondPushAgent();
                // setHead runs after the request has been started and fixes the first slots to the
                // agents taken from the intent.
                setHead();
            }
        }

        // Runs once here; later updates to the text come from setHead(ListBean).
        setAgentText();
    }

    private void setAgentText() {

        // A null or empty list keeps the text that the layout already shows.
        if (push_broker != null && push_broker.size() != 0) {

            mTxtAgentAlert.setText("已有" + push_broker.size() + "位经纪人接单");
        }
    }

    private void setDefaultAvatar() {

        savAvatar1.setDefaultAvatar(R.drawable.error_touxiang);
        savAvatar2.setDefaultAvatar(R.drawable.error_touxiang);
        savAvatar3.setDefaultAvatar(R.drawable.error_touxiang);
        savAvatar4.setDefaultAvatar(R.drawable.error_touxiang);
        savAvatar5.setDefaultAvatar(R.drawable.error_touxiang);
    }

    /**
     * 开始头像滚动
     */
    private void startScrollAvatar() {

        setTitle("委托推送中");
        // Each slot receives its own set of placeholder heads.
        savAvatar1.setAvatarIds(headIds1);
        savAvatar2.setAvatarIds(headIds2);
        savAvatar3.setAvatarIds(headIds3);
        savAvatar4.setAvatarIds(headIds4);
        savAvatar5.setAvatarIds(headIds5);

        // Starts the counter loop; message 1 schedules the first tick after getTimeValue().
        mHandler.sendEmptyMessage(1);

        // 设置动画转出圆
        RotateAnimation rotateAnim = new RotateAnimation(0, 360, quan.getLayoutParams().height / 2, quan.getLayoutParams().height / 2);
        // The ring rotation pivots at half the layout height on both axes, in pixels, so it turns
        // about its centre when the ring is square. A repeat count of -1 makes it turn forever,
        // taking 6000 ms per turn at constant speed.
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);
        rotateAnim.setRepeatCount(-1);
        rotateAnim.setDuration(6000);
        quan.startAnimation(rotateAnim);
    }

    /**
     * 二次推送
     */
    private void startCecondPushAgent() {
        // Shows the current index before the request is sent.
        count.setText(String.valueOf(index));
        // Case types 1 and 2 send the case to more agents without the game. Types 3 and 4 also
        // show the game and take the remaining draws from the reply. Any other type sends nothing.
        if ("1".equals(caseType)||"2".equals(caseType)) {
            // This cast requires the extra to be an ArrayList or null.
            push_broker = (ArrayList<PushAgentModel.ListBean>) getIntent().getSerializableExtra("entrustAgent");
            PublishdoneRepository.getInstance().sendMoreAgent(caseId, caseType, cityId, userId, dataCityId, toSend).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<PushAgentModel>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(PushAgentModel pushAgentModel) {
                    super.onNext(pushAgentModel);
                }
            });
        }else if ("3".equals(caseType)||"4".equals(caseType)){
            zajindan.setVisibility(View.VISIBLE);
            push_broker = (ArrayList<PushAgentModel.ListBean>) getIntent().getSerializableExtra("entrustAgent");
            PublishdoneRepository.getInstance().sendMoreAgent(caseId, caseType, cityId, userId, dataCityId, toSend).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<PushAgentModel>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                }

                @Override
                public void onNext(PushAgentModel pushAgentModel) {
                    super.onNext(pushAgentModel);
                    // An empty remainTimes keeps the draws already shown.
                    if (!TextUtils.isEmpty(pushAgentModel.getRemainTimes())){
                        times.setText(pushAgentModel.getRemainTimes());
                    }
                }
            });
        }
    }

    /**
     * 第一次推送
     */
    private void startFirstPushAgent() {


        // For case types other than 1 and 2, the case id and type are re-read from PUSH_ID and
        // PUSH_TYPE, the game is shown, and three draws are displayed.
        if ("1".equals(caseType)||"2".equals(caseType)){
            zajindan.setVisibility(View.GONE);
        }else {
            caseId = getIntent().getStringExtra(PUSH_ID);
            caseType = getIntent().getStringExtra(PUSH_TYPE);
            zajindan.setVisibility(View.VISIBLE);
            times.setText("3");
        }

        // The reply is not used beyond the subscriber's default handling.
        PublishdoneRepository.getInstance().getAgentInfo(caseId, caseType, cityId, userId).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<PushAgentModel>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(PushAgentModel pushAgentModel) {
                super.onNext(pushAgentModel);
            }
        });

        // push_broker has not been set on this path, so setHead only starts the scrolling.
        setHead();
    }

    /**
     * Starts the scrolling and, when agents are already known, fixes up to the first four slots to
     * their photos without animation. For example, a list of two fills savAvatar1 and savAvatar2,
     * while a list of five or more matches no case and fills none.
     */
    private void setHead() {
        if (push_broker != null) {
            startScrollAvatar();
            switch (push_broker.size()) {
                case 4:
                    setGreenRoundImgImmidiatly(savAvatar1, push_broker.get(0).getUserPhoto());            // 最多显示先显示四个
                    setGreenRoundImgImmidiatly(savAvatar2, push_broker.get(1).getUserPhoto());
                    setGreenRoundImgImmidiatly(savAvatar3, push_broker.get(2).getUserPhoto());
                    setGreenRoundImgImmidiatly(savAvatar4, push_broker.get(3).getUserPhoto());
                    break;
                case 3:
                    setGreenRoundImgImmidiatly(savAvatar1, push_broker.get(0).getUserPhoto());
                    setGreenRoundImgImmidiatly(savAvatar2, push_broker.get(1).getUserPhoto());
                    setGreenRoundImgImmidiatly(savAvatar3, push_broker.get(2).getUserPhoto());
                    break;
                case 2:
                    setGreenRoundImgImmidiatly(savAvatar1, push_broker.get(0).getUserPhoto());
                    setGreenRoundImgImmidiatly(savAvatar2, push_broker.get(1).getUserPhoto());
                    break;
                case 1:
                    setGreenRoundImgImmidiatly(savAvatar1, push_broker.get(0).getUserPhoto());
                    break;
                case 0:
                    break;
            }
        } else {
            startScrollAvatar();
        }

    }

    private void initData() {
        // The user and the located city read here are sent with every request this screen makes.
        userId = PersonalRepository.getInstance().getUserInfos().getUserId();
        cityId = CommonRepository.getInstance().getCurrentLocate().getCityID();
    }

    private void findView() {
        count = (TextView) findViewById(R.id.count);
        // Only game_rule is routed to this activity's onClick.
        game_rule.setOnClickListener(this);
    }

    /**
     * 加载头像并交给滚动头像控件显示
     */
    public void setGreenRoundImg(final ScrollAvatarView img, String ava) {

        // Loads the photo into a 45 dp square bitmap target and hands it to the slot's onComplete.
        // setHead(ListBean) uses this for agents that arrive while the slots are scrolling.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(ava))
                .asBitmap()
                .error(R.drawable.error_touxiang)
                .listener(new RequestListener<CustomImageSizeModelFutureStudio, Bitmap>() {

                    @Override
                    public boolean onException(Exception e, CustomImageSizeModelFutureStudio model, Target<Bitmap> target, boolean isFirstResource) {

                        // On failure, the default head is decoded and passed to the slot.
                        // Returning false also lets Glide continue its usual failure handling for
                        // the target.
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.error_touxiang);
                        img.onComplete(thumb);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, CustomImageSizeModelFutureStudio model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {

                        return false;
                    }
                }).into(new SimpleTarget<Bitmap>(ScreenHelper.dip2px(this, 45), ScreenHelper.dip2px(this, 45)) {

            @Override
            public void onResourceReady(Bitmap arg0, GlideAnimation<? super Bitmap> glideAnimation) {

                img.onComplete(arg0);
            }
        });
    }

    public void setGreenRoundImgImmidiatly(final ScrollAvatarView img, String url) {

        // Animation is turned off on the slot before loading, so the photo replaces the scrolling
        // heads at once.
        img.setAnimateAble(false);
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(url))
                .asBitmap()
                .error(R.drawable.error_touxiang)
                .listener(new RequestListener<CustomImageSizeModelFutureStudio, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, CustomImageSizeModelFutureStudio model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the target.
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.error_touxiang);
                        img.setComplete(thumb);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, CustomImageSizeModelFutureStudio model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>(ScreenHelper.dip2px(this, 45), ScreenHelper.dip2px(this, 45)) {

                    @Override
                    public void onResourceReady(Bitmap arg0, GlideAnimation<? super Bitmap> glideAnimation) {

                        img.setComplete(arg0);
                    }
                });
    }

    /**
     * 设置灰色边框圆形图片
     */
    public void setGrayRoundImg(final CircleImageView img, String url) {

        // Loads through the activity so the request follows the activity's lifecycle.
        Glide.with(this).load(new CustomImageSizeModelFutureStudio(url)).error(R.drawable.error_touxiang).into(img);
        img.setBorderColor(getResources().getColor(R.color.status_bar_gray));
    }

    /**
     * 获取计数刷新的延时（毫秒）
     * index > 1 时返回 index * 5，否则返回 500
     */
    private long getTimeValue() {

        // For example, index 0 or 1 gives 500 ms, index 2 gives 10 ms and index 40 gives 200 ms,
        // so ticks speed up at first and slow down as the count grows.
        return index > 1 ? 5 * (index) : 500;
    }

    /**
     * 推送完成
     */
    private void pushFinish() {

        //先旋转后显示
        ObjectAnimator animator = ObjectAnimator.ofFloat(quan, "rotationY", 0, 180);
        // The flip runs for 500 ms while the title, image and colours below change straight away.
        animator.setDuration(500);
        animator.start();
        setTitle("推送完成");

        notification.setVisibility(View.VISIBLE);
        quan.setImageResource(R.drawable.circle_bg);

        // ContextCompat resolves the colour on every API level; count, unit and jingjiren switch
        // to it together.
        int color = ContextCompat.getColor(this, R.color.white);
        count.setTextColor(color);
        unit.setTextColor(color);
        jingjiren.setTextColor(color);
    }


    @Override
    public void onClick(View view) {
        // Only the game_rule view is registered with this listener, in findView.
        switch (view.getId()) {
            case R.id.game_rule:
                DialogGameRule dialogGameRule =new DialogGameRule(PushAgentActivity.this);
                dialogGameRule.show();
                break;
        }
    }


    void onClickJinDan1(View view){
        // Each jindan view pairs with its own chuizi. After the debounce check, the draw request
        // and the animation start together.
        switch (view.getId()) {
            case R.id.jindan1:
                // A fast repeated click is dropped before any request starts.
                if (PreventButtonContinueClickUtil.isFastDoubleClick())
                    return;
                game(jindan1);
                animation(chuizi1,jindan1);
                break;
            case R.id.jindan2:
                if (PreventButtonContinueClickUtil.isFastDoubleClick())
                    return;
                game(jindan2);
                animation(chuizi2,jindan2);
                break;
            case R.id.jindan3:
                if (PreventButtonContinueClickUtil.isFastDoubleClick())
                    return;
                game(jindan3);
                animation(chuizi3,jindan3);
                break;
        }
    }

    private void animation(final ImageView chuizi, final ImageView jindan) {
        // Swings the chuizi 45 degrees counter-clockwise over 500 ms, around a pivot at (height,
        // height) in pixels.
        chuizi.setVisibility(View.VISIBLE);
        // 实例化RotateAnimation对象
        RotateAnimation rAnim = new RotateAnimation(0, -45, chuizi.getLayoutParams().height, chuizi.getLayoutParams().height);
        // 设置animation的一些属性
        rAnim.setDuration(500);
        // 设置组件开始动画
        chuizi.startAnimation(rAnim);
        rAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end of the swing, the jindan shows the jindan2 image. chuizi3 stays
                // visible and the other two are hidden.
                jindan.setImageResource(R.drawable.jindan2);
               if (chuizi.getId()!=R.id.chuizi3) {
                   chuizi.setVisibility(View.GONE);
               }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });



    }

    private void game(final ImageView jindan) {

        // Shows progress and asks the server for a draw. On success it opens the matching dialog
        // and shows the remaining draws.
        showProgressBar(false);
        PublishdoneRepository.getInstance().getLuckDrawResult(caseId, caseType, cityId, userId).compose(this.bindToLifecycle()).subscribe(new DefaultSubscriber<LuckDrawResultModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressBar();
                // A failed request puts the jindan's image back to jindan.
                jindan.setImageResource(R.drawable.jindan);
            }

            @Override
            public void onNext(LuckDrawResultModel luckDrawResultModel) {
                // share_image stays empty unless the result carries a URL; it is passed to the
                // dialogs that can share.
                String share_image ="";
                if (!TextUtils.isEmpty(luckDrawResultModel.getUrl())){
                     share_image = luckDrawResultModel.getUrl();
                }

                dismissProgressBar();
                luckDrawResult(luckDrawResultModel,jindan,share_image);
                String time = luckDrawResultModel.getRemainTimes();
                times.setText(time);
            }
        });



    }

    private void luckDrawResult(LuckDrawResultModel luckDrawResultModel, ImageView jindan,String share_image) {

        DialogZuFangQuan dialogZuFangQuan;

        // Picks a dialog by result type: 0 DialogNoChance, 1 DialogZuFangQuan, 2 DialogDiDiQuan, 3
        // DialogDiDiDaLiBao, 4 DialogNotWinning. Any other value shows nothing.
        switch (Integer.valueOf(luckDrawResultModel.getType())){
            case 0:
                // The dialog is stored in the field so that onClickListener, passed in here, can
                // close it.
                dialogNoChance =new DialogNoChance(PushAgentActivity.this,jindan,share_image,onClickListener);
                dialogNoChance.show();
                break;
            case 1:
                // The last constructor argument is true only for case type 3.
                if ("3".equals(caseType)) {
                    dialogZuFangQuan = new DialogZuFangQuan(PushAgentActivity.this, jindan, luckDrawResultModel.getNum(),true);
                }else {
                    dialogZuFangQuan = new DialogZuFangQuan(PushAgentActivity.this, jindan, luckDrawResultModel.getNum(),false);
                }
                dialogZuFangQuan.show();
                break;
            case 2:
                DialogDiDiQuan dialogDiDiQuan =new DialogDiDiQuan(PushAgentActivity.this,jindan,share_image);
                dialogDiDiQuan.show();
                break;
            case 3:
                DialogDiDiDaLiBao dialogDiDiDaLiBao =new DialogDiDiDaLiBao(PushAgentActivity.this,jindan,share_image);
                dialogDiDiDaLiBao.show();
                break;
             case 4:
                DialogNotWinning notWinning=new DialogNotWinning(PushAgentActivity.this,jindan);
                notWinning.show();
                break;
        }
    }

    /**
     * 分享
     */
    void share(){

        // The board lists only WEIXIN_CIRCLE. Tapping it goes through shareBoardlistener, and the
        // outcome reaches umShareListener.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[1];
        displaylist[0] = SHARE_MEDIA.WEIXIN_CIRCLE;
        mShareAction = new ShareAction(PushAgentActivity.this);
        UMImage umImage = new UMImage(PushAgentActivity.this, "http://share.example/images/share/share-06.jpg");//网络图片
        UMWeb web = new UMWeb("http://promo.example/s/share");
        web.setTitle("10人找房7人用示例，买房租房就得便宜服务好！");//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription("精装好房全城佣金最低，服务快又好，视频选房够省心，都爱不释手的找房神器！");//描述
        mShareAction.setDisplayList(displaylist).withMedia(web).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).open();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so it takes the same exit as the complete action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            jumpEntrustActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void jumpEntrustActivity() {
        // finish comes first. The entrust list opens only when this screen was not opened to view
        // accepted agents, and it receives the first-push and bounty flags.
        finish();
        if (!isOrderReceiving) {
            EntrustActivity.jumpToEntrustList(this,isFirstPushAgent,isBountyEntrust);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        jumpEntrustActivity();
    }

    private void registerEntrustRefreshStatusReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.taldetor.uuhf.entrust_refresh_action");
        filter.setPriority(Integer.MAX_VALUE);
        // Only broadcasts with this action from senders holding RECEIVE_MSG are delivered. The
        // null handler makes onReceive run on the main thread, where it touches views. The
        // priority matters only for ordered broadcasts.
        registerReceiver(entrustRefreshStatusReceiver, filter, Manifest.permission.RECEIVE_MSG, null);
    }

    /**
     * Appends an agent reported by broadcast and loads its photo into the slot that matches the
     * new list size; for example, the third agent goes to savAvatar3. The fifth agent also sends
     * message 0 to stop the counter and show the finished state, and a sixth or later agent
     * matches no case.
     */
    private void setHead(PushAgentModel.ListBean listBean) {
        if (push_broker == null) {
            push_broker = new ArrayList<>();
        }

        push_broker.add(listBean);
        switch (push_broker.size()) {
            case 5:
                setGreenRoundImg(savAvatar5, push_broker.get(4).getUserPhoto());
                mHandler.sendEmptyMessage(0);
                break;
            case 4:
                setGreenRoundImg(savAvatar4, push_broker.get(3).getUserPhoto());
                break;
            case 3:
                setGreenRoundImg(savAvatar3, push_broker.get(2).getUserPhoto());
                break;
            case 2:
                setGreenRoundImg(savAvatar2, push_broker.get(1).getUserPhoto());
                break;
            case 1:
                setGreenRoundImg(savAvatar1, push_broker.get(0).getUserPhoto());
                break;
            case 0:
                break;
        }
        setAgentText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing all callbacks and messages stops the counter loop, so no tick touches views
            // after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Pairs with the registration in onCreate.
        unregisterReceiver(entrustRefreshStatusReceiver);
    }

    private BroadcastReceiver entrustRefreshStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msgType = intent.getStringExtra("msgType");
            // vipCaseId defaults to -1 when missing and is compared as text with caseId; for
            // example, 42 matches "42". Other cases and other message types are ignored.
            int vipCaseId = intent.getIntExtra("vipCaseId", -1);
            if (!TextUtils.isEmpty(msgType) && "BROKER_RECEIVE".equals(msgType) &&
                    String.valueOf(vipCaseId).equals(caseId)) {
                // 有经纪人接单，显示其头像
                String headerUrl = intent.getStringExtra("headerUrl");
                String pushLogId = intent.getStringExtra("pushLogId");
                // Only the photo URL and the push log id are carried over; the log id is what an
                // avatar tap later opens.
                PushAgentModel.ListBean listBean = new PushAgentModel.ListBean(headerUrl);
                listBean.setPushLogId(pushLogId);
                setHead(listBean);
            }
        }
    };

    /**
     * Slot n opens the detail of push_broker entry n-1. A slot with no agent yet throws
     * IndexOutOfBoundsException, which is caught, leaving bean null so nothing opens.
     */
    public void onViewClicked(View view) {
        PushAgentModel.ListBean bean = null;
        if (push_broker == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.sav_avatar1:
                //点击经纪人头像后跳转
                try {
                bean = push_broker.get(0);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                if (bean != null) {
                    goToDetail(bean.getPushLogId());
                }
                break;
            case R.id.sav_avatar2:
                try {
                    bean = push_broker.get(1);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                if (bean != null) {
                    goToDetail(bean.getPushLogId());
                }
                break;
            case R.id.sav_avatar3:
                try {
                    bean =push_broker.get(2);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                if (bean != null) {
                    goToDetail(bean.getPushLogId());
                }
                break;
            case R.id.sav_avatar4:
                try {
                    bean = push_broker.get(3);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                if (bean != null) {
                    goToDetail(bean.getPushLogId());
                }
                break;
            case R.id.sav_avatar5:
                try {
                    bean = push_broker.get(4);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                if (bean != null) {
                    goToDetail(bean.getPushLogId());
                }
                break;
        }
    }

    private void goToDetail(String pushLogId) {
        // Opens the detail for this push log and closes the push screen.
        startActivity(EntrustDetailActivity.getCallDetail(this,pushLogId,true));
        finish();
    }
}
