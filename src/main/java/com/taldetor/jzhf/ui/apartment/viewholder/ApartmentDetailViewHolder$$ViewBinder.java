/*
 * Connects an ApartmentDetailViewHolder to its views and later clears those links. bind finds each
 * of the six TextViews by resource id in the source, casts it, and stores it in the matching
 * public field of the target. It then returns an InnerUnbinder that remembers the target; calling
 * unbind on it nulls the same six fields, and it can be called only once.
 */
package com.taldetor.jzhf.ui.apartment.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ApartmentDetailViewHolder$$ViewBinder<T extends ApartmentDetailViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is not found, and the quoted field name is there for
    // that error message; castView then casts the view to the field's type.
    target.mTextRentType = finder.castView((View) finder.findRequiredView(source, R.id.text_rent_type, "field 'mTextRentType'"), R.id.text_rent_type, "field 'mTextRentType'");
    target.mTextTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
    target.mTextApartmentType = finder.castView((View) finder.findRequiredView(source, R.id.text_apartment_type, "field 'mTextApartmentType'"), R.id.text_apartment_type, "field 'mTextApartmentType'");
    target.mTextArea = finder.castView((View) finder.findRequiredView(source, R.id.text_area, "field 'mTextArea'"), R.id.text_area, "field 'mTextArea'");
    target.mTextFloors = finder.castView((View) finder.findRequiredView(source, R.id.text_floors, "field 'mTextFloors'"), R.id.text_floors, "field 'mTextFloors'");
    target.mTextApartmentAddress = finder.castView((View) finder.findRequiredView(source, R.id.text_apartment_address, "field 'mTextApartmentAddress'"), R.id.text_apartment_address, "field 'mTextApartmentAddress'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApartmentDetailViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so every subclass keeps the one-shot rule: the first call clears the fields and drops
     * the target, and a second call finds target null and throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind sets; a field added to bind but not here keeps its
     * view after unbinding.
     */
    protected void unbind(T target) {
      target.mTextRentType = null;
      target.mTextTitle = null;
      target.mTextApartmentType = null;
      target.mTextArea = null;
      target.mTextFloors = null;
      target.mTextApartmentAddress = null;
    }
  }
}
