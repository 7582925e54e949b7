/*
 * Gathers playback output rules (HDCP, secure data path, security level, analog and digital output
 * blocking, CGMS and record permission), then passes them to native code through initializePeer.
 * Values come with a has-flag set by their setter, so native code can tell a chosen value from the
 * default. WvPLKey holds two of these, one for output protection and one for requested output
 * protection, and hands their peer handles on.
 */
package com.google.video.widevine.sdk.wvpl;

// Class for representing protection settings for media playback.
public class WvPLOutputProtection extends WvPLClass {
  private WvPLHdcp.HDCP hdcp_ =
      WvPLHdcp.HDCP.HDCP_NONE;

  private boolean hasHdcp_ = false;

  // Run the decryption process in the secure data path.
  private boolean secureDataPath_ = false;
  private boolean hasSecureDataPath_ = false;

  /**
   * Set without a has-flag, so SECURITY_LEVEL_UNDEFINED is sent whenever setSecurityLevel was
   * never called.
   */
  private WvPLSecurityLevel.SecurityLevel securityLevel_ =
      WvPLSecurityLevel.SecurityLevel.SECURITY_LEVEL_UNDEFINED;

  // Disable analog outputs
  private boolean disableAnalogOutput_ = false;
  private boolean hasDisableAnalogOutput_ = false;

  // Disable digital outputs
  private boolean disableDigitalOutput_ = false;
  private boolean hasDisableDigitalOutput_ = false;

  private WvPLCgms.Cgms cgms_ =
      WvPLCgms.Cgms.CGMS_NONE;
  /**
   * Has-flag for cgms_, set only by setCgms and read by hasCgms.
   */
  private boolean hasCgms_enum_ = false;

  private boolean allowRecord_ = false;
  private boolean hasAllowRecord_ = false;

  /**
   * Choosing HDCP_NO_DIGITAL_OUTPUT also turns digital output off and marks that flag as set.
   * Choosing another level later leaves that in place, so setHdcp(HDCP_NO_DIGITAL_OUTPUT) followed
   * by setHdcp(HDCP_NONE) still sends disableDigitalOutput true with its flag on.
   */
  public void setHdcp(WvPLHdcp.HDCP hdcp) {
    if (hdcp == WvPLHdcp.HDCP.HDCP_NO_DIGITAL_OUTPUT) {
      setDisableDigitalOutput(true);
    }

    this.hdcp_ = hdcp;
    this.hasHdcp_ = true;
  }

  public WvPLHdcp.HDCP getHdcp() {
    return this.hdcp_;
  }

  public boolean hasHdcp() {
    return this.hasHdcp_;
  }

  public void setSecuredataPath(boolean secureDataPath) {
    this.secureDataPath_ = secureDataPath;
    this.hasSecureDataPath_ = true;
  }

  public boolean getSecuredataPath() {
    return this.secureDataPath_;
  }

  public boolean hasSecuredataPath() {
    return this.hasSecureDataPath_;
  }

  public void setSecurityLevel(WvPLSecurityLevel.SecurityLevel securityLevel) {
    this.securityLevel_ = securityLevel;
  }

  public WvPLSecurityLevel.SecurityLevel getSecurityLevel() {
    return this.securityLevel_;
  }

  public void setDisableAnalogOutput(boolean disableAnalogOutput) {
    this.disableAnalogOutput_ = disableAnalogOutput;
    this.hasDisableAnalogOutput_ = true;
  }

  public boolean getDisableAnalogOutput() {
    return this.disableAnalogOutput_;
  }

  public boolean hasDisableAnalogOutput() {
    return this.hasDisableAnalogOutput_;
  }

  /**
   * Also called from setHdcp, so this flag can become true without a direct call.
   */
  public void setDisableDigitalOutput(boolean disableDigitalOutput) {
    this.disableDigitalOutput_ = disableDigitalOutput;
    this.hasDisableDigitalOutput_ = true;
  }

