/*
 * Binds MapActivity's radio group, toolbar and find-houses label to their layout views, and sends
 * clicks on find_house and btn_reset_location to onFindHouse and onResetLocation. bind must run
 * after the activity's layout is set, because every view is looked up as required. The returned
 * InnerUnbinder keeps the two clicked views so that unbind can detach their listeners and null the
 * bound fields.
 */
package com.taldetor.jzhf.ui.house;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the click views found below can be stored on it for later
    // detachment.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is not in the layout, and castView checks the view's
    // type, so a renamed or retyped view fails here at bind time.
    target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.choose_type, "field 'radioGroup'"), R.id.choose_type, "field 'radioGroup'");
    target.toolbar_actionbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbar_actionbar'"), R.id.toolbar_actionbar, "field 'toolbar_actionbar'");
    target.textFindHouses = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_find_houses, "field 'textFindHouses'"), R.id.text_find_houses, "field 'textFindHouses'");
    unbinder.findHouseView = (View) finder.findRequiredView(source, R.id.find_house, "method 'onFindHouse'");
    // DebouncingOnClickListener drops a repeat click that arrives before the current one has been
    // handled, so a rapid double tap runs onFindHouse once.
    unbinder.findHouseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFindHouse();
      }
    });
    unbinder.btnResetLocationView = (View) finder.findRequiredView(source, R.id.btn_reset_location, "method 'onResetLocation'");
    unbinder.btnResetLocationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetLocation();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MapActivity> implements Unbinder {
    private T target;

    View findHouseView;

    View btnResetLocationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding is one-shot: target is nulled after the first call, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.radioGroup = null;
      target.toolbar_actionbar = null;
      target.textFindHouses = null;
      findHouseView.setOnClickListener(null);
      btnResetLocationView.setOnClickListener(null);
    }
  }
}
