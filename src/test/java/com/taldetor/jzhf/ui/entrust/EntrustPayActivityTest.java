package com.taldetor.jzhf.ui.entrust;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import static com.taldetor.jzhf.ui.entrust.EntrustDetailActivityTest.recommended;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.get;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.shown;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The commission of a deal on a house the agent recommended is paid through the pay app;
 * the order stays unpaid until the pay provider says it is paid, and only then is the deal rated,
 * its share (for the lucky draw) offered and the agent's service left to rate.
 */
@RunWith(RobolectricTestRunner.class)
public class EntrustPayActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
        EntrustTestSupport.postBuyRequest();
    }

    @Test
    public void dealCommissionIsUnpaidUntilThePayProviderSaysPaid() throws Exception {
        // agent 9001 recommends house 1002; the user sees and rates it, and the agent closes the deal at 15000
        String pushLogId = dealClosedAt("15000");

        ActivityController<EntrustDetailActivity> entrust = Robolectric.buildActivity(EntrustDetailActivity.class,
                EntrustDetailActivity.getCallDetail(RuntimeEnvironment.getApplication(), pushLogId, "1")).setup();
        EntrustDetailActivity detail = entrust.get();
        shown(detail, R.id.button_pay).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(EntrustPayActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<EntrustPayActivity> controller = Robolectric.buildActivity(EntrustPayActivity.class, started).setup();
        EntrustPayActivity pay = controller.get();
        UiTestSupport.waitUntil(() -> ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString().contains("15000"));

        String before = pay.getTradeNo();
        EntrustTestSupport.clickLater(pay.findViewById(R.id.btn_pay));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay).performClick();
        UiTestSupport.waitUntil(() -> pay.getTradeNo() != null && !pay.getTradeNo().equals(before));

        // back from the pay app without paying
        controller.pause().resume();
        UiTestSupport.waitUntil(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).peekNextStartedActivity());

        StandInServer.markPaid(pay.getTradeNo());
        controller.pause().resume();
        EntrustDetailActivity deal = next(pay, EntrustDetailActivity.class);
        waitShows(deal, "￥15000");
        // the share discount is not taken off before the user has shared
        assertFalse(EntrustTestSupport.shows(deal, "-5元"));
        // back on the entrust's detail, the agent's service is left to rate; the deal shows again once rated
        entrust.pause().resume();
        shown(detail, R.id.btn_service_evaluate).performClick();
        EntrustDetailActivity service = next(detail, EntrustDetailActivity.class);
        ((RatingBarView) service.findViewById(R.id.custom_ratingbar)).getChildAt(4).performClick();
        service.findViewById(R.id.submit).performClick();
        EntrustDetailActivity rated = next(service, EntrustDetailActivity.class);

        // the share the rated deal offers, to WeChat Moments (the share app answers that it is done); once shared it is not offered again
        shown(rated, R.id.ll_share).performClick();
        Intent share = shadowOf(rated).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareActivity sharing = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        UiTestSupport.waitUntil(() -> shadowOf((WebView) sharing.findViewById(R.id.web_share)).getLastLoadedUrl() != null);
        ShareAction.setNextResult(true);
        EntrustTestSupport.clickLater(sharing.findViewById(R.id.button));
        EntrustTestSupport.clickLater(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pengyouquan));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(sharing).getResultCode());
        shadowOf(rated).receiveResult(share, shadowOf(sharing).getResultCode(), shadowOf(sharing).getResultIntent());
        UiTestSupport.waitUntil(() -> "0".equals(get(PublishdoneRepository.getInstance().getPayEvaluation(pushLogId)).getIsShareFlag()));
    }

    @Test
    public void paidAndRatedDealOpensFromMyEntrusts() {
        // a deal at no commission, paid and rated as the screens do it
        String pushLogId = dealClosedAt("0");
        get(PublishdoneRepository.getInstance().zeroPayData("1", PersonalRepository.getInstance().getUserInfos().getUserId(), pushLogId));
        get(PublishdoneRepository.getInstance().serviceEvaluation(pushLogId, "9001", "", "", "5"));

        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup().get();
        waitShows(list, "感谢您的信任，祝您生活愉快");
        View row = EntrustTestSupport.withText(list.getWindow().getDecorView(), "感谢您的信任，祝您生活愉快").get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        EntrustDetailActivity deal = next(list, EntrustDetailActivity.class);
        waitShows(deal, "成交价格");
        waitShows(deal, "1单");
    }

    @Test
    public void dealOwingCommissionIsNotClosedWithoutPay() throws Exception {
        // the pay screen opens on a deal at no commission; the agent then sets it at 15000
        String pushLogId = dealClosedAt("0");
        EntrustDetailActivity detail = Robolectric.buildActivity(EntrustDetailActivity.class,
                EntrustDetailActivity.getCallDetail(RuntimeEnvironment.getApplication(), pushLogId, "1")).setup().get();
        shown(detail, R.id.button_pay).performClick();
        EntrustPayActivity pay = Robolectric.buildActivity(EntrustPayActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        UiTestSupport.waitUntil(() -> "需支付 0 元".equals(((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString()));
        StandInServer.agentClosesDeal(recommended(pushLogId).getRecomInfoId(), "15000");

        EntrustTestSupport.clickLater(pay.findViewById(R.id.btn_pay));
        UiTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("佣金未支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).peekNextStartedActivity());
    }

    @Test
    public void theSharePageSetsTheTitleFromItsBridgeThread() throws Exception {
        ShareActivity sharing = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("args_push_log_id", "1")).setup().get();
        WebView web = sharing.findViewById(R.id.web_share);
        UiTestSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);

        // the page calls the bridge, which a web view runs on a thread of its own
        Object bridge = shadowOf(web).getJavascriptInterface("didiapp");
        Method navigationBar = bridge.getClass().getMethod("navigationBar", String.class);
        navigationBar.setAccessible(true);
        Throwable[] failed = new Throwable[1];
        Thread page = new Thread(() -> {
            try {
                navigationBar.invoke(bridge, "{\"title\":\"抽奖规则\"}");
            } catch (InvocationTargetException e) {
                failed[0] = e.getCause();
            } catch (IllegalAccessException e) {
                failed[0] = e;
            }
        });
        page.start();
        page.join();
        assertNull(failed[0]);
        UiTestSupport.waitUntil(() -> "抽奖规则".equals(((TextView) sharing.findViewById(R.id.toolbar_title)).getText().toString()));
    }

    /** Agent 9001's first recommended house: the user agrees to see it, sees and rates it, and the agent closes the deal at the commission; the push's id. */
    private static String dealClosedAt(String brokerMoney) {
        String pushLogId = myEntrusts().get(0).getEntrustUsers().get(0).getPushLogId();
        EntrustDetailListBean.Detabean house = recommended(pushLogId);
        get(PublishdoneRepository.getInstance().agreeLookHouseOfCustomer(house.getRecomInfoId(),
                PersonalRepository.getInstance().getUserInfos().getUserId(), house.getIsVip()));
        StandInServer.agentShowedHouse(house.getRecomInfoId());
        get(PublishdoneRepository.getInstance().houseEvaluation(pushLogId, house.getRecomInfoId(), "9001", true, null, "5", null, "0", "5"));
        StandInServer.agentClosesDeal(house.getRecomInfoId(), brokerMoney);
        return pushLogId;
    }
}
