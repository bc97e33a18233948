/*
 * Sets and clears the single radio-button field of a RentEntrustSelectAdapter.ViewHolder. bind
 * assigns the field and hands back an InnerUnbinder holding the holder, whose unbind nulls the
 * field exactly once.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * Binds radioButton to R.id.radio_type. findRequiredView throws if the layout lacks that id, and
 * castView throws if the view is not a RadioButton.
 */
public class RentEntrustSelectAdapter$ViewHolder$$ViewBinder<T extends RentEntrustSelectAdapter.ViewHolder>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T holder, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(holder);
    holder.radioButton = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.radio_type, "field 'radioButton'"), R.id.radio_type, "field 'radioButton'"));
    return unbinder;
  }

  /**
   * Being protected, this can be overridden to return an InnerUnbinder subclass whose unbind(T)
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T holder)
  {
    return new InnerUnbinder<>(holder);
  }

  protected static class InnerUnbinder<T extends RentEntrustSelectAdapter.ViewHolder>
    implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Clearing target releases the holder and marks this unbinder as used, so a repeat call hits
      // the exception above.
      this.target = null;
    }

    protected void unbind(T holder)
    {
      holder.radioButton = null;
    }
  }
}
