/*
 * Draws a bitmap clipped to a circle, with an optional ring border. The fill paint uses a
 * BitmapShader. When the bounds change size, the bitmap is rescaled to them. On every bounds
 * change, the shader is moved to the bounds' corner and the center and radius used by draw are
 * recomputed.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Description：圆形drawable
 */

public class CircleDrawable extends Drawable{

    private Paint mPaint;
    private Paint mBoarderPaint;

    private int cx,cy;
    private int width,height;
    private int radius;
    private Bitmap mBitmap;

    private final Matrix mMatrix;
    private int mBoarderWidth;

    public CircleDrawable(Bitmap bitmap){
        this(bitmap,0,0);
    }
    /**
     * The border paint exists only when boarderWidth is above zero; otherwise boarderColor is
     * ignored.
     */
    public CircleDrawable(Bitmap bitmap, int boarderColor, int boarderWidth){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitmap = bitmap;
        mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        mMatrix = new Matrix();
        if(boarderWidth>0){
            mBoarderWidth = boarderWidth;
            mBoarderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBoarderPaint.setStrokeWidth(boarderWidth);
            mBoarderPaint.setColor(boarderColor);
            mBoarderPaint.setStyle(Paint.Style.STROKE);
        }
    }
    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The size and the rescaled shader are rebuilt only when the width or height changes; a
        // move alone just shifts the shader.
        if(width!=bounds.width()||height!=bounds.height()){
            width= bounds.width();
            height = bounds.height();
            onSizeChanged(height,width );
        }
        // The shift binds more loosely than +, so these are midpoints. Bounds (10,20,110,220) give
        // cx 60, cy 120 and radius 50, which is half the width regardless of the height.
        cx = bounds.left + bounds.right >> 1;
        cy = bounds.top + bounds.bottom >> 1;
        radius = Math.abs(bounds.right-bounds.left >> 1);
        // This runs after onSizeChanged so the translation lands on the newly created shader.
        mMatrix.setTranslate(bounds.left, bounds.top);
        mPaint.getShader().setLocalMatrix(mMatrix);
    }
    private void onSizeChanged(int h, int w) {
        // Scales the source bitmap to w by h into an RGB_565 copy, which has no alpha channel, and
        // makes that copy the fill shader.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(bitmap);
        paint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Matrix matrix = new Matrix();
        matrix.setScale((float) w / (float) mBitmap.getWidth(), (float) h/ (float) mBitmap.getHeight());
        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(0, 0, w, h, paint);
        mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
    }
    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(cx, cy, radius, mPaint);

        if(mBoarderWidth>0&&mBoarderPaint!=null){
            // A stroke is centered on its path, so pulling the radius in by half the width keeps
            // the ring inside the fill. Width 4 at radius 50 strokes at 48 and covers 46 to 50.
            canvas.drawCircle(cx, cy,radius-(mBoarderWidth>>1), mBoarderPaint);
        }
    }
    /**
     * Alpha and the color filter apply to the fill paint only, not to the border.
     */
    @Override
    public void setAlpha(int i) {
        mPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

}
