/*
 * Shows a full-width popup with a horizontal, snapping row of round agent avatars; whichever
 * avatar the scroll listener reports as selected fills the name, half-step rating, grade and
 * signature fields and becomes the agent the buttons act on. The chat, phone and call buttons each
 * record a footprint for that agent, start the matching contact path and then close the popup.
 * Showing the popup dims the host window to 0.7 alpha and dismissing it restores 1, so the context
 * must be an Activity, and a BaseActivity for the phone button.
 */
package com.taldetor.jzhf.ui.newhouse.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.NewHouseDetailModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.house.adapter.CircleIndicator;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.ImageFlow.ImageFlowView;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.netease.nim.demo.session.SessionHelper;

import java.util.List;

public class NewHouseAgentInfoPopupWindow extends PopupWindow implements ViewPager.OnPageChangeListener,View.OnClickListener{

    private Context mContext;
    private NewHouseDetailModel newHouseDetailModel;

    private TextView agentName;
    private RatingBar ratingBar;
    private TextView agentGrade;
    private CircleIndicator indicator;
    private View view;
    private ImageView mImageClose;
    private TextView mTvIM;
    private TextView mTvPhone;
    private TextView mTvCall;
    private TextView mTvAgentDesc;
    private List<AgentModel> agentModelList;
    /**
     * Agent the action buttons act on; set to the first agent when the list is non-empty and
     * replaced on every selection, otherwise it stays null.
     */
    private AgentModel currentagentModel;
    private String buildId;
    private CallUtils callUtils = new CallUtils();
    /**
     * Optional callback told the number just before a confirmed 400 call is placed; it may stay
     * null.
     */
    private OnClick400Phone onClick400Phone;

