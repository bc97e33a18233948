// Stand-in for PhotoView 1.3's PhotoView (uk.co.senab.photoview): an ImageView that reports taps and
// flings to the app's listeners (no zooming). A click counts as a tap in the middle.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    private PhotoViewAttacher.OnSingleFlingListener singleFlingListener;
    private final GestureDetector gestures;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Here the fractions are of the whole view, and onOutsidePhotoTap is never called.
                // PhotoView measures a tap against the drawn image's bounds and calls
                // onOutsidePhotoTap for a tap outside them.
                tap(getWidth() > 0 ? e.getX() / getWidth() : 0.5f, getHeight() > 0 ? e.getY() / getHeight() : 0.5f);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return singleFlingListener != null && singleFlingListener.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnSingleFlingListener(PhotoViewAttacher.OnSingleFlingListener listener) {
        singleFlingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        tap(0.5f, 0.5f);
        return handled;
    }

    private void tap(float x, float y) {
        if (photoTapListener != null) {
            photoTapListener.onPhotoTap(this, x, y);
        }
    }
}
