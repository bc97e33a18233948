/*
 * Shows a web page that lists houses for a search. The calling code supplies a case type, house id
 * and keyword as extras. onCreate builds a SearchHouseModel from these extras and the located
 * city, serializes it with Gson and passes it to the page through invokeJS with the callback name
 * getListBySearch.
 */
package com.taldetor.jzhf.ui.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.taldetor.jzhf.jsdata.CallBack;
import com.taldetor.jzhf.model.SearchHouseModel;
import com.taldetor.jzhf.ui.WebActivity;

public class SearchHouseActivity extends WebActivity {
    private static final String INTENT_EXTRA_PARAM_CASE_TYPE = "INTENT_PARAM_CASE_TYPE";
    private static final String INTENT_EXTRA_PARAM_HOUSE_ID = "INTENT_PARAM_HOUSE_ID";
    private static final String INTENT_EXTRA_PARAM_KEYWORD = "INTENT_PARAM_KEYWORD";
    private static final String SEARCH_HOUSE_CALLBACK_NAME = "getListBySearch";

    private SearchHouseModel searchHouseModel;

    /**
     * Despite its name, this starts the activity itself and returns nothing; any extra may be
     * null.
     */
    public static void getCallingIntent(Context context, String caseType, String houseId, String keyword) {
        Intent intent = new Intent(context, SearchHouseActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_CASE_TYPE, caseType);
        intent.putExtra(INTENT_EXTRA_PARAM_HOUSE_ID, houseId);
        intent.putExtra(INTENT_EXTRA_PARAM_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before callJsInterface, which serializes the model this step creates.
        initializeActivity();
        callJsInterface();
    }

    private void callJsInterface() {
        CallBack setCallJSCallBack = new CallBack(SEARCH_HOUSE_CALLBACK_NAME);
        // The model is sent as one JSON string, and the callback name tells the page which
        // function answers with the results.
        invokeJS(new Gson().toJson(searchHouseModel), setCallJSCallBack);
    }

    private void initializeActivity() {
        String caseType = getIntent().getStringExtra(INTENT_EXTRA_PARAM_CASE_TYPE);
        String houseId = getIntent().getStringExtra(INTENT_EXTRA_PARAM_HOUSE_ID);
        String keyword = getIntent().getStringExtra(INTENT_EXTRA_PARAM_KEYWORD);
        String cityId = getLocateCityID();
        // The city comes from the current location, not from the caller.
        searchHouseModel = new SearchHouseModel(cityId, caseType, houseId, keyword);
    }
}
