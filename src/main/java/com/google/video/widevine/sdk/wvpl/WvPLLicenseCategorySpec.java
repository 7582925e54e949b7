/*
 * Builds the license category spec in Java and copies it into a native peer. The category defaults
 * to SINGLE_CONTENT_LICENSE_DEFAULT and the content or group id to null. initializePeer passes
 * both, as they stand at that moment, to nativeInitializePeer and stores the handle in peer;
 * destroyPeer later passes that handle to nativeDestroyPeer.
 */
package com.google.video.widevine.sdk.wvpl;

import java.util.Arrays;

/**
 * A Java implementation of the license category spec message.
 */
public class WvPLLicenseCategorySpec extends WvPLClass {
    private WvPLLicenseCategory.LicenseCategory licenseCategory = WvPLLicenseCategory
            .LicenseCategory.SINGLE_CONTENT_LICENSE_DEFAULT;
    /**
     * Held by reference, so later changes to the caller's array show up in toString and in any
     * later initializePeer call.
     */
    private byte[] contentOrGroupId = null;

    public void setLicenseCategory(WvPLLicenseCategory.LicenseCategory licenseCategory) {
        this.licenseCategory = licenseCategory;
    }
    public WvPLLicenseCategory.LicenseCategory getLicenseCategory() {
        return licenseCategory;
    }

    public void setContentOrGroupId(byte[] contentOrGroupId) {
        this.contentOrGroupId = contentOrGroupId;
    }
    public byte[] getContentOrGroupId() {
        return contentOrGroupId;
    }

    @Override
    protected void initializePeer() {
        peer = nativeInitializePeer(licenseCategory, contentOrGroupId);
    }

    @Override
    protected void destroyPeer() {
        nativeDestroyPeer(peer);
    }

    @Override
    public String toString() {
        // Produces [LicenseCategory=..., contentOrGroupId=...] with no class name, for example
        // [LicenseCategory=GROUP_LICENSE, contentOrGroupId=null] when no id was set.
        StringBuilder sbLicenseCategorySpec = new StringBuilder();
        sbLicenseCategorySpec.append("[");
        sbLicenseCategorySpec.append("LicenseCategory=").append(licenseCategory).append(", ");
        sbLicenseCategorySpec.append("contentOrGroupId=").append(Arrays.toString(contentOrGroupId));
        sbLicenseCategorySpec.append("]");
        return sbLicenseCategorySpec.toString();
    }

    private native long nativeInitializePeer(WvPLLicenseCategory.LicenseCategory licenseCategory,
                                             byte[] contentOrGroupId);

    private native void nativeDestroyPeer(long peer);
}
