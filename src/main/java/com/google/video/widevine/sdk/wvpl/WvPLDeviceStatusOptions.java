package com.google.video.widevine.sdk.wvpl;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * Contains flags describing various device status options.
 */
public class WvPLDeviceStatusOptions extends WvPLClass {
  /**
   * All flags are false except allowPreReleaseSystemId, which is true. This matches the field
   * initializers below.
   */
  public WvPLDeviceStatusOptions() {
    allowUnknownSystemId = false;
    allowRevokedSystemId = false;
    allowTestOnlySystemId = false;
    allowPreReleaseSystemId = true;
    allowRevokedIndividualDevice = false;
  }

  /**
   * Copies all five flags from the builder, overriding the field initializers.
   */
  private WvPLDeviceStatusOptions(Builder builder) {
    allowUnknownSystemId = builder.allowUnknownSystemId;
    allowRevokedSystemId = builder.allowRevokedSystemId;
    allowTestOnlySystemId = builder.allowTestOnlySystemId;
    allowPreReleaseSystemId = builder.allowPreReleaseSystemId;
    allowRevokedIndividualDevice = builder.allowRevokedIndividualDevice;
  }

  /**
   * Private, as is build(), so only this class can use it.
   */
  private static class Builder {
    private boolean allowUnknownSystemId = false;
    private boolean allowRevokedSystemId = false;
    private boolean allowTestOnlySystemId = false;
    /**
     * Defaults to false, unlike the public constructor and field initializer, which use true.
     * Options built here without setAllowPreReleaseSystemId carry false.
     */
    private boolean allowPreReleaseSystemId = false;
    private boolean allowRevokedIndividualDevice = false;

    Builder() {}

    /**
     * Sets whether to allow unknown SystemId.
     *
     * @param allowSystemId is true if we want to allow unknown SystemId, otherwise false
     */
    @CanIgnoreReturnValue
    Builder setAllowUnknownSystemId(final boolean allowSystemId) {
      this.allowUnknownSystemId = allowSystemId;
      return this;
    }

    /**
     * Sets whether to allow revoked SystemId.
     *
     * @param allowSystemId is true if we want to allow Revoked SystemId, otherwise false
     */
    @CanIgnoreReturnValue
    Builder setAllowRevokedSystemId(final boolean allowSystemId) {
      this.allowRevokedSystemId = allowSystemId;
      return this;
    }

    /**
     * Sets whether to allow test only SystemId.
     *
     * @param allowSystemId is true if we want to allow Test-only SystemId, otherwise false
     */
    @CanIgnoreReturnValue
    Builder setAllowTestOnlySystemId(final boolean allowSystemId) {
      this.allowTestOnlySystemId = allowSystemId;
      return this;
    }

    /**
     * Sets whether to allow pre-release SystemId.
     *
     * @param allowSystemId is true if we want to allow Pre-Release SystemId, otherwise false
     */
    @CanIgnoreReturnValue
    Builder setAllowPreReleaseSystemId(final boolean allowSystemId) {
      this.allowPreReleaseSystemId = allowSystemId;
      return this;
    }

    /**
     * Sets whether to allow revoked individual device for canned or test device requests.
     *
     * @param allowDevice is true if we want to allow revoked individual device for canned or test
     *                           device requests, otherwise false
     */
    @CanIgnoreReturnValue
    Builder setAllowRevokedIndividualDevice(final boolean allowDevice) {
      this.allowRevokedIndividualDevice = allowDevice;
      return this;
    }

    /**
     * Create the WvPLDeviceStatusOptions
     * 
     * @return built WvPLDeviceStatusOptions
     */
    private WvPLDeviceStatusOptions build() {
      return new WvPLDeviceStatusOptions(this);
    }
  }

  /**
   * Sets whether to allow unknown SystemId.
   * 
   * @param allowUnknownSystemId is true if we want to allow unknown SystemId, otherwise false
   */
  public void setAllowUnknownSystemId(final boolean allowUnknownSystemId) {
    this.allowUnknownSystemId = allowUnknownSystemId;
  }

  /**
   * Gets whether to allow unknown SystemId.
   * 
   * @return true if we want to allow unknown SystemId, otherwise false
   */
  public boolean getAllowUnknownSystemId() {
    return allowUnknownSystemId;
  }

