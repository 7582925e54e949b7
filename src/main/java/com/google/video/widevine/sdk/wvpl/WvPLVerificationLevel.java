/*
 * Holds one VerificationLevel constant in an immutable wrapper; the nested enum pairs each
 * constant with its integer code and maps codes back to constants.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * How far a device's make and model were verified (the values of the proto enum VerificationLevel).
 */
public class WvPLVerificationLevel {
  public enum VerificationLevel {
    VERIFICATION_LEVEL_UNSPECIFIED(0),
    VERIFICATION_LEVEL_UNVERIFIED(1),
    VERIFICATION_LEVEL_VERIFIED(2);

    private final int code;

    private VerificationLevel(int code) {
      this.code = code;
    }

    public int getVerificationLevel() {
      return code;
    }

    /** Returns the constant with the given code, VERIFICATION_LEVEL_UNSPECIFIED for an unknown code. */
    public static VerificationLevel findVerificationLevel(int code) {
      // Scans values() in declaration order; the codes are distinct, so at most one constant
      // matches. For example, code 2 gives VERIFICATION_LEVEL_VERIFIED and code 7 falls through.
      for (VerificationLevel c : VerificationLevel.values()) {
        if (c.getVerificationLevel() == code) {
          return c;
        }
      }
      // Any unmatched code, negative ones included, becomes the unspecified constant instead of
      // failing, so it can no longer be told apart from code 0.
      return VERIFICATION_LEVEL_UNSPECIFIED;
    }
  }

  public WvPLVerificationLevel(VerificationLevel verificationLevel) {
    this.verificationLevel = verificationLevel;
  }

  public VerificationLevel getVerificationLevel() {
    return verificationLevel;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[verificationLevel=" + verificationLevel + "]";
  }

  /**
   * Set only by the constructor, which accepts null; toString then prints verificationLevel=null.
   */
  private final VerificationLevel verificationLevel;
}
