/*
 * Shows a selectable list of regions and their sections for a listing and collects the sections
 * the user picks. When the host calls onReleaseInfoLoaded with key 0, the fragment stores the
 * release info, shows itself, and initView fills the FixColumnLayout. The regions come from the
 * agent's region ids when the agent has any, and otherwise from the currently located city. The
 * layout's select listener adds and removes sections in one set, which getSelectedSections
 * reports; other keys hide the fragment.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.house.widget.FixColumnLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 类描述：地区切换
 */

public class RegionFragment extends BaseFragment implements OnRealseLoadedListener {
    private static final String TAG = "RegionFragment";

    /**
     * Created once in the constructor and never cleared by initView, so picks carry over when the
     * view is loaded again; it is also handed to the layout for preselection.
     */
    private Set<CityModel.RegListBean.SectionsBean> mSelectedSectionBeans ;

    private FixColumnLayout mRegionView;

    private ReleaseBean releaseInfo;

    public RegionFragment() {
        mSelectedSectionBeans = new HashSet<>();
    }

    public static RegionFragment newInstance(ReleaseBean releaseInfo) {

        Bundle args = new Bundle();
        args.putSerializable("release_info", releaseInfo);
        RegionFragment fragment = new RegionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_region, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void initView(final View view) {
        mRegionView = (FixColumnLayout) view.findViewById(R.id.csl_regions);
        List<CityModel.RegListBean> regListBeans;
        CityModel agentRegions = null;
        // Reads releaseInfo, so onReleaseInfoLoaded must set it first. A missing agent, a null id
        // array or an empty one all fall back to the located city.
        AgentModel agentModel = releaseInfo.getAgent();
        if ((agentModel == null) || agentModel.getRegIds() == null || agentModel.getRegIds().length == 0) {
            agentRegions = CommonRepository.getInstance().getCurrentLocate();
        } else {
            agentRegions = getAgentRegions(agentModel.getRegIds());
        }

        if(agentRegions != null){
            regListBeans = agentRegions.getRegList();

            if (regListBeans != null) {
                List<CityModel.RegListBean> resultList = new ArrayList<>();
                // Each region goes in as the result of getCopy; one whose getCopy throws
                // CloneNotSupportedException is printed and left out.
                for (int i = 0; i < regListBeans.size(); i++) {
                    CityModel.RegListBean regListBean = regListBeans.get(i);
                    try {
                        resultList.add(regListBean.getCopy());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                // Only the first entry is checked for the unlimited-region option, and it is
                // removed so it is never offered.
                if (resultList.size() > 0) {
                    CityModel.RegListBean ne = resultList.get(0);
                    if (ne.isUnlimitedRegion()) {//不限，自动去掉

                        resultList.remove(ne);
                    }
                }
                mRegionView.addRegions(resultList);
                // Posted to the view's queue so preselection runs after addRegions has returned;
                // it restores the saved region id and section ids, and only when a region id is
                // present.
                mRegionView.post(() -> {
                    String regId = releaseInfo.getReg_id();
                    if (!TextUtils.isEmpty(regId)) {
                        List<String> sectionIds = releaseInfo.getSection_ids();
                        //选中的区域id
                        mRegionView.setSelectedSections(regId, sectionIds, mSelectedSectionBeans);
                    }
                });
            }
        }

        // Registered even when no regions were loaded.
        mRegionView.setOnSelectListener(new FixColumnLayout.SelectListener() {
            @Override
            public void onSelectedSucceed(CityModel.RegListBean.SectionsBean sectionBean) {
                mSelectedSectionBeans.add(sectionBean);
            }

            @Override
            public void onUnSelected(CityModel.RegListBean.SectionsBean sectionBean) {
                mSelectedSectionBeans.remove(sectionBean);
            }
        });
    }



    /**
     * Wraps the sections the repository returns for the agent's ids in a new CityModel, so
     * initView treats both region sources the same way.
     */
    private CityModel getAgentRegions(String[] regIds) {

        CityModel cityModel = new CityModel();
        List<CityModel.RegListBean> regListBeans = HouseListRepository.getInstance().getSections(regIds);
        cityModel.setRegList(regListBeans);
        return cityModel;
    }


    /**
     * A non-empty set is returned as is; an empty set is returned only when the layout reports a
     * region selected, and null otherwise.
     */
    public Set<CityModel.RegListBean.SectionsBean> getSelectedSections(){
        if (!mSelectedSectionBeans.isEmpty()) return mSelectedSectionBeans;

        if (mRegionView != null && mRegionView.isSelectRegion()) {
            return mSelectedSectionBeans;
        }
        return null;
    }

    @Override
    public void onReleaseInfoLoaded(ReleaseBean releaseInfo, int typeKey) {
        // releaseInfo is stored before initView, which reads it at once and again inside the
        // posted preselection.
        if (typeKey == 0) {
            getActivity().getSupportFragmentManager().beginTransaction().show(RegionFragment.this).commitAllowingStateLoss();
            this.releaseInfo = releaseInfo;
            initView(getView());
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(RegionFragment.this).commitAllowingStateLoss();
        }
    }

}
