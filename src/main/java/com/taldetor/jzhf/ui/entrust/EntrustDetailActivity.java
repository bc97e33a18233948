/*
 * Shows one entrust and its agent: a header with portrait, rating, order count and commission,
 * shield and reject controls, a progress status bar, and a fragment chosen by the type extra.
 * Static factories build the launching intents. onCreate reads their extras and registers a
 * new-message receiver. Each onResume refills the header, refreshes the chat preview and unread
 * badge, and replaces the fragment. Shield state lives in black and is mirrored to the NIM
 * blacklist, to the server through SheildRepository, and to the buttons.
 */
package com.taldetor.jzhf.ui.entrust;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyActivityManager;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.FunctionRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.data.repository.SheildRepository;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.IpCallTipsModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.entrust.adapter.EntrustDetailAdapter;
import com.taldetor.jzhf.ui.entrust.widget.CallPhonePermissionPopWindow;
import com.taldetor.jzhf.ui.entrust.widget.CheckBoxAndEditDialog;
import com.taldetor.jzhf.ui.entrust.widget.NewStatusBar;
import com.taldetor.jzhf.ui.entrust.widget.ShieldDialog;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.Logger;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.util.TimeUtils;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.taldetor.jzhf.yunxin.ui.extension.AutoResponseAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.LocationAttchment;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EntrustDetailActivity extends BaseActivity {

    private static final String TAG = Logger.makeLogTag(EntrustDetailActivity.class);

    /**
     * Extra keys shared by the factories and onCreate. INTENT_PARAMS_TYPE must be present, because
     * onResume throws when the type is empty.
     */
    public static final String INTENT_PARAMS_HOUSE_LIST = "intent_params_house_list";
    public static final String INTENT_PARAMS_HOUSE_INFO = "intent_params_house_INFO";
    public static final String INTENT_PARAMS_AGENT = "intent_params_agent";
    public static final String INTENT_PARAMS_TYPE = "intent_params_type";
    public static final String INTENT_PARAMS_PUSH_LOG_ID = "intent_push_log_id";
    public static final String CITY_ID = "data_city_id";

    /**
     * Values for INTENT_PARAMS_TYPE. newFragment turns each one into a fragment and a status-bar
     * end node. handleBack sends ENTRUST_SHOW_LEASE_SALE_EVALUATION and
     * ENTRUST_TYPE_TRANSACTION_EVALUATION back to the entrust list.
     */
    public static final String ENTRUST_TYPE_HOUSE_EVALUATION = "entrust_type_house_evaluation";//房源评价
    public static final String ENTRUST_TYPE_SERVICE_EVALUATION = "entrust_type_service_evaluation";//服务评价
    public static final String ENTRUST_TYPE_TRANSACTION_EVALUATION = "entrust_type_tansaction_evaluation";//成交评价
    public static final String ENTRUST_TYPE_DETAIL = "entrust_type_detail";//委托详情
    public static final String ENTRUST_LEASE_SALE_EVALUATION = "entrust_lease_sale_evaluation";//出租出售房源评价
    public static final String ENTRUST_SHOW_LEASE_SALE_EVALUATION = "entrust_show_lease_sale_evaluation";//评价/支付

    /**
     * Reject reasons offered when the agent's caseType is 3 or 4. The dialog reports checked items
     * as integers, and only those integers, joined by commas, are sent to the server, not these
     * texts.
     */
    private static final String[] BUY_AND_WANTED_REJECT_LIST = {
            "推送房源不满意", "服务速度太慢", "暂无购/租房需求", "收费与约定不符", "经纪人态度恶劣", "感觉不够专业"
    };
    /**
     * Reject reasons offered for every other caseType.
     */
    private static final String[] SALE_AND_LEASE_REJECT_LIST = {
            "暂不出售/租", "房源信息登记错误", "经纪人态度恶劣", "长期未出售/租"
    };

    NewStatusBar mStatusBar;
    Button btnReject;
    Button btnCancel;
    Button btnToolbarShield;
    ImageView mImgAgentHeader;
    TextView mTxtAgentName;
    TextView mTxtAgentOrder;
    RatingBar mRatingBar;
    TextView mTxtAgentGrade;
    TextView mTvBountyEntrustStatus;
    ImageView mImgAgentVIP;
    ImageView mImgIntegrity;
    ImageView mImageEntrustExclusive;
    FrameLayout mFramentContainer;
    RelativeLayout mRelaAgent;
    Button mBtnClearSheild;
    Button mBtnSheild;
    TextView mTvBrokerInfo;
    TextView mTvImMessageNew;
    TextView mTvRedNum;
    View mViewLine;
    TextView mTvBrokerProportion;


    /**
     * Agent shown in the header. It is null after a getCallDetail launch until setAgentInfo(model)
     * supplies it. The receiver, shield and jump handlers return early on null, while initialize,
     * setAgentInfo() and doIpCallTips dereference it.
     */
    private EntrustListModel.ListBean.EntrustUsersBean agentModel;
    private CheckBoxAndEditDialog checkBoxAndEditDialog;
    /**
     * Screen type read from INTENT_PARAMS_TYPE. It picks the fragment in newFragment and the exit
     * path in handleBack.
     */
    private String type;
    private EntrustDetailListBean.Detabean houseListBean;
    private EntrustListModel.ListBean houseBean;
    private ShieldDialog shieldDialog;
    /**
     * True while the agent is treated as shielded. sheildView derives it from the NIM blacklist
     * and the model's shield flag, while sheild, clearShield and setReport set it directly. It
     * decides which action a tap on the toolbar button runs.
     */
    private boolean black;
    private CallUtils callUtils = new CallUtils();
    /**
     * True while a complaint is open, and it blocks both shielding and unshielding from the
     * toolbar. setAgentInfo(model) copies it from the model and setReport overwrites it.
     */
    private boolean isReport = false;
    private CallPhonePermissionPopWindow callPhonePermissionPopWindow;
    private boolean isFromIm;
    public static final String IS_FROM_IM="intent_is_from_im";
    public static final String IS_FROM_PUSH_AGENT="intent_is_from_push_agent";
    private boolean isFromPushAgent;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Message window size for getMessage. It starts at 50 and grows by 50 each time a full window
     * holds no incoming message. It is never reset, so later queries keep the larger window.
     */
    private int imIndex = 50;
    private String pushLogId;
    private String dataCityId;
    /**
     * Fragment installed by the last loadFragment. setShieldViewTextAndroidDrawable reaches the
     * detail fragment's adapter through it.
     */
    private Fragment currentFragment;

    /**
     * Detail launch from the push-agent screen. It passes an empty city id through to the detail fragment.
     */
    public static Intent getCallDetail(Context context, String pushLogId,boolean isFromPushAgent) {
        return getCallDetail(context, pushLogId,"")
                .putExtra(IS_FROM_PUSH_AGENT,isFromPushAgent);
    }

    /**
     * Builds the entrust-detail intent with the push log id and city id. No agent is attached, so
     * agentModel starts as null and the header stays unfilled until setAgentInfo(model) is called.
     */
    public static Intent getCallDetail(Context context, String pushLogId,String dataCityId) {
        Intent intent = new Intent(context, EntrustDetailActivity.class);
        intent.putExtra(INTENT_PARAMS_TYPE, ENTRUST_TYPE_DETAIL);
        intent.putExtra(INTENT_PARAMS_PUSH_LOG_ID, pushLogId);
        intent.putExtra(CITY_ID,dataCityId);
        return intent;
    }

    /**
     * 房源评价
     * @param context
     * @param agentModel
     * @param houseListBean
     * @return
     */
    public static Intent getCallHouseEvaluation(Context context, EntrustListModel.ListBean.EntrustUsersBean agentModel, EntrustDetailListBean.Detabean houseListBean) {
        Intent intent = new Intent(context, EntrustDetailActivity.class);
        intent.putExtra(INTENT_PARAMS_TYPE, ENTRUST_TYPE_HOUSE_EVALUATION);
        intent.putExtra(INTENT_PARAMS_AGENT, agentModel);
        intent.putExtra(INTENT_PARAMS_HOUSE_LIST, houseListBean);
        return intent;
    }

    /**
     * 房源评价，复用当前界面的 Intent
     * @param context
     * @param houseListBean
     * @return
     */
    public static Intent getCallHouseEvaluation(EntrustDetailActivity context, EntrustDetailListBean.Detabean houseListBean) {
        // Reuses and changes the running activity's own intent. Every extra already on it, such as
        // the agent written back by setAgentInfo(model) or the from-IM and push flags, goes into
        // the new launch; only the type and house list are overwritten.
        Intent intent = context.getIntent();
        intent.setClass(context, EntrustDetailActivity.class);
        intent.putExtra(INTENT_PARAMS_TYPE, ENTRUST_TYPE_HOUSE_EVALUATION);
        intent.putExtra(INTENT_PARAMS_HOUSE_LIST, houseListBean);
        return intent;
    }

    /**
     * 服务评价
     * @param context
     * @param agentModel
     * @return
     */
    public static Intent getCallToServiceEvaluation(Context context, EntrustListModel.ListBean.EntrustUsersBean agentModel) {
        Intent intent = new Intent(context, EntrustDetailActivity.class);
        intent.putExtra(INTENT_PARAMS_TYPE, ENTRUST_TYPE_SERVICE_EVALUATION);
        intent.putExtra(INTENT_PARAMS_AGENT, agentModel);
        return intent;
    }

    /**
     * 服务评价
     * @param context
     * @param agentModel
     * @param isFromIm
     * @return
     */
    public static Intent getCallToServiceEvaluation(Context context, EntrustListModel.ListBean.EntrustUsersBean agentModel, boolean isFromIm) {
        Intent intent = new Intent(context, EntrustDetailActivity.class);
        intent.putExtra(INTENT_PARAMS_TYPE, ENTRUST_TYPE_SERVICE_EVALUATION);
        intent.putExtra(INTENT_PARAMS_AGENT, agentModel);
        // With this flag set, handleBack finishes with RESULT_OK and a type extra of finish
        // instead of navigating.
        intent.putExtra(IS_FROM_IM, isFromIm);
        return intent;
    }

    /**
     * 成交评价
     * @param context
     * @param agentModel
     * @return
     */
    public static Intent getCallTransactionEvaluation(Context context, EntrustListModel.ListBean.EntrustUsersBean agentModel) {
        Intent intent = new Intent(context, EntrustDetailActivity.class);
        intent.putExtra(INTENT_PARAMS_TYPE, ENTRUST_TYPE_TRANSACTION_EVALUATION);
        intent.putExtra(INTENT_PARAMS_AGENT, agentModel);
        return intent;
    }

    /**
     * 成交评价，复用当前界面的 Intent
     * @param context
     * @return
     */
    public static Intent getCallTransactionEvaluation(EntrustDetailActivity context) {
        // Reuses the intent the same way as the house-evaluation overload: only the type changes,
        // and the agent and flags already on the intent stay.
        Intent intent = context.getIntent();
        intent.setClass(context, EntrustDetailActivity.class);
        intent.putExtra(INTENT_PARAMS_TYPE, ENTRUST_TYPE_TRANSACTION_EVALUATION);
        return intent;
    }


    /**
     * 出租 出售
     * @param context
     * @param agentModel
     * @param houseBean
     * @return
     */
    public static Intent getCallLeaseSaleEvaluation(Context context, EntrustListModel.ListBean.EntrustUsersBean agentModel, EntrustListModel.ListBean houseBean) {
        Intent intent = new Intent(context, EntrustDetailActivity.class);
        intent.putExtra(INTENT_PARAMS_TYPE, ENTRUST_LEASE_SALE_EVALUATION);
        intent.putExtra(INTENT_PARAMS_AGENT, agentModel);
        // The house bean travels under INTENT_PARAMS_HOUSE_INFO, which onCreate reads into
        // houseBean for the lease and sale fragments.
        intent.putExtra(INTENT_PARAMS_HOUSE_INFO, houseBean);
        return intent;
    }

    /**
     * 评价或支付
     * @param context
     * @param agentModel
     * @param houseBean
     * @return
     */
    public static Intent getCallShowLeaseSale(Context context, EntrustListModel.ListBean.EntrustUsersBean agentModel, EntrustListModel.ListBean houseBean) {
        Intent intent = new Intent(context, EntrustDetailActivity.class);
        intent.putExtra(INTENT_PARAMS_TYPE, ENTRUST_SHOW_LEASE_SALE_EVALUATION);
        intent.putExtra(INTENT_PARAMS_AGENT, agentModel);
        intent.putExtra(INTENT_PARAMS_HOUSE_INFO, houseBean);
        return intent;
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_detail);
        // Binding must come after setContentView and before sheildView below, which writes to the
        // bound buttons.
        ButterKnife.bind(this);
        // Any of these extras may be absent. Serializable ones then read as null, booleans as
        // false and strings as null.
        agentModel = (EntrustListModel.ListBean.EntrustUsersBean) getIntent().getSerializableExtra(INTENT_PARAMS_AGENT);
        type = getIntent().getStringExtra(INTENT_PARAMS_TYPE);
        isFromIm = getIntent().getBooleanExtra(IS_FROM_IM, false);
        isFromPushAgent = getIntent().getBooleanExtra(IS_FROM_PUSH_AGENT, false);
        houseListBean = (EntrustDetailListBean.Detabean) getIntent().getSerializableExtra(INTENT_PARAMS_HOUSE_LIST);
        houseBean = (EntrustListModel.ListBean) getIntent().getSerializableExtra(INTENT_PARAMS_HOUSE_INFO);
        pushLogId = getIntent().getStringExtra(INTENT_PARAMS_PUSH_LOG_ID);
        dataCityId = getIntent().getStringExtra(CITY_ID);
        // Runs before any fragment is loaded, so at this point only the toolbar and shield buttons
        // show the state. The adapter is synced on later shield changes.
        sheildView();
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts that arrive before an agent is known are ignored, because both
                // refreshes need the broker archive id.
                if (agentModel == null) {
                    return;
                }
                Integer num = SessionHelper.unReadMsgCountFromBroker(agentModel.getBrokerArchiveId());
                if (num != null && num > 0) {
                    mTvRedNum.setVisibility(View.VISIBLE);
                    // The badge caps at 99: 42 unread shows 42, and 150 shows 99.
                    mTvRedNum.setText(String.valueOf(num < 99 ? num : 99));

                } else {
                    mTvRedNum.setVisibility(View.INVISIBLE);
                }

                // Queries the chat again so the preview line is rebuilt after new messages arrive.
                getMessage(agentModel.getBrokerArchiveId());
            }
        };
        // Listens for the new-message action for the activity's whole lifetime, including while
        // paused. onDestroy unregisters it.
        registerReceiver(mBroadcastReceiver, new IntentFilter("BROD_CAST_NEW_MSG_ACTION_UU"));
    }


    /**
     * 获取聊天消息更新TV
     *
     * @param brokerArchiveId //经纪人id
     */
    public void getMessage(final String brokerArchiveId) {
        // Fetches up to imIndex messages of the P2P session with the broker, anchored on an empty
        // message with time 0, in the QUERY_NEW direction. The result comes back asynchronously,
        // and the callback puts the first usable incoming message into the preview line.
        NIMClient.getService(MsgService.class).queryMessageListEx(
                MessageBuilder.createEmptyMessage(brokerArchiveId, SessionTypeEnum.P2P, 0),
                QueryDirectionEnum.QUERY_NEW, imIndex, false
        ).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
                // Only the first incoming message in the list that reaches setNotice is used,
                // because the loop breaks right after that call.
                if (param != null && param.size() > 0) {
                    boolean showIm = false;
                    for (IMMessage m : param) {
                        if (m == null) {
                            continue;
                        }
                        StringBuilder sb = new StringBuilder();
                        String timeString = "";
                        // Outgoing messages are skipped. showIm becomes true on any incoming
                        // message, even one of an unsupported type, and that stops the window from
                        // growing below.
                        if (m.getDirect() == MsgDirectionEnum.In) {
                            showIm = true;
                            if (MsgTypeEnum.text == m.getMsgType()) {
                                if (m.getTime() > 0) {
                                    timeString = TimeUtils.getTimeShowString(m.getTime());
                                    // The time prefix is appended first, so setNotice can color
                                    // exactly the first timeString.length() characters. A message
                                    // with time 0 gets no prefix and no color.
                                    sb.append(timeString).append(" ");

                                }
                                if (!TextUtils.isEmpty(m.getContent())) {
                                    sb.append(m.getContent());
                                }
                                setNotice(sb.toString(), timeString);
                                break;
                            } else if (MsgTypeEnum.image == m.getMsgType()) {
                                if (m.getTime() > 0) {
                                    timeString = TimeUtils.getTimeShowString(m.getTime());
                                    // Image, audio, video and location previews are built only
                                    // when the time is positive. With time 0 the string stays
                                    // empty, setNotice keeps the old text, and the loop still
                                    // stops.
                                    sb.append(timeString).append(" ").append("发来一张图片");

                                }
                                setNotice(sb.toString(), timeString);
                                break;
                            } else if (MsgTypeEnum.audio == m.getMsgType()) {
                                if (m.getTime() > 0) {
                                    timeString = TimeUtils.getTimeShowString(m.getTime());
                                    sb.append(timeString).append(" ").append("发来一段语音");
                                }
                                setNotice(sb.toString(), timeString);
                                break;
                            } else if (MsgTypeEnum.video == m.getMsgType()) {
                                if (m.getTime() > 0) {
                                    timeString = TimeUtils.getTimeShowString(m.getTime());
                                    sb.append(timeString).append(" ").append("发来一段视频");
                                }
                                setNotice(sb.toString(), timeString);
                                break;
                            } else if (MsgTypeEnum.custom != m.getMsgType()) {
                                continue;
                            }
                            // A custom message counts only if it has a location or auto-response
                            // attachment; any other attachment falls through to the next message.
                            MsgAttachment attachment = m.getAttachment();
                            if (attachment instanceof LocationAttchment) {
                                if (m.getTime() > 0) {
                                    timeString = TimeUtils.getTimeShowString(m.getTime());
                                    sb.append(timeString).append(" ").append("发来一个地理位置");
                                }
                                setNotice(sb.toString(), timeString);
                                break;
                            } else if (attachment instanceof AutoResponseAttachment) {
                                AutoResponseAttachment attachment1 = (AutoResponseAttachment) attachment;
                                String content = attachment1.getContent();
                                if (m.getTime() > 0) {
                                    timeString = TimeUtils.getTimeShowString(m.getTime());
                                    // For auto-responses the attachment's own content becomes the
                                    // preview text after the time.
                                    sb.append(timeString).append(" ").append(!TextUtils.isEmpty(content) ? content : "");
                                }
                                setNotice(sb.toString(), timeString);
                                break;
                            }
                        }
                    }
                    // 本批没有收到的消息时，扩大查询条数再查一次
                    if (!showIm && param.size() == imIndex) {
                        imIndex += 50;
                        getMessage(brokerArchiveId);
                    }
                } else if (imIndex == 50) {
                    mTvImMessageNew.setText("暂无聊天消息，赶紧发起聊天，让经纪人更了解你的需求吧");
                }
            }

            // On failure the preview text stays as it was.
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
            }
        });
    }

    //接收IM消息 读取localIm
    private void onImMessage(List<IMMessage> message) {
        {
            // Builds the preview from a given message list the same way getMessage's callback
            // does. It has no auto-response branch and never changes the query window, so a custom
            // message that is not a location is skipped.
            for (IMMessage m : message) {
                if (m == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                String timeString = "";
                if (m.getDirect() == MsgDirectionEnum.In) {
                    if (MsgTypeEnum.text == m.getMsgType()) {
                        if (m.getTime() > 0) {
                            timeString = TimeUtils.getTimeShowString(m.getTime());
                            sb.append(timeString).append(" ");
                        }
                        if (!TextUtils.isEmpty(m.getContent())) {
                            sb.append(m.getContent());
                        }
                        setNotice(sb.toString(), timeString);
                        break;
                    } else if (MsgTypeEnum.image == m.getMsgType()) {
                        if (m.getTime() > 0) {
                            timeString = TimeUtils.getTimeShowString(m.getTime());
                            sb.append(timeString).append(" ").append("发来一张图片");

                        }
                        setNotice(sb.toString(), timeString);
                        break;
                    } else if (MsgTypeEnum.audio == m.getMsgType()) {
                        if (m.getTime() > 0) {
                            timeString = TimeUtils.getTimeShowString(m.getTime());
                            sb.append(timeString).append(" ").append("发来一段语音");
                        }
                        setNotice(sb.toString(), timeString);
                        break;
                    } else if (MsgTypeEnum.video == m.getMsgType()) {
                        if (m.getTime() > 0) {
                            timeString = TimeUtils.getTimeShowString(m.getTime());
                            sb.append(timeString).append(" ").append("发来一段视频");
                        }
                        setNotice(sb.toString(), timeString);
                        break;
                    } else if (MsgTypeEnum.custom != m.getMsgType()) {
                        continue;
                    }
                    MsgAttachment attachment = m.getAttachment();
                    if (attachment instanceof LocationAttchment) {
                        if (m.getTime() > 0) {
                            timeString = TimeUtils.getTimeShowString(m.getTime());
                            sb.append(timeString).append(" ").append("发来一个地理位置");
                        }
                        setNotice(sb.toString(), timeString);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows s in the preview line and colors its first timeString.length() characters. Example:
     * timeString "10:30" and s "10:30 hello" color the five characters of 10:30. An empty s keeps
     * the current text, and an empty timeString shows s without color.
     */
    private void setNotice(String s, String timeString) {
        if (!TextUtils.isEmpty(s)) {
            if (!TextUtils.isEmpty(timeString)) {
                SpannableString spannableString = new SpannableString(s);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3396fb"));
                spannableString.setSpan(foregroundColorSpan, 0, timeString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvImMessageNew.setText(spannableString);
            } else {
                mTvImMessageNew.setText(s);
            }
        }

    }

    /**
     * 判断是否黑名单 是否屏蔽
     */
    public void sheildView() {
        // With no agent, black keeps its previous value and the buttons stay as laid out.
        if (null == agentModel) {
            return;
        }
        // Both conditions are needed: an agent on the NIM blacklist whose model flag says not
        // shielded is shown as unshielded.
        if (NIMClient.getService(FriendService.class).isInBlackList(agentModel.getBrokerArchiveId()) && agentModel.getIsShield()) {
            black = true;
        } else {
            black = false;
        }
        setShieldViewTextAndroidDrawable(black);
        if (black) {
            mBtnClearSheild.setVisibility(View.VISIBLE);
            mBtnSheild.setVisibility(View.GONE);
        } else {
            mBtnClearSheild.setVisibility(View.GONE);
            mBtnSheild.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the toolbar button between its unshield and shield text and icon. If the current
     * fragment is the detail fragment, it also passes the new state to that fragment's adapter;
     * other fragment types are not told.
     */
    private void setShieldViewTextAndroidDrawable(boolean isShielded) {
        if (isShielded) {
            btnToolbarShield.setText("解除屏蔽");
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_clear_shield);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first; without bounds the icon would not be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnToolbarShield.setCompoundDrawables(null, null, drawable, null);
            if (currentFragment != null && currentFragment instanceof EntrustDetailFragment) {
                EntrustDetailAdapter adapter = ((EntrustDetailFragment) currentFragment).getAdapter();
                if (adapter != null) {
                    adapter.setBlack(true);
                }
            }
        } else {
            btnToolbarShield.setText("屏蔽");
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_shield);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnToolbarShield.setCompoundDrawables(null, null, drawable, null);
            if (currentFragment != null && currentFragment instanceof EntrustDetailFragment) {
                EntrustDetailAdapter adapter = ((EntrustDetailFragment) currentFragment).getAdapter();
                if (adapter != null) {
                    adapter.setBlack(false);
                }
            }
        }
    }

    /**
     * Asks the server whether IP calling is open for this broker. If it is, and neither the
     * per-broker nor the per-entrust preference is set, a permission popup is shown at the bottom
     * of the fragment container. If it is closed, the per-broker preference is stored as false.
     * Errors are ignored.
     */
    private void doIpCallTips() {
        //判断有无权限和是否已经授权了
        if (TextUtils.isEmpty(agentModel.getBrokerArchiveId())) return;
        // bindToLifecycle ends the subscription with the activity's lifecycle, so a late reply
        // does not reach a destroyed screen.
        FunctionRepository.getInstance().getIpCallTips(agentModel.getBrokerArchiveId()).compose(this.<IpCallTipsModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<IpCallTipsModel>() {
                    @Override
                    public void onNext(IpCallTipsModel o) {
                        super.onNext(o);
                        if (o.isiPCallOpen()) {
                            // Preference keys are plain string concatenations. Broker b7, push p3
                            // and user u1 give the keys b7u1 and b7p3u1.
                            if (!PrefUtils.getIpCallStatus(EntrustDetailActivity.this, agentModel.getBrokerArchiveId() + PersonalRepository.getInstance().getUserInfos().getUserId()) && !PrefUtils.getEntrustIpCallStatus(EntrustDetailActivity.this, agentModel.getBrokerArchiveId() + agentModel.getPushLogId() + PersonalRepository.getInstance().getUserInfos().getUserId())) {
                                if (callPhonePermissionPopWindow == null) {
                                    // The popup is built once, from the first response's info, and
                                    // reused on later resumes, so its text and ids stay those of
                                    // the first call.
                                    callPhonePermissionPopWindow = new CallPhonePermissionPopWindow(EntrustDetailActivity.this, o.getInfo(), agentModel.getBrokerArchiveId(), agentModel.getPushLogId());
                                }
                                callPhonePermissionPopWindow.showAtLocation(mFramentContainer, Gravity.BOTTOM, 0, 0);
                            }
                        } else {
                            PrefUtils.setIpCallStatus(EntrustDetailActivity.this, agentModel.getBrokerArchiveId() + PersonalRepository.getInstance().getUserInfos().getUserId(), false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A launch without a type fails here with IllegalArgumentException on every resume.
        if (TextUtils.isEmpty(type)) {
            throw new IllegalArgumentException("need type!");
        }
        if (agentModel != null) {
            // The header, status bar and chat preview are rebuilt from agentModel on each resume.
            initialize();
            setAgentInfo();
            getMessage(agentModel.getBrokerArchiveId());
            Integer unReadMsgCount = SessionHelper.unReadMsgCountFromBroker(agentModel.getBrokerArchiveId());
            // The same 99 cap applies as in the broadcast receiver.
            if (unReadMsgCount > 0) {
                mTvRedNum.setVisibility(View.VISIBLE);
                mTvRedNum.setText(String.valueOf(unReadMsgCount < 99 ? unReadMsgCount : 99));
            } else {
                mTvRedNum.setVisibility(View.INVISIBLE);
            }
        }
        // The fragment is replaced on every resume, including the direct onResume calls made after
        // shield changes. Its state is therefore rebuilt from the current extras and fields.
        loadFragment();

    }

    /**
     * Stores an agent supplied after launch and refreshes everything that depends on it: the
     * complaint flag, chat preview, badge, commission line, header, status bar, push status and
     * shield state.
     */
    public void setAgentInfo(EntrustListModel.ListBean.EntrustUsersBean model) {
        this.agentModel = model;
        if (agentModel != null) {
            isReport = agentModel.getIsComplainting();
            getMessage(agentModel.getBrokerArchiveId());
            Integer num = SessionHelper.unReadMsgCountFromBroker(agentModel.getBrokerArchiveId());
            if (num > 0) {
                mTvRedNum.setVisibility(View.VISIBLE);
                mTvRedNum.setText(String.valueOf(num < 99 ? num : 99));

            } else {
                mTvRedNum.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(agentModel.getBroberComitionRage())) {
                String s = agentModel.getBroberComitionRage();
                String caseType = agentModel.getCaseType();
                // For caseType 4, 租金 is appended to a commission text that lacks it, before
                // formatting.
                if ("4".equals(caseType) && s != null && !s.contains("租金")) {//租房没有佣金给出租金
                    s = s + "租金";
                }
                String format = String.format(Locale.getDefault(), "佣金%s", s);
                SpannableString spannableString = new SpannableString(format);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff5400"));
                // The color span starts at index 2 to skip the two-character 佣金 prefix and runs to
                // the end.
                spannableString.setSpan(foregroundColorSpan, 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                String s1 = StringUtil.extractNumber(s);
                // The size span covers only the number extracted from s. If extractNumber returns
                // a three-character string, characters 2 to 5 are drawn at 16sp; if it returns
                // null, the span covers all of s.
                int length = s1 != null ? s1.length() : format.length() - 2;
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(ScreenHelper.sp2px(EntrustDetailActivity.this, 16));
                spannableString.setSpan(span, 2, length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvBrokerProportion.setText(spannableString);
                double v = StringUtil.parseDouble(s1);
                // The commission line is hidden when the extracted number parses to zero or less.
                if (v <= 0) {
                    mTvBrokerProportion.setVisibility(View.GONE);
                }
            } else {
                mTvBrokerProportion.setVisibility(View.GONE);
            }
        }
        // Writing the agent back into the intent lets the intent-reusing factories carry it into
        // the next launch.
        getIntent().putExtra(INTENT_PARAMS_AGENT, agentModel);
        // initialize resets the end node to 1, and judgePushStatus then moves it to the node for
        // the push status, so this order matters.
        initialize();
        setAgentInfo();
        judgePushStatus();
        sheildView();
    }

    public void setAgentInfo() {
        doIpCallTips();
        // The portrait loads through the application context, with a placeholder and a circular
        // transform.
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(agentModel.getBrokerUserPicUrl())).placeholder(R.drawable.default_agent_portrait).transform(new GlideCircleTransform(this)).into(mImgAgentHeader);
        mTxtAgentName.setText(agentModel.getBrokerName());
        // getStarLevel must be a numeric string, because it is shown as text here and parsed with
        // Float.parseFloat below.
        mTxtAgentGrade.setText(agentModel.getStarLevel());

        mImgIntegrity.setVisibility(agentModel.isIntegrity() ? View.VISIBLE : View.GONE);
        if ("1".equals(agentModel.getRewardStatus()) || "2".equals(agentModel.getRewardStatus()) || "4".equals(agentModel.getRewardStatus())) {//悬赏委托
            mTvBountyEntrustStatus.setVisibility(View.VISIBLE);
        }
        // 星级有小数时按半星显示
        float starLevel = Float.parseFloat(agentModel.getStarLevel());
        // Whole values stay as they are, and any fraction becomes a half star: 4.0 stays 4.0,
        // while 4.2 and 4.8 both become 4.5.
        starLevel = (Math.floor(starLevel) - starLevel == 0) ? starLevel : (float) (Math.floor(starLevel) + 0.5f);
        mRatingBar.setRating(starLevel);
        mTxtAgentOrder.setText(agentModel.getReceivingNum() + "单");
        mImgAgentVIP.setVisibility("1".equals(agentModel.getIsVip()) ? View.VISIBLE : View.GONE);
        mImageEntrustExclusive.setVisibility("1".equals(agentModel.getIsVip()) ? View.VISIBLE : View.GONE);
        boolean isReward = "3".equals(agentModel.getRewardStatus());
        mTvBrokerInfo.setText(String.format(Locale.getDefault(), "%s 接单", agentModel.getPushLogTime()));
    }

    /**
     * Picks customer steps (caseType 3 or 4) or house steps for the status bar, and resets the end
     * node to 1. It then installs a listener that shows the VIP cancel button or the reject button
     * when the end node moves, and hides both when the node is reported unchanged.
     */
    private void initialize() {
        String caseType = agentModel.getCaseType();
        if ("4".equals(caseType) || "3".equals(caseType)) {//客源
            mStatusBar.setType("customer");
        } else {
            mStatusBar.setType("house");
        }
        mStatusBar.setEndNode(1);
        // The listener is attached after the reset to node 1. It reads agentModel's VIP flag when
        // the event fires, not when it is installed.
        mStatusBar.setOnEndNodeChangedListener(new NewStatusBar.OnEndNodeChangedListener() {
            @Override
            public void onEndNodeChanged(int oldNode, int endNode) {
                if (oldNode != endNode) {
                    if ("1".equals(agentModel.getIsVip())) {
                        btnCancel.setVisibility(View.VISIBLE);
                    } else {
                        btnReject.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnCancel.setVisibility(View.GONE);
                    btnReject.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Builds the fragment for type and swaps it into the container. If newFragment returns null,
     * the current fragment stays in place.
     */
    private void loadFragment() {
        currentFragment = newFragment(type);
        if (null != currentFragment) {
            // commitAllowingStateLoss lets the swap go through even after the activity state was
            // saved; the transaction is then lost if that state is restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Maps the type string to an index, then maps the index to a status-bar end node and a
     * fragment. The detail case gets its node from judgePushStatus and passes the current black
     * flag to the fragment. An unknown type keeps index -1 and returns null.
     */
    private Fragment newFragment(String type) {
        int index = -1;
        switch (type) {
            case ENTRUST_TYPE_HOUSE_EVALUATION:
                index = 0;
                break;
            case ENTRUST_TYPE_SERVICE_EVALUATION:
                index = 1;
                break;
            case ENTRUST_TYPE_DETAIL:
                index = 2;
                break;
            case ENTRUST_TYPE_TRANSACTION_EVALUATION:
                index = 3;
                break;
            case ENTRUST_LEASE_SALE_EVALUATION://出租出售房源评价页面
                index = 4;
                break;
            case ENTRUST_SHOW_LEASE_SALE_EVALUATION://出租出售房源评价/支付页面
                index = 5;
                break;
        }
        switch (index) {
            case 0:
                mStatusBar.setEndNode(3);
                return HouseEvaluationFragment.newInstance(houseListBean, agentModel);
            case 1:
                mStatusBar.setEndNode(4);
                return ServiceEvaluationFragment.newInstance(agentModel);
            case 2:
                judgePushStatus();
                return EntrustDetailFragment.newInstance(pushLogId, black, dataCityId);
            case 3:
                mStatusBar.setEndNode(4);
                return TransactionEvaluationFragment.newInstance(agentModel);
            case 4:
                mStatusBar.setEndNode(4);
                // The lease and sale screens use the agent and house passed in. Without an agent
                // they fall back to the push log id.
                if (agentModel != null) {
                    return LeaseSaleEvalutionFragment.newInstance(agentModel, houseBean);
                }
                return LeaseSaleEvalutionFragment.newInstance(pushLogId);
            case 5:
                mStatusBar.setEndNode(4);
                if (agentModel != null) {
                    return ShowLeaseSaleEvaluationFragment.newInstance(agentModel, houseBean);
                }
                return ShowLeaseSaleEvaluationFragment.newInstance(pushLogId);

        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button and the hardware back key both go through handleBack, so they
        // share its exit rules.
        if (item.getItemId() == android.R.id.home) {
            handleBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so onBackPressed runs only through handleBack's last
        // branch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Picks one exit. A from-IM launch returns a finish result to its caller. The show-lease-sale
     * and transaction types go to the entrust list, and a push-agent launch goes to the entrust
     * list with true. Anything else uses the default back handling.
     */
    void handleBack() {
        if (isFromIm) {//来自经纪人聊天
            Intent backIntent = new Intent();
            backIntent.putExtra("type", "finish");
            setResult(RESULT_OK, backIntent);
            finish();
            return;
        }
        if (ENTRUST_SHOW_LEASE_SALE_EVALUATION.equals(type) || ENTRUST_TYPE_TRANSACTION_EVALUATION.equals(type)) {
            EntrustActivity.jumpToEntrustList(EntrustDetailActivity.this);
            finish();
        } else {
            if (isFromPushAgent) {
                EntrustActivity.jumpToEntrustList(EntrustDetailActivity.this, true);
                finish();
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * 屏蔽布局的控制器
     *
     * @param view
     */
    public void sheild(View view) {
        if (null == agentModel) {
            return;
        }
        // Dispatches on the clicked view's id, and does nothing when there is no agent. The
        // toolbar button toggles: when shielded it unshields and reruns onResume; otherwise it
        // first asks through ShieldDialog. Both directions are refused while a complaint is open.
        switch (view.getId()) {
            case R.id.btn_clear_sheild://清除屏蔽

                clearShield();
                break;
            case R.id.btn_sheild://屏蔽
                sheild(true, false);
                break;
            case R.id.btn_toolbar_shield://屏蔽
                if (black) {
                    if (isReport) {
                        PromptUtil.showToast("举报期间暂时不能解除屏蔽");
                        return;
                    }
                    clearShield();
                    // onResume is called directly to rebuild the header, badge and fragment with
                    // the new shield state.
                    onResume();
                    return;
                }
                if (isReport) {
                    PromptUtil.showToast("举报期间暂时不能进行此操作");
                    return;
                }
                if (shieldDialog == null) shieldDialog = new ShieldDialog(EntrustDetailActivity.this);
                shieldDialog.show();
                // The listener is set after show, on every toolbar tap, so the one dialog instance
                // is reused with a fresh listener each time.
                shieldDialog.setOnShieldClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sheild(true, false);
                        shieldDialog.dismiss();
                    }
                });
                break;
            // Chat opens only when the model's shield flag is off and no complaint is open. Each
            // refusal shows its own toast.
            case R.id.frame_im:
                if (agentModel != null) {
                    if (agentModel.getIsShield()) {
                        PromptUtil.showToast("您已把对方屏蔽，解除屏蔽后才能进行联系");
                        return;
                    }
                    if (agentModel.getIsComplainting()) {
                        PromptUtil.showToast("举报期暂时不能联系该经纪人");
                        return;
                    }
                    SessionHelper.startP2PSession(this, agentModel.getBrokerArchiveId(), agentModel.getCaseType(), agentModel.getPushLogId());
                }

                break;
        }
    }

    /**
     * Shields locally before the server answers: the NIM blacklist, black and the buttons change
     * at once, and only then is the request sent. shieldFirst controls only the immediate toast,
     * and showSuccessInfo is passed on to SheildRepository. The model's shield flag becomes 1 only
     * when the request completes.
     */
    private void sheild(boolean shieldFirst, boolean showSuccessInfo) {
        NIMClient.getService(FriendService.class).addToBlackList(agentModel.getBrokerArchiveId());
        black = true;
        setShieldViewTextAndroidDrawable(true);
        mBtnSheild.setVisibility(View.GONE);
        mBtnClearSheild.setVisibility(View.VISIBLE);
        // The third argument is 1 here and 0 in clearShield; apart from showSuccessInfo, that is
        // the only difference between the two calls.
        SheildRepository.getInstance().sheild(PersonalRepository.getInstance().getUserInfos().getUserId(), agentModel.getBrokerArchiveId(), "1", "0", showSuccessInfo).subscribe(new DefaultSubscriber<Object>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (agentModel != null) {
                    agentModel.setIsShield("1");//屏蔽成功后，刷新经纪人的屏蔽状态
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        if (shieldFirst) {
            Toast.makeText(EntrustDetailActivity.this, "屏蔽成功，对方无法主动联系您！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Entry point for the evaluation dialog. Its argument decides the toast, the repository always
     * gets true as showSuccessInfo, and onResume rebuilds the screen afterward.
     */
    public void shieldFromEvaluateDialog(boolean showSuccessInfo) {
        sheild(showSuccessInfo, true);
        onResume();
    }

    //解除屏蔽 IM+local
    private void clearShield() {
        // Unshields in the same order as sheild: the NIM blacklist, buttons and black change
        // first, then the request is sent, and the toast shows before the server answers. It then
        // deletes the chat message whose uuid was stored for this broker, if there is one, and
        // removes that stored uuid.
        NIMClient.getService(FriendService.class).removeFromBlackList(agentModel.getBrokerArchiveId());
        setShieldViewTextAndroidDrawable(false);
        black = false;
        mBtnSheild.setVisibility(View.VISIBLE);
        mBtnClearSheild.setVisibility(View.GONE);
        SheildRepository.getInstance().sheild(PersonalRepository.getInstance().getUserInfos().getUserId(), agentModel.getBrokerArchiveId(), "0", "0").subscribe(new DefaultSubscriber<Object>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Only a completed request resets the model flag to 0; an error leaves it
                // unchanged.
                agentModel.setIsShield("0");//解除屏蔽字段
            }
        });
        Toast.makeText(EntrustDetailActivity.this, "已解除屏蔽，去联系吧~", Toast.LENGTH_SHORT).show();
        String uuid = PrefUtils.getSheildUUid(EntrustDetailActivity.this, agentModel.getBrokerArchiveId());
        if (!TextUtils.isEmpty(uuid)) {
            List<String> uuids = new ArrayList<>();
            uuids.add(uuid);
            List<IMMessage> imMessages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
            if (null != imMessages && imMessages.size() > 0) {
                NIMClient.getService(MsgService.class).deleteChattingHistory(imMessages.get(0));
            }
            PrefUtils.deleteSheild(EntrustDetailActivity.this, agentModel.getBrokerArchiveId());
        }

    }

    /**
     * Lets other code move the status bar to any node.
     */
    public void setStatusbarEndNode(int node) {
        mStatusBar.setEndNode(node);
    }

    void jumpAgent() {
        if (null == agentModel) {
            return;
        }
        // Both branches open the same agent detail screen. A caseType outside 1 to 4 opens
        // nothing.
        if ("1".equals(agentModel.getCaseType()) || "3".equals(agentModel.getCaseType())) {
            startActivity(AgentDetailActivity.getStartIntent(agentModel.getBrokerArchiveId()));
        } else if ("2".equals(agentModel.getCaseType()) || "4".equals(agentModel.getCaseType())) {
            startActivity(AgentDetailActivity.getStartIntent(agentModel.getBrokerArchiveId()));
        }
    }

    /**
     * Bound to the head area. Unlike jumpAgent, it ignores caseType.
     */
    void jumpToAgentDetail() {
        if (agentModel != null) {
            startActivity(AgentDetailActivity.getStartIntent(agentModel.getBrokerArchiveId()));
        }
    }

    /**
     * Opens the reason dialog for both the reject and cancel buttons. The reason list, title and
     * button text depend on caseType and the VIP flag, and reward statuses 1, 2 and 4 add a
     * warning description. Confirming sends the reasons to doRejectAgent when isVip is 0, and to
     * cancelEntrust otherwise.
     */
    void reject() {
        checkBoxAndEditDialog = new CheckBoxAndEditDialog(this);
        // show is called before the setters, so the list, title and buttons are filled into a
        // dialog that is already visible.
        checkBoxAndEditDialog.show();
        if (agentModel.getCaseType().equals("4") || agentModel.getCaseType().equals("3")) {
            checkBoxAndEditDialog.setCheckArray(Arrays.asList(BUY_AND_WANTED_REJECT_LIST));
        } else {
            checkBoxAndEditDialog.setCheckArray(Arrays.asList(SALE_AND_LEASE_REJECT_LIST));
        }
        String title = "拒绝该经纪人的原因";
        String cancel = "确认拒绝";
        if ("1".equals(agentModel.getIsVip())) {
            title = "取消委托的原因";//我是vip
            cancel = "取消委托";
        }
        checkBoxAndEditDialog.setTitle(title);
        if ("1".equals(agentModel.getRewardStatus()) || "2".equals(agentModel.getRewardStatus()) || "4".equals(agentModel.getRewardStatus())) {
            checkBoxAndEditDialog.setDesc(getString(R.string.cancel_angent_warn_info));
        }
        checkBoxAndEditDialog.setNegativeButton(cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = null;
                String inputText = null;
                ArrayList<Integer> checkList = checkBoxAndEditDialog.getCheckedItem();
                if (checkList != null) {
                    // Checked items are joined with commas, so [0, 2] becomes "0,2". A null list
                    // leaves reason null.
                    reason = TextUtils.join(",", checkList);
                }
                String s = checkBoxAndEditDialog.getInputText();
                try {
                    // The typed text is trimmed and URL-encoded as UTF-8. Java requires UTF-8
                    // support, so the catch branch is not reached.
                    inputText = URLEncoder.encode(s.trim(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if ("0".equals(agentModel.getIsVip())) {
                    doRejectAgent(reason, inputText);
                } else {
                    cancelEntrust(reason, inputText);
                }
            }
        });
        checkBoxAndEditDialog.setPositiveButton("继续委托", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBoxAndEditDialog.dismiss();
            }
        });
    }

    /**
     * 取消委托
     *
     * @param checkowStr 选中的原因
     * @param s 输入的原因
     */
    private void cancelEntrust(String checkowStr, String s) {
        // Needs at least one checked reason or some typed text. The request sends the current
        // location's city id and the agent's own city id along with the case and user ids. Each
        // onNext shows the server's info in a toast and finishes the screen.
        if (TextUtils.isEmpty(checkowStr) && TextUtils.isEmpty(s)) {
            Toast.makeText(EntrustDetailActivity.this, "请选择取消委托的原因", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressBar();
        PublishdoneRepository.getInstance().cancelEntrust(CommonRepository.getInstance().getCurrentLocate().getCityID(), agentModel.getVipCaseId(), agentModel.getCaseType(), PersonalRepository.getInstance().getUserInfos().getUserId(), checkowStr, s, "0", agentModel.getIsVip(), agentModel.getCityId()).compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The progress bar is dismissed on both completion and error.
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> o) {
                        super.onNext(o);
                        Toast.makeText(EntrustDetailActivity.this, o.getInfo(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    private void doRejectAgent(String reason, String s) {

        // Same check as cancelEntrust, but it rejects by push log id and leaves through
        // handleBack, so a from-IM launch still returns its finish result.
        if (TextUtils.isEmpty(reason) && TextUtils.isEmpty(s)) {
            Toast.makeText(EntrustDetailActivity.this, "请选择拒绝该经纪人的原因", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressBar();
        PublishdoneRepository.getInstance().rejectAgent(agentModel.getPushLogId(), reason, s).compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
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
                    public void onNext(ResultDataWithInfoModel<Object> o) {
                        super.onNext(o);
                        Toast.makeText(EntrustDetailActivity.this, o.getInfo(), Toast.LENGTH_SHORT).show();
                        handleBack();
                    }
                });
    }


    /**
     * Moves the status bar to the node that matches caseType and pushStatus. For caseType 3 or 4,
     * push status 0 or 2 gives node 1, 5 gives 2, 3 gives 3 and 4 gives 4, and other values leave
     * the node alone. Case types outside 1 to 4 change nothing.
     */
    private void judgePushStatus() {
        if (agentModel == null) {
            return;
        }
        String caseType = agentModel.getCaseType();
        String pushStatus = agentModel.getPushStatus();
        if ("3".equals(caseType) || "4".equals(caseType)) {
            if ("0".equals(pushStatus) || "2".equals(pushStatus)) {
                mStatusBar.setEndNode(1);
            } else if ("5".equals(pushStatus)) {
                mStatusBar.setEndNode(2);
            } else if ("3".equals(pushStatus)) {
                mStatusBar.setEndNode(3);
            } else if ("4".equals(pushStatus)) {
                mStatusBar.setEndNode(4);
            }
        } else if ("1".equals(caseType) || "2".equals(caseType)) {
            // For caseType 1 or 2, statuses 0, 2, 3 and 4 give node 1, 5 or 6 give 2, 7 or 9 give
            // 3, and anything else gives 4. In the first three groups, reward status 2 marks an
            // open complaint on the bar and 3 marks an ended one.
            if ("0".equals(pushStatus) || "2".equals(pushStatus) || "3".equals(pushStatus) || "4".equals(pushStatus)) {
                mStatusBar.setEndNode(1);
                if ("2".equals(agentModel.getRewardStatus())) {
                    mStatusBar.setComplaints(true, "投诉中", ContextCompat.getColor(this, R.color.status_bar_red), R.drawable.icon_complaint_red);
                } else if ("3".equals(agentModel.getRewardStatus())) {
                    // The ended-complaint marker uses the orange color at node 1 and blue_text at
                    // nodes 2 and 3.
                    mStatusBar.setComplaints(true, "投诉结束", ContextCompat.getColor(this, R.color.orange), R.drawable.icon_complaint_green);
                }
            } else if ("5".equals(pushStatus) || "6".equals(pushStatus)) {
                mStatusBar.setEndNode(2);
                if ("2".equals(agentModel.getRewardStatus())) {
                    mStatusBar.setComplaints(true, "投诉中", ContextCompat.getColor(this, R.color.status_bar_red), R.drawable.icon_complaint_red);
                } else if ("3".equals(agentModel.getRewardStatus())) {
                    mStatusBar.setComplaints(true, "投诉结束", ContextCompat.getColor(this, R.color.blue_text), R.drawable.icon_complaint_green);
                }
            } else if ("7".equals(pushStatus) || "9".equals(pushStatus)) {
                mStatusBar.setEndNode(3);
                if ("2".equals(agentModel.getRewardStatus())) {
                    mStatusBar.setComplaints(true, "投诉中", ContextCompat.getColor(this, R.color.status_bar_red), R.drawable.icon_complaint_red);
                } else if ("3".equals(agentModel.getRewardStatus())) {
                    mStatusBar.setComplaints(true, "投诉结束", ContextCompat.getColor(this, R.color.blue_text), R.drawable.icon_complaint_green);
                }
            } else {
                mStatusBar.setEndNode(4);
            }
        }
    }

    /**
     * Open dialogs are dismissed so they do not outlive the window. The receiver registered in
     * onCreate is unregistered before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (checkBoxAndEditDialog != null && checkBoxAndEditDialog.isShowing()) {
            checkBoxAndEditDialog.dismiss();
        }
        if (shieldDialog != null && shieldDialog.isShowing()) {
            shieldDialog.dismiss();
        }
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * Finishes every activity tracked by MyActivityManager, then pushes this activity onto it.
     */
    private void finishActitivty() {
        MyActivityManager manager = MyActivityManager.getInstance();
        manager.finishAllActivity();
        manager.pushOneActivity(this);
    }

    /**
     * Stores the complaint flag. Turning it on shields the agent as sheild does, but shows no
     * toast and does not update the model's shield flag. Turning it off changes only the flag and
     * leaves the shield state as it is.
     */
    public void setReport(boolean report) {
        isReport = report;
        if (isReport) {  //举报时候,自动执行黑名单操作
            NIMClient.getService(FriendService.class).addToBlackList(agentModel.getBrokerArchiveId());

            black = true;
            setShieldViewTextAndroidDrawable(true);
            mBtnSheild.setVisibility(View.GONE);
            mBtnClearSheild.setVisibility(View.VISIBLE);
            // The empty subscriber only starts the request; its outcome is not handled here.
            SheildRepository.getInstance().sheild(PersonalRepository.getInstance().getUserInfos().getUserId(), agentModel.getBrokerArchiveId(), "1", "0", true).subscribe(new DefaultSubscriber<Object>() {
            });
        }
    }

    /**
     * isReport and isBlack let other code read the complaint and shield flags.
     */
    public boolean isReport() {
        return isReport;
    }

    public boolean isBlack() {
        return black;
    }

    /**
     * Sets the accept-time line and the commission line from the given values, formatted as in
     * setAgentInfo(model). For caseType 4 a missing 租金 is appended, the number after the
     * two-character prefix is enlarged, and the line is hidden when that number is zero or less or
     * the text is empty.
     */
    public void setPushTimeAndBroberComitionRage(String pushTime, String broberComitionRage, String caseType) {
        mTvBrokerInfo.setText(String.format(Locale.getDefault(), "%s 接单", pushTime));
        if (!TextUtils.isEmpty(broberComitionRage)) {
            if ("4".equals(caseType) && !broberComitionRage.contains("租金")) {//租房没有佣金给出租金
                broberComitionRage = broberComitionRage + "租金";
            }
            String format = String.format(Locale.getDefault(), "佣金%s", broberComitionRage);
            SpannableString spannableString = new SpannableString(format);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff5400"));
            spannableString.setSpan(foregroundColorSpan, 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            String s = StringUtil.extractNumber(broberComitionRage);
            int length = s != null ? s.length() : format.length() - 2;
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(ScreenHelper.sp2px(EntrustDetailActivity.this, 16));
            spannableString.setSpan(span, 2, length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvBrokerProportion.setText(spannableString);
            double v = StringUtil.parseDouble(s);
            if (v <= 0) {
                mTvBrokerProportion.setVisibility(View.GONE);
            }
        } else {
            mTvBrokerProportion.setVisibility(View.GONE);
        }

    }
}
