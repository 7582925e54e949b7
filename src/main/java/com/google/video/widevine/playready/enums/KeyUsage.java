package com.google.video.widevine.playready.enums;

public enum KeyUsage {
  INVALID_USAGE(0x00000000),

  // Used to validate signatures
  SIGN(0x00000001),

  // Used to encrypt a symmetric key
  ENCRYPT_KEY(0x00000002),

  // Used to validate CRL signatures
  SIGN_CRL(0x00000003),

  // Keys with this usage can be used to sign/validate already known key types
  ISSUER_ALL(0x00000004),
  ISSUER_INDIV(0x00000005),
  ISSUER_DEVICE(0x00000006),
  ISSUER_LINK(0x00000007),
  ISSUER_DOMAIN(0x00000008),
  ISSUER_SILVERLIGHT(0x00000009),
  ISSUER_APPLICATION(0x0000000A),
  ISSUER_CRL(0x0000000B),
  ISSUER_METERING(0x0000000C),
  ISSUER_SIGN_KEY_FILE(0x0000000D),
  SIGN_KEY_FILE(0x0000000E),
  /**
   * Codes 0x10 to 0x13 have no constant here.
   */
  ISSUER_SERVER(0x0000000F),

  // Keys with this usage can be used only by server to sign a request or response.
  SIGN_RESPONSE(0x00000014);

  public final int value;

  private KeyUsage(int value) {
    this.value = value;
  }

  /**
   * This is a linear scan over all constants. An unlisted code returns null instead of throwing.
   */
  public static KeyUsage getValue(int i) {
    for (KeyUsage e : KeyUsage.values()) {
      if (e.value == i)
        return e;
    }
    return null;
  }
}
