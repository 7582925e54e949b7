package com.google.video.widevine.sdk.wvpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Capabilities reported by a client device. The constructor and setters are package-private, so
 * only code in this package fills an instance. Other code reads it through the public getters.
 */
public final class WvPLClientCapabilities {
  WvPLClientCapabilities() {}

  /**
   * Returns the maximum HDCP version reported by the client.
   */
  public WvPLHdcp.HDCP getMaxHdcpVersion() {
    // HDCP_NONE until set.
    return hdcp;
  }

  /**
   * Sets the maximum HDCP version reported by the client.
   */
  void setMaxHdcpVersion(WvPLHdcp.HDCP hdcp) {
    this.hdcp = hdcp;
  }

  /**
   * Returns the OEMCrypto API Version reported by the client.
   */
  public long getOemCryptoApiVersion() {
    // 0 until set.
    return oemCryptoApiVersion;
  }

  /**
   * Sets the OEMCrypto API Version reported by the client.
   */
  void setOemCryptoApiVersion(long oemCryptoApiVersion) {
    this.oemCryptoApiVersion = oemCryptoApiVersion;
  }

  /**
   * Returns the SRM version of the client.
   */
  public long getSrmVersion() {
    // 0 until set.
    return srmVersion;
  }

  /**
   * Sets the SRM version of the client.
   */
  void setSrmVersion(long srmVersion) {
    this.srmVersion = srmVersion;
  }

  /**
   * Returns the resource rating tier of a client device.
   */
  public long getResourceRatingTier () {
    // 0 until set.
    return resourceRatingTier;
  }

  /**
   * Sets the resource rating tier of a client device.
   */
  void setResourceRatingTier(long resourceRatingTier) {
    this.resourceRatingTier = resourceRatingTier;
  }

  /**
   * Returns the analog output capabilities of a client device.
   */
  public WvPLAnalogOutputCapabilities.AnalogOutputCapabilities getAnalogOutputCapabilities() {
    return analogOutputCapabilities;
  }

  /**
   * Sets the analog output capabilities of a client device.
   */
  void setAnalogOutputCapabilities(
      WvPLAnalogOutputCapabilities.AnalogOutputCapabilities analogOutputCapabilities) {
    this.analogOutputCapabilities = analogOutputCapabilities;
  }

  /**
   * Sets whether the client supports disabling analog output.
   */
  void setCanDisableAnalogOutput(boolean canDisableAnalogOutput) {
    this.canDisableAnalogOutput = canDisableAnalogOutput;
  }

  /** Returns whether the client supports disabling analog output. */
  public boolean getCanDisableAnalogOutput () {
    return canDisableAnalogOutput;
  }

  /**
   * Sets whether the client supports updating a Widevine SRM.
   */
  void setCanUpdateSrm(boolean canUpdateSrm) {
    this.canUpdateSrm = canUpdateSrm;
  }

  /** Returns whether the client supports updating a Widevine SRM. */
  public boolean getCanUpdateSrm () {
    return canUpdateSrm;
  }

  /**
   * Sets whether the client supports an anti-rollback usage table.
   */
  void setAntiRollbackUsageTable(boolean antiRollbackUsageTable) {
    this.antiRollbackUsageTable = antiRollbackUsageTable;
  }

  /**
   * Returns whether the client supports an anti-rollback usage table.
   */
  public boolean getAntiRollbackUsageTable () {
    return antiRollbackUsageTable;
  }

  /**
   * Sets whether the client supports resolution constraints.
   */
  void setVideoResolutionConstraints(boolean videoResolutionConstraints) {
    this.videoResolutionConstraints = videoResolutionConstraints;
  }

  /** Returns whether the client supports resolution constraints. */
  public boolean getVideoResolutionConstraints () {
    return videoResolutionConstraints;
  }

  /**
   * Sets whether the client supports a session token.
   */
  void setSessionToken(boolean sessionToken) {
    this.sessionToken = sessionToken;
  }

  /** Returns whether the client supports session tokens. */
  public boolean getSessionToken() {
    return sessionToken;
  }

  /**
   * Sets whether the client supports client tokens.
   */
  void setClientToken(boolean clientToken) {
    this.clientToken = clientToken;
  }

  /** Returns whether the client supports client tokens. */
  public boolean getClientToken() {
    return clientToken;
  }

