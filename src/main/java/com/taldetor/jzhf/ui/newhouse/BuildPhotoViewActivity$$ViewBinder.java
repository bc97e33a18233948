/*
 * Binds five views of the photo viewer layout to the activity's fields and sends clicks on the
 * home view to the activity's back method. The unbinder keeps the home view so it can remove that
 * listener later. On unbind it also nulls the five fields.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class BuildPhotoViewActivity$$ViewBinder<T extends BuildPhotoViewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tv_index_photo, "field 'tvIndexPhoto'");
        target.tvIndexPhoto = (TextView) finder.castView(view, R.id.tv_index_photo, "field 'tvIndexPhoto'");
        view = finder.findRequiredView(source, R.id.tv_photo_count, "field 'tvPhotoCount'");
        target.tvPhotoCount = (TextView) finder.castView(view, R.id.tv_photo_count, "field 'tvPhotoCount'");
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.hsc_photo_type, "field 'hscPhotoType'");
        target.hscPhotoType = (HorizontalScrollView) finder.castView(view, R.id.hsc_photo_type, "field 'hscPhotoType'");
        view = finder.findRequiredView(source, R.id.home, "method 'back'");
        // Kept on the unbinder because the activity has no field for this view, and unbind needs
        // it to clear the listener.
        unbinder.view2131297050 = view;
        // The debouncing listener filters rapid repeated clicks before calling doClick, so a quick
        // double tap does not run back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends BuildPhotoViewActivity> implements Unbinder {
        private T target;

        View view2131297050;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a second call because target has already been nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mViewPager = null;
            target.tvIndexPhoto = null;
            target.tvPhotoCount = null;
            target.radioGroup = null;
            target.hscPhotoType = null;
            // Clearing the listener drops the view's reference back to the activity through the
            // anonymous listener.
            view2131297050.setOnClickListener(null);
        }
    }
}
