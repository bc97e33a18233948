/*
 * Lets a seller or landlord choose between entrusting brokers and publishing the listing
 * themselves, and writes the choice into the shared HouseRegManager as toSend "3" (entrust) or "1"
 * (self). onSaleRegisterInfoLoaded with code 1 stores the bean and runs initView, which fills in a
 * default toSend and syncs the buttons through changeEntrustType. Clicks go through the same
 * method and then call RegisterSaleOrLeaseActivity's initView, except when a shared lease tries to
 * entrust.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.ui.house.RegisterSaleOrLeaseActivity;

public class EntrustTypeFragment extends Fragment implements OnLoadedListener {


    @BindView(R.id.tv_entrust_type)
    TextView mTvEntrustType;
    @BindView(R.id.rbtn_entrust)
    RadioButton mRbtnEntrust;
    @BindView(R.id.rbtn_self)
    RadioButton mRbtnSelf;
    @BindView(R.id.radio_rent_type)
    RadioGroup mRadioRentType;
    private HouseRegManager mReleaseBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entrust_type, container, false);
        // The bound fields are used by initView and changeEntrustType, so the load callback must
        // come after this binding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        // Nothing happens until a bean arrives; an existing toSend is kept and only an empty one
        // gets a default.
        if (mReleaseBean != null) {
            // 1、自助卖房 2、自助出租
            if ("1".equals(mReleaseBean.getCase_type())) {
                if (TextUtils.isEmpty(mReleaseBean.getToSend())) {
                    mReleaseBean.setToSend("3");
                }
                mRbtnSelf.setText("自助卖房");
            } else {
                if (TextUtils.isEmpty(mReleaseBean.getToSend())) {
                    // A shared lease (type "hz") defaults to self publishing, every other case to
                    // entrusting.
                    if ("hz".equals(mReleaseBean.getType())) {
                        mReleaseBean.setToSend("1");
                    } else {
                        mReleaseBean.setToSend("3");
                    }
                }
                mRbtnSelf.setText("自助出租");
            }
            // Any value other than "1" is treated as entrusting and rewritten as "3" by
            // changeEntrustType.
            if ("1".equals(mReleaseBean.getToSend())) {
                changeEntrustType(false);
            } else {
                changeEntrustType(true);
            }
        }
    }

    /**
     * Keeps the prompt text, both buttons and the bean's toSend in step; callers need mReleaseBean
     * set.
     */
    private void changeEntrustType(boolean isEntrust) {
        if (isEntrust) {
            mTvEntrustType.setText("委托全城优质经纪人为您服务");
            mRbtnSelf.setChecked(false);
            mRbtnEntrust.setChecked(true);
            mReleaseBean.setToSend("3");
        } else {
            mTvEntrustType.setText("发布到精装好房，客户直接联系您");
            mRbtnSelf.setChecked(true);
            mRbtnEntrust.setChecked(false);
            mReleaseBean.setToSend("1");
        }
    }

    @OnClick({R.id.rbtn_entrust, R.id.rbtn_self})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rbtn_entrust:
                // Shared leases cannot be entrusted: the self option is forced back on and a toast
                // explains it, without refreshing the activity.
                if ("2".equals(mReleaseBean.getCase_type()) && "hz".equals(mReleaseBean.getType())) {
                    changeEntrustType(false);
                    Toast.makeText(getActivity(), "合租只能自助出租哦", Toast.LENGTH_SHORT).show();
                } else {
                    changeEntrustType(true);
                    refreshEntrustType();
                }
                break;
            case R.id.rbtn_self:
                changeEntrustType(false);
                refreshEntrustType();
        }
    }

    private void refreshEntrustType() {
        // Only RegisterSaleOrLeaseActivity is refreshed; under any other host the choice is just
        // stored in the bean.
        if (getActivity() instanceof RegisterSaleOrLeaseActivity) {
            ((RegisterSaleOrLeaseActivity) getActivity()).initView();
        }
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager bean, int requestCode, HouseDetailsModel houseDetailsModel) {
        // Request code 1 is this page's turn; other codes hide it.
        if (1 == requestCode) {
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            this.mReleaseBean = bean;
            initView();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }
}
