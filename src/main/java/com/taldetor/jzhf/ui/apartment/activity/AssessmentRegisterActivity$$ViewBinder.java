/*
 * Wires the assessment registration screen to its layout. bind looks up nine views by resource id
 * and stores them in the activity's fields. It then attaches debounced click listeners to five
 * more views, and all of them forward to the activity's onViewClicked, which tells them apart by
 * id. The returned unbinder holds the target and the five clickable views, so a later unbind can
 * null the activity fields and detach the listeners. Binding must happen after the layout is
 * inflated, and unbind may run only once per bind.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

@SuppressWarnings("unchecked")
public class AssessmentRegisterActivity$$ViewBinder<T extends AssessmentRegisterActivity> implements ViewBinder<T> {
    /**
     * Each lookup goes through the Finder with a description string naming the field or method,
     * which ButterKnife uses in its error if the id is absent from source. castView then casts the
     * found view to the field's declared widget type.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.mTvBuildName = finder.castView(finder.findRequiredView(source, R.id.tv_build_name, "field 'mTvBuildName'"), R.id.tv_build_name, "field 'mTvBuildName'");
        target.mRbtnResidence = finder.castView(finder.findRequiredView(source, R.id.rbtn_residence, "field 'mRbtnResidence'"), R.id.rbtn_residence, "field 'mRbtnResidence'");
        target.mRbtnVilla = finder.castView(finder.findRequiredView(source, R.id.rbtn_villa, "field 'mRbtnVilla'"), R.id.rbtn_villa, "field 'mRbtnVilla'");
        target.mEditArea = finder.castView(finder.findRequiredView(source, R.id.edit_area, "field 'mEditArea'"), R.id.edit_area, "field 'mEditArea'");
        target.mTvAreaUnit = finder.castView(finder.findRequiredView(source, R.id.tv_area_unit, "field 'mTvAreaUnit'"), R.id.tv_area_unit, "field 'mTvAreaUnit'");
        target.mTvHouseType = finder.castView(finder.findRequiredView(source, R.id.tv_house_type, "field 'mTvHouseType'"), R.id.tv_house_type, "field 'mTvHouseType'");
        target.mTvDirect = finder.castView(finder.findRequiredView(source, R.id.tv_direct, "field 'mTvDirect'"), R.id.tv_direct, "field 'mTvDirect'");
        target.mTvFloor = finder.castView(finder.findRequiredView(source, R.id.tv_floor, "field 'mTvFloor'"), R.id.tv_floor, "field 'mTvFloor'");
        // The clickable rows and the commit button have no field on the activity, so their views
        // are kept on the unbinder. Without these references, unbind could not remove the
        // listeners.
        unbinder.buildView = finder.findRequiredView(source, R.id.real_build, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores repeat clicks that arrive right after one is handled,
        // so a quick double tap does not run onViewClicked twice.
        unbinder.buildView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.houseTypeView = finder.findRequiredView(source, R.id.real_house_type, "method 'onViewClicked'");
        unbinder.houseTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.directView = finder.findRequiredView(source, R.id.real_direct, "method 'onViewClicked'");
        unbinder.directView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.floorView = finder.findRequiredView(source, R.id.real_floor, "method 'onViewClicked'");
        unbinder.floorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.commitView = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        unbinder.commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * This is protected so a subclass binder can supply its own InnerUnbinder that clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Ties one bind result to its activity, and the target field doubles as the bound or unbound
     * flag.
     */
    protected static class InnerUnbinder<T extends AssessmentRegisterActivity> implements Unbinder {
        private T target;

        View buildView;

        View houseTypeView;

        View directView;

        View floorView;

        View commitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails here instead of
            // touching views that were already nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every bound activity field and removes the five click listeners, so these views no
         * longer call back into the activity.
         */
        protected void unbind(T target) {
            target.statusBar = null;
            target.mTvBuildName = null;
            target.mRbtnResidence = null;
            target.mRbtnVilla = null;
            target.mEditArea = null;
            target.mTvAreaUnit = null;
            target.mTvHouseType = null;
            target.mTvDirect = null;
            target.mTvFloor = null;
            buildView.setOnClickListener(null);
            houseTypeView.setOnClickListener(null);
            directView.setOnClickListener(null);
            floorView.setOnClickListener(null);
            commitView.setOnClickListener(null);
        }
    }
}
