/*
 * Shows the IM client's recent conversations, newest first, in a RecyclerView built in code. Each
 * row has an avatar, a name, an integrity-agent mark, a digest, a time and an unread badge.
 * loadConversations fills the list, and an observer registered in onActivityCreated and removed in
 * onDestroy keeps it current. Both paths, and initMessageList, end in refresh, which sorts the
 * list, totals the unread counts for the callback and redraws. An optional RecentContactsCallback
 * supplies digests for custom and tip messages, receives loaded lists and unread totals, and
 * handles row clicks.
 */
package com.taldetor.jzhf.yunxin.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetor.jzhf.yunxin.ui.viewholder.CommonRecentViewHolder;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nim.uikit.recent.viewholder.AngentWithIntegrity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 最近联系人列表：会话、摘要、时间、未读数，经纪人标出诚信经纪人
 */
public class RecentContactsFragment extends TFragment {

    /**
     * The single list behind the adapter; each change to it here is followed by refresh, so the
     * sort order, the unread total and the view stay in step.
     */
    private final List<RecentContact> items = new ArrayList<>();
    /**
     * Builds the fallback digest when the callback is absent or gives no text.
     */
    private final CommonRecentViewHolder digest = new CommonRecentViewHolder();
    private RecentContactsCallback callback;
    /**
     * Null until initMessageList is called; while it is null, no row shows the integrity mark.
     */
    private AngentWithIntegrity brokers;
    private RecyclerView recyclerView;
    private TextView emptyTextView;
    private final RecentAdapter adapter = new RecentAdapter();