    public NewHouseAgentInfoPopupWindow(Context context, List<AgentModel> agentModelList, String buildId, NewHouseDetailModel newHouseDetailModel) {
        super();
        this.mContext = context;
        this.agentModelList = agentModelList;
        this.buildId = buildId;
        this.newHouseDetailModel = newHouseDetailModel;
        // initView must run before setContentView because it is what inflates view.
        initView();
        // 设置外部可点击
        this.setOutsideTouchable(true);
        this.setContentView(view);
        //包裹设置
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置可以获取集点
        this.setFocusable(true);

        // 设置白色背景
        this.setBackgroundDrawable(new ColorDrawable(Color.rgb(255, 255, 255)));
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popwindow_anim);
        // 设置背景颜色
        final WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        // The dismiss listener below resets alpha to 1, and showAtLocation sets 0.7 again, so the
        // dimming follows the popup's visibility.
        lp.alpha = 0.7f;  //设置背景为灰色
        ((Activity) mContext).getWindow().setAttributes(lp);
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(lp);
            }
        });
        //点击外部关闭popupwindow
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A finger lifted above the top of the R.id.pop panel closes the popup; returning
                // true keeps the root receiving the gesture after ACTION_DOWN, so the ACTION_UP
                // check can be reached.
                int height = view.findViewById(R.id.pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.newhouse_agent_info_popwindow, null);
        agentName = view.findViewById(R.id.tv_agent_name);
        ratingBar = view.findViewById(R.id.rating_bar);
        agentGrade = view.findViewById(R.id.tv_agent_grade);
        indicator = view.findViewById(R.id.indicator);
        indicator.setVisibility(View.GONE);
        mImageClose = view.findViewById(R.id.image_close);
        mTvIM = view.findViewById(R.id.tv_im);
        mTvPhone = view.findViewById(R.id.tv_phone);
        mTvCall = view.findViewById(R.id.tv_call);
        mTvAgentDesc = view.findViewById(R.id.tv_agent_desc);
        mImageClose.setOnClickListener(this);
        mTvIM.setOnClickListener(this);
        mTvPhone.setOnClickListener(this);
        mTvCall.setOnClickListener(this);

        ImageFlowView imageFlowView = view.findViewById(R.id.image_flow);

        RecyclerView recyclerView = imageFlowView.getRecyclerView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new CAdapter());

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        //左右留白使头像居中
        int mpadding = (dm.widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 73, dm)) / 2;
        recyclerView.setPadding(mpadding, 0, mpadding, 0);

        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recyclerView);
        // The callback's position is used directly as an index into agentModelList, which matches
        // CAdapter's order.
        recyclerView.addOnScrollListener(new DefaultAvatarScrollListener(0.3f, 30, 0.2f, new DefaultAvatarScrollListener.PositionSelectedListener() {
            @Override
            public void onSelectedItem(int position) {
                currentagentModel = agentModelList.get(position);
                agentName.setText(currentagentModel.getUserName());
                // getGrade must hold a number or parseFloat throws; any fraction is shown as a
                // half star, so 4.3 and 4.8 both become 4.5 while 4.0 stays 4.0.
                float rating = Float.parseFloat(currentagentModel.getGrade());
                double v = rating;
                if (v - Math.floor(v) != 0) {
                    rating = (float) (Math.floor(v) + 0.5);
                }
                ratingBar.setRating(rating);
                agentGrade.setText(currentagentModel.getGrade());
                String brokerSign = currentagentModel.getBrokerSign();
                if (!TextUtils.isEmpty(brokerSign)) {
                    mTvAgentDesc.setText(brokerSign);
                } else {
                    mTvAgentDesc.setText("");
                }
            }
        }));

        // With an empty list no agent is shown and currentagentModel stays null.
        if (agentModelList.size() > 0) {
            setFirstAgentInfo();
        }
    }

    private void setFirstAgentInfo() {
        currentagentModel = agentModelList.get(0);
        agentName.setText(currentagentModel.getUserName());
        float rating = Float.parseFloat(currentagentModel.getGrade());
        double v = rating;
        if (v - Math.floor(v) != 0) {
            rating = (float) (Math.floor(v) + 0.5);
        }
        ratingBar.setRating(rating);
        agentGrade.setText(currentagentModel.getGrade());
        String brokerSign = currentagentModel.getBrokerSign();
        if (!TextUtils.isEmpty(brokerSign)) {
            mTvAgentDesc.setText(brokerSign);
        } else {
            mTvAgentDesc.setText("");
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the host window on each show, because dismissing resets its alpha to 1.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = 0.7f;  //设置背景为灰色
        ((Activity) mContext).getWindow().setAttributes(lp);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Same fill as the avatar selection callback, using the ViewPager page index as the list
        // index.
        currentagentModel = agentModelList.get(position);
        agentName.setText(currentagentModel.getUserName());
        float rating = Float.parseFloat(currentagentModel.getGrade());
        double v = rating;
        if (v - Math.floor(v) != 0) {
            rating = (float) (Math.floor(v) + 0.5);
        }
        ratingBar.setRating(rating);
        agentGrade.setText(currentagentModel.getGrade());
        String brokerSign = currentagentModel.getBrokerSign();
        if (!TextUtils.isEmpty(brokerSign)) {
            mTvAgentDesc.setText(brokerSign);
        } else {
            mTvAgentDesc.setText("");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.tv_im:
                // The footprint request is started before the session opens and is not waited on.
                addnewHouseFootprint(currentagentModel);
                SessionHelper.startP2PSessionFromNewHouse(mContext, currentagentModel.getImId(),true);
                // User type "1" is sent as "2" and every other type as "6"; the same mapping is
                // used by the phone and call paths.
                callUtils.callIMPhone((Activity) mContext, currentagentModel.getImId(), newHouseDetailModel.getDataCityId(), ("1".equals(currentagentModel.getUserType())?"2":"6"), newHouseDetailModel.getBuildId(), "6", null);
                dismiss();
                break;
            case R.id.tv_phone:
                addnewHouseFootprint(currentagentModel);
                ((BaseActivity) mContext).callYunXinPhone(currentagentModel.getImId(), newHouseDetailModel.getDataCityId(), ("1".equals(currentagentModel.getUserType())?"2":"6"), newHouseDetailModel.getBuildId(), "6", null);
                dismiss();
                break;
            case R.id.tv_call:
                // An empty number only shows a toast; the popup is dismissed in both branches.
                if (!TextUtils.isEmpty(currentagentModel.getPhone400Num())){
                    addnewHouseFootprint(currentagentModel);
                    // 400 numbers go through a confirm dialog that passes "4" to callNromal, while
                    // other numbers are dialled at once with "2".
                    if (currentagentModel.is400Phone()) {
                        showCancelOrderDialog(currentagentModel.getPhone400Num());
                    }else {
                        directCall(currentagentModel.getPhone400Num());
                    }
                }else{
                    Toast.makeText(mContext, "暂无置业顾问电话", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
        }
    }

    /**
     * 直接拨打电话
     */
    private void directCall(String tel) {
        // Dials the given number for the current agent without asking first.
        callUtils.callNromal((Activity) mContext, tel, currentagentModel.getImId(), "2", newHouseDetailModel.getDataCityId(), ("1".equals(currentagentModel.getUserType())?"2":"6"),newHouseDetailModel.getBuildId(), "6", null);
    }

    /**
     * 提示用户是否呼叫
     */
    private void showCancelOrderDialog(final String phone) {
        final CenterTipsDialog tipsDialog = new CenterTipsDialog(mContext);
        tipsDialog.show();
        // The dialog text is replaced only when the number has a comma, shown as "转" between the
        // parts, e.g. "A,B" reads "A转B"; the dialled number keeps the comma.
        if (phone.contains(",")){
            tipsDialog.setContents(phone.replace(",","转"));
        }

        tipsDialog.setNegative("取消")
                .setPositive("呼叫");
        tipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedCancel() {
                tipsDialog.dismiss();
            }

            @Override
            public void onSelectedOk() {
                //呼叫电话
                tipsDialog.dismiss();
                try {
                    // The listener gets the raw number before the call starts.
                    if (onClick400Phone != null)
                        onClick400Phone.updateInfo(phone);

                    callUtils.callNromal((Activity) mContext, phone, currentagentModel.getImId(), "4", newHouseDetailModel.getDataCityId(), ("1".equals(currentagentModel.getUserType())?"2":"6"), newHouseDetailModel.getBuildId(), "6", null);
                } catch (Exception t) {
                    // Only a SecurityException gets a toast; any other exception is just printed.
                    if (t instanceof SecurityException){
                        // 如果没有CALL_PHONE权限会进入这里。
                        Toast.makeText(mContext, "请检查权限是否开启！", Toast.LENGTH_SHORT).show();
                    }
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加新房足迹
     */
    private void addnewHouseFootprint(AgentModel agentModel) {
        // Agents of user type "1" get no footprint.
        if("1".equals(agentModel.getUserType())){
            return;
        }
        CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
        String cityId;
        // Falls back to the default city id resource when there is no located city or its id is
        // empty.
        if (cityModel == null || TextUtils.isEmpty(cityModel.getCityID())) {
            cityId = mContext.getString(R.string.default_city_id);
        } else
            cityId = cityModel.getCityID();
        NewHouseRepository.getInstance()
                .addnewHouseFootprint(cityId, buildId, agentModel.getId(), PersonalRepository.getInstance().getUserInfos().getUserId())
                .subscribe(new DefaultSubscriber<Object>() {

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * One round avatar per agent, in agentModelList order, so adapter positions equal list
     * indexes.
     */
    class CAdapter extends RecyclerView.Adapter<CAdapter.Holder> {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        @Override
        public CAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(inflater.inflate(com.taldetor.jzhf.R.layout.item_newhouse_agent_head, parent, false));
        }

        @Override
        public void onBindViewHolder(CAdapter.Holder holder, final int position) {
            // Loads through the application context with a circle transform, showing the default
            // head both while loading and on failure.
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(agentModelList.get(position).getPortrait()))
                    .placeholder(R.drawable.default_agent_head)
                    .error(R.drawable.default_agent_head)
                    .transform(new GlideCircleTransform(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            return agentModelList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView imageView;

            Holder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.headImg);
            }
        }
    }

    /**
     * Builds one avatar ImageView per agent as ViewPager pages; isViewFromObject can compare by
     * identity because instantiateItem returns the page view itself.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(agentModelList.get(position).getPortrait()))
                    .placeholder(R.drawable.default_agent_head)
                    .error(R.drawable.default_agent_head)
                    .transform(new GlideCircleTransform(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return agentModelList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };


    public void setOnClick400Phone(OnClick400Phone onClick400Phone) {
        this.onClick400Phone = onClick400Phone;
    }

    public interface OnClick400Phone {
        void updateInfo(String phone);
    }
}
