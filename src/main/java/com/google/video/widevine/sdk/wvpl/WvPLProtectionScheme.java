package com.google.video.widevine.sdk.wvpl;

import com.google.errorprone.annotations.CheckReturnValue;

/** Java API for Protection Scheme */
@CheckReturnValue
public final class WvPLProtectionScheme {

  /** Constants for Protection Scheme */
  public enum ProtectionScheme {
    /**
     * Zero is not a four-character code. It stands apart from every real scheme value.
     */
    PROTECTION_SCHEME_UNKNOWN(0),
    /**
     * Each value packs the four ASCII characters of the name big-endian; for example,
     * 'c','e','n','c' gives 0x63,0x65,0x6E,0x63.
     */
    CENC(0x63656E63), // 'cenc' AES-128 CTR mode
    CBC1(0x63626331), // 'cbc1' AES-128 CBC mode
    CENS(0x63656E73), // 'cens' AES-128 CTR Subsample encryption pattern mode
    CBCS(0x63626373); // 'cbcs' AES-128 CBC Subsample encryption pattern mode

    final int protectionScheme;

    /**
     * Constructs a ProtectionScheme enum with its four-character code value.
     *
     * @param protectionScheme The four-character code of the protection scheme.
     */
    ProtectionScheme(int protectionScheme) {
      this.protectionScheme = protectionScheme;
    }

    int getProtectionScheme() {
      return protectionScheme;
    }
  }

  /**
   * Only a holder for the enum, so it cannot be instantiated.
   */
  private WvPLProtectionScheme() {}
}
