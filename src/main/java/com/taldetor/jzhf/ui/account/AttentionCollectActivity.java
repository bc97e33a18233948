/*
 * On each resume, loads the user's followed brokers, collected houses and browsing history for the
 * current city in parallel, then shows the result. The three results are combined into one array,
 * in that order. That array goes to every attached fragment implementing OnDataLoad. The scroll
 * view, no-data view and no-network view are switched so one of them is visible. Nothing is
 * requested when no user or city was available in onCreate.
 */
package com.taldetor.jzhf.ui.account;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.AgentRepository;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.AttentionModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.HouseCollectionModel;
import com.taldetor.jzhf.model.HouseHistoryModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.account.callback.OnDataLoad;

import rx.Observable;

/**
 * Description：关注与收藏
 */

public class AttentionCollectActivity extends BaseActivity {
    RelativeLayout mRelaNoData;
    NestedScrollView mScrollView;
    LinearLayout mRelaNoNetwork;
    View statusBar;

    /**
     * City and user are read once in onCreate, so later changes are not picked up by onResume
     * until the activity is recreated.
     */
    private CityModel cityModel;
    private UserModel userInfos;
    /**
     * The progress bar shows only until a load completes, because onCompleted clears this flag and
     * later resumes then refresh silently.
     */
    private boolean isFirstComeIn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_collect);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true,0);
        if(Build.VERSION.SDK_INT>=21){
            statusBar.setVisibility(View.VISIBLE);
        }
        userInfos = PersonalRepository.getInstance().getUserInfos();
        cityModel = CommonRepository.getInstance().getCurrentLocate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a user or city no request is made, and the three views keep their current
        // visibility.
        if (userInfos == null || cityModel == null) {
            return;
        }
        AgentRepository repository = AgentRepository.getInstance();
        // zip waits for one result from each request and combines them; an error in any of the
        // three ends the whole stream through onError.
        Observable.zip(
                repository.getAttentionList(cityModel.getCityID(), userInfos.getUserId()).compose(AttentionCollectActivity.this.bindToLifecycle()),
                repository.getHouseCollectionList(cityModel.getCityID(), userInfos.getUserId()).compose(AttentionCollectActivity.this.bindToLifecycle()),
                repository.getHouseHistoryList(cityModel.getCityID(), userInfos.getUserId()).compose(AttentionCollectActivity.this.bindToLifecycle()),
                (attentionModel1, houseCollectionModel, houseHistoryModel) -> new Object[]{attentionModel1, houseCollectionModel, houseHistoryModel}
        )
                .compose(AttentionCollectActivity.this.bindToLifecycle())
                .subscribe(new DefaultSubscriber<Object[]>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isFirstComeIn)
                            showProgressBar();
                    }

                    @Override
                    public void onNext(Object[] allData) {
                        super.onNext(allData);
                        AttentionModel attentionModel = (AttentionModel) allData[0];
                        HouseCollectionModel houseCollectionModel = (HouseCollectionModel) allData[1];
                        HouseHistoryModel houseHistoryModel = (HouseHistoryModel) allData[2];
                        //关注，收藏，最近浏览，有一项不为空
                        if ((attentionModel.getAttentionVoList() != null && attentionModel.getAttentionVoList().size() != 0) || (houseCollectionModel.getAllHouseList() != null && houseCollectionModel.getAllHouseList().size() != 0) || (houseHistoryModel.getHistoryList() != null && houseHistoryModel.getHistoryList().size() != 0)) {
                            mScrollView.setVisibility(View.VISIBLE);
                            mRelaNoNetwork.setVisibility(View.GONE);
                            mRelaNoData.setVisibility(View.GONE);
                            // Each attached fragment that implements OnDataLoad gets the full
                            // array and picks the element it needs.
                            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                                if (OnDataLoad.class.isAssignableFrom(fragment.getClass())) {
                                    ((OnDataLoad) fragment).loadData(allData);
                                }
                            }
                        } else {
                            // All three lists null or empty shows the no-data view.
                            mScrollView.setVisibility(View.GONE);
                            mRelaNoNetwork.setVisibility(View.GONE);
                            mRelaNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                        // The flag is cleared only on completion, so after a failed first load the
                        // next resume shows the progress bar again.
                        isFirstComeIn = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                        // Any failure of the three requests hides the content and shows the
                        // no-network view.
                        mScrollView.setVisibility(View.GONE);
                        mRelaNoNetwork.setVisibility(View.VISIBLE);
                        mRelaNoData.setVisibility(View.GONE);
                    }

                });

    }
}