  /**
   * Sets whether to allow revoked SystemId.
   * 
   * @param allowRevokedSystemId is true if we want to allow Revoked SystemId, otherwise false
   */
  public void setAllowRevokedSystemId(final boolean allowRevokedSystemId) {
    this.allowRevokedSystemId = allowRevokedSystemId;
  }

  /**
   * Gets whether to allow revoked SystemId.
   * 
   * @return true if we want to allow revoked SystemId, otherwise false
   */
  public boolean getAllowRevokedSystemId() {
    return allowRevokedSystemId;
  }

  /**
   * Sets whether to allow test only SystemId.
   * 
   * @param allowTestOnlySystemId is true if we want to allow Test-only SystemId, otherwise false
   */
  public void setTestOnlySystemId(final boolean allowTestOnlySystemId) {
    // Pairs with getAllowTestOnlySystemId despite the shorter name.
    this.allowTestOnlySystemId = allowTestOnlySystemId;
  }

  /**
   * Gets whether to allow test only SystemId.
   * 
   * @return true if we want to allow test only SystemId, otherwise false
   */
  public boolean getAllowTestOnlySystemId() {
    return allowTestOnlySystemId;
  }

  /**
   * Sets whether to allow pre-release SystemId.
   * 
   * @param allowPreReleaseSystemId is true if we want to allow Pre-Release SystemId, otherwise false
   */
  public void setAllowPreReleaseSystemId(final boolean allowPreReleaseSystemId) {
    this.allowPreReleaseSystemId = allowPreReleaseSystemId;
  }

  /**
   * Gets whether to allow pre-release SystemId.
   * 
   * @return true if we want to allow pre-release SystemId, otherwise false
   */
  public boolean getAllowPreReleaseSystemId() {
    return allowPreReleaseSystemId;
  }

  /**
   * Sets whether to allow revoked individual device for canned or test device requests.
   * 
   * @param allowRevokedIndividualDevice is true if we want to allow revoked individual
   *         device for canned or test device requests, otherwise false
   */
  public void
  setAllowRevokedIndividualDevice(final boolean allowRevokedIndividualDevice) {
    this.allowRevokedIndividualDevice = allowRevokedIndividualDevice;
  }

  /**
   * Gets whether to allow revoked individual device for canned or test device requests.
   * 
   * @return true if we want to allow revoked individual device for canned or test device
   *         requests, otherwise false
   */
  public boolean getAllowRevokedIndividualDevice() {
    return allowRevokedIndividualDevice;
  }

  /**
   * Prints the five flags in the same order they are passed to nativeInitializePeer.
   */
  @Override
  public String toString() {

    StringBuilder objString = new StringBuilder();

    objString.append(getClass().getSimpleName());
    objString.append("[");
    objString.append("allowUnknownSystemId=").append(allowUnknownSystemId).append(", ");
    objString.append("allowRevokedSystemId=").append(allowRevokedSystemId).append(", ");
    objString.append("allowTestOnlySystemId=").append(allowTestOnlySystemId).append(", ");
    objString.append("allowPreReleaseSystemId=").append(allowPreReleaseSystemId).append(", ");
    objString.append("allowRevokedIndividualDevice=").append(allowRevokedIndividualDevice);
    objString.append("]");

    return objString.toString();
  }

  /**
   * Takes the flags as they are now, so later setter calls do not update a peer that already
   * exists. The argument order must match nativeInitializePeer exactly.
   */
  @Override
  protected void initializePeer() {
    peer = nativeInitializePeer(allowUnknownSystemId, allowRevokedSystemId, allowTestOnlySystemId,
        allowPreReleaseSystemId, allowRevokedIndividualDevice);
  }

  @Override
  protected void destroyPeer() {
    nativeDestroyPeer(peer);
  }

  /**
   * All five parameters are boolean, so the compiler will not catch a swapped pair. Keep the order
   * identical in the call above.
   */
  private native long nativeInitializePeer(boolean allowUnknownSystemId, boolean allowRevokedSystemId,
      boolean allowTestOnlySystemId, boolean allowPreReleaseSystemId, boolean allowRevokedIndividualDevice);

  private native void nativeDestroyPeer(long peer);

  /**
   * The public constructor assigns these same values again. The Builder path overwrites all five.
   */
  private boolean allowUnknownSystemId = false;
  private boolean allowRevokedSystemId = false;
  private boolean allowTestOnlySystemId = false;
  private boolean allowPreReleaseSystemId = true;
  private boolean allowRevokedIndividualDevice = false;
}
