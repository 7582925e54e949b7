/*
 * Describes a request by three enums: message type, license request type and license type. Values
 * are fixed at construction, since the class has getters but no setters.
 */
package com.google.video.widevine.sdk.wvpl;

public class WvPLRequestType {
  private WvPLMessageType.MessageType messageType;
  private WvPLLicenseRequestType.LicenseRequestType licenseRequestType;
  private WvPLLicenseType.LicenseType licenseType;

  /**
   * Defaults are UNKNOWN, REQUEST_TYPE_UNSPECIFIED and STREAMING; only the license type gets a
   * concrete value rather than an unknown one.
   */
  public WvPLRequestType() {
    this.messageType = WvPLMessageType.MessageType.UNKNOWN;
    this.licenseRequestType =
        WvPLLicenseRequestType.LicenseRequestType.REQUEST_TYPE_UNSPECIFIED;
    this.licenseType = WvPLLicenseType.LicenseType.STREAMING;
  }

  /**
   * Stores the three arguments as given, nulls included, and toString then prints null for them.
   */
  public WvPLRequestType(WvPLMessageType.MessageType messageType,
                         WvPLLicenseRequestType.LicenseRequestType licenseRequestType,
                         WvPLLicenseType.LicenseType licenseType) {
    this.messageType = messageType;
    this.licenseRequestType = licenseRequestType;
    this.licenseType = licenseType;
  }

  public WvPLMessageType.MessageType getMessageType() {
    return this.messageType;
  }

  public WvPLLicenseRequestType.LicenseRequestType getLicenseRequestType() {
    return this.licenseRequestType;
  }

  public WvPLLicenseType.LicenseType getLicenseType() {
    return this.licenseType;
  }

  @Override
  public String toString() {
    // Prefixes the output with the runtime simple class name.
    StringBuilder objString = new StringBuilder();
    objString.append(this.getClass().getSimpleName());
    objString.append("[");
    objString.append("messageType=").append(this.messageType).append(", ");
    objString.append("licenseRequestType=").append(this.licenseRequestType).append(", ");
    objString.append("licenseType=").append(this.licenseType).append(", ");
    objString.append("]");
    return objString.toString();
  }
}
