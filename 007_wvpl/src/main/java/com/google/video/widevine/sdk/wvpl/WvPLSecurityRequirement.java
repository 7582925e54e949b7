/*
 * Holds the security conditions content asks of a device: an OEMCrypto version, a device security
 * level, a resource rating tier and a vulnerability level. The integers start at 0 and the enums
 * at their unspecified or none constants. Setters are package-private and getters public, so
 * values are filled inside this package and then read or printed.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * Security requirements for this content.
 */
final class WvPLSecurityRequirement {
  /* The OEMCrypto API version required to decrypt this content.
   */
  private int oemCryptoVersion = 0;

  /* The device security level required to decode this content.
   */
  private WvPLDeviceSecurityLevel.DeviceSecurityLevel deviceSecurityLevel =
      WvPLDeviceSecurityLevel.DeviceSecurityLevel.DEVICE_LEVEL_UNSPECIFIED;

  /* The resource rating tier required to decode this content.
   */
  private int resourceRatingTier = 0;

  /* The vulnerability level allowed for playing this content.
   */
  private WvPLVulnerabilityLevel.VulnerabilityLevel vulnerabilityLevel =
      WvPLVulnerabilityLevel.VulnerabilityLevel.VULNERABILITY_NONE;

  /**
   * Stores any int, zero and negatives included, without checking.
   */
  void setOemCryptoVersion(int oemCryptoVersion) {
    this.oemCryptoVersion = oemCryptoVersion;
  }

  public int getOemCryptoVersion() {
    return this.oemCryptoVersion;
  }

  void setDeviceSecurityLevel(WvPLDeviceSecurityLevel.DeviceSecurityLevel deviceSecurityLevel) {
    this.deviceSecurityLevel = deviceSecurityLevel;
  }

  public WvPLDeviceSecurityLevel.DeviceSecurityLevel getDeviceSecurityLevel() {
    return this.deviceSecurityLevel;
  }

  void setResourceRatingTier(int resourceRatingTier) {
    this.resourceRatingTier = resourceRatingTier;
  }

  public int getResourceRatingTier() {
    return this.resourceRatingTier;
  }

  void setVulnerabilityLevel(WvPLVulnerabilityLevel.VulnerabilityLevel vulnerabilityLevel) {
    this.vulnerabilityLevel = vulnerabilityLevel;
  }

  public WvPLVulnerabilityLevel.VulnerabilityLevel getVulnerabilityLevel() {
    return this.vulnerabilityLevel;
  }

  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();
    objString.append(this.getClass().getSimpleName());
    objString.append("[");
    objString.append("oemCryptoVersion=").append(this.oemCryptoVersion).append(", ");
    objString.append("deviceSecurityLevel=").append(this.deviceSecurityLevel).append(", ");
    objString.append("resourceRatingTier=").append(this.resourceRatingTier).append(", ");
    // The other fields go through append, which prints null as text, but this line calls name().
    // vulnerabilityLevel must therefore be non-null when toString runs; the default constant meets
    // that.
    objString.append("vulnerabilityLevel=").append(this.vulnerabilityLevel.name());
    objString.append("]");
    return objString.toString();
  }
}
