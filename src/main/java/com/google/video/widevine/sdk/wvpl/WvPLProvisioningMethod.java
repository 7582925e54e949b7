/*
 * Wraps one provisioning-method constant in a holder whose field cannot be reassigned. Each enum
 * constant carries a fixed integer code, and a lookup converts an integer back into its constant.
 */
package com.google.video.widevine.sdk.wvpl;

/** Defines the provisioning method. */
public class WvPLProvisioningMethod {
  private final ProvisioningMethod provisioningMethod;

  /** Constants for Provisioning Methods */
  public enum ProvisioningMethod {
    PROVISIONING_METHOD_UNSPECIFIED(0),
    FACTORY_KEYBOX(1),
    FACTORY_OEM_DEVICE_CERTIFICATE(2),
    FACTORY_OEM_GROUP_CERTIFICATE(3),
    FACTORY_DRM_GROUP_CERTIFICATE(4),
    OTA_KEYBOX(5),
    OTA_OEM_DEVICE_CERTIFICATE(6),
    OTA_OEM_GROUP_CERTIFICATE(7),
    OTA_DRM_DEVICE_CERTIFICATE(8),
    OTA_OEM_DEVICE_CERTIFICATE_SIGMA_210(9),
    OTA_ANDROID_ATTESTATION_KEYBOX(10),
    OTA_OEM_DEVICE_CERTIFICATE_PROVISIONING_4(11),
    OTA_DRM_DEVICE_CERTIFICATE_DRM_REPROVISIONING(12);

    final int provisioningMethod;

    ProvisioningMethod(int provisioningMethod) {
      this.provisioningMethod = provisioningMethod;
    }

    int getProvisioningMethod() {
      return provisioningMethod;
    }

    /**
     * Scans the constants in declaration order and returns the one whose code matches. Any integer
     * without a constant, such as 13 or -1, falls back to PROVISIONING_METHOD_UNSPECIFIED. That is
     * also what 0 maps to, so the result cannot tell an unknown code from an explicit 0.
     */
    static ProvisioningMethod findProvisioningMethod(int provisioningMethod) {
      for (ProvisioningMethod method : values()) {
        if (method.getProvisioningMethod() == provisioningMethod) {
          return method;
        }
      }
      return PROVISIONING_METHOD_UNSPECIFIED;
    }
  }

  public WvPLProvisioningMethod(ProvisioningMethod provisioningMethod) {
    this.provisioningMethod = provisioningMethod;
  }

  public ProvisioningMethod getProvisioningMethod() {
    return provisioningMethod;
  }
}
