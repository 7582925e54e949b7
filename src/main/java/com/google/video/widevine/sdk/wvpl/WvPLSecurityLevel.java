/*
 * Nests an enum of crypto and decode security levels, each paired with an integer code from 0 for
 * undefined up to 5.
 */
package com.google.video.widevine.sdk.wvpl;

public class WvPLSecurityLevel {
  public enum SecurityLevel {
    SECURITY_LEVEL_UNDEFINED(0),
    SW_SECURE_CRYPTO(1),
    SW_SECURE_DECODE(2),
    HW_SECURE_CRYPTO(3),
    HW_SECURE_DECODE(4),
    HW_SECURE_ALL(5);

    final int securityLevel;

    private SecurityLevel(int securityLevel) {
      this.securityLevel = securityLevel;
    };

    int getSecurityLevel() { return this.securityLevel; }
  }
}
