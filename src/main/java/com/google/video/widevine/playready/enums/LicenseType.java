/*
 * Maps integer codes to license types: getValue(0) gives PERSISTENT, getValue(1) gives
 * NON_PERSISTENT, and any other code returns null.
 */
package com.google.video.widevine.playready.enums;

public enum LicenseType {
    PERSISTENT(0),
    NON_PERSISTENT(1);
    
    public final int value;

    LicenseType(int value) {
        this.value = value;
    }

    public static LicenseType getValue(int value) {
        for (LicenseType e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}
