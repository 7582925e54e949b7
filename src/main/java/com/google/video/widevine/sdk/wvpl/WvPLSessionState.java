/*
 * Holds a single value, the license identification. Only classes in this package can set it, since
 * setLicenseId is package-private, and a new state holds null until then.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * The state of a session that a later request (a renewal or a release) refers to.
 */
public class WvPLSessionState {
  public WvPLSessionState() {}

  /** Returns the identification of the license the session issues, or null before a request. */
  public WvPLLicenseIdentification getLicenseId() {
    return licenseId;
  }

  void setLicenseId(WvPLLicenseIdentification licenseId) {
    this.licenseId = licenseId;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[licenseId=" + licenseId + "]";
  }

  private WvPLLicenseIdentification licenseId = null;
}
