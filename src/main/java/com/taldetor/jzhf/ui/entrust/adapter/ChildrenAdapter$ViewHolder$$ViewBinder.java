/*
 * Connects a ChildrenAdapter.ViewHolder to the views of one inflated row, and later disconnects
 * it. bind looks up twenty-two views by resource id in the given source, casts each to the type of
 * its holder field and stores it there. It then returns an InnerUnbinder that keeps the holder.
 * Calling unbind on that object nulls the same twenty-two fields and drops the holder, so
 * unbinding works only once and only after a bind.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * The type parameter lets one binder serve ChildrenAdapter.ViewHolder and any subclass of it,
 * because every assignment goes through T.
 */
public class ChildrenAdapter$ViewHolder$$ViewBinder<T extends ChildrenAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup but returned only if every lookup succeeds. A
   * missing required view makes findRequiredView throw, which ends the bind part-way with the
   * earlier fields already set.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    // Each step uses the same id twice, once for the lookup and once for the cast. The quoted
    // label names the field in the error raised when the view is absent or has the wrong type.
    target.agent_head = finder.castView(finder.findRequiredView(source, R.id.agent_head, "field 'agent_head'"), R.id.agent_head, "field 'agent_head'");
    target.agent_vip = finder.castView(finder.findRequiredView(source, R.id.agent_vip, "field 'agent_vip'"), R.id.agent_vip, "field 'agent_vip'");
    target.msg_notify = finder.castView(finder.findRequiredView(source, R.id.msg_notify, "field 'msg_notify'"), R.id.msg_notify, "field 'msg_notify'");
    // The holder field is spelled angent_name while the id is agent_name. Renaming either one
    // means changing the field, this lookup, its label and the matching line in unbind together.
    target.angent_name = finder.castView(finder.findRequiredView(source, R.id.agent_name, "field 'angent_name'"), R.id.agent_name, "field 'angent_name'");
    target.entrust_status = finder.castView(finder.findRequiredView(source, R.id.entrust_status, "field 'entrust_status'"), R.id.entrust_status, "field 'entrust_status'");
    target.linear_children = finder.castView(finder.findRequiredView(source, R.id.linear_children, "field 'linear_children'"), R.id.linear_children, "field 'linear_children'");
    target.rating_bar = finder.castView(finder.findRequiredView(source, R.id.rating_bar, "field 'rating_bar'"), R.id.rating_bar, "field 'rating_bar'");
    target.tv_agent_grade = finder.castView(finder.findRequiredView(source, R.id.tv_agent_grade, "field 'tv_agent_grade'"), R.id.tv_agent_grade, "field 'tv_agent_grade'");
    // The view field is declared as plain View, so the found view is stored without a cast.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.iv_integrity = finder.castView(finder.findRequiredView(source, R.id.iv_integrity, "field 'iv_integrity'"), R.id.iv_integrity, "field 'iv_integrity'");
    target.image_entrust_exclusive = finder.castView(finder.findRequiredView(source, R.id.image_entrust_exclusive, "field 'image_entrust_exclusive'"), R.id.image_entrust_exclusive, "field 'image_entrust_exclusive'");
    target.mTvBountyEntrustStatus = finder.castView(finder.findRequiredView(source, R.id.tv_bounty_entrust_status, "field 'mTvBountyEntrustStatus'"), R.id.tv_bounty_entrust_status, "field 'mTvBountyEntrustStatus'");
    target.mTvBrokerInfo = finder.castView(finder.findRequiredView(source, R.id.tv_broker_info, "field 'mTvBrokerInfo'"), R.id.tv_broker_info, "field 'mTvBrokerInfo'");
    target.mTvBrokerProportion = finder.castView(finder.findRequiredView(source, R.id.tv_broker_proportion, "field 'mTvBrokerProportion'"), R.id.tv_broker_proportion, "field 'mTvBrokerProportion'");
    target.tv_bg_more_than_72_hour = finder.castView(finder.findRequiredView(source, R.id.tv_bg_more_than_72_hour, "field 'tv_bg_more_than_72_hour'"), R.id.tv_bg_more_than_72_hour, "field 'tv_bg_more_than_72_hour'");
    target.img_entrust_refuse = finder.castView(finder.findRequiredView(source, R.id.img_entrust_refuse, "field 'img_entrust_refuse'"), R.id.img_entrust_refuse, "field 'img_entrust_refuse'");
    target.img_bona_fide_broker = finder.castView(finder.findRequiredView(source, R.id.img_bona_fide_broker, "field 'img_bona_fide_broker'"), R.id.img_bona_fide_broker, "field 'img_bona_fide_broker'");
    target.tv_remaining_time = finder.castView(finder.findRequiredView(source, R.id.tv_remaining_time, "field 'tv_remaining_time'"), R.id.tv_remaining_time, "field 'tv_remaining_time'");
    target.img_list_im_triangle = finder.castView(finder.findRequiredView(source, R.id.img_list_im_triangle, "field 'img_list_im_triangle'"), R.id.img_list_im_triangle, "field 'img_list_im_triangle'");
    target.frame_im = finder.castView(finder.findRequiredView(source, R.id.frame_im, "field 'frame_im'"), R.id.frame_im, "field 'frame_im'");
    target.tv_red_num = finder.castView(finder.findRequiredView(source, R.id.tv_red_num, "field 'tv_red_num'"), R.id.tv_red_num, "field 'tv_red_num'");
    target.tv_im_message_new = finder.castView(finder.findRequiredView(source, R.id.tv_im_message_new, "field 'tv_im_message_new'"), R.id.tv_im_message_new, "field 'tv_im_message_new'");
    return viewBinding;
  }

  /**
   * Kept as a separate protected step so that a subclass can return its own InnerUnbinder that
   * also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChildrenAdapter.ViewHolder> implements Unbinder {
    /**
     * Holds the bound holder until the first unbind; null afterwards means the bindings are
     * already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check cannot be bypassed. A second call finds target null and throws
     * IllegalStateException before touching any field.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields that bind set, in the same order. Any field added to bind must also be
     * nulled here, or the holder keeps a reference to the old row view.
     */
    protected void unbind(T target) {
      target.agent_head = null;
      target.agent_vip = null;
      target.msg_notify = null;
      target.angent_name = null;
      target.entrust_status = null;
      target.linear_children = null;
      target.rating_bar = null;
      target.tv_agent_grade = null;
      target.view = null;
      target.iv_integrity = null;
      target.image_entrust_exclusive = null;
      target.mTvBountyEntrustStatus = null;
      target.mTvBrokerInfo = null;
      target.mTvBrokerProportion = null;
      target.tv_bg_more_than_72_hour = null;
      target.img_entrust_refuse = null;
      target.img_bona_fide_broker = null;
      target.tv_remaining_time = null;
      target.img_list_im_triangle = null;
      target.frame_im = null;
      target.tv_red_num = null;
      target.tv_im_message_new = null;
    }
  }
}
