/*
 * Shows a pageable list of ImChatModel phrases and lets the user add, edit or delete them.
 * Pull-to-refresh and load-more gestures call the presenter's refreshList and loadMoreList. The
 * presenter then calls back into the view methods here to show data, end the indicators, or switch
 * the status layout between content, empty and no-network. Tapping an item opens a two-option
 * dialog: option 0 opens CommonLanguageEditActivity in edit mode (type 2) with the model, and
 * option 1 asks the presenter to delete it. The add button opens the same editor in create mode
 * (type 1) with no model.
 */
package com.taldetor.jzhf.ui.module.im.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.databinding.ActivityCommonLanguageBinding;
import com.taldetor.jzhf.frame.FrameActivity;
import com.taldetor.jzhf.frame.Presenter;
import com.taldetor.jzhf.model.entity.ImChatModel;
import com.taldetor.jzhf.ui.module.im.adapter.IMHelloWordEditAdapter;
import com.taldetor.jzhf.ui.module.im.presenter.CommonLanguageContract;
import com.taldetor.jzhf.ui.module.im.presenter.CommonLanguagePresenter;
import com.taldetor.jzhf.ui.widget.MapSelectDialog;
import com.taldetor.jzhf.ui.widget.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CommonLanguageActivity extends FrameActivity<ActivityCommonLanguageBinding> implements CommonLanguageContract.View {
    /**
     * Filled by CommonLanguageActivity_MembersInjector.injectPresenter; the listeners set up in
     * onCreate use it only when the user acts.
     */
    @Presenter
    @Inject
    CommonLanguagePresenter presenter;


    @Inject
    IMHelloWordEditAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewBinding().recycleView.setLayoutManager(new LinearLayoutManager(this));
        getViewBinding().recycleView.addItemDecoration(new RecyclerViewDivider(this, 0, 1, ContextCompat.getColor(this, R.color.dividerColorPrimary)));
        // The adapter is attached once here, so later showData calls only hand new data to the
        // same adapter.
        getViewBinding().recycleView.setAdapter(adapter);
        // Every item click builds a new dialog with its own subscription. The order of the option
        // list sets the index received below: 0 for edit, 1 for delete.
        adapter.getOnClickSubject().subscribe(model -> {
            ArrayList<String> datas = new ArrayList<>();
            datas.add("编辑");
            datas.add("删除");
            MapSelectDialog mapSelectDialog = new MapSelectDialog(this, datas);
            mapSelectDialog.show();
            // throttleFirst keeps only the first click in each one-second window, so a double tap
            // cannot open two editors or send two delete requests.
            mapSelectDialog.getOnClick()
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(integer -> {
                        // An index other than 0 or 1 matches no case and leaves the dialog open.
                        switch (integer) {
                            case 0:
                                startActivity(CommonLanguageEditActivity.call2CommonLanguageEditActivity(this, model, 2));
                                mapSelectDialog.dismiss();
                                break;
                            case 1:
                                presenter.deleteImChatWords(model);
                                mapSelectDialog.dismiss();
                                break;
                        }
                    });
        });

        // Both gestures only pass control to the presenter; stopRefreshOrLoadMore is the view
        // method that ends either indicator.
        getViewBinding().layoutRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshList();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                presenter.loadMoreList();
            }
        });

        getViewBinding().btnAdd.setOnClickListener(view -> {
            // A null model with type 1 makes the editor start empty and titled for adding.
            startActivity(CommonLanguageEditActivity.call2CommonLanguageEditActivity(this, null, 1));
        });

    }

    @Override
    public void autoRefresh() {
        // Starts the refresh animation programmatically, which reaches presenter.refreshList
        // through the onRefresh listener above.
        getViewBinding().layoutRefresh.autoRefresh();
    }

    @Override
    public void showData(List<ImChatModel> list, String nickName) {
        adapter.setWordList(list,nickName);
    }

    @Override
    public void stopRefreshOrLoadMore() {
        // Both indicators are finished because this one method serves the end of either a refresh
        // or a load-more request.
        getViewBinding().layoutRefresh.finishLoadmore();
        getViewBinding().layoutRefresh.finishRefresh();
    }

    @Override
    public void showEmptyView() {
        getViewBinding().layoutStatus.showEmpty();
    }

    @Override
    public void showContentView() {
        getViewBinding().layoutStatus.showContent();
    }

    @Override
    public void showErrorView() {
        getViewBinding().layoutStatus.showNoNetwork();
        // Each call attaches a new retry listener to tv_error inside the no-network layout;
        // tapping it reruns refreshList.
        getViewBinding().layoutStatus
                .findViewById(R.id.tv_error)
                .setOnClickListener(v -> presenter.refreshList());
    }
}
