/*
 * Wraps one provisioning-version constant; each constant carries an integer code, and a lookup
 * turns an integer back into its constant.
 */
package com.google.video.widevine.sdk.wvpl;

/** Defines the provisioning version. */
public class WvPLProvisioningVersion {
  private final ProvisioningVersion provisioningVersion;

  /** Constants for Provisioning Versions */
  public enum ProvisioningVersion {
    PROVISIONING_UNSPECIFIED(0),
    PROVISIONING_1_0(1),
    PROVISIONING_2_0(2),
    PROVISIONING_3_0(3),
    PROVISIONING_4_0(4);

    final int provisioningVersion;

    ProvisioningVersion(int provisioningVersion) {
      this.provisioningVersion = provisioningVersion;
    }

    int getProvisioningVersion() {
      return provisioningVersion;
    }

    /**
     * A linear scan over values(): codes 0 through 4 map to their constants, and anything else,
     * for example 5, returns PROVISIONING_UNSPECIFIED.
     */
    static ProvisioningVersion findProvisioningVersion(int provisioningVersion) {
      for (ProvisioningVersion version : values()) {
        if (version.getProvisioningVersion() == provisioningVersion) {
          return version;
        }
      }
      return PROVISIONING_UNSPECIFIED;
    }
  }

  /**
   * The field is final, so the wrapped constant, null included, is fixed at construction.
   */
  public WvPLProvisioningVersion(ProvisioningVersion provisioningVersion) {
    this.provisioningVersion = provisioningVersion;
  }

  public ProvisioningVersion getProvisioningVersion() {
    return provisioningVersion;
  }
}