  /**
   * Adds a client supported certificate key type.
   */
  void addSupportedCertificateKeyType(WvPLCertificateKeyType supportedCertificateKeyType) {
    // Appends without checking, so insertion order is kept and duplicates stay.
    this.supportedCertificateKeyType.add(supportedCertificateKeyType);
  }

  /**
   * Get the client supported certificate key types.
   */
  public List<WvPLCertificateKeyType>  getSupportedCertificateKeyType() {
    // Returns the live list, not a copy, so changes made by the caller alter this object.
    return supportedCertificateKeyType;
  }

  /**
   * Returns the watermarking support of a client device.
   */
  public WvPLWatermarkingSupport.WatermarkingSupport getWatermarkingSupport() {
    return watermarkingSupport;
  }

  /**
   * Sets the watermarking support of a client device.
   */
  void setWatermarkingSupport(WvPLWatermarkingSupport.WatermarkingSupport watermarkingSupport) {
    this.watermarkingSupport = watermarkingSupport;
  }

  /**
   * Returns whether the client supports initial renewal delay base.
   */
  public boolean getInitialRenewalDelayBase() {
    return initialRenewalDelayBase;
  }

  /**
   * Sets whether the client supports initial renewal delay base.
   */
  void setInitialRenewalDelayBase(boolean initialRenewalDelayBase) {
    this.initialRenewalDelayBase = initialRenewalDelayBase;
  }

  /**
   * Constructs a string of this instance.
   *
   * @return A string of the instance.
   */
  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();
    objString.append(getClass().getSimpleName());
    objString.append("[");
    objString.append("analogOutputCapabilities=").append(analogOutputCapabilities).append(", ");
    objString.append("canDisableAnalogOutput=").append(canDisableAnalogOutput).append(", ");
    objString.append("canUpdateSrm=").append(canUpdateSrm).append(", ");
    objString.append("antiRollbackUsageTable=").append(antiRollbackUsageTable).append(", ");
    objString.append("clientToken=").append(clientToken).append(", ");
    objString.append("sessionToken=").append(sessionToken).append(", ");
    objString.append("videoResolutionConstraints=").append(videoResolutionConstraints).append(", ");
    objString.append("oemCryptoApiVersion=").append(oemCryptoApiVersion).append(", ");
    objString.append("srmVersion=").append(srmVersion).append(", ");
    objString.append("resourceRatingTier=").append(resourceRatingTier).append(", ");
    objString.append("maxHdcpVersion=").append(hdcp).append(", ");
    objString.append("watermarkingSupport=").append(watermarkingSupport).append(", ");
    // Each entry is followed by ", ", so two entries print as "[A, B, ]" and an empty list prints
    // as "[]".
    objString.append("supportedCertificateKeyType=").append("[");
    for (WvPLCertificateKeyType certificateKeyType : supportedCertificateKeyType) {
      objString.append(certificateKeyType).append(", ");
    }
    objString.append("]").append(", ");
    objString.append("initialRenewalDelayBase=").append(initialRenewalDelayBase);
    return objString.toString();
  }

  /**
   * These defaults describe a client that reported nothing: no HDCP, versions and tier of 0,
   * unknown analog output and watermarking support, and every flag false.
   */
  private WvPLHdcp.HDCP hdcp = WvPLHdcp.HDCP.HDCP_NONE;
  private long oemCryptoApiVersion = 0L;
  private long srmVersion = 0L;
  private WvPLAnalogOutputCapabilities.AnalogOutputCapabilities analogOutputCapabilities =
      WvPLAnalogOutputCapabilities.AnalogOutputCapabilities.ANALOG_OUTPUT_UNKNOWN;
  private boolean canDisableAnalogOutput = false;
  private boolean canUpdateSrm = false;
  private boolean antiRollbackUsageTable = false;
  private boolean videoResolutionConstraints = false;
  private boolean sessionToken = false;
  private boolean clientToken = false;
  private long resourceRatingTier = 0L;
  /**
   * Final and created empty, so it is never null.
   */
  private final List<WvPLCertificateKeyType> supportedCertificateKeyType = new ArrayList<>();
  private WvPLWatermarkingSupport.WatermarkingSupport watermarkingSupport =
      WvPLWatermarkingSupport.WatermarkingSupport.WATERMARKING_SUPPORT_UNKNOWN;
  private boolean initialRenewalDelayBase = false;
}
