package com.google.video.widevine.sdk.wvpl;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Session Initialization data for the DRM License Service. May be filled out by the CDM. May be
 * retrieved and inspected by the provisioning CDM and may affect the license request sent to the
 * DRM License Service.
 *
 */
public class WvPLSessionInit extends WvPLClass {

  /**
   * These fields are what initializePeer hands to the native side. The setters below change only
   * these Java fields.
   */
  private String sessionId = null;
  private String purchaseId = null;
  private String masterSigningKey = null;
  /**
   * Null after the public constructor. The Builder instead starts it as a fresh 16-byte array
   * (MASTER_SIGNING_KEY_BYTE_ARRAY_SIZE).
   */
  private byte[] masterSigningKeyBytes = null;
  /**
   * Seconds since the Unix epoch; 0 is the unset value.
   */
  private long licenseStartTime = 0;
  private String providerClientToken = null;
  private String providerSessionToken = null;
  private boolean overrideProviderClientToken = false;
  private static final int SIGNING_KEY_BYTE_ARRAY_SIZE = 64;
  private static final int MASTER_SIGNING_KEY_BYTE_ARRAY_SIZE = 16;
  private WvPLLicenseCategorySpec licenseCategorySpec = null;
  private boolean overrideDeviceRevocation = false;
  private WvPLDeviceStatusOptions deviceStatusOptions = null;
  private boolean secureDataPathHwDecodeEnabled = false;
  private String overrideOemCryptoApiVersion = null;

  /** Default constructor */
  public WvPLSessionInit() {
    super();
  }

  /**
   * A builder for {@code WvPLSessionInit}. Calling build creates a new {@code
   * WvPLSessionInit}. Sets default values of null for Strings, and 0 for longs.
   */
  private static class Builder {

    /**
     * Builder defaults match the outer class for every field except masterSigningKeyBytes.
     */
    private String sessionId = null;
    private String purchaseId = null;
    private String masterSigningKey = null;
    /**
     * 16 bytes, so an instance built without setMasterSigningKey(byte[]) carries a 16-byte array
     * rather than null.
     */
    private byte[] masterSigningKeyBytes = new byte[MASTER_SIGNING_KEY_BYTE_ARRAY_SIZE];
    private long licenseStartTime = 0;
    private String providerClientToken = null;
    private String providerSessionToken = null;
    private boolean overrideProviderClientToken = false;
    private WvPLLicenseCategorySpec licenseCategorySpec = null;
    private boolean overrideDeviceRevocation = false;
    private WvPLDeviceStatusOptions deviceStatusOptions = null;
    private boolean secureDataPathHwDecodeEnabled = false;
    private String overrideOemCryptoApiVersion = null;

