/*
 * Binds the five row views of a CommissionRewardAdapter.ViewHolder by looking each one up by id in
 * the source view, casting it and storing it in the matching holder field. The returned
 * InnerUnbinder holds the holder until its first unbind, which nulls those same five fields.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class CommissionRewardAdapter$ViewHolder$$ViewBinder<T extends CommissionRewardAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // Each field uses the same two steps: find the view by id, then cast it to the field's type,
    // with the field name as error text.
    view = (View) finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = (ImageView) finder.castView(view, R.id.icon, "field 'mIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = (TextView) finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    return unbinder;
  }

  /**
   * This is a separate overridable hook, so a subclass can return an unbinder that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommissionRewardAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops the holder's view references so the holder no longer keeps the row views reachable.
     */
    protected void unbind(T target) {
      target.mIcon = null;
      target.mTvTitle = null;
      target.mTvTime = null;
      target.mTvMoney = null;
      target.mTvDesc = null;
    }
  }
}
