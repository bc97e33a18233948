/*
 * Shows the VIP user's exclusive agent, with name and portrait, inside the release flow.
 * onReleaseInfoLoaded shows the page only for a non-null bean whose vip is "1" on request code 2,
 * stores it and runs initView; every other call hides it.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

public class ExclusiveAgentFragment extends Fragment implements OnRealseLoadedListener {
    private ReleaseBean releaseBean;

    public static ExclusiveAgentFragment newInstance(ReleaseBean bean) {
        ExclusiveAgentFragment fragment = new ExclusiveAgentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("release_info", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exclusive_agent, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(View view) {
        // With no agent the view keeps its layout defaults; a null user name leaves the name text
        // untouched while the portrait still loads.
        AgentModel agent = releaseBean.getAgent();
        if(agent != null){
            if(agent.getUserName() != null){
                ((TextView) view.findViewById(R.id.txt_name)).setText(agent.getUserName());
            }
            ImageView img_agent_portrait = view.findViewById(R.id.img_agent_portrait);
            // Glide is given the application context, so the load follows the application's
            // lifecycle rather than this fragment's; one drawable serves as both placeholder and
            // error image, and the result passes through GlideCircleTransform.
            Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(agent.getPortrait()))
                    .placeholder(R.drawable.error_touxiang)
                    .error(R.drawable.error_touxiang)
                    .transform(new GlideCircleTransform(getActivity())).into(img_agent_portrait);
        }
    }

    @Override
    public void onReleaseInfoLoaded(ReleaseBean bean, int requestCode) {
        // The null check runs first, so a null bean simply hides the page.
        if (bean != null && "1".equals(bean.getVip()) && 2 == requestCode) {
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            this.releaseBean = bean;
            // getView is null before onCreateView, so this callback requires the view to exist.
            initView(getView());
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }

    }
}
