/*
 * Drives the home page's service menu: two radio tabs switch one grid between "want house" items
 * and other items, while a second grid shows count-info tools for the current location.
 * setMenuInfo splits the incoming IndexBean list by parent type and re-checks a tab, which fires
 * the bound checked handlers that load that tab's list into menuAdapter and size the grid.
 * Clicking a grid item opens its target screen, or the login screen when the item needs login and
 * no user info is held. Both setToolsInfo and isShowMessage set mScrollHomeMessage's visibility,
 * so the later call decides it.
 */
package com.taldetor.jzhf.ui.business.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.business.DynamicMenu;
import com.taldetor.jzhf.ui.business.adapter.MenuAdapter;
import com.taldetor.jzhf.ui.business.adapter.MenuCountInfoAdapter;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class HomeMainViewHolder extends DynamicMenu{

    /**
     * Also the divisor for each count-info cell's width in setToolsInfo.
     */
    private static final int MAX_SCREEN_COUNT_INFO_SIZE = 3;//超过此数量以滚动条形式显示

    private View parentView;
    public RadioGroup mRgpService;
    public GridViewForScrollView mGirdViewService;
    public GridView mGirdCountInfo;
    public ViewGroup mScrollHomeMessage;
    public RadioButton mRbtnServiceWantHouse;
    public RadioButton mRbtnServiceOther;

    private MenuAdapter menuAdapter;
    private MenuCountInfoAdapter menuCountInfoAdapter;

    private List<IndexBean> menuWantHouseInfo;
    private List<IndexBean> menuOtherInfo;

    /**
     * The selected tab is drawn at size 22 in the primary black color; when deselected it goes
     * back to size 16 in a fixed ARGB color.
     */
    void checkedServiceWantHouse(boolean checked){
        if(checked){
            menuAdapter.addMenuData(menuWantHouseInfo);
            isShowMessage(menuWantHouseInfo);
            mRbtnServiceWantHouse.setTextColor(mRgpService.getContext().getResources().getColor(R.color.color_primary_black));
            mRbtnServiceWantHouse.setTextSize(22);

        }else{
            mRbtnServiceWantHouse.setTextColor(0xFF8E94A1);
            mRbtnServiceWantHouse.setTextSize(16);
        }
    }

    void checkedServiceOther(boolean checked){
        if(checked) {
            menuAdapter.addMenuData(menuOtherInfo);
            isShowMessage(menuOtherInfo);
            mRbtnServiceOther.setTextColor(mRgpService.getContext().getResources().getColor(R.color.color_primary_black));
            mRbtnServiceOther.setTextSize(22);

        }else{
            mRbtnServiceOther.setTextColor(0xFF8E94A1);
            mRbtnServiceOther.setTextSize(16);
        }
    }

    /**
     * A needLogin of "1" with no stored user info sends the user to the login screen instead of
     * the item's target. When getIntent returns null, nothing is started.
     */
    void navigateToActivity(int position){
        IndexBean indexBean = menuAdapter.getItem(position);
        Intent intent;
        if("1".equals(indexBean.getNeedLogin()) && PersonalRepository.getInstance().getUserInfos() == null){
            intent = new Intent(parentView.getContext(), LoginActivityForWechatOrAli.class);
        }else {
            intent = getIntent(indexBean,parentView.getContext());
        }
        if(intent != null) {
            try {
                parentView.getContext().startActivity(intent);

            }catch(Exception e){}
        }
    }

    /**
     * Works like navigateToActivity but takes the item from the count-info adapter.
     */
    void navigateToActivityForCountInfo(int position){
        IndexBean indexBean = menuCountInfoAdapter.getItem(position);
        Intent intent;
        if("1".equals(indexBean.getNeedLogin()) && PersonalRepository.getInstance().getUserInfos() == null){
            intent = new Intent(parentView.getContext(), LoginActivityForWechatOrAli.class);
        }else {
            intent = getIntent(indexBean,parentView.getContext());
        }
        if(intent != null) {
            try {
                parentView.getContext().startActivity(intent);

            }catch(Exception e){}
        }
    }

    /**
     * More than four items caps the grid at four columns and hides the count-info strip; otherwise
     * each item gets its own column and the strip is shown. For example, 6 items give 4 columns
     * and a hidden strip, 3 items give 3 columns and a shown strip, and null gives 0 columns.
     */
    private void isShowMessage(List<IndexBean> list){
        if(list != null && list.size() > 4){
            mGirdViewService.setNumColumns(4);
            mScrollHomeMessage.setVisibility(View.GONE);
        }else {
            mGirdViewService.setNumColumns(list == null ? 0 : list.size());
            mScrollHomeMessage.setVisibility(View.VISIBLE);
        }

    }
    public HomeMainViewHolder(View parentView) {
        this.parentView = parentView;
        ButterKnife.bind(this,parentView);
        menuAdapter = new MenuAdapter(mGirdViewService.getContext());
        mGirdViewService.setAdapter(menuAdapter);
        menuCountInfoAdapter = new MenuCountInfoAdapter(mGirdCountInfo.getContext());
        mGirdCountInfo.setAdapter(menuCountInfoAdapter);
        // The adapters are set before this check because checking fires checkedServiceWantHouse,
        // which writes into menuAdapter.
        mRgpService.check(R.id.rbtn_service_want_house);
    }

    public void setMenuInfo(List<IndexBean> menuInfo){
        setMenuInfo(menuInfo, false);
    }


    public void setMenuInfo(List<IndexBean> menuInfo,boolean reset){
        List<IndexBean> currentCountInfoList = null;
        // The current location's count info is used first; if there is no current location or it
        // has no count info, the default location's list is used instead.
        if(CommonRepository.getInstance().getCurrentLocate() != null) {
            currentCountInfoList = CommonRepository.getInstance().getCurrentLocate().getHftCountInfo();
        }

        if(currentCountInfoList == null){
            currentCountInfoList = CommonRepository.getInstance().getDefaultLocate().getHftCountInfo();
        }

        setToolsInfo(currentCountInfoList);

        // The count-info grid is refreshed even when menuInfo is null or empty; in that case the
        // tab lists and the selection stay as they were.
        if(menuInfo == null || menuInfo.isEmpty()){
            return;
        }
        menuWantHouseInfo = new ArrayList<>();
        menuOtherInfo = new ArrayList<>();
        // Parent type 0 goes to the want-house tab and 1 to the other tab; any other value is
        // dropped.
        for(IndexBean indexBean : menuInfo){
            switch (indexBean.getParentType()){
                case 0:
                    menuWantHouseInfo.add(indexBean);
                    break;
                case 1:
                    menuOtherInfo.add(indexBean);
                    break;
            }
        }

        // clearCheck followed by check makes the checked listener fire again, so the newly split
        // list is loaded into the grid. With reset the selection returns to want-house; without it
        // the current tab is kept.
        if(reset){
            mRgpService.clearCheck();
            mRgpService.check(R.id.rbtn_service_want_house);
        }else{
            int buttonId = mRgpService.getCheckedRadioButtonId();
            mRgpService.clearCheck();
            mRgpService.check(buttonId);
        }
    }

    private void setToolsInfo(List<IndexBean> indexBeanList){
        if(indexBeanList == null || indexBeanList.isEmpty()) {
            mScrollHomeMessage.setVisibility(View.GONE);
            return;
        }
        mScrollHomeMessage.setVisibility(View.VISIBLE);
        menuCountInfoAdapter.addMenuData(indexBeanList);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)parentView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int girldViewWidth = dm.widthPixels;
        // With fewer than three tools the grid takes the full screen width. With three or more,
        // each tool gets a third of the screen. On a 1080-pixel screen, 5 tools make the grid 360
        // × 5 = 1800 pixels wide with 5 columns.
        if(indexBeanList.size() >= MAX_SCREEN_COUNT_INFO_SIZE) {
            int itemWidth = dm.widthPixels / MAX_SCREEN_COUNT_INFO_SIZE;
            girldViewWidth = itemWidth * indexBeanList.size();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(girldViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mGirdCountInfo.setLayoutParams(params);
        mGirdCountInfo.setNumColumns(indexBeanList.size());
    }
}
