/*
 * Wires the views of a ParentAdapter.ViewHolder1 to the layout it was inflated from, and later
 * releases them. bind looks up each of thirty-six views by resource id inside the given source,
 * casts it to the type of the matching holder field and stores it there. It then returns an
 * InnerUnbinder that holds the same holder. Calling unbind on that object sets every one of those
 * fields back to null and drops its own reference, so the pair is used once: bind, then at most
 * one unbind.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * Generic over subclasses of ViewHolder1, so a binder for a subclass can reuse these lookups; the
 * type bound guarantees that every field assigned below exists on the target.
 */
public class ParentAdapter$ViewHolder1$$ViewBinder<T extends ParentAdapter.ViewHolder1> implements ViewBinder<T> {

  /**
   * Factory for the unbinder that bind returns; it is protected so an extending binder can return
   * its own InnerUnbinder subclass that clears extra fields without rewriting bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is only handed back once every view below has
    // been found; if a lookup throws partway, fields already assigned stay set on the target and
    // the caller gets no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line follows the same pattern: findRequiredView searches source for the id and throws
    // an exception naming the quoted field if the view is absent, and castView converts the view
    // to the field's declared type, failing with the same description if the view has another
    // class. The description strings only feed those error messages.
    target.entrust_status_img = finder.castView(finder.findRequiredView(source, R.id.entrust_status_img, "field 'entrust_status_img'"), R.id.entrust_status_img, "field 'entrust_status_img'");
    target.img_bounty_entrust_icon = finder.castView(finder.findRequiredView(source, R.id.img_bounty_entrust_icon, "field 'img_bounty_entrust_icon'"), R.id.img_bounty_entrust_icon, "field 'img_bounty_entrust_icon'");
    target.entrust_houseInfo = finder.castView(finder.findRequiredView(source, R.id.entrust_houseInfo, "field 'entrust_houseInfo'"), R.id.entrust_houseInfo, "field 'entrust_houseInfo'");
    target.entrust_type = finder.castView(finder.findRequiredView(source, R.id.entrust_type, "field 'entrust_type'"), R.id.entrust_type, "field 'entrust_type'");
    target.entrust_tosend = finder.castView(finder.findRequiredView(source, R.id.entrust_tosend, "field 'entrust_tosend'"), R.id.entrust_tosend, "field 'entrust_tosend'");
    target.tv_info_createTime = finder.castView(finder.findRequiredView(source, R.id.tv_info_createTime, "field 'tv_info_createTime'"), R.id.tv_info_createTime, "field 'tv_info_createTime'");
    target.tv_notice = finder.castView(finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'"), R.id.tv_notice, "field 'tv_notice'");
    target.lin_notice = finder.castView(finder.findRequiredView(source, R.id.lin_notice, "field 'lin_notice'"), R.id.lin_notice, "field 'lin_notice'");
    target.lin_browse_and_consultation = finder.castView(finder.findRequiredView(source, R.id.lin_browse_and_consultation, "field 'lin_browse_and_consultation'"), R.id.lin_browse_and_consultation, "field 'lin_browse_and_consultation'");
    target.tv_browse_num = finder.castView(finder.findRequiredView(source, R.id.tv_browse_num, "field 'tv_browse_num'"), R.id.tv_browse_num, "field 'tv_browse_num'");
    target.tv_consultation_num = finder.castView(finder.findRequiredView(source, R.id.tv_consultation_num, "field 'tv_consultation_num'"), R.id.tv_consultation_num, "field 'tv_consultation_num'");
    target.tv_reward_description = finder.castView(finder.findRequiredView(source, R.id.tv_reward_description, "field 'tv_reward_description'"), R.id.tv_reward_description, "field 'tv_reward_description'");
    target.entrust_manager = finder.castView(finder.findRequiredView(source, R.id.entrust_manager, "field 'entrust_manager'"), R.id.entrust_manager, "field 'entrust_manager'");
    target.children_listView = finder.castView(finder.findRequiredView(source, R.id.children_listView, "field 'children_listView'"), R.id.children_listView, "field 'children_listView'");
    // From here several fields carry names that differ from their ids, for example mLinearExpand
    // comes from linear_expand and house_item_iamge from house_item_image; renaming a field or an
    // id means updating the lookup and the quoted description together to keep error messages
    // accurate.
    target.mLinearExpand = finder.castView(finder.findRequiredView(source, R.id.linear_expand, "field 'mLinearExpand'"), R.id.linear_expand, "field 'mLinearExpand'");
    target.mImgExpand = finder.castView(finder.findRequiredView(source, R.id.img_expand, "field 'mImgExpand'"), R.id.img_expand, "field 'mImgExpand'");
    target.house_item_iamge = finder.castView(finder.findRequiredView(source, R.id.house_item_image, "field 'house_item_iamge'"), R.id.house_item_image, "field 'house_item_iamge'");
    target.house_item_title = finder.castView(finder.findRequiredView(source, R.id.house_item_title, "field 'house_item_title'"), R.id.house_item_title, "field 'house_item_title'");
    target.mTvHouseType = finder.castView(finder.findRequiredView(source, R.id.tv_house_type, "field 'mTvHouseType'"), R.id.tv_house_type, "field 'mTvHouseType'");
    target.house_item_area = finder.castView(finder.findRequiredView(source, R.id.house_item_area, "field 'house_item_area'"), R.id.house_item_area, "field 'house_item_area'");
    target.house_item_price = finder.castView(finder.findRequiredView(source, R.id.house_item_price, "field 'house_item_price'"), R.id.house_item_price, "field 'house_item_price'");
    target.house_item_price_unit = finder.castView(finder.findRequiredView(source, R.id.house_item_price_unit, "field 'house_item_price_unit'"), R.id.house_item_price_unit, "field 'house_item_price_unit'");
    target.house_item_type = finder.castView(finder.findRequiredView(source, R.id.house_item_type, "field 'house_item_type'"), R.id.house_item_type, "field 'house_item_type'");
    // The item_scrollView, item_content and item_delete views back the fields
    // horizontalScrollView, rela_content and linear_delete, so layout code and holder code use
    // different names for the same views.
    target.horizontalScrollView = finder.castView(finder.findRequiredView(source, R.id.item_scrollView, "field 'horizontalScrollView'"), R.id.item_scrollView, "field 'horizontalScrollView'");
    target.rela_content = finder.castView(finder.findRequiredView(source, R.id.item_content, "field 'rela_content'"), R.id.item_content, "field 'rela_content'");
    target.linear_delete = finder.castView(finder.findRequiredView(source, R.id.item_delete, "field 'linear_delete'"), R.id.item_delete, "field 'linear_delete'");
    target.linear_no_agent = finder.castView(finder.findRequiredView(source, R.id.linear_no_agent, "field 'linear_no_agent'"), R.id.linear_no_agent, "field 'linear_no_agent'");
    target.tvHouseImageTips = finder.castView(finder.findRequiredView(source, R.id.house_image_tips, "field 'tvHouseImageTips'"), R.id.house_image_tips, "field 'tvHouseImageTips'");
    target.mAgentHead = finder.castView(finder.findRequiredView(source, R.id.agent_head, "field 'mAgentHead'"), R.id.agent_head, "field 'mAgentHead'");
    target.mAgentName = finder.castView(finder.findRequiredView(source, R.id.agent_name, "field 'mAgentName'"), R.id.agent_name, "field 'mAgentName'");
    target.mTvPropertyTips = finder.castView(finder.findRequiredView(source, R.id.tv_property_tips, "field 'mTvPropertyTips'"), R.id.tv_property_tips, "field 'mTvPropertyTips'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvChat = finder.castView(finder.findRequiredView(source, R.id.tv_chat, "field 'mTvChat'"), R.id.tv_chat, "field 'mTvChat'");
    target.mTvCallPhone = finder.castView(finder.findRequiredView(source, R.id.tv_call_phone, "field 'mTvCallPhone'"), R.id.tv_call_phone, "field 'mTvCallPhone'");
    target.mLayoutPotry = finder.castView(finder.findRequiredView(source, R.id.layout_potry, "field 'mLayoutPotry'"), R.id.layout_potry, "field 'mLayoutPotry'");
    target.mTvPropertyName = finder.castView(finder.findRequiredView(source, R.id.tv_property_name, "field 'mTvPropertyName'"), R.id.tv_property_name, "field 'mTvPropertyName'");
    // Returned so the owner can release the thirty-six references when the holder's views are no
    // longer needed.
    return unbinder;
  }

  /**
   * Holds the bound holder until unbind runs; being static, it keeps no reference to the binder
   * that created it.
   */
  protected static class InnerUnbinder<T extends ParentAdapter.ViewHolder1> implements Unbinder {
    /**
     * Null after a successful unbind; that null is the marker checked to reject a second call.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the guard and the reset of target always run; subclasses change what is
     * cleared by overriding unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // Calling unbind twice is treated as a programming error rather than silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are reset, so if unbind(T) throws, target stays set and the
      // call can be made again.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, in the same order, so the holder no longer
     * keeps those views reachable; a field added to bind must also be added here.
     */
    protected void unbind(T target) {
      target.entrust_status_img = null;
      target.img_bounty_entrust_icon = null;
      target.entrust_houseInfo = null;
      target.entrust_type = null;
      target.entrust_tosend = null;
      target.tv_info_createTime = null;
      target.tv_notice = null;
      target.lin_notice = null;
      target.lin_browse_and_consultation = null;
      target.tv_browse_num = null;
      target.tv_consultation_num = null;
      target.tv_reward_description = null;
      target.entrust_manager = null;
      target.children_listView = null;
      target.mLinearExpand = null;
      target.mImgExpand = null;
      target.house_item_iamge = null;
      target.house_item_title = null;
      target.mTvHouseType = null;
      target.house_item_area = null;
      target.house_item_price = null;
      target.house_item_price_unit = null;
      target.house_item_type = null;
      target.horizontalScrollView = null;
      target.rela_content = null;
      target.linear_delete = null;
      target.linear_no_agent = null;
      target.tvHouseImageTips = null;
      target.mAgentHead = null;
      target.mAgentName = null;
      target.mTvPropertyTips = null;
      target.mTvTime = null;
      target.mTvChat = null;
      target.mTvCallPhone = null;
      target.mLayoutPotry = null;
      target.mTvPropertyName = null;
    }
  }
}
