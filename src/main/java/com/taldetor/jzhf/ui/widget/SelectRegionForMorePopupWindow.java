/*
 * Shows a three-column region picker as a full-width drop-down popup: the first column lists
 * top-level groups, the second lists the regions of the chosen group, and the third lists the
 * sub-areas of the chosen region. Taps in the columns update the adapters' highlights and a shared
 * map from second-column row to chosen third-column rows, where row 0 of a column acts as the
 * whole-scope choice. The rows being browsed and the last committed rows are kept in separate
 * position fields. The confirm button turns the map into display text, joined ID strings and one
 * request body per region, passes them to the callback set by setMoreSelectCallBack, and
 * dismisses; the clear button restores the start state.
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
import android.widget.TextView;
import android.widget.Toast;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.BuildRegionAndSectionRequestBody;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.ui.widget.adapter.SelectRegionAdapter1;
import com.taldetor.jzhf.ui.widget.adapter.SelectRegionAdapter2;
import com.taldetor.jzhf.ui.widget.adapter.SelectRegionAdapter3;
import com.taldetor.jzhf.util.PopupWindowUtil;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Extends PopupWindow so that showAsDropDown can be overridden to size the window against its
 * anchor.
 */
public class SelectRegionForMorePopupWindow extends PopupWindow {

    /**
     * Receives the result of the confirm button; while it is null, confirm does nothing at all,
     * not even dismiss.
     */
    private SelectRegionDataForMoreSelect moreSelect;

    private ListView lvCategory1;
    private ListView lvCategory2;
    private ListView lvCategory3;

    private SelectRegionAdapter1 selectRegionAdapter1;
    private SelectRegionAdapter2 selectRegionAdapter2;
    private SelectRegionAdapter3 selectRegionAdapter3;

    /**
     * Index 0 holds the group passed to the constructor; index 1, the nearby-distance group,
     * exists only when initData finds the current and real locations in the same city.
     */
    private List<RegionFristBean> regionFristBeenList;
    private SelectRegionData selectRegionData;
    // 一级区域选中位置
    private int regionPostion1 = 0;
    // 二级区域选中位置
    private int regionPostion2 = 0;
    //三级区域选中位置
    private int regionPostion3;
    //过滤栏选中位置
    private int selectPostion1 = -1;
    //过滤栏二级过滤选中位置
    private int selectPostion2 = -1;
    //过滤栏三级过滤选中位置
    private int selectPostion3 = -1;

    /**
     * The key is a row index in the second column and the value holds the chosen rows of its third
     * column, where a 0 in the list stands for the whole region. Keys are capped at maxSecondNum,
     * and positive third-column indices across all lists are capped at maxThirdNum.
     */
    private Map<Integer, List<Integer>> dataMap = new HashMap<>();

    /**
     * Enforced by checkRegSelectMost before a new key enters dataMap, and by the third-column
     * listener when it decides whether to drop other regions.
     */
    private int maxSecondNum = 2;          //大区可多选的数量
    /**
     * Enforced by checkBusinesSelectMost, which counts only positive indices.
     */
    private int maxThirdNum = 3;           //商圈可以多选的数量
    private LinearLayout mLinOperationBtn;
    private TextView mFilterClearTv;
    private TextView mFilterConfirmTv;
    /**
     * Kept only so that toasts can be shown.
     */
    private Activity mActivity;

    /**
     * When selectName is given, group 0 must have a non-null region list, because the preselect
     * loop reads it and calls adapter 2 directly. The popup spans the screen width; on API 24 and
     * later, showAsDropDown replaces its height.
     */
    public SelectRegionForMorePopupWindow(final CheckBox checkBtn, RegionFristBean regionParams, String selectName, Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_select_region_view_for_more, null);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mActivity = activity;
        setContentView(view);
        setWidth(dm.widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);
        setFocusable(true);
        PopupWindowUtil.setPopupWindowTouchModal(this, false);
        view.setFocusableInTouchMode(true);

