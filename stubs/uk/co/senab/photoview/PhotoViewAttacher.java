// Stand-in for PhotoView 1.3's PhotoViewAttacher (uk.co.senab.photoview): the listener types of a
// PhotoView.
package uk.co.senab.photoview;

import android.view.MotionEvent;
import android.view.View;

public class PhotoViewAttacher {
    private PhotoViewAttacher() {
    }

    public interface OnPhotoTapListener {
        /** x and y are the tap's place as fractions of the view's width and height. */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public interface OnSingleFlingListener {
        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }
}