    /**
     * Sets the session id. This is what shows up in split provisioning logs as 'session_id'
     *
     * @param sessionId the session id
     * @return the Builder this Builder for chaining.
     */
    @CanIgnoreReturnValue
    Builder setSessionId(String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    /**
     * Sets the purchase id used to differentiate separate licenses with the same content_id. This
     * is what permits dual rental. This is what shows up in split provisioning logs as 'purchase_id'
     *
     * @param purchaseId the purchase id
     * @return the Builder this Builder for chaining.
     */
    @CanIgnoreReturnValue
    Builder setPurchaseId(String purchaseId) {
      this.purchaseId = purchaseId;
      return this;
    }

    /**
     * Sets the master signing key returned by a previous License Exchange with the DRM Service and
     * used for signing requests made to the DRM Service. Just wraps the String value underneath.
     *
     * @param masterSigningKey the master signing key
     * @return the Builder this Builder for chaining.
     */
    @CanIgnoreReturnValue
    Builder setMasterSigningKey(String masterSigningKey) {
      this.masterSigningKey = masterSigningKey;
      return this;
    }

    /**
     * Sets the master signing key returned by a previous License Exchange with the DRM Service and
     * used for signing requests made to the DRM Service. Just wraps the byte[] value underneath.
     *
     * @param masterSigningKeyBytes the master signing key as byte array
     * @return the Builder this Builder for chaining.
     */
    @CanIgnoreReturnValue
    Builder setMasterSigningKey(byte[] masterSigningKeyBytes) {
      // Keeps the caller's array by reference, so later writes to it show through. Null replaces
      // the 16-byte default.
      this.masterSigningKeyBytes = masterSigningKeyBytes;
      return this;
    }

    /**
     * Sets the license start time in seconds since Jan 1, 1970 UTC. This is what shows up in
     * split provisioning logs as 'license_start_time'.
     *
     * @param licenseStartTime the license start time
     * @return the Builder this Builder for chaining.
     */
    @CanIgnoreReturnValue
    Builder setLicenseStartTime(long licenseStartTime) {
      // Seconds, not milliseconds; for example, System.currentTimeMillis() / 1000.
      this.licenseStartTime = licenseStartTime;
      return this;
    }

    /**
     * Sets the optional provider client token to be placed into the session init data.
     *
     * @param providerClientToken the provider client token
     * @return the Builder this Builder for chaining.
     */
    @CanIgnoreReturnValue
    Builder setProviderClientToken(String providerClientToken) {
      this.providerClientToken = providerClientToken;
      return this;
    }

    /**
     * Sets the optional provider session token to be placed into the session init data.
     *
     * @param providerSessionToken the provider session token
     * @return the Builder this Builder for chaining.
     */
    @CanIgnoreReturnValue
    Builder setProviderSessionToken(String providerSessionToken) {
      this.providerSessionToken = providerSessionToken;
      return this;
    }

    /**
     * Sets whether or not to override the provider client token.
     *
     * @param overrideProviderClientToken the override provider client token
     * @return the Builder this Builder for chaining.
     */
    @CanIgnoreReturnValue
    Builder setOverrideProviderClientToken(boolean overrideProviderClientToken) {
      this.overrideProviderClientToken = overrideProviderClientToken;
      return this;
    }

    /**
     * Sets the api_version this Agent wants to emulate.
     *
     * @param overrideOemCryptoApiVersion the OEMCrypto API version to emulate
     * @return the Builder this Builder for chaining.
     */
    @CanIgnoreReturnValue
    Builder setOverrideOemCryptoApiVersion(String overrideOemCryptoApiVersion) {
      this.overrideOemCryptoApiVersion = overrideOemCryptoApiVersion;
      return this;
    }

    /**
     * Sets the license category to be used for this specific instance
     *
     * @param licenseCategorySpec the license category spec
     * @return the Builder this Builder for chaining.
     */
    @CanIgnoreReturnValue
    Builder setLicenseCategorySpec(WvPLLicenseCategorySpec licenseCategorySpec) {
      this.licenseCategorySpec = licenseCategorySpec;
      return this;
    }

    /**
     * Sets whether or not to override device revocation.
     *
     * @param overrideDeviceRevocation the override device revocation
     * @return the Builder this Builder for chaining.
     */
    @CanIgnoreReturnValue
    Builder setOverrideDeviceRevocation(boolean overrideDeviceRevocation) {
      this.overrideDeviceRevocation = overrideDeviceRevocation;
      return this;
    }

    /**
     * Sets the device status options supplied by the caller
     *
     * @param deviceStatusOptions the device status options
     * @return the Builder this Builder for chaining.
     */
    @CanIgnoreReturnValue
    Builder setDeviceStatusOptions(WvPLDeviceStatusOptions deviceStatusOptions) {
      this.deviceStatusOptions = deviceStatusOptions;
      return this;
    }

    /**
     * Sets whether or not secure data path hardware decode is enabled.
     *
     * @param secureDataPathHwDecodeEnabled the secure data path HW decode enabled flag
     * @return the Builder this Builder for chaining.
     */
    @CanIgnoreReturnValue
    Builder setSecureDataPathHwDecodeEnabled(boolean secureDataPathHwDecodeEnabled) {
      this.secureDataPathHwDecodeEnabled = secureDataPathHwDecodeEnabled;
      return this;
    }

    /**
     * Private, so only code inside WvPLSessionInit can build through the Builder.
     */
    private WvPLSessionInit build() {
      return new WvPLSessionInit(this);
    }
  }

  // Private constructor - use Builder to obtain instance of
  // WvPLSessionInit
  private WvPLSessionInit(Builder builder) {

    // Copies fields one for one. Arrays and spec objects are shared with the Builder, not cloned.
    sessionId = builder.sessionId;
    purchaseId = builder.purchaseId;

    masterSigningKey = builder.masterSigningKey;
    masterSigningKeyBytes = builder.masterSigningKeyBytes;

    licenseStartTime = builder.licenseStartTime;

    providerClientToken = builder.providerClientToken;
    providerSessionToken = builder.providerSessionToken;
    overrideProviderClientToken = builder.overrideProviderClientToken;

    licenseCategorySpec = builder.licenseCategorySpec;

    overrideDeviceRevocation = builder.overrideDeviceRevocation;

    deviceStatusOptions = builder.deviceStatusOptions;

    secureDataPathHwDecodeEnabled = builder.secureDataPathHwDecodeEnabled;

    overrideOemCryptoApiVersion = builder.overrideOemCryptoApiVersion;
  }

