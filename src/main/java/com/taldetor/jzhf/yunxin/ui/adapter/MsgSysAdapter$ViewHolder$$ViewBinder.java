/*
 * Binds eight views of a system-message row to the fields of a MsgSysAdapter.ViewHolder and
 * returns an unbinder that clears them again. bind looks up each view by resource id through the
 * Finder and stores it in the holder, casting five to TextView or ImageView and keeping three as
 * plain View. The returned InnerUnbinder holds the holder until unbind is called once; after that
 * it drops the reference, and a second call throws.
 */
package com.taldetor.jzhf.yunxin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

@SuppressWarnings({"unchecked","TypeParameterHidesVisibleType"})
public class MsgSysAdapter$ViewHolder$$ViewBinder<T extends MsgSysAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so it captures the same target, and it is
        // returned only after every field has been set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // With Butter Knife, a required lookup fails with an exception whose message includes the
        // field description when the id is absent from the row layout, so binding stops partway
        // through.
        view = finder.findRequiredView(source, R.id.im_system_message_title, "field 'messaget_title'");
        target.messaget_title = (TextView) finder.castView(view, R.id.im_system_message_title, "field 'messaget_title'");
        view = finder.findRequiredView(source, R.id.im_system_message_time, "field 'message_time'");
        target.message_time = (TextView) finder.castView(view, R.id.im_system_message_time, "field 'message_time'");
        view = finder.findRequiredView(source, R.id.im_system_messaget_content, "field 'messaget_content'");
        target.messaget_content = (TextView) finder.castView(view, R.id.im_system_messaget_content, "field 'messaget_content'");
        view = finder.findRequiredView(source, R.id.im_system_message_linner, "field 'message_linner'");
        // No cast is needed here because the holder field is a plain View; the same holds for the
        // next two fields.
        target.message_linner = view;
        view = finder.findRequiredView(source, R.id.im_system_message_cannotclick, "field 'nodetail_rela'");
        target.nodetail_rela = view;
        view = finder.findRequiredView(source, R.id.im_system_message_view, "field 'light_view'");
        target.light_view = view;
        view = finder.findRequiredView(source, R.id.rc_unread_message_icon, "field 'imgUnreadMessageIcon'");
        target.imgUnreadMessageIcon = (ImageView) finder.castView(view, R.id.rc_unread_message_icon, "field 'imgUnreadMessageIcon'");
        view = finder.findRequiredView(source, R.id.img_lose_efficacy, "field 'mImgLoseEfficacy'");
        target.mImgLoseEfficacy = (ImageView) finder.castView(view, R.id.img_lose_efficacy, "field 'mImgLoseEfficacy'");
        return unbinder;
    }

    // A subclass binder can override this to return an InnerUnbinder subclass that clears more
    // fields.
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MsgSysAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is nulled after the first unbind, so a repeated call lands here instead
            // of touching the holder twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after the fields are nulled, so this unbinder keeps no reference to the
            // holder once it has run.
            this.target = null;
        }

        /**
         * Must null the same eight fields that bind assigns; a field added to bind but not here
         * stays attached to its view after unbinding.
         */
        protected void unbind(T target) {
            target.messaget_title = null;
            target.message_time = null;
            target.messaget_content = null;
            target.message_linner = null;
            target.nodetail_rela = null;
            target.light_view = null;
            target.imgUnreadMessageIcon = null;
            target.mImgLoseEfficacy = null;
        }
    }
}
