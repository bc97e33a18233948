/*
 * Connects CityListActivity to its layout: each of the three views is looked up by ID and stored
 * in the matching field of the target, and item clicks on the city list are forwarded to the
 * target's selectCity. bind returns an InnerUnbinder that later removes the click listener and
 * nulls those fields, so bind must run before the fields are used and unbind may run only once.
 */
package com.taldetor.jzhf.ui.business;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.QuickLocationBar;

import de.halfbit.pinnedsection.PinnedSectionListView;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_city, "field 'mListCity' and method 'selectCity'");
    target.mListCity = finder.castView(view, R.id.list_city, "field 'mListCity'");
    // The list view is kept here because unbind needs it to remove the click listener, even after
    // the target's field has been cleared.
    unbinder.listCityView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        target.selectCity(parent, itemView, position, id);
      }
    });
    view = finder.findRequiredView(source, R.id.view_quick_location, "field 'mQuickLocationBar'");
    target.mQuickLocationBar = finder.castView(view, R.id.view_quick_location, "field 'mQuickLocationBar'");
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.statusBar = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CityListActivity> implements Unbinder {
    private T target;

    View listCityView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ((AdapterView<?>) listCityView).setOnItemClickListener(null);
      target.mListCity = null;
      target.mQuickLocationBar = null;
      target.statusBar = null;
    }
  }
}
