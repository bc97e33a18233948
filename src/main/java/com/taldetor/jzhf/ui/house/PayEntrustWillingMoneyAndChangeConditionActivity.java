package com.taldetor.jzhf.ui.house;

import android.content.Context;
import android.content.Intent;

import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.HouseDetailsModel;

/**
 * The buy / rent entrust opened from an agent's card or from a house: the steps, the willing money
 * and the conditions of ReleaseEntrustActivity. With an agent it runs the VIP flow for that agent;
 * with a house it starts from that house's data.
 */
public class PayEntrustWillingMoneyAndChangeConditionActivity extends ReleaseEntrustActivity {

    /**
     * caseType "1" buys and "2" rents; agentModel and houseDetail may each be null.
     */
    public static Intent navigationFromAgent(Context context, String caseType, AgentModel agentModel, HouseDetailsModel houseDetail) {
        Intent intent = new Intent(context, PayEntrustWillingMoneyAndChangeConditionActivity.class);
        intent.putExtra("case_type", caseType);
        if (agentModel != null) {
            intent.putExtra(VIP_TYPE, "1");
            intent.putExtra("agent", agentModel);
        }
        if (houseDetail != null) {
            intent.putExtra("houseDetail", houseDetail);
        }
        return intent;
    }
}
