/*
 * Looks up the required list_build_photo view in the given source, casts it to a pinned-section
 * list and stores it in the activity's listBuildPhoto field. The returned unbinder holds the
 * activity and nulls that field when unbind is called.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

import de.halfbit.pinnedsection.PinnedSectionListView;

public class BuildPhotoActivity$$ViewBinder<T extends BuildPhotoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_build_photo, "field 'listBuildPhoto'");
        target.listBuildPhoto = (PinnedSectionListView) finder.castView(view, R.id.list_build_photo, "field 'listBuildPhoto'");
        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends BuildPhotoActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws, so each unbinder clears its
            // bindings only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.listBuildPhoto = null;
        }
    }
}
