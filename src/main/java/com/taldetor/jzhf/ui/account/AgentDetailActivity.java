/*
 * Shows one agent's profile page. On creation it sends parallel requests for the agent's details,
 * service communities, first page of for-sale listings, rent count and new-build count, and fills
 * the header and tab labels from them. Three tabs, case type "1" sale, "2" rent and "6" new build,
 * share one list view. caseType and page hold the current tab and page, and refreshHouseList and
 * loadMore send the request to dealdate or dealNewlyData depending on caseType. mAgentInfo, filled
 * when the zipped load returns, is read by the follow, find-house and name handlers, which check
 * it for null first.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.AgentRepository;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.AgentDetailNewHouseListModel;
import com.taldetor.jzhf.model.AgentInfoDetailModel;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.AgentServiceZoneModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.HouseListModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.account.adapter.NewBuildHouseListAdapter;
import com.taldetor.jzhf.ui.account.widget.NestedScrollingListView;
import com.taldetor.jzhf.ui.house.CommunityHouseForSaleAndRentActivity;
import com.taldetor.jzhf.ui.house.PayEntrustWillingMoneyAndChangeConditionActivity;
import com.taldetor.jzhf.ui.house.RegisterSaleOrLeaseActivity;
import com.taldetor.jzhf.ui.house.adapter.HouseListAdapter;
import com.taldetor.jzhf.ui.house.widget.LoadingView;
import com.taldetor.jzhf.ui.widget.MoreMenuSelectDialog;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.netease.nim.demo.session.SessionHelper;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Single;

/**
 * 经纪人主页
 */

public class AgentDetailActivity extends BaseActivity {


	/**
	 * Key for the agent id extra. The id is read back from the launching intent each time it is
	 * needed, and never cached in a field.
	 */
	private static final String INTENT_PARAMS_AGENT_ID = "intent_params_agent_id";//经纪人ID
	ImageView thumb;//头像
	TextView name;//经纪人名字
	TextView shopName;//所属店名
	TextView serviceZoneTop;//服务商圈
	TextView rangeNum;//星级
	TextView joinNum;//加入精装好房的时长
	TextView mTvJoinNumLabel;//加入精装好房(年/天)
	TextView serviceCount;//服务了
	TextView serviceCount30;
	LinearLayout serviceZone;//服务小区列表
	TextView sale;//在售房源
	TextView rent;//在租房源
	TextView newly;//新盘房源
	NestedScrollingListView list;//房源列表
	LinearLayout follow;//加关注 关注她
	LinearLayout mLlServiceZone;//服务小区布局
	TextView chartOnline;
	TextView powerFindHouse;
	TextView mTvFollow;
	TextView mItsResource;//XX的房源
	RefreshLayout refreshLayout;
	LoadingView mLoadingView;
	View statusBar;//空白的占位View


	/**
	 * Empty-state row inflated in initView. It is added as a list footer at most once, and each
	 * result then only toggles its visibility and message.
	 */
	View mEmptyView;
	private HouseListAdapter adapter;
	private NewBuildHouseListAdapter newHouseAdapter;//新盘房源
	//存储选中楼盘的类型，1：在售；2：在租；6：新盘
	private String lastType;

	/**
	 * Filled in initRepository, which onCreate calls before any request is made.
	 */
	private AgentRepository agentRepository = null;

	private HouseListRepository houseListRepository = null;

	AgentInfoDetailModel mAgentInfo;
	/**
	 * Page of the current tab. refreshHouseList resets it to 1 and loadMore increments it before
	 * requesting. It is shared by all three tabs, so switching tabs goes through a refresh.
	 */
	private int page = 1;
	//存储选中楼盘的类型，1：在售；2：在租；6：新盘
	private String caseType = "1";

	/**
	 * Action string that getStartIntent puts on the intent, so the activity is resolved by this
	 * action rather than by class name.
	 */
	public static final String action = "com.taldetor.jzhf.ui.account.agentdetailactivity";

