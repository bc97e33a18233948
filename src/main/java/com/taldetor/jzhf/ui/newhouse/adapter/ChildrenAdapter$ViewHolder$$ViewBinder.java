/*
 * Binds the eight view fields of a ChildrenAdapter.ViewHolder to views found by resource id in a
 * source object, and hands back an unbinder that later nulls the same fields. bind looks up each
 * id through the Finder, casts the view to the field's type and assigns it. The returned
 * InnerUnbinder holds the holder only until its one allowed unbind call.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ChildrenAdapter$ViewHolder$$ViewBinder<T extends ChildrenAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only stores the target, so creating it before the lookups has no effect on
    // them; it is returned once every field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field description is passed to both the lookup and the cast so that a missing id or a
    // wrong view type is reported by the Finder under the field's name.
    target.agentHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.agent_head, "field 'agentHead'"), R.id.agent_head, "field 'agentHead'");
    target.isScanCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.is_scan_code, "field 'isScanCode'"), R.id.is_scan_code, "field 'isScanCode'");
    target.agentName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.agent_name, "field 'agentName'"), R.id.agent_name, "field 'agentName'");
    target.agentType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.agent_type, "field 'agentType'"), R.id.agent_type, "field 'agentType'");
    target.callAgent = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.call_agent, "field 'callAgent'"), R.id.call_agent, "field 'callAgent'");
    target.messageAgent = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.message_agent, "field 'messageAgent'"), R.id.message_agent, "field 'messageAgent'");
    target.linearChildren = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_children, "field 'linearChildren'"), R.id.linear_children, "field 'linearChildren'");
    target.messageTelephone = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.message_telephone, "field 'messageTelephone'"), R.id.message_telephone, "field 'messageTelephone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChildrenAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final and one-shot: the null check makes a second call throw, and clearing target afterwards
     * stops the unbinder from keeping the holder alive.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that nulls exactly the fields bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.agentHead = null;
      target.isScanCode = null;
      target.agentName = null;
      target.agentType = null;
      target.callAgent = null;
      target.messageAgent = null;
      target.linearChildren = null;
      target.messageTelephone = null;
    }
  }
}
