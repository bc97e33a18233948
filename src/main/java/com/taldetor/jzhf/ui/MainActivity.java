/*
 * Hosts three tab pages (home, IM messages and the personal center) in one fragment container. The
 * bound tab buttons call the select methods, which go through onSelectedPage to create fragments
 * lazily and swap them with hide and show; onSaveInstanceState and initPreData keep them across
 * recreation. onCreate must bind views before building the button list. It then registers seven
 * broadcast receivers that onDestroy unregisters, starts services, and runs one-off checks such as
 * writing official phone numbers into the contacts and looking for an unfinished car call.
 * Incoming IM messages and unread-count callbacks feed the message badge, and parseIntent routes
 * view intents.
 */
package com.taldetor.jzhf.ui;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.taldetor.jzhf.Manifest;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.CustomerDynamicRepository;
import com.taldetor.jzhf.data.repository.MenuInfoRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.CustomerDynamicModel;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.model.OfficialTelephoneNumber;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.service.UpLoadLoctionInfoService;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.account.MyCenterFragment;
import com.taldetor.jzhf.ui.business.CityListActivity;
import com.taldetor.jzhf.ui.business.HomeFragment;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.ui.newhouse.CarReservationActivity;
import com.taldetor.jzhf.ui.widget.AdvertisementDialog;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.OpenPermissionDialog;
import com.taldetor.jzhf.util.Logger;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.SystemInfo;
import com.taldetor.jzhf.yunxin.ui.extension.EmptyAttachment;
import com.taldetor.jzhf.yunxin.ui.fragment.IMFragment;
import com.taldetor.jzhf.yunxin.ui.service.LoginIMService;
import com.igexin.sdk.PushManager;
import com.netease.nim.demo.main.reminder.ReminderItem;
import com.netease.nim.demo.main.reminder.ReminderManager;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The unread callback drives the badge through onUnreadNumChanged, and the home scroll callback
 * arrives as setToolBarColor.
 */
public class MainActivity extends BaseActivity implements ReminderManager.UnreadNumChangedCallback, HomeFragment.OnScrollChanged {

    /**
     * Boolean extra. When true, the activity switches to the mine tab and opens the login screen,
     * in onCreate on a fresh start and in parseIntent for every intent.
     */
    public static final String INTENT_PARAMS_NEED_LOGIN = "intent_params_need_login";

    // 点击消息通知进来的标志
    public static final String INTENT_PARAMS_GET_GETTUI_PUSH = "intent_params_get_gettui_push";

    // locate request code
    public static final int REQUEST_LOCATE = 1;

    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";

    /**
     * Index of the selected tab, -1 until the first onSelectedPage. It is static, so every
     * instance of this activity reads and writes the same value, and the select handlers compare
     * against it to skip reselecting a tab.
     */
    private static int CURRENT_PAGE = -1;


    /**
     * Assigned by the view binder during onCreate and nulled again on unbind. They are
     * package-private so the binder in the same package can set them.
     */
    RadioButton mRbHome;
    RadioButton mRbMessage;
    RadioButton mRbMine;
    TextView mMessagetips;
    TextView mEntrustMessagetips;

    /**
     * Tab buttons in page-index order (home, message, mine), so index i here matches mFrags[i] and
     * the PAGE_SELECTED constants.
     */
    private List<RadioButton> listRadioButton;

    private static final int MAX_TAB_SIZE = 3;


    private static final String TAG = Logger.makeLogTag(MainActivity.class);
    public static final String UN_READ_ACTION = "com.taldetor.jzhf.UN_READ_ACTION";                             //未读消息击数
    public static final String ACCESSTOKEN_ERROR_ACTION = "com.taldetor.jzhf.ACCESSTOKENERRORACTION";           //全局token失效
    public static final String INITCALLCARINFO_ACTION = "com.taldetor.jzhf.INITCALLCARINFOACTION";              //叫车相关
    public static final String ACTION_INIT_DATA = "com.taldetor.jzhf.ACTION_INIT_DATA";                         //获取定位，优惠券


    // tab page
    private static final int PAGE_SELECTED_HOME=0;
    private static final int PAGE_SELECTED_MESSAGE=1;
    private static final int PAGE_SELECTED_MINE=2;


    /**
     * One slot per tab, filled lazily by onSelectedPage or restored by initPreData. A null slot
     * means that tab's fragment has not been created yet.
     */
    private Fragment[] mFrags = new Fragment[MAX_TAB_SIZE];
    /**
     * The fragment currently shown. showFragment hides it before showing the next one, and
     * onSaveInstanceState saves its index.
     */
    private Fragment mLastFragment;
    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    private long mExitTime = 0;
    private String mSDCardPath = null;
    private boolean hasInitSuccess = false;
    private CenterTipsDialog centerTipsDialog;

