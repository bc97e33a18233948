/*
 * Lets the user choose, from a fixed list of named server addresses, which backend the app talks
 * to. onCreate fills the list and reads the address in use from CommonRepository. A list adapter
 * then draws the current entry in orange and the rest in gray. Tapping a row stores that address
 * as the new server. For entries flagged for re-login it also logs out a signed-in user and opens
 * the login screen once the logout call delivers a result. The dialog closes right after each
 * choice.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChooseApiDialog extends Dialog {

    private List<ApiBean> apiBeanList;
    private Context mContext;
    /**
     * Address in use when the dialog was created; getView compares each entry against it to pick
     * the text color.
     */
    private String java_server_url;

    public ChooseApiDialog(Context context) {
        super(context, R.style.PushAgentDialogStyle);

        this.mContext = context;
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Back and a tap outside both close the dialog without changing the server.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_choose_api);

        initData();
        // Read after initData and before the adapter is set, so it is ready for the first getView;
        // getView calls equals on it, so it must not be null.
        java_server_url = CommonRepository.getInstance().getCurrentApi().getJava_server_url();

        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new MyAdapter());

    }

    /**
     * Builds fourteen entries. Only the two made with the three-argument constructor and true
     * force a logout when chosen; every other entry just switches the address.
     */
    private void initData() {
        apiBeanList = new ArrayList<>();
        apiBeanList.add(new ApiBean("linkdeva", "http://linkdeva.dev-host.example/uuhfWeb/"));
        apiBeanList.add(new ApiBean("linkdevb", "http://linkdevb.dev-host.example/uuhfWeb/"));
        apiBeanList.add(new ApiBean("linkdevc", "http://linkdevc.dev-host.example/uuhfWeb/"));
        apiBeanList.add(new ApiBean("linkdevd", "http://linkdevd.dev-host.example/uuhfWeb/"));
        apiBeanList.add(new ApiBean("linkts", "http://linkts.dev-host.example/uuhfWeb/"));
        apiBeanList.add(new ApiBean("linktest", "http://linktest.dev-host.example/uuhfWeb/"));
        apiBeanList.add(new ApiBean("灰度", "http://gray.dev-host.example/uuhfWeb/", true));
        apiBeanList.add(new ApiBean("线上", "https://www.prod-host.example/uuhfWeb/",true));

        apiBeanList.add(new ApiBean("ajiadeva", "http://ajiadeva.dev-host.example/uuhfWeb/"));
        apiBeanList.add(new ApiBean("ajiadevb", "http://ajiadevb.dev-host.example/uuhfWeb/"));
        apiBeanList.add(new ApiBean("ajiadevc", "http://ajiadevc.dev-host.example/uuhfWeb/"));
        apiBeanList.add(new ApiBean("ajiadevd", "http://ajiadevd.dev-host.example/uuhfWeb/"));
        apiBeanList.add(new ApiBean("ajiats", "http://ajiats.dev-host.example/uuhfWeb/"));
        apiBeanList.add(new ApiBean("ajiatest", "http://ajiatest.dev-host.example/"));
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return apiBeanList == null ? 0 : apiBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return apiBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            ViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_popwindow_choose, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final ApiBean apiBean = apiBeanList.get(position);

            // Uses an exact string match, so an address that differs only by a trailing slash is
            // not highlighted.
            if (java_server_url.equals(apiBean.getApi())) {
                holder.mPopText.setTextColor(mContext.getResources().getColor(R.color.orange));
            } else {
                holder.mPopText.setTextColor(mContext.getResources().getColor(R.color.house_detail_999999));
            }
            holder.mPopText.setText(apiBean.getName());
            // The new listener captures this position's apiBean and replaces the one the recycled
            // view had before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen address is stored first, whether or not a logout follows.
                    CommonRepository.getInstance().setJavaURL(apiBean.getApi());

                    //如果需要重新登录 且 当前有登录信息
                    if (apiBean.isReLogin() && PersonalRepository.getInstance().getUserInfos() != null) {
                        // logout runs asynchronously. In this subscriber only onNext deletes the
                        // user info, signs off the analytics profile and starts the login screen,
                        // so an error leaves the stored user info in place.
                        PersonalRepository.getInstance().logout()
                                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);

                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();

                                    }

                                    @Override
                                    public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                                        super.onNext(objectResultDataWithInfoModel);
                                        PersonalRepository.getInstance().delUserInfo();
                                        MobclickAgent.onProfileSignOff();
                                        mContext.startActivity(new Intent(mContext, LoginActivityForWechatOrAli.class));
                                    }
                                });

                        // Shown right after subscribing, before the logout result arrives.
                        Toast.makeText(mContext, "切换成功，请重新登录", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(mContext, "切换成功", Toast.LENGTH_SHORT).show();
                    }
                    // Runs in both branches, so the dialog is already gone when the login screen
                    // opens.
                    dismiss();

                }
            });
            return convertView;
        }
    }


    static
    class ViewHolder {
        TextView mPopText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Pairs a display name with a server address; the two-argument constructor sets isReLogin to
     * false.
     */
    private class ApiBean {
        private String name;
        private String api;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getApi() {
            return api;
        }

        public void setApi(String api) {
            this.api = api;
        }

        public ApiBean(String name, String api) {
            this.name = name;
            this.api = api;
            this.isReLogin = false;
        }

        public ApiBean(String name, String api, boolean isReLogin) {
            this.name = name;
            this.api = api;
            this.isReLogin = isReLogin;
        }

        //切换接口后，是否需要强制登出
        private boolean isReLogin;

        public boolean isReLogin() {
            return isReLogin;
        }

        public void setReLogin(boolean reLogin) {
            isReLogin = reLogin;
        }
    }
}
