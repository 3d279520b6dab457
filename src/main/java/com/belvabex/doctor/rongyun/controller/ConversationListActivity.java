/*
 * Keeps one list of RongIM conversations that the inline adapter draws. load replaces its contents
 * from RongIM.getConversationList on every onResume and after each tap, and the tap handler first
 * clears that conversation's unread status. The empty view shows only when the latest successful
 * load returned nothing.
 */
package com.belvabex.doctor.rongyun.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM conversation list: each conversation with its latest message and unread count. Opening
 * one marks it read.
 */
public class ConversationListActivity extends BaseActivity {
    /**
     * Final and shared with the adapter; load changes its contents in place, since the adapter
     * reads this same list.
     */
    private final List<Conversation> conversations = new ArrayList<>();
    private ListView listView;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_conversation, parent, false);
            }
            Conversation conversation = conversations.get(position);
            ((TextView) view.findViewById(R.id.item_conversation_title)).setText(conversation.getConversationTitle());
            ((TextView) view.findViewById(R.id.item_conversation_message)).setText(conversation.getLatestMessage());
            TextView unread = (TextView) view.findViewById(R.id.item_conversation_unread);
            // Concatenating with an empty string passes text; TextView.setText(int) would treat
            // the count as a string resource id.
            unread.setText(conversation.getUnreadMessageCount() + "");
            // Set both ways so a recycled row never keeps an old badge; a zero count hides it.
            unread.setVisibility(conversation.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
            return view;
        }
    };

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_conversation_list);
        // initEvent sets its click listener on the listView found here, so it relies on initView
        // having run first.
        listView = (ListView) findViewById(R.id.conversation_list);
        listView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears unread status by the conversation's target id, then reloads so the count
                // and badge refresh.
                RongIM.getInstance().clearMessagesUnreadStatus(conversations.get(position).getTargetId());
                load();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                // Cleared and refilled in the callback right before notifyDataSetChanged, so the
                // adapter never sees a count that differs from its data.
                conversations.clear();
                conversations.addAll(result);
                adapter.notifyDataSetChanged();
                findViewById(R.id.conversation_empty).setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
