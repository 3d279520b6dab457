/* Stand-in (see io.rong.imkit.RongIM): one conversation the IM stand-in holds. */
package io.rong.imlib.model;

public class Conversation {
    private final String targetId;
    private final String conversationTitle;
    private String latestMessage;
    private int unreadMessageCount;

    public Conversation(String targetId, String conversationTitle) {
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    /**
     * This stub returns plain text, whereas RongCloud's Conversation returns a MessageContent
     * object here.
     */
    public String getLatestMessage() {
        return latestMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void received(String text) {
        latestMessage = text;
        unreadMessageCount++;
    }

    public void read() {
        unreadMessageCount = 0;
    }
}
