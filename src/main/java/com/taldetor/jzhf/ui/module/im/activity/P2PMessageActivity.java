/*
 * Runs a one-to-one chat screen. It builds the MessageFragment that shows the conversation, links
 * the toolbar menu to phone calls and the entrust list, and acts as the View for seven injected
 * presenters. Those presenters send results back through the contract callbacks, such as the
 * title, the subtitle, the mall goods and order cards and the customer-service state. Most of
 * these callbacks pass the result on to messageFragment and do nothing while it is null. Methods
 * marked @Subscribe turn events from the chat UI into presenter calls, page jumps, video playback
 * or permission prompts.
 */
package com.taldetor.jzhf.ui.module.im.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.taldetor.jzhf.PageRouter;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.MemberRepository;
import com.taldetor.jzhf.databinding.NimMessageActivityBinding;
import com.taldetor.jzhf.frame.Presenter;
import com.taldetor.jzhf.model.entity.GoodsDetail;
import com.taldetor.jzhf.model.entity.GoodsOrder;
import com.taldetor.jzhf.model.entity.IconMenuModel;
import com.taldetor.jzhf.model.event.ActivityNotificationClickEvent;
import com.taldetor.jzhf.model.event.CallToBEvent;
import com.taldetor.jzhf.model.event.ClickPromotionActionEvent;
import com.taldetor.jzhf.model.event.ExchangeMobileEvent;
import com.taldetor.jzhf.model.event.IMPlayVideoEvent;
import com.taldetor.jzhf.model.event.ShieldEvent;
import com.taldetor.jzhf.model.event.SignInEvent;
import com.taldetor.jzhf.ui.module.common.activity.VideoPlayActivity;
import com.taldetor.jzhf.ui.module.im.fragment.MessageFragment;
import com.taldetor.jzhf.ui.module.im.model.event.ComplaintsEvent;
import com.taldetor.jzhf.ui.module.im.presenter.ApplyHouseExplorationContract;
import com.taldetor.jzhf.ui.module.im.presenter.ApplyHouseExplorationPresenter;
import com.taldetor.jzhf.ui.module.im.presenter.HideCallPermissionMessageContract;
import com.taldetor.jzhf.ui.module.im.presenter.HideCallPermissionMessagePresenter;
import com.taldetor.jzhf.ui.module.im.presenter.IMAppointmentGuideContract;
import com.taldetor.jzhf.ui.module.im.presenter.IMAppointmentGuidePresenter;
import com.taldetor.jzhf.ui.module.im.presenter.IMBargainContract;
import com.taldetor.jzhf.ui.module.im.presenter.IMBargainPresenter;
import com.taldetor.jzhf.ui.module.im.presenter.MallCustomerServiceP2PMessageContract;
import com.taldetor.jzhf.ui.module.im.presenter.MallCustomerServiceP2PMessagePresenter;
import com.taldetor.jzhf.ui.module.im.presenter.P2PMessageContract;
import com.taldetor.jzhf.ui.module.im.presenter.P2PMessagePresenter;
import com.taldetor.jzhf.ui.module.im.presenter.ServiceNotiContacts;
import com.taldetor.jzhf.ui.module.im.presenter.SysNoticPresenter;
import com.taldetor.jzhf.ui.module.im.session.SessionHelper;
import com.taldetor.jzhf.ui.module.im.widget.ChoosePhoneDialog;
import com.taldetor.jzhf.ui.widget.AwardGetFailDialog;
import com.taldetor.jzhf.utils.AndroidBug5497Workaround;
import com.taldetor.jzhf.utils.CallUtils;
import com.taldetor.jzhf.utils.GlideLoadUtils;
import com.taldetor.jzhf.utils.PermissionGuideUtil;
import com.netease.nim.uikit.common.media.picker.model.event.PermissionRequestEvent;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the View side of each presenter contract. The binding type provides the toolbar
 * subtitle and the goods and order card views that the mall callbacks below fill in.
 */
