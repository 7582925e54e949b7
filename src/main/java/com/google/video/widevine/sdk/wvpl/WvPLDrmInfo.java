/*
 * Gathers the DRM details read from one request: the requested model info, system id, output and
 * security requirements, device state, product info, device name, platform, device type and DCSL
 * info. Only setRequestModelInfo is public. The other setters and the constructor are
 * package-private, so outside code can read every field but can replace only the model info.
 * toString builds one line from all ten fields. Nested objects print through their own toString,
 * and fields that were never set show as null.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * Basic information about DRM properties contained in a request.
 */
public final class WvPLDrmInfo {

  /**
   * Sets every reference to null and systemId to 0, the same values as the field initializers.
   */
  WvPLDrmInfo() {
    this.requestModelInfo = null;
    this.systemId = 0;
    this.outputRequirement = null;
    this.securityRequirement = null;
    this.deviceState = null;
    this.productInfo = null;
    this.deviceName = null;
    this.platform = null;
    this.deviceType = null;
    this.dcslInfo = null;
  }

  /**
   * Unlike the other setters, this one is public.
   */
  public void setRequestModelInfo(final WvPLDeviceModelInfo value) {
    this.requestModelInfo = value;
  }

  public WvPLDeviceModelInfo getRequestModelInfo() {
    return requestModelInfo;
  }

  void setSystemId(final long value) {
    this.systemId = value;
  }

  public long getSystemId() {
    return systemId;
  }

  void setOutputRequirement(final WvPLOutputRequirement value) {
    this.outputRequirement = value;
  }

  public WvPLOutputRequirement getOutputRequirement() {
    return outputRequirement;
  }

  void setSecurityRequirement(final WvPLSecurityRequirement value) {
    this.securityRequirement = value;
  }

  public WvPLSecurityRequirement getSecurityRequirement() {
    return securityRequirement;
  }

  void setDeviceState(final WvPLDeviceState value) {
    this.deviceState = value;
  }

  public WvPLDeviceState getDeviceState() {
    return deviceState;
  }

  void setDeviceName(final String value) {
    this.deviceName = value;
  }

  public String getDeviceName() {
    return deviceName;
  }

  void setProductInfo(final WvPLProductInfo value) {
    this.productInfo = value;
  }

  public WvPLProductInfo getProductInfo() {
    return productInfo;
  }

  /**
   * Platform and device type are kept here as plain strings.
   */
  void setPlatform(final String value) {
    this.platform = value;
  }

  public String getPlatform() {
    return platform;
  }

  void setDeviceType(final String value) {
    this.deviceType = value;
  }

  public String getDeviceType() {
    return deviceType;
  }

  void setDcslInfo(final WvPLDcslInfo value) {
    this.dcslInfo = value;
  }

  public WvPLDcslInfo getDcslInfo() {
    return dcslInfo;
  }

  /**
   * Produces output such as WvPLDrmInfo[requestModelInfo=null, systemId=0, ..., dcslInfo=null] for
   * a fresh instance.
   */
  @Override
  public String toString() {

    StringBuilder objString = new StringBuilder();

    objString.append(getClass().getSimpleName());
    objString.append("[");
    // A non-null model info prints through WvPLDeviceModelInfo.toString, which calls name() on its
    // status, so that status must not be null.
    objString.append("requestModelInfo=").append(requestModelInfo).append(", ");
    objString.append("systemId=").append(systemId).append(", ");
    objString.append("outputRequirement=").append(outputRequirement).append(", ");
    objString.append("securityRequirement=").append(securityRequirement).append(", ");
    objString.append("deviceState=").append(deviceState).append(", ");
    objString.append("deviceName=").append(deviceName).append(", ");
    objString.append("productInfo=").append(productInfo).append(", ");
    objString.append("platform=").append(platform).append(", ");
    objString.append("deviceType=").append(deviceType).append(", ");
    // A set DCSL value prints nested, for example dcslInfo=WvPLDcslInfo[creationTimeSeconds=0].
    objString.append("dcslInfo=").append(dcslInfo);
    objString.append("]");

    return objString.toString();
  }

  private WvPLDeviceModelInfo requestModelInfo = null;
  private long systemId = 0;
  private WvPLOutputRequirement outputRequirement = null;
  private WvPLSecurityRequirement securityRequirement = null;
  private WvPLDeviceState deviceState = null;
  private WvPLProductInfo productInfo = null;
  private String deviceName = null;
  private String platform = null;
  private String deviceType = null;
  private WvPLDcslInfo dcslInfo = null;
}
