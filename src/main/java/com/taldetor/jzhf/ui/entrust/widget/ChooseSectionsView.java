/*
 * A two-column picker: a region list and, beside it, the sections of the highlighted region, plus
 * a running list of chosen sections. setRegionData copies the regions, restores preselected
 * sections from ids and highlights the first chosen region. After that, click subjects from the
 * two adapters drive every change. A section tap in single mode leaves at most one section chosen.
 * In multi mode the chosen sections are capped at sectionNumber and the regions they span at
 * regionNumber, and each tap recounts its region's chooseNumber. Observable.from here has no
 * scheduler, so each chain runs synchronously inside the click.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.CityModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class ChooseSectionsView extends LinearLayout {
    private RecyclerView mRecyclerViewRegion;
    private RecyclerView mRecyclerViewSection;
    private ChooseRegionAdapter chooseRegionAdapter;
    private ChooseSectionAdapter chooseSectionAdapter;
    private List<CityModel.RegListBean> regionModelList;
    /**
     * Holds the chosen sections in tap order. getChooseSectionModelList hands out this same
     * instance, and setRegionData clears it.
     */
    private List<CityModel.RegListBean.SectionsBean> chooseSectionModelList = new ArrayList<>();
    /**
     * Holds the last section picked in single mode, so the next pick can unselect it. It is null
     * when nothing is picked.
     */
    private CityModel.RegListBean.SectionsBean chooseSectionModel;
    private boolean isSingle;//是否单选
    /**
     * These are the default multi-mode caps: regions spanned (2) and sections chosen (3).
     * setRegionSectionChooseNumber replaces them.
     */
    private int regionNumber = 2;
    private int sectionNumber = 3;//分别代表最多可选的行政区数量以及商圈数量

    public ChooseSectionsView(Context context) {
        super(context);
        init();
    }

    public ChooseSectionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_choose_sections, this);
        mRecyclerViewRegion = findViewById(R.id.recycler_select_region);
        mRecyclerViewSection = findViewById(R.id.recycler_select_section);
        mRecyclerViewRegion.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewSection.setLayoutManager(new LinearLayoutManager(getContext()));
        chooseRegionAdapter = new ChooseRegionAdapter();
        chooseSectionAdapter = new ChooseSectionAdapter();
        mRecyclerViewRegion.setAdapter(chooseRegionAdapter);
        mRecyclerViewSection.setAdapter(chooseSectionAdapter);

        // Region taps only move the highlight and swap the section column; they never change what
        // is chosen. In multi mode, a region that already has choices can always be opened. A
        // region with no choices is refused once a cap is reached.
        chooseRegionAdapter.getOnClickSubject().subscribe(position -> {
            CityModel.RegListBean regListBean = regionModelList.get(position);
            if (isSingle) {
                chooseRegionAdapter.setSelectedPosition(position);
                chooseSectionAdapter.setData(regListBean.getSections());
            } else {
                // The section cap is reached. When an empty region is tapped, the distinct regions
                // among the chosen sections are counted to pick the message. For example, three
                // sections in one region give 1 group and the section-cap toast, while sections
                // spread over two regions give the region-cap toast.
                if (chooseSectionModelList.size() >= sectionNumber) {
                    if (regListBean.getChooseNumber() == 0) {//如果该行政区没有选择商圈
                        CityModel.RegListBean.SectionsBean[] chooseArray = new CityModel.RegListBean.SectionsBean[chooseSectionModelList.size()];
                        chooseSectionModelList.toArray(chooseArray);
                        Observable.from(chooseArray)
                                .groupBy(sectionsBean -> sectionsBean.getRegId())
                                .count()
                                .subscribe(count -> {
                                    if (count == 1) toast("最多选择" + sectionNumber + "个商圈");
                                    else toast("最多选择" + regionNumber + "个行政区");
                                });
                    } else {//如果该行政区已有商圈被选择
                        chooseRegionAdapter.setSelectedPosition(position);
                        chooseSectionAdapter.setData(regListBean.getSections());
                    }
                } else {
                    // Below the section cap, an empty region opens only while the chosen sections
                    // span fewer than regionNumber regions. For example, choices in regions A and
                    // B with the default cap of 2 give a count of 2, so tapping C shows a toast.
                    if (regListBean.getChooseNumber() == 0) {
                        CityModel.RegListBean.SectionsBean[] chooseArray = new CityModel.RegListBean.SectionsBean[chooseSectionModelList.size()];
                        chooseSectionModelList.toArray(chooseArray);
                        Observable.from(chooseArray)
                                .groupBy(sectionsBean -> sectionsBean.getRegId())
                                .count()
                                .subscribe(count -> {
                                    if (count >= regionNumber)
                                        toast("最多选择" + regionNumber + "个行政区");
                                    else {
                                        chooseRegionAdapter.setSelectedPosition(position);
                                        chooseSectionAdapter.setData(regListBean.getSections());
                                    }
                                });
                    } else {
                        chooseRegionAdapter.setSelectedPosition(position);
                        chooseSectionAdapter.setData(regListBean.getSections());
                    }
                }
            }
        });

        // isSelected is read before any flag is cleared, so in single mode tapping the already
        // chosen section turns it off instead of picking it again.
        chooseSectionAdapter.getOnClickSubject().subscribe(sectionsBean -> {
            boolean sectionBeanSelected = sectionsBean.isSelected();
            if (isSingle) {
                // Single mode clears every chosen flag and empties the list first. Region
                // chooseNumber is not updated on this path.
                for (CityModel.RegListBean.SectionsBean chosen : chooseSectionModelList) chosen.setSelected(false);
                chooseSectionModelList.clear();
                if (sectionBeanSelected) {
                    sectionsBean.setSelected(false);
                    chooseSectionModel = null;
                } else {
                    if (chooseSectionModel != null) {
                        chooseSectionModel.setSelected(false);
                    }
                    sectionsBean.setSelected(true);
                    chooseSectionModel = sectionsBean;
                    chooseSectionModelList.add(sectionsBean);
                }
                chooseSectionAdapter.notifyDataSetChanged();
            } else {
                // To deselect, the section is dropped from the chosen list by sectionId. Then the
                // selected sections in the region with the matching regId are recounted, and the
                // count is stored as that region's chooseNumber, so the region column refreshes
                // with the new figure.
                if (sectionBeanSelected) {
                    removeSection(sectionsBean);
                    sectionsBean.setSelected(false);
                    chooseSectionAdapter.notifyDataSetChanged();
                    CityModel.RegListBean[] regionArray = new CityModel.RegListBean[regionModelList.size()];
                    regionModelList.toArray(regionArray);
                    // filter keeps the matching region, and the inner count subscribes at once,
                    // setting chooseNumber before the outer subscribe returns. The flatMap result
                    // is discarded.
                    Observable.from(regionArray)
                            .filter(regListBean -> regListBean.getRegId().equals(sectionsBean.getRegId()))
                            .flatMap(regListBean -> {
                                List<CityModel.RegListBean.SectionsBean> sections = regListBean.getSections();
                                CityModel.RegListBean.SectionsBean[] sectionsArray = new CityModel.RegListBean.SectionsBean[sections.size()];
                                sections.toArray(sectionsArray);
                                Observable.from(sectionsArray)
                                        .filter(section -> section.isSelected())
                                        .count()
                                        .subscribe(count -> regListBean.setChooseNumber(count));
                                return Observable.just(regListBean);
                            }).subscribe();
                    chooseRegionAdapter.notifyDataSetChanged();
                } else {
                    // Only the section cap is checked here; the region cap is enforced when a
                    // region is opened.
                    if (chooseSectionModelList.size() >= sectionNumber) toast("最多选择" + sectionNumber + "个商圈");
                    else {
                        sectionsBean.setSelected(true);
                        chooseSectionModelList.add(sectionsBean);
                        chooseSectionAdapter.notifyDataSetChanged();
                        CityModel.RegListBean[] regionArray = new CityModel.RegListBean[regionModelList.size()];
                        regionModelList.toArray(regionArray);
                        Observable.from(regionArray)
                                .filter(regListBean -> regListBean.getRegId().equals(sectionsBean.getRegId()))
                                .flatMap(regListBean -> {
                                    List<CityModel.RegListBean.SectionsBean> sections = regListBean.getSections();
                                    CityModel.RegListBean.SectionsBean[] sectionsArray = new CityModel.RegListBean.SectionsBean[sections.size()];
                                    sections.toArray(sectionsArray);
                                    Observable.from(sectionsArray)
                                            .filter(section -> section.isSelected())
                                            .count()
                                            .subscribe(count -> regListBean.setChooseNumber(count));
                                    return Observable.just(regListBean);
                                }).subscribe();
                        chooseRegionAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * New caps apply to later taps only. Sections already chosen are kept even if they exceed the
     * caps.
     */
    public void setRegionSectionChooseNumber(int regionNumber, int sectionNumber) {
        this.regionNumber = regionNumber;
        this.sectionNumber = sectionNumber;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }


    public void setRegionData(List<CityModel.RegListBean> regList) {
        setRegionData(regList, null);
    }

    /**
     * Works on a Gson round-trip copy of regList, so the flags and counts set here or by taps
     * never touch the caller's beans. A null regList changes nothing. Otherwise the chosen list is
     * cleared, so a null or empty id list leaves it empty.
     */
    public void setRegionData(List<CityModel.RegListBean> regList, List<Integer> selectSectionIds) {
        if (regList == null) return;
        chooseSectionModelList.clear();
        Gson gson = new Gson();
        this.regionModelList = gson.fromJson(gson.toJson(regList), new TypeToken<List<CityModel.RegListBean>>() {
        }.getType());
        if (regionModelList.size() > 0) {
            for (CityModel.RegListBean regList1 : regionModelList) {
                List<CityModel.RegListBean.SectionsBean> list = regList1.getSections();
                if (list != null && list.size() > 0) {
                    for (CityModel.RegListBean.SectionsBean sectionsBean : list) {
                        // Each copied section gets a link back to its copied region.
                        sectionsBean.setParentReg(regList1);
                    }
                }
            }
        }
        //当存在已选择的商圈id
        if (selectSectionIds != null && !selectSectionIds.isEmpty()) {
            // Ids are matched as strings, so id 1203 selects the section whose sectionId is
            // "1203". Every region's count and every section's flag are reset first. A section
            // listed twice is added and counted twice.
            CityModel.RegListBean[] regList1 = new CityModel.RegListBean[regionModelList.size()];
            regionModelList.toArray(regList1);

            Observable.from(regList1)
                    .flatMap(regListBean -> {
                        regListBean.setChooseNumber(0);
                        List<CityModel.RegListBean.SectionsBean> list = regListBean.getSections();
                        if (list == null) return Observable.just(regListBean);
                        CityModel.RegListBean.SectionsBean[] list1 = new CityModel.RegListBean.SectionsBean[list.size()];
                        list.toArray(list1);
                        Observable.from(list1)
                                .flatMap(sectionsBean -> {
                                    sectionsBean.setSelected(false);
                                    for (Integer selectSectionId : selectSectionIds) {
                                        if (selectSectionId.toString().equals(sectionsBean.getSectionId())) {
                                            sectionsBean.setSelected(true);
                                            chooseSectionModelList.add(sectionsBean);
                                            int cn = regListBean.getChooseNumber();
                                            regListBean.setChooseNumber(++cn);
                                        }
                                    }
                                    return Observable.just(sectionsBean);
                                }).subscribe();
                        return Observable.just(regListBean);
                    }).subscribe();
        }

        // Highlights the region of the first chosen section, or region 0 when nothing is chosen.
        // regList therefore needs at least one region for the get below.
        int selectedRegPosition = 0;
        if (chooseSectionModelList.size() > 0) {
            for (int i = 0; i < regionModelList.size(); i++) {
                if (regionModelList.get(i).getRegId().equals(chooseSectionModelList.get(0).getRegId())) {
                    selectedRegPosition = i;
                    break;
                }
            }
        }
        chooseRegionAdapter.setData(regionModelList);
        chooseRegionAdapter.setSelectedPosition(selectedRegPosition);
        chooseSectionAdapter.setData(regionModelList.get(selectedRegPosition).getSections());
    }

    /**
     * Removes only the first chosen entry with an equal sectionId, matching by id rather than by
     * object identity.
     */
    private void removeSection(CityModel.RegListBean.SectionsBean section) {
        for (Iterator<CityModel.RegListBean.SectionsBean> it = this.chooseSectionModelList.iterator(); it.hasNext(); ) {
            CityModel.RegListBean.SectionsBean sectionsBean = it.next();
            if (sectionsBean.getSectionId().equals(section.getSectionId())) {
                it.remove();
                break;
            }
        }
    }

    private void toast(String content) {
        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
    }

    public List<CityModel.RegListBean.SectionsBean> getChooseSectionModelList() {
        return chooseSectionModelList;
    }
}