  public boolean getDisableDigitalOutput() {
    return this.disableDigitalOutput_;
  }

  public boolean hasDisableDigitalOutput() {
    return this.hasDisableDigitalOutput_;
  }

  public void setCgms(WvPLCgms.Cgms cgms) {
    this.cgms_ = cgms;
    this.hasCgms_enum_ = true;
  }

  public WvPLCgms.Cgms getCgms() {
    return this.cgms_;
  }

  public boolean hasCgms() {
    return this.hasCgms_enum_;
  }

  public void setAllowRecord(boolean allowRecord) {
    this.allowRecord_ = allowRecord;
    this.hasAllowRecord_ = true;
  }

  public boolean getAllowRecord() {
    return this.allowRecord_;
  }

  public boolean hasAllowRecord() {
    return this.hasAllowRecord_;
  }

  /**
   * Repeats the field initializers, leaving every has-flag false and the enums at their NONE or
   * UNDEFINED defaults.
   */
  public WvPLOutputProtection() {
    this.hdcp_ = WvPLHdcp.HDCP.HDCP_NONE;
    this.hasHdcp_ = false;
    this.secureDataPath_ = false;
    this.hasSecureDataPath_ = false;
    this.securityLevel_ = WvPLSecurityLevel.SecurityLevel.SECURITY_LEVEL_UNDEFINED;
    this.disableAnalogOutput_ = false;
    this.hasDisableAnalogOutput_ = false;
    this.disableDigitalOutput_ = false;
    this.hasDisableDigitalOutput_ = false;
    this.cgms_ = WvPLCgms.Cgms.CGMS_NONE;
    this.hasCgms_enum_ = false;
    this.allowRecord_ = false;
    this.hasAllowRecord_ = false;
  }

  /**
   * Passes all thirteen values in the native signature's order; each has-flag follows its value,
   * except securityLevel_, which has none.
   */
  @Override
  protected void initializePeer() {
    this.peer = this.nativeInitializePeer(
      this.hdcp_,
      this.hasHdcp_,
      this.secureDataPath_,
      this.hasSecureDataPath_,
      this.securityLevel_,
      this.disableAnalogOutput_,
      this.hasDisableAnalogOutput_,
      this.disableDigitalOutput_,
      this.hasDisableDigitalOutput_,
      this.cgms_,
      this.hasCgms_enum_,
      this.allowRecord_,
      this.hasAllowRecord_);
  }

  /**
   * Frees the native object behind peer that initializePeer created.
   */
  @Override
  protected void destroyPeer() {
    this.nativeDestroyPeer(this.peer);
  }

  /**
   * Shows the values only, without the has-flags, so an explicit false and an unset field print
   * the same.
   */
  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();
    objString.append("[");
    objString.append("Hdcp=").append(this.hdcp_).append(", ");
    objString.append("SecureDataPath=").append(this.secureDataPath_).append(", ");
    objString.append("SecurityLevel=").append(this.securityLevel_).append(", ");
    objString.append("DisableAnalogOutput=")
             .append(this.disableAnalogOutput_).append(", ");
    objString.append("DisableDigitalOutput =")
             .append(this.disableDigitalOutput_).append(", ");
    objString.append("Cgms=").append(this.cgms_).append(", ");
    objString.append("AllowRecord=").append(this.allowRecord_);
    objString.append("]");
    return objString.toString();
  }

  private native long nativeInitializePeer(
      WvPLHdcp.HDCP hdcp,
      boolean hasHdcp,
      boolean secureDataPath,
      boolean hasSecureDataPath,
      WvPLSecurityLevel.SecurityLevel securityLevel,
      boolean disableAnalogOutput,
      boolean hasDisableAnalogOutput,
      boolean disableDigitalOutput,
      boolean hasDisableDigitalOutput,
      WvPLCgms.Cgms cgms,
      boolean hasCgms,
      boolean allowRecord,
      boolean hasAllowRecord
      );

  private native void nativeDestroyPeer(long peer);
}
