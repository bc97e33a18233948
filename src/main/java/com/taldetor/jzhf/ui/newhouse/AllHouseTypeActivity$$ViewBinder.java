/*
 * Connects an AllHouseTypeActivity to the views of its layout and sends clicks on its seven radio
 * buttons to the activity's onClick. bind looks up each required view by id in source through the
 * Finder and casts it to the field's type. For each clickable button it also records the view in
 * an InnerUnbinder and attaches a listener. The returned unbinder reverses this work. Its unbind
 * may run once: it detaches the listeners, nulls the fields and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * T is the activity type being bound; the binder has no fields, so one instance can bind any
 * number of targets.
 */
public class AllHouseTypeActivity$$ViewBinder<T extends AllHouseTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded in it as it is found; createUnbinder
    // lets a subclass supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description string when the id is missing from source, and
    // castView reports the same id and description when the view is of another type.
    target.listAllHouseType = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_all_house_type, "field 'listAllHouseType'"), R.id.list_all_house_type, "field 'listAllHouseType'");
    target.mRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group_type, "field 'mRadioGroup'"), R.id.radio_group_type, "field 'mRadioGroup'");
    view = (View) finder.findRequiredView(source, R.id.radio_all_type, "field 'radioAllType' and method 'onClick'");
    target.radioAllType = (RadioButton) finder.castView(view, R.id.radio_all_type, "field 'radioAllType'");
    // The view is kept so that unbind detaches the listener from the same view that received it
    // here.
    unbinder.radioAllTypeView = view;
    // All seven buttons forward to the single target.onClick, which tells them apart by view id;
    // the debouncing base suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radio_first_position, "field 'radioFirstPosition' and method 'onClick'");
    target.radioFirstPosition = (RadioButton) finder.castView(view, R.id.radio_first_position, "field 'radioFirstPosition'");
    unbinder.radioFirstPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radio_second_position, "field 'radioSecondPosition' and method 'onClick'");
    target.radioSecondPosition = (RadioButton) finder.castView(view, R.id.radio_second_position, "field 'radioSecondPosition'");
    unbinder.radioSecondPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radio_thired_position, "field 'radioThiredPosition' and method 'onClick'");
    target.radioThiredPosition = (RadioButton) finder.castView(view, R.id.radio_thired_position, "field 'radioThiredPosition'");
    unbinder.radioThiredPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radio_four_position, "field 'radioFourPosition' and method 'onClick'");
    target.radioFourPosition = (RadioButton) finder.castView(view, R.id.radio_four_position, "field 'radioFourPosition'");
    unbinder.radioFourPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radio_five_position, "field 'radioFivePosition' and method 'onClick'");
    target.radioFivePosition = (RadioButton) finder.castView(view, R.id.radio_five_position, "field 'radioFivePosition'");
    unbinder.radioFivePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radio_other_position, "field 'radioOtherPosition' and method 'onClick'");
    target.radioOtherPosition = (RadioButton) finder.castView(view, R.id.radio_other_position, "field 'radioOtherPosition'");
    unbinder.radioOtherPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // statusBar gets no listener, so it is only assigned and is not stored in the unbinder.
    target.statusBar = (View) finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the seven clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends AllHouseTypeActivity> implements Unbinder {
    private T target;

    View radioAllTypeView;

    View radioFirstPositionView;

    View radioSecondPositionView;

    View radioThiredPositionView;

    View radioFourPositionView;

    View radioFivePositionView;

    View radioOtherPositionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target serves as the bound flag: it stays non-null until the first unbind, so a second
      // call throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views before the fields are nulled, so the buttons
     * stop calling into the activity and the activity stops referencing these views.
     */
    protected void unbind(T target) {
      target.listAllHouseType = null;
      target.mRadioGroup = null;

      radioAllTypeView.setOnClickListener(null);
      target.radioAllType = null;
      radioFirstPositionView.setOnClickListener(null);
      target.radioFirstPosition = null;
      radioSecondPositionView.setOnClickListener(null);
      target.radioSecondPosition = null;
      radioThiredPositionView.setOnClickListener(null);
      target.radioThiredPosition = null;
      radioFourPositionView.setOnClickListener(null);
      target.radioFourPosition = null;
      radioFivePositionView.setOnClickListener(null);
      target.radioFivePosition = null;
      radioOtherPositionView.setOnClickListener(null);
      target.radioOtherPosition = null;
      target.statusBar = null;
    }
  }
}
