/*
 * Lets the user submit a prepared house registration either as a reward entrust, with an amount
 * picked in a dialog, or as a normal one, then shows the outcome. initData rebuilds the picture
 * files and the HouseRegManager from the extras set by jumpToHouseBounty. onClick sets the reward
 * fields before creatEntrust sends them with the files and a timestamp fixed at creation. A result
 * type of "1" opens the success dialog, which updates the cached registration and moves on to the
 * entrust list or the agent push screen before finishing; any other type shows the error dialog
 * with the server's info text.
 */
package com.taldetor.jzhf.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.model.PriceModel;
import com.taldetor.jzhf.model.RegisterHouseResult;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.PushAgentActivity;
import com.taldetor.jzhf.ui.entrust.widget.ChooseHouseBountyDialog;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.util.ScreenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 悬赏委托页面
 */
public class HouseBountyActivity extends BaseActivity {
    /**
     * Set once in initData, so every submission from this screen instance sends the same value.
     */
    private String timestamp;
    private List<File> fileList;
    /**
     * One object shared by the click handler, the submit call and both dialogs; each reads or
     * changes it directly.
     */
    private HouseRegManager houseRegManager;
    private CenterTipsDialog centerTipsDialog;
    private CenterTipsDialog registerSucceedDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.setStatusBarWhite(this);
        setContentView(R.layout.activity_house_bounty);
        ButterKnife.bind(this);
        getActionBarToolbar().setNavigationIcon(R.drawable.ic_up_black);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        ArrayList<String> picPath = intent.getStringArrayListExtra("picPath");
        // The list is never null here; it stays empty when no picPath extra was passed, and a
        // submission then carries no files.
        fileList = new ArrayList<>();
        if (picPath != null) {
            for (int i = 0; i < picPath.size(); i++) {
                fileList.add(new File(picPath.get(i)));
            }
        }
        houseRegManager = (HouseRegManager) intent.getSerializableExtra("houseRegManager");
        // Current time in milliseconds, turned into a decimal string by concatenation.
        timestamp = System.currentTimeMillis() + "";
    }

    /**
     * The extra keys written here must match the ones read back in initData.
     */
    public static void jumpToHouseBounty(Activity context, ArrayList<String> picPath, HouseRegManager houseRegManager) {
        Intent intent = new Intent(context, HouseBountyActivity.class);
        intent.putStringArrayListExtra("picPath", picPath);
        intent.putExtra("houseRegManager", houseRegManager);
        context.startActivity(intent);
    }

    /**
     * Reached through the view binder for the two rows only; any other id is ignored.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rela_bounty_entrust:
                bountyEntrust();
                break;
            case R.id.rela_normal_entrust:
                // A normal entrust is reward type "0" with no amount, which also clears values
                // left by an earlier reward choice.
                houseRegManager.setRewardType("0");
                houseRegManager.setRewardMoney(null);
                creatEntrust();
                break;
        }
    }

    private void bountyEntrust() {
        // A new dialog is made on each tap; nothing is sent until its listener receives a value.
        ChooseHouseBountyDialog chooseHouseBountyDialog = new ChooseHouseBountyDialog(this);
        chooseHouseBountyDialog.show();
        chooseHouseBountyDialog.setOnCheckValueListener(new ChooseHouseBountyDialog.OnCheckValueListener() {
            @Override
            public void onCheckValue(PriceModel priceModel) {
                // A null model or an empty value sends nothing, so the user can close the dialog
                // without submitting.
                if (priceModel != null && !TextUtils.isEmpty(priceModel.getVal())) {
                    // 1:悬赏类型；
                    houseRegManager.setRewardType("1");
                    // 悬赏金额
                    houseRegManager.setRewardMoney(priceModel.getVal());
                    // Reward type "1" and the amount stay on houseRegManager after this call,
                    // until the normal entrust row resets them.
                    creatEntrust();
                }
            }
        });
    }

    private void creatEntrust() {
        // The progress bar stays up until the stream completes or fails, since onNext alone does
        // not dismiss it.
        showProgressBar(true);
        // bindToLifecycle ties the subscription to this activity's lifecycle, so the request is
        // unsubscribed when the activity goes away.
        HouseRepository.getInstance().regHouseInfo(houseRegManager, fileList, timestamp)
                .compose(this.bindToLifecycle())
                .subscribe(new DefaultSubscriber<RegisterHouseResult>() {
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
                    public void onNext(RegisterHouseResult houseResult) {
                        super.onNext(houseResult);
                        // Only the exact string "1" counts as success; any other type, null
                        // included, goes to the error dialog with the info text.
                        if ("1".equals(houseResult.getType())) {
                            showReleaseSucceedDialog(houseResult);
                        } else {
                            showReleaseErrorDialog(houseResult.getInfo());
                        }
                    }
                });
    }

    private void showReleaseErrorDialog(String text) {
        // The dialog, its buttons and its listener are set up only on the first error; later
        // errors just replace the text and show it again.
        if (centerTipsDialog == null) {
            centerTipsDialog = new CenterTipsDialog(this);
            centerTipsDialog.setCancelable(false);
            centerTipsDialog.show();
            centerTipsDialog.setContents(text);
            centerTipsDialog.setNegative("取消");
            centerTipsDialog.setPositive("立即查看");
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();
                    dismissProgressBar();
                }

                @Override
                public void onSelectedOk() {
                    // Choosing to view existing entrusts saves the manager as a normal entrust
                    // before opening the list; this screen itself stays open.
                    houseRegManager.setRewardType("0");
                    HouseRepository.getInstance().saveHouseRegManager(houseRegManager);
                    EntrustActivity.jumpToEntrustList(HouseBountyActivity.this);
                    dismissProgressBar();
                    centerTipsDialog.dismiss();
                }
            });
        } else {
            centerTipsDialog.setContents(text);
            centerTipsDialog.show();
        }
    }

    private void showReleaseSucceedDialog(RegisterHouseResult houseResult) {
        // Built on the first success only; later calls simply show the existing dialog again.
        if (registerSucceedDialog == null) {
            registerSucceedDialog = new CenterTipsDialog(this);
            registerSucceedDialog.setCancelable(false);
            registerSucceedDialog.show();
            // With the negative button hidden, the positive button is the only choice offered,
            // since the dialog cannot be cancelled either.
            registerSucceedDialog.dissmisNegativeBtn();
            registerSucceedDialog.setDialogTitle("您的房源已成功登记");
            registerSucceedDialog.setContents("如需修改信息或图片，请进入【消息】-【我的委托】");
            registerSucceedDialog.setPositive("知道了");
            registerSucceedDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    registerSucceedDialog.dismiss();
                    dismissProgressBar();
                }

                @Override
                public void onSelectedOk() {
                    registerSucceedDialog.dismiss();
                    // For a VIP, the cached registration is replaced by this one and the entrust
                    // list opens; everyone else goes on to the agent push screen.
                    if ("1".equals(houseRegManager.getVip())) {
                        HouseRepository.getInstance().delHouseRegManager();
                        HouseRepository.getInstance().saveHouseRegManager(houseRegManager);
                        EntrustActivity.jumpToEntrustList(HouseBountyActivity.this);
                    } else {
                        // Only a cached registration whose type is "sale" is deleted; cached
                        // entries of other types are kept.
                        HouseRegManager houseRegManager1 = HouseRepository.getInstance().getHouseRegManager();
                        // 清除登记缓存本地数据
                        if (houseRegManager1 != null && "sale".equals(houseRegManager1.getType())) {
                            HouseRepository.getInstance().delHouseRegManager();
                        }
                        Intent intent = new Intent(HouseBountyActivity.this, PushAgentActivity.class);
                        intent.putExtra("isFirstPush", true);
                        intent.putExtra("caseType", houseResult.getCaseType());
                        intent.putExtra("caseId", houseResult.getCaseId());

                        // Reward type "1" is set only by the reward dialog path, so the flag is
                        // added only when that path was used.
                        if (houseRegManager != null && "1".equals(houseRegManager.getRewardType())) {
                            // 告诉推送代理页面，这个委托是悬赏委托
                            intent.putExtra("bounty_entrust", true);
                        }
                        startActivity(intent);
                    }
                    // Runs on both branches, so this screen closes after any confirmation on the
                    // success dialog.
                    finish();
                }
            });
        } else {
            registerSucceedDialog.show();
        }
    }
}
