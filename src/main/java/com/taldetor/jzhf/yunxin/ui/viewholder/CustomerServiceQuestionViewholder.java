/*
 * Shows a list of suggested customer-service questions, parsed from JSON in the attachment, as a
 * centred item with no avatar or bubble. When the user picks a question through the adapter's
 * subject, the question text is saved into the conversation as a message. Once that save succeeds,
 * the matching answer is saved after it as an incoming message from the session's account. Both
 * messages go through saveMessageToLocal with unread counting and push turned off.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.yunxin.model.CustomerQuestionModel;
import com.taldetor.jzhf.yunxin.ui.adapter.CustomerQuestionAdapter;
import com.taldetor.jzhf.yunxin.ui.extension.CustomerServiceQuestionAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class CustomerServiceQuestionViewholder extends MsgViewHolderBase {
  private RecyclerView mRecyclerView;
  private TextView mTextView;

  @Override
  protected int getContentResId() {
    return R.layout.customer_servive_question;
  }

  @Override
  protected void inflateContentView() {
    mRecyclerView = findView(R.id.recycle_view);
    mTextView = findView(R.id.tv_title);
    // The layout manager is set once here, when the views are looked up, so each bind only needs
    // to swap the adapter.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
  }

  @Override
  protected boolean isShowHeadImage() {
    return false;
  }

  @Override
  protected boolean isShowBubble() {
    return false;
  }

  @Override
  protected boolean isMiddleItem() {
    return true;
  }

  @Override
  protected void bindContentView() {
    CustomerServiceQuestionAttachment attachment = (CustomerServiceQuestionAttachment) message.getAttachment();
    String data = attachment.getData();
    // A null or empty data string returns before the list is touched.
    if (TextUtils.isEmpty(data)) return;

    Gson gson = new Gson();
    // Malformed JSON makes fromJson throw JsonSyntaxException, which is not caught here. A literal
    // "null" yields a null model and takes the early return below.
    CustomerQuestionModel model = gson.fromJson(data, CustomerQuestionModel.class);
    if (model == null) return;
    List<CustomerQuestionModel.ListBean> list = model.getList();
    if (list == null || list.size() == 0) return;
    // Each bind builds a new adapter and a new subscription to its subject.
    CustomerQuestionAdapter adapter = new CustomerQuestionAdapter(list);
    mRecyclerView.setAdapter(adapter);
    adapter.getSubject().subscribe(new DefaultSubscriber<CustomerQuestionModel.ListBean>() {
      @Override
      public void onNext(final CustomerQuestionModel.ListBean result) {
        super.onNext(result);
        if (result == null) return;
        if (!TextUtils.isEmpty(result.getNlgSubject())) {  //将用户问题显示在聊天列表上
          // A selection with an empty subject adds nothing, not even the answer, because the
          // answer is saved only from inside this branch.
          IMMessage builder = MessageBuilder.createTextMessage(message.getSessionId(), message.getSessionType(), result.getNlgSubject());
          CustomMessageConfig config = new CustomMessageConfig();
          config.enableUnreadCount = false;
          config.enablePush = false;
          builder.setConfig(config);
          builder.setStatus(MsgStatusEnum.success);
          // The answer is saved in onSuccess, so it is stored only after the question. If the
          // first save fails or throws, the empty callbacks below do nothing and the answer is
          // dropped.
          NIMClient.getService(MsgService.class).saveMessageToLocal(builder, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
              if (!TextUtils.isEmpty(result.getNlgContent())) { //将用户问题回复显示在聊天列表上
                IMMessage builder = MessageBuilder.createTextMessage(message.getSessionId(), message.getSessionType(), result.getNlgContent());
                // Setting the sender to the session id and the direction to In marks the answer as
                // received from the session's account rather than sent by the user.
                builder.setFromAccount(message.getSessionId());
                builder.setDirect(MsgDirectionEnum.In);
                CustomMessageConfig config = new CustomMessageConfig();
                config.enableUnreadCount = false;
                config.enablePush = false;
                builder.setConfig(config);
                builder.setStatus(MsgStatusEnum.success);
                NIMClient.getService(MsgService.class).saveMessageToLocal(builder, true);
              }
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
          });
        }
      }
    });
  }

}
