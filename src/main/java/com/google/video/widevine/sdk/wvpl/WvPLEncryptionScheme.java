/*
 * Defines the encryption scheme choices as an enum whose constants each carry a fixed integer
 * code, readable only from inside this package.
 */
package com.google.video.widevine.sdk.wvpl;

import com.google.errorprone.annotations.CheckReturnValue;

// WV-DRM internal Crypto Encryption Scheme
@CheckReturnValue
public class WvPLEncryptionScheme {
  public enum EncryptionScheme {
    ENCRYPTION_SCHEME_UNSPECIFIED(0),
    AES128_CTR(1),
    AES128_CBC(2);

    final int encryptionScheme;
    EncryptionScheme(int encryptionScheme) {
      this.encryptionScheme = encryptionScheme;
    }
    int getEncryptionScheme() {
      return this.encryptionScheme;
    }

  };

  /**
   * Private, so the outer class is never instantiated and serves only to hold the enum.
   */
  private WvPLEncryptionScheme() {
  }
};
