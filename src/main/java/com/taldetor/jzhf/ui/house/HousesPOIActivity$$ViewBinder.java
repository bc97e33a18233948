/*
 * Binds the views of the nearby-places screen to the fields of a HousesPOIActivity and later
 * releases them. bind looks up each view by its resource id in the given source, casts it to the
 * field's widget type and stores it on the target. It then returns an InnerUnbinder holding that
 * target. Calling unbind on it nulls every bound field once and drops the target reference, so the
 * same unbinder cannot clear the fields a second time.
 */
package com.taldetor.jzhf.ui.house;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HousesPOIActivity$$ViewBinder<T extends HousesPOIActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first but is only returned after all fourteen fields are set;
    // findRequiredView fails when an id is absent, and the quoted field text names the field in
    // that failure.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.radioPoiType = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_poi_type, "field 'radioPoiType'"), R.id.radio_poi_type, "field 'radioPoiType'");
    target.layoutScroll = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.layout_scroll, "field 'layoutScroll'"), R.id.layout_scroll, "field 'layoutScroll'");
    target.btnPoiBus = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_poi_bus, "field 'btnPoiBus'"), R.id.btn_poi_bus, "field 'btnPoiBus'");
    target.btnPoiSubway = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_poi_subway, "field 'btnPoiSubway'"), R.id.btn_poi_subway, "field 'btnPoiSubway'");
    target.btnPoiSchool = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_poi_school, "field 'btnPoiSchool'"), R.id.btn_poi_school, "field 'btnPoiSchool'");
    target.btnPoiHospital = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_poi_hospital, "field 'btnPoiHospital'"), R.id.btn_poi_hospital, "field 'btnPoiHospital'");
    target.btnPoiBank = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_poi_bank, "field 'btnPoiBank'"), R.id.btn_poi_bank, "field 'btnPoiBank'");
    target.btnPoiRecreation = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_poi_recreation, "field 'btnPoiRecreation'"), R.id.btn_poi_recreation, "field 'btnPoiRecreation'");
    target.btnPoiShopping = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_poi_shopping, "field 'btnPoiShopping'"), R.id.btn_poi_shopping, "field 'btnPoiShopping'");
    target.btnPoiRepast = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_poi_repast, "field 'btnPoiRepast'"), R.id.btn_poi_repast, "field 'btnPoiRepast'");
    target.btnPoiFitness = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_poi_fitness, "field 'btnPoiFitness'"), R.id.btn_poi_fitness, "field 'btnPoiFitness'");
    // The list and the two empty-state views are bound so the activity can swap between them when
    // a search returns nothing.
    target.mListview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'mListview'"), R.id.listview, "field 'mListview'");
    target.mTvEmptyDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_desc, "field 'mTvEmptyDesc'"), R.id.tv_empty_desc, "field 'mTvEmptyDesc'");
    target.mRelaEmptyList = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_empty_list, "field 'mRelaEmptyList'"), R.id.rela_empty_list, "field 'mRelaEmptyList'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that clears additional
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HousesPOIActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound/unbound flag: it is nulled after the first unbind, so a second
      // call throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same fourteen fields that bind set, so the activity no longer holds those views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.radioPoiType = null;
      target.layoutScroll = null;
      target.btnPoiBus = null;
      target.btnPoiSubway = null;
      target.btnPoiSchool = null;
      target.btnPoiHospital = null;
      target.btnPoiBank = null;
      target.btnPoiRecreation = null;
      target.btnPoiShopping = null;
      target.btnPoiRepast = null;
      target.btnPoiFitness = null;
      target.mListview = null;
      target.mTvEmptyDesc = null;
      target.mRelaEmptyList = null;
    }
  }
}
