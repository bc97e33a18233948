/*
 * Does for ParentAdapter.ViewHolder2 what the ViewHolder1 binder does, with a smaller set of
 * twenty-one views. bind finds each required view by id in the source, casts it to the field's
 * type and assigns it, then returns an InnerUnbinder that later nulls the same fields once.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * Bounded by ViewHolder2, which has its own field names; for example, entrust_title appears only
 * here, and the created-time view is stored in mTvInfoCreateTime rather than tv_info_createTime.
 */
public class ParentAdapter$ViewHolder2$$ViewBinder<T extends ParentAdapter.ViewHolder2> implements ViewBinder<T> {

  /**
   * Protected hook so an extending binder can supply an unbinder that clears additional fields
   * while reusing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Built first and returned last; any missing or wrongly typed view throws from the lookups
    // below, leaving earlier fields assigned and no unbinder returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception naming the quoted field when the id is not in source,
    // and castView fails the same way when the view's class does not match the field type.
    target.entrust_status_img = finder.castView(finder.findRequiredView(source, R.id.entrust_status_img, "field 'entrust_status_img'"), R.id.entrust_status_img, "field 'entrust_status_img'");
    target.entrust_type = finder.castView(finder.findRequiredView(source, R.id.entrust_type, "field 'entrust_type'"), R.id.entrust_type, "field 'entrust_type'");
    target.house_item_title = finder.castView(finder.findRequiredView(source, R.id.house_item_title, "field 'house_item_title'"), R.id.house_item_title, "field 'house_item_title'");
    target.entrust_title = finder.castView(finder.findRequiredView(source, R.id.entrust_title, "field 'entrust_title'"), R.id.entrust_title, "field 'entrust_title'");
    target.entrust_manager = finder.castView(finder.findRequiredView(source, R.id.entrust_manager, "field 'entrust_manager'"), R.id.entrust_manager, "field 'entrust_manager'");
    target.children_listView = finder.castView(finder.findRequiredView(source, R.id.children_listView, "field 'children_listView'"), R.id.children_listView, "field 'children_listView'");
    target.horizontalScrollView = finder.castView(finder.findRequiredView(source, R.id.item_scrollView, "field 'horizontalScrollView'"), R.id.item_scrollView, "field 'horizontalScrollView'");
    // The item_content view is assigned to linear_content here, whereas the ViewHolder1 binder
    // stores the same id in rela_content; each holder's field type has to match the view its own
    // layout declares, or castView fails.
    target.linear_content = finder.castView(finder.findRequiredView(source, R.id.item_content, "field 'linear_content'"), R.id.item_content, "field 'linear_content'");
    target.linear_delete = finder.castView(finder.findRequiredView(source, R.id.item_delete, "field 'linear_delete'"), R.id.item_delete, "field 'linear_delete'");
    target.linear_no_agent = finder.castView(finder.findRequiredView(source, R.id.linear_no_agent, "field 'linear_no_agent'"), R.id.linear_no_agent, "field 'linear_no_agent'");
    target.mTvInfoCreateTime = finder.castView(finder.findRequiredView(source, R.id.tv_info_createTime, "field 'mTvInfoCreateTime'"), R.id.tv_info_createTime, "field 'mTvInfoCreateTime'");
    target.tv_notice = finder.castView(finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'"), R.id.tv_notice, "field 'tv_notice'");
    target.lin_notice = finder.castView(finder.findRequiredView(source, R.id.lin_notice, "field 'lin_notice'"), R.id.lin_notice, "field 'lin_notice'");
    target.mAgentHead = finder.castView(finder.findRequiredView(source, R.id.agent_head, "field 'mAgentHead'"), R.id.agent_head, "field 'mAgentHead'");
    target.mAgentName = finder.castView(finder.findRequiredView(source, R.id.agent_name, "field 'mAgentName'"), R.id.agent_name, "field 'mAgentName'");
    target.mTvPropertyName = finder.castView(finder.findRequiredView(source, R.id.tv_property_name, "field 'mTvPropertyName'"), R.id.tv_property_name, "field 'mTvPropertyName'");
    target.mTvPropertyTips = finder.castView(finder.findRequiredView(source, R.id.tv_property_tips, "field 'mTvPropertyTips'"), R.id.tv_property_tips, "field 'mTvPropertyTips'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvChat = finder.castView(finder.findRequiredView(source, R.id.tv_chat, "field 'mTvChat'"), R.id.tv_chat, "field 'mTvChat'");
    target.mTvCallPhone = finder.castView(finder.findRequiredView(source, R.id.tv_call_phone, "field 'mTvCallPhone'"), R.id.tv_call_phone, "field 'mTvCallPhone'");
    target.mLayoutPotry = finder.castView(finder.findRequiredView(source, R.id.layout_potry, "field 'mLayoutPotry'"), R.id.layout_potry, "field 'mLayoutPotry'");
    // Handed to the owner so the twenty-one references can be dropped when the holder's views are
    // released.
    return unbinder;
  }

  protected static class InnerUnbinder<T extends ParentAdapter.ViewHolder2> implements Unbinder {
    /**
     * Becomes null after the first unbind, which is what the guard below checks.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so every call goes through the double-unbind guard; subclasses extend
     * unbind(T) instead.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Reset only after unbind(T) returns, so a failure while clearing leaves target set.
      target = null;
    }

    /**
     * Must mirror bind field for field; a view assigned in bind but not cleared here would stay
     * referenced by the holder after unbinding.
     */
    protected void unbind(T target) {
      target.entrust_status_img = null;
      target.entrust_type = null;
      target.house_item_title = null;
      target.entrust_title = null;
      target.entrust_manager = null;
      target.children_listView = null;
      target.horizontalScrollView = null;
      target.linear_content = null;
      target.linear_delete = null;
      target.linear_no_agent = null;
      target.mTvInfoCreateTime = null;
      target.tv_notice = null;
      target.lin_notice = null;
      target.mAgentHead = null;
      target.mAgentName = null;
      target.mTvPropertyName = null;
      target.mTvPropertyTips = null;
      target.mTvTime = null;
      target.mTvChat = null;
      target.mTvCallPhone = null;
      target.mLayoutPotry = null;
    }
  }
}
