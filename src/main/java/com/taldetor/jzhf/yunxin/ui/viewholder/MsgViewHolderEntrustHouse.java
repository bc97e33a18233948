/*
 * Turns a chat message carrying a house-entrust attachment into a house card, and handles the
 * actions on that card. On each bind, the card fields come from the attachment. The message's
 * local extension map supplies the house record, the agent and a cancel flag, and these decide
 * which action buttons or status stamp appear. The parsed houseListBean and agent stay in fields,
 * so click handlers can later call repository endpoints, open dialogs or start activities with
 * them. inflateContentView must run before bindContentView, because binding uses the views it
 * finds.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.ui.entrust.EntrustPayActivity;
import com.taldetor.jzhf.ui.entrust.widget.AgentEvaluateDialog;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.RedBagDialog;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.yunxin.ui.activity.P2PMessageActivity;
import com.taldetor.jzhf.yunxin.ui.extension.HouseEntrustMessageAttachment;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.Map;

public class MsgViewHolderEntrustHouse extends MsgViewHolderBase implements
		View.OnClickListener {

	/**
	 * Replaced from the current message on every bind; the card text and the tag string are read
	 * from it.
	 */
	HouseEntrustMessageAttachment entrustMessageAttachment;
	/**
	 * Parsed from the HOUSE_INFOS JSON in the local extension; the status branch, the click
	 * handlers and the red bag dialog all read it.
	 */
	private EntrustDetailListBean.Detabean houseListBean;
	/**
	 * Parsed from the AGENTS JSON; setAgentInfo copies house fields into this object before it is
	 * handed to dialogs and activities.
	 */
	private EntrustListModel.ListBean.EntrustUsersBean agent;
	private ImageView shelvesView;
	private ImageView houseImageView;
	private TextView houseTitle;
	private TextView houseItemTag1;
	private TextView houseItemTag2;
	private TextView houseItemTag3;
	private TextView houseItemTag4;
	private TextView houseArea;
	private TextView housePrice;
	private TextView housePriceUnit;
	private TextView buildName;
	private TextView mTvHouseType;
	private TextView houseOrientation;
	private TextView lookHouse;
	private TextView unlookHouse;
	private TextView houseEvaluation;
	private TextView serviceEvaluation;
	private TextView tvNeighborhood;
	private TextView unitPrice;
	private TextView entrustPay;
	private TextView waitTips;
	private LinearLayout operatLayout;
	private LinearLayout tageLayout;
	/**
	 * Filled by String.valueOf, so a missing HOUSE_STATUS key becomes the text "null" rather than
	 * a null reference.
	 */
	private String houseStatus;
	/**
	 * The message's local extension; updateMessage writes into this same map and saves it as the
	 * remote extension.
	 */
	Map<String, Object> map;
	/**
	 * Read from HOUSE_HAS_CANCEL and false when that key is absent; when true it overrides every
	 * seeStatus case in bindContentView.
	 */
	private boolean hasCancel;
	/**
	 * Built as "red" plus the recommendation id, so an id of 42 gives "red42".
	 */
	private String redTypeId;

	@Override
	protected int getContentResId() {
		return R.layout.houseviewholder_entrust;
	}

	@Override
	protected void inflateContentView() {
		// Looks up the views once per inflation; every later bind reuses these references.
		initView();

	}

	@Override
	protected void bindContentView() {
		entrustMessageAttachment = (HouseEntrustMessageAttachment) message
				.getAttachment();
		// With no attachment, nothing is bound and no click listeners are set for this bind.
		if (entrustMessageAttachment == null) {
			return;
		}
		// Must run before the status branch, because that branch reads houseListBean and hasCancel
		// as set here.
		getRemoteInfo();
		String room = "";
		String thing = "";
		// The literal text "null" is treated the same as an empty value.
		if (!TextUtils.isEmpty(entrustMessageAttachment.getHouseroom())
				&& !"null".equals(entrustMessageAttachment.getHouseroom())) {
			room = entrustMessageAttachment.getHouseroom();
		}
		if (!TextUtils.isEmpty(entrustMessageAttachment.getHouseting())
				&& !"null".equals(entrustMessageAttachment.getHouseting())) {
			thing = entrustMessageAttachment.getHouseting();
		}
		// Room "3" and hall "2" give "3室2厅", room "3" alone gives "3室", and if both are absent the
		// view keeps its previous text.
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(room)) {
			sb.append(room);
			sb.append("室");
		}
		if (!TextUtils.isEmpty(thing)) {
			sb.append(thing);
			sb.append("厅");
		}
		if (!TextUtils.isEmpty(sb.toString())) {
			mTvHouseType.setText(sb.toString());
		}

		// A house use value of "3" hides the room-and-hall line completely.
		if ("3".equals(entrustMessageAttachment.getHouseuseage())) {
			mTvHouseType.setVisibility(View.GONE);
		} else {
			mTvHouseType.setVisibility(View.VISIBLE);
		}
		houseArea.setText(entrustMessageAttachment.getHousearea());
		housePrice.setText(entrustMessageAttachment.getHouseprice());
		housePriceUnit.setText(entrustMessageAttachment.getHousepriceunit());
		buildName.setText(entrustMessageAttachment.getBuildname());
		houseTitle.setText(entrustMessageAttachment.getTitle());
		tvNeighborhood.setText(entrustMessageAttachment.getBuildname());
		houseOrientation
				.setText(entrustMessageAttachment.getHouseOrientation());
		// A unit price of "25000" shows as "25000元/㎡"; an empty value hides the view.
		if (!TextUtils.isEmpty(entrustMessageAttachment.getHouseunitprice())) {
			unitPrice.setVisibility(View.VISIBLE);
			unitPrice.setText(entrustMessageAttachment.getHouseunitprice()
					+ "元/㎡");
		} else {
			unitPrice.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(entrustMessageAttachment.getHouseTagDesc())) {
			tageLayout.setVisibility(View.VISIBLE);
			setTags();
		} else {
			tageLayout.setVisibility(View.GONE);
		}
		// Loaded with the application context, so the request follows the application lifecycle;
		// the empty drawable shows until the photo arrives.
		Glide.with(MyApplication.getContext())
				.load(new CustomImageSizeModelFutureStudio(entrustMessageAttachment
						.getPhoto())).placeholder(R.drawable.empty)
				.into(houseImageView);
		// Holders are reused for other messages, so every button and stamp goes back to a baseline
		// first, and each branch below only turns on what it needs.
		recoverView();
		shelvesView.setVisibility(View.GONE);
		// Only the first matching case applies, so the order counts: for example, seeStatus "3"
		// with a complaint count above zero shows the fake-house stamp even when delStatus is "1".
		if (hasCancel) {
			operatLayout.setVisibility(View.GONE);
			shelvesView.setVisibility(View.VISIBLE);
			shelvesView.setImageResource(R.drawable.effectiveness_house);
		} else if ("0".equals(houseListBean.getSeeStatus(
		)) && !"1".equals(houseListBean.getDelStatus())) {
			lookHouse.setVisibility(View.VISIBLE);
			unlookHouse.setVisibility(View.VISIBLE);
			if ("1".equals(houseListBean.getIsVip()) && "0".equals(houseListBean.getRedPackageIsGet())) {
				// The house id is recorded in the shared set before the amount check, so each
				// house gets at most one attempt while that set lasts, even when the amount is
				// zero.
				if (P2PMessageActivity.showRedBag && !P2PMessageActivity.set.contains(houseListBean.getHouseId())) {
					P2PMessageActivity.set.add(houseListBean.getHouseId());
					// Only a positive amount opens the dialog; a red money value of "0" records
					// the id but shows nothing.
					if (StringUtil.parseInteger(houseListBean.getRedMoney()) > 0){
						showRedbag();
					}
				}
			}
		} else if ("1".equals(houseListBean.getSeeStatus())) {
			waitTips.setVisibility(View.VISIBLE);
			waitTips.setText("已同意看房");
		} else if ("0".equals(houseListBean.getSeeStatus())
				&& "1".equals(houseListBean.getDelStatus())) {
			operatLayout.setVisibility(View.GONE);
			shelvesView.setVisibility(View.VISIBLE);
			shelvesView.setImageResource(R.drawable.refuse_house);
		} else if ("2".equals(houseListBean.getSeeStatus())) {
			operatLayout.setVisibility(View.VISIBLE);
			houseEvaluation.setVisibility(View.VISIBLE);
		} else if ("3".equals(houseListBean.getSeeStatus())
				&& Integer.parseInt(houseListBean.getComplainStatus()) > 0) {
			shelvesView.setVisibility(View.VISIBLE);
			shelvesView.setImageResource(R.drawable.fake_house);
			operatLayout.setVisibility(View.GONE);
		} else if ("3".equals(houseListBean.getSeeStatus())
				&& "1".equals(houseListBean.getDelStatus())) {
			operatLayout.setVisibility(View.GONE);
			shelvesView.setVisibility(View.VISIBLE);
			shelvesView.setImageResource(R.drawable.inappropriate_house);
		} else if ("3".equals(houseListBean.getSeeStatus())
				&& -1 == houseListBean.getBrokerMoney()
				&& !"1".equals(houseListBean.getDelStatus())) {
			waitTips.setVisibility(View.VISIBLE);
			waitTips.setText("匿名带看评价已提交");
		} else if ("3".equals(houseListBean.getSeeStatus())
				&& -1 < houseListBean.getBrokerMoney()
				&& !"1".equals(houseListBean.getDelStatus())) {
			entrustPay.setVisibility(View.VISIBLE);
		} else if ("4".equals(houseListBean.getSeeStatus())
				&& !houseListBean.getIsEvaluate()) {
			serviceEvaluation.setVisibility(View.VISIBLE);
			shelvesView.setVisibility(View.VISIBLE);
			shelvesView.setImageResource(R.drawable.knockdown_house);
		} else if ("4".equals(houseListBean.getSeeStatus())
				&& houseListBean.getIsEvaluate()) {
			operatLayout.setVisibility(View.GONE);
			shelvesView.setVisibility(View.VISIBLE);
			shelvesView.setImageResource(R.drawable.knockdown_house);
		} else if ("5".equals(houseListBean.getSeeStatus())) {
			operatLayout.setVisibility(View.GONE);
			shelvesView.setVisibility(View.VISIBLE);
			shelvesView.setImageResource(R.drawable.icon_status_report);
		} else if ("6".equals(houseListBean.getSeeStatus())) {
			shelvesView.setVisibility(View.VISIBLE);
			shelvesView.setImageResource(R.drawable.icon_status_sold_out);
			operatLayout.setVisibility(View.GONE);
		} else if ("7".equals(houseListBean.getSeeStatus())) {
			shelvesView.setVisibility(View.VISIBLE);
			shelvesView.setImageResource(R.drawable.icon_status_false_housing);
			operatLayout.setVisibility(View.GONE);
		}
		// Runs on every successful bind; setting a listener again replaces the earlier one on each
		// button.
		setListener();
	}

	/**
	 * Fills up to four tag views from the pipe-separated tag text, hiding first any view left over
	 * from an earlier bind.
	 */
	private void setTags() {
		TextView[] tags = new TextView[] { houseItemTag1, houseItemTag2,
				houseItemTag3, houseItemTag4 };
		for (int i = 0; i < 4; i++) {
			tags[i].setVisibility(View.GONE);
		}
		String tag = entrustMessageAttachment.getHouseTagDesc();
		if (!TextUtils.isEmpty(tag)) {
			// The pipe is escaped because split takes a regex: "a|b|c" fills three views and the
			// fourth stays hidden, while "a||b" leaves the second view hidden.
			String[] tagsStings = tag.split("\\|");
			// only as many tags as there are tag views
			for (int i = 0; i < tagsStings.length && i < tags.length; i++) {
				if (!TextUtils.isEmpty(tagsStings[i])) {
					tags[i].setText(tagsStings[i]);
					tags[i].setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Baseline state: the operate row is shown with all its buttons, the tip and the stamp hidden.
	 */
	private void recoverView() {

		lookHouse.setVisibility(View.GONE);
		unlookHouse.setVisibility(View.GONE);
		houseEvaluation.setVisibility(View.GONE);
		entrustPay.setVisibility(View.GONE);
		serviceEvaluation.setVisibility(View.GONE);
		shelvesView.setVisibility(View.GONE);
		waitTips.setVisibility(View.GONE);
		operatLayout.setVisibility(View.VISIBLE);
	}

	private void initView() {
		houseImageView = (ImageView) findViewById(R.id.house_photo);
		houseTitle = (TextView) findViewById(R.id.house_item_title);
		mTvHouseType = (TextView) findViewById(R.id.tv_house_type);
		houseArea = (TextView) findViewById(R.id.house_item_area);
		housePrice = (TextView) findViewById(R.id.house_item_price);
		housePriceUnit = (TextView) findViewById(R.id.house_item_price_unit);
		buildName = (TextView) findViewById(R.id.house_item_building_names);
		unitPrice = (TextView) findViewById(R.id.unit_price);
		houseOrientation = (TextView) findViewById(R.id.house_item_orientation);
		tvNeighborhood = (TextView) findViewById(R.id.tv_neighborhood);
		lookHouse = (TextView) findViewById(R.id.tv_look_house);
		unlookHouse = (TextView) findViewById(R.id.tv_unlook_house);
		houseEvaluation = (TextView) findViewById(R.id.tv_house_evaluation);
		entrustPay = (TextView) findViewById(R.id.tv_entrust_pay);
		serviceEvaluation = (TextView) findViewById(R.id.tv_service_evaluation);
		operatLayout = (LinearLayout) findViewById(R.id.linear_operate);
		shelvesView = (ImageView) findViewById(R.id.iv_shelves);
		waitTips = (TextView) findViewById(R.id.tv_wait_tips);
		tageLayout = (LinearLayout) findViewById(R.id.linear_tag);
		houseItemTag1 = (TextView) findViewById(R.id.house_item_tag1);
		houseItemTag2 = (TextView) findViewById(R.id.house_item_tag2);
		houseItemTag3 = (TextView) findViewById(R.id.house_item_tag3);
		houseItemTag4 = (TextView) findViewById(R.id.house_item_tag4);
	}

	private void setListener() {
		lookHouse.setOnClickListener(this);
		houseEvaluation.setOnClickListener(this);
		entrustPay.setOnClickListener(this);
		serviceEvaluation.setOnClickListener(this);
		unlookHouse.setOnClickListener(this);
	}

	/**
	 * Reads the four local extension entries; when the extension is null, none of the fields is
	 * assigned.
	 */
	private void getRemoteInfo() {
		if (message.getLocalExtension() != null) {
			map = message.getLocalExtension();
			houseStatus = String.valueOf(map.get("HOUSE_STATUS"));

			Gson gson = new Gson();
			// A missing key becomes the text "null", which Gson parses to a null object.
			agent = gson.fromJson(String.valueOf(map.get("AGENTS")),
					EntrustListModel.ListBean.EntrustUsersBean.class);

			Gson gson2 = new Gson();
			houseListBean = gson2.fromJson(
					String.valueOf(map.get("HOUSE_INFOS")),
					EntrustDetailListBean.Detabean.class);
			// Reads houseListBean right after parsing, so the HOUSE_INFOS entry is required
			// whenever a local extension exists.
			redTypeId = "red" + houseListBean.getRecomInfoId();
			if (map.get("HOUSE_HAS_CANCEL") != null) {
				// The stored value is cast to Boolean, so it must have been put in as a Boolean.
				hasCancel = (Boolean) map.get("HOUSE_HAS_CANCEL");
			} else {
				hasCancel = false;
			}
		}
	}

	@Override
	protected boolean onItemLongClick() {

		// Returns true, reporting the long click as handled without calling the base class.
		return true;
	}

	@Override
	protected void onItemClick() {
		super.onItemClick();
		String caseType;
		// Case types "1" and "3" map to "1", "2" and "4" map to "2", and any other value maps to
		// an empty string.
		if ("1".equals(houseListBean.getCaseType()) || "3".equals(houseListBean.getCaseType())) {
			caseType = "1";
		} else if ("2".equals(houseListBean.getCaseType()) || "4".equals(houseListBean.getCaseType())) {
			caseType = "2";
		} else {
			caseType = "";
		}
		// Copies the house ids into the agent before it is passed on, which needs both objects to
		// be non-null.
		setAgentInfo();
		if (hasCancel) {
			// For a cancelled entrust, the bean passed to the detail page carries recommendation
			// status "5".
			houseListBean.setRecomHouseStatus("5");
		}
		HouseDetailsActivity.entrustNeedBuyOrNeedRentJumpToHouseDetail(context,
				caseType, houseListBean.getHouseId(),
				houseListBean.getReSource(), houseListBean, agent, false,
				false);
	}

	@Override
	protected boolean isReceivedMessage() {
		// Always reports a received message, so the avatar logic below treats the left avatar as
		// the sender's.
		return true;
	}

	@Override
	protected void setHeadImageView() {
		// Because isReceivedMessage is fixed to true, imgViewLeft is always avatarLeft and
		// imgViewRight is always avatarRight.
		HeadImageView imgViewLeft =
				isReceivedMessage() ? avatarLeft : avatarRight;
		HeadImageView imgViewRight =
				isReceivedMessage() ? avatarRight : avatarLeft;
		if (isMiddleItem()) {
			imgViewLeft.setVisibility(View.INVISIBLE);
		} else {
			imgViewLeft.setVisibility(View.VISIBLE);
			// Loads the avatar of the chat partner named by the session id.
			imgViewLeft.loadBuddyAvatar(message.getSessionId());
			imgViewRight.setVisibility(View.INVISIBLE);
		}
		// When head images are off, both avatars are removed from layout rather than only made
		// invisible.
		if (!isShowHeadImage()) {
			imgViewLeft.setVisibility(View.GONE);
			imgViewRight.setVisibility(View.GONE);
		} else {
			imgViewRight.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Every action first runs checkCanOperate, and a true result stops the action after the
		// toast.
		switch (v.getId()) {
		case R.id.tv_look_house:
			if (checkCanOperate()) {
				return;
			}
			// On success a refresh broadcast is sent; this holder does not change its own views
			// here.
			PublishdoneRepository.getInstance().agreeLookHouseOfCustomer(
					houseListBean.getRecomInfoId(),
					PersonalRepository.getInstance().getUserInfos().getUserId(),
					houseListBean.getIsVip())
								.subscribe(
										new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
											@Override
											public void onNext(
													ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
												super.onNext(objectResultDataWithInfoModel);
												MyApplication
														.getContext()
														.sendBroadcast(
																new Intent(
																		"com.taldetor.uuhf.entrust_refresh_action"));
											}
										});
			break;
		case R.id.tv_unlook_house:
			if (checkCanOperate()) {			
				return;
			}
			// Only the OK choice calls the decline endpoint; cancel just closes the dialog.
			final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(
					context);
			centerTipsDialog.show();
			centerTipsDialog.setContents("确定不看该房吗？");
			centerTipsDialog.setNegative("取消");
			centerTipsDialog.setPositive("确定");
			centerTipsDialog.setContentCenter();
			centerTipsDialog
					.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
						@Override
						public void onSelectedCancel() {
							centerTipsDialog.dismiss();
						}

						@Override
						public void onSelectedOk() {
							centerTipsDialog.dismiss();
							PublishdoneRepository
									.getInstance()
									.noLookHouseOfCustomer(
											houseListBean.getRecomInfoId(),
											houseListBean.getIsVip())
									.subscribe(
											new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
												@Override
												public void onNext(
														ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
													super.onNext(objectResultDataWithInfoModel);
													MyApplication
															.getContext()
															.sendBroadcast(
																	new Intent(
																			"com.taldetor.uuhf.entrust_refresh_action"));
												}
											});
						}
					});
			break;
		case R.id.tv_house_evaluation:
			if (checkCanOperate()) {
				return;
			}
			setAgentInfo();
			// After an evaluation is committed, the house list is reloaded only when the host
			// context is a P2PMessageActivity.
			final AgentEvaluateDialog dialog = new AgentEvaluateDialog(context,
					agent, houseListBean);
			dialog.setCommitListener(new AgentEvaluateDialog.onCommitListener() {

				@Override
				public void onEvaluateCommit(String jianding,
						boolean isJoinTopic) {
					if (context instanceof P2PMessageActivity) {
						((P2PMessageActivity) context).loadImRecHouse();
					}
				}
			});
			dialog.show();
			break;
		case R.id.tv_entrust_pay:
			if (checkCanOperate()) {
				return;
			}
			setAgentInfo();
			// The pay screen gets the agent with the house ids copied in, plus a flag marking that
			// it was opened from the chat.
			Intent intent = new Intent(context, EntrustPayActivity.class);
			intent.putExtra("intent_params_agent", agent);
			intent.putExtra("isFromIm", true);
			context.startActivity(intent);
			break;
		case R.id.tv_service_evaluation:
			if (checkCanOperate()) {
				return;
			}
			setAgentInfo();
			// Opens the entrust detail screen through its factory intent, with the prepared agent
			// and a true flag.
			context.startActivity(EntrustDetailActivity
					.getCallToServiceEvaluation(context, agent, true));
			break;
		default:
			break;
		}

	}

	/**
	 * Returns true when the action must be blocked: first when the agent's broker is on the
	 * blacklist, then when the house is under report.
	 */
	private boolean checkCanOperate() {
		if (agent != null
				&& NIMClient.getService(FriendService.class).isInBlackList(
						agent.getBrokerArchiveId())) {
			PromptUtil.showToast("您已把对方屏蔽，暂不能发起此服务");
			return true;
		}
		if (houseListBean != null && houseListBean.isReport()) {
			PromptUtil.showToast("举报期暂时不能联系该经纪人");
			return true;
		}
		return false;
	}

	/**
	 * Maps house case type "1" to agent case type "3" and "2" to "4"; other values leave the
	 * agent's case type as it was, while the ids and VIP data are always copied.
	 */
	private void setAgentInfo() {
		if ("1".equals(houseListBean.getCaseType())) {
			agent.setCaseType("3");
		} else if ("2".equals(houseListBean.getCaseType())) {
			agent.setCaseType("4");
		}
		agent.setPushLogId(houseListBean.getPushLogId());
		agent.setRecomInfoId(houseListBean.getRecomInfoId());
		agent.setIsVip(houseListBean.getIsVip());
		agent.setVipCaseId(houseListBean.getVipCaseId());
	}

	/**
	 * Sets HOUSE_STATUS to "1" in the shared map, stores the map as the remote extension and saves
	 * the message through the IM service; it needs map to have been set by getRemoteInfo.
	 */
	private void updateMessage() {
		map.put("HOUSE_STATUS", "1");
		message.setRemoteExtension(map);
		NIMClient.getService(MsgService.class).updateIMMessage(message);

	}

	/**
	 * Builds the red bag dialog: opening starts the rotation, marks the package as received on the
	 * server and, on success, switches the view; cancelling only dismisses. Both paths clear the
	 * global showRedBag flag.
	 */
	private void showRedbag() {
		final RedBagDialog redBagDialog = new RedBagDialog(context);
		redBagDialog
				.setOnSelectListener(new RedBagDialog.OnSelectWhichListener() {

					@Override
					public void onSelectedOpen() {
						redBagDialog.rotateyAnimRun();
						PublishdoneRepository.getInstance()
								.updateRedpackageIsGet(
										houseListBean.getRedpackageId())
								.subscribe(
										new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
											@Override
											public void onNext(
													ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
												super.onNext(objectResultDataWithInfoModel);
												// The Handler posts to the looper of the thread
												// running onNext and switches the dialog to its
												// opened view 1000 ms later.
												new Handler().postDelayed(
														new Runnable() {

															@Override
															public void run() {
																redBagDialog.setAfterOpenView(true);
															}
														}, 1000);
												// Clearing the flag stops any later bind from
												// showing another red bag until it is set again.
												P2PMessageActivity.showRedBag = false;
												MyApplication
														.getContext()
														.sendBroadcast(
																new Intent(
																		"com.taldetor.uuhf.entrust_refresh_action"));
											}
										});
					}

					@Override
					public void onSelectedCancle() {

						P2PMessageActivity.showRedBag = false;
						redBagDialog.dismiss();
					}
				});
		redBagDialog.show();
		// Not cancelable, so the back key cannot close it and only the dialog's own buttons do.
		redBagDialog.setCancelable(false);
		redBagDialog.setAngentName(agent.getBrokerName());
		redBagDialog.setAngentHeader(agent.getBrokerUserPicUrl());
		// The buy and rent texts depend on the case type; any other case type shows the dialog
		// without the money, tip or type texts.
		if ("1".equals(houseListBean.getCaseType())) {
			redBagDialog.setTipsType(context
					.getString(R.string.RedBag_type_buy));
			redBagDialog.setMoney(houseListBean.getRedMoney());
			redBagDialog.setRed_Bag_Type(context
					.getString(R.string.redbag_type_buy));
			redBagDialog
					.setRed_Bag_Center_Tips("买房专属委托红包已存至我的账户-优惠券。仅限于对经纪人"
							+ agent.getBrokerName()
							+ "发起的买房专属委托的线上佣金抵扣，不能提现和转让。");
		} else if ("2".equals(houseListBean.getCaseType())) {
			redBagDialog
					.setTipsType(context.getString(R.string.RedBag_type_rent));
			redBagDialog.setMoney(houseListBean.getRedMoney());
			redBagDialog.setRed_Bag_Type(context
					.getString(R.string.redbag_type_rent));
			redBagDialog
					.setRed_Bag_Center_Tips("租房专属委托红包已存至我的账户-优惠券。仅限于对经纪人"
							+ agent.getBrokerName()
							+ "发起的整租专属委托的线上佣金抵扣，不能提现和转让。");
		}
	}
}