    @SuppressWarnings("unused")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 沉浸式状态
        setImmersiveStatusBar(true, 0);

        // The layout must be set before ButterKnife.bind. bind must run before initializeTabData,
        // so that the radio-button list holds the bound views rather than nulls.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Every receiver registered here is unregistered in onDestroy. Keep the two lists in step,
        // because unregistering a receiver that was never registered throws.
        registerAccessTokenErrorRecerver();
        registerLogoutReceiver();
        registerRefreshEntrustPushMessageReceiver();
        registerShortMsgReceiver();
        registerInitCallCarInfoReceiver();
        registerUnReadMessageReceiver();
        registerInitializeLocateReceiver();
        initializeLocate(false, new DiscountCouponCallBack() {
            @Override
            public void onDiscountMoney(final int moneyTotal) {
                // 只处理第一个首页fragment
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                // Scans every fragment known to the manager and acts on the first HomeFragment
                // only, showing both the discount view and the discount dialog. A null or empty
                // list does nothing.
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment != null && fragment instanceof HomeFragment) {
                            ((HomeFragment) fragment).showDiscountView(moneyTotal);
                            ((HomeFragment) fragment).showDiscountDialog();
                            break;
                        }
                    }
                }


            }
        });
        // 初始化数据
        initializeTabData();

        // 消息监听
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);


        //如果定位到的城市为空
        if (CommonRepository.getInstance().getCurrentLocate() == null) {
            // With no current city the city picker opens. Its result arrives in onActivityResult
            // under REQUEST_LOCATE, which refreshes the home tab.
            startActivityForResult(new Intent(this, CityListActivity.class), REQUEST_LOCATE);
        }

        //更新菜单信息
        MenuInfoRepository.getInstance().updateMenuInfo(versionListener);

        // On a fresh start the launch intent picks the first tab: the push flag selects messages,
        // the login flag selects mine and opens login, and otherwise home is shown. After
        // recreation, initPreData restores the saved tabs instead.
        if (null == savedInstanceState) {
            if (getIntent().getBooleanExtra(INTENT_PARAMS_GET_GETTUI_PUSH, false)) {
                onSelectedPage(PAGE_SELECTED_MESSAGE);
            } else {
                if (getIntent().getBooleanExtra(INTENT_PARAMS_NEED_LOGIN, false)) {
                    onSelectedPage(PAGE_SELECTED_MINE);
                    startActivity(new Intent(MainActivity.this, LoginActivityForWechatOrAli.class));
                } else {
                    onSelectedPage(PAGE_SELECTED_HOME);
                }
            }
        } else {
            initPreData(savedInstanceState);
        }

        // Registers for unread-count changes, which onDestroy removes again. setNewMessageTips
        // below then sets the badge once from the current count.
        initMessageTips();
        initgetuiPush();
        startService(new Intent(MyApplication.getContext(), LoginIMService.class));
        startUpLoadLoctionService();
        // The launch intent goes through the same deep-link handling that onNewIntent applies to
        // later intents.
        parseIntent(getIntent());
        setNewMessageTips();

        initCallCarInfo();

        // Tip: 写入联系人到通讯录
        writeOfficialTelephoneNumber();

        saveCustomerDynamic();
    }


    /**
     * Receives ACTION_INIT_DATA and reruns initializeLocate. Like the other receivers, it only
     * accepts broadcasts from senders holding the app's RECEIVE_MSG permission. The maximum
     * priority only matters for ordered broadcasts.
     */
    private void registerInitializeLocateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_INIT_DATA);
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(initializeLocateReceiver, filter, Manifest.permission.RECEIVE_MSG, null);
    }

    /**
     * Rebuilds tab state from a saved bundle. Each fragment is fetched under the key
     * onSaveInstanceState used, then the saved index picks the checked button and the visible
     * fragment. Bundle.getInt returns 0 when the key is missing, which selects the home index.
     */
    private void initPreData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // 恢复各个fragment
        for (int i = 0; i < mFrags.length; i++) {
            // getFragment returns null for keys that were never saved, leaving those slots to be
            // created on first selection.
            mFrags[i] = fm.getFragment(savedInstanceState, getFragmentKeyByIndex(i));
        }
        int lastPage = savedInstanceState.getInt(TAG);
        for (int i = 0; i < listRadioButton.size(); i++) {
            RadioButton rb = listRadioButton.get(i);
            rb.setChecked(i == lastPage);
        }
        // 恢复fragment页面
        if (mFrags[lastPage] != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < mFrags.length; i++) {
                Fragment frag = mFrags[i];
                if (mFrags[i] != null) {
                    if (lastPage == i) {
                        if (frag.isAdded()) {
                            ft.show(frag);
                        } else {
                            ft.add(R.id.fragment_container, frag);
                        }
                        mLastFragment = frag;
                    } else {
                        if (frag.isAdded()) {
                            ft.hide(frag);
                        }
                    }
                }
            }
            // Committed allowing state loss, as in onSelectedPage, so the commit does not throw
            // when state has already been saved.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and onPause below are paired for analytics session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Mirrors the seven registrations in onCreate, then removes the unread-count callback and
        // stops the location upload service.
        unregisterReceiver(entrustRefreshEntrustPushMessageReceiver);

        unregisterReceiver(sendShortReceiver);
        unregisterReceiver(logoutReceiver);
        unregisterReceiver(accessTokenErrorReceiver);
        unregisterReceiver(initCallCarInfoReceiver);
        unregisterReceiver(initUnReadMessageReceiver);
        unregisterReceiver(initializeLocateReceiver);
        ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        stopUpLoadLoctionService();

        super.onDestroy();
    }

    /**
     * Fetches the official numbers only while the preference says they have not been written yet;
     * writeContacts sets that flag when it completes.
     */
    private void writeOfficialTelephoneNumber() {
        if (!PrefUtils.getIsWriteOfficialPhone(this)) {
            getOfficialTelephoneNuber();
        }
    }

    private void getOfficialTelephoneNuber() {
        CommonRepository.getInstance().getOfficialTelephoneNumber()
                .compose(this.<OfficialTelephoneNumber>bindToLifecycle())
                .subscribe(new DefaultSubscriber<OfficialTelephoneNumber>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(OfficialTelephoneNumber officialTelephoneNumber) {
                        super.onNext(officialTelephoneNumber);
                        final List<OfficialTelephoneNumber.ContactsListBean> contactsList = officialTelephoneNumber.getContactsList();
                        // A null or empty contact list does nothing. Otherwise the contacts
                        // permission is requested and the write starts only if it is granted. A
                        // refusal leaves the flag unset, so the request repeats on a later launch.
                        if (contactsList != null && contactsList.size() > 0) {
                            MyPermissionManager.getInstance().requestContactPermissions(MainActivity.this, new MyPermissionManager.OnListener() {
                                @Override
                                public void onResult(boolean granted) {
                                    if (granted) {
                                        writeContacts(contactsList);
                                    }
                                }
                            });

                        }
                    }

                    // Errors are dropped here without calling the default handler.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 写入联系人
     */
    private void writeContacts(List<OfficialTelephoneNumber.ContactsListBean> list) {
        // Each contact is written on an io thread as its own raw contact. onCompleted sets the
        // written flag only after every item has been processed. An error skips that step, so a
        // failed run is attempted again on the next launch.
        Observable.from(list)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OfficialTelephoneNumber.ContactsListBean>() {
                    @Override
                    public void onCompleted() {
                        PrefUtils.setIsWriteOfficialPhone(MyApplication.getContext(), true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OfficialTelephoneNumber.ContactsListBean contactsBean) {
                        ContentValues values = new ContentValues();
                        //插入一条空的原始联系人，得到新联系人的ID
                        Uri rawContactUri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
                        long contactId = ContentUris.parseId(rawContactUri);
                        // values is reused for each row, so it is cleared after every insert to
                        // keep one row's keys out of the next.
                        values.clear();
                        //用刚刚获取到的ID作为ContactsContract.Data的RAW_CONTACT_ID字段的值
                        values.put(ContactsContract.Data.RAW_CONTACT_ID, contactId);
                        //设置内容(姓名)
                        values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/name");
                        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contactsBean.getContactsName());
                        //插入姓名数据行
                        Uri insertUri = getContentResolver().insert(android.provider.ContactsContract.Data.CONTENT_URI, values);
                        values.clear();

                        //逐个添加phoneno
                        for (int index = 0; index < contactsBean.getContactsPhones().size(); index++) {
                            values.put(android.provider.ContactsContract.Data.RAW_CONTACT_ID, contactId);
                            //内容类型
                            values.put(android.provider.ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2");
                            //电话号码
                            values.put(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER, contactsBean.getContactsPhones().get(index));
                            //电话类型
                            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                            //向联系人URI添加电话号码
                            getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
                            values.clear();
                        }
                        values.put(android.provider.ContactsContract.Data.RAW_CONTACT_ID, contactId);
                        values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/email_v2");

                        // The launcher icon is compressed to PNG bytes at quality 100 and stored
                        // as the contact's photo row.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);//联系人头像
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] img = baos.toByteArray();
                        values.put(android.provider.ContactsContract.Data.RAW_CONTACT_ID, contactId);
                        values.put(android.provider.ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/photo");
                        values.put(android.provider.ContactsContract.CommonDataKinds.Photo.PHOTO, img);
                        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

                    }
                });
    }

    /**
     * Shows an advertisement only while the guide-dialog preference is still set and the current
     * city carries advertisement data. Each entry whose id equals "29" clears the preference and
     * opens a dialog, so later calls show nothing.
     */
    private void isShowAdvertisementDialog() {
        if (PrefUtils.getIsShowMainActivityGuideDialog(this)) {
            if (CommonRepository.getInstance().getCurrentLocate() != null) {
                if (CommonRepository.getInstance().getCurrentLocate().getAdvertisementDataBean() != null) {
                    List<IndexBean> indexBeen = CommonRepository.getInstance().getCurrentLocate().getAdvertisementDataBean();
                    for (int index = 0; index < indexBeen.size(); index++) {
                        if ("29".equals(indexBeen.get(index).getId())) {
                            PrefUtils.setIsShowMainActivityGuideDialog(this, false);
                            new AdvertisementDialog(MainActivity.this, indexBeen.get(index)).show();
                        }
                    }
                }
            }

        }

    }

    private void startUpLoadLoctionService() {
        startService(new Intent(this, UpLoadLoctionInfoService.class));
    }

    private void stopUpLoadLoctionService() {
        stopService(new Intent(this, UpLoadLoctionInfoService.class));
    }

    /**
     * 检查是否有未完成的叫车，有则弹出提示
     */
    private void initCallCarInfo() {
        // Runs only for a signed-in user with a non-empty id. A call-car status of 2 or 3 opens
        // the reminder dialog; other statuses and errors do nothing.
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            if (!TextUtils.isEmpty(PersonalRepository.getInstance().getUserInfos().getUserId())) {
                NewHouseRepository.getInstance().checkUnPayForTakeCar()
                        .compose(this.<CallCarStatusModel>bindToLifecycle())
                        .subscribe(new DefaultSubscriber<CallCarStatusModel>() {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(final CallCarStatusModel model) {
                                super.onNext(model);
                                switch (model.getCallStatus()) {
                                    case 2:
                                        showCallCarStatusDialog(model);
                                        break;
                                    case 3:
                                        showCallCarStatusDialog(model);
                                        break;
                                }

                            }
                        });
            }
        }
    }

    /**
     * The dialog is kept in a field because getCallCarStatus dismisses it after a fresh reply.
     * Status 2 gets the scan texts and status 3 the payment texts.
     */
    private void showCallCarStatusDialog(CallCarStatusModel model) {
        centerTipsDialog = new CenterTipsDialog(MainActivity.this);
        centerTipsDialog.show();
        centerTipsDialog.setContents(model.getTipMessage());
        if (2 == model.getCallStatus()) {
            centerTipsDialog.setDialogTitle("扫码通知");
            centerTipsDialog.setNegative("稍后");
            centerTipsDialog.setPositive("去扫码");
        } else if (3 == model.getCallStatus()) {
            centerTipsDialog.setDialogTitle("支付通知");
            centerTipsDialog.setNegative("稍后");
            centerTipsDialog.setPositive("去支付");
        }
        centerTipsDialog.setContentCenter();
        centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedCancel() {
                centerTipsDialog.dismiss();
            }

            @Override
            public void onSelectedOk() {
                // Confirming does not navigate directly; the status is fetched again and the fresh
                // result decides what opens.
                getCallCarStatus();
            }
        });
    }

    /**
     * A progress bar stays up until the request completes or fails. The dialog is dismissed on any
     * reply, but only a fresh status of 2 opens the car reservation screen; any other status just
     * closes it.
     */
    private void getCallCarStatus() {
        showProgressBar();
        NewHouseRepository.getInstance().getCallCarStatus(null)
                .compose(this.<ResultDataWithInfoModel<CallCarStatusModel>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<CallCarStatusModel>>() {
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
                    public void onNext(ResultDataWithInfoModel<CallCarStatusModel> callCarStatusModel) {
                        super.onNext(callCarStatusModel);
                        centerTipsDialog.dismiss();
                        if (callCarStatusModel.getData().getCallStatus() == 2) {
                            startActivity(CarReservationActivity.getCallToCarReservation(MainActivity.this, callCarStatusModel.getData()));
                        }
                    }
                });
    }

    /**
     * Handles view intents whose URI carries an act query parameter. For example,
     * ?act=entrust_detail&pushLogId=5 opens the entrust detail for 5 when needLogin() returns
     * false. An empty or unknown act does nothing. The login extra is checked separately, whatever
     * the action.
     */
    private void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String act = uri.getQueryParameter("act");
                if (TextUtils.isEmpty(act)) {
                    return;
                }
                switch (act) {
                    case "login":
                        needLogin();
                        break;
                    case "entrust_list":
                        if (!needLogin()) {
                            startActivity(new Intent(this, EntrustActivity.class));
                        }
                        break;
                    // A user recorded as having logged in before must pass needLogin(); one who
                    // never logged in reaches the message tab directly.
                    case "message":
                        if (PrefUtils.getPrefHaveLogged(this)) {
                            if (!needLogin()) {
                                onSelectedPage(PAGE_SELECTED_MESSAGE);
                            }
                        } else {
                            onSelectedPage(PAGE_SELECTED_MESSAGE);
                        }
                        break;
                    case "entrust_detail":
                        if (!needLogin()) {
                            // A missing or empty pushLogId opens nothing.
                            String pushLogId = uri.getQueryParameter("pushLogId");
                            if (!TextUtils.isEmpty(pushLogId)) {
                                startActivity(EntrustDetailActivity.getCallDetail(this, pushLogId, ""));
                            }
                        }
                        break;
                }
            }
        }
        if (intent.getBooleanExtra(INTENT_PARAMS_NEED_LOGIN, false)) {
            onSelectedPage(PAGE_SELECTED_MINE);
            startActivity(new Intent(MainActivity.this, LoginActivityForWechatOrAli.class));
        }
    }

    /**
     * Reads the IM notification extra. A missing list, or one with more than one message, is
     * ignored. A single point-to-point message opens a chat with its sender.
     */
    private void parseNotifyIntent(Intent intent) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (messages == null || messages.size() > 1) {
            return;
        }

        final IMMessage message = messages.get(0);

        switch (message.getSessionType()) {
            case P2P:
                SessionHelper.startP2PSession(this, message.getFromAccount(), null, null);
                break;
            default:
                break;
        }
    }


    /**
     * Acts only when the home slot holds a HomeFragment. It refreshes the shown city and the menu,
     * then checks whether the city has an advertisement to show.
     */
    @Override
    protected void showLocateCity() {
        // 定位到城市
        if (mFrags[PAGE_SELECTED_HOME] != null && mFrags[PAGE_SELECTED_HOME] instanceof HomeFragment) {
            ((HomeFragment) mFrags[PAGE_SELECTED_HOME]).showCurrentLocate();
            ((HomeFragment) mFrags[PAGE_SELECTED_HOME]).loadMenuInfo();
            isShowAdvertisementDialog(); // 检查当前城市有没有广告，如果有则弹出对话框
        }
    }

    @Override
    protected void showRecommendHouse() {
        // Only the home fragment shows recommended houses, so nothing happens when it has not been
        // created yet.
        if (mFrags[PAGE_SELECTED_HOME] != null && mFrags[PAGE_SELECTED_HOME] instanceof HomeFragment) {
            ((HomeFragment) mFrags[PAGE_SELECTED_HOME]).showCurrentRecommendHouse();
        }
    }

    /**
     * Reloads the home menu and refreshes the home UI; onActivityResult calls it after a city is
     * chosen.
     */
    private void loadMenuInfo() {
        if (mFrags[PAGE_SELECTED_HOME] != null && mFrags[PAGE_SELECTED_HOME] instanceof HomeFragment) {
            ((HomeFragment) mFrags[PAGE_SELECTED_HOME]).loadMenuInfo();
            ((HomeFragment) mFrags[PAGE_SELECTED_HOME]).refreshCurrentUI();
        }
    }

    private void initgetuiPush() {
        PushManager.getInstance().initialize(getApplicationContext());
    }

    private void initMessageTips() {
        ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
    }

    /**
     * Sets the badge from the IM service's total unread count: 0 or less hides it, 1 to 99 shows
     * the number, and more shows "99+" (for example, 150 shows "99+"). The count is stored on
     * every call. A sound plays only when the count grew past the stored value, sound is not
     * turned off, and the message tab is selected.
     */
    private void setNewMessageTips() {
        int numtips = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        if (numtips <= 0) {
            mMessagetips.setVisibility(View.GONE);
            PrefUtils.setUnreadNum(this, numtips);
            return;
        }
        if (numtips > 0) {
            mMessagetips.setVisibility(View.VISIBLE);
            if (numtips > 99) {
                mMessagetips.setText("99+");
            } else {
                mMessagetips.setText(numtips + "");
            }
            int currentSum = PrefUtils.getUnreadNum(this);
            if (currentSum < numtips) {
                if (!PrefUtils.voiceIsClosed(this) && CURRENT_PAGE == PAGE_SELECTED_MESSAGE) {
                    // Playback waits for the load callback, because a sample cannot play before it
                    // has loaded; status 0 means the load succeeded.
                    SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
                    // 声音加载完成后再播放
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                            if (status == 0) {
                                pool.play(sampleId, 1, 1, 0, 0, 1);
                            }
                        }
                    });
                    soundPool.load(this, R.raw.msg, 1);
                }
            }
            PrefUtils.setUnreadNum(this, numtips);
        }
    }

    private void initializeTabData() {

        // Built once from the bound buttons. It must run after binding and before any
        // onSelectedPage or initPreData call, since both index into this list.
        if (listRadioButton == null) {
            listRadioButton = Arrays.asList(mRbHome, mRbMessage, mRbMine);
        }
    }

    //选择首页
    void selectHomePage() {
        if (CURRENT_PAGE == PAGE_SELECTED_HOME) {
            return;
        }
        onSelectedPage(PAGE_SELECTED_HOME);
    }

    //选择消息界面
    void selectMessagePage() {
        // A user recorded as logged in before must pass needLogin() before the message tab opens;
        // a user who never logged in opens it directly. In both cases, reselecting the current tab
        // is skipped.
        if (PrefUtils.getPrefHaveLogged(this)) {
            if (!needLogin()) {
                if (CURRENT_PAGE == PAGE_SELECTED_MESSAGE) {
                    return;
                }
                onSelectedPage(PAGE_SELECTED_MESSAGE);
            }
        } else {
            if (CURRENT_PAGE == PAGE_SELECTED_MESSAGE) {
                return;
            }
            onSelectedPage(PAGE_SELECTED_MESSAGE);
        }

    }

    //选择我的界面
    void selectMinePage() {
        if (CURRENT_PAGE == PAGE_SELECTED_MINE) {
            return;
        }
        onSelectedPage(PAGE_SELECTED_MINE);
    }

    /**
     * Switches tabs in one transaction. It records the index, checks only the matching button,
     * creates the fragment on first use, adds it if it is not yet added, hides the previous
     * fragment and shows the new one. For example, going from home to mine creates, adds and shows
     * mFrags[2] while hiding mFrags[0].
     */
    private synchronized void onSelectedPage(int pageIndex) {
        CURRENT_PAGE = pageIndex;
        for (int i = 0; i < listRadioButton.size(); i++) {
            RadioButton radioButton = listRadioButton.get(i);
            radioButton.setChecked(i == pageIndex);
        }
        Fragment frag = mFrags[pageIndex];
        if (frag == null) {
            frag = newFragment(pageIndex);
            mFrags[pageIndex] = frag;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fmTrans = fm.beginTransaction();
        if (!frag.isAdded()) {
            fmTrans.add(R.id.fragment_container, frag);
        }
        showFragment(frag, fmTrans);
        fmTrans.commitAllowingStateLoss();
        // showFragment has just set mLastFragment to the newly shown fragment, so the discount
        // dialog appears only when switching to the home tab.
        if (mLastFragment instanceof HomeFragment) {
            ((HomeFragment) mLastFragment).showDiscountDialog();
        }

    }

    /**
     * Hides the previously shown fragment in the same transaction, then makes the given one
     * current. Callers are responsible for committing.
     */
    private void showFragment(Fragment fragment, FragmentTransaction ft) {
        Fragment lastFragment = mLastFragment;
        if (lastFragment != null) {
            ft.hide(lastFragment);
        }
        ft.show(fragment);
        mLastFragment = fragment;
    }

    /**
     * Saves each created fragment under TAG plus its index, and the shown fragment's index under
     * TAG alone; these are the keys initPreData reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < mFrags.length; i++) {
            if (mFrags[i] != null) {
                fm.putFragment(outState, getFragmentKeyByIndex(i), mFrags[i]);
                if (mLastFragment == mFrags[i]) {
                    outState.putInt(TAG, i);
                }
            }
        }
    }

    private String getFragmentKeyByIndex(int i) {
        return TAG + String.valueOf(i);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than 2000 ms after the last toast only shows the toast and records the
            // time; a second press within 2000 ms finishes the activity. Because mExitTime starts
            // at 0, the first press always shows the toast.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再次点击返回将退出精装好房", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps a tab index to a new fragment. Indexes of MAX_TAB_SIZE or more throw, and an index
     * matching no case returns null.
     */
    private Fragment newFragment(int pageId) {
        if (pageId >= MAX_TAB_SIZE) {
            throw new IllegalArgumentException("The page id must less than " + MAX_TAB_SIZE);
        }
        switch (pageId) {
            case PAGE_SELECTED_HOME:
                return HomeFragment.newInstance();
            case PAGE_SELECTED_MESSAGE:
                return IMFragment.newInstance();
            case PAGE_SELECTED_MINE:
                return MyCenterFragment.newInstance();
        }
        return null;
    }

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        setNewMessageTips();
    }

    /**
     * Later intents delivered to this instance get the same deep-link and login handling as the
     * launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }

    private void registerRefreshEntrustPushMessageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.taldetor.uuhf.entrust_refresh_action");
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(entrustRefreshEntrustPushMessageReceiver, filter, Manifest.permission.RECEIVE_MSG, null);
    }

    private void registerShortMsgReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.taldetor.uuhf.sendmsg_to_b");
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(sendShortReceiver, filter, Manifest.permission.RECEIVE_MSG, null);
    }

    private void registerInitCallCarInfoReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(INITCALLCARINFO_ACTION);
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(initCallCarInfoReceiver, filter, Manifest.permission.RECEIVE_MSG, null);
    }

    private void registerUnReadMessageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UN_READ_ACTION);
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(initUnReadMessageReceiver, filter, Manifest.permission.RECEIVE_MSG, null);
    }

    private void registerAccessTokenErrorRecerver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACCESSTOKEN_ERROR_ACTION);
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(accessTokenErrorReceiver, filter, Manifest.permission.RECEIVE_MSG, null);
    }

    private void registerLogoutReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.taldetor.uuhf.logout_action");
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(logoutReceiver, filter, Manifest.permission.RECEIVE_MSG, null);
    }

    private BroadcastReceiver initializeLocateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initializeLocate(false, new DiscountCouponCallBack() {
                @Override
                public void onDiscountMoney(int moneyTotal) {
                    // 只处理第一个首页fragment
                    List<Fragment> fragments = getSupportFragmentManager().getFragments();
                    if (fragments != null && fragments.size() > 0) {
                        for (Fragment fragment : fragments) {
                            if (fragment != null && fragment instanceof HomeFragment) {
                                ((HomeFragment) fragment).showDiscountView(moneyTotal);
                                break;
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * Stores the date and detail text only when both are present. For broker pushes with a sender
     * archive id, a known msgType becomes a text that is saved as a local message in that sender's
     * session. Unknown types leave the text empty, so nothing is saved.
     */
    private BroadcastReceiver entrustRefreshEntrustPushMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String date = intent.getStringExtra("date");
            String detailcontent = intent.getStringExtra("detail_content");
            if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(detailcontent)) {
                PrefUtils.setPrefSystemData(context, date);
                PrefUtils.setPrefSystemDetailContent(context, detailcontent);
            }
            boolean isfromB = intent.getBooleanExtra("isFromB", false);
            if (isfromB) {
                String fromArchiveId = intent.getStringExtra("fromArchiveId");
                if (!TextUtils.isEmpty(fromArchiveId)) {
                    String stringExtra = intent.getStringExtra("msgType");
                    String msg = "";
                    switch (stringExtra) {
                        case "BROKER_INVITE_EVA":
                            msg = "您好，邀请您对房源进行评价";
                            break;
                        case "BROKER_PAY_TIP":
                            msg = "您好，提醒您付款";
                            break;
                        case "BROKER_RECOM_HOUSE":
                            msg = "为您推荐了1条房源，快去看看吧！";
                            break;
                        case "BROKER_RECALL_HOUSE":
                            msg = "撤回了一条推荐房源信息";
                            break;
                    }
                    if (!TextUtils.isEmpty(msg)) {
                        saveTips(intent.getStringExtra("fromArchiveId"), msg);
                    }
                }
            }
        }
    };


    /**
     * 给经纪人发短信
     */
    private BroadcastReceiver sendShortReceiver = new BroadcastReceiver() {
        // Asks the server to send a message to the broker named in the userid extra, using the
        // current city id and user id. The reply is ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            String bokerID = intent.getStringExtra("userid");
            CommonRepository.getInstance().getMessageSend(
                    CommonRepository.getInstance().getCurrentLocate().getCityID(),
                    PersonalRepository.getInstance().getUserInfos().getUserId(), bokerID)
                    .compose(MainActivity.this.<Object>bindToLifecycle())
                    .subscribe(new DefaultSubscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    });
        }
    };

    private BroadcastReceiver initCallCarInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initCallCarInfo();
        }
    };

    private BroadcastReceiver initUnReadMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setNewMessageTips();
        }
    };

    /**
     * On a global token failure, the user info is deleted and this activity is started again with
     * the login extra. onCreate or onNewIntent then turns that extra into the mine tab plus the
     * login screen.
     */
    private BroadcastReceiver accessTokenErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PersonalRepository.getInstance().delUserInfo();
            startActivity(new Intent(MainActivity.this, MainActivity.class)
                    .putExtra(MainActivity.INTENT_PARAMS_NEED_LOGIN, true));
        }
    };

    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mMessagetips.setVisibility(View.GONE);
        }
    };

    /**
     * For each batch of incoming IM messages, waits 250 ms on a new thread, then moves to the main
     * thread. There it sends UN_READ_ACTION, which initUnReadMessageReceiver turns into a badge
     * refresh, and then re-broadcasts every message in its own intent.
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    Observable.just("1")
                            .delay(250, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    sendBroadcast(new Intent(UN_READ_ACTION));
                                    for (IMMessage message : messages) {
                                        sendBroadcast(new Intent("BROD_CAST_NEW_MSG_ACTION_UU").putExtra("im_message_uu", message));
                                    }
                                    int unreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
                                    String runningPackageName = SystemInfo.getRunningActivityName();
                                    if (unreadCount > 0 && SystemInfo.isRunningActivity(runningPackageName)) {
                                        if (unreadCount < 100) {
                                            String.valueOf(unreadCount);
                                        }
                                    }
                                }
                            });
                }
            };

    /**
     * Builds a custom point-to-point message for the given account, with unread counting on and
     * push off, marks it as sent, and stores it only on the device. The true argument is the SDK's
     * notify flag for this save.
     */
    private void saveTips(String fromArchiveId, String msg) {
        EmptyAttachment emptyAttachment = new EmptyAttachment(97);
        emptyAttachment.setContent(msg);
        IMMessage imMessage = MessageBuilder.createCustomMessage(fromArchiveId, SessionTypeEnum.P2P, emptyAttachment);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = true;
        config.enablePush = false;
        imMessage.setConfig(config);
        imMessage.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(imMessage, true);
    }

    /**
     * Only REQUEST_LOCATE is handled. Whatever the resultCode, it refreshes the city, menu and
     * recommended houses on the home tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOCATE:
                showLocateCity();
                loadMenuInfo();
                showRecommendHouse();
                break;
        }
    }

    @Override
    public void setToolBarColor(boolean flag) {
        showstatusBarView(flag);
    }

    /**
     * After the base handling, builds a permission dialog keyed by permission group. Location is
     * always listed; notification is listed only when notifications are off. The "*" in each
     * template is replaced by a string resource.
     */
    @Override
    protected void showLocateCityFail() {
        super.showLocateCityFail();
        OpenPermissionDialog openPermissionDialog = new OpenPermissionDialog(MainActivity.this);
        Map<String[], String> map = new HashMap<>();
        String originLocationText = getString(R.string.tip_permission_location);
        map.put(MyPermissionManager.PERMISSIONS_LOCATION, originLocationText.replace("*", getString(R.string.current)));
        NotificationManagerCompat notification = NotificationManagerCompat.from(MainActivity.this);
        if (!notification.areNotificationsEnabled()) {
            String text = getString(R.string.tip_permission_notification);
            map.put(MyPermissionManager.PERMISSIONS_NOTIFICATION, text.replace("*", getString(R.string.house_source)));
        }
        openPermissionDialog.setOpenPermission(map);
        openPermissionDialog.show();
    }

    /**
     * Results and errors go to DefaultSubscriber's default handling.
     */
    private void saveCustomerDynamic() {
        CustomerDynamicRepository.getInstance().saveCustomerDynamic()
                .compose(MainActivity.this.<CustomerDynamicModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<CustomerDynamicModel>() {
                    @Override
                    public void onNext(CustomerDynamicModel customerDynamicModel) {
                        super.onNext(customerDynamicModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
