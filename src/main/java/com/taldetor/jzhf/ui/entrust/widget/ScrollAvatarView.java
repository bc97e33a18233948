/*
 * Shows circular avatars scrolling upward in an endless loop, then settles on a final image and
 * only then accepts clicks. setAvatarIds decodes the images and requests layout. onMeasure sizes
 * the view from the first avatar, sets the scroll range to viewHeight times the avatar count, and
 * starts a linear ValueAnimator whose value (translateHeight) drives onDraw. onComplete lets the
 * current cycle finish, while setComplete stops at once; both swap in a new first avatar and turn
 * scrolling off. Focus loss and detaching cancel the animator.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.ScreenHelper;

public class ScrollAvatarView extends View {

    /**
     * Gray-bordered placeholder drawn only when there are no avatars; setAvatarIds clears it, and
     * while it is set, gaining focus does not start scrolling.
     */
    private Drawable mDefaultHead;
    /**
     * translateHeight is the scroll offset in px, from 0 to maxTranslateHeight; each viewHeight of
     * offset advances one avatar.
     */
    private int maxTranslateHeight, translateHeight, viewHeight;
    private int[] avatarIds;
    private ValueAnimator mAnimator;
    private Drawable[] avatars;
    private int mTouchSlop;
    private boolean mClickable = false;
    private boolean performClick;
    private int touchX, touchY;
    private boolean scrollable = true;//是否开启滚动动画


    public ScrollAvatarView(Context context) {
        super(context);
        init(context);
    }

    public ScrollAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Takes the touch slop; when no ids are set it returns before decoding anything.
     */
    private void init(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        if (avatarIds == null || avatarIds.length == 0) {
            return;
        }
        avatars = new Drawable[avatarIds.length];

        for (int i = 0; i < avatarIds.length; i++) {
            avatars[i] = new CircleDrawable(BitmapFactory.decodeResource(context
                    .getResources(), avatarIds[i]));
        }
    }

    public void setDefaultAvatar(int resId) {
        mDefaultHead = getDrawable(
                BitmapFactory.decodeResource(getResources(), resId),
                ContextCompat.getColor(getContext(), R.color.status_bar_gray)
        );
    }

    /**
     * Ignored once scrolling is off or for empty input. Otherwise it cancels and drops the
     * animator, resets the offset and decodes borderless circles. requestLayout makes onMeasure
     * recompute the range and build a new animator.
     */
    public void setAvatarIds(int[] avatarIds) {
        if (!scrollable) {
            return;
        }
        if (avatarIds == null || avatarIds.length == 0) {
            return;
        }
        mDefaultHead = null;
        stopScrollAnimate();
        // The animator is rebuilt for the new range on the next measure pass.
        mAnimator = null;
        translateHeight = 0;

        this.avatarIds = avatarIds;
        avatars = new Drawable[avatarIds.length];

        for (int i = 0; i < avatarIds.length; i++) {
            avatars[i] = new CircleDrawable(BitmapFactory.decodeResource(getContext()
                    .getResources(), avatarIds[i]));
        }
        requestLayout();
    }

    /**
     * 显示给定图像为第一张，并让滚动动画在本轮结束后停止
     */
    public void onComplete(Bitmap bitmap) {
        // With repeat count 0 the current cycle finishes, and onAnimationEnd then makes the view
        // clickable. Without an animator the view becomes clickable at once.
        scrollable = false;
        // Needs avatars already filled by setAvatarIds; the new first image gets the blue border.
        avatars[0] = getDrawable(bitmap);

        //判断，停止翻页时图像。否则，页面停留到最后一张，展示新图像。
        if (translateHeight == maxTranslateHeight) {
            translateHeight = 0;
        }
        if (mAnimator != null) {
            mAnimator.setRepeatCount(0);
        } else {
            mClickable = true;
            invalidate();
        }
    }

    /**
     * Swaps the first avatar like onComplete but cancels the animator immediately, so scrolling
     * halts wherever it is.
     */
    public void setComplete(Bitmap bitmap) {
        scrollable = false;
        avatars[0] = getDrawable(bitmap);

        //判断，停止翻页时图像。否则，页面停留到最后一张，展示新图像。
        if (translateHeight == maxTranslateHeight) {
            translateHeight = 0;
        }
        invalidate();
        //设置缓动取消
        stopScrollAnimate();
        mClickable = true;
    }

    /**
     * Only sets the flag; it does not stop a running animator and takes effect on later
     * startScroll and setAvatarIds calls.
     */
    public void setAnimateAble(boolean enable) {
        scrollable = enable;
    }

    /**
     * Border width is 1 dp converted to pixels.
     */
    private Drawable getDrawable(Bitmap bitmap, int borderColor) {
        return new CircleDrawable(bitmap, borderColor,
                ScreenHelper.dip2px(getContext(), 1));
    }

    private Drawable getDrawable(Bitmap bitmap) {
        return new CircleDrawable(bitmap,
                ContextCompat.getColor(getContext(), R.color.blue_text),
                ScreenHelper.dip2px(getContext(), 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Falls back to default measuring without a first avatar; otherwise any non-EXACTLY mode,
        // AT_MOST included, takes the first avatar's intrinsic size.
        if (avatars == null || avatars.length == 0 || avatars[0] == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            Drawable drawable = avatars[0];
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int intrinsicWidth = drawable.getIntrinsicWidth();

            int width = widthMode == MeasureSpec.EXACTLY ? widthSize : intrinsicWidth;
            int height = heightMode == MeasureSpec.EXACTLY ? heightSize : intrinsicHeight;
            setMeasuredDimension(width, height);

        }
        // Example: measured height 100 with 3 avatars gives a range of 300. startScroll runs on
        // every measure pass but builds the animator only once.
        viewHeight = getMeasuredHeight();
        if (avatars == null || avatars.length == 0) {
            return;
        }
        maxTranslateHeight = viewHeight * avatars.length;

        startScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        if (avatars == null || avatars.length == 0) {
            if (mDefaultHead == null) {
                return;
            }
            drawAvatar(canvas, mDefaultHead, 0, 0, width, viewHeight);
            mDefaultHead.draw(canvas);

        } else {
            Drawable drawable;
            // position is translateHeight / viewHeight, wrapping to 0 at the end of the range.
            // Example: height 100, 3 avatars, offset 250: avatar 2 is drawn from -50 to 50, and
            // the next one, wrapped to 0, from 50 to 150, where the view clips it.
            if (translateHeight % viewHeight == 0) {
                int standbyPosition = translateHeight / viewHeight;
                int position = standbyPosition == avatars.length ? 0 : standbyPosition;
                drawable = avatars[position];
                drawAvatar(canvas, drawable, 0, 0, width, viewHeight);
            } else {
                int standbyPosition = translateHeight / viewHeight;
                int position = standbyPosition == avatars.length ? 0 : standbyPosition;
                drawable = avatars[position];
                int offset = translateHeight % viewHeight;
                drawAvatar(canvas, drawable, 0, -offset, width, viewHeight - offset);
                // the following avatar scrolls in from below
                int offsetPosition = position + 1;
                int nextPosition = offsetPosition == avatars.length ? 0 : offsetPosition;
                drawable = avatars[nextPosition];
                drawAvatar(canvas, drawable, 0, viewHeight - offset, width,
                        (viewHeight << 1) - offset);
            }
        }

    }

    private void drawAvatar(Canvas canvas, Drawable drawable,
                            int l, int t, int r, int b) {
        drawable.setBounds(l, t, r, b);
        drawable.draw(canvas);
    }

    /**
     * Cancelling here fires onAnimationEnd and makes the view clickable; a later restart clears
     * clickability again in onAnimationStart.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        //如果切换到后台就停止动画，切换到前台就开始动画
        if (avatars == null || avatars.length == 0) {
            return;
        }
        if (hasWindowFocus && mDefaultHead == null) {
            startScroll();
        } else {
            stopScrollAnimate();
        }
    }

    /**
     * Does nothing once scrolling is off. Builds the animator once the range is non-zero: linear,
     * infinite, 300 ms per avatar (3 avatars: 0 to 300 in 900 ms). It then starts it if it is not
     * running.
     */
    private void startScroll() {
        if (!scrollable) {
            return;
        }
        if (mAnimator == null && maxTranslateHeight != 0) {
            mAnimator = ValueAnimator.ofInt(0, maxTranslateHeight);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setDuration(avatars.length * 300);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    translateHeight = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            // Clickability follows the animator: false when it starts, true when it ends or is
            // cancelled, since cancel also calls onAnimationEnd.
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mClickable = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mClickable = true;
                }
            });
        }
        if (mAnimator != null && !mAnimator.isRunning()) {
            mAnimator.start();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScrollAnimate();
    }

    private void stopScrollAnimate() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }


    /**
     * Ignores all events while not clickable. DOWN records the point and claims the gesture, MOVE
     * beyond the slop cancels the click, UP clicks if still valid, and CANCEL clears the click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {//判断是否可点击
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                performClick = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                int lastX = (int) event.getX();
                int lastY = (int) event.getY();
                int dx = lastX - touchX;
                int dy = lastY - touchY;
                // Straight-line distance: dx 6 and dy 8 give 10, which with a slop of 8 stops the
                // tap from counting as a click.
                int tempDistance = (int) Math.sqrt(dx * dx + dy * dy);
                //只要移动距离大于 mTouchSlop，就认为手指在移动
                if (tempDistance > mTouchSlop) {
                    performClick = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (performClick) {
                    performClick();
                }
                return performClick;

            case MotionEvent.ACTION_CANCEL:
                performClick = false;
                return true;
        }
        return false;
    }
}
