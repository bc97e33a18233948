/*
 * Shows the home page tools menu as a single-row grid. The constructor binds the grid, attaches a
 * MenuToolsAdapter and makes grid clicks call navigateToActivity. setToolsInfo then fills the
 * adapter from the current locate's tools menu, falling back to the default locate, and sizes the
 * grid. A click either opens the login screen, when the item needs login and no user info is
 * stored, or the intent chosen by getIntent.
 */
package com.taldetor.jzhf.ui.business.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.business.DynamicMenu;
import com.taldetor.jzhf.ui.business.adapter.MenuToolsAdapter;

import java.util.List;

/**
 * HomePage's tools menu
 */

public class HomeToolsViewHolder extends DynamicMenu {
    /**
     * Number of tool items that share one screen width; menus of this size or longer get a grid
     * wider than the screen.
     */
    private static final int MAX_SCREEN_TOOLS_SIZE = 5;//tools menu max count on screen;
    private MenuToolsAdapter menuAdapter;
    GridView mGridViewTools;
    private View parentView;

    /**
     * ButterKnife.bind must run before mGridViewTools is used, since the binder is what assigns
     * the field and its item-click listener.
     */
    public HomeToolsViewHolder(View v) {
        this.parentView = v;
        ButterKnife.bind(this, v);
        menuAdapter = new MenuToolsAdapter(mGridViewTools.getContext());
        mGridViewTools.setAdapter(menuAdapter);
    }


    /**
     * Called with the grid position of a clicked item; the adapter must already hold data for that
     * position.
     */
    void navigateToActivity(int position) {
        IndexBean model = menuAdapter.getItem(position);
        Intent intent;
        // Login is required only when getNeedLogin is exactly "1"; any other value, including
        // null, goes straight to getIntent.
        if ("1".equals(model.getNeedLogin()) && PersonalRepository.getInstance()
                .getUserInfos() == null) {
            intent = new Intent(parentView.getContext(), LoginActivityForWechatOrAli.class);
        } else {
            intent = getIntent(model, parentView.getContext());
        }
        // getIntent may return null, in which case the click does nothing.
        if (intent != null) {
            // Any exception from startActivity, for example an unresolvable intent, is swallowed,
            // so a bad menu entry cannot crash the home page.
            try {
                parentView.getContext().startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * The parent view's context must be an Activity, because it is cast to read the display width.
     */
    public void setToolsInfo() {
        List<IndexBean> toolsMenu = CommonRepository.getInstance().getCurrentLocate()
                .getToolsMenu();
        if (toolsMenu == null) {
            toolsMenu = CommonRepository.getInstance().getDefaultLocate().getToolsMenu();
        }
        // With no menu from either locate, the whole section is hidden rather than showing an
        // empty grid.
        if (toolsMenu != null && !toolsMenu.isEmpty()) {
            parentView.setVisibility(View.VISIBLE);
            menuAdapter.addMenuData(toolsMenu);
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) parentView.getContext()).getWindowManager().getDefaultDisplay
                    ().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            // Example: a 1080 px screen with 7 items gives an item width of 1080 / 5 = 216, so the
            // grid is 7 × 216 = 1512 px wide. With fewer than 5 items, the grid keeps the full
            // screen width and its columns share it.
            if (toolsMenu.size() >= MAX_SCREEN_TOOLS_SIZE) {
                int itemWidth = dm.widthPixels / MAX_SCREEN_TOOLS_SIZE;
                screenWidth = toolsMenu.size() * itemWidth;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            mGridViewTools.setLayoutParams(layoutParams);
            // One column per item keeps all tools in a single row.
            mGridViewTools.setNumColumns(toolsMenu.size());
        } else {
            parentView.setVisibility(View.GONE);
        }
    }
}
