// Part of the NetEase NIM UI kit stand-in (in place of the kit's MsgAdapter): the rows of the chat's message list.
package com.netease.nim.uikit.session.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.Holder> {
    /** Rows more than this apart show their time. */
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000;

    private final Container container;
    private final List<IMMessage> items;
    private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

    public MsgAdapter(Container container, List<IMMessage> items) {
        this.container = container;
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase base;

        Holder(View itemView, MsgViewHolderBase base) {
            super(itemView);
            this.base = base;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = MsgViewHolderFactory.getViewHolderByType(items.get(position));
        int index = holderTypes.indexOf(type);
        if (index < 0) {
            holderTypes.add(type);
            index = holderTypes.size() - 1;
        }
        return index;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase base;
        try {
            base = holderTypes.get(viewType).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        View view = base.createView(parent.getContext(), parent);
        view.setOnLongClickListener(v -> container.proxy.isLongClickEnabled() && base.longClick());
        return new Holder(view, base);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        IMMessage message = items.get(position);
        boolean showTime = position == 0 || message.getTime() - items.get(position - 1).getTime() > SHOW_TIME_INTERVAL;
        holder.base.bind(message, showTime);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
