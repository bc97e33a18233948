/*
 * Sets and clears the single text field of a SelectRegionAdapter.ViewHolder. bind assigns the
 * field and returns an InnerUnbinder holding the holder; calling its unbind nulls the field and
 * drops the holder, and a second call throws.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * Binds mTvName to R.id.tv_name. findRequiredView throws if the row layout lacks that id, and
 * castView throws if the view is not a TextView.
 */
public class SelectRegionAdapter$ViewHolder$$ViewBinder<T extends SelectRegionAdapter.ViewHolder>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T holder, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(holder);
    holder.mTvName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'"));
    return unbinder;
  }

  /**
   * Being protected, this can be overridden to return an InnerUnbinder subclass that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T holder)
  {
    return new InnerUnbinder<>(holder);
  }

  protected static class InnerUnbinder<T extends SelectRegionAdapter.ViewHolder>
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
      // A null target means unbind already ran, so the bindings can be cleared only once.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T holder)
    {
      holder.mTvName = null;
    }
  }
}
