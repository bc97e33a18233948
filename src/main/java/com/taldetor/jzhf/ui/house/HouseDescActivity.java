/*
 * Shows a list of house description entries passed in by the caller. navigation builds the
 * launching intent with the list stored as a serializable extra. onCreate reads that list back,
 * sets up a vertical RecyclerView and gives the list to a HouseDescAdapter.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseDescModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.house.adapter.HouseDescAdapter;
import com.taldetor.jzhf.ui.house.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class HouseDescActivity extends BaseActivity {

    public static final String HOUSE_DESC_DATA = "house_desc_data";

    RecyclerView mRecyclerView;

    private List<HouseDescModel> houseDescModels;
    private HouseDescAdapter adapter;
    LoadingView mLvHouseDetailLoading;

    /**
     * The parameter is typed ArrayList because putExtra needs a Serializable type, which ArrayList
     * is and List is not.
     */
    public static Intent navigation(Context context, ArrayList<HouseDescModel> houseDescModelArrayList) {
        Intent intent = new Intent(context, HouseDescActivity.class);
        intent.putExtra(HOUSE_DESC_DATA, houseDescModelArrayList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_desc);
        ButterKnife.bind(this);
        setStatusBarFontIconDark(this, true);
        // If the activity is started without the extra from navigation, this is null and the
        // adapter receives null.
        houseDescModels = (List<HouseDescModel>) getIntent().getSerializableExtra(HOUSE_DESC_DATA);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HouseDescAdapter();
        adapter.setData(houseDescModels);
        mRecyclerView.setAdapter(adapter);
    }
}
