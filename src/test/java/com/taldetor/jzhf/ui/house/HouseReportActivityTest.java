/*
 * Robolectric test of reporting a listing. A logged-in user opens house 1001, taps its
 * true-listing badge to reach HouseReportActivity, picks the price reason and commits. The test
 * then finds the complaint stored by the server, waits for the dialog that offers a viewing
 * request, and follows it into ReleaseEntrustActivity with the house's agent.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HouseReportActivityTest {

    @Before
    public void setUp() throws Exception {
        HouseTestSupport.useStandInServer();
    }

    @Test
    public void aReportReachesTheServerThenOffersAViewingRequestToTheAgent() throws Exception {
        MainActivity main = HouseTestSupport.startMain();
        HouseTestSupport.logIn();
        // 1001 is one of the stand-in's true listings, the ones a user can report as fake
        HouseDetailsActivity details = HouseTestSupport.openHouse(main, "1001");
        View trueListing = details.findViewById(R.id.lin_true_Rule);
        // The badge shows only once the house has loaded, so the test waits for VISIBLE before
        // tapping.
        UiTestSupport.waitUntil(() -> trueListing.getVisibility() == View.VISIBLE);

        HouseTestSupport.tap(trueListing);
        HouseReportActivity report = HouseTestSupport.started(HouseReportActivity.class);
        RecyclerView reasons = report.findViewById(R.id.recycle_report);
        assertEquals(5, reasons.getAdapter().getItemCount());
        // A holder created and bound to position 2 outside the list gives a row view to read and
        // tap.
        RecyclerView.ViewHolder price = reasons.getAdapter().createViewHolder(reasons, 0);
        reasons.getAdapter().bindViewHolder(price, 2);
        assertEquals("价格不真实", ((TextView) price.itemView.findViewById(R.id.tv_title)).getText().toString());
        HouseTestSupport.tap(price.itemView);

        HouseTestSupport.tap(report.findViewById(R.id.btn_commit));
        // The row at zero-based position 2 is stored as item 3, one more than its position.
        UiTestSupport.waitUntil(() -> StandInServer.stored("complaints").stream().anyMatch(complaint ->
                "1001".equals(complaint.get("caseId")) && "3".equals(complaint.get("item"))));
        // The wait also needs dialog_contens, so that only the offer dialog, which holds that
        // view, ends it.
        UiTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contens) != null);
        TextView offer = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contens);
        // The first argument prints the actual text if the prefix check fails.
        assertTrue(offer.getText().toString(), offer.getText().toString().startsWith("系统检测到该经纪人没有给您提供过看房服务"));

        HouseTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive));
        Intent request = HouseTestSupport.startedWith(intent -> intent.getComponent() != null
                && ReleaseEntrustActivity.class.getName().equals(intent.getComponent().getClassName()));
        assertEquals(ReleaseEntrustActivity.class.getName(), request.getComponent().getClassName());
        // The request form receives vip_type 1 and agent 9001, the agent of house 1001.
        assertEquals("1", request.getStringExtra("vip_type"));
        assertEquals("9001", ((AgentModel) request.getSerializableExtra("agent")).getId());
    }
}
