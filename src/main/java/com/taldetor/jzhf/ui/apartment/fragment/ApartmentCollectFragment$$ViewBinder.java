/*
 * Looks up the four views the collect fragment needs by resource id and casts each into the
 * matching fragment field. It returns an unbinder that later sets those same four fields back to
 * null, and the unbinder refuses a second unbind.
 */
package com.taldetor.jzhf.ui.apartment.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ApartmentCollectFragment$$ViewBinder<T extends com.taldetor.jzhf.ui.apartment.fragment.ApartmentCollectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target from the start, so the returned object can clear whatever
    // these lookups assign.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, naming the field in the message;
    // castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.house_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.house_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.load_dataView, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rela_house, "field 'mRelaHosue'");
    target.mRelaHosue = finder.castView(view, R.id.rela_house, "field 'mRelaHosue'");
    view = finder.findRequiredView(source, R.id.rela_no_data, "field 'mRelaNoData'");
    target.mRelaNoData = finder.castView(view, R.id.rela_no_data, "field 'mRelaNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.apartment.fragment.ApartmentCollectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass binder can clear extra fields; it must stay in step with the
     * assignments made in bind.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.refreshLayout = null;
      target.mRelaHosue = null;
      target.mRelaNoData = null;
    }
  }
}