  /**
   * Sets the session id.
   *
   * @param sessionId the new session id
   */
  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * Gets the session id.
   *
   * @return the session id as String
   */
  public String getSessionId() {
    return sessionId;
  }

  /**
   * Sets the purchase id.
   *
   * @param purchaseId the new purchase id
   */
  public void setPurchaseId(String purchaseId) {
    this.purchaseId = purchaseId;
  }

  /**
   * Gets the purchase id.
   *
   * @return the purchase id as String
   */
  public String getPurchaseId() {
    return purchaseId;
  }

  /**
   * Sets the master signing key from its UTF-8 bytes.
   *
   * @param masterSigningKey the new master signing key
   * @deprecated Fails for a byte arrays that cannot be represented as UTF8
   */
  @Deprecated
  public void setMasterSigningKey(String masterSigningKey) {
    // Stores the UTF-8 bytes, so the length is a byte count, not a character count. For example,
    // "abc" gives 3 bytes, while "é" gives 2. A null argument throws NullPointerException. The
    // String field masterSigningKey is left as it was.
    this.masterSigningKeyBytes = masterSigningKey.getBytes(StandardCharsets.UTF_8);
  }

  /**
   * Sets the master signing key.
   *
   * @param masterSigningKeyBytes the new master signing key as byte array
   */
  public void setMasterSigningKey(byte[] masterSigningKeyBytes) {
    // Keeps the caller's array by reference. Null is accepted and later passed to
    // nativeInitializePeer as-is.
    this.masterSigningKeyBytes = masterSigningKeyBytes;
  }

  /**
   * Gets the master signing key.
   *
   * @return the master signing key as byte array
   */
  public byte[] getMasterSigningKey() {
    // Returns the stored array itself, so a caller's writes alter the key that initializePeer will
    // pass on.
    return masterSigningKeyBytes;
  }

  /**
   * Sets the license start time.
   *
   * @param licenseStartTime the new license start time
   */
  public void setLicenseStartTime(long licenseStartTime) {
    this.licenseStartTime = licenseStartTime;
  }

  /**
   * Gets the license start time.
   *
   * @return the license start time
   */
  public long getLicenseStartTime() {
    return licenseStartTime;
  }

  /**
   * Sets the optional provider client token.
   *
   * @param providerClientToken the new provider client token
   */
  public void setProviderClientToken(String providerClientToken) {
    this.providerClientToken = providerClientToken;
  }

  /**
   * Gets the provider client token.
   *
   * @return the provider client token
   */
  public String getProviderClientToken() {
    return providerClientToken;
  }

  /**
   * Sets the optional provider session token.
   *
   * @param providerSessionToken the new provider session token
   */
  public void setProviderSessionToken(String providerSessionToken) {
    this.providerSessionToken = providerSessionToken;
  }

  /**
   * Gets the provider session token.
   *
   * @return the provider session token
   */
  public String getProviderSessionToken() {
    return providerSessionToken;
  }

  /**
   * Sets the override provider client token.
   *
   * @param overrideProviderClientToken the new override provider client token
   */
  public void setOverrideProviderClientToken(boolean overrideProviderClientToken) {
    this.overrideProviderClientToken = overrideProviderClientToken;
  }

  /**
   * Gets the override provider client token.
   *
   * @return the override provider client token
   */
  public boolean getOverrideProviderClientToken() {
    return overrideProviderClientToken;
  }

  /**
   * Sets the override OEMCrypto api version.
   *
   * @param overrideOemCryptoApiVersion the new override OEMCrypto api version
   */
  public void setOverrideOemCryptoApiVersion(String overrideOemCryptoApiVersion) {
    this.overrideOemCryptoApiVersion = overrideOemCryptoApiVersion;
  }

  /**
   * Gets the override OEMCrypto api version.
   *
   * @return the override OEMCrypto api version.
   */
  public String getOverrideOemCryptoApiVersion() {
    return overrideOemCryptoApiVersion;
  }

  /**
   * Sets the license category spec for this instance.
   *
   * @param licenseCategorySpec the license category spec.
   */
  public void setLicenseCategorySpec(WvPLLicenseCategorySpec licenseCategorySpec) {
    this.licenseCategorySpec = licenseCategorySpec;
  }

  /**
   * Gets the license category spec for the instance.
   *
   * @return the license category.
   */
  public WvPLLicenseCategorySpec getLicenseCategorySpec() {
    return licenseCategorySpec;
  }

