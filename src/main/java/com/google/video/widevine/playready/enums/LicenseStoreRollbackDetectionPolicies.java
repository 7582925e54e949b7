/*
 * Maps one-byte codes 0 to 2 onto rollback detection policies and back through the public value
 * field.
 */
package com.google.video.widevine.playready.enums;

public enum LicenseStoreRollbackDetectionPolicies {
    NO_RESTRICTIONS((byte) 0),
    BLOCK_PLAYBACK((byte) 1),
    DELETE_LICENSES((byte) 2);
    
    public final byte value;

    LicenseStoreRollbackDetectionPolicies(byte value) {
        this.value = value;
    }

    public static LicenseStoreRollbackDetectionPolicies getValue(byte value) {
        for (LicenseStoreRollbackDetectionPolicies e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Any other byte, such as (byte) 3, yields null rather than an exception.
        return null;
    }
}
