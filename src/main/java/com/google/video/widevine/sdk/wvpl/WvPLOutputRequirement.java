/*
 * Holds output requirements as plain Java values: two HDCP levels, analog output capabilities, a
 * CGMS level and an analog output switch. Only classes in this package can create it or set its
 * fields, while its getters are public. It has no has-flags and no native peer, so a field left
 * unset simply reads as its default.
 */
package com.google.video.widevine.sdk.wvpl;

final class WvPLOutputRequirement {
  private WvPLHdcp.HDCP hdcpVersion_ =
      WvPLHdcp.HDCP.HDCP_NONE;

  private WvPLAnalogOutputCapabilities.AnalogOutputCapabilities
      analogOutputCapabilities_ =
          WvPLAnalogOutputCapabilities
              .AnalogOutputCapabilities.ANALOG_OUTPUT_UNKNOWN;

  private WvPLCgms.Cgms cgmsLevel_ =
      WvPLCgms.Cgms.CGMS_NONE;

  private boolean disableAnalogOutput_ = false;

  /**
   * Kept apart from hdcpVersion_; the two HDCP levels are set and read independently.
   */
  private WvPLHdcp.HDCP securityProfileHdcpVersion_ =
        WvPLHdcp.HDCP.HDCP_NONE;

  /**
   * Repeats the field initializers: both HDCP fields HDCP_NONE, analog capabilities
   * ANALOG_OUTPUT_UNKNOWN, CGMS_NONE and disableAnalogOutput false.
   */
  WvPLOutputRequirement() {
    hdcpVersion_ = WvPLHdcp.HDCP.HDCP_NONE;
    analogOutputCapabilities_ =
        WvPLAnalogOutputCapabilities.AnalogOutputCapabilities
            .ANALOG_OUTPUT_UNKNOWN;
    cgmsLevel_ = WvPLCgms.Cgms.CGMS_NONE;
    disableAnalogOutput_ = false;
    securityProfileHdcpVersion_ = WvPLHdcp.HDCP.HDCP_NONE;
  }

  void setHdcpVersion(WvPLHdcp.HDCP hdcpVersion) {
    this.hdcpVersion_ = hdcpVersion;
  }

  public WvPLHdcp.HDCP getHdcpVersion() {
    return this.hdcpVersion_;
  }

  void setAnalogOutputCapabilities(
      WvPLAnalogOutputCapabilities.AnalogOutputCapabilities
          analogOutputCapabilities) {
    this.analogOutputCapabilities_ = analogOutputCapabilities;
  }

  public WvPLAnalogOutputCapabilities.AnalogOutputCapabilities
      getAnalogOutputCapabilities() {
    return this.analogOutputCapabilities_;
  }

  void setCgmsLevel(WvPLCgms.Cgms cgmsLevel) {
    this.cgmsLevel_ = cgmsLevel;
  }

  public WvPLCgms.Cgms getCgmsLevel() {
    return this.cgmsLevel_;
  }

  void setDisableAnalogOutput(boolean disableAnalogOutput) {
    this.disableAnalogOutput_ = disableAnalogOutput;
  }

  public boolean getDisableAnalogOutput() {
    return this.disableAnalogOutput_;
  }

  void setSecurityProfileHdcpVersion(WvPLHdcp.HDCP securityProfileHdcpVersion) {
    this.securityProfileHdcpVersion_ = securityProfileHdcpVersion;
  }

  public WvPLHdcp.HDCP getSecurityProfileHdcpVersion() {
    return this.securityProfileHdcpVersion_;
  }

  /**
   * Prints all five fields in declaration order, each as name=value, separated by commas inside
   * square brackets.
   */
  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();
    objString.append("[");
    objString.append("Hdcp=").append(this.hdcpVersion_).append(", ");
    objString.append("analogOutputCapabilities=")
        .append(this.analogOutputCapabilities_);
    objString.append(", ");
    objString.append("cgmsLevel=").append(this.cgmsLevel_).append(", ");
    objString.append("disableAnalogOutput=")
        .append(this.disableAnalogOutput_).append(", ");
    objString.append("securityProfileHdcpVersion=")
        .append(this.securityProfileHdcpVersion_);
    objString.append("]");
    return objString.toString();
  }
}
