/*
 * A house price assessment screen. Once laid out, it stretches the vertical margins of a form
 * section to fill the gap above the assess button. It also toggles an extra-info panel with a
 * slide animation and a header color fade. haveShowMoreInfo tracks whether the panel is open.
 * showMore and hideMore flip that flag, swap the toggle label and arrow, and animate headInfo and
 * mMoreInfoTotal together. The assess button validates the form model from the register view
 * holder and starts the result screen with request code 101; an OK result opens the panel if it is
 * still closed.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.apartment.viewholder.AssessmentRegisterViewHolder;

@Deprecated
public class AssessmentHouseActivity extends BaseActivity {

    LinearLayout includeRegister;
    TextView textGetMore;
    TextView btnAssess;

    /**
     * Created with the activity on the main thread, so the runnables it posts may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Height of headInfo, measured on the first showMore and reused by later slides; 0 means not
     * yet measured.
     */
    private int animateDistance;

    /**
     * 是否加载了更多信息
     */
    private boolean haveShowMoreInfo;
    private AssessmentRegisterViewHolder mRegisterViewHolder;
    public View headInfo;
    public View mMoreInfo;
    public View mMoreInfoTotal;
    public View mInfoHead;

    TextView mTvTitle;

    public static Intent call2AssessmentHouseActivity(Context context) {
        Intent intent = new Intent(context, AssessmentHouseActivity.class);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_house);
        ButterKnife.bind(this);
        // setTitle is overridden to write into mTvTitle, so it must run after ButterKnife.bind;
        // the title stays empty while the panel is closed.
        setTitle("");
        initView();
        // The starting state comes from the visibility mMoreInfo has in the layout.
        haveShowMoreInfo = mMoreInfo.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Does not call super, so only the in-layout title view changes.
        mTvTitle.setText(title);
    }

    private void initView() {
        int[] imgLines = new int[]{R.id.img_line1, R.id.img_line2, R.id.img_line3, R.id.img_line5,
                R.id.img_line6, R.id.img_line7, R.id.img_line8};
        for (int imgLine : imgLines) {
            findViewById(imgLine).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Posted so fitView runs after the first layout pass, when screen positions and heights
        // are real.
        textGetMore.post(new Runnable() {
            @Override
            public void run() {
                fitView();
            }
        });

        mRegisterViewHolder = new AssessmentRegisterViewHolder(includeRegister);
    }


    private void fitView() {
        int[] ints = new int[2];
        textGetMore.getLocationOnScreen(ints);
        // Screen y of the bottom edge of textGetMore.
        int textMoreY = ints[1] + textGetMore.getHeight();


        int[] ints2 = new int[2];
        btnAssess.getLocationOnScreen(ints2);

        // Free space between textGetMore and the top of btnAssess; when it is zero or negative,
        // the layout margins are left as they are.
        int height = ints2[1] - textMoreY;
        if (height > 0) {
            fitMargins(height);
        }
    }

    private void fitMargins(float height) {
        int[] margins;
        View feature;

        // Relative weights summing to 49, used to share out the free space. With height 490 px,
        // everyDp is 10, so the first view gets a 50 px top margin.
        margins = new int[]{5, 4, 12, 7, 11, 5, 5};
        int totalDp = 0;
        for (int i = 0; i < margins.length; i++) {
            totalDp += margins[i];
        }
        float everyDp = height / totalDp;

        feature = findViewById(R.id.linear_feature_2);


        // Six views for seven weights. feature appears twice: index 3 sets its top margin and
        // index 4 its bottom margin. The seventh weight becomes the last view's bottom margin, set
        // after the loop.
        View[] views = new View[] {
                findViewById(R.id.linear_sbu_title),
                findViewById(R.id.txt_description),
                findViewById(R.id.linear_feature_1),
                feature,
                feature,
                findViewById(R.id.layout_more_info_flag)
        };

        View view;
        ViewGroup.MarginLayoutParams lp;

        for (int i = 0; i < views.length; i++) {
            if (i == 4) {
                view = views[i];
                lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // The int cast truncates, so the margins can total a few pixels less than height.
                lp.bottomMargin = (int) (margins[i] * everyDp);
                view.setLayoutParams(lp);
            } else {
                view = views[i];
                lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                lp.topMargin = (int) (margins[i] * everyDp);
                view.setLayoutParams(lp);
            }
        }

        lp = (ViewGroup.MarginLayoutParams) views[views.length - 1].getLayoutParams();
        lp.bottomMargin = (int) (everyDp * margins[margins.length - 1]);
        views[views.length - 1].setLayoutParams(lp);
    }

    private Toast mErrToast;

    /**
     * Shared click handler for the three views wired by the view binder; it dispatches on the view
     * id.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_assess) {
            turnAssess();
        } else if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.text_get_more) {
            if (haveShowMoreInfo) {
                hideMore();
            } else {
                showMore();
            }
        }
    }

    private void showMore() {
        setTitle("房价评估");
        // Runs while mMoreInfo is still hidden, so the label switches to the collapse text with
        // the flipped arrow.
        showAndHideMoreInfo();
        haveShowMoreInfo = true;
        // headInfo is still visible at this point, so its height is valid; it is measured only
        // once.
        if (animateDistance == 0) animateDistance = headInfo.getHeight();
        mMoreInfo.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Slides up by the head's height while the header fades from white to light gray;
                // headInfo is hidden only once the slide ends.
                startShowMoreAnimation(0, -animateDistance, Color.WHITE, Color
                                .parseColor("#f0f0f0"),
                        new AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation arg0) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation arg0) {
                            }

                            @Override
                            public void onAnimationEnd(Animation arg0) {
                                // With fillAfter off the view snaps back, so hiding it keeps the
                                // content where the slide left it.
                                headInfo.setVisibility(View.GONE);
                            }
                        });
            }
        }, 100);
    }

    private void hideMore() {
        setTitle("");
        // mMoreInfo is still visible here, so the label returns to the expand text with the
        // original arrow.
        showAndHideMoreInfo();
        haveShowMoreInfo = false;
        // headInfo is shown first so it can slide down from -animateDistance to 0; mMoreInfo is
        // removed only after the slide ends.
        headInfo.setVisibility(View.VISIBLE);
        startShowMoreAnimation(-animateDistance, 0, Color.parseColor("#f0f0f0"), Color.WHITE,
                new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        mMoreInfo.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * 显示更多
     */
    private void startShowMoreAnimation(int fromY, int toY, int beginColor, int endColor,
                                        AnimationListener listener) {
        // Offsets are in pixels, relative to each view's own position.
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(300);
        // Views return to their laid-out position afterwards; the listeners change visibility to
        // hold the end state.
        animation.setFillAfter(false);
        animation.setAnimationListener(listener);

        // One animation object is attached to mMoreInfoTotal and started on headInfo, so both move
        // by the same offset over the same 300 ms.
        mMoreInfoTotal.setAnimation(animation);
        headInfo.startAnimation(animation);

        ValueAnimator colorAnim = ValueAnimator.ofInt(beginColor, endColor);
        colorAnim.setDuration(300);
        // ArgbEvaluator blends each color channel separately instead of interpolating the raw int
        // value.
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int backgroundColor = (Integer) animator.getAnimatedValue();
                mInfoHead.setBackgroundColor(backgroundColor);
            }
        });
        colorAnim.start();
    }

    /**
     * 切换样式
     * <p>
     * isShowInfo true,输入多的信息的样式
     */
    private void showAndHideMoreInfo() {
        Drawable p;
        // Reads visibility before the caller changes it: visible means the panel is about to
        // close, hidden means it is about to open.
        boolean isShowInfo = mMoreInfo.getVisibility() == View.VISIBLE;
        if (isShowInfo) {
            p = ContextCompat.getDrawable(MyApplication.getContext(), R.drawable.arrow_blue_down);
            textGetMore.setText("录入更多信息");
        } else {
            p = getRotateDrawable(textGetMore.getContext().getResources(), R.drawable.arrow_blue_down);
            textGetMore.setText("收起更多信息");
        }

        if (p != null) {
            // setCompoundDrawables draws nothing without explicit bounds, so the drawable's own
            // minimum size is used.
            p.setBounds(0, 0, p.getMinimumWidth(), p.getMinimumHeight());
            textGetMore.setCompoundDrawables(null, null, p, null);
        }
    }

    /**
     * 获取旋转180度的图片
     *
     * @param resources 资源文件
     * @param drawable  图片
     */
    private Drawable getRotateDrawable(Resources resources, int drawable) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, drawable);
        Matrix mx = new Matrix();
        mx.setRotate(180);
        // Builds a rotated copy with filtering on; the decoded source is recycled because only the
        // copy is kept. A new bitmap is decoded on each toggle.
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mx, true);
        bitmap.recycle();
        return new BitmapDrawable(resources, rotateBitmap);
    }


    private void turnAssess() {
        AssessmentModel model = mRegisterViewHolder.getEvaluateConfig();
        // A null model means the holder has nothing to submit, so it returns without a message.
        if (model == null) {
            return;
        }
        // Checks run in order; the first failure shows its toast and stops the submit.
        if (model.getBuildName() == null) {
            showErrorToast("请选择小区");
            return;
        }
        if (TextUtils.isEmpty(model.getHouseArea())) {
            showErrorToast("请输入面积");
            return;
        }
        // Only the exact text "0" is caught here; "0.0" passes.
        if ("0".equals(model.getHouseArea())) {
            showErrorToast("房屋面积不能为0");
            return;
        }
        if (model.getHouseType() == null) {
            showErrorToast("请选择用途");
            return;
        }
        // Floor and total floor must be given together or not at all.
        if (!TextUtils.isEmpty(model.getFloor()) && TextUtils.isEmpty(model.getTotalfloor())) {
            showErrorToast("请输入总楼层");
            return;
        }

        if (TextUtils.isEmpty(model.getFloor()) && !TextUtils.isEmpty(model.getTotalfloor())) {
            showErrorToast("请输入楼层");
            return;
        }

        if (!TextUtils.isEmpty(model.getFloor()) && !TextUtils.isEmpty(model.getTotalfloor())) {
            try {
                // Integer.valueOf throws NumberFormatException on non-integer text such as "2.5"
                // or "3a".
                int floor = Integer.valueOf(model.getFloor());
                int totalFloor = Integer.valueOf(model.getTotalfloor());

                // Floor 12 with total 10 is rejected; equal values pass.
                if (floor > totalFloor) {
                    showErrorToast("楼层不能高于总楼层");
                    return;
                }
            } catch (NumberFormatException numberFormatException) {
                showErrorToast("请输入正确的楼层");
                // Both floor values are cleared on the model after bad input.
                model.setFloor(null);
                model.setTotalfloor(null);
                return;
            }
        }
        // Request code 101 matches the check in onActivityResult.
        startActivityForResult(EvaluateFormResultActivity.call2Evaluate(this, model), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the holder first, so it can handle its own requests.
        mRegisterViewHolder.onActivityResult(requestCode, resultCode, data);

        // After a successful assessment, the panel opens unless it is already open.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && !haveShowMoreInfo) {
            showMore();
        }
    }

    private void showErrorToast(String message) {
        // One Toast is reused, so a rapid second error replaces the text instead of queuing a new
        // toast.
        if (mErrToast == null) {
            mErrToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        } else {
            mErrToast.setText(message);
        }
        mErrToast.show();
    }

    @Override
    protected void onDestroy() {
        if (mErrToast != null) {
            // Cancelled so the message does not stay on screen after the activity is gone.
            mErrToast.cancel();
        }
        super.onDestroy();
    }
}
