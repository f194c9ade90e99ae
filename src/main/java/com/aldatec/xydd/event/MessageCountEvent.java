/*
 * Mutable event object that carries a message count as a String; the constructor sets the count
 * and the setter can replace it later.
 */
package com.aldatec.xydd.event;

public class MessageCountEvent {

    private String messageCount;

    public MessageCountEvent(String messageCount) {
        this.messageCount = messageCount;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }
}
