/*
 * Drives a home screen showing a city label, a grid of menu entries and a paging banner. Views are
 * bound in onCreateView and the menu adapter is attached in onViewCreated. Each onResume refreshes
 * the city label and fetches menu and banner data from CommonRepository, whose callback fills the
 * adapter and rebuilds the pager. Taps on grid items or banners are turned into Intents from each
 * entry's string fields and started from this fragment.
 */
package com.taldetor.jzhf.ui.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.BottomBannerBean;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.model.MenuBean;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.EmptyPageActivity;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.business.adapter.BannerPagerAdapter;
import com.taldetor.jzhf.ui.business.adapter.MenuAdapter;
import com.taldetor.jzhf.ui.house.adapter.CircleIndicator;
import com.taldetor.jzhf.util.PrefUtils;

import java.util.List;

public class HouseFragment extends BaseFragment {

    /**
     * Package-private so the view binder can assign it; nulled again on unbind.
     */
    TextView mTvCityName;

    GridView menuGridView;

    private MenuAdapter menuAdapter;

    /**
     * Re-read from CommonRepository on every showCurrentLocate call.
     */
    private CityModel currentLocate;
    //banner相关数据
    ViewPager bannerPager;
    CircleIndicator circleIndicator;
    /**
     * Holds the latest banner list from the repository, replaced on each load.
     */
    List<BottomBannerBean> mBottomBanners;

    public static HouseFragment newInstance() {
        return new HouseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills the bound fields and click handlers, so it must run before onViewCreated touches
        // menuGridView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here so loadMenuInfo, called from onResume after the view exists, finds a
        // non-null adapter.
        menuAdapter = new MenuAdapter(getActivity());
        menuGridView.setAdapter(menuAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a city chosen in CityListActivity shows once this fragment is
        // visible again.
        showCurrentLocate();
        loadMenuInfo();
    }

    public void loadMenuInfo() {
        CommonRepository.getInstance().getIndexMenu(new CommonRepository.ResultListener() {
            @Override
            public void onIndexMenuSuccess(List<IndexBean> indexMenuList, List<BottomBannerBean> bottomBannerList) {
                // Only the index-menu callback acts: menu entries go to the grid adapter and
                // banners rebuild the pager.
                menuAdapter.addMenuData(indexMenuList);
                mBottomBanners = bottomBannerList;
                initPager(mBottomBanners);
            }
            @Override
            public void onUcenterMenuSuccess(List<MenuBean> ucenterMenuList) {

            }
        });
    }


    private void initPager(List<BottomBannerBean> mData) {
        // A new adapter is set on each load and the pager returns to the first page; the offscreen
        // limit keeps up to three pages on each side alive.
        bannerPager.setAdapter(new BannerPagerAdapter(getActivity(), mData, onClickListener));
        bannerPager.setCurrentItem(0);
        bannerPager.setOffscreenPageLimit(3);
        // The indicator is bound and shown only for two or more banners; with none or one it keeps
        // its layout visibility.
        if (mData != null && mData.size() > 1) {
            circleIndicator.setViewPager(bannerPager);
            circleIndicator.setVisibility(View.VISIBLE);
        }
    }

    BannerPagerAdapter.BannerClickListener onClickListener = new BannerPagerAdapter.BannerClickListener() {
        @Override
        public void onClick(BottomBannerBean bean) {
            // Action type "1" launches by action string, "2" opens a web page; any other value
            // does nothing.
            switch (bean.getActionType()) {
                case "1":
                    navigateToActivity(bean);
                    break;
                case "2":
                    navigateToWeb(bean.getUrl(), bean.getIndexName());
                    break;
            }
        }
    };


    public void showCurrentLocate() {
        currentLocate = CommonRepository.getInstance().getCurrentLocate();
        // A stored city wins only when the user picked it; otherwise the located city is used,
        // then the default one.
        if (currentLocate != null && PrefUtils.getIsSelectLocate(getActivity())) {
            mTvCityName.setText(currentLocate.getCityName());
        } else {
            CityModel realCityModel = CommonRepository.getInstance().getRealLocate();
            if (realCityModel != null) {
                mTvCityName.setText(realCityModel.getCityName());
                //当前城市为空或与定位城市不同时，保存定位城市
                if (currentLocate == null || !realCityModel.getCityID().equals(currentLocate.getCityID())) {
                    // Saves the located city when its ID differs from the stored one, e.g. stored
                    // ID "10" and located ID "21" saves the located city.
                    saveCityData(realCityModel,true);
                }
            } else {
                //没有定位城市，使用默认城市
                CityModel defaultCityModel = CommonRepository.getInstance().getDefaultLocate();
                if (defaultCityModel != null) {
                    mTvCityName.setText(defaultCityModel.getCityName());
                }
                // Called whether or not a default city exists.
                saveCityData(defaultCityModel,true);
            }
        }
    }


    void navigateToSearch() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("is_show_popup", true);
        startActivity(intent);
    }

