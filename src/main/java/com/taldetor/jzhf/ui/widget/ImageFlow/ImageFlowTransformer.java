/*
 * Scales, shifts and fades each ViewPager page by its offset from the centre position, which gives
 * a gallery look. Each of the three effects runs only when the strength passed to the constructor
 * for it is non-zero. Every computed value is clamped by getFloat into that effect's MIN..MAX
 * range.
 */
package com.taldetor.jzhf.ui.widget.ImageFlow;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 动画
 */

public class ImageFlowTransformer implements ViewPager.PageTransformer {

    public float scale= 0f;
    public static final float SCALE_MIN= 0.3f;
    public static final float SCALE_MAX= 1.0f;
    private float pagerMargin= 0f;
    public static final float MARGIN_MIN= 0f;
    public static final float MARGIN_MAX= 50.0f;
    private float alpha= 0f;
    public static final float ALPHA_MIN= 0f;
    public static final float ALPHA_MAX= 1.0f;


    public ImageFlowTransformer(float scale, float pagerMargin, float alpha){
        this.scale= scale;
        this.pagerMargin= pagerMargin;
        this.alpha= alpha;
    }

    @Override
    public void transformPage(View view, float position) {
        // Pages within two positions of centre shrink by scale times their offset. Farther pages
        // get the size for offset two, so scale 0.2 gives 0.8 at ±1 and 0.6 at ±3, and never less
        // than 0.3.
        if(scale!= 0f){
            float size= 0;
            if(position < 2 && position > -2){
                size= getFloat(1 - Math.abs(scale * (position)), SCALE_MIN, SCALE_MAX);
                view.setScaleX(size);
                view.setScaleY(size);
            }else{
                size= getFloat(1 - Math.abs(scale * 2), SCALE_MIN, SCALE_MAX);
                view.setScaleX(size);
                view.setScaleY(size);
            }
        }

        if(pagerMargin!= 0f){
            float margin= getFloat((Math.abs(pagerMargin * position)), MARGIN_MIN, MARGIN_MAX);
            if (Math.abs(position) > 1){
                // Past one page the shift grows more slowly: pagerMargin 30 at position 1.5 gives
                // min(45, 50) minus 0.5 × 20, which is 35.
                margin-= (Math.abs(position) - 1) * (pagerMargin - 10);
            }
            view.setTranslationX(position > 0 ? margin : -margin);
        }

        if(alpha!= 0f){
            float alphafloat= getFloat(1 - Math.abs(position * alpha), ALPHA_MIN, ALPHA_MAX);
            view.setAlpha(alphafloat);
        }
    }

    public static float getFloat(float number, float minNumber, float maxNumber){

        return Math.min(maxNumber, Math.max(minNumber, number));
    }
}
