/*
 * Binds the five widget fields of a ConsulttantViewHolder to views found in a layout and clears
 * them again on unbind. bind resolves each id through the Finder, converts the view to the field
 * type, stores it on the target, and returns an InnerUnbinder over that target. That unbinder's
 * unbind nulls the same five fields once.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ConsulttantViewHolder$$ViewBinder<T extends ConsulttantViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Returned only after all five lookups succeed. A missing or mistyped view throws and leaves
    // the earlier fields set.
    ConsulttantViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imag_head, "field 'imagHead'");
    target.imagHead = finder.castView(view, R.id.imag_head, "field 'imagHead'");
    view = finder.findRequiredView(source, R.id.text_peoplename, "field 'textPeoplename'");
    target.textPeoplename = finder.castView(view, R.id.text_peoplename, "field 'textPeoplename'");
    view = finder.findRequiredView(source, R.id.imag_im, "field 'imagIm'");
    target.imagIm = finder.castView(view, R.id.imag_im, "field 'imagIm'");
    view = finder.findRequiredView(source, R.id.imag_phone, "field 'imagPhone'");
    target.imagPhone = finder.castView(view, R.id.imag_phone, "field 'imagPhone'");
    view = finder.findRequiredView(source, R.id.img_company_call, "field 'mImgCompanyCall'");
    target.mImgCompanyCall = finder.castView(view, R.id.img_company_call, "field 'mImgCompanyCall'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConsulttantViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Has to clear exactly the fields that bind assigns.
     */
    protected void unbind(T target) {
      target.imagHead = null;
      target.textPeoplename = null;
      target.imagIm = null;
      target.imagPhone = null;
      target.mImgCompanyCall = null;
    }
  }
}
