/*
 * Draws one bitmap through a matrix, either scaled to fill the view and centred, or shifted by
 * explicit offsets. setImageBitmap stores the bitmap. Unless translation is allowed, it fits the
 * bitmap with centerCrop using the view size minus padding; otherwise it resets the matrix so the
 * bitmap starts unscaled. setTranslate then replaces the matrix with a pure shift, but only once a
 * bitmap is set and translation is on. onDraw draws nothing until a bitmap is present.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VrImageView extends View {
    private Matrix mMatrix = new Matrix();
    //画笔
    private Paint mPaint = new Paint();
    /**
     * Last factor chosen by centerCrop; getScale reads it back.
     */
    private float scale;
    private Bitmap mBitmap;
    private boolean allowTranslate;
    private boolean isSetBitmap = false;

    public VrImageView(Context context) {
        super(context);
        post(() -> init(context));
    }

    public VrImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        post(() -> init(context));
    }

    public VrImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        post(() -> init(context));
    }

    //绘制图片
    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap,mMatrix,mPaint);
        }
    }

    public void centerCrop(Bitmap bitmap, int viewWidth, int viewHeight) {
        int inWidth = bitmap.getWidth();
        int inHeight = bitmap.getHeight();
        float dx = 0;
        float dy = 0;
        // Compares aspect ratios by cross-multiplying. A relatively wider bitmap is scaled to the
        // view height and centred across; for example, a 200x100 bitmap in a 100x100 view gives
        // 20000 > 10000, scale 1.0 and dx = (100 - 200) * 0.5 = -50.
        if (inWidth * viewHeight > viewWidth * inHeight) {
            scale = (float) viewHeight / (float) inHeight;
            dx = (viewWidth - inWidth * scale) * 0.5f;
        } else {
            scale = (float) viewWidth / (float) inWidth;
            dy = (viewHeight - inHeight * scale) * 0.5f;
        }
        mMatrix.setScale(scale, scale);
        // Offsets are rounded to whole pixels.
        mMatrix.postTranslate(Math.round(dx), Math.round(dy));
    }

    private void init(Context context) {
    }

    public void setTranslate(float dx,float dy){
        if(mBitmap != null && allowTranslate && isSetBitmap) {
            // setTranslate discards any scale the matrix held.
            mMatrix.setTranslate(dx, dy);
            invalidate();
        }
    }

    /**
     *  设置显示图片
     * @param bitmap bitmap对象
     */
    public void setImageBitmap(Bitmap bitmap){
        // A null bitmap switches translation off and keeps the previous bitmap shown.
        if (bitmap == null){
            if (allowTranslate){
                allowTranslate = false;
            }
            return;
        }
        isSetBitmap = true;
        mBitmap = bitmap;
        if (allowTranslate){
            mMatrix.reset();
        }else {
            // Before layout the width and height are 0, which gives a scale of 0.
            centerCrop(mBitmap,getWidth() - getPaddingLeft() - getPaddingRight(),
                    getHeight() - getPaddingBottom() - getPaddingTop());
        }

        invalidate();
    }

    /**
     * 设置是否允许移动图片
     */
    public void setAllowTranslate(boolean allow){
        // Takes effect at the next setImageBitmap or setTranslate call; the current matrix is left
        // as it is.
        this.allowTranslate = allow;
    }

    public float getScale() { return scale; }

    public Bitmap getmBitmap() { return mBitmap; }

    public interface VRListener{
        void register(VrImageView iv);

        void unRegister();
    }

}
