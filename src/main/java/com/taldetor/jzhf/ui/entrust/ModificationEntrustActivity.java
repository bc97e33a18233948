/*
 * Hosts the edit screen for a house entrustment. The intent's type extra picks both the title and
 * which of three edit fragments is created, and the house extra is passed to that fragment.
 * initData runs before loadFragment. For an unknown type it calls finish, and newFragment then
 * returns null, so no fragment is committed.
 */
package com.taldetor.jzhf.ui.entrust;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.ui.BaseActivity;

/**
 * 委托修改
 */
public class ModificationEntrustActivity extends BaseActivity {
    /**
     * These three values are the only types that get a title and a fragment; callers put one of
     * them in the type extra.
     */
    public static final String MODIFICATION_SALE = "modification_sale";//出售的修改
    public static final String MODIFICATION_LEASE = "modification_lease";//整租的修改
    public static final String MODIFICATION_HEZU = "modification_hezu";//合租的修改
    private String type;//或者待修改的类型
    private HouseDetailsModel houseInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_entrust);
        type = getIntent().getStringExtra("type");
        houseInfoModel = (HouseDetailsModel) getIntent().getSerializableExtra("houseBean");
        initData();
        loadFragment();
    }

    //初始化数据
    private void initData() {
        switch (type) {
            case MODIFICATION_SALE:
                setTitle("出售房源修改");
                break;
            case MODIFICATION_LEASE:
                setTitle("整租房源修改");
                break;
            case MODIFICATION_HEZU:
                setTitle("合租房源修改");
                break;
            default:
                // finish does not end onCreate, so loadFragment still runs and finds no fragment
                // for this type.
                finish();
        }
    }

    //根基类型加载不同的fragment
    private void loadFragment() {
        Fragment fragment = newFragment(type);
        if (fragment != null) {
            // replace puts the fragment in the container, removing any fragment already there.
            getSupportFragmentManager().beginTransaction().replace(R.id.modificationFramlayout, fragment).commit();
        }
    }

    //获取不同的fragment
    private Fragment newFragment(String type) {
        Fragment fragment = null;
        switch (type) {
            case MODIFICATION_SALE:
                fragment = ModificationSaleFragment.newInstance(houseInfoModel);
                break;
            case MODIFICATION_LEASE:
                fragment = ModificationLeaseFragment.newInstance(houseInfoModel);
                break;
            case MODIFICATION_HEZU:
                fragment = ModificationHezuFragment.newInstance(houseInfoModel);
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
