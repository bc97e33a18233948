/*
 * Connects an EntrustActivity's views to its fields and sends clicks from four of them to its
 * onViewClicked method, then returns an unbinder that undoes both. bind looks up each view by id
 * through the Finder and casts it to the field's type. For clickable views it also keeps the view
 * on the unbinder so that the listener can be removed later. InnerUnbinder holds the target until
 * unbind clears every field and listener, and a second unbind call throws.
 */
package com.taldetor.jzhf.ui.entrust;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

public class EntrustActivity$$ViewBinder<T extends com.taldetor.jzhf.ui.entrust.EntrustActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field in the error the Finder reports when the id is
    // missing from the layout or the view has the wrong type.
    target.mListview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'mListview'"), R.id.listview, "field 'mListview'");
    target.refreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'"), R.id.load_dataView, "field 'refreshLayout'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_publish_entrust, "field 'mBtnPublishEntrust' and method 'onViewClicked'");
    target.mBtnPublishEntrust = (Button) finder.castView(view, R.id.btn_publish_entrust, "field 'mBtnPublishEntrust'");
    // unbind removes this button's click listener through the view kept here, not through the
    // target field, which it sets to null.
    unbinder.publishEntrustView = view;
    // A DebouncingOnClickListener lets rapid repeated taps reach onViewClicked only once. All four
    // clickable views share that one handler, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_need_find_house, "field 'mBtnNeedFindHouse' and method 'onViewClicked'");
    target.mBtnNeedFindHouse = (Button) finder.castView(view, R.id.btn_need_find_house, "field 'mBtnNeedFindHouse'");
    unbinder.needFindHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_sale_rent, "field 'mBtnSaleRent' and method 'onViewClicked'");
    target.mBtnSaleRent = (Button) finder.castView(view, R.id.btn_sale_rent, "field 'mBtnSaleRent'");
    unbinder.saleRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelaNoEntrust = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_no_entrust, "field 'mRelaNoEntrust'"), R.id.rela_no_entrust, "field 'mRelaNoEntrust'");
    // action_save is bound as a TextView, not a Button, but it gets the same click handling as the
    // three buttons.
    view = (View) finder.findRequiredView(source, R.id.action_save, "field 'mMenuText' and method 'onViewClicked'");
    target.mMenuText = (TextView) finder.castView(view, R.id.action_save, "field 'mMenuText'");
    unbinder.actionSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // statusBar is used as a plain View, so no cast is needed.
    target.statusBar = (View) finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder with extra clearing.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.entrust.EntrustActivity> implements Unbinder {
    private T target;

    View publishEntrustView;

    View needFindHouseView;

    View saleRentView;

    View actionSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second call fails here instead
      // of dereferencing null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each click listener is removed from its stored view, and each field is then set to null so
     * that the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.mListview = null;
      target.refreshLayout = null;
      publishEntrustView.setOnClickListener(null);
      target.mBtnPublishEntrust = null;
      needFindHouseView.setOnClickListener(null);
      target.mBtnNeedFindHouse = null;
      saleRentView.setOnClickListener(null);
      target.mBtnSaleRent = null;
      target.mRelaNoEntrust = null;
      actionSaveView.setOnClickListener(null);
      target.mMenuText = null;
      target.statusBar = null;
    }
  }
}
