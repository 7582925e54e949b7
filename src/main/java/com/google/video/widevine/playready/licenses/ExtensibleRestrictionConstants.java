/*
 * Encodes license store rollback detection policies as the one-byte policy data of an extended
 * restriction. BLOCK_PLAYBACK sets the top bit and DELETE_LICENSES sets the next one.
 */
package com.google.video.widevine.playready.licenses;

import com.google.video.widevine.playready.enums.LicenseStoreRollbackDetectionPolicies;

public class ExtensibleRestrictionConstants {

    private static final byte NO_RESTRICTIONS = 0x00;
    private static final byte BLOCK_PLAYBACK_FLAG = (byte) 0x80;
    private static final byte DELETE_LICENSES_FLAG = 0x40;

    public static final int EXTENDED_RESTRICTION_TYPE_LICENSE_STORE_ROLLBACK_DETECTION = 0x00005B;

    public static byte[] createPolicyDataLicenseStoreRollbackDetection(LicenseStoreRollbackDetectionPolicies policies) {
        byte policyData = NO_RESTRICTIONS;
        // The test needs every bit of the flag's value in policies.value. A value carrying both
        // flags yields 0x80 | 0x40 = 0xC0, and one carrying neither yields 0x00.
        if ((policies.value & LicenseStoreRollbackDetectionPolicies.BLOCK_PLAYBACK.value) == LicenseStoreRollbackDetectionPolicies.BLOCK_PLAYBACK.value)
        {
            policyData |= BLOCK_PLAYBACK_FLAG;
        }

        if ((policies.value & LicenseStoreRollbackDetectionPolicies.DELETE_LICENSES.value) == LicenseStoreRollbackDetectionPolicies.DELETE_LICENSES.value)
        {
            policyData |= DELETE_LICENSES_FLAG;
        }

        return new byte[] { policyData };
    }

    private ExtensibleRestrictionConstants() {
        // Private constructor to prevent instantiation
    }
}
