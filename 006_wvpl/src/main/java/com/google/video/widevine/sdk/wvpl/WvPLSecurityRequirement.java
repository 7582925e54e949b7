/*
 * Carries a device's security requirements as a mutable value object: code in this package fills
 * it through package-private setters, and any caller reads it through public getters. Each field
 * starts from a default: zero numbers, an unspecified device level, no vulnerability, false, an
 * empty state list and a null browser requirement. toString renders all of them in one bracketed
 * string.
 */
package com.google.video.widevine.sdk.wvpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that contains security levels of a device.
 */
final class WvPLSecurityRequirement {
  private int oemCryptoApiMajorVersion = 0;
  private WvPLDeviceSecurityLevel.DeviceSecurityLevel deviceSecurityLevel =
      WvPLDeviceSecurityLevel.DeviceSecurityLevel.DEVICE_LEVEL_UNSPECIFIED;
  private int resourceRatingTier = 0;
  private WvPLVulnerabilityLevel.VulnerabilityLevel vulnerabilityLevel =
      WvPLVulnerabilityLevel.VulnerabilityLevel.VULNERABILITY_NONE;
  /**
   * Boxed, but the setter takes a primitive, so it never becomes null and the getter's unboxing
   * always succeeds.
   */
  private Boolean verifiedMakeModel = false;
  /**
   * Final and append-only through addDeviceState; duplicates are kept, and the getter returns this
   * live list.
   */
  private final List<WvPLDeviceState.DeviceState> deviceStates = new ArrayList<>();
  private WvPLBrowserRequirement browserRequirement = null;

  void setOemCryptoApiMajorVersion(int oemCryptoApiMajorVersion) {
    this.oemCryptoApiMajorVersion = oemCryptoApiMajorVersion;
  }

  public int getOemCryptoAPIMajorVersion() {
    return oemCryptoApiMajorVersion;
  }

  void setDeviceSecurityLevel(WvPLDeviceSecurityLevel.DeviceSecurityLevel deviceSecurityLevel) {
    this.deviceSecurityLevel = deviceSecurityLevel;
  }

  public WvPLDeviceSecurityLevel.DeviceSecurityLevel getDeviceSecurityLevel() {
    return deviceSecurityLevel;
  }

  void setResourceRatingTier(int resourceRatingTier) {
    this.resourceRatingTier = resourceRatingTier;
  }

  public int getResourceRatingTier() {
    return resourceRatingTier;
  }

  void setVulnerabilityLevel(
      WvPLVulnerabilityLevel.VulnerabilityLevel vulnerabilityLevel) {
    this.vulnerabilityLevel = vulnerabilityLevel;
  }

  public WvPLVulnerabilityLevel.VulnerabilityLevel getVulnerabilityLevel() {
    return vulnerabilityLevel;
  }

  public boolean getVerifiedMakeModel() {
    return verifiedMakeModel;
  }

  void setVerifiedMakeModel(boolean verifiedMakeModel) {
    this.verifiedMakeModel = verifiedMakeModel;
  }

  void addDeviceState(WvPLDeviceState.DeviceState deviceState) {
    deviceStates.add(deviceState);
  }

  public List<WvPLDeviceState.DeviceState> getDeviceStates() {
    return deviceStates;
  }

  void setBrowserRequirement(WvPLBrowserRequirement browserRequirement) {
    this.browserRequirement = browserRequirement;
  }

  public WvPLBrowserRequirement getBrowserRequirement() {
    return browserRequirement;
  }

  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();
    objString.append(this.getClass().getSimpleName());
    objString.append("[");
    objString.append("oemCryptoApiMajorVersion=").append(oemCryptoApiMajorVersion).append(", ");
    objString.append("deviceSecurityLevel=").append(deviceSecurityLevel).append(", ");
    objString.append("resourceRatingTier=").append(resourceRatingTier).append(", ");
    // Calls name(), so vulnerabilityLevel must be non-null when toString runs.
    objString.append("vulnerabilityLevel=").append(vulnerabilityLevel.name()).append(", ");
    objString.append("verifiedMakeModel=").append(verifiedMakeModel).append(", ");
    objString.append("deviceState=[");
    // Every state is followed by ", ", so two states A and B render as "deviceState=[A, B, ]".
    for (WvPLDeviceState.DeviceState d : deviceStates) {
      objString.append(d.name()).append(", ");
    }
    objString.append("], ");
    objString.append("browserRequirement=").append(browserRequirement);
    objString.append("], ");
    return objString.toString();
  }
}
