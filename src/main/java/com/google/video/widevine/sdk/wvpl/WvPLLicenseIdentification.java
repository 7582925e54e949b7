/*
 * A plain holder for the fields that identify a license: version, license type, request and
 * session ids, provider session token and purchase id. It has no native peer. Every field has a
 * public setter and getter, and values are stored exactly as given.
 */
package com.google.video.widevine.sdk.wvpl;

import java.util.Arrays;

/**
 * A Java implementation of the license identification.
 */
public class WvPLLicenseIdentification {
    /**
     * The version defaults to 0 and the license type to STREAMING, not LICENSE_TYPE_UNSPECIFIED;
     * the byte arrays stay null until set.
     */
    private long version = 0;
    private WvPLLicenseType.LicenseType licenseType = WvPLLicenseType.LicenseType.STREAMING;
    /**
     * Each array is kept by reference, with no copy and no length check.
     */
    private byte[] requestId = null;
    private byte[] sessionId = null;
    private byte[] providerSessionToken = null;
    private byte[] purchaseId = null;

    public void setRequestId(byte[] requestId) {
        this.requestId = requestId;
    }
    public byte[] getRequestId() {
        return requestId;
    }

    public void setSessionId(byte[] sessionId) {
        this.sessionId = sessionId;
    }
    public byte[] getSessionId() {
        return sessionId;
    }

    public void setProviderSessionToken(byte[] providerSessionToken) {
        this.providerSessionToken = providerSessionToken;
    }
    public byte[] getProviderSessionToken() {
        return providerSessionToken;
    }

    public void setPurchaseId(byte[] purchaseId) {
        this.purchaseId = purchaseId;
    }
    public byte[] getPurchaseId() {
        return purchaseId;
    }

    public void setVersion(long version) {
        this.version = version;
    }
    public long getVersion() {
        return version;
    }

    public void setLicenseType(WvPLLicenseType.LicenseType licenseType) {
        this.licenseType = licenseType;
    }
    public WvPLLicenseType.LicenseType getLicenseType() {
        return licenseType;
    }

    @Override
    public String toString() {
        // Prints ClassName[...] and renders the arrays through Arrays.toString, so unset ones
        // appear as null. The order is version, purchaseId, sessionId, providerSessionToken,
        // requestId, licenseType, which is not the declaration order.
        StringBuilder objString = new StringBuilder();
        objString.append(this.getClass().getSimpleName());
        objString.append("[");
        objString.append("version=").append(version).append(", ");
        objString.append("purchaseId=").append(Arrays.toString(purchaseId)).append(", ");
        objString.append("sessionId=").append(Arrays.toString(sessionId)).append(", ");
        objString.append("providerSessionToken=").append(Arrays.toString(providerSessionToken))
                .append(", ");
        objString.append("requestId=").append(Arrays.toString(requestId)).append(", ");
        objString.append("licenseType=").append(licenseType).append(", ");
        objString.append("]");

        return objString.toString();
    }
}
