/*
 * Lists the kinds of key as enum constants, each tied to a fixed integer code that only code in
 * this package can read.
 */
package com.google.video.widevine.sdk.wvpl;

// WV-DRM internal Key Type
public class WvPLKeyType {
  public enum KeyType {
    UNKNOWN_KEY(0),
    CONTENT(1),
    ENTITLEMENT(2),
    OEM_CONTENT(3),
    PROVIDER_ECM_VERIFIER_PUBLIC_KEY(4),
    OPERATOR_SESSION(5),
    OEM_ENTITLEMENT(6);

    final int keyType;
    KeyType(int keyType) {
      this.keyType = keyType;
    }
    int getKeyType() {
      return this.keyType;
    }
  };
};
