/*
 * Holds four descriptive strings about a device: product name, build info, OEMCrypto security
 * patch level and platform. All start as null and change only through the setters; toString lists
 * them in that order.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * Contains information about the device, including its OEMCrypto security patch level.
 */
final class WvPLProductInfo {
  private String productName;
  private String buildInfo;
  private String oemCryptoSecurityPatchLevel;
  private String platform;

  /**
   * Constructors.
   */
  public WvPLProductInfo () {
    // Assigning null explicitly matches the field default and means an unset value reads back as
    // null from every getter.
    productName = null;
    buildInfo = null;
    oemCryptoSecurityPatchLevel = null;
    platform = null;
  }

  /**
   * Setter and getter methods.
   */
  public void setProductName(String productName) {
    this.productName = productName;
  }

  public String getProductName() {
    return this.productName;
  }

  public void setBuildInfo(String buildInfo) {
    this.buildInfo = buildInfo;
  }

  public String getBuildInfo() {
    return this.buildInfo;
  }

  /**
   * Stored as a string exactly as given; no format is parsed or checked.
   */
  public void setOemCryptoSecurityPatchLevel(String oemCryptoSecurityPatchLevel) {
    this.oemCryptoSecurityPatchLevel = oemCryptoSecurityPatchLevel;
  }

  public String getOemCryptoSecurityPatchLevel() {
    return this.oemCryptoSecurityPatchLevel;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public String getPlatform() {
    return this.platform;
  }

  @Override
  public String toString() {
    // An unset field appears as the text null, for example WvPLProductInfo[productName=null,
    // buildInfo=null, oemCryptoSecurityPatchLevel=null, platform=null] for a fresh instance.
    StringBuilder objString = new StringBuilder();
    objString.append(this.getClass().getSimpleName());
    objString.append("[");
    objString.append("productName=").append(this.productName).append(", ");
    objString.append("buildInfo=").append(this.buildInfo).append(", ");
    objString.append("oemCryptoSecurityPatchLevel=")
        .append(this.oemCryptoSecurityPatchLevel).append(", ");
    objString.append("platform=").append(this.platform);
    objString.append("]");
    return objString.toString();
  }
}