    /**
     * Each changed contact replaces the entry with the same contact id, or is appended if it is
     * new. Its position here does not matter, because refresh re-sorts by time. With items A and
     * B, an update to B plus a new C gives A, B', C before sorting.
     */
    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            for (RecentContact r : recentContacts) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getContactId().equals(r.getContactId())) {
                        items.remove(i);
                        break;
                    }
                }
                items.add(r);
            }
            refresh();
        }
    };

    /**
     * A callback set before data arrives also receives the first loaded list; one set later only
     * sees later loads, unread totals and clicks.
     */
    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The empty-state text is laid over the list in the same FrameLayout, and refresh shows it
        // only when there are no items.
        FrameLayout root = new FrameLayout(getContext());
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyTextView = new TextView(getContext());
        emptyTextView.setText("暂无消息");
        emptyTextView.setGravity(Gravity.CENTER);
        root.addView(emptyTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The true flag registers the observer; onDestroy passes the same instance with false to
        // remove it, which is why the observer is a final field.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        loadConversations();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
    }

    /**
     * Reads the conversations again from the IM client.
     */
    public void loadConversations() {
        // The query runs asynchronously, and onSuccess replaces the whole list with its result.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> param) {
                items.clear();
                items.addAll(param);
                if (callback != null) {
                    // The callback gets a copy, so changes to that list do not reach the adapter's
                    // list.
                    callback.onRecentContactsLoaded(new ArrayList<>(items));
                }
                refresh();
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * The server's answer on the agents of the list: integrity agents get their mark.
     */
    public void initMessageList(AngentWithIntegrity brokers) {
        this.brokers = brokers;
        // Redraws so that rows already bound pick up the integrity marks.
        refresh();
    }

    private void refresh() {
        // Newest first: comparing b to a puts a contact with time 200 before one with time 100.
        Collections.sort(items, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        // The total covers every item; counts of 3, 0 and 120 give 123. It is reported even before
        // the view exists.
        int unread = 0;
        for (RecentContact r : items) {
            unread += r.getUnreadCount();
        }
        if (callback != null) {
            callback.onUnreadCountChange(unread);
        }
        // recyclerView is null before onCreateView. The data is still sorted and counted, and the
        // rows appear once the adapter is attached there.
        if (recyclerView != null) {
            adapter.notifyDataSetChanged();
            emptyTextView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Custom and tip messages ask the callback first; a null answer, or no callback at all, falls
     * back to the shared digest builder.
     */
    private String getContent(RecentContact recent) {
        if (callback != null) {
            if (recent.getMsgType() == MsgTypeEnum.custom) {
                String text = callback.getDigestOfAttachment(recent.getAttachment());
                if (text != null) {
                    return text;
                }
            } else if (recent.getMsgType() == MsgTypeEnum.tip) {
                String text = callback.getDigestOfTipMsg(recent);
                if (text != null) {
                    return text;
                }
            }
        }
        return digest.getDigest(recent.getMsgType(), recent.getContent(), recent.getAttachment());
    }

    private String getTitle(String contactId) {
        // These two contact ids always show the fixed service title instead of the contact
        // provider's display name.
        if ("618239".equals(contactId) || "uu_999999999".equals(contactId)) {
            return "客服房房";
        }
        return NimUIKit.getContactProvider().getUserDisplayName(contactId);
    }

    /**
     * Keeps the views made in onCreateViewHolder, so binding does not have to search the row for
     * them.
     */
    private static class RecentHolder extends RecyclerView.ViewHolder {
        final HeadImageView avatar;
        final TextView name;
        final TextView integrity;
        final TextView content;
        final TextView time;
        final TextView unread;

        RecentHolder(View itemView, HeadImageView avatar, TextView name, TextView integrity, TextView content, TextView time, TextView unread) {
            super(itemView);
            this.avatar = avatar;
            this.name = name;
            this.integrity = integrity;
            this.content = content;
            this.time = time;
            this.unread = unread;
        }
    }

    private class RecentAdapter extends RecyclerView.Adapter<RecentHolder> {

        @Override
        public RecentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Padding is 12 dp converted to pixels. Each row is the avatar, a middle column with
            // the name, mark and digest, and a right column with the time and badge.
            int pad = ScreenUtil.dip2px(12);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            HeadImageView avatar = new HeadImageView(parent.getContext());
            row.addView(avatar, new LinearLayout.LayoutParams(ScreenUtil.dip2px(44), ScreenUtil.dip2px(44)));
            LinearLayout middle = new LinearLayout(parent.getContext());
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setPadding(pad, 0, pad, 0);
            LinearLayout title = new LinearLayout(parent.getContext());
            TextView name = new TextView(parent.getContext());
            name.setTextColor(Color.BLACK);
            name.setTextSize(16);
            title.addView(name);
            TextView integrity = new TextView(parent.getContext());
            integrity.setText("诚信经纪人");
            integrity.setTextSize(11);
            integrity.setTextColor(Color.parseColor("#f25542"));
            integrity.setPadding(pad / 2, 0, 0, 0);
            title.addView(integrity);
            middle.addView(title);
            TextView content = new TextView(parent.getContext());
            content.setSingleLine(true);
            content.setTextColor(Color.GRAY);
            middle.addView(content);
            // A width of 0 with weight 1 lets the middle column take whatever space the avatar and
            // the right column leave.
            row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout right = new LinearLayout(parent.getContext());
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            TextView time = new TextView(parent.getContext());
            time.setTextSize(12);
            time.setTextColor(Color.GRAY);
            right.addView(time);
            TextView unread = new TextView(parent.getContext());
            unread.setTextColor(Color.WHITE);
            unread.setTextSize(11);
            unread.setGravity(Gravity.CENTER);
            // The badge background has 9 dp corners and a minimum width of 18 dp, so longer counts
            // widen it.
            GradientDrawable dot = new GradientDrawable();
            dot.setCornerRadius(ScreenUtil.dip2px(9));
            dot.setColor(Color.RED);
            unread.setBackground(dot);
            unread.setMinWidth(ScreenUtil.dip2px(18));
            right.addView(unread);
            row.addView(right);
            return new RecentHolder(row, avatar, name, integrity, content, time, unread);
        }

        @Override
        public void onBindViewHolder(RecentHolder holder, int position) {
            final RecentContact recent = items.get(position);
            holder.avatar.loadBuddyAvatar(recent.getContactId());
            holder.name.setText(getTitle(recent.getContactId()));
            // The mark shows only after initMessageList has supplied a broker set and that set
            // reports this contact as an integrity agent.
            holder.integrity.setVisibility(brokers != null && brokers.isIntegrity(recent.getContactId()) ? View.VISIBLE : View.GONE);
            String content = getContent(recent);
            // A null or empty digest becomes an empty string.
            holder.content.setText(TextUtils.isEmpty(content) ? "" : content);
            // A time of 0 shows nothing; any other time is shown as month-day hour:minute.
            holder.time.setText(recent.getTime() == 0 ? "" : DateFormat.format("MM-dd HH:mm", recent.getTime()));
            int count = recent.getUnreadCount();
            holder.unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            // A count of 0 hides the badge; otherwise the text is capped, so 150 shows "99+" and 7
            // shows "7".
            holder.unread.setText(count > 99 ? "99+" : String.valueOf(count));
            // The listener captures this row's contact, and every bind sets a new one, so a
            // recycled row never reports its old contact.
            holder.itemView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onItemClick(recent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
