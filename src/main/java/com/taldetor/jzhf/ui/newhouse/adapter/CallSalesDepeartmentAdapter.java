/*
 * Lists the sales agents of one building. Each row shows a circle-cropped portrait, the agent's
 * name, and three actions: IM chat, an in-app call, and a 400 number call. Every action first
 * requires login through BaseActivity.needLogin, so the context must be a BaseActivity. The IM and
 * 400 number actions also cast it to Activity. Before acting, the adapter records a footprint of
 * the agent and building through NewHouseRepository, unless the agent's user type is "1". The 400
 * action dismisses the optional host dialog, asks for confirmation, then tells OnClick400Phone and
 * dials.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.newhouse.viewholder.ConsulttantViewHolder;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.netease.nim.demo.session.SessionHelper;

import java.util.List;

/**
 * 售楼部咨询adapter
 */

public class CallSalesDepeartmentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AgentModel> list;
    /**
     * This callback receives the 400 number just before dialing; it is optional.
     */
    private OnClick400Phone onClick400Phone;
    /**
     * One CallUtils instance serves every row's IM and 400 number calls.
     */
    private CallUtils callUtils = new CallUtils();

    public interface OnClick400Phone {
        void updateInfo(String phone400Num);
    }


    /**
     * Without a dialog, mDialog stays null, so a 400 number tap has no host dialog to close.
     */
    public CallSalesDepeartmentAdapter(Context context, List<AgentModel> list, String build) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.build = build;
    }
    /**
     * Takes the dialog holding this list, which is dismissed before the 400 number confirmation
     * appears.
     */
    public CallSalesDepeartmentAdapter(Context context, List<AgentModel> list, String build,Dialog dialog) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.build = build;
        this.mDialog=dialog;
    }

    private Dialog mDialog;

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView and getItem are never asked for positions.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConsulttantViewHolder viewHolder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_callsalesdepeartment,parent,false);
            viewHolder = new ConsulttantViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ConsulttantViewHolder)convertView.getTag();
        }

        // Listeners are set again on every bind because views are recycled, and each closure
        // captures this row's model.
        final AgentModel model = list.get(position);

        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(model.getPortrait()))
                .placeholder(R.drawable.default_agent_portrait)
                .error(R.drawable.default_agent_portrait)
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .into(viewHolder.imagHead);

        viewHolder.textPeoplename.setText(model.getUserName());

        viewHolder.imagIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A true result from needLogin means the user is not logged in, so the tap stops
                // here.
                if (((BaseActivity)context).needLogin()){
                    return;
                }

                addnewHouseFootprint(model);

                // Opens the chat session first, then makes the IM call request with the same IM
                // id.
                SessionHelper.startP2PSessionFromNewHouse(context, model.getImId(), true);
                callUtils.callIMPhone(((Activity)context), model.getImId(), null,"6",null, null,null);

            }
        });

        viewHolder.imagPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //必须登陆
                if (((BaseActivity)context).needLogin()){
                    return;
                }

                addnewHouseFootprint(model);

                ((BaseActivity)context).callYunXinPhone(model.getImId(),null,"6",null, null,null);
            }
        });

        //售楼处400电话
        if (!TextUtils.isEmpty(model.getPhone400Num())){
            viewHolder.mImgCompanyCall.setImageResource(R.drawable.icon_newhouse_call_green);
           viewHolder.mImgCompanyCall.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   //必须登录才能拨打电话
                   if (((BaseActivity)context).needLogin()){
                       return;
                   }
                   //关闭弹窗
                   if(mDialog != null){
                       mDialog.dismiss();
                   }
                   addnewHouseFootprint(model);
                   showCancelOrderDialog(context, model);
               }
           });
        }else {
            viewHolder.mImgCompanyCall.setImageResource(R.drawable.icon_call_gray);
            viewHolder.mImgCompanyCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a 400 number, a tap only shows a toast and neither needs login nor
                    // records a footprint.
                    Toast.makeText(context, "暂无置业顾问电话", Toast.LENGTH_SHORT).show();
                }
            });
        }


        return convertView;
    }


private String build;
    /**
     * 拨打电话的footprint
     */
    private void addnewHouseFootprint(final AgentModel model) {
        // Agents of user type "1" get no footprint, but the caller's action still goes ahead.
        if("1".equals(model.getUserType())){
            return;
        }
        // Uses the located city when it has an id, and otherwise the default_city_id string
        // resource.
        String cityId = "";
        CityModel currentLocate =  CommonRepository.getInstance().getCurrentLocate();
        if (currentLocate != null && !TextUtils.isEmpty(currentLocate.getCityID())) {
            cityId = currentLocate.getCityID();
        } else {
            cityId = context.getString(R.string.default_city_id);
        }
        // The footprint call is fire-and-forget: its result is ignored, and errors go to
        // DefaultSubscriber's handling.
        NewHouseRepository.getInstance().addnewHouseFootprint(cityId,build,model.getId(),
                PersonalRepository.getInstance().getUserInfos().getUserId()).subscribe(new DefaultSubscriber<Object>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The new list is kept by reference, and a null list shows as empty.
     */
    public void setData(List<AgentModel> newes) {
        this.list=newes;
        notifyDataSetChanged();
    }


    /**
     * 展示是否呼叫400电话对话框
     */
    private void showCancelOrderDialog(final Context context, final AgentModel model) {
        final String phone = model.getPhone400Num();
        final CenterTipsDialog tipsDialog = new CenterTipsDialog(context);
        tipsDialog.show();

        // Commas in the number are shown with this literal in place, so "4001234567,88" displays
        // as "4001234567转88". Without a comma, this code sets no contents.
        if (phone.contains(",")) {
            tipsDialog.setContents((phone.replace(",", "转")) + "");
        }
        tipsDialog.setNegative("取消").setPositive("呼叫");
        tipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {

            @Override
            public void onSelectedOk() {
                tipsDialog.dismiss();
                // The listener learns the number before the dial attempt. Any exception is caught,
                // but only a SecurityException shows the permission toast.
                try {
                    if(onClick400Phone != null){
                        onClick400Phone.updateInfo(phone);
                    }
                    callUtils.callNromal(((Activity)context),phone, model.getImId(),"2",null,"6",null, null,null);
                } catch (Exception e) {
                    if (e instanceof SecurityException) {
                        Toast.makeText(context, "请检查权限是否开启！", Toast.LENGTH_SHORT).show();
                    }
                    e.printStackTrace();

                }
            }

            @Override
            public void onSelectedCancel() {
                tipsDialog.dismiss();
            }
        });
    }

    public void setOnClick400Phone(OnClick400Phone onClick400Phone) {
        this.onClick400Phone = onClick400Phone;
    }
}
