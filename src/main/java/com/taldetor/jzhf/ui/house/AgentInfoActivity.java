/*
 * Screen whose onCreate runs the BaseActivity setup and then shows R.layout.activity_agent_info.
 * It also declares two string key constants and a static method that takes a context, a broker
 * archive id and a case type.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Context;
import android.os.Bundle;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;

public class AgentInfoActivity extends BaseActivity {

    private static final String BROKERARCHIVEIDEXTRA = "brokerArchiveIdExtra";
    private static final String CASETYPEEXTRA = "caseTypeExtra";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agent_info);

    }

    public static void jumpToAgentInfoActivity(Context context,String brokerArchiveId, String caseType){

    }

}
