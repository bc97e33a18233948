/*
 * Shows the register-house page. initData parses a bundled asset JSON into a fallback model, then
 * requests the current city's info from PublishdoneRepository. A response replaces the model and
 * is drawn by setInfo; on an error, the fallback is drawn if one was parsed. setInfo sizes the
 * banner from its width, loads the banner image with Glide and fills the list. findOutTheDetails
 * opens the banner's URL in Web2Activity.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.RegistHouseActivityModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.house.adapter.RegisterHouseAdapter;
import com.taldetor.jzhf.ui.widget.ListViewForScrollView;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RegisterHouseActivity extends BaseActivity{

    ImageView mImgBanner;
    RelativeLayout mRelaBanner;
    ListViewForScrollView mListView;
    TextView mTvFindOutTheDetails;
    private RegistHouseActivityModel registHouseActivityModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_house);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Lines are joined without separators. For JSON this is harmless, because line breaks are
        // only whitespace between tokens.
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(MyApplication.getContext().getAssets().open("default_register_house.json")));
            String line;
            while ((line = in.readLine()) != null)
                builder.append(line);

            String jsonStr = builder.toString();
            // An empty asset leaves the model null, so a later request error draws nothing.
            if(!TextUtils.isEmpty(jsonStr)) {
                registHouseActivityModel = new Gson().fromJson(jsonStr, RegistHouseActivityModel.class);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Called outside the try block, so the server request is made whatever happens to the
        // asset read.
        getRegistHouseInfo();
    }

    private void setInfo(RegistHouseActivityModel registHouseActivityModel) {
        // The height is 0.72 of the container's current width; for example, a width of 1000 px
        // gives a height of 720 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(mRelaBanner.getWidth()*(0.72)));
        // 20 dp above and below the banner, converted to pixels for this screen's density.
        layoutParams.setMargins(0, ScreenHelper.dip2px(this, 20), 0,ScreenHelper.dip2px(this, 20));
        mRelaBanner.setLayoutParams(layoutParams);
        // If there is no banner info, the image view keeps whatever the layout shows; if there is
        // no list data, no adapter is set.
        if(registHouseActivityModel.getBannerInfo()!=null){
            // The placeholder and the error image are the same drawable, so a failed load looks
            // like the default banner.
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(registHouseActivityModel.getBannerInfo().getBannerSrc()))
                    .placeholder(R.drawable.img_regist_house_banner)
                    .error(R.drawable.img_regist_house_banner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImgBanner);
        }
        if (registHouseActivityModel.getIndexBeenList()!=null) {
            mListView.setAdapter(new RegisterHouseAdapter(this,registHouseActivityModel.getIndexBeenList()));
        }
    }

    private void getRegistHouseInfo(){
        showProgressBar();
        // The request uses the city ID of the currently selected location from CommonRepository.
        PublishdoneRepository.getInstance().getRegistHouseInfo(CommonRepository.getInstance().getCurrentLocate().getCityID())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<RegistHouseActivityModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                        // Falls back to the asset model only if the asset was parsed; otherwise
                        // the page stays empty.
                        if(registHouseActivityModel!=null) {
                            setInfo(registHouseActivityModel);
                        }
                    }

                    @Override
                    public void onNext(RegistHouseActivityModel model) {
                        super.onNext(model);
                        // Stored so that findOutTheDetails uses the server's banner URL and not
                        // the asset's.
                        registHouseActivityModel = model;
                        setInfo(model);
                    }
                });
    }

    public void findOutTheDetails() {
        // Does nothing unless a model, its banner info and a non-empty banner URL are all present.
        if (registHouseActivityModel != null && registHouseActivityModel.getBannerInfo() != null && !TextUtils.isEmpty(registHouseActivityModel.getBannerInfo().getBannerUrl())) {
            Intent intent = new Intent(this,Web2Activity.class);
            intent.putExtra("url", registHouseActivityModel.getBannerInfo().getBannerUrl());
            startActivity(intent);
        }
    }
}
