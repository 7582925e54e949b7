package com.google.video.widevine.sdk.wvpl;

/**
 * Contains the output protection-related settings for a given key.
 */
public class WvPLOutputProtection extends WvPLClass {
  /* The minimum HDCP version that a receiver device must use to play back content that needs
   * output protection.
   */
  private WvPLHdcp.HDCP hdcp = WvPLHdcp.HDCP.HDCP_NONE;

  /* Indicates whether this key requires secure data path.
   */
  private boolean secureDataPath = false;

  /* Indicates the security level in which decoding this item is permitted.
   */
  private WvPLSecurityLevel.SecurityLevel securityLevel =
      WvPLSecurityLevel.SecurityLevel.SECURITY_LEVEL_UNDEFINED;

  /* Indicates whether output on analog video connections is disabled for this key.
   */
  private boolean disableAnalogOutput = false;

  /* Indicates whether output on digital video connections is disabled for this key.
   */
  private boolean disableDigitalOutput = false;

  /* The Copy Generation Management System setting required for playback.
   */
  private WvPLCgms.Cgms cgms = WvPLCgms.Cgms.CGMS_NONE;

  /* Indicates whether recording is allowed.
   */
  private boolean allowRecord = false;

  /**
   * Choosing HDCP_NO_DIGITAL_OUTPUT also sets disableDigitalOutput to true. Choosing any other
   * HDCP value later leaves that flag as it is, so it stays true until
   * setDisableDigitalOutput(false) is called.
   */
  public void setHdcp(WvPLHdcp.HDCP hdcp) {
    if (hdcp == WvPLHdcp.HDCP.HDCP_NO_DIGITAL_OUTPUT) {
      this.disableDigitalOutput = true;
    }
    this.hdcp = hdcp;
  }

  public WvPLHdcp.HDCP getHdcp() {
    return this.hdcp;
  }

  public void setSecuredataPath(boolean securedDataPath) {
    this.secureDataPath = securedDataPath;
  }

  public boolean getSecuredataPath() {
    return this.secureDataPath;
  }

  public void setSecurityLevel(WvPLSecurityLevel.SecurityLevel securityLevel) {
    this.securityLevel = securityLevel;
  }

  public WvPLSecurityLevel.SecurityLevel getSecurityLevel() {
    return this.securityLevel;
  }

  public void setDisableAnalogOutput(boolean disableAnalogOutput) {
    this.disableAnalogOutput = disableAnalogOutput;
  }

  public boolean getDisableAnalogOutput() {
    return this.disableAnalogOutput;
  }

  /**
   * Call order matters: setting false after setHdcp(HDCP_NO_DIGITAL_OUTPUT) clears the flag that
   * setHdcp turned on. Setting true before or after has the same result.
   */
  public void setDisableDigitalOutput(boolean disableDigitalOutput) {
    this.disableDigitalOutput = disableDigitalOutput;
  }

  public boolean getDisableDigitalOutput() {
    return this.disableDigitalOutput;
  }

  public void setCgms(WvPLCgms.Cgms cgms) {
    this.cgms = cgms;
  }

  public WvPLCgms.Cgms getCgms() {
    return this.cgms;
  }

  public void setAllowRecord(boolean allowRecord) {
    this.allowRecord = allowRecord;
  }

  public boolean getAllowRecord() {
    return this.allowRecord;
  }

  @Override
  protected void initializePeer() {
    // The fields are passed by value as they stand when this runs. A setter called afterwards
    // changes only the Java field, not what the native side already received.
    peer = nativeInitializePeer(this.hdcp, this.secureDataPath, this.securityLevel,
        this.disableAnalogOutput, this.disableDigitalOutput, this.cgms, this.allowRecord);
  }

  @Override
  protected void destroyPeer() {
    // Releases the handle that nativeInitializePeer stored in peer.
    nativeDestroyPeer(peer);
  }

  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();
    objString.append("[");
    objString.append("Hdcp=").append(this.hdcp).append(", ");
    objString.append("SecureDataPath=").append(this.secureDataPath).append(", ");
    objString.append("SecurityLevel=").append(this.securityLevel).append(", ");
    objString.append("DisableAnalogOutput=").append(this.disableAnalogOutput).append(", ");
    objString.append("DisableDigitalOutput =").append(this.disableDigitalOutput).append(", ");
    objString.append("Cgms=").append(this.cgms).append(", ");
    objString.append("AllowRecord=").append(this.allowRecord);
    objString.append("]");
    return objString.toString();
  }

  /**
   * Parameters are matched by position, so this order must match the native implementation and the
   * call in initializePeer.
   */
  private native long nativeInitializePeer(WvPLHdcp.HDCP hdcp,
      boolean secureDataPath, WvPLSecurityLevel.SecurityLevel securityLevel,
      boolean disableAnalogOutput, boolean disableDigitalOutput, WvPLCgms.Cgms cgms,
      boolean allowRecord);

  private native void nativeDestroyPeer(long peer);
}
