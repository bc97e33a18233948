package com.taldetor.jzhf.ui.house;

import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.widget.RadioGroup;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CustomerDynamicRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.CustomerDynamicModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.StoreCountModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.util.StringUtil;
import java.util.List;
import java.util.Locale;

/**
 * Detail screen that records customer behaviour entries, each built from the first server template
 * returned for a config code and filled with this house's data.
 */
public class HouseDetailsActivity extends BaseWithPayActivity implements RadioGroup.OnCheckedChangeListener, CustomScrollViewForActionBar.OnScrollAlpha, MyPagerAdapter.VRListener, TabLayout.OnTabSelectedListener {

    private StoreCountModel storeCountModel;
    private HouseDetailsModel mHouseDetails;
    private String caseType;//1:出售房源 其他:出租房源

    /**
     * 客户行为后台配置
     */
    private void behaviorConfig() {
        // Nothing is recorded until the store counts have been set.
        if (storeCountModel == null)
            return;
        // A positive in-store count picks config "13", which also fills a visit count; an empty or
        // non-positive count picks "12".
        if (!TextUtils.isEmpty(storeCountModel.getInStoreCount()) && StringUtil.getIntNumber(storeCountModel.getInStoreCount()) > 0) {
            // Bound to the activity lifecycle, so the callback stops once the activity ends.
            CustomerDynamicRepository.getInstance().getCustomerDynamic("13").compose(this.bindToLifecycle()).subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                @Override
                public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                    super.onNext(resultListBeans);
                    // An empty list records nothing, and only the first template is used.
                    if (resultListBeans.size() > 0) {
                        CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                        String content = null;
                        if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                            UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                            // Every 【】 becomes %s and every capital N becomes %d, so the template
                            // may use N only as the count slot.
                            content = resultListBean.getBehaviorContent().replace("【】", "%s").replace("N", "%d");
                            // caseType here is still the field, because the local string of the
                            // same name is declared on the next line. Example: sale, building "A",
                            // 3 rooms, 89 area, price 120 gives "A 3室 89㎡ 120万". For rentals the
                            // unit text from the model replaces 万.
                            String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                            // From here on, caseType is the local label, not the field's code.
                            String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                            // Arguments fill the slots in order: nickname, house text, sale or
                            // rent label, then the in-store count plus one. A count of "4" shows
                            // as 5. Extra arguments are ignored by String.format, but a template
                            // with more slots than arguments throws.
                            content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType, StringUtil.getIntNumber(storeCountModel.getInStoreCount()) + 1);
                        }
                        // Runs even when the template text was empty, in which case content stays
                        // null.
                        saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                    }
                }

                // A failed lookup only reaches the base subscriber, and no behaviour is saved.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        } else {
            CustomerDynamicRepository.getInstance().getCustomerDynamic("12").compose(this.bindToLifecycle()).subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                @Override
                public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                    super.onNext(resultListBeans);
                    if (resultListBeans.size() > 0) {
                        CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                        String content = null;
                        if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                            UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                            // This template has no N slot; its fourth argument is the buy or rent
                            // action word.
                            content = resultListBean.getBehaviorContent().replace("【】", "%s");
                            String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                            String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                            // 购房 for sale listings, 租房 otherwise, matching the caseType field code
                            // "1".
                            String action = "1".equals(HouseDetailsActivity.this.caseType) ? "购房" : "租房";
                            content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType, action);
                        }
                        saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

    /**
     * Records behaviour from config "14", filled with nickname, house text, sale or rent label and
     * action word.
     */
    private void lookPicture() {
        if (storeCountModel == null)
            return;
        // Not bound to the lifecycle, unlike the calls in behaviorConfig.
        CustomerDynamicRepository.getInstance().getCustomerDynamic("14").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                        String action = "1".equals(HouseDetailsActivity.this.caseType) ? "购房" : "租房";
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType, action);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "14" with only nickname and house text.
     */
    private void houseAppraiser() {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("14").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        // Only two arguments, so the template may hold at most two 【】 slots.
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "17". The house text ends with 的 plus the sale or rent label,
     * and there is no separate label argument.
     */
    private void lookMore() {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("17").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        // The caseType read here is the field, as no local of that name exists in
                        // this method.
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn()) + "的" + ("1".equals(caseType) ? "出售" : "出租");
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "20", filled with nickname, house text and sale or rent label.
     */
    private void consultAgent() {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("20").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "21", filled with nickname, house text and sale or rent label.
     */
    private void lookAmbitus() {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("21").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "22". The name passed in fills the fourth slot.
     */
    private void ambitusMating(final String name) {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("22").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                        // name is captured as final so the anonymous subscriber can read it when
                        // the result arrives.
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType, name);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "23", filled with nickname, house text and sale or rent label.
     */
    private void userCollect() {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("23").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "24", filled with nickname, house text and sale or rent label.
     */
    private void userCancelCollect() {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("24").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void shareSuccess() {
        userShare();
    }
}
