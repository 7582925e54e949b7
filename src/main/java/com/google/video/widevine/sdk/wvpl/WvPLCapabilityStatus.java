package com.google.video.widevine.sdk.wvpl;

/**
 * Holds the client device capability status, determined from filtering the
 * client capabilities against the playback policy of the client's key.
 */
public final class WvPLCapabilityStatus {

  /**
   * Enumerates the device capability status, enumerating why a device may not be playing back
   * content based on its capabilities.
   */
  public static enum DeviceCapabilityStatus {
    // Unable to determine status.
    CAPABILITY_UNKNOWN(0),

    /**
     * This is the only status for which ok() returns true.
     */
    CAPABILITY_OK(1),
    // The receiver HDCP capability is lower than needed to protect the stream.
    // Check the WvPLOutputProtection returned via getRequiredOutputProtection() for the suggested
    // minimum.
    CAPABILITY_HDCP(2),
    // The oemcrypto version of the device is too old.
    CAPABILITY_OEMCRYPTO_VERSION(3),

    CAPABILITY_ANALOG_OUTPUT(4),
    CAPABILITY_DIGITAL_OUTPUT(5),

    CAPABILITY_ANTI_ROLLBACK(6),
    CAPABILITY_RESOURCE_RATING(7),
    CAPABILITY_SECURITY_LEVEL(8),
    CAPABILITY_SECURE_DATA_PATH(9),
    CAPABILITY_UNQUALIFIED_PROFILE(10);


    /**
     * Numeric code. Codes must stay unique, because findCapabilityStatus returns the first match.
     */
    final int status;
    DeviceCapabilityStatus(int capabilityStatus) {
      status = capabilityStatus;
    }

    public int getCapabilityStatus() {
      return status;
    }

    /**
     * Any code with no matching constant maps to CAPABILITY_UNKNOWN, the same result as code 0.
     */
    static DeviceCapabilityStatus findCapabilityStatus(int capabilityStatus) {
      for (DeviceCapabilityStatus dcs : DeviceCapabilityStatus.values()) {
        if (dcs.getCapabilityStatus() == capabilityStatus) {
          return dcs;
        }
      }
      return DeviceCapabilityStatus.CAPABILITY_UNKNOWN;
    }

    /**
     * Returns whether this status represents the case where the device capability status
     * is OK for playback.
     */
    public boolean ok() {
      // Compares the code with the ordinal. This holds only while each constant's code equals its
      // position, as it does now for 0 through 10. Reordering or renumbering the constants breaks
      // it.
      return status == CAPABILITY_OK.ordinal();
    }
  }

  /**
   * A null argument leaves status null, and ok() then returns false.
   */
  public WvPLCapabilityStatus(DeviceCapabilityStatus deviceCapabilityStatus) {
    status = deviceCapabilityStatus;
  }

  /**
   * Returns the suggested output protection to play this stream back.
   */
  public WvPLOutputProtection getRequiredOutputProtection() {
    // Null until setRequiredOutputProtection is called.
    return requiredOutputProtection;
  }

  /** Returns the WvPLClientCapabilities of the device. */
  public WvPLClientCapabilities getClientCapabilities() {
    return clientCapabilities;
  }

  /** Sets the capability status of the device. */
  public void setStatus(DeviceCapabilityStatus status) {
    this.status = status;

  }

  /** Returns the capability status of the device. */
  public DeviceCapabilityStatus getStatus() {
    return status;
  }

  /**
   * A convenience function that determines if this capability status represents a
   * CAPABILITY_OK state.
   */
  public boolean ok() {
    return status == DeviceCapabilityStatus.CAPABILITY_OK;
  }

  /**
   * Sets the suggested output protection.
   *
   * @param requiredOutputProtection The suggested output protection.
   */
  public void setRequiredOutputProtection(WvPLOutputProtection requiredOutputProtection) {
    this.requiredOutputProtection = requiredOutputProtection;
  }

  /**
   * Constructs a string of this instance.
   *
   * @return A string of the instance.
   */
  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();
    objString.append("[");
    objString.append("capabilityStatus=").append(status).append(", ");
    objString.append("requiredOutputProtection=").append(requiredOutputProtection).append(", ");
    objString.append("clientCapabilities=").append(clientCapabilities);
    objString.append("]");
    return objString.toString();
  }

  /**
   * A new instance reports CAPABILITY_UNKNOWN until a status is set.
   */
  private DeviceCapabilityStatus status = DeviceCapabilityStatus.CAPABILITY_UNKNOWN;
  private WvPLOutputProtection requiredOutputProtection;
  private WvPLClientCapabilities clientCapabilities;
}
