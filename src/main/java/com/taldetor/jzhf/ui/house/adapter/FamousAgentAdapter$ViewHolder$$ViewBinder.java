/*
 * Binds the four FamousAgentAdapter.ViewHolder fields to their layout ids: the head image, the
 * name, the coverage text and the call button. It returns an unbinder that sets all four back to
 * null. A missing id fails in findRequiredView and a wrong view type fails in castView, both while
 * bind runs. The unbinder keeps the target only until its first unbind, and calling unbind again
 * throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class FamousAgentAdapter$ViewHolder$$ViewBinder<T extends FamousAgentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.agent_head, "field 'mAgentHead'");
    target.mAgentHead = (ImageView) finder.castView(view, R.id.agent_head, "field 'mAgentHead'");
    view = finder.findRequiredView(source, R.id.agent_name, "field 'mAgentName'");
    target.mAgentName = (TextView) finder.castView(view, R.id.agent_name, "field 'mAgentName'");
    view = finder.findRequiredView(source, R.id.agent_coverage, "field 'mAgentCoverage'");
    target.mAgentCoverage = (TextView) finder.castView(view, R.id.agent_coverage, "field 'mAgentCoverage'");
    view = finder.findRequiredView(source, R.id.call_agent, "field 'mCallAgent'");
    target.mCallAgent = (ImageView) finder.castView(view, R.id.call_agent, "field 'mCallAgent'");
    return unbinder;
  }

  /**
   * Kept overridable, so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FamousAgentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check is what makes unbind single-use, because target is set to null just after
      // the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass can override this to clear more fields, while the final unbind() keeps the
     * single-use check.
     */
    protected void unbind(T target) {
      target.mAgentHead = null;
      target.mAgentName = null;
      target.mAgentCoverage = null;
      target.mCallAgent = null;
    }
  }
}
