/*
 * Shows the user's avatar and nickname, or a login prompt when no user is stored, above a
 * four-column grid of menu entries fetched from CommonRepository. Both parts are rebuilt in
 * onResume. A tap on the header opens the profile editor only when needLogin returns false. Taps
 * on grid items travel from the adapter's itemClickSubject, bound to the fragment lifecycle, into
 * navigateToMenu. That method builds an intent from the entry's action type.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.BottomBannerBean;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.model.MenuBean;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.account.adapter.MyCenterAdapter;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.util.List;

/**
 * 我的: the user's head and name (login while nobody is logged in, otherwise the profile) and the
 * personal-centre menu configured for the current city.
 */
public class MyCenterFragment extends BaseFragment {

    private ImageView mImgHead;
    private TextView mTvNickName;
    private MyCenterAdapter mMyCenterAdapter;

    public static MyCenterFragment newInstance() {
        return new MyCenterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_center, container, false);
        mImgHead = (ImageView) view.findViewById(R.id.img_head);
        mTvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
        view.findViewById(R.id.layout_user_info).setOnClickListener(v -> {
            if (!needLogin()) {
                startActivity(new Intent(getActivity(), ModifyPersonalnfoActivity.class));
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_center_menu);
        // Four menu entries per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mMyCenterAdapter = new MyCenterAdapter();
        recyclerView.setAdapter(mMyCenterAdapter);
        // bindToLifecycle ends this subscription with the fragment, so clicks are not delivered
        // after it is gone.
        mMyCenterAdapter.itemClickSubject
                .compose(this.<MenuBean>bindToLifecycle())
                .subscribe(this::navigateToMenu);
        return view;
    }

    /**
     * Runs again when the user comes back from login, the profile or another city.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUserInfo();
        CommonRepository.getInstance().getUcenterMenu(new CommonRepository.ResultListener() {
            @Override
            public void onUcenterMenuSuccess(List<MenuBean> menus) {
                // The list is cleared before each fill, so entries are replaced on every resume
                // rather than added. A null result leaves the grid empty.
                mMyCenterAdapter.clearList();
                if (menus != null) {
                    mMyCenterAdapter.setContentList(menus);
                }
            }

            @Override
            public void onIndexMenuSuccess(List<IndexBean> menus, List<BottomBannerBean> banner) {
            }
        });
    }

    private void showUserInfo() {
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        // No stored user shows the login text and the default head image.
        if (userModel == null) {
            mTvNickName.setText(R.string.login_or_register);
            mImgHead.setImageResource(R.drawable.default_head);
        } else {
            mTvNickName.setText(userModel.getNickName());
            // Loads the avatar into a circle. The default head is shown while loading and if the
            // load fails. The application context ties the request to the application's lifecycle.
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(userModel.getHeadimgUrl()))
                    .placeholder(R.drawable.default_head)
                    .error(R.drawable.default_head)
                    .transform(new GlideCircleTransform(MyApplication.getContext()))
                    .into(mImgHead);
        }
    }

    /**
     * actionType "1" opens the native screen named by action4Android, "2" the web page at url. A
     * menu that needs login asks for it first.
     */
    private void navigateToMenu(MenuBean menu) {
        // Entries needing login stop here when needLogin returns true. Other entries skip the
        // check.
        if ("1".equals(menu.getNeedLogin()) && needLogin()) {
            return;
        }
        Intent intent = null;
        if ("1".equals(menu.getActionType())) {
            // Builds an implicit intent whose action string is action4Android, so the system
            // resolves which screen opens.
            intent = new Intent(menu.getAction4Android());
        } else if ("2".equals(menu.getActionType())) {
            intent = new Intent(getActivity(), Web2Activity.class);
            intent.putExtra("url", menu.getUrl());
            intent.putExtra("title", menu.getIndexName());
        }
        // Action types other than "1" and "2" build no intent, so the tap does nothing. An
        // ActivityNotFoundException for an action no screen handles is swallowed by the catch.
        if (intent != null) {
            try {
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
