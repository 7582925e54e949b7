/*
 * Assigns message types their integer codes and wraps one type in a holder; findMessageType maps a
 * code back to a constant.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * This class represents the enum MessageType as a class.
 */
public class WvPLMessageType {

    public enum MessageType {
        UNKNOWN(0),
        LICENSE_REQUEST(1),
        SERVICE_CERTIFICATE_REQUEST(4),
        EXTERNAL_LICENSE_REQUEST(9);

        final int messageType;

        private MessageType(int messageType) {
            this.messageType = messageType;
        }

        int getMessageType() {
            return messageType;
        }

    /**
     * The codes are sparse (0, 1, 4, 9), so any other value, such as 2 or 5, matches nothing and
     * returns UNKNOWN, while 9 returns EXTERNAL_LICENSE_REQUEST.
     */
    static MessageType findMessageType(int messageType) {
            for (MessageType t : MessageType.values()) {
                if (t.getMessageType() == messageType) {
                    return t;
                }
            }
            return UNKNOWN;
        }
    }

    private MessageType messageType;

    public WvPLMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public MessageType getMessageType() {
        return messageType;
    }
}