        lvCategory1 = view.findViewById(R.id.lv_category1);
        lvCategory2 = view.findViewById(R.id.lv_category2);
        lvCategory3 = view.findViewById(R.id.lv_category3);
        // The blank area closes the popup without committing anything; touches outside the window
        // are not set to dismiss it.
        LinearLayout linearBlank = view.findViewById(R.id.linear_blank);
        linearBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Every dismiss, whether from confirm or from the blank area, unchecks the button that
        // opened the popup.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                checkBtn.setChecked(false);
            }
        });

        // initData has to run after lvCategory1 is looked up, since it may hide that list, and
        // before the adapters are built from regionFristBeenList.
        initData(regionParams);
        selectRegionAdapter1 = new SelectRegionAdapter1(activity, regionFristBeenList);
        lvCategory1.setAdapter(selectRegionAdapter1);
        // Adapter 2 starts on group 0 because group 0 is the initial selection.
        if (regionFristBeenList.get(0).getRegionSecondBeanList() != null) {
            selectRegionAdapter2 = new SelectRegionAdapter2(activity, regionFristBeenList.get(0).getRegionSecondBeanList(), true);
            lvCategory2.setAdapter(selectRegionAdapter2);
        }
        // Adapter 3 starts empty and is filled when a region with sub-areas is tapped or
        // preselected.
        selectRegionAdapter3 = new SelectRegionAdapter3(activity, null, true);
        lvCategory3.setAdapter(selectRegionAdapter3);
        // Preselects the region named selectName as a whole-region choice. Each matching row i
        // gets [0] in dataMap and its sub-area row 0 highlighted, and both the browse and the
        // committed positions are set to group 0 and row i.
        if (!TextUtils.isEmpty(selectName)) {
            List<RegionSecondBean> secondBeanList = regionFristBeenList.get(0).getRegionSecondBeanList();
            for (int i = 0; i < secondBeanList.size(); i++) {
                if (selectName.equals(secondBeanList.get(i).getName())) {
                    lvCategory3.setVisibility(View.VISIBLE);
                    selectRegionAdapter2.setSelectedPosition(i);
                    map(i, 0);
                    selectRegionAdapter3.setSelectedPosition(0);
                    selectRegionAdapter3.setData(secondBeanList.get(i).getRegionThirdBeanList());
                    regionPostion1 = 0;
                    regionPostion2 = i;
                    selectPostion1 = 0;
                    selectPostion2 = i;
                    selectPostion3 = 0;
                }
            }
        }

        //设置过滤器点击事件
        lvCategory1.setOnItemClickListener(onItemClickListener1);
        lvCategory2.setOnItemClickListener(onItemClickListener2);
        lvCategory3.setOnItemClickListener(onItemClickListener3);

        mLinOperationBtn = view.findViewById(R.id.lin_operation_btn);
        mFilterClearTv = view.findViewById(R.id.filter_clear_tv);
        mFilterConfirmTv = view.findViewById(R.id.filter_confirm_btn);
        mLinOperationBtn.setVisibility(View.VISIBLE);
        //清空
        mFilterClearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultValue();
            }
        });
        //确定
        mFilterConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMoreCommit();
            }
        });
    }


    /**
     * Switching top-level groups reloads column 2, allows multi-select only in group 0, and hides
     * column 3. Going back to the group of the last committed choice restores that choice: the
     * smallest positive region key, or row 0, is highlighted, and in group 0 its sub-area picks
     * are shown again. Opening any other group drops every pick in dataMap.
     */
    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectRegionAdapter2.setData(regionFristBeenList.get(position).getRegionSecondBeanList());
            selectRegionAdapter2.setSelectMore(position == 0);
            lvCategory3.setVisibility(View.GONE);
            selectRegionAdapter1.setSelectedPosition(position);
            // 再次选择已选中的过滤栏
            if (selectPostion1 == position) {
                Set<Integer> keys = dataMap.keySet();
                // Example: keys {0, 4, 7} give 4, while keys {0} or an empty set give 0.
                int minIndex = getMinIndex(keys);
                selectRegionAdapter2.setSelectedPosition(minIndex);
                lvCategory2.smoothScrollToPosition(minIndex);

                List<Integer> selectedBusinidList = dataMap.get(minIndex);
                if (position == 0) {
                    selectRegionAdapter3.setSelectedPosition(selectedBusinidList);
                    selectRegionAdapter3.setData(regionFristBeenList.get(0).getRegionSecondBeanList().get(minIndex).getRegionThirdBeanList());
                    regionPostion2 = minIndex;
                    lvCategory3.setVisibility(View.VISIBLE);
                    lvCategory3.smoothScrollToPosition(getMinIndex(selectedBusinidList));
                }

            } else {
                selectRegionAdapter2.setSelectedPosition(-1);
                dataMap.clear();
            }
            regionPostion1 = position;
        }
    };
    /**
     * Picks a region in column 2. In group 0, row 0 resets everything through setDefaultValue.
     * Otherwise, after the limit check, a region with sub-areas opens column 3, and a region
     * without sub-areas is committed at once. Picking a specific region removes row 0 from both
     * dataMap and the highlight, so the whole-scope row and specific rows are not kept selected
     * together.
     */
    AdapterView.OnItemClickListener onItemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (regionPostion1 == 0 && position == 0) {
                setDefaultValue();
                return;
            }

            if (!checkRegSelectMost(position)) {
                return;
            }
            RegionSecondBean secondBean = regionFristBeenList.get(regionPostion1).getRegionSecondBeanList().get(position);
            if (secondBean.isNext()) {
                lvCategory3.setVisibility(View.VISIBLE);
                selectRegionAdapter3.setData(secondBean.getRegionThirdBeanList());
            } else {
                lvCategory3.setVisibility(View.GONE);
                selectPostion1 = regionPostion1;
                selectPostion2 = position;
                selectPostion3 = -1;
            }

            if (dataMap.keySet().contains(0)) {
                dataMap.remove(0);
            }
            selectRegionAdapter2.removePosition(0, false);
            selectRegionAdapter2.setSelectedPosition(position);

            // Restores this region's earlier sub-area picks, or clears the highlight, and scrolls
            // to the first picked row.
            if (secondBean.isNext()) {
                List<Integer> selectList = dataMap.get(position);
                if (selectList != null && selectList.size() > 0) {
                    selectRegionAdapter3.setSelectedPosition(selectList);
                    lvCategory3.smoothScrollToPosition(getMinIndex(selectList));
                } else {
                    selectRegionAdapter3.setSelectedPosition(-1);
                    lvCategory3.smoothScrollToPosition(0);
                }
            }

            regionPostion2 = position;
            // Lists other than the first allow one choice only, so an earlier entry is dropped.
            if (regionPostion1 != 0) {
                dataMap.clear();
            }
            // Registers the region with its existing list, or an empty one, without changing any
            // sub-area picks; a region with no sub-areas is therefore committed as a key with an
            // empty list.
            map(position, -1);
        }
    };

    /**
     * Handles column 3. Row 0 toggles the whole-region choice for the current region: setting it
     * replaces any specific picks with [0] and highlights the region, and clearing it removes the
     * region from dataMap and drops its highlight. Row 0 returns before checkBusinesSelectMost, so
     * it never uses up the sub-area cap.
     */
    AdapterView.OnItemClickListener onItemClickListener3 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                List<Integer> selectThirdList = dataMap.get(regionPostion2);
                if (selectThirdList != null && selectThirdList.contains(0)) {
                    selectThirdList.clear();
                    selectRegionAdapter3.removePosition(0, true);
                    selectRegionAdapter2.removePosition(regionPostion2, true);
                    dataMap.remove(regionPostion2);
                } else {
                    List<Integer> list = new ArrayList<>();
                    list.add(0);
                    selectRegionAdapter3.clearSelectPosition();
                    selectRegionAdapter3.setSelectedPosition(0);
                    selectRegionAdapter2.setSelectedPosition(regionPostion2);
                    dataMap.put(regionPostion2, list);
                }
                return;
            }

            // Refused with a toast when three positive sub-areas are already held across all
            // regions, unless this row is already picked and is being toggled off.
            if (!checkBusinesSelectMost(position)) {
                return;
            }

            List<Integer> selectThirdList = dataMap.get(regionPostion2);
            // A specific sub-area replaces the whole-region row 0 for this region.
            if (selectThirdList != null && selectThirdList.contains(0)) {
                selectThirdList.remove((Integer) 0);
                dataMap.put(regionPostion2, selectThirdList);
                selectRegionAdapter3.removePosition(0, false);
            }
            selectRegionAdapter3.setSelectedPosition(position);

            selectPostion1 = regionPostion1;
            selectPostion2 = regionPostion2;
            selectPostion3 = position;

            // Toggles the row in this region's list, so a second tap on the same row removes it.
            map(regionPostion2, position);

            selectThirdList = dataMap.get(regionPostion2);
            Set<Integer> keys = dataMap.keySet();

            selectRegionAdapter2.setSelectedPosition(regionPostion2);

            // The code below runs only when this region now holds maxThirdNum picks and exactly
            // maxSecondNum regions are in the map.
            if (selectThirdList == null || (selectThirdList.size() != maxThirdNum || keys.size() != maxSecondNum)) {
                return;
            }

            // Example: with dataMap {2:[], 4:[1,2]}, a tap on row 3 under region 4 gives {2:[],
            // 4:[1,2,3]}; region 2 does not start with 0, so the loop below removes key 2 and its
            // highlight. With {2:[0], 4:[1,2]} the flag is set, and region 2 stays.
            boolean flag = false;

            for (Integer key : keys) {
                if (regionPostion2 != key && dataMap.get(key) != null && dataMap.get(key).size() > 0) {
                    if (dataMap.get(key).get(0) == 0) {
                        flag = true;
                        break;
                    }
                }
            }

            if (!flag) {
                // Removing through the key-set iterator deletes the entry from dataMap itself and
                // avoids a ConcurrentModificationException while the keys are being walked.
                for (Iterator<Integer> iterator = keys.iterator(); iterator.hasNext(); ) {
                    Integer removeIndex = iterator.next();
                    if (removeIndex != regionPostion2) {
                        iterator.remove();
                        selectRegionAdapter2.removePosition(removeIndex, true);
                    }
                }
            }
        }
    };

    //确定按钮操作
    private void selectMoreCommit() {
        if (moreSelect == null) return;
        // regionSelected is true only when the committed group is neither group 0 nor unset, which
        // leaves the nearby group at index 1.
        boolean regionSelected = selectPostion1 != 0;
        if (selectPostion1 == -1) {
            regionSelected = false;
        }

        List<RegionFristBean> selectFirstBeans = selectRegionAdapter1.getSelectListBeans();
        List<RegionSecondBean> selectSecondBeans = new ArrayList<>();
        List<List<RegionThirdBean>> selectThirdBeans = new ArrayList<>();
        Set<Integer> selectRegionIds = dataMap.keySet();
        StringBuilder categoryNames = new StringBuilder();
        StringBuilder secondCategoryNames = new StringBuilder();
        List<BuildRegionAndSectionRequestBody> pagramList = new ArrayList<>();
        // When adapter 1 reports no selected group or dataMap is empty, the lists and strings stay
        // empty, and the name falls back to the default label.
        boolean canNext = notEmpty(selectFirstBeans) && selectRegionIds.size() > 0;
        String uploadKey1 = null;
        String uploadValue1 = null;
        String uploadKey2 = null;
        String uploadValue2 = null;
        if (canNext) {
            List<String> uploadNameList = new ArrayList<>();//行政区域Id
            int do_num = 0;
            // Walks the regions in HashMap key order and resolves each key against the region list
            // of the first selected group.
            for (Integer selectRegionId : selectRegionIds) {
                BuildRegionAndSectionRequestBody pagram = new BuildRegionAndSectionRequestBody();
                do_num++;
                List<Integer> selectBusinidIds = dataMap.get(selectRegionId);
                RegionSecondBean secondBean = selectFirstBeans.get(0).getRegionSecondBeanList().get(selectRegionId);
                selectSecondBeans.add(secondBean);
                uploadNameList.add(secondBean.getUploadValue());
                // uploadKey1 and uploadKey2 keep only the last values seen, so the keys reported
                // come from the last region and the last sub-area visited.
                uploadKey1 = secondBean.getUploadKey();
                pagram.setBuildRegion(secondBean.getUploadValue());
                List<RegionThirdBean> thirdBeanList = secondBean.getRegionThirdBeanList();
                categoryNames.append(secondBean.getName());
                // Example: region A with sub-areas x (value 11) and y (value 12), followed by
                // region B with no picks, gives categoryNames "A(x,y),B" and secondCategoryNames
                // "11|12,". It also gives a body with section "11,12" for A and a body with only
                // the region value for B.
                if (notEmpty(thirdBeanList) && notEmpty(selectBusinidIds)) {
                    List<RegionThirdBean> thirdBeans = new ArrayList<>();
                    List<String> uploadValues2 = new ArrayList<>();//商圈Id
                    categoryNames.append("(");
                    for (Integer businid : selectBusinidIds) {
                        RegionThirdBean thirdBean = thirdBeanList.get(businid);
                        thirdBeans.add(thirdBean);
                        if (!TextUtils.isEmpty(thirdBean.getUploadValue2())) {
                            uploadValues2.add(thirdBean.getUploadValue2());//所有商圈id
                        }
                        uploadKey2 = thirdBean.getUploadKey2();
                        categoryNames.append(thirdBean.getName());
                        // indexOf finds the last element reliably because map never lets a list
                        // hold the same index twice.
                        if (selectBusinidIds.indexOf(businid) != selectBusinidIds.size() - 1) {
                            categoryNames.append(",");
                        } else {
                            categoryNames.append(")");
                        }

                    }
                    selectThirdBeans.add(thirdBeans);
                    // Sub-area values within one region are joined with '|', and regions are
                    // separated with ','; the request body instead joins them with ','.
                    uploadValue2 = TextUtils.join("|", uploadValues2);
                    secondCategoryNames.append(uploadValue2);
                    if (do_num != selectRegionIds.size()) {
                        secondCategoryNames.append(",");
                        categoryNames.append(",");
                    }
                    if (notEmpty(uploadValues2)) {
                        pagram.setSectionId(TextUtils.join(",", uploadValues2));
                    }
                } else {
                    if (do_num != selectRegionIds.size()) {
                        categoryNames.append(",");
                    }
                }
                pagramList.add(pagram);
            }
            uploadValue1 = TextUtils.join(",", uploadNameList);
        }

        String name = TextUtils.isEmpty(categoryNames) ? "不限" : categoryNames.toString();
        // The fifth argument is the combined sub-area string across all regions. The dismiss that
        // follows also unchecks the opening button through the dismiss listener.
        moreSelect.onSelectRegion(name, uploadKey1, uploadValue1, uploadKey2, secondCategoryNames.toString(), pagramList, regionSelected);
        dismiss();
    }

    private boolean notEmpty(List list) {
        return list != null && list.size() > 0;
    }

    /**
     * On API 24 and later, the height is set to the space from the anchor's visible bottom to the
     * screen bottom, replacing MATCH_PARENT. For example, a screen height of 1920 and an anchor
     * bottom of 400 give 1520.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            if (anchor.getContext() instanceof Activity && ScreenHelper.hasNotchScreen((Activity) anchor.getContext())) {
                //刘海屏需加上状态栏高度
                height = height + ScreenHelper.getStatusBarHeight(anchor.getContext());
            }
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Builds the first column from the passed group, plus a group of radius filters only when both
     * the current and the real location exist and share a city ID. Otherwise column 1 is hidden,
     * and only group 0 is used.
     */
    private void initData(RegionFristBean regionParams) {
        regionFristBeenList = new ArrayList<>();
        regionFristBeenList.add(regionParams);
        CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
        CityModel realLocate = CommonRepository.getInstance().getRealLocate();
        if (currentLocate != null && realLocate != null && currentLocate.getCityID().equals(realLocate.getCityID())) {
            List<RegionSecondBean> nearBy = new ArrayList<>();
            nearBy.add(new RegionSecondBean("不限", "radius", ""));
            nearBy.add(new RegionSecondBean("1km", "radius", "1"));
            nearBy.add(new RegionSecondBean("1.5km", "radius", "1.5"));
            nearBy.add(new RegionSecondBean("2km", "radius", "2"));
            regionFristBeenList.add(new RegionFristBean("附近", nearBy));
        } else {
            lvCategory1.setVisibility(View.GONE);
        }

    }

    public void setSelectRegionData(SelectRegionData selectRegionData) {
        this.selectRegionData = selectRegionData;
    }

    public void setMoreSelectCallBack(SelectRegionDataForMoreSelect moreSelect) {
        this.moreSelect = moreSelect;
    }


    /**
     * Returns to the start state: group 0 with its row 0 highlighted, column 3 hidden, every
     * position reset and dataMap emptied. A confirm right after this reports the default name and
     * regionSelected false.
     */
    public void setDefaultValue() {

        selectRegionAdapter1.setSelectedPosition(0);
        selectRegionAdapter2.setData(regionFristBeenList.get(0).getRegionSecondBeanList());
        selectRegionAdapter2.setSelectMore(true);
        selectRegionAdapter2.clearSelectPosition();
        selectRegionAdapter2.setSelectedPosition(0);
        selectRegionAdapter3.clearSelectPosition();
        lvCategory3.setVisibility(View.GONE);

        regionPostion1 = 0;
        regionPostion2 = 0;
        regionPostion3 = -1;

        selectPostion1 = 0;
        selectPostion2 = 0;
        selectPostion3 = -1;


        dataMap.clear();
    }

    /**
     * Skips silently when there is no activity or no message.
     */
    private void toast(String msg) {
        if (mActivity != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns whether region vPos may be picked. Example with maxSecondNum 2: when the keys are
     * {3,5}, tapping 3 again is accepted, but tapping 6 is refused with a toast.
     */
    private boolean checkRegSelectMost(int vPos) {
        boolean isSelected = dataMap.containsKey(vPos);
        if (isSelected) {
            return true;
        }
        int selectSecondNum = getSelectSecondNum();
        if (selectSecondNum == maxSecondNum) {
            toast(String.format(Locale.getDefault(), "最多可选择%d个行政区域", maxSecondNum));
            return false;
        }

        return true;
    }

    private int getSelectSecondNum() {

        return dataMap.keySet().size();
    }

    /**
     * Returns whether sub-area vPos of the current region may be picked; a row already picked
     * always passes, so it can be toggled off. Example: {2:[0], 4:[1,2]} counts 2 positive picks,
     * so a third is allowed, while {2:[1], 4:[1,2]} counts 3, so a new one is refused.
     */
    private boolean checkBusinesSelectMost(int vPos) {

        List<Integer> selectThirdList = dataMap.get(regionPostion2);
        if (selectThirdList != null && !selectThirdList.isEmpty() && selectThirdList.contains(vPos)) {
            return true;
        }

        int selectThirdNum = getSelectThirdNum();
        if (selectThirdNum == maxThirdNum) {
            toast(String.format(Locale.getDefault(), "最多可选择%d个商圈", maxThirdNum));
            return false;
        }

        return true;
    }

    /**
     * Entries equal to 0 are skipped, so whole-region choices do not use up the sub-area quota.
     */
    private int getSelectThirdNum() {
        Set<Integer> regionSes = dataMap.keySet();
        int do_num = 0;
        if (regionSes != null && regionSes.size() > 0) {
            for (Integer regionIndex : regionSes) {
                List<Integer> selectBusinidIds = dataMap.get(regionIndex);
                if (selectBusinidIds != null && selectBusinidIds.size() > 0) {
                    for (Integer val : selectBusinidIds) {
                        if (val > 0) {
                            do_num++;
                        }
                    }
                }
            }
        }
        return do_num;
    }


    /**
     * An index of -1 only registers the region, while any other index is toggled. Example:
     * starting from an absent key 4, map(4,-1) gives {4:[]}, map(4,2) then gives {4:[2]}, and
     * calling map(4,2) again gives {4:[]}. The list is always put back, so the key is kept even
     * when its list ends up empty.
     */
    private void map(int regindex, int businidIndex) {
        if (regindex < 0) {
            return;
        }
        List<Integer> selectThirdList = dataMap.get(regindex);
        if (selectThirdList == null) {
            selectThirdList = new ArrayList<>();
        }
        if (businidIndex != -1) {
            if (!selectThirdList.contains(businidIndex)) {
                selectThirdList.add((Integer) businidIndex);
            } else {
                selectThirdList.remove((Integer) businidIndex);
            }
        }

        dataMap.put(regindex, selectThirdList);
    }

    // 返回最小的正数下标，没有时返回0
    private int getMinIndex(Collection<Integer> integers) {
        int minSecondIndex = 0;
        if (integers == null || integers.isEmpty()) {
            return minSecondIndex;
        }
        for (Integer selectRegionId : integers) {
            if (selectRegionId > 0 && (minSecondIndex == 0 || selectRegionId < minSecondIndex)) {
                minSecondIndex = selectRegionId;
            }
        }
        return minSecondIndex;
    }


    public interface SelectRegionData {
        void onSelectRegion();

        void onSelectRegion(String firstRegionName, String uploadKey1, String uploadValue1, boolean selectRegionSelected);

        void onSelectRegion(String firstRegionName, String uploadKey1, String uploadValue1, String uploadKey2, String uploadValue2);
    }

    /**
     * Receives the confirm result: the display names, the region key and the ','-joined region
     * values, the sub-area key and the combined sub-area string, one request body per region, and
     * whether the nearby group was committed.
     */
    public interface SelectRegionDataForMoreSelect {
        /**
         * @param regionParamsList 多选行政区域和商圈所需的参数，并合并成一个List
         */
        void onSelectRegion(String categoryNames, String uploadKey1, String uploadValue1, String uploadKey2, String uploadValue2, List<BuildRegionAndSectionRequestBody> regionParamsList, boolean regionSelected);
    }
}
