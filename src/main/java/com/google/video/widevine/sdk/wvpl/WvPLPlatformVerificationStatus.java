/*
 * Wraps one platform verification result, stored by the constructor and returned unchanged by the
 * getter. The nested enum maps each result to an integer code from 0 to 5, and findStatus turns
 * such a code back into a constant.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * Contains information about the device being checked by platform verification.
 */
public class WvPLPlatformVerificationStatus {
  private PlatformVerificationStatus platformVerificationStatus;

  public enum PlatformVerificationStatus {
    PLATFORM_UNVERIFIED(0),
    PLATFORM_TAMPERED(1),
    PLATFORM_SOFTWARE_VERIFIED(2),
    PLATFORM_HARDWARE_VERIFIED(3),
    PLATFORM_NO_VERIFICATION(4),
    PLATFORM_SECURE_STORAGE_SOFTWARE_VERIFIED(5);

    final int platformVerificationStatus;

    private PlatformVerificationStatus(int platformVerificationStatus) {
      this.platformVerificationStatus = platformVerificationStatus;
    }

    int getPlatformVerificationStatus() { return this.platformVerificationStatus; }

    /**
     * Scans values() in declaration order and returns the constant whose code equals status. For
     * example, 3 gives PLATFORM_HARDWARE_VERIFIED, while an unlisted code such as 6 or -1 falls
     * through to PLATFORM_TAMPERED.
     */
    static PlatformVerificationStatus findStatus(int status) {
      for (PlatformVerificationStatus s : PlatformVerificationStatus.values()) {
        if (s.getPlatformVerificationStatus() == status) {
          return s;
        }
      }
      // Return tampered by default.
      return PlatformVerificationStatus.PLATFORM_TAMPERED;
    }
  }

  /**
   * Accepts null without checking.
   */
  public WvPLPlatformVerificationStatus(PlatformVerificationStatus platformVerificationStatus) {
    this.platformVerificationStatus = platformVerificationStatus;
  }

  public PlatformVerificationStatus getPlatformVerificationStatus() {
    return this.platformVerificationStatus;
  }

  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();
    objString.append(getClass().getSimpleName());
    objString.append("[");
    objString.append("platformVerificationStatus=").append(this.platformVerificationStatus);
    objString.append("]");
    return objString.toString();
  }
}
