/*
 * Plays a full-screen, timed connecting animation between two round avatars, then closes itself.
 * onCreate removes the title bar and goes full screen. It reads one avatar URL from the "headurl"
 * extra, looks up and hides every view, loads both avatars, and builds a MyCount timer that
 * onStart starts. On each 250 ms tick, the timer turns elapsed time into a step number. The step
 * decides which views appear and which of the three indicators in each row shows the "on"
 * drawable. The activity finishes when the 17 s countdown ends or as soon as it is paused, and
 * onDestroy cancels the timer.
 */
package com.taldetor.jzhf.ui.house;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

public class VoipAnimActivity extends BaseActivity {

    /**
     * The up views form the row for the avatar passed in the intent, and the down views form the
     * row for the signed-in user's avatar. Each row has three indicator images.
     */
    private ImageView mIvUp1, mIvUp2, mIvUp3, mIvUpHeader;
    private ImageView mIvTele;
    private TextView mTvConnection;
    private ImageView mIvDown1, mIvDown2, mIvDown3, mIvDownHeader;
    private MyCount mMyCount;
    private String upPhoto;
    /**
     * This is the total countdown length in milliseconds, so the activity closes about 17 s after
     * the timer starts.
     */
    private final long END_TIME = 17000;
    /**
     * This is the tick interval in milliseconds; 17000 / 250 gives at most 68 steps.
     */
    private final long CUNT_TIME = 250;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_voip_anim);
        upPhoto = getIntent().getStringExtra("headurl");
        // This must run before initView, which uses every field it fills.
        findViewById();
        initView();
        // The timer is created here but started in onStart, so the count begins when the activity
        // starts, not when it is created.
        mMyCount = new MyCount(END_TIME, CUNT_TIME);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMyCount.start();
    }

    private void findViewById() {
        mIvUp1 = (ImageView) findViewById(R.id.ivUp1_Voip);
        mIvUp2 = (ImageView) findViewById(R.id.ivUp2_Voip);
        mIvUp3 = (ImageView) findViewById(R.id.ivUp3_Voip);
        mIvUpHeader = (ImageView) findViewById(R.id.ivUpHeader_Voip);
        mIvTele = (ImageView) findViewById(R.id.ivVoipTele_Voip);
        mTvConnection = (TextView) findViewById(R.id.tvCenter_Voip);
        mIvDown1 = (ImageView) findViewById(R.id.ivDown1_Voip);
        mIvDown2 = (ImageView) findViewById(R.id.ivDown2_Voip);
        mIvDown3 = (ImageView) findViewById(R.id.ivDown3_Voip);
        mIvDownHeader = (ImageView) findViewById(R.id.ivDownHeader_Voip);
    }

    private void initView() {
        // Every view starts invisible, and onTick reveals them step by step.
        mIvUp1.setVisibility(View.INVISIBLE);
        mIvUp2.setVisibility(View.INVISIBLE);
        mIvUp3.setVisibility(View.INVISIBLE);
        mIvUpHeader.setVisibility(View.INVISIBLE);
        mIvTele.setVisibility(View.INVISIBLE);
        mTvConnection.setVisibility(View.INVISIBLE);
        mIvDown1.setVisibility(View.INVISIBLE);
        mIvDown2.setVisibility(View.INVISIBLE);
        mIvDown3.setVisibility(View.INVISIBLE);
        mIvDownHeader.setVisibility(View.INVISIBLE);

        // The down row gets the signed-in user's avatar from PersonalRepository, and the up row
        // gets the URL from the intent.
        initUserHeader(PersonalRepository.getInstance().getUserInfos().getHeadimgUrl(), upPhoto);
    }

    private void initUserHeader(String downPhoto, String upPhoto) {
        // Each avatar is loaded through Glide, showing its placeholder drawable until the image
        // arrives, and is drawn through a circle transform. The application context is used rather
        // than the activity.
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(downPhoto)).placeholder(R.drawable.default_agent_head).transform(new GlideCircleTransform(MyApplication.getContext())).into(mIvDownHeader);
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(upPhoto)).placeholder(R.drawable.voip_header).transform(new GlideCircleTransform(MyApplication.getContext())).into(mIvUpHeader);
    }


    /**
     * This is a non-static inner class so its callbacks can reach the activity's views, the timing
     * constants and finish().
     */
    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // This closes the activity when the countdown reaches zero.
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // This turns elapsed time into a whole step number. Example: with 16250 ms left,
            // (17000 - 16250) / 250 = 3. A tick that arrives slightly late still falls into its
            // step through integer division.
            int num = (int) ((END_TIME - millisUntilFinished) / CUNT_TIME);
            // Step 0 shows the phone icon, the connection text and the whole down row, with its
            // first indicator lit. The up row stays hidden.
            if (num == 0) {
                mIvTele.setVisibility(View.VISIBLE);
                mTvConnection.setVisibility(View.VISIBLE);
                mIvDownHeader.setVisibility(View.VISIBLE);
                mIvDown1.setVisibility(View.VISIBLE);
                mIvDown2.setVisibility(View.VISIBLE);
                mIvDown3.setVisibility(View.VISIBLE);

                mIvDown1.setImageResource(R.drawable.voip_connect_on);
                mIvDown2.setImageResource(R.drawable.voip_connect_off);
                mIvDown3.setImageResource(R.drawable.voip_connect_off);
            } else if (num == 6) {
                mIvUp1.setVisibility(View.VISIBLE);
                mIvUp1.setImageResource(R.drawable.voip_connect_on);
                mIvDown1.setImageResource(R.drawable.voip_connect_on);
                mIvDown2.setImageResource(R.drawable.voip_connect_off);
                mIvDown3.setImageResource(R.drawable.voip_connect_off);
            } else if (num == 7) {
                mIvUp2.setVisibility(View.VISIBLE);
                mIvUp1.setImageResource(R.drawable.voip_connect_off);
                mIvUp2.setImageResource(R.drawable.voip_connect_on);
                mIvDown1.setImageResource(R.drawable.voip_connect_off);
                mIvDown2.setImageResource(R.drawable.voip_connect_on);
                mIvDown3.setImageResource(R.drawable.voip_connect_off);
            } else if (num == 8) {
                mIvUp3.setVisibility(View.VISIBLE);
                mIvUp1.setImageResource(R.drawable.voip_connect_off);
                mIvUp2.setImageResource(R.drawable.voip_connect_off);
                mIvUp3.setImageResource(R.drawable.voip_connect_on);
                mIvDown1.setImageResource(R.drawable.voip_connect_off);
                mIvDown2.setImageResource(R.drawable.voip_connect_off);
                mIvDown3.setImageResource(R.drawable.voip_connect_on);
            } else if (num == 9) {
                // Step 9 shows the up avatar and restarts the cycle at the first indicator.
                mIvUpHeader.setVisibility(View.VISIBLE);
                mIvUp1.setImageResource(R.drawable.voip_connect_on);
                mIvUp2.setImageResource(R.drawable.voip_connect_off);
                mIvUp3.setImageResource(R.drawable.voip_connect_off);
                mIvDown1.setImageResource(R.drawable.voip_connect_on);
                mIvDown2.setImageResource(R.drawable.voip_connect_off);
                mIvDown3.setImageResource(R.drawable.voip_connect_off);
            } else if (num % 3 == 0) {
                mIvUp1.setImageResource(R.drawable.voip_connect_on);
                mIvUp2.setImageResource(R.drawable.voip_connect_off);
                mIvUp3.setImageResource(R.drawable.voip_connect_off);
                mIvDown1.setImageResource(R.drawable.voip_connect_on);
                mIvDown2.setImageResource(R.drawable.voip_connect_off);
                mIvDown3.setImageResource(R.drawable.voip_connect_off);
            } else if (num % 3 == 1) {
                mIvUp1.setImageResource(R.drawable.voip_connect_off);
                mIvUp2.setImageResource(R.drawable.voip_connect_on);
                mIvUp3.setImageResource(R.drawable.voip_connect_off);
                mIvDown1.setImageResource(R.drawable.voip_connect_off);
                mIvDown2.setImageResource(R.drawable.voip_connect_on);
                mIvDown3.setImageResource(R.drawable.voip_connect_off);
            } else if (num % 3 == 2) {
                mIvUp1.setImageResource(R.drawable.voip_connect_off);
                mIvUp2.setImageResource(R.drawable.voip_connect_off);
                mIvUp3.setImageResource(R.drawable.voip_connect_on);
                mIvDown1.setImageResource(R.drawable.voip_connect_off);
                mIvDown2.setImageResource(R.drawable.voip_connect_off);
                mIvDown3.setImageResource(R.drawable.voip_connect_on);
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Finishing on pause closes the animation as soon as the activity leaves the foreground.
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further onTick or onFinish callbacks from the timer.
        mMyCount.cancel();
        System.gc();
    }
}
