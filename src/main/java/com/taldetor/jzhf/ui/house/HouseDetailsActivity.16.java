package com.taldetor.jzhf.ui.house;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.ui.entrust.EntrustPayActivity;
import com.taldetor.jzhf.ui.entrust.widget.AgentEvaluateDialog;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.util.PromptUtil;

/**
 * 房产详情
 */
public class HouseDetailsActivity extends BaseWithPayActivity implements RadioGroup.OnCheckedChangeListener, CustomScrollViewForActionBar.OnScrollAlpha, MyPagerAdapter.VRListener, TabLayout.OnTabSelectedListener {

    /**
     * Set elsewhere in the activity. When true, every panel action shows a toast and does nothing
     * else.
     */
    private boolean isBlack = false;

    /**
     * Same effect as isBlack but checked after it, so isBlack's toast wins when both are set.
     */
    private boolean isReport = false; // 是否处于举报期

    /**
     * Loads the optional action panels from ViewStubs. Each loader can run more than once: the
     * first call inflates the stub, and later calls show the view again and rebind its click
     * listeners.
     */
    private class DynamicLoadAdapter {
        private void loadHouseLook(ViewStub stub_docker_house_look, final EntrustDetailListBean.Detabean entrustBean) {
            View inflate = null;
            try {
                // ViewStub.inflate() works only once. A second call throws because the stub is no
                // longer in the layout, and the catch below handles that case.
                inflate = stub_docker_house_look.inflate();
                // The inflated view is kept as the stub's tag so later calls can find it. The tag
                // is set only after a successful inflate, so a failed first inflate leaves it
                // null.
                stub_docker_house_look.setTag(inflate);
                // A return here still runs the finally block. That block checks for null itself.
                if (inflate == null) return;
            } catch (Exception e){
                // already inflated: show it again and reuse the view stored as tag
                stub_docker_house_look.setVisibility(View.VISIBLE);
                // On an already inflated stub, setVisibility above applies to the inflated view.
                // This line fetches that view from the tag. Any other exception also lands here
                // and returns if no view was stored.
                inflate = (View) stub_docker_house_look.getTag();
                if ( inflate == null) return ;
            } finally {
                if (inflate != null) {
                    // Listeners are set on every call. setOnClickListener replaces the previous
                    // one, so repeated loads never stack handlers.
                    LinearLayout linear_look_house = (LinearLayout) inflate.findViewById(R.id.linear_look_house);
                    LinearLayout linear_no_look_house = (LinearLayout) inflate.findViewById(R.id.linear_no_look_house);
                    linear_look_house.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both flags are read when the user clicks, not when the panel loads,
                            // so later changes affect listeners that are already bound. isBlack is
                            // checked first, so only its toast shows when both flags are set.
                            if (isBlack) {
                                PromptUtil.showToast("\u60a8\u5df2\u628a\u5bf9\u65b9\u5c4f\u853d\uff0c\u6682\u4e0d\u80fd\u53d1\u8d77\u6b64\u670d\u52a1");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("\u4e3e\u62a5\u671f\u6682\u65f6\u4e0d\u80fd\u8054\u7cfb\u8be5\u7ecf\u7eaa\u4eba");
                                return;
                            }
                            consentLookHouse(entrustBean);
                        }
                    });
                    linear_no_look_house.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("\u60a8\u5df2\u628a\u5bf9\u65b9\u5c4f\u853d\uff0c\u6682\u4e0d\u80fd\u53d1\u8d77\u6b64\u670d\u52a1");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("\u4e3e\u62a5\u671f\u6682\u65f6\u4e0d\u80fd\u8054\u7cfb\u8be5\u7ecf\u7eaa\u4eba");
                                return;
                            }
                            noLookHouse(entrustBean);
                        }
                    });
                }
            }



        }

        /**
         * Sends the agreement with the current user's id. On success it shows the server's info
         * text and closes this screen.
         */
        private void consentLookHouse(EntrustDetailListBean.Detabean entrustBean) {
            PublishdoneRepository.getInstance().agreeLookHouseOfCustomer(entrustBean.getRecomInfoId(), PersonalRepository.getInstance().getUserInfos().getUserId(), entrustBean.getIsVip())
                    .compose(HouseDetailsActivity.this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                    .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                        @Override
                        public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                            super.onNext(objectResultDataWithInfoModel);
                            PromptUtil.showToast(objectResultDataWithInfoModel.getInfo());
                            HouseDetailsActivity.this.finish();
                        }
                    });
        }

        /**
         * Asks for confirmation first. Cancel only dismisses the dialog; the request is sent only
         * on OK.
         */
        private void noLookHouse(final EntrustDetailListBean.Detabean entrustBean) {
            final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(HouseDetailsActivity.this);
            centerTipsDialog.show();
            centerTipsDialog.setContents("\u786e\u5b9a\u4e0d\u770b\u8be5\u623f\u5417\uff1f");
            centerTipsDialog.setNegative("\u53d6\u6d88");
            centerTipsDialog.setPositive("\u786e\u5b9a");
            centerTipsDialog.setContentCenter();
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();
                }

                @Override
                public void onSelectedOk() {
                    centerTipsDialog.dismiss();
                    // Unlike consentLookHouse, this request does not send a user id.
                    PublishdoneRepository.getInstance().noLookHouseOfCustomer(entrustBean.getRecomInfoId(), entrustBean.getIsVip())
                            .compose(HouseDetailsActivity.this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                            .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                                @Override
                                public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                                    super.onNext(objectResultDataWithInfoModel);
                                    PromptUtil.showToast(objectResultDataWithInfoModel.getInfo());
                                    // The screen closes only when onNext runs. On error it stays
                                    // open.
                                    HouseDetailsActivity.this.finish();
                                }
                            });
                }
            });
        }

        /**
         * Shows the entry that opens the agent evaluation dialog for this agent and entrust item.
         */
        private void loadHouseEvaluation(ViewStub stub_docker_house_evaluation, final EntrustDetailListBean.Detabean entrustBean, final EntrustListModel.ListBean.EntrustUsersBean agent) {
            View inflate = null;
            try {
                inflate = stub_docker_house_evaluation.inflate();
                stub_docker_house_evaluation.setTag(inflate);
                if (inflate == null) return;
            } catch (Exception e){
                stub_docker_house_evaluation.setVisibility(View.VISIBLE);
                inflate = (View) stub_docker_house_evaluation.getTag();
                if (inflate == null) return;
            } finally {
                if (inflate != null) {
                    final LinearLayout houseEvaluation = (LinearLayout) inflate.findViewById(R.id.linear_house_evaluation);
                    houseEvaluation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("\u60a8\u5df2\u628a\u5bf9\u65b9\u5c4f\u853d\uff0c\u6682\u4e0d\u80fd\u53d1\u8d77\u6b64\u670d\u52a1");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("\u4e3e\u62a5\u671f\u6682\u65f6\u4e0d\u80fd\u8054\u7cfb\u8be5\u7ecf\u7eaa\u4eba");
                                return;
                            }
                            final AgentEvaluateDialog dialog = new AgentEvaluateDialog(HouseDetailsActivity.this, agent, entrustBean);
                            dialog.setCommitListener(new AgentEvaluateDialog.onCommitListener() {
                                @Override
                                public void onEvaluateCommit(String s, boolean b) {
                                    // After any commit the entry is hidden, whatever the callback
                                    // arguments are, so the same view cannot start a second
                                    // evaluation.
                                    houseEvaluation.setVisibility(View.GONE);
                                }
                            });
                            dialog.show();
                        }
                    });
                }
            }

        }

        /**
         * Shows the pay entry, which opens EntrustPayActivity for this agent and recommendation.
         */
        void loadPay(ViewStub stub_docker_pay, final EntrustListModel.ListBean.EntrustUsersBean agent, final String recomInfoId) {
            View inflate = null;
            try {
                inflate = stub_docker_pay.inflate();
                stub_docker_pay.setTag(inflate);
                if (inflate == null) return;
            }catch (Exception e){
                stub_docker_pay.setVisibility(View.VISIBLE);
                inflate = (View) stub_docker_pay.getTag();
                if (inflate == null) return;
            }finally {
                if (inflate != null) {
                    LinearLayout linear_pay = (LinearLayout) inflate.findViewById(R.id.linear_pay);
                    linear_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("\u60a8\u5df2\u628a\u5bf9\u65b9\u5c4f\u853d\uff0c\u6682\u4e0d\u80fd\u53d1\u8d77\u6b64\u670d\u52a1");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("\u4e3e\u62a5\u671f\u6682\u65f6\u4e0d\u80fd\u8054\u7cfb\u8be5\u7ecf\u7eaa\u4eba");
                                return;
                            }
                            // This changes the caller's agent object. It must happen before
                            // putExtra so the extra carries recomInfoId.
                            agent.setRecomInfoId(recomInfoId);
                            Intent intent_house_pay = new Intent(HouseDetailsActivity.this, EntrustPayActivity.class);
                            intent_house_pay.putExtra("intent_params_agent", agent);
                            startActivity(intent_house_pay);
                            // Finishes this screen after launching the next one, so back does not
                            // return here.
                            finish();
                        }
                    });
                }
            }

        }

        /**
         * Shows the service evaluation entry, which opens EntrustDetailActivity for this agent and
         * closes this screen.
         */
        public void loadServiceEvaluation(ViewStub stub_docker_service_evaluation, final EntrustListModel.ListBean.EntrustUsersBean agent) {
            View inflate = null;
            try {
                inflate = stub_docker_service_evaluation.inflate();
                stub_docker_service_evaluation.setTag(inflate);
                if (inflate == null) return;
            } catch (Exception e){
                stub_docker_service_evaluation.setVisibility(View.VISIBLE);
                inflate = (View) stub_docker_service_evaluation.getTag();
                if (inflate == null) return;
            }finally {
                if (inflate != null) {
                    LinearLayout linear_service_evaluation = (LinearLayout) inflate.findViewById(R.id.linear_service_evaluation);
                    linear_service_evaluation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("\u60a8\u5df2\u628a\u5bf9\u65b9\u5c4f\u853d\uff0c\u6682\u4e0d\u80fd\u53d1\u8d77\u6b64\u670d\u52a1");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("\u4e3e\u62a5\u671f\u6682\u65f6\u4e0d\u80fd\u8054\u7cfb\u8be5\u7ecf\u7eaa\u4eba");
                                return;
                            }
                            startActivity(EntrustDetailActivity.getCallToServiceEvaluation(HouseDetailsActivity.this, agent, true));
                            finish();
                        }
                    });
                }
            }

        }
    }

}
