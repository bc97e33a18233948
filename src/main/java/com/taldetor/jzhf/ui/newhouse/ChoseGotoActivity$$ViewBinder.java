/*
 * Connects the chooser activity's fields to views in its layout and routes the confirm button to
 * makeSure, with an unbinder that undoes both. bind looks up each view by id and fails, naming the
 * field, if the view is missing or has the wrong type. The button is kept in the unbinder so that
 * its listener can be cleared later.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

@SuppressWarnings("unchecked")
public class ChoseGotoActivity$$ViewBinder<T extends ChoseGotoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.relaEnptyList = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_enpty_list, "field 'relaEnptyList'"), R.id.rela_enpty_list, "field 'relaEnptyList'");
        target.frameList = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_list, "field 'frameList'"), R.id.frame_list, "field 'frameList'");
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.house_listView, "field 'listView'"), R.id.house_listView, "field 'listView'");
        target.refreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'"), R.id.load_dataView, "field 'refreshLayout'");
        // This one lookup serves both the button field and the click binding, hence the combined
        // description used in any error.
        View view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'makeSure'");
        target.btnSure = (TextView) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        unbinder.view = view;
        // The debouncing listener drops rapid repeat taps, so one tap leads to one makeSure call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.makeSure();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChoseGotoActivity> implements Unbinder {
        private T target;
        View view;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one sets the target to null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.relaEnptyList = null;
            target.frameList = null;
            target.listView = null;
            target.refreshLayout = null;
            // Clearing the listener drops the click callback's reference to the activity.
            this.view.setOnClickListener(null);
            target.btnSure = null;
        }
    }
}
