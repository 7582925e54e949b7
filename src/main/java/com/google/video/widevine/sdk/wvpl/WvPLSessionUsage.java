package com.google.video.widevine.sdk.wvpl;

/**
 * Provides circumstantial license evidence (CLE)
 *
 */
public class WvPLSessionUsage {
  /**
   * Package-private, like all setters here: instances are created and filled inside this package,
   * while outside callers can only read.
   */
  WvPLSessionUsage() {
  }

  /** Sets whether or not the license was used. */
  /* package */ void setLicenseUsed(boolean licenseUsed) {
    this.licenseUsed = licenseUsed;
  }

  /** @return true if a key has been used */
  public boolean getLicenseUsed() {
    return licenseUsed;
  }

  /** Sets whether or not the license was released. */
  /* package */ void setLicenseReleased(boolean licenseReleased) {
    this.licenseReleased = licenseReleased;
  }

  /** @return true if a key has been released */
  public boolean getLicenseReleased() {
    return licenseReleased;
  }

  /** Sets the clock security level status. */
  /* package */ void setClockSecurityLevel(
      WvPLClockSecurityLevel.ClockSecurityLevel clockSecurityLevel) {
    this.clockSecurityLevel = clockSecurityLevel;
  }

  /** @return the clock security level status */
  public WvPLClockSecurityLevel.ClockSecurityLevel getClockSecurityLevel() {
    return clockSecurityLevel;
  }

  /** Sets the secondsSinceLicenseReceived */
  /* package */ void setSecondsSinceLicenseReceived(long secondsSinceLicenseReceived) {
    this.secondsSinceLicenseReceived = secondsSinceLicenseReceived;
  }

  /** @return secondsSinceLicenseReceived */
  public long getSecondsSinceLicenseReceived() {
    return secondsSinceLicenseReceived;
  }

  /** Sets secondsSinceFirstDecrypt */
  /* package */ void setSecondsSinceFirstDecrypt(long secondsSinceFirstDecrypt) {
    this.secondsSinceFirstDecrypt = secondsSinceFirstDecrypt;
  }

  /** @return secondsSinceFirstDecrypt */
  public long getSecondsSinceFirstDecrypt() {
    return secondsSinceFirstDecrypt;
  }

  /** Sets secondsSinceLastDecrypt */
  /* package */ void setSecondsSinceLastDecrypt(long secondsSinceLastDecrypt) {
    this.secondsSinceLastDecrypt = secondsSinceLastDecrypt;
  }

  /** @return secondsSinceLastDecrypt */
  public long getSecondsSinceLastDecrypt() {
    return secondsSinceLastDecrypt;
  }

  /** Sets the provider session token for this session */
  /* package */ void setProviderSessionToken(String providerSessionToken) {
    this.providerSessionToken = providerSessionToken;
  }

  /** @return the provider session token for this session */
  public String getProviderSessionToken() {
    return providerSessionToken;
  }

  /** Returns String representation of this WvPLSessionUsage */
  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();
    objString.append(this.getClass().getSimpleName());
    objString.append("[");
    objString.append("licenseUsed=").append(licenseUsed).append(", ");
    objString.append("licenseReleased=").append(licenseReleased).append(", ");
    objString.append("clockSecurityLevel=").append(clockSecurityLevel).append(", ");
    objString.append("secondsSinceLicenseReceived=").append(secondsSinceLicenseReceived)
        .append(", ");
    objString.append("secondsSinceFirstDecrypt=").append(secondsSinceFirstDecrypt).append(", ");
    objString.append("secondsSinceLastDecrypt=").append(secondsSinceLastDecrypt).append(", ");
    // providerSessionToken prints as "null" when it was never set.
    objString.append("providerSessionToken=").append(providerSessionToken);
    objString.append("]");
    return objString.toString();
  }

  /**
   * A getter whose setter was never called returns these defaults: false, false, INSECURE_CLOCK, 0
   * seconds, and a null token. Field initializers run before the constructor body even though they
   * are declared last.
   */
  private boolean licenseUsed = false;
  private boolean licenseReleased = false;
  private WvPLClockSecurityLevel.ClockSecurityLevel clockSecurityLevel =
      WvPLClockSecurityLevel.ClockSecurityLevel.INSECURE_CLOCK;
  private long secondsSinceLicenseReceived = 0;
  private long secondsSinceFirstDecrypt = 0;
  private long secondsSinceLastDecrypt = 0;
  private String providerSessionToken;
}
