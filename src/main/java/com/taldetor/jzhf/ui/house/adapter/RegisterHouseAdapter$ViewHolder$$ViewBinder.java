/*
 * Fills the three view fields of a RegisterHouseAdapter.ViewHolder from an inflated row and
 * returns an Unbinder that can clear them again. bind looks each id up and type-checks it before
 * assigning the field. InnerUnbinder keeps the holder until its unbind nulls those same fields,
 * and a second unbind call throws.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class RegisterHouseAdapter$ViewHolder$$ViewBinder<T extends RegisterHouseAdapter.ViewHolder>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T holder, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(holder);
    // findRequiredView throws if the layout has no img_head, and castView throws if that view is
    // not an ImageView; the quoted field name is used in those error messages. The two lines below
    // work the same way.
    holder.mImgHead = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_head, "field 'mImgHead'"), R.id.img_head, "field 'mImgHead'"));
    holder.mTvName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'"));
    holder.mTvDesc = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T holder)
  {
    return new InnerUnbinder<>(holder);
  }

  protected static class InnerUnbinder<T extends RegisterHouseAdapter.ViewHolder>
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
      // A null target means unbind already ran, so each unbinder can clear the bindings only once.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Clears exactly the fields that bind set.
     */
    protected void unbind(T holder)
    {
      holder.mImgHead = null;
      holder.mTvName = null;
      holder.mTvDesc = null;
    }
  }
}