	/**
	 * 跳转至经纪人主页
	 */
	public static Intent getStartIntent(String agentid) {

		// Built without a context or class, so any caller can create it. The agent id travels as
		// the only extra.
		Intent intent = new Intent(action);

		intent.putExtra(INTENT_PARAMS_AGENT_ID, agentid);

		return intent;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Repositories are fetched first because firstPullInfo, at the end of onCreate, needs both
		// of them.
		initRepository();
		setContentView(R.layout.activity_agent_detail);
		// Binding must follow setContentView, since every bound view is looked up in the inflated
		// layout.
		ButterKnife.bind(this);
		setImmersiveStatusBar(true, 0);
		// The blank statusBar view is shown only on Lollipop and later, where the immersive status
		// bar lets content draw under the system bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			statusBar.setVisibility(View.VISIBLE);
		}
		initView();

		firstPullInfo();


	}

	private void initRepository() {

		agentRepository = AgentRepository.getInstance();
		houseListRepository = HouseListRepository.getInstance();
	}

	private void firstPullInfo() {
		// Marks the sale tab as selected to match caseType's starting value "1", whose listing
		// page is part of the zipped request below.
		sale.setSelected(true);
		mLoadingView.setVisibility(View.VISIBLE);
		String agentId = getIntent().getStringExtra(INTENT_PARAMS_AGENT_ID);
		// Stays empty if reading the logged-in user throws, so a guest still loads the profile
		// with an empty user id.
		String userId = "";
		try {
			userId = PersonalRepository.getInstance().getUserInfos().getUserId();
		} catch (Exception e) {
		}
		Observable<?> agentDetailObservable = agentRepository.getAgentInfoById(agentId, userId);
		Observable<?> agentServiceZoneObservable = agentRepository.getAgentServiceZoneById(agentId, userId);
		Observable<?> agentHouseListObservable = houseListRepository.getAgentHouseListById(agentId, page, caseType);


		// Fetches page 1 of rent listings only to show their total on the rent tab. The list
		// itself is loaded later, when the rent tab is tapped.
		houseListRepository.getAgentHouseListById(agentId, page, "2").compose(bindToLifecycle())
				.subscribe(new DefaultSubscriber<HouseListModel>() {
					@Override
					public void onNext(HouseListModel model) {
						super.onNext(model);
						rent.setText(String.format("在租(%s)", model.getTotal() + ""));
					}
				});

		//获取新盘房源数
		houseListRepository.getNewHouseListById(page, agentId).compose(bindToLifecycle())
				.subscribe(new DefaultSubscriber<AgentDetailNewHouseListModel>() {

					@Override
					public void onError(Throwable e) {
						// A failed count hides the new-build tab, the same as a total of zero
						// below.
						newly.setVisibility(View.GONE);
					}

					@Override
					public void onNext(AgentDetailNewHouseListModel model) {
						super.onNext(model);
						// The tab is shown only when the agent has at least one new-build listing,
						// with the total in its label.
						if (model.getTotal() == 0) {
							newly.setVisibility(View.GONE);
						} else {
							newly.setVisibility(View.VISIBLE);
							newly.setText(String.format("新盘(%s)", model.getTotal() + ""));
						}
					}
				});

		// Waits for details, service communities and the first sale page together, then hands them
		// over as one array in the order {details, zones, listings}. The loading view is hidden on
		// completion or on error.
		Single.zip(
				agentDetailObservable.compose(this.bindToLifecycle()).toSingle(),
				agentServiceZoneObservable.toSingle(),
				agentHouseListObservable.toSingle(),
				(o, o2, o3) -> new Object[]{o, o2, o3})
				.subscribe(new DefaultSubscriber<Object[]>() {
					@Override
					public void onCompleted() {
						super.onCompleted();
						mLoadingView.setVisibility(View.GONE);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mLoadingView.setVisibility(View.GONE);
					}

					@Override
					public void onNext(Object[] objects) {
						super.onNext(objects);
						// Each slot is type-checked before the cast, so an unexpected result type
						// skips that part instead of throwing.
						if (objects[0] instanceof AgentInfoDetailModel) {
							mAgentInfo = (AgentInfoDetailModel) objects[0];
							onTitleChanged(String.format("%s的主页", mAgentInfo.getUserName())
									, android.R.color.white
							);

							name.setText(mAgentInfo.getUserName());
							Glide.with(AgentDetailActivity.this)
									.load(mAgentInfo.getUserPhoto())
									.placeholder(R.drawable.default_agent_head)
									.transform(new GlideCircleTransform(MyApplication.getContext()))
									.into(thumb);
							shopName.setText(mAgentInfo.getDeptName());
							serviceZoneTop.setText(getString(R.string.service_tip, mAgentInfo.getRegName()));
							rangeNum.setText(mAgentInfo.getStarLevel());
							// A non-empty entry year is shown with a years label. Otherwise the
							// join-day value is used with a days label, falling back to "0" when
							// that is empty too.
							if (!TextUtils.isEmpty(mAgentInfo.getEntryYear())) {
								joinNum.setText(mAgentInfo.getEntryYear());
								mTvJoinNumLabel.setText("加入精装好房(年)");
							} else {
								joinNum.setText(TextUtils.isEmpty(mAgentInfo.getJoinYouyouDay()) ? "0" : mAgentInfo.getJoinYouyouDay());
								mTvJoinNumLabel.setText("加入精装好房(天)");
							}
							serviceCount.setText(TextUtils.isEmpty(mAgentInfo.getServicNum())? "0" :mAgentInfo.getServicNum());
							serviceCount30.setText(TextUtils.isEmpty(mAgentInfo.getDkNum())? "0": mAgentInfo.getDkNum());

							// A sex value of "0" selects the female pronoun, and any other value,
							// null included, selects the male one. The same rule is used in the
							// follow label.
							mItsResource.setText(String.format("%s的房源", TextUtils.equals(mAgentInfo.getUserSex(), "0") ? "她" : "他"));
							follow.setSelected(TextUtils.equals(mAgentInfo.getIsAttention(), "1"));
							// The ternary applies to the whole concatenation: a followed agent
							// shows "已关注", and otherwise "关注" plus the pronoun.
							mTvFollow.setText(follow.isSelected() ? "已关注" : "关注"
									+ (TextUtils.equals(mAgentInfo.getUserSex(), "0") ? "她" : "他")
							);
							// The house adapter is created only here. The sale and rent tab
							// handlers and dealdate use it, so they rely on this step having run.
							adapter = new HouseListAdapter(AgentDetailActivity.this, caseType, mAgentInfo.getCityId());
							list.setAdapter(adapter);
						}

						if (objects[1] instanceof AgentServiceZoneModel) {
							AgentServiceZoneModel serviceZoneModel = (AgentServiceZoneModel) objects[1];
							setServiceData(serviceZoneModel.getList());
						}

						if (objects[2] instanceof HouseListModel) {
							HouseListModel houseListModel = (HouseListModel) objects[2];
							// Ads are merged into the page's house list before it goes to the
							// adapter, so they appear at their sort positions.
							addAds(houseListModel.getHouseList(), houseListModel);
							if (mAgentInfo != null) {
								adapter.setBrokerArchiveId(mAgentInfo.getArchiveId());
							}
							adapter.addData(houseListModel.getHouseList());
							adapter.notifyDataSetChanged();
							sale.setText(String.format("在售(%s)", houseListModel.getTotal() + ""));

							// The footer count check keeps the empty row from being added a second
							// time.
							if(list.getFooterViewsCount()==0){
								list.addFooterView(mEmptyView);
							}
							// The empty message is shown when the first page holds one entry or
							// fewer. caseType is "1" on this first load, so the for-sale message
							// is the one shown.
							if(houseListModel.getHouseList().size()<=1){
								mEmptyView.setVisibility(View.VISIBLE);
								((TextView)mEmptyView.findViewById(R.id.emptyMessage)).setText(caseType.equals("1") ? "暂无在售房源" : "暂无在租房源");
							}else {
								mEmptyView.setVisibility(View.GONE);
							}
						}
					}
				});
	}


	private void setServiceData(List<AgentServiceZoneModel.AgentServiceInfo> serviceInfos) {

		// For example, on a 1080 px screen where dip2px(80) gives 240, the total is 840 px. Each
		// card is then 420 px wide, so two fit across the row.
		int totalServiceZoneWidth = ScreenHelper.getScreenWidth(this) - ScreenHelper.dip2px(this, 80);
		int singleServiceZoneWidth = totalServiceZoneWidth / 2;
		int paddingLeftOrRight = ScreenHelper.dip2px(this, 1);

		if (serviceInfos != null && serviceInfos.size() > 0) {

			for (AgentServiceZoneModel.AgentServiceInfo serviceInfo : serviceInfos) {
				// The position comes from indexOf, and reaching position 6 ends the method. At
				// most six cards, positions 0 to 5, are added.
				int index = serviceInfos.indexOf(serviceInfo);

				if (index == 6) {
					return;
				}
				View itemView = View.inflate(this, R.layout.item_agent_service_zone, null);
				ImageView ivMainPicture = (ImageView) itemView.findViewById(R.id.img_main_picture);
				Glide.with(this).load(serviceInfo.getFirstPhoto())
						.placeholder(R.drawable.main_service_zone_place_holder)
						.into(ivMainPicture);
				TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
				TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_per_price);
				TextView tvRentState = (TextView) itemView.findViewById(R.id.tv_rent_state);
				TextView tvSaleState = (TextView) itemView.findViewById(R.id.tv_sale_state);
				tvName.setText(serviceInfo.getBuildName() == null ? "" : serviceInfo.getBuildName());
				// A null average price shows a placeholder text in gray. Otherwise the price and
				// its unit are joined and colored orange-red.
				tvPrice.setText(serviceInfo.getAvgPrice() == null ? "暂无均价数据"
						: serviceInfo.getAvgPrice() + serviceInfo.getPriceUnit());
				tvPrice.setTextColor(ContextCompat.getColor(this, serviceInfo.getAvgPrice() == null?
						R.color.im_sys_text_gray : R.color.ff5400));
				tvRentState.setText(getString(R.string.tv_rent_stata, serviceInfo.getLeaseNum() == null ? "0" : serviceInfo.getLeaseNum()));
				tvSaleState.setText(getString(R.string.tv_sale_stata, serviceInfo.getSaleNum() == null ? "0" : serviceInfo.getSaleNum()));
				LinearLayout.LayoutParams model = new LinearLayout.LayoutParams(singleServiceZoneWidth, LinearLayout.LayoutParams.MATCH_PARENT);
				// Every card gets 1 dp of margin on each side. The first card gets 5 dp more on
				// the left, the sixth 5 dp more on the right, and each card 15 dp more at the
				// bottom.
				model.setMargins(
						index == 0 ? paddingLeftOrRight + ScreenHelper.dip2px(this, 5) : paddingLeftOrRight,
						paddingLeftOrRight,
						index == 5 ? paddingLeftOrRight + ScreenHelper.dip2px(this, 5) : paddingLeftOrRight,
						paddingLeftOrRight + ScreenHelper.dip2px(this, 15));
				// The lambda captures this card's serviceInfo, so a tap opens that community's
				// listings.
				itemView.setOnClickListener(v -> {
					goCommunityHouseList(serviceInfo);
				});
				serviceZone.addView(itemView, model);
			}
		} else {
			// A null or empty list hides the whole service community section instead of leaving an
			// empty row.
			mLlServiceZone.setVisibility(View.GONE);
		}

	}

	/**
	 * 跳转到房源列表
	 *
	 * @param serviceInfo
	 */
	private void goCommunityHouseList(AgentServiceZoneModel.AgentServiceInfo serviceInfo) {
		// Opens the community's listing page with its build id and name. The agent's archive id is
		// added only once the profile has loaded.
		Intent intent = new Intent(AgentDetailActivity.this, CommunityHouseForSaleAndRentActivity.class);
		intent.putExtra(CommunityHouseForSaleAndRentActivity.INTENT_PARAM_BUILD_ID, serviceInfo.getBuildId());
		intent.putExtra(CommunityHouseForSaleAndRentActivity.INTENT_PARAM_BUILD_NAME, serviceInfo.getBuildName());
		if (mAgentInfo != null) {
			intent.putExtra(CommunityHouseForSaleAndRentActivity.INTENT_PARAM_ARCHIVE_ID, mAgentInfo.getArchiveId());
		}


		startActivity(intent);
	}

	/**
	 * 房源列表广告数据, 混排
	 *
	 * @param mres
	 */

	private void addAds(List<HouseListBean> mres, HouseListModel houseModel){
		// Sort positions come from adsSortList and ad entries from adsList, matched by index. For
		// example, with positions [3, 8] and five houses, the first ad goes in at index 2, making
		// six entries. Position 8 is not below six, so the second ad is skipped.
		List adidlist = houseModel.getAdsSortList();
		List adslist = houseModel.getAdsList();
		if(adidlist == null || adidlist.size() ==0 || adslist == null || adslist.size() == 0) return;
		// Only as many pairs as the shorter list holds are used. Each insert grows mres, so later
		// positions are checked against the grown size.
		for(int k =0 ; k < (adidlist.size() <= adslist.size() ? adidlist.size() : adslist.size()); k++){
			if(mres.size()> (Integer) adidlist.get(k)){
				((List) mres).add((Integer) adidlist.get(k)-1,adslist.get(k));
			}
		}
	}

	private void initView() {
		// Inflated without a parent so it can be attached later as a list footer.
		mEmptyView = View.inflate(this,R.layout.agent_detail_list_empty_page,null);
		refreshLayout.setPullListener(new OnPullListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				refreshHouseList();
			}

			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				loadMore();
			}
		});
		// The new-build adapter is created up front, unlike the house adapter, because only the
		// new-build tab uses it and it needs no loaded profile data.
		newHouseAdapter = new NewBuildHouseListAdapter(this);
		String agentId = getIntent().getStringExtra(INTENT_PARAMS_AGENT_ID);
		newHouseAdapter.setArchiveId(agentId);
		// lastType starts null, so the first tap on any tab, sale included, reloads the list.
		// Tapping the tab that is already current does nothing beyond reselecting it.
		sale.setOnClickListener(v -> {
			changeState(v);
			caseType = "1";
			if (!TextUtils.equals(lastType, caseType)) {
				lastType = caseType;
				adapter.setCase_type(lastType);
				list.setAdapter(adapter);
				showProgressBar();
				refreshHouseList();

			}

		});
		rent.setOnClickListener(v -> {
			changeState(v);
			caseType = "2";
			if (!TextUtils.equals(lastType, caseType)) {
				lastType = caseType;
				adapter.setCase_type(lastType);
				list.setAdapter(adapter);
				showProgressBar();
				refreshHouseList();

			}

		});
		newly.setOnClickListener(v -> {
			changeState(v);
			caseType = "6";
			if (!TextUtils.equals(lastType, caseType)) {
				lastType = caseType;
				// The new-build tab swaps in its own adapter. The sale and rent tabs put the house
				// adapter back with the updated case type.
				list.setAdapter(newHouseAdapter);
				showProgressBar();
				refreshHouseList();

			}

		});

		powerFindHouse.setOnClickListener(v -> {
			// needLogin returning true ends the tap. The dialog is only built for a logged-in
			// user.
			if (needLogin()) {
				return;
			}
			// The four choices map to positions 0 to 3 in the switch below: buy, rent, sell as
			// owner, let as owner.
			MoreMenuSelectDialog dialog = new MoreMenuSelectDialog(this, Arrays.asList("我要买房", "我要租房", "我是房东，我要卖房", "我是房东，我要出租"));
			dialog.setOnItemSelectedListener(i -> {
				// The profile has not loaded yet, so there is no agent to pass. The dialog simply
				// closes.
				if (mAgentInfo == null) {
					dialog.dismiss();
					return;
				}
				Intent intent = new Intent();
				AgentModel mCurrentAgentModel = new AgentModel();
				mCurrentAgentModel.setUserName(mAgentInfo.getUserName());
				mCurrentAgentModel.setId(mAgentInfo.getArchiveId());
				mCurrentAgentModel.setPortrait(mAgentInfo.getUserPhoto());

				if (!TextUtils.isEmpty(mAgentInfo.getServiceRegs())) {
					// Service region ids arrive as one space-separated string and are split into
					// an array for the agent model.
					mCurrentAgentModel.setRegIds(mAgentInfo.getServiceRegs().split(" "));
				}
				intent.putExtra("agent", mCurrentAgentModel);
				switch (i){
					case 0:
						if (checkCurrentIsRealLocate()) {
							startActivity(PayEntrustWillingMoneyAndChangeConditionActivity.navigationFromAgent(this, "1", mCurrentAgentModel, null));
						}
					break;

					case 1:
						if (checkCurrentIsRealLocate()) {
							startActivity(PayEntrustWillingMoneyAndChangeConditionActivity.navigationFromAgent(this, "2", mCurrentAgentModel, null));
						}
					break;
					case 2:
						// Choices 0, 1 and 2 all require checkCurrentIsRealLocate. When choice 2
						// fails it, the lambda returns before dismiss, so the dialog stays open.
						if (!checkCurrentIsRealLocate()) {
							return;
						}
						intent.setClass(this, RegisterSaleOrLeaseActivity.class);
						intent.putExtra("INTENT_PARAM_CASE_TYPE", "1");
						startActivity(intent);
						break;
					case 3:
						// Choice 3 opens the let form with case type "2" and, unlike the others,
						// runs no location check.
						intent.setClass(this, RegisterSaleOrLeaseActivity.class);
						intent.putExtra("INTENT_PARAM_CASE_TYPE", "2");
						startActivity(intent);
						break;
				}

				dialog.dismiss();
			});
			dialog.show();
		});

		// 聊一聊
		chartOnline.setOnClickListener(v -> {
			if (needLogin()) {
				return;
			}
			// Opens a one-to-one chat with the agent's id through SessionHelper, once the user is
			// logged in.
			SessionHelper.startP2PSession(this, getIntent().getStringExtra(INTENT_PARAMS_AGENT_ID), null, null);

		});
		// 关注/取消关注
		follow.setOnClickListener(v -> {
			if (needLogin()) {
				return;
			}
			if (mAgentInfo == null) {
				return;
			}
			// The button stays disabled and a progress bar shows until the request completes or
			// fails, which blocks repeated taps.
			v.setEnabled(false);
			showProgressBar("");
			//isfollow: 1关注，0取消
			String archiveId = getIntent().getStringExtra(INTENT_PARAMS_AGENT_ID);
			String cityId = mAgentInfo.getCityId();
			String userId = PersonalRepository.getInstance().getUserInfos().getUserId();
			// The current selection decides the request: a followed agent sends 0 to unfollow, and
			// any other state sends 1 to follow.
			int isfollow = v.isSelected() ? 0 : 1;
			agentRepository.followAgent(archiveId, userId, isfollow, cityId)
					.compose(bindToLifecycle())
					.subscribe(new DefaultSubscriber<Object>() {

						@Override
						public void onCompleted() {
							super.onCompleted();
							dismissProgressBar();
							v.setEnabled(true);
						}

						@Override
						public void onError(Throwable e) {
							super.onError(e);
							dismissProgressBar();
							v.setEnabled(true);
						}

						@Override
						public void onNext(Object o) {
							super.onNext(o);
							// The selection is flipped only after the server answers, and the
							// label is rebuilt from the new state.
							v.setSelected(!v.isSelected());
							mTvFollow.setText(follow.isSelected() ? "已关注"
									: "关注" + (TextUtils.equals(mAgentInfo.getUserSex(), "0") ? "她" : "他")
							);
						}
					});
		});

		// 跳转诚信认证界面
		name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the agent's verification page in Web2Activity only when the profile has
				// loaded and carries a non-empty link.
				if(mAgentInfo != null && !TextUtils.isEmpty(mAgentInfo.getBrokerIDInformationWebLinks())){
					Intent intent = new Intent(AgentDetailActivity.this,Web2Activity.class);
					intent.putExtra("url", mAgentInfo.getBrokerIDInformationWebLinks());
					startActivity(intent);
				}
			}
		});

	}

	// 加载更多
	private void loadMore() {
		// Advances the page first, then requests it for the current tab. dealdate and
		// dealNewlyData append the result and finish the load-more gesture.
		page += 1;
		String agentid = getIntent().getStringExtra(INTENT_PARAMS_AGENT_ID);

		if (caseType.equals("6")) {
			// 新盘
			dealNewlyData(houseListRepository.getNewHouseListById(page, agentid), false);
		} else {
			Observable<HouseListModel> houselistObservable = houseListRepository.getAgentHouseListById(agentid, page, caseType);
			dealdate(houselistObservable, false);
		}

	}

	// 刷新
	private void refreshHouseList() {
		// Resets to page 1 and asks the tab's handler to replace the list contents instead of
		// appending.
		page = 1;
		String agentid = getIntent().getStringExtra(INTENT_PARAMS_AGENT_ID);
		if (caseType.equals("6")) {
			// 新盘
			dealNewlyData(houseListRepository.getNewHouseListById(page, agentid), true);
		} else {
			Observable<HouseListModel> houselistObservable = houseListRepository.getAgentHouseListById(agentid, page, caseType);
			dealdate(houselistObservable, true);
		}
	}

	/**
	 * Handles new-build results. isRefrsh decides whether to replace or append and which refresh
	 * gesture to end. Completion and error both end the gesture and dismiss the progress bar.
	 */
	private void dealNewlyData(Observable<AgentDetailNewHouseListModel> houselistObservable, boolean isRefrsh) {
		houselistObservable.compose(bindToLifecycle())
				.subscribe(new DefaultSubscriber<AgentDetailNewHouseListModel>() {

					@Override
					public void onCompleted() {
						super.onCompleted();
						if (isRefrsh) {
							refreshLayout.refreshComplete();
						} else {
							refreshLayout.finishLoadmore();
						}
						dismissProgressBar();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						if (isRefrsh) {
							refreshLayout.refreshComplete();

							if(list.getFooterViewsCount()==0)
								list.addFooterView(mEmptyView);

							// A failed refresh falls back to the list's visible child count: one
							// child or fewer is treated as empty.
							if(list.getChildCount()<=1){
								mEmptyView.setVisibility(View.VISIBLE);
								((TextView)mEmptyView.findViewById(R.id.emptyMessage)).setText("暂无新盘房源");
							}else {
								mEmptyView.setVisibility(View.GONE);
							}
						} else {
							refreshLayout.finishLoadmore();
						}
						dismissProgressBar();
					}

					@Override
					public void onNext(AgentDetailNewHouseListModel model) {
						super.onNext(model);
						if (isRefrsh) {
							// On refresh, old entries are cleared and the empty row is shown when
							// the new page has no items. A load-more page is appended without
							// touching the empty row.
							newHouseAdapter.clear();
							if(list.getFooterViewsCount()==0)
								list.addFooterView(mEmptyView);
							if(model.getList().size()== 0){
								mEmptyView.setVisibility(View.VISIBLE);
								((TextView)mEmptyView.findViewById(R.id.emptyMessage)).setText("暂无新盘房源");
							}else {
								mEmptyView.setVisibility(View.GONE);
							}
						}
						newHouseAdapter.addData(model.getList());
						newHouseAdapter.notifyDataSetChanged();
					}
				});
	}


	/**
	 * Handles sale or rent results in the same way as dealNewlyData, but merges ads first and uses
	 * the house adapter. The empty message depends on caseType: "1" gives the for-sale text and
	 * anything else the for-rent text.
	 */
	private void dealdate(Observable<HouseListModel> houselistObservable, boolean isRefrsh) {
		houselistObservable.compose(bindToLifecycle())
				.subscribe(new DefaultSubscriber<HouseListModel>() {
					@Override
					public void onCompleted() {
						super.onCompleted();
						if (isRefrsh) {
							refreshLayout.refreshComplete();
						} else {
							refreshLayout.finishLoadmore();
						}
						dismissProgressBar();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);

						if (isRefrsh) {
							refreshLayout.refreshComplete();

							if(list.getFooterViewsCount()==0)
								list.addFooterView(mEmptyView);
							if(list.getChildCount()<=1){
								mEmptyView.setVisibility(View.VISIBLE);
								((TextView)mEmptyView.findViewById(R.id.emptyMessage)).setText(caseType.equals("1") ? "暂无在售房源" : "暂无在租房源");
							}else {
								mEmptyView.setVisibility(View.GONE);
							}
						} else {
							refreshLayout.finishLoadmore();
						}
						dismissProgressBar();
					}

					@Override
					public void onNext(HouseListModel model) {
						super.onNext(model);
						// Ads are merged into the incoming page before the clear below, so they
						// belong to the new contents.
						addAds(model.getHouseList(),model);
						if (isRefrsh) {
							adapter.cleanData();
							if(list.getFooterViewsCount()==0)
								list.addFooterView(mEmptyView);

							if(model.getHouseList().size() == 0){
								mEmptyView.setVisibility(View.VISIBLE);
								((TextView)mEmptyView.findViewById(R.id.emptyMessage)).setText(caseType.equals("1") ? "暂无在售房源" : "暂无在租房源");
							}else {
								mEmptyView.setVisibility(View.GONE);
							}
						}

						adapter.addData(model.getHouseList());
						adapter.notifyDataSetChanged();
					}
				});
	}

	/**
	 * Clears all three tabs, then selects the tapped one, so exactly one tab appears selected.
	 */
	private void changeState(View view) {
		sale.setSelected(false);
		rent.setSelected(false);
		newly.setSelected(false);
		view.setSelected(true);
	}
}
