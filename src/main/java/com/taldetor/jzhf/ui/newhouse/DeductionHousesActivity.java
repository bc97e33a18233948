/*
 * Shows a paged list of new houses from NewHouseRepository, with a voucher banner and a button
 * whose action depends on the voucher's state. onResume, pull-to-refresh and the error popup's
 * retry all reset to page 1 and call freshData, which replaces mDataList. Pull-up calls loadData,
 * which appends the next page. Both requests share mPageNum, which moves forward only when a
 * non-null list arrives. They also share isInit, which records whether the banner has been drawn
 * since the last reset. initBanner sets deductionType from the voucher, and onClick reads it to
 * open the voucher page, a QR-code dialog or a used-voucher dialog.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.newhouse.adapter.DeductionHousesAdapter;
import com.taldetor.jzhf.ui.newhouse.widget.DialogDeduction;
import com.taldetor.jzhf.ui.widget.ListViewForScrollView;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeductionHousesActivity extends BaseActivity {

    ImageView ivBanner;
    ListViewForScrollView listView;
    Toolbar toolbarActionbar;
    Button btnRebateType;
    ScrollView scrollView;
    RefreshLayout refreshLayout;
    private DeductionHousesAdapter mAdapter;
    /**
     * Holds 0, 1 or 2 as set by initBanner. It starts at 0, so until a voucher with a number
     * arrives, the button opens the gate page.
     */
    private int deductionType = 0;
    private NewHouseListModel.VoucherBean mVoucher;
    /**
     * Next page to request. Example: with mPageSize 10, a successful freshData of page 1 leaves
     * this at 2, so the next pull-up asks for page 2.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    /**
     * The adapter is built over this same list instance. freshData clears and refills it, and
     * loadData appends to it, so notifyDataSetChanged is enough to show either change.
     */
    private List<NewHouseListModel.NewHouseListBean> mDataList = new ArrayList<>();
    private DialogDeduction dialogDeduction;
    /**
     * Set to true by initBanner once a voucher is present. Every full-refresh path sets it back to
     * false, so the next response redraws the banner from fresh voucher data.
     */
    private boolean isInit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduction_houses);
        // Binding must come before init(), because init calls setPullListener on refreshLayout,
        // which stays null until bound.
        ButterKnife.bind(this);

        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_service, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_service) {
            if (!needLogin()) {
                // The fixed id is passed to startchat only when needLogin returns false. The item
                // counts as handled either way.
                startchat("618239");
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, including the first start after onCreate, so the
        // list and banner are reloaded from page 1 each time.
        super.onResume();
        isInit = false;
        mPageNum = 1;
        showProgressBar();
        freshData(mPageNum, mPageSize);
    }

    private void init() {
        // Pull-down mirrors onResume without showProgressBar. Pull-up requests mPageNum, which
        // already points one past the last page loaded.
        refreshLayout.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isInit = false;
                mPageNum = 1;
                freshData(mPageNum, mPageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(mPageNum, mPageSize);
            }
        });
    }

    /**
     * The retry action of the error popup performs the same full reset as onResume.
     */
    @Override
    protected void onSystemErrorTryAgainClick() {
        super.onSystemErrorTryAgainClick();
        isInit = false;
        mPageNum = 1;
        showProgressBar();
        freshData(mPageNum, mPageSize);
    }

    /**
     * Builds the query: city of the current location, page number and size, a fixed soleSpecial
     * flag, and the user id only when user info is present.
     */
    private void freshData(int num, int size) {
        HashMap<String, String> param = new HashMap<>();
        param.put("cityId", CommonRepository.getInstance().getCurrentLocate().getCityID());
        param.put("pageNum", String.valueOf(num));
        param.put("pageSize", String.valueOf(size));
        param.put("soleSpecial", "1");
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            param.put("youyouUserId",
                    PersonalRepository.getInstance().getUserInfos().getUserId());
        }
        NewHouseRepository.getInstance().getHouseList(param, false)
                .compose(this.<NewHouseListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<NewHouseListModel>() {
            @Override
            public void onNext(NewHouseListModel newHouseListModel) {
                super.onNext(newHouseListModel);
                // The list is cleared before the null check. A response with a null list therefore
                // leaves the list empty, and the else branch below notifies the adapter so the
                // empty state is shown.
                mDataList.clear();
                dismissSystemErrorPopupWindow();

                mVoucher = newHouseListModel.getVoucher();
                // The banner is drawn from the new voucher only while isInit is false, which each
                // refresh path guarantees before calling here.
                if (!isInit) {
                    initBanner();
                }
                if (newHouseListModel.getList() != null) {
                    // The adapter is created lazily on the first non-null page, and reused after
                    // that.
                    if (mAdapter == null) {
                        mAdapter = new DeductionHousesAdapter(DeductionHousesActivity.this, mDataList);
                        listView.setAdapter(mAdapter);
                    }
                    // The page counter moves forward once per page received, for example from 1 to
                    // 2 after the first page.
                    mPageNum++;
                    mDataList.addAll(newHouseListModel.getList());
                    mAdapter.notifyDataSetChanged();
                } else if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                refreshLayout.refreshComplete();
                dismissProgressBar();
                // The content was replaced, so the scroll view returns to the top.
                scrollView.smoothScrollTo(0, 0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.refreshComplete();
                dismissProgressBar();
                scrollView.smoothScrollTo(0, 0);
                // The full-screen error popup depends on isInit. A failure after the banner is
                // drawn only ends the refresh indicator and keeps the current content.
                if (!isInit) {
                    showSystemErrorPopupWindow(refreshLayout);
                }
            }
        });
    }

    /**
     * Sends the same query as freshData but appends results. It leaves the progress bar and scroll
     * position alone. On failure it only ends the indicator and leaves mPageNum unchanged, so the
     * next pull-up retries the same page.
     */
    private void loadData(int num, int size) {
        HashMap<String, String> param = new HashMap<>();
        param.put("cityId", CommonRepository.getInstance().getCurrentLocate().getCityID());
        param.put("pageNum", String.valueOf(num));
        param.put("pageSize", String.valueOf(size));
        param.put("soleSpecial", "1");
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            param.put("youyouUserId",
                    PersonalRepository.getInstance().getUserInfos().getUserId());
        }
        NewHouseRepository.getInstance().getHouseList(param, false)
                .compose(this.<NewHouseListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<NewHouseListModel>() {
            @Override
            public void onNext(NewHouseListModel newHouseListModel) {
                super.onNext(newHouseListModel);
                // When the list is null, mPageNum is not advanced, so the same page is requested
                // again next time.
                if (newHouseListModel.getList() != null) {
                    mDataList.addAll(newHouseListModel.getList());
                    mPageNum++;
                }
                if (isInit) {
                    initBanner();
                }
                // Creating the adapter here covers a load-more that finishes before any freshData
                // has built one.
                if (mAdapter == null) {
                    mAdapter = new DeductionHousesAdapter(DeductionHousesActivity.this, mDataList);
                    listView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                refreshLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.refreshComplete();
            }
        });
    }

    /**
     * With no voucher it returns without setting isInit, so the next fresh response tries again.
     * Otherwise Glide shows a placeholder while the photo loads and a fallback drawable if the
     * load fails. deductionType is 0 when the voucher number is empty, and otherwise 1 or 2
     * depending on isUsedVoucher.
     */
    private void initBanner() {
        if (mVoucher == null) {
            return;
        } else {
            isInit = true;
        }
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(mVoucher.getPhoto()))
                .placeholder(R.drawable.long_pic_err)
                .error(R.drawable.deduction_banner)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBanner);
        if (StringUtil.isEmpty(mVoucher.getVoucherNo())) {
            deductionType = 0;

        } else {
            // A voucher with a number switches the button to a fixed label with a QR-code icon on
            // its left.
            btnRebateType.setText("我的抵扣券");
            btnRebateType.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_qrcode), null, null, null);
            if (mVoucher.isUsedVoucher()) {
                deductionType = 2;
            } else {
                deductionType = 1;
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_banner:
                if (mVoucher != null) {
                    // The flag is true for types 1 and 2, that is whenever the voucher has a
                    // number. GettingTipsActivity hides its pay button in that case.
                    startActivity(GettingTipsActivity.getCall2Tips(DeductionHousesActivity.this, deductionType == 0 ? false : true, mVoucher.getUrl()));
                }
                break;
            case R.id.btn_rebate_type:
                //0领取；1领取后；2使用后
                if (deductionType == 0) {
                    if (mVoucher != null) {
                        startActivity(DeductionGateActivity.getIntentByUrl(DeductionHousesActivity.this, mVoucher.getUrl()));
                    }
                } else if (deductionType == 1) {
                    if (mVoucher != null) {
                        // This three-argument dialog shows the QR code and due time of an unused
                        // voucher. Each click creates a new dialog and overwrites the field.
                        dialogDeduction = new DialogDeduction(this, mVoucher.getQrCodeUrl(), mVoucher.getDueTime());
                        dialogDeduction.show();
                    }
                } else if (deductionType == 2) {
                    if (mVoucher != null) {
                        // This four-argument dialog shows the building, the description and the
                        // use time of a voucher that has been used.
                        dialogDeduction = new DialogDeduction(this, mVoucher.getBuildName(), mVoucher.getDeductionDesc(), mVoucher.getUseTime());
                        dialogDeduction.show();
                    }
                }
                break;
        }
    }
}
