/*
 * Certificate types with their numeric codes. Codes 8 to 10 have no constant, and SERVER is 0x0B.
 */
package com.google.video.widevine.playready.enums;

public enum CertificateType {
  INVALID_TYPE(0x00000000), PC(0x00000001), DEVICE(0x00000002), DOMAIN(0x00000003), ISSUER(
      0x00000004), CRL_SIGNER(0x00000005), SERVICE(0x00000006), SILVERLIGHT(0x00000007), SERVER(
      0x0000000B);

  public final int value;

  private CertificateType(int value) {
    this.value = value;
  }

  /**
   * Linear search over all constants. A code with no match, such as 8, returns null.
   */
  public static CertificateType getValue(int value) {
    for (CertificateType e : values()) {
      if (e.value == value) {
        return e;
      }
    }
    return null;
  }

}
