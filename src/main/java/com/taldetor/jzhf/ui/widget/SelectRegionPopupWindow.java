/*
 * Shows a three-column region picker as a drop-down. Column one holds the supplied region group
 * and, when the chosen city is the device's real city, a "附近" group of radius choices. Columns two
 * and three show the children of the item tapped to their left. Taps only browse until an item
 * with no children is reached; the popup then reports that choice through SelectRegionData and
 * dismisses. regionPostion* track what is being browsed and selectPostion* track the last
 * committed choice, so going back to a column can restore its earlier highlight.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.ui.widget.adapter.SelectRegionAdapter1;
import com.taldetor.jzhf.ui.widget.adapter.SelectRegionAdapter2;
import com.taldetor.jzhf.ui.widget.adapter.SelectRegionAdapter3;
import com.taldetor.jzhf.util.PopupWindowUtil;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectRegionPopupWindow extends PopupWindow {

    /**
     * Column-one data: index 0 is always the group passed to the constructor, and index 1 exists
     * only when initData added the nearby group.
     */
    private List<RegionFristBean> regionFristBeenList;
    /**
     * Indexes of the group and second-level item now being browsed; later taps in the next column
     * use them to find their bean.
     */
    private int regionPostion1 = 0;
    private int regionPostion2 = 0;
    private int regionPostion3;

    /**
     * Indexes of the last committed choice, -1 when nothing is committed at that level;
     * selectPostion3 is -1 whenever the commit came from column two.
     */
    private int selectPostion1 = -1;
    private int selectPostion2 = -1;
    private int selectPostion3 = -1;

    private ListView lvCategory1;
    private ListView lvCategory2;
    private ListView lvCategory3;

    private SelectRegionAdapter1 selectRegionAdapter1;
    private SelectRegionAdapter2 selectRegionAdapter2;
    private SelectRegionAdapter3 selectRegionAdapter3;

    /**
     * Receiver of committed choices; the listeners call it with no null check, so
     * setSelectRegionData must be called before the user can pick an item with no children.
     */
    private SelectRegionData selectRegionData;

    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

            // Column two is refilled with the tapped group's children and column three hidden
            // before deciding which highlights to restore.
            selectRegionAdapter2.setData(regionFristBeenList.get(position).getRegionSecondBeanList());
            lvCategory3.setVisibility(View.GONE);

            selectRegionAdapter1.setSelectedPosition(position);

            // Going back to the group that holds the committed choice restores its column-two
            // highlight; any other group gets no highlight.
            if (selectPostion1 == position) {

                selectRegionAdapter2.setSelectedPosition(selectPostion2);
                lvCategory2.smoothScrollToPosition(selectPostion2);
                // Only group 0 reopens column three, and only when the committed second-level
                // index is above 0; for a committed path 0/3/2 it shows item 3's children with
                // entry 2 highlighted.
                if (position == 0 && selectPostion2 > 0) {

                    selectRegionAdapter3.setSelectedPosition(selectPostion3);
                    selectRegionAdapter3.setData(regionFristBeenList.get(0).getRegionSecondBeanList().get(selectPostion2).getRegionThirdBeanList());
                    regionPostion2 = selectPostion2;
                    lvCategory3.setVisibility(View.VISIBLE);
                    lvCategory3.smoothScrollToPosition(selectPostion3);

                }
            } else {
                selectRegionAdapter2.setSelectedPosition(-1);
            }

            // Column two's listener looks up its bean through this index.
            regionPostion1 = position;
        }
    };

    AdapterView.OnItemClickListener onItemClickListener2 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The bean is taken from the group last tapped in column one, so column two's contents
            // and regionPostion1 must stay in step.
            RegionSecondBean regionSecondBean = regionFristBeenList.get(regionPostion1).getRegionSecondBeanList().get(position);

            // Items with children only open column three; items without children commit at once.
            if (regionSecondBean.isNext()) {
                lvCategory3.setVisibility(View.VISIBLE);
                selectRegionAdapter3.setData(regionSecondBean.getRegionThirdBeanList());
            } else {
                lvCategory3.setVisibility(View.GONE);
                if (position == 0) {//第一项（不限）没有下级区域

                    // Entry 0 reports the no-argument callback and commits position 0 in column
                    // two with no third-level choice.
                    selectRegionData.onSelectRegion();
                    selectPostion1 = regionPostion1;
                    selectPostion2 = 0;
                    selectPostion3 = -1;

                } else {
                    // Any other item with no children reports its own title and upload pair with
                    // isCell set to true.
                    selectRegionData.onSelectRegion(regionSecondBean.getName(), regionSecondBean.getUploadKey(), regionSecondBean.getUploadValue(), true);
                    selectPostion1 = regionPostion1;
                    selectPostion2 = position;
                    selectPostion3 = -1;
                }
                // The highlight updates below still run after dismissing, so the adapters end up
                // matching the committed choice.
                dismiss();
            }

            selectRegionAdapter2.setSelectedPosition(position);
            //如果是之前所记录的列表，则选中之前选中的值
            if (selectPostion1 == regionPostion1 && selectPostion2 == position) {
                selectRegionAdapter3.setSelectedPosition(selectPostion3);
                lvCategory3.smoothScrollToPosition(selectPostion3);
            } else {
                selectRegionAdapter3.setSelectedPosition(-1);
            }
            // Column three's listener uses this index together with regionPostion1 to find its
            // bean.
            regionPostion2 = position;
        }
    };

    AdapterView.OnItemClickListener onItemClickListener3 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The tapped item is found through both browsing indexes, so they must point at the
            // item whose children column three shows.
            RegionThirdBean regionThirdBean = regionFristBeenList.get(regionPostion1).getRegionSecondBeanList().get(regionPostion2).getRegionThirdBeanList().get(position);
            selectRegionAdapter3.setSelectedPosition(position);
            // An item with two upload pairs reports both under its own name; otherwise its single
            // pair is reported under the parent's name with isCell false.
            if (regionThirdBean.isHasTwoUploadValue()) {
                selectRegionData.onSelectRegion(regionThirdBean.getName(), regionThirdBean.getUploadKey1(), regionThirdBean.getUploadValue1(), regionThirdBean.getUploadKey2(), regionThirdBean.getUploadValue2());
            } else {
                selectRegionData.onSelectRegion(regionFristBeenList.get(regionPostion1).getRegionSecondBeanList().get(regionPostion2).getName(), regionThirdBean.getUploadKey1(), regionThirdBean.getUploadValue1(), false);
            }
            // All three committed indexes are copied from the browsing path before dismissing.
            selectPostion1 = regionPostion1;
            selectPostion2 = regionPostion2;
            selectPostion3 = position;
            dismiss();
        }
    };


    /**
     * Builds the popup at full screen width and fills the columns. When regionName matches a
     * second-level name in the first group, that item and the first entry of its children start
     * selected. checkBtn is unchecked whenever the popup is dismissed.
     */
    public SelectRegionPopupWindow(final CheckBox checkBtn, RegionFristBean regionFristBean, String regionName, Activity activity) {

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_select_region_view, null);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(view);
        setWidth(dm.widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);
        setFocusable(true);

        PopupWindowUtil.setPopupWindowTouchModal(this, false);

        view.setFocusableInTouchMode(true);

        lvCategory1 = (ListView) view.findViewById(R.id.lv_category1);
        lvCategory2 = (ListView) view.findViewById(R.id.lv_category2);
        lvCategory3 = (ListView) view.findViewById(R.id.lv_category3);
        LinearLayout linearBlank = (LinearLayout) view.findViewById(R.id.linear_blank);

        linearBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                checkBtn.setChecked(false);
            }
        });

        // initData must run after the ListViews are looked up, because it may hide lvCategory1.
        initData(regionFristBean);

        selectRegionAdapter1 = new SelectRegionAdapter1(activity, regionFristBeenList);
        lvCategory1.setAdapter(selectRegionAdapter1);

        // Column two starts with the first group's children; no adapter is created when that list
        // is null.
        if (regionFristBeenList.get(0).getRegionSecondBeanList() != null) {
            selectRegionAdapter2 = new SelectRegionAdapter2(activity, regionFristBeenList.get(0).getRegionSecondBeanList());
            lvCategory2.setAdapter(selectRegionAdapter2);
        }

        selectRegionAdapter3 = new SelectRegionAdapter3(activity, null);
        lvCategory3.setAdapter(selectRegionAdapter3);

        // The loop has no break, so if several names match, the last match wins. If item 2
        // matches, regionPostion2 and selectPostion2 become 2 and selectPostion3 becomes 0.
        if (!TextUtils.isEmpty(regionName)) {

            List<RegionSecondBean> regionSecondBeanList = regionFristBeenList.get(0).getRegionSecondBeanList();
            for (int i = 0; i < regionSecondBeanList.size(); i++) {
                if (regionName.equals(regionSecondBeanList.get(i).getName())) {
                    lvCategory3.setVisibility(View.VISIBLE);
                    selectRegionAdapter2.setSelectedPosition(i);
                    selectRegionAdapter3.setSelectedPosition(0);
                    selectRegionAdapter3.setData(regionSecondBeanList.get(i).getRegionThirdBeanList());
                    regionPostion1 = 0;
                    regionPostion2 = i;
                    selectPostion1 = 0;
                    selectPostion2 = i;
                    selectPostion3 = 0;
                }

            }
        }

        // Listeners are attached only after the adapters and the preselection are in place.
        lvCategory1.setOnItemClickListener(onItemClickListener1);
        lvCategory2.setOnItemClickListener(onItemClickListener2);
        lvCategory3.setOnItemClickListener(onItemClickListener3);
    }

    @Override
    public void showAsDropDown(View anchor) {

        // From API 24 on, the height is set to the space below the anchor. On a 1920-pixel-high
        // screen with an anchor whose visible bottom is 300, the height is 1620, plus the
        // status-bar height on notched screens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels -
                    visibleFrame.bottom;
            if (anchor.getContext() instanceof Activity && ScreenHelper.hasNotchScreen(((Activity) anchor.getContext()))) {
                height += ScreenHelper.getStatusBarHeight(anchor.getContext());
            }
            setHeight(height);
        }
        super.showAsDropDown(anchor);

    }

    /**
     * Builds column one's data. The nearby group is added only when both locations are known and
     * their city IDs are equal; otherwise column one is hidden, leaving only the supplied group.
     */
    private void initData(RegionFristBean regionFristBean) {
        regionFristBeenList = new ArrayList<>();
        regionFristBeenList.add(regionFristBean);

        CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
        CityModel realLocate = CommonRepository.getInstance().getRealLocate();
        //只有在当前城市就是真实地理位置城市的时候才显示附近选项
        if (currentLocate == null || realLocate == null || !currentLocate.getCityID().equals(realLocate.getCityID())) {
            lvCategory1.setVisibility(View.GONE);
        } else {

            // Each radius entry uses the key "radius". The "不限" entry has an empty value and sits
            // at index 0, which column two's listener treats as the no-limit choice.
            List<RegionSecondBean> secondBeans = new ArrayList<>();
            secondBeans.add(new RegionSecondBean("不限", "radius", ""));
            secondBeans.add(new RegionSecondBean("1km", "radius", "1"));
            secondBeans.add(new RegionSecondBean("1.5km", "radius", "1.5"));
            secondBeans.add(new RegionSecondBean("2km", "radius", "2"));
            regionFristBeenList.add(new RegionFristBean("附近", secondBeans));
        }
    }

    public void setSelectRegionData(SelectRegionData selectRegionData) {
        this.selectRegionData = selectRegionData;
    }


    /**
     * Resets browsing and committed state to group 0, entry 0, with no third-level choice, and
     * hides column three; no callback is made.
     */
    public void setDefaultValue() {
        selectRegionAdapter1.setSelectedPosition(0);
        selectRegionAdapter2.setData(regionFristBeenList.get(0).getRegionSecondBeanList());
        selectRegionAdapter2.setSelectedPosition(0);
        lvCategory3.setVisibility(View.GONE);
        regionPostion1 = 0;
        regionPostion2 = 0;
        regionPostion3 = -1;

        selectPostion1 = 0;
        selectPostion2 = 0;
        selectPostion3 = -1;
    }

    /**
     * Three callbacks: no arguments for the no-limit entry; one key/value pair from column two or
     * from a single-pair item in column three; two pairs from an item that has both.
     */
    public interface SelectRegionData {

        /**
         * 当没有下级区域时调用(传不限值)
         */
        void onSelectRegion();

        /**
         * 当没有下级区域时调用
         *
         * @param title  标题
         * @param key    键
         * @param value  值
         * @param isCell true 小区  false 行政区域
         */
        void onSelectRegion(String title, String key, String value, boolean isCell);

        /**
         * 当有下级区域时调用键值都传
         *
         * @param title  标题
         * @param key    键
         * @param value  值
         * @param key2   键
         * @param value2 值
         */
        void onSelectRegion(String title, String key, String value, String key2, String value2);
    }

}
