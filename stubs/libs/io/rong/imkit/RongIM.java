/*
 * Stand-in for the RongCloud IM kit (an IM service can't be had here): connect/disconnect with
 * the user's token, the conversations it holds (messages arrive through receiveMessage, as the
 * IM server would deliver them), their unread counts and an unread-count observer.
 */
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private static final RongIM instance = new RongIM();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<IUnReadMessageObserver> observers = new ArrayList<>();
    private String currentUserId;

    public static RongIM getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance.conversations.clear();
        instance.observers.clear();
        instance.currentUserId = null;
    }

    /** Connects as the user the token was issued for; an empty token is refused. */
    public static void connect(String token, String userId, String name, RongIMClient.ResultCallback<String> callback) {
        if (token == null || token.isEmpty()) {
            callback.onError(RongIMClient.ErrorCode.TOKEN_INCORRECT);
            return;
        }
        instance.currentUserId = userId;
        callback.onSuccess(userId);
    }

    public void disconnect() {
        currentUserId = null;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        callback.onSuccess(total());
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        callback.onSuccess(new ArrayList<>(conversations.values()));
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        observers.add(observer);
        observer.onCountChanged(total());
    }

    /** A message from targetId arrives. */
    public void receiveMessage(String targetId, String title, String text) {
        Conversation c = conversations.get(targetId);
        if (c == null) conversations.put(targetId, c = new Conversation(targetId, title));
        c.received(text);
        notifyCount();
    }

    public void clearMessagesUnreadStatus(String targetId) {
        Conversation c = conversations.get(targetId);
        if (c != null) c.read();
        notifyCount();
    }

    private int total() {
        int n = 0;
        for (Conversation c : conversations.values()) n += c.getUnreadMessageCount();
        return n;
    }

    private void notifyCount() {
        for (IUnReadMessageObserver o : observers) o.onCountChanged(total());
    }
}