public class P2PMessageActivity extends FrameMessageActivity<NimMessageActivityBinding> implements P2PMessageContract.View, IMAppointmentGuideContract.View, HideCallPermissionMessageContract.View
        , IMBargainContract.View, ServiceNotiContacts.View
        , MallCustomerServiceP2PMessageContract.View, ApplyHouseExplorationContract.View {
    @Inject
    CallUtils mCallUtils;

    @Inject
    MemberRepository mMemberRepository;
    @Inject
    CommonRepository mCommonRepository;

    /**
     * Reuses this activity for a new chat. setIntent must run before the presenter reloads,
     * because fragment(), needHindHead and changeState read their extras from getIntent() and
     * would otherwise see the previous session's extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setHideSoftWindow(false);
        setIntent(intent);
        presenter.setIntent(intent);
        // Reloads session data, the YouYou user and the mall customer-service state from the new
        // intent, in the same order each time.
        presenter.initialData();
        presenter.queryYouYouUser();
        mMallCustomerServiceP2PMessagePresenter.onCreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHideSoftWindow(false);
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Re-queries whenever the window regains focus, for example after a dialog or another
        // screen closes. Losing focus only reaches the super call.
        if (hasFocus) {
            presenter.queryYouYouUser();
        }

        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Main presenter for the chat. It supplies the session id, the mobile-binding check, call
     * handling and most of the event handling below.
     */
    @Presenter
    @Inject
    P2PMessagePresenter presenter;
    @Presenter
    @Inject
    IMAppointmentGuidePresenter mIMAppointmentGuidePresenter;
    @Presenter
    @Inject
    HideCallPermissionMessagePresenter mHideCallPermissionMessagePresenter;

    @Presenter
    @Inject
    IMBargainPresenter imBargainPresenter;
    @Presenter
    @Inject
    SysNoticPresenter mServiceNoticPresenter;

    @Presenter
    @Inject
    MallCustomerServiceP2PMessagePresenter mMallCustomerServiceP2PMessagePresenter;

    @Presenter
    @Inject
    ApplyHouseExplorationPresenter mApplyHouseExplorationPresenter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When dontShowActions() is true nothing is inflated, so findItem below returns null; the
        // null check covers that case.
        if (!presenter.dontShowActions()) {
            getMenuInflater().inflate(R.menu.menu_im, menu);
        }
        // Sessions that SessionHelper flags as broker fake keep the menu but lose the phone
        // action.
        if (SessionHelper.isBrokerFake(presenter.getSessionId())) {
            MenuItem item = menu.findItem(R.id.action_phone);
            if (item != null) {
                item.setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_phone:
                // When checkMobileBind() returns true, the tap is consumed without opening the
                // phone dialog.
                if (presenter.checkMobileBind()) {
                    return true;
                }
                showChoosePhoneDialog();
                return true;
            case R.id.action_entrust:
                //委托单列表
                HashMap<String, String> entrustParam = new HashMap<>();
                // Opens the entrust list route with an empty parameter map.
                PageRouter.openPageByUrl(this, "entrust_list", entrustParam);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //显示选择拨打的电话号码dialog
    private void showChoosePhoneDialog() {
        ChoosePhoneDialog choosePhoneDialog = new ChoosePhoneDialog(this);
        choosePhoneDialog.show();
        // Each time the dialog opens, both subjects get new subscribers. A tap on the AXB option
        // goes to clickAXB, and a tap on direct dial goes to clickDirectDial.
        choosePhoneDialog.getOnClickAxbSubject().subscribe(o -> {
            presenter.clickAXB();
        });
        choosePhoneDialog.getOnClickDirectDialSubject().subscribe(o -> {
            presenter.clickDirectDial();
        });

    }

    @Override
    public MessageFragment fragment() {
        // The launching intent's extras become the fragment's arguments, with the P2P session type
        // added under "type".
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        // The two mall flags are copied from the presenter only when the fragment is built. Later
        // changes arrive through onInitShowHideMallCustomerServiceLayout and
        // onInitCustomerServiceStatus.
        if (mMallCustomerServiceP2PMessagePresenter.isMallCustomerService()) {
            fragment.setShowHideMallCustomerService(true);
        } else {
            fragment.setShowHideMallCustomerService(false);
        }
        if (mMallCustomerServiceP2PMessagePresenter.isOpenMaualCuspentomerService()) {
            fragment.setCustomerServiceStatus(true);
        } else {
            fragment.setCustomerServiceStatus(false);
        }
        return fragment;
    }

    @Override
    public void setTitleNmae(String name) {
        setTitle(name);
    }

    @Override
    public void needHindHead(boolean flag) {
        // Stores the flag on the intent under "intent_hind_head", where changeState compares
        // against it.
        getIntent().putExtra("intent_hind_head", flag);
    }

    @Override
    public boolean changeState(String id, boolean flag) {
        // Returns true when no flag is stored yet, when sessionId differs from the fragment
        // container's account, or when the flag differs from the stored one. For example, with
        // true stored and the same account, flag true gives false and flag false gives true.
        return (!getIntent().hasExtra("intent_hind_head"))
                || (!sessionId.equals(messageFragment.container.account)) || (flag != getIntent().getBooleanExtra("intent_hind_head", false));
    }

    @Override
    public void startNormalCall(String mobile) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so this path needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        startActivity(intent);
    }

    @Override
    public void showSubTitle(String content) {
        // The subtitle view is shown only on the first content push; after that each call just
        // replaces the text.
        if (viewBinding.toolbarActionbar.tvSubTitle != null) {
            viewBinding.toolbarActionbar.tvSubTitle.setVisibility(View.VISIBLE);
            viewBinding.toolbarActionbar.tvSubTitle.setText(content);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void sendMessage(IMMessage msg) {
        // A message is dropped when it is null or when the fragment has not been built yet.
        if (msg != null && messageFragment != null) {
            messageFragment.sendMessage(msg);
        }
    }

    @Override
    public void sendMessage(IMMessage msg, boolean isQuickSend) {
        if (msg != null && messageFragment != null) {
            messageFragment.sendMessage(msg, isQuickSend);
        }
    }

    @Override
    public void onMsgSend(IMMessage message) {
        if (message != null && messageFragment != null) {
            messageFragment.onMsgSend(message);
        }
    }

    /**
     * Subscribers without a threadMode use EventBus's default POSTING mode, so they run on
     * whichever thread posted the event.
     */
    @Subscribe
    public void shielded(ShieldEvent type) {
        presenter.shielded();
    }

    @Subscribe
    public void hasPermmisonToSign(SignInEvent date) {
        // Passes the date carried by the event on to the permission check.
        presenter.hasPermmison(date.getDate());
    }

    @Subscribe
    public void onCallTobEvent(CallToBEvent type) {
        presenter.doCallToB();
    }


    @Subscribe
    public void onClickPromotionAction(ClickPromotionActionEvent event) {
        // The route URL carried by the event decides the target page.
        PageRouter.dynamicJump(this, event.routeUrl);
    }

    /**
     * 点击消息
     */
    @Subscribe
    public void onActivityNotificationClickEvent(ActivityNotificationClickEvent event) {

        presenter.onActivityNotificationClickEvent(event);
    }

    @Override
    public void onMsgDelete(IMMessage message) {
        if (messageFragment == null) {
            return;
        }
        messageFragment.deleteMessage(message);
    }

    @Subscribe
    public void exchangeMobile(ExchangeMobileEvent event) {
        presenter.exchangeMobile(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imPlayVideoEvent(IMPlayVideoEvent event) {
        // TextUtils.isEmpty covers both null and "", so an event without a URL starts no player.
        if (TextUtils.isEmpty(event.videoUrl)) {
            return;
        }
        startActivity(VideoPlayActivity.navigateToVideoPlayActivity(this, event.videoUrl));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestPermission(PermissionRequestEvent event) {
        // A gallery request asks only for storage, and a camera request asks for both camera and
        // storage. Other request types are ignored.
        if (event.type == PermissionRequestEvent.TypeEnum.GALLERY) {
            List<PermissionGuideUtil.PermissionsItem> permissionsList = new ArrayList<>();
            //存储卡权限
            permissionsList.add(new PermissionGuideUtil.PermissionsItem(PermissionGuideUtil.PERMISSIONS_STORAGE,
                    "存储权限", "从相册选择图片", "消息选择图片"));

            PermissionGuideUtil.requestPermission(this, permissionsList, result -> {
            });
        } else if (event.type == PermissionRequestEvent.TypeEnum.CAMERA) {
            List<PermissionGuideUtil.PermissionsItem> permissionsList = new ArrayList<>();
            //摄像机（相机）权限
            permissionsList.add(new PermissionGuideUtil.PermissionsItem(PermissionGuideUtil.PERMISSIONS_CAMERA,
                    "摄像机（相机）权限", "拍摄照片", "消息拍照"));
            //存储卡权限
            permissionsList.add(new PermissionGuideUtil.PermissionsItem(PermissionGuideUtil.PERMISSIONS_STORAGE,
                    "存储权限", "保存照片到本地", "消息保存照片"));
            PermissionGuideUtil.requestPermission(this, permissionsList, result -> {
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComplaintsEvent(ComplaintsEvent event) {
        // Runs on the main thread, because the subscription declares ThreadMode.MAIN.
        presenter.complaint();
    }


    @Override
    public void showTag(String tag) {
    }

    @Override
    public void onInitShowHideMallCustomerServiceLayout(boolean isShow) {
        // The cards are hidden before the fragment null check, so they are hidden even before the
        // fragment exists. isShow true leaves their visibility to onShowGoodsOrderDetail and
        // onShowGoodsDetail.
        if (!isShow) {
            viewBinding.clOrder.setVisibility(View.GONE);
            viewBinding.clGoods.setVisibility(View.GONE);
        }
        if (messageFragment == null) {
            return;
        }
        messageFragment.setShowHideMallCustomerService(isShow);
    }


    @Override
    public void onShowGoodsOrderDetail(GoodsOrder goodsOrder) {
        // A null order hides the order card, and the previous send listener stays attached to the
        // now-hidden view.
        if (goodsOrder == null) {
            viewBinding.clOrder.setVisibility(View.GONE);
            return;
        }
        viewBinding.clOrder.setVisibility(View.VISIBLE);
        GlideLoadUtils.loadRound(viewBinding.ivOrderPicture, goodsOrder.getGoodsPic(), 4f, R.drawable.img_house_list_default, R.drawable.img_house_list_default);
        viewBinding.tvOrderName.setText(goodsOrder.getGoodsName());
        // With buyNum 2 and orderMoney 99.00 this reads "共2件商品  合计:¥ 99.00".
        viewBinding.tvOrderDetail.setText(String.format("共%s件商品  合计:¥ %s", goodsOrder.getBuyNum(), goodsOrder.getOrderMoney()));
        // The listener captures this goodsOrder, so a later call with a different order replaces
        // what the send button sends.
        viewBinding.tvSendOrder.setOnClickListener(v -> mMallCustomerServiceP2PMessagePresenter.sendGoodsOrderMessage(goodsOrder));
    }

    @Override
    public void onShowGoodsDetail(GoodsDetail detail) {
        if (detail == null) {
            viewBinding.clGoods.setVisibility(View.GONE);
            return;
        }
        viewBinding.clGoods.setVisibility(View.VISIBLE);
        GlideLoadUtils.loadRound(viewBinding.ivGoodsPicture, detail.getGoodsCover(), 4f, R.drawable.img_house_list_default, R.drawable.img_house_list_default);
        viewBinding.tvGoodsName.setText(detail.getTitle());
        // A ticket price of 12.5 shows as "¥ 12.5".
        viewBinding.tvGoodsPrice.setText(String.format("¥ %s", detail.getTicketPrice()));
        // As with the order card, each call rebinds the send button to the newest detail.
        viewBinding.tvSendGoods.setOnClickListener(v -> mMallCustomerServiceP2PMessagePresenter.sendGoodsDetailMessage(detail));
    }

    @Override
    public void onInitCustomerServiceStatus(boolean isOnline) {

        if (messageFragment == null) {
            return;
        }
        // The online state goes only to an existing fragment. Before the fragment exists, the
        // value copied in fragment() applies.
        messageFragment.setCustomerServiceStatus(isOnline);

    }


    @Override
    public void onInitNoSolveProblem(boolean isNoSolveProblem) {
        if (messageFragment == null) {
            return;
        }
        // Does nothing when no fragment exists, so the flag takes effect only after the fragment
        // is built.
        messageFragment.showHideNoSolveProblem(isNoSolveProblem);
    }

    @Override
    public void showAwardGetFailDialog(String lottery_sum, String lottery_status, String lottery_phone) {
        AwardGetFailDialog awardGetFailDialog = new AwardGetFailDialog(this);
        // An empty lottery_sum leaves the dialog's own title in place. The status text is always
        // set as the message.
        if (!TextUtils.isEmpty(lottery_sum)) {
            awardGetFailDialog.setTitle(lottery_sum);
        }
        awardGetFailDialog.setMessage(lottery_status);
        awardGetFailDialog.show();
    }


    public boolean hasOrder() {
        return false;
    }

    @Override
    public void showSelectPhone(ArrayList<IconMenuModel> phones) {

    }

    @Override
    public void showPhone(boolean showSelfBinding, Integer byFakeCount) {

    }

    @Override
    public void showIpPositionDialog(String uuid, String owner) {

    }

    @Override
    public void navigateToIpCall(String bid_id) {

    }

    @Override
    public void showIpCallPriceDialog(String content) {

    }

    @Override
    public void hasPermmsion(boolean haspermission, String date) {

    }

    @Override
    public void starAvChat(String houseId) {
    }
}
