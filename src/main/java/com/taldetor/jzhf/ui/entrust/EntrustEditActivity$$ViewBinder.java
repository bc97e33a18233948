/*
 * Connects EntrustEditActivity to its layout. bind looks up each required view by id, casts it to
 * the field's type and stores it on the activity. For six of those views it also attaches
 * listeners: text edits go to textPriceChange and textChange, and clicks go to
 * selectBuildingYears, selectDirection, selectFitment and save. bind returns an InnerUnbinder that
 * remembers those six views and the two text watchers, so its unbind can later detach the
 * listeners and null every bound field. bind must run after the layout is set, and unbind may be
 * called only once per bind.
 */
package com.taldetor.jzhf.ui.entrust;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.UnitEditText;

public class EntrustEditActivity$$ViewBinder<T extends EntrustEditActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind fail with
   * the quoted field description instead of leaving a field null.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view with a listener, and each watcher, can be
    // recorded on it as soon as it is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mSrcView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'mSrcView'"), R.id.scroll_view, "field 'mSrcView'");
    target.mTvLabelPriceUnit = finder.castView(finder.findRequiredView(source, R.id.tv_label_price_unit, "field 'mTvLabelPriceUnit'"), R.id.tv_label_price_unit, "field 'mTvLabelPriceUnit'");
    // view is reused for each lookup that needs both a field and a listener, because the raw View
    // is what the unbinder keeps for later removal.
    View view;
    view = finder.findRequiredView(source, R.id.edit_price, "field 'mEditPrice' and method 'textPriceChange'");
    target.mEditPrice = finder.castView(view, R.id.edit_price, "field 'mEditPrice'");
    // Stored so that unbind can remove this exact watcher instance; removeTextChangedListener only
    // drops the same object that was added.
    unbinder.editPriceView = view;
    ((TextView) view).addTextChangedListener(unbinder.editPriceViewTextWatcher = new TextWatcher() {
      // The before and on callbacks are required by TextWatcher and do nothing here.
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only afterTextChanged does work. It passes the final Editable on as a CharSequence, so
      // textPriceChange sees the whole field content after each edit.
      public void afterTextChanged(Editable p0) {
        target.textPriceChange(finder.<CharSequence>castParam(p0, "afterTextChanged", 0, "textPriceChange", 0));
      }
    });
    target.mTvBuildName = finder.castView(finder.findRequiredView(source, R.id.tv_build_name, "field 'mTvBuildName'"), R.id.tv_build_name, "field 'mTvBuildName'");
    target.mTvBaseInfo = finder.castView(finder.findRequiredView(source, R.id.tv_base_info, "field 'mTvBaseInfo'"), R.id.tv_base_info, "field 'mTvBaseInfo'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mTvPriceUnit = finder.castView(finder.findRequiredView(source, R.id.tv_price_unit, "field 'mTvPriceUnit'"), R.id.tv_price_unit, "field 'mTvPriceUnit'");
    target.mTvLabelHouseType = finder.castView(finder.findRequiredView(source, R.id.tv_label_house_type, "field 'mTvLabelHouseType'"), R.id.tv_label_house_type, "field 'mTvLabelHouseType'");
    target.mRelHouseType = finder.castView(finder.findRequiredView(source, R.id.rel_house_type, "field 'mRelHouseType'"), R.id.rel_house_type, "field 'mRelHouseType'");
    target.mEditHouseBalcony = finder.castView(finder.findRequiredView(source, R.id.edit_house_balcony, "field 'mEditHouseBalcony'"), R.id.edit_house_balcony, "field 'mEditHouseBalcony'");
    // Assigned as a plain View, so no cast step is applied.
    target.mViewBalcony = finder.findRequiredView(source, R.id.view_balcony, "field 'mViewBalcony'");
    target.mEditHouseToilet = finder.castView(finder.findRequiredView(source, R.id.edit_house_toilet, "field 'mEditHouseToilet'"), R.id.edit_house_toilet, "field 'mEditHouseToilet'");
    target.mEditHouseHall = finder.castView(finder.findRequiredView(source, R.id.edit_house_hall, "field 'mEditHouseHall'"), R.id.edit_house_hall, "field 'mEditHouseHall'");
    target.mEditHouseRoom = finder.castView(finder.findRequiredView(source, R.id.edit_house_room, "field 'mEditHouseRoom'"), R.id.edit_house_room, "field 'mEditHouseRoom'");
    target.mTvBuildYearTitle = finder.castView(finder.findRequiredView(source, R.id.tv_build_year_title, "field 'mTvBuildYearTitle'"), R.id.tv_build_year_title, "field 'mTvBuildYearTitle'");
    target.mTvBuildYear = finder.castView(finder.findRequiredView(source, R.id.tv_build_year, "field 'mTvBuildYear'"), R.id.tv_build_year, "field 'mTvBuildYear'");
    view = finder.findRequiredView(source, R.id.rel_build_year, "field 'mRelBuildYear' and method 'selectBuildingYears'");
    target.mRelBuildYear = finder.castView(view, R.id.rel_build_year, "field 'mRelBuildYear'");
    unbinder.relBuildYearView = view;
    // Clicks on the build-year row reach selectBuildingYears through a debouncing listener; the
    // direction, fitment and save handlers below are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBuildingYears();
      }
    });
    target.mTvDirectionTitle = finder.castView(finder.findRequiredView(source, R.id.tv_direction_title, "field 'mTvDirectionTitle'"), R.id.tv_direction_title, "field 'mTvDirectionTitle'");
    target.mTvDirection = finder.castView(finder.findRequiredView(source, R.id.tv_direction, "field 'mTvDirection'"), R.id.tv_direction, "field 'mTvDirection'");
    view = finder.findRequiredView(source, R.id.rel_direction, "field 'mRelDirection' and method 'selectDirection'");
    target.mRelDirection = finder.castView(view, R.id.rel_direction, "field 'mRelDirection'");
    unbinder.relDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDirection();
      }
    });
    target.mTvFitmentTitle = finder.castView(finder.findRequiredView(source, R.id.tv_fitment_title, "field 'mTvFitmentTitle'"), R.id.tv_fitment_title, "field 'mTvFitmentTitle'");
    target.mTvFitment = finder.castView(finder.findRequiredView(source, R.id.tv_fitment, "field 'mTvFitment'"), R.id.tv_fitment, "field 'mTvFitment'");
    view = finder.findRequiredView(source, R.id.rel_fitment, "field 'mRelFitment' and method 'selectFitment'");
    target.mRelFitment = finder.castView(view, R.id.rel_fitment, "field 'mRelFitment'");
    unbinder.relFitmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFitment();
      }
    });
    // The second watched field: each edit of the description text drives the character counter
    // through textChange.
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent' and method 'textChange'");
    target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    unbinder.editContentView = view;
    ((TextView) view).addTextChangedListener(unbinder.editContentViewTextWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
        target.textChange(finder.<CharSequence>castParam(p0, "afterTextChanged", 0, "textChange", 0));
      }
    });
    target.mTvContentNumber = finder.castView(finder.findRequiredView(source, R.id.tv_content_number, "field 'mTvContentNumber'"), R.id.tv_content_number, "field 'mTvContentNumber'");
    target.mRecyclerHousePic = finder.castView(finder.findRequiredView(source, R.id.recycler_house_pic, "field 'mRecyclerHousePic'"), R.id.recycler_house_pic, "field 'mRecyclerHousePic'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'save'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    unbinder.btnSaveView = view;
    // The save button is wired like the rows above, so taps reach save through the same debouncing
    // listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.mTvPicDesc = finder.castView(finder.findRequiredView(source, R.id.tv_pic_desc, "field 'mTvPicDesc'"), R.id.tv_pic_desc, "field 'mTvPicDesc'");
    // Bound as a plain View; the activity makes it visible on Lollipop and later.
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    return unbinder;
  }

  /**
   * Protected factory hook, so a subclass of this binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus the views and watchers whose listeners must be removed. A null
   * target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends EntrustEditActivity> implements Unbinder {
    private T target;

    View editPriceView;

    TextWatcher editPriceViewTextWatcher;

    View relBuildYearView;

    View relDirectionView;

    View relFitmentView;

    View editContentView;

    TextWatcher editContentViewTextWatcher;

    View btnSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Reads target once so the check and the cleanup use the same reference. A second call throws
     * IllegalStateException instead of running the cleanup again.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so an exception inside the cleanup leaves the
      // unbinder still holding its target.
      this.target = null;
    }

    /**
     * Listeners are detached through the views cached in this unbinder, not through the activity
     * fields. Because of that, nulling a field does not stop its own listener from being removed.
     */
    protected void unbind(final T target) {
      target.mSrcView = null;
      target.mTvLabelPriceUnit = null;
      ((TextView) editPriceView).removeTextChangedListener(editPriceViewTextWatcher);
      target.mEditPrice = null;
      target.mTvBuildName = null;
      target.mTvBaseInfo = null;
      target.mTvPrice = null;
      target.mTvPriceUnit = null;
      target.mTvLabelHouseType = null;
      target.mRelHouseType = null;
      target.mEditHouseBalcony = null;
      target.mViewBalcony = null;
      target.mEditHouseToilet = null;
      target.mEditHouseHall = null;
      target.mEditHouseRoom = null;
      target.mTvBuildYearTitle = null;
      target.mTvBuildYear = null;
      // Setting a null click listener stops the row from calling back into the activity once the
      // bindings are cleared.
      relBuildYearView.setOnClickListener(null);
      target.mRelBuildYear = null;
      target.mTvDirectionTitle = null;
      target.mTvDirection = null;
      relDirectionView.setOnClickListener(null);
      target.mRelDirection = null;
      target.mTvFitmentTitle = null;
      target.mTvFitment = null;
      relFitmentView.setOnClickListener(null);
      target.mRelFitment = null;
      ((TextView) editContentView).removeTextChangedListener(editContentViewTextWatcher);
      target.mEditContent = null;
      target.mTvContentNumber = null;
      target.mRecyclerHousePic = null;
      btnSaveView.setOnClickListener(null);
      target.mBtnSave = null;
      target.mTvPicDesc = null;
      target.statusBar = null;
    }
  }
}