    //选择城市
    void selectCity() {
        Intent intent = new Intent(getActivity(), CityListActivity.class);
        // Started from the host activity, so the result with request code 1 goes to the activity's
        // onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 1);
    }

    private void navigateToWeb(String url, String title) {
        // A null or empty URL makes this a no-op.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(getActivity(), Web2Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void navigateToActivity(BottomBannerBean bean) {
        if (TextUtils.isEmpty(bean.getAction4Android())) {
            return;
        }
        // The action string may match no activity; startActivity then throws, and the catch logs
        // it so a bad banner does not crash the screen.
        try {
            Intent intent = new Intent(bean.getAction4Android());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the view binder with the tapped grid position.
     */
    void navigateToWeb(int position) {
        IndexBean menu = menuAdapter.getItem(position);
        Intent intent;
        //如果需要登录，没登录，则跳转到登录页
        if ("1".equals(menu.getNeedLogin()) && PersonalRepository.getInstance().getUserInfos() == null) {
            intent = new Intent(getActivity(), LoginActivityForWechatOrAli.class);
        } else {
            intent = getIntent(menu);
        }
        // getIntent returns null for action types other than "1" and "2", so nothing is started.
        if (intent != null)
            startActivity(intent);
    }

    /**
     * 获取转向页面的intent
     * @param menu 菜单类
     * @return 获取的intent
     */
    private Intent getIntent(IndexBean menu){
        Intent intent ;
        // Outer switch is on action type, inner on menu ID. For IDs "1", "2" and "3" case_type
        // equals the ID; ID "5" sends case_type "6".
        switch (menu.getActionType()){
            case "1"://1表示打开安卓的页面
                switch (menu.getId()) {
                    case "1":
                        intent = new Intent(menu.getAction4Android());
                        intent.putExtra("case_type", "1");
                        break;
                    case "2":
                        intent = new Intent(menu.getAction4Android());
                        intent.putExtra("case_type", "2");
                        break;
                    case "3":
                        intent = new Intent(menu.getAction4Android());
                        intent.putExtra("case_type", "3");
                        break;
                    case "5":
                        intent = new Intent(menu.getAction4Android());
                        intent.putExtra("case_type", "6");
                        break;
                    default:
                        // Other IDs open their action only when isOpen is "1"; otherwise
                        // EmptyPageActivity gets the menu name as its title.
                        if ("1".equals(menu.getIsOpen())) {
                            intent = new Intent(menu.getAction4Android());
                        } else {
                            intent = new Intent(getActivity(), EmptyPageActivity.class);
                            intent.putExtra("title", menu.getIndexName());
                        }
                        break;
                }
                break;
            case "2": //2:打开wap页面
                switch (menu.getId()) {
                    case "4":
                        if ("1".equals(menu.getIsOpen())) {
                            intent = new Intent(getActivity(), Web2Activity.class);
                            setIntentData(menu, intent);
                        } else {
                            intent = new Intent(getActivity(), EmptyPageActivity.class);
                            // For ID "4" the closed page gets an int type extra of 1 instead of a
                            // title.
                            intent.putExtra("type", 1);
                        }

                        break;
                    case "8":
                        if ("1".equals(menu.getIsOpen())) {
                            intent = new Intent(getActivity(), Web2Activity.class);
                            setIntentData(menu, intent);
                        } else {
                            intent = new Intent(getActivity(), EmptyPageActivity.class);
                            intent.putExtra("title", menu.getIndexName());
                        }
                        break;
                    default:
                        intent = new Intent(getActivity(), Web2Activity.class);
                        setIntentData(menu, intent);
                        break;
                }
                break;
            default:
                intent = null;
                break;
        }
        return intent;
    }


    private void setIntentData(IndexBean menu, Intent intent) {
        String url;
        // The user ID is appended only when needLogin and needYouYouUserId are both "1"; e.g. URL
        // "a?uid=" with user ID "42" becomes "a?uid=42". Through navigateToWeb(int), needLogin "1"
        // with no user info already went to login, so getUserInfos() is non-null here.
        if (!("1".equals(menu.getNeedLogin())) || TextUtils.isEmpty(menu.getNeedYouYouUserId()) || !("1".equals(menu.getNeedYouYouUserId()))) {
            url = menu.getUrl();
        } else {
            url = menu.getUrl() + PersonalRepository.getInstance().getUserInfos().getUserId();
        }
        intent.putExtra("url", url);
        // True only when needNavigation is exactly "1"; null or any other value gives false.
        intent.putExtra("navigation", "1".equals(menu.getNeedNavigation()));
        intent.putExtra("title", menu.getIndexName());
    }
}
