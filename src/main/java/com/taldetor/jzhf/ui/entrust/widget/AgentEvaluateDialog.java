/*
 * Shows a bottom-anchored dialog where the user either rates a broker on two star bars (the "real"
 * radio mode) or files a report about the house using tags from a grid plus a written message. The
 * radio button's checked state decides which widgets are visible, and `submitHouseEvaluation`
 * reads the same state to choose its checks. Once input passes those checks, and the user confirms
 * any tips dialog, everything goes to `houseEvaluation`. That method sends one repository request
 * and reacts to the result. The reacting can mean a toast, closing the dialog, notifying the host
 * activity or listener, and possibly a phone-binding or follow-up dialog.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.CompHouseNumModel;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.FlagModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.account.widget.BindingDialog;
import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.ui.entrust.HouseEvaluationFragment;
import com.taldetor.jzhf.ui.entrust.adapter.EvaluateAdapter;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog3;
import com.taldetor.jzhf.util.DateUtil;
import com.taldetor.jzhf.util.PromptUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

/**
 * 经纪人评价对话框
 */

public class AgentEvaluateDialog extends Dialog {

    private View mCloseBtn;
    private RatingBarView mRatingBar;
    private TextView mFakeDescription;
    private EvaluateAdapter mAdapter;
    private View mLinearRating;
    private GridView mGridView;
    private Button mBtnCommit;
    private RadioButton mRbtnReal;
    private EditText mEdtMsg;
    /**
     * Attitude rating from `mRatingBar`'s listener; 0 means not yet rated, and
     * `submitHouseEvaluation` treats 1 to 3 as a dissatisfied score that needs a written message.
     */
    private int ratingScore;
    private TextView mTxtCount;
    private EntrustListModel.ListBean.EntrustUsersBean mAgentInfo;
    private EntrustDetailListBean.Detabean mHouseInfo;
    /**
     * Set only by the four-argument constructor and may be null; a `getCompHouseNum()` of 2 or
     * more downgrades a report to an ordinary complaint and suppresses the follow-up dialogs after
     * success.
     */
    private CompHouseNumModel compHouseNumModel;
    private LinearLayout mLinIntention;
    private Button mBtnIntention, mBtnNotIntention;
    private RatingBarView mLevelExpertiseRatingbar;
    /**
     * Optional callback, run after a successful submit only when no phone-binding check interrupts
     * it.
     */
    private onCommitListener commitListener;
    private View mEdtWhole;

    public void setCommitListener(onCommitListener commitListener) {
        this.commitListener = commitListener;
    }

    /**
     * Kept so the success handler can check whether the host is an `EntrustDetailActivity` and
     * call back into it.
     */
    private Context mContext;

    public AgentEvaluateDialog(Context context, EntrustListModel.ListBean.EntrustUsersBean mAgentInfo, EntrustDetailListBean.Detabean mHouseInfo) {
        super(context, R.style.DefaultDialog);
        this.mAgentInfo = mAgentInfo;
        this.mHouseInfo = mHouseInfo;
        this.mContext = context;
        init();
    }

    public AgentEvaluateDialog(Context context, EntrustListModel.ListBean.EntrustUsersBean mAgentInfo, EntrustDetailListBean.Detabean mHouseInfo, CompHouseNumModel compHouseNumModel) {
        super(context, R.style.DefaultDialog);
        this.mAgentInfo = mAgentInfo;
        this.mHouseInfo = mHouseInfo;
        this.compHouseNumModel = compHouseNumModel;
        this.mContext = context;
        init();
    }

