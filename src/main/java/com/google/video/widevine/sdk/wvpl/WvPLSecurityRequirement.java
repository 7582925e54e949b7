/*
 * Collects the device security properties that a requirement asks for, including a list of device
 * states and an optional browser requirement. The constructor and setters are package-private
 * while the getters are public, so only code in this package fills an instance and outside callers
 * just read it. toString prints each field, expanding the device states by name.
 */
package com.google.video.widevine.sdk.wvpl;

import java.util.ArrayList;
import java.util.List;

/** Java API for the security requirement. */
public final class WvPLSecurityRequirement {
  /**
   * There is no has-flag here, so a version explicitly set to zero cannot be told from the
   * default; the same holds for the tier and the enum defaults below.
   */
  private int oemCryptoApiMajorVersion = 0;
  private WvPLDeviceSecurityLevel.DeviceSecurityLevel deviceSecurityLevel =
      WvPLDeviceSecurityLevel.DeviceSecurityLevel.DEVICE_LEVEL_UNSPECIFIED;
  private int resourceRatingTier = 0;
  private WvPLVulnerabilityLevel.VulnerabilityLevel vulnerabilityLevel =
      WvPLVulnerabilityLevel.VulnerabilityLevel.VULNERABILITY_LEVEL_NONE;
  /**
   * Boxed, but only ever assigned from the false default or the primitive setter, so
   * getVerifiedMakeModel() never unboxes a null.
   */
  private Boolean verifiedMakeModel = false;
  private final List<WvPLDeviceState.DeviceState> deviceStates = new ArrayList<>();
  private WvPLBrowserRequirement browserRequirement = null;

  WvPLSecurityRequirement() {}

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

  void setVulnerabilityLevel(WvPLVulnerabilityLevel.VulnerabilityLevel vulnerabilityLevel) {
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

  /**
   * Appends in call order and allows duplicates: adding the same state twice lists it twice.
   */
  void addDeviceState(WvPLDeviceState.DeviceState deviceState) {
    deviceStates.add(deviceState);
  }

  /**
   * Returns the live list, not a copy, so changes a caller makes to it show up in this object and
   * in toString.
   */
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
    objString.append(getClass().getSimpleName());
    objString.append("[");
    objString.append("oemCryptoApiMajorVersion=").append(oemCryptoApiMajorVersion).append(", ");
    objString.append("deviceSecurityLevel=").append(deviceSecurityLevel).append(", ");
    objString.append("resourceRatingTier=").append(resourceRatingTier).append(", ");
    // Calls name() on the vulnerability level, so a null level makes toString throw
    // NullPointerException. The security level and browser requirement are appended as objects and
    // print as null instead.
    objString.append("vulnerabilityLevel=").append(vulnerabilityLevel.name()).append(", ");
    objString.append("verifiedMakeModel=").append(verifiedMakeModel).append(", ");
    objString.append("deviceState=").append("[");
    // Each entry also goes through name(), so a null added with addDeviceState makes toString
    // throw as well.
    for (WvPLDeviceState.DeviceState deviceState : deviceStates) {
      objString.append(deviceState.name()).append(", ");
    }
    objString.append("], ");
    objString.append("browserRequirement=").append(browserRequirement);
    objString.append("], ");
    return objString.toString();
  }
}
