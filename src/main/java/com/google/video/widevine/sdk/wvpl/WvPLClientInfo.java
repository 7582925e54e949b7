/*
 * Holds the client details taken from a request: the highest HDCP level, the OEMCrypto API
 * version, a provider token, the CDM version, a name-to-value map, capabilities and the
 * provisioning version. Reads are public, but every setter and both constructors are
 * package-private. Only code in this package can fill an instance, either one field at a time
 * through the setters or all at once through the private constructor. Until a field is set, hdcp
 * is HDCP_NONE, the API version is 0, the provisioning version is PROVISIONING_UNSPECIFIED, and
 * every other reference is null.
 */
package com.google.video.widevine.sdk.wvpl;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides the native client information such as the supported
 * API version as well as the current available hdcp.
 * 
 */
public class WvPLClientInfo {
  private WvPLHdcp.HDCP hdcp = WvPLHdcp.HDCP.HDCP_NONE;
  private int oemCryptoApiVersion = 0;
  private String providerClientToken;
  private Map<String, String> namesValues;
  private String cdmVersion = null;
  private WvPLClientCapabilities clientCapabilities = null;
  private WvPLProvisioningVersion.ProvisioningVersion
      provisioningVersion
      = WvPLProvisioningVersion.ProvisioningVersion.PROVISIONING_UNSPECIFIED;

  /**
   * Leaves every field at its declared default, so a new instance reports HDCP_NONE and API
   * version 0 until the package fills it in.
   */
  WvPLClientInfo() {
    // Empty constructor - prevent default constructor for package.
  }

  /**
   * Stores the given HashMap reference directly in the Map field, so the caller's map and this
   * object share one instance.
   */
  private WvPLClientInfo(final WvPLHdcp.HDCP hdcp,
      final int oemCryptoApiVersion,
      final String providerClientToken,
      final String cdmVersion,
      final HashMap<String, String> namesValues,
      final WvPLClientCapabilities clientCapabilities,
      final WvPLProvisioningVersion.ProvisioningVersion provisioningVersion) {
    this.hdcp = hdcp;
    this.oemCryptoApiVersion = oemCryptoApiVersion;
    this.providerClientToken = providerClientToken;
    this.cdmVersion = cdmVersion;
    this.namesValues = namesValues;
    this.clientCapabilities = clientCapabilities;
    this.provisioningVersion = provisioningVersion;
  }

  public WvPLHdcp.HDCP getMaxHdcpVersion() {
    return hdcp;
  }

  void setMaxHdcpVersion(final WvPLHdcp.HDCP value) {
    this.hdcp = value;
  }

  public int getOemCryptoApiVersion() {
    return oemCryptoApiVersion;
  }

  void setOemCryptoApiVersion(final int value) {
    this.oemCryptoApiVersion = value;
  }

  public String getProviderClientToken() {
    return providerClientToken;
  }

  void setProviderClientToken(final String value) {
    this.providerClientToken = value;
  }

  public String getCdmVersion() {
    return cdmVersion;
  }

  void setCdmVersion(final String value) {
    this.cdmVersion = value;
  }

  /**
   * Returns the stored map itself, so changes made through the result are visible here; this is
   * null until the map is set.
   */
  public Map<String, String> getNamesValues() {
    return namesValues;
  }

  void setNamesValues(final Map<String, String> values) {
    namesValues = values;
  }

  public WvPLClientCapabilities getClientCapabilities() {
    return clientCapabilities;
  }

  void setClientCapabilities(final WvPLClientCapabilities value) {
    this.clientCapabilities = value;
  }

  public WvPLProvisioningVersion.ProvisioningVersion
  getProvisioningVersion() {
    return provisioningVersion;
  }

  void setProvisioningVersion(final
                              WvPLProvisioningVersion.ProvisioningVersion
                                  version) {
    this.provisioningVersion = version;
  }
}