    /**
     * The window is pinned to the bottom at full width with zero decor padding before the content
     * view is set. Views are looked up only after `setContentView`, because `findViewById` returns
     * null until the layout is inflated.
     */
    private void init() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialog_bottom_style);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        setContentView(R.layout.dialog_agent_evaluate);

        findViews();
        initViews();
    }

    private void findViews() {
        mCloseBtn = findViewById(R.id.img_close);
        mRatingBar = (RatingBarView) findViewById(R.id.custom_ratingbar);
        mLevelExpertiseRatingbar = (RatingBarView) findViewById(R.id.level_expertise_ratingbar);
        mFakeDescription = (TextView) findViewById(R.id.txt_fake_description);
        mLinearRating = findViewById(R.id.linear_real_rating);
        mGridView = (GridView) findViewById(R.id.hfgrid_evaluate);
        mBtnCommit = (Button) findViewById(R.id.btn_commit);
        mLinIntention = (LinearLayout) findViewById(R.id.lin_intention);
        mBtnNotIntention = (Button) findViewById(R.id.btn_not_intention);
        mBtnIntention = (Button) findViewById(R.id.btn_intention);
        mRbtnReal = (RadioButton) findViewById(R.id.rbtn_real);
        mEdtMsg = (EditText) findViewById(R.id.edit_message_board);
        mEdtWhole = findViewById(R.id.frame_message_board);
        mTxtCount = (TextView) findViewById(R.id.txt_count);
    }

    /**
     * Wires the widgets together. The radio listener switches between rating mode and report mode,
     * the star listener records the attitude score, and the three buttons all end in
     * `submitHouseEvaluation`. The commit button and "not interested" button pass false; the
     * intention button passes true.
     */
    private void initViews() {
        mEdtMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onConfigChanged();
                // Counter shows the current raw character count, e.g. 20 typed characters gives
                // "20/100".
                mTxtCount.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        onConfigChanged();

        // Checked means rating mode: star panels and intention buttons show, the tag grid and
        // plain commit button hide.
        mRbtnReal.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                mLinearRating.setVisibility(View.VISIBLE);
                mFakeDescription.setVisibility(View.VISIBLE);
                mFakeDescription.setText("我们将会替您打赏获得5星好评的经纪人");
                mEdtMsg.setHint("其它建议或吐槽(匿名评价，放心填写)");
                mAdapter.setEvaluateList(null);
                mGridView.setVisibility(View.GONE);
                mBtnCommit.setVisibility(View.GONE);
                mLinIntention.setVisibility(View.VISIBLE);

            } else {

                mBtnCommit.setVisibility(View.VISIBLE);
                mLinIntention.setVisibility(View.GONE);
                mLinearRating.setVisibility(View.GONE);
                mFakeDescription.setVisibility(View.GONE);
                mEdtMsg.setHint("简要说明便于尽快为您处理举报(15字以上)");
                // The adapter is created lazily, here or in the star listener, whichever runs
                // first, and is reused after that.
                if (mAdapter == null) {
                    mAdapter = new EvaluateAdapter(getContext(), R.layout.item_evaluate_new);
                    mGridView.setAdapter(mAdapter);

                    mAdapter.setSelectChangedListener(new EvaluateAdapter.SelectChangedListener() {
                        @Override
                        public void onSelectChange() {
                            onConfigChanged();
                        }
                    });
                }

                mGridView.setVisibility(View.VISIBLE);
                if (mHouseInfo != null) {
                    // Case types "1" and "3" load the sale tag list; any other case type loads the
                    // lease list. With no house info the grid keeps whatever list the adapter
                    // already has.
                    if ("1".equals(mHouseInfo.getCaseType()) || "3".equals(mHouseInfo.getCaseType())) {
                        mAdapter.setEvaluateList(HouseEvaluationFragment.evaluteDataSale);
                    } else {
                        mAdapter.setEvaluateList(HouseEvaluationFragment.evaluteDataLease);
                    }
                }


                // Both star bars are visually cleared when entering report mode so stale ratings
                // do not show.
                mRatingBar.setStar(0, false);
                mLevelExpertiseRatingbar.setStar(0, false);

            }

            onConfigChanged();
        });


        // Stores the attitude score. Any score of 3 or less makes sure the adapter exists and
        // clears its tag list.
        mRatingBar.setOnRatingListener((ratingBar, rating) -> {

            ratingScore = rating;
            if (rating <= 3) {
                if (mAdapter == null) {
                    mAdapter = new EvaluateAdapter(getContext(), R.layout.item_evaluate_new);
                    mGridView.setAdapter(mAdapter);

                    mAdapter.setSelectChangedListener(() -> onConfigChanged());

                }


                mAdapter.setEvaluateList(null);

            }
            onConfigChanged();
        });

        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitHouseEvaluation(false);

            }
        });

        mBtnNotIntention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitHouseEvaluation(false);

            }
        });

        mBtnIntention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitHouseEvaluation(true);

            }
        });


    }

    /**
     * Collects checked tags (comma-joined) and the URL-encoded UTF-8 message, then validates by
     * mode. In rating mode both star bars must be non-zero, and a message is required only for
     * attitude 1 to 3. In report mode a message of at least 15 characters is required before any
     * tips dialog or the request.
     */
    private void submitHouseEvaluation(boolean intention) {

        String tags = null;
        String msg = null;
        String houseTruePhone = "0";

        if (mAdapter != null) {
            if (mAdapter.getCheckedEvaluate() != null) {
                tags = TextUtils.join(",", mAdapter.getCheckedEvaluate());
            }
        }

        if (mRbtnReal.isChecked()) {
            // In rating mode the message is encoded only for a dissatisfied score; for 4 or 5
            // stars `msg` stays null and is sent as null.
            if ((ratingScore > 0 && ratingScore < 4)) {
                try {
                    msg = URLEncoder.encode(mEdtMsg.getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                msg = URLEncoder.encode(mEdtMsg.getText().toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }


        // Each failed check shows a toast and returns without sending anything, so the dialog
        // stays open for correction.
        if (mRbtnReal.isChecked()) {

            if (ratingScore == 0) {
                PromptUtil.showToast("请给经纪人服务态度评分");
                return;
            }

            if (mLevelExpertiseRatingbar.getStarCount() == 0) {
                PromptUtil.showToast("请给经纪人专业水平评分");
                return;
            }

            if (ratingScore > 0 && ratingScore < 4 && TextUtils.isEmpty(mEdtMsg.getText().toString().trim())) {//当不满意时才需要评论
                PromptUtil.showToast("请输入内容");
                return;
            }

            houseEvaluation(tags, msg, intention ? "1" : "0");

        } else {

            // `msg` is still null here only if encoding threw, so that case is reported like an
            // empty message.
            if (msg == null || TextUtils.isEmpty(mEdtMsg.getText().toString())) {
                PromptUtil.showToast("请填写评论指出经纪人的不足吧");
                return;
            } else if (mEdtMsg.getText().toString().length() < 15) {
                PromptUtil.showToast("请至少输入15个字");
                return;
            } else if (mHouseInfo != null && "5".equals(mHouseInfo.getRecomHouseStatus())) {
                //已被判定为真房源
                CenterTipsDialog3 dialog = new CenterTipsDialog3(getContext());
                dialog.show();
                dialog.setContents("你已对此房源进行过举报，经调查为真实房源，不能再进行举报。感谢你对安居优选平台的支持。");
                dialog.setPositive("我知道了", ContextCompat.getColor(getContext(), R.color.black));
                dialog.setOnClickCloseListener(dialog::dismiss);
                String finalTags = tags;
                String finalMsg = msg;
                dialog.setOnSelectListener(() -> {
                    dialog.dismiss();
                    houseEvaluation(finalTags, finalMsg, "0");
                });
                return;
            }

            // From the second complaint counted in `compHouseNumModel` onward, the user is told
            // the report becomes ordinary, and confirming submits with flag "0".
            if (compHouseNumModel != null && compHouseNumModel.getCompHouseNum() >= 2) {
                CenterTipsDialog3 dialog = new CenterTipsDialog3(getContext());
                dialog.show();
                dialog.setContents("你本周已进行两次真房源投诉。本次投诉将作为普通房源投诉处理。感谢你对安居优选平台的支持。");
                dialog.setPositive("我知道了", ContextCompat.getColor(getContext(), R.color.black));
                dialog.setOnClickCloseListener(dialog::dismiss);
                String finalTags = tags;
                String finalMsg = msg;
                dialog.setOnSelectListener(() -> {
                    dialog.dismiss();
                    houseEvaluation(finalTags, finalMsg, "0");
                });
                return;
            }

            // The complaint window ends `getWfComplaintHouse()` hours after `getActTime()`. For
            // example, with 24 hours and a server time 30 hours after the act time, the window end
            // is earlier than the server time. The tips dialog then shows, and confirming still
            // submits with flag "0".
            if (mHouseInfo != null) {//判断时间
                Date accpetTime = DateUtil.StringToDate(DateUtil.addHour(mHouseInfo.getActTime(), mHouseInfo.getWfComplaintHouse()), "yyyy-MM-dd HH:mm:ss");
                Date serverTime = DateUtil.StringToDate(mHouseInfo.getServerTime(), "yyyy-MM-dd HH:mm:ss");
                if (accpetTime.getTime() < serverTime.getTime()) {
                    CenterTipsDialog3 dialog = new CenterTipsDialog3(getContext());
                    dialog.show();
                    dialog.setContents("您同意看房已超出" + mHouseInfo.getWfComplaintHouse() + "小时，评价为“假房源”将不会发起投诉！");
                    dialog.setPositive("我知道了", ContextCompat.getColor(getContext(), R.color.black));

                    String finalTags = tags;
                    String finalMsg = msg;
                    dialog.setOnSelectListener(() -> {
                        dialog.dismiss();
                        houseEvaluation(finalTags, finalMsg, "0");
                    });
                    return;
                }
            }


            // `houseTruePhone` is still "0" here, so every report-mode submission sends "0". Only
            // rating mode sends "1", via the intention button.
            houseEvaluation(tags, msg, houseTruePhone);
        }

    }


    /**
     * Sends one request carrying the push log and broker ids, the house's recommendation id, the
     * mode flag, and the message. It also carries both star counts as decimal strings, the tags
     * and the flag. A progress bar is shown only when the context is a `BaseActivity`, and both
     * completion paths hide it again.
     */
    private void houseEvaluation(String tags, String msg, String houseTruePhone) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showProgressBar();
        }
        PublishdoneRepository.getInstance()
                .houseEvaluation(mAgentInfo.getPushLogId(), mHouseInfo.getRecomInfoId(),
                        mAgentInfo.getBrokerArchiveId(), mRbtnReal.isChecked(), msg, Integer.toString(mRatingBar.getStarCount()), tags, houseTruePhone,
                        Integer.toString(mLevelExpertiseRatingbar.getStarCount()))
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<FlagModel>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity) getContext()).dismissProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed as well, so the user's input is lost and
                        // they must reopen it to retry.
                        super.onError(e);
                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity) getContext()).dismissProgressBar();
                        }
                        dismiss();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<FlagModel> result) {
                        super.onNext(result);
                        PromptUtil.showToast(result.getInfo());
                        dismiss();
                        // After a successful report on a house whose `getTrueFlag()` is "1", the
                        // detail activity is told to update its evaluate-dialog shielding. This
                        // happens unless two or more complaints were already counted.
                        if (!mRbtnReal.isChecked() && "1".equals(mHouseInfo.getTrueFlag())) {
                            if (mContext != null && mContext instanceof EntrustDetailActivity
                                    && (compHouseNumModel == null || compHouseNumModel.getCompHouseNum() < 2)) {
                                ((EntrustDetailActivity) mContext).shieldFromEvaluateDialog(false);
                            }
                        }
                        // The listener receives `getHouseId()` and whether rating mode was used.
                        // It runs before the phone-binding check, so it fires even when that check
                        // returns early.
                        if (commitListener != null) {
                            commitListener.onEvaluateCommit(mHouseInfo.getHouseId(), mRbtnReal.isChecked());
                        }
                        if (result.getData() != null && result.getData() instanceof FlagModel) {
                            FlagModel data = result.getData();
                            if (data != null) {
                                // A flag of "1" in the response opens the phone-binding dialog and
                                // returns, which skips the report suggestion below.
                                if ("1".equals(data.getFlag())) {
                                    //验证手机号
                                    BindingDialog bindingDialog = new BindingDialog(getContext());
                                    bindingDialog.show();
                                    bindingDialog.setTitle("输入手机号");
                                    bindingDialog.setContent(getContext().getResources().getString(R.string.tv_binding_phone_notice));
                                    return;
                                }
                            }

                        }
                        // The follow-up suggestion dialog appears only for a report on a "1"
                        // `getTrueFlag()` house that is neither status "5" nor past the
                        // two-complaint limit. Those are the same cases in which the report was
                        // not downgraded.
                        if (!mRbtnReal.isChecked() && "1".equals(mHouseInfo.getTrueFlag())) {

                            if ((mHouseInfo == null || !"5".equals(mHouseInfo.getRecomHouseStatus()))
                                    && (compHouseNumModel == null || compHouseNumModel.getCompHouseNum() < 2)) {
                                new ReportSuggestDialog(getContext()).show();
                            }
                        }
                    }
                });
    }


    private void setButtonEnable(boolean enabled) {
        mBtnCommit.setEnabled(enabled);

        if (enabled) {
            mBtnCommit.setBackgroundColor(Color.parseColor("#23C254"));
        } else {
            mBtnCommit.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray));
        }

        mTxtCount.setText(mEdtMsg.getText().length() + "/100");
    }

    final void onConfigChanged() {

        if (!mRbtnReal.isChecked()) {
            int starCount = 0;
            if (mAdapter != null) {
                if (mAdapter.getCheckedEvaluate() != null) {
                    starCount = mAdapter.getCheckedEvaluate().size();
                }
            }
        }
    }

    /**
     * Callback interface for hosts that need to refresh after an evaluation succeeds; the first
     * argument receives the house id.
     */
    public interface onCommitListener {
        void onEvaluateCommit(String recomInfoId, boolean flag);
    }

}