  /**
   * Sets the override device revocation
   *
   * @param overrideDeviceRevocation the new override device revocation
   */
  public void setOverrideDeviceRevocation(boolean overrideDeviceRevocation) {
    this.overrideDeviceRevocation = overrideDeviceRevocation;
  }

  /**
   * Gets the override device revocation.
   *
   * @return the override device revocation
   */
  public boolean getOverrideDeviceRevocation() {
    return overrideDeviceRevocation;
  }

  /**
   * Sets the device status options
   *
   * @param deviceStatusOptions the new device status options
   */
  public void setDeviceStatusOptions(WvPLDeviceStatusOptions deviceStatusOptions) {
    this.deviceStatusOptions = deviceStatusOptions;
  }

  /**
   * Gets the device status options
   *
   * @return the device status options
   */
  public WvPLDeviceStatusOptions getDeviceStatusOptions() {
    return deviceStatusOptions;
  }

  /**
   * Sets the secure data path HW decode flag
   *
   * @param secureDataPathHwDecodeEnabled flag for secure data path HW decode
   */
  public void setSecureDataPathHwDecodeEnabled(boolean secureDataPathHwDecodeEnabled) {
    this.secureDataPathHwDecodeEnabled = secureDataPathHwDecodeEnabled;
  }

  /**
   * Gets the secure data path HW decode flag
   *
   * @return the secure data path HW decode flag
   */
  public boolean getSecureDataPathHwDecodeEnabled() {
    return secureDataPathHwDecodeEnabled;
  }

  /**
   * Returns String representation of this WvPLSessionInit
   *
   * @return the string
   */
  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();
    objString.append(this.getClass().getSimpleName());
    objString.append("[");
    objString.append("sessionId=").append(sessionId).append(", ");
    objString.append("purchaseId=").append(purchaseId).append(", ");
    // Arrays.toString prints each byte as a signed decimal, e.g. [1, -1] for 0x01 0xFF, and prints
    // "null" for a null array.
    objString.append("masterSigningKeyBytes=").append(Arrays.toString(masterSigningKeyBytes)).append(", ");
    objString.append("licenseStartTime=").append(licenseStartTime).append(", ");
    objString.append("providerClientToken=").append(providerClientToken).append(", ");
    objString.append("providerSessionToken=").append(providerSessionToken).append(", ");
    objString.append("overrideProviderClientToken=").append(overrideProviderClientToken).append(", ");
    objString.append("overrideOemCryptoApiVersion=").append(overrideOemCryptoApiVersion).append(", ");
    // Uses the spec's own toString; a null spec prints as "null".
    objString.append("licenseCategorySpec=").append(licenseCategorySpec).append(", ");
    objString.append("overrideDeviceRevocation=").append(overrideDeviceRevocation).append(", ");
    objString.append("deviceStatusOptions=").append(deviceStatusOptions).append(", ");
    objString.append("secureDataPathHwDecodeEnabled=").append(secureDataPathHwDecodeEnabled);
    objString.append("]");
    return objString.toString();
  }

  @Override
  protected void initializePeer() {
    // Reads the fields at call time, so setters called afterwards change only the Java fields, not
    // this peer. A null licenseCategorySpec or deviceStatusOptions is sent as handle 0L, and its
    // getPeer() is called only when it is present. Argument order must match nativeInitializePeer
    // exactly: several neighbours share a type, so a swap would still compile.
    peer = nativeInitializePeer(sessionId, purchaseId, masterSigningKeyBytes, licenseStartTime,
        providerClientToken, providerSessionToken, overrideProviderClientToken,
        overrideOemCryptoApiVersion, (licenseCategorySpec != null) ? licenseCategorySpec.getPeer()
                                                                   : 0l, overrideDeviceRevocation,
        (deviceStatusOptions != null) ? deviceStatusOptions.getPeer() : 0l,
        secureDataPathHwDecodeEnabled);
  }

  @Override
  protected void destroyPeer() {
    // Releases the native object named by the current peer field.
    nativeDestroyPeer(peer);
  }

  /**
   * This signature must stay in step with the native function it binds to. Reordering same-typed
   * parameters still compiles but delivers values into the wrong slots. The two long peer
   * arguments are handles, with 0 meaning absent.
   */
  private native long nativeInitializePeer(String sessionId, String purchaseId,
      byte[] masterSigningKeyBytes, long licenseStartTime, String providerClientToken,
      String providerSessionToken, boolean overrideProviderClientToken,
      String overrideOemCryptoApiVersion, long licenseCategorySpecPeer,
      boolean overrideDeviceRevocation, long deviceStatusOptionsPeer,
      boolean secureDataPathHwDecodeEnabled);

  private native void nativeDestroyPeer(long peer);
}
