/*
 * Collects the device and policy details tied to one DRM request into a single object. Every field
 * starts as null, or 0 for the system id, and stays so until its setter runs. All setters except
 * setRequestModelInfo are package-private, so only code in this package can fill the object, while
 * every getter is public. Nothing checks that a field was set before it is read.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * A Java implementation of the DRM info structure.
 */
final class WvPLDrmInfo {
    private WvPLDeviceModelInfo requestModelInfo = null;
    /**
     * Stays 0 until setSystemId is called, so a reader cannot tell an unset id from a real 0.
     */
    private long systemId = 0;
    private WvPLOutputRequirement outputRequirement = null;
    private WvPLSecurityRequirement securityRequirement = null;
    private WvPLDeviceState deviceState = null;
    private WvPLProductInfo productInfo = null;
    private String deviceName = null;

    public void setRequestModelInfo(WvPLDeviceModelInfo requestModelInfo) {
        this.requestModelInfo = requestModelInfo;
    }
    public WvPLDeviceModelInfo getRequestModelInfo() {
        return requestModelInfo;
    }

    void setSystemId(long systemId) {
        this.systemId = systemId;
    }
    public long getSystemId() {
        return systemId;
    }

    void setOutputRequirement(WvPLOutputRequirement outputRequirement) {
        this.outputRequirement = outputRequirement;
    }
    public WvPLOutputRequirement getOutputRequirement() {
        return outputRequirement;
    }

    void setSecurityRequirement(WvPLSecurityRequirement securityRequirement) {
        this.securityRequirement = securityRequirement;
    }
    public WvPLSecurityRequirement getSecurityRequirement() {
        return securityRequirement;
    }

    void setDeviceState(WvPLDeviceState deviceState) {
        this.deviceState = deviceState;
    }
    public WvPLDeviceState getDeviceState() {
        return deviceState;
    }

    void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    public String getDeviceName() {
        return deviceName;
    }


    void setProductInfo(WvPLProductInfo productInfo) {
        this.productInfo = productInfo;
    }
    public WvPLProductInfo getProductInfo() {
        return productInfo;
    }

    @Override
    public String toString() {
        // Builds ClassName[name=value, ...] from each field's own toString, with null fields
        // printed as the word null. The order puts deviceName before productInfo, which differs
        // from the declaration order.
        StringBuilder objString = new StringBuilder();
        objString.append(this.getClass().getSimpleName());
        objString.append("[");
        objString.append("requestModelInfo=").append(requestModelInfo).append(", ");
        objString.append("systemId=").append(systemId).append(", ");
        objString.append("outputRequirement=").append(outputRequirement).append(", ");
        objString.append("securityRequirement=").append(securityRequirement).append(", ");
        objString.append("deviceState=").append(deviceState).append(", ");
        objString.append("deviceName=").append(deviceName).append(", ");
        objString.append("productInfo=").append(productInfo);
        objString.append("]");

        return objString.toString();
    }
}
