/*
 * Draws one bitmap scaled to cover the view and, while a shimmer runs, sweeps a narrow gradient
 * band across it. XML attributes give the image, the band's center color and the sweep duration.
 * onSizeChanged builds the gradient shader and the paint that lays it over the bitmap with SRC_IN.
 * A handler drives the loop: message 1 lazily builds a ValueAnimator that slides the shader's
 * local matrix, starts it and re-posts itself; message 0 drops pending repeats. The dismiss
 * methods fade the view out and then remove it from its parent.
 */
package com.taldetor.jzhf.ui.house.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.Logger;

public class LoadingView extends View {

	private Drawable mShowImage;
	private Bitmap mBitmap;
	private Matrix matrix;
	private Matrix mShaderMatrix = new Matrix();
	private Paint mPaint;
	private LinearGradient linearGradient;
	private int centerColor = 0xff000000;
	private ValueAnimator mAnimator;
	private int animateTime;
	private static final String TAG = "LoadingView";
	/**
	 * Message 1 runs one sweep and schedules the next; any other what clears the schedule.
	 */
	private Handler handler = new Handler(new Handler.Callback(){

		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what == 1) {
				// With no image the loop ends here, since nothing is re-posted.
				if(mShowImage == null) return false;
				if(mAnimator == null) {
					//对图片区域进行处理
					Rect rect = mShowImage.getBounds();
					int width = rect.right - rect.left;
					// The band is a quarter of the image width. For width 200, cell is 50 and the
					// animator runs from -100 to 250, so the band starts fully left of the image
					// and ends past its right edge.
					int cell = width >> 2;
					mAnimator = ValueAnimator.ofInt(-(cell << 1), width + cell);
					mAnimator.setDuration(animateTime);
					mAnimator.setInterpolator(new LinearInterpolator());
					mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							Logger.LOGD(TAG, "onAnimationUpdate: ");
							int w_offset = (int) animation.getAnimatedValue();
							mShaderMatrix.setTranslate(w_offset, 0);
							// Relies on onSizeChanged having already created linearGradient.
							linearGradient.setLocalMatrix(mShaderMatrix);
							LoadingView.this.invalidate();
						}
					});
				}

				mAnimator.start();
				// Re-posting after twice the duration gives a sweep followed by an equal idle
				// pause: with the default 1000 ms, 1 s of motion and 1 s of rest.
				handler.sendEmptyMessageDelayed(1, animateTime << 1);
			}else {
				// This only cancels future sweeps; an animator already running finishes its pass.
				handler.removeMessages(1);
			}
			return false;
		}
	});

	public LoadingView(Context context) {
		super(context);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}


	private void init(Context context, AttributeSet attrs){
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
		animateTime = typedArray.getInt(R.styleable.LoadingView_animateTime, 1000);
		mShowImage = typedArray.getDrawable(R.styleable.LoadingView_showImage);
		centerColor = typedArray.getColor(R.styleable.LoadingView_centerColor, 0xff939393);
		typedArray.recycle();

		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Software drawing lets the SRC_IN mode composite against the bitmap drawn just before it
		// in the same pass.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		if(mShowImage == null) return;
		// The showImage drawable must be a BitmapDrawable, or this cast throws.
		mBitmap = ((BitmapDrawable)mShowImage).getBitmap();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if(mShowImage == null) return;
		int height = mShowImage.getIntrinsicHeight();
		int width = mShowImage.getIntrinsicWidth();
		// Centers the image at its intrinsic size; left and top go negative when the image is
		// larger than the view.
		int left = (w - width) >> 1;
		int top = (h - height) >> 1;
		mShowImage.setBounds(left, top, left + width, top + height);

		// The gradient is transparent at both ends with centerColor in the middle. It spans one
		// quarter of the width and is clamped, so outside it the paint stays transparent.
		linearGradient = new LinearGradient(left, top , left + (width >> 2), top,
				new int[]{0x00ffffff, centerColor, 0x00ffffff}, new float[]{0, 0.5F, 1F}, Shader.TileMode.CLAMP);
		matrix = new Matrix();
		linearGradient.setLocalMatrix(matrix);
		mPaint.setShader(linearGradient);
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	}

	public void centerCrop(Bitmap b, int width, int height) {
		final float scale;
		final float dx;
		final float dy;

		// Compares aspect ratios by cross-multiplying. For a 400x200 bitmap in a 100x100 view,
		// 40000 > 20000, so scale = 0.5, the scaled width is 200 and dx = -50, cropping the sides.
		if (b.getWidth() * height > width * b.getHeight()) {
			scale = height / (float) b.getHeight();
			dx = (width - b.getWidth() * scale) * 0.5f;
			dy = 0;
		} else {
			scale = width / (float) b.getWidth();
			dx = 0;
			dy = (height - b.getHeight() * scale) * 0.5f;
		}

		if(matrix == null) {
			matrix = new Matrix();
		}
		matrix.reset();
		matrix.setScale(scale, scale);
		matrix.postTranslate(Math.round(dx), Math.round(dy));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(mBitmap == null) return;
		centerCrop(mBitmap, getWidth(), getHeight());

		canvas.save();
		canvas.drawBitmap(mBitmap, matrix, new Paint());
		// Between sweeps the animator is stopped, so only the plain bitmap is shown.
		if(mAnimator != null && mAnimator.isRunning()) {
			canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
		}
		canvas.restore();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Clears pending re-posts so the loop does not keep running after removal.
		stopAnimate();
		super.onDetachedFromWindow();
	}

	public void startAnimation() {
		handler.sendEmptyMessage(1);
	}

	public void pauseAnimate() {
		handler.sendEmptyMessage(0);
	}

	/**
	 * Sends the same message as pauseAnimate, so both have the same effect.
	 */
	public void stopAnimate() {
		handler.sendEmptyMessage(0);
	}

	/**
	 * Fades out over time milliseconds and then removes the view. Removal detaches it, and
	 * onDetachedFromWindow stops the shimmer.
	 */
	public synchronized void dismiss(long time) {
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(time);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ViewParent parent = getParent();
				if(parent != null) {
					// Assumes the parent is a ViewGroup.
					ViewGroup viewGroup = (ViewGroup) parent;
					viewGroup.removeView(LoadingView.this);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		// This is View's startAnimation(Animation), which runs the fade, not the no-argument
		// method that starts the shimmer.
		startAnimation(animation);
	}

	public void dismiss() {
		dismiss(500);
	}

	public void dismissAnimRemove() {
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(500);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Stops the shimmer before removal, then removes the view as dismiss does.
				stopAnimate();
				ViewParent parent = getParent();
				if(parent != null) {
					ViewGroup viewGroup = (ViewGroup) parent;
					viewGroup.removeView(LoadingView.this);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		startAnimation(animation);
	}
}
