/*
 * Maps integer feature codes to constants through the public value field; lookup is a linear scan
 * over all eleven constants.
 */
package com.google.video.widevine.playready.enums;

public enum SupportedFeature {
    INVALID_FEATURE(0),
    TRANSMITTER(1),
    RECEIVER(2),
    SHARED_CERTIFICATE(3),
    SECURE_CLOCK(4),
    ANTI_ROLLBACK_CLOCK(5),
    REVOCATION_LISTS(9),
    SERVER_BASIC_EDITION(10),
    SERVER_STANDARD_EDITION(11),
    SERVER_PREMIUM_EDITION(12),
    PLAY_READY3FEATURES(13);
    
    public final int value;

    SupportedFeature(int value) {
        this.value = value;
    }

    public static SupportedFeature getValue(int value) {
        for (SupportedFeature e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Codes 6 to 8, negative codes and codes above 13 match nothing and return null.
        return null;
    }
}
