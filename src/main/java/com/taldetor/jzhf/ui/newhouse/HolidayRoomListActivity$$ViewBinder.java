/*
 * Binds a HolidayRoomListActivity's list, refresh container, search field, clear button and empty
 * view into its fields, and wires two click handlers to its methods. The returned unbinder holds
 * the two clickable views itself, since the activity has no fields for them, so that it can detach
 * their listeners on unbind. Unbinding nulls the five fields and can run only once.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

public class HolidayRoomListActivity$$ViewBinder<T extends HolidayRoomListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_holiday_room, "field 'mList'");
    target.mList = finder.castView(view, R.id.list_holiday_room, "field 'mList'");
    view = finder.findRequiredView(source, R.id.refresh_list, "field 'mRefreshList'");
    target.mRefreshList = finder.castView(view, R.id.refresh_list, "field 'mRefreshList'");
    // mClean and mEmptyView are declared as plain View, so these views are stored without a cast.
    view = finder.findRequiredView(source, R.id.search_clear, "field 'mClean'");
    target.mClean = view;
    view = finder.findRequiredView(source, R.id.search_text, "field 'mSearchTxt'");
    target.mSearchTxt = finder.castView(view, R.id.search_text, "field 'mSearchTxt'");
    view = finder.findRequiredView(source, R.id.rela_enpty_list, "field 'mEmptyView'");
    target.mEmptyView = view;
    // The back button and search bar are looked up only to attach listeners.
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls closeImage or onViewClicked just once.
    view = finder.findRequiredView(source, R.id.igv_back, "method 'closeImage'");
    unbinder.igvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeImage();
      }
    });
    view = finder.findRequiredView(source, R.id.rela_search, "method 'onViewClicked'");
    unbinder.relaSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HolidayRoomListActivity> implements Unbinder {
    private T target;

    View igvBackView;

    View relaSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mList = null;
      target.mRefreshList = null;
      target.mClean = null;
      target.mSearchTxt = null;
      target.mEmptyView = null;
      // Removing the listeners drops their captured references to the activity.
      igvBackView.setOnClickListener(null);
      relaSearchView.setOnClickListener(null);
    }
  }
}
