/*
 * Lets the user edit a house they already published, reusing the parent registration flow.
 * navigateToModify packs the case type, the whole-let flag and the house details into the intent.
 * initData copies those details into the shared mRegManager before the steps are shown. submit
 * sends the edited manager and the photo files to the sale or lease update call. This subclass
 * only moves the starting step and replaces the final submit; the steps themselves come from the
 * parent.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.PhotoIdArrayModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.util.PromptUtil;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * 修改自助发布的出售、出租房源：the registration steps from the house type on, filled from the
 * house's details; the last step saves the changes and returns RESULT_OK.
 */
public class RegisterSaleOrLeaseModifyActivity extends RegisterSaleOrLeaseActivity {
    /**
     * Extra key for the HouseDetailsModel, which initData reads back with getSerializableExtra and
     * a cast.
     */
    private static final String INTENT_PARAMS_HOUSE = "intent_params_house";

    /**
     * isZZ: a lease let as a whole (false for shared rent).
     */
    public static Intent navigateToModify(Context context, String caseType, HouseDetailsModel houseDetailsModel, boolean isZZ) {
        Intent intent = new Intent(context, RegisterSaleOrLeaseModifyActivity.class);
        intent.putExtra(INTENT_PARAM_CASE_TYPE, caseType);
        intent.putExtra(INTENT_EXTRA_ZZ, isZZ);
        intent.putExtra(INTENT_PARAMS_HOUSE, houseDetailsModel);
        return intent;
    }

    @Override
    protected void initData() {
        // The title and starting step are set after the parent's setup, so these values are the
        // ones that stand.
        super.initData();
        ((TextView) findViewById(R.id.tv_title)).setText("修改房源");
        // Kept equal to firstStep(), so editing opens on the house-type step rather than at the
        // start of a new registration.
        mCurrentStep = STEP_HOUSE_TYPE;
        mHouseDetails = (HouseDetailsModel) getIntent().getSerializableExtra(INTENT_PARAMS_HOUSE);
        // Without the extra, mRegManager keeps whatever the parent set, and submit then sends an
        // empty string as the data city id.
        if (mHouseDetails != null) {
            // The vip case id is carried over with the field values, so the update call in submit
            // receives it through mRegManager.
            mRegManager.setVipCaseId(mHouseDetails.getVipCaseId());
            mRegManager.setBuildname(mHouseDetails.getBuildName());
            mRegManager.setBuildid(mHouseDetails.getBuildId());
            mRegManager.setUsed(mHouseDetails.getHouseUseage());
            mRegManager.setRoom(mHouseDetails.getHouseRoom());
            mRegManager.setHall(mHouseDetails.getHouseHall());
            mRegManager.setBathroom(mHouseDetails.getHouseWei());
            mRegManager.setFloor(mHouseDetails.getHouseFloor());
            mRegManager.setAllfloor(mHouseDetails.getHouseFloors());
            mRegManager.setArea(mHouseDetails.getHouseArea());
            mRegManager.setPrice(mHouseDetails.getHouseTotalPrice());
            mRegManager.setHouse_acount(mHouseDetails.getCaseAccount());
            mRegManager.setHouse_fitment(mHouseDetails.getHouseFitment());
            mRegManager.setHouse_type(mHouseDetails.getHouseType());
            mRegManager.setHouse_set(mHouseDetails.getHouseSet());
            mRegManager.setLease_sex(mHouseDetails.getSexLimit());
            mRegManager.setHouseRoof(mHouseDetails.getHouseRoof());
            mRegManager.setHouseUnit(mHouseDetails.getHouseUnit());
            mRegManager.setHouseNum(mHouseDetails.getHouseNum());
            // Always "1" for an edit, whatever the loaded details hold.
            mRegManager.setToSend("1");
        }
    }

    @Override
    protected int firstStep() {
        // Returns the same step that initData starts at.
        return STEP_HOUSE_TYPE;
    }

    @Override
    protected void submit() {
        // The city sent here is the currently located city, which can differ from the house's own
        // city passed as dataCityId below.
        mRegManager.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        List<File> files = getPhotoFragment().getPhotoFiles(true);
        String dataCityId = mHouseDetails != null ? mHouseDetails.getCityId() : "";
        // Case type "1" picks the sale update; any other value picks the lease update, including
        // null, since the constant is on the left of equals.
        Observable<ResultDataWithInfoModel<PhotoIdArrayModel>> update = "1".equals(mRegManager.getCase_type())
                ? PublishdoneRepository.getInstance().updateVipSaleInfo(mRegManager, files, dataCityId)
                : PublishdoneRepository.getInstance().updateVipLeaseInfo(mRegManager, files, dataCityId);
        // Shown before subscribing so it covers the whole request; onCompleted or onError
        // dismisses it.
        showProgressBar("数据提交中", false);
        // bindToLifecycle ties the subscription to this activity's lifecycle, so the request is
        // dropped when that lifecycle ends.
        update.compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<PhotoIdArrayModel>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<PhotoIdArrayModel> result) {
                        super.onNext(result);
                        // The server's info text is toasted only when it is non-empty; on success
                        // the screen closes with RESULT_OK either way.
                        if (!TextUtils.isEmpty(result.getInfo())) {
                            PromptUtil.showToast(result.getInfo());
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
