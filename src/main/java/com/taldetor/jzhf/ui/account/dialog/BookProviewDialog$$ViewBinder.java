/*
 * Binds the seven view fields of BookProviewDialog by looking each one up by resource id in the
 * given source and casting it to the field's type. It then returns an unbinder that clears those
 * same fields. No listeners are attached here; the dialog wires its own clicks after binding. The
 * unbinder holds the target until unbind runs, and unbind works only once.
 */
package com.taldetor.jzhf.ui.account.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class BookProviewDialog$$ViewBinder<T extends BookProviewDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so
    // every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile_phone, "field 'mTvMobilePhone'");
    target.mTvMobilePhone = finder.castView(view, R.id.tv_mobile_phone, "field 'mTvMobilePhone'");
    view = finder.findRequiredView(source, R.id.tv_auth_code, "field 'mTvAuthCode'");
    target.mTvAuthCode = finder.castView(view, R.id.tv_auth_code, "field 'mTvAuthCode'");
    view = finder.findRequiredView(source, R.id.tv_pull_auth, "field 'mTvPullAuth'");
    target.mTvPullAuth = finder.castView(view, R.id.tv_pull_auth, "field 'mTvPullAuth'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose'");
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BookProviewDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a second call throw instead of silently
      // nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only fields are nulled; this binder registered no listeners, so there is nothing to detach.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvMobilePhone = null;
      target.mTvAuthCode = null;
      target.mTvPullAuth = null;
      target.mBtnCommit = null;
      target.mImgClose = null;
      target.mTvTitle = null;
    }
  }
}
