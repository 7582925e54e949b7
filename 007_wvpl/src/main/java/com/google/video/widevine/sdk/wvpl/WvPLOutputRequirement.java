/*
 * Holds two output-protection requirements for content: a minimum HDCP version and the permitted
 * analog output capability. Each starts at its none or unknown constant. Setters are
 * package-private while getters are public, so only code in this package fills the values, which
 * toString then reports.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * Output protection requirements for this content.
 */
final class WvPLOutputRequirement {
  /* The minimum HDCP version that can decode this content.
   */
  private WvPLHdcp.HDCP hdcpVersion = WvPLHdcp.HDCP.HDCP_NONE;

  /* Indicates which analog output is allowed.
   */
  private WvPLAnalogOutputCapabilities.AnalogOutputCapabilities analogOutputCapabilities =
      WvPLAnalogOutputCapabilities.AnalogOutputCapabilities.ANALOG_OUTPUT_UNKNOWN;

  /**
   * There is no null check, so a null passed here is stored and later printed as null by toString.
   */
  void setHdcpVersion(WvPLHdcp.HDCP hdcpVersion) {
    this.hdcpVersion = hdcpVersion;
  }

  public WvPLHdcp.HDCP getHdcpVersion() {
    return this.hdcpVersion;
  }

  void setAnalogOutputCapabilities(
      WvPLAnalogOutputCapabilities.AnalogOutputCapabilities analogOutputCapabilities) {
    this.analogOutputCapabilities = analogOutputCapabilities;
  }

  public WvPLAnalogOutputCapabilities.AnalogOutputCapabilities getAnalogOutputCapabilities() {
    return this.analogOutputCapabilities;
  }

  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();
    objString.append("[");
    objString.append("Hdcp=").append(this.hdcpVersion).append(", ");
    objString.append("analogOutputCapabilities=").append(this.analogOutputCapabilities);
    objString.append("]");
    return objString.toString();
  }
}
