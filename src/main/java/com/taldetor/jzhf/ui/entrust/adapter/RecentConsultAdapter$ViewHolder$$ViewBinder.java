/*
 * Binds the four views of a RecentConsultAdapter.ViewHolder row (head image, user name, content
 * and date) by id through the Finder. It returns an InnerUnbinder that nulls them again. Each
 * lookup is required, so a layout missing any of these ids fails at bind time.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class RecentConsultAdapter$ViewHolder$$ViewBinder<T extends RecentConsultAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mImgHead = finder.castView(finder.findRequiredView(source, R.id.img_head, "field 'mImgHead'"), R.id.img_head, "field 'mImgHead'");
    target.mTvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'"), R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mTvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecentConsultAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call; setting target to null afterwards is what makes that next call
      // fail.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImgHead = null;
      target.mTvUserName = null;
      target.mTvContent = null;
      target.mTvDate = null;
    }
  }
}
