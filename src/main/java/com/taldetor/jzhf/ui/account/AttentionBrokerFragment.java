/*
 * Shows the brokers the user follows. It binds its views in onCreateView and releases them in
 * onDestroyView. In between, the hosting activity calls loadData with an array whose first element
 * is the follow list. The fragment hides itself when that list is absent or empty. Otherwise it
 * shows either one broker card or a horizontal list, and tapping either opens that broker's detail
 * screen by archive id.
 */
package com.taldetor.jzhf.ui.account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.AttentionItemModel;
import com.taldetor.jzhf.model.AttentionModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.account.adapter.AttentionBrokerFragmentAdapter;
import com.taldetor.jzhf.ui.account.callback.OnDataLoad;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.util.List;
import java.util.Locale;

/**
 * Description：经纪人fragment
 */

public class AttentionBrokerFragment extends BaseFragment implements OnDataLoad {

    /**
     * These fields are set by the binder in onCreateView and nulled by unbind in onDestroyView, so
     * loadData must be called only while the view exists.
     */
    RecyclerView mRecyclerView;
    LinearLayout mLinBrokerInfo;
    LinearLayout mLinBrokerInfoList;
    ImageView mImgThumb;
    TextView mTvName;
    TextView mTvShopName;
    TextView mTvServiceZoneTop;
    TextView mTvRangeNum;
    LinearLayout mLinContent;

    /**
     * The unbinder returned by bind is kept so onDestroyView releases the same bindings.
     */
    Unbinder unbinder;
    private AttentionBrokerFragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_attention_broker, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super so the view fields are cleared once the view is gone; a second call
        // would throw.
        unbinder.unbind();
    }

    @Override
    public void loadData(Object[] allData) {
        // Only the first array element is read; a null or empty array hides the fragment.
        if (allData != null && allData.length > 0) {
            AttentionModel attentionModel = (AttentionModel) allData[0];
            if (attentionModel == null || attentionModel.getAttentionVoList() == null
                    || attentionModel.getAttentionVoList().size() == 0) {
                // commitAllowingStateLoss lets the hide go through even after the activity's state
                // is saved, where commit would throw.
                getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
                return;
            }
            List<AttentionItemModel> attentionItemModels = attentionModel.getAttentionVoList();
            if (attentionItemModels != null && attentionItemModels.size() > 0) {
                // Showing again is needed because an earlier load may have hidden the fragment.
                getFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
                mLinContent.setVisibility(View.VISIBLE);
                // One item fills the single broker card; two or more fill the horizontal list and
                // hide the card.
                if (attentionItemModels.size() == 1) {
                    mLinBrokerInfoList.setVisibility(View.GONE);
                    mLinBrokerInfo.setVisibility(View.VISIBLE);
                    setOneBrokerData(attentionItemModels.get(0));
                } else {
                    mLinBrokerInfoList.setVisibility(View.VISIBLE);
                    mLinBrokerInfo.setVisibility(View.GONE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mRecyclerView.setLayoutManager(layoutManager);
                    // The cache size equals the item count, so with 5 brokers all 5 item views
                    // stay cached off-screen and are not rebound while scrolling.
                    mRecyclerView.setItemViewCacheSize(attentionItemModels.size());
                    // Each load with two or more brokers builds a new adapter and a new click
                    // subscription that opens the tapped broker's detail.
                    adapter = new AttentionBrokerFragmentAdapter();
                    adapter.getOnItemClick().subscribe(model->{
                        //点击经纪人
                        startActivity(AgentDetailActivity.getStartIntent(model.getArchiveId()));
                    });
                    mRecyclerView.setAdapter(adapter);
                    adapter.setModels(attentionItemModels);
                }
            }
        } else {
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    //只关注了一个经纪人
    private void setOneBrokerData(AttentionItemModel model) {
        // The photo is loaded through the application context and drawn as a circle, with the
        // default head image shown while loading and on failure.
        Glide.with(MyApplication.getContext())
                .load(model.getUserPhoto())
                .placeholder(R.drawable.default_agent_head)
                .error(R.drawable.default_agent_head)
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .into(mImgThumb);
        // Each text is set only when non-empty, so an empty value keeps whatever the view already
        // shows.
        if (!TextUtils.isEmpty(model.getUserName())) {
            mTvName.setText(model.getUserName());
        }
        if (!TextUtils.isEmpty(model.getDeptName())) {
            mTvShopName.setText(model.getDeptName());
        }
        if (!TextUtils.isEmpty(model.getRegName())) {
            // The region name is inserted after the fixed label "服务区域：".
            mTvServiceZoneTop.setText(String.format(Locale.getDefault(), "服务区域：%s", model.getRegName()));
        }
        if (!TextUtils.isEmpty(model.getCountScore())) {
            mTvRangeNum.setText(model.getCountScore());
        }
        // The listener captures this model, so a later single-broker load replaces it with the new
        // broker's archive id.
        mLinBrokerInfo.setOnClickListener(view -> startActivity(AgentDetailActivity.getStartIntent(model.getArchiveId())));
    }
}
