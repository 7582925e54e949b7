package com.google.video.widevine.sdk.wvpl;

/**
 * Defines content decryption mitigations to apply on decrypted samples before
 * returning to the caller.
 */
public class WvPLDecencMitigationOption {
  /**
   * Codes are not contiguous: 0 to 3, then 14 and 15. ordinal() therefore differs from the code
   * for ANY and NONE, so use getDecencMitigationOption for the number.
   */
  public enum DecencMitigationOption {
    DECENC_MITIGATION_OPTION_UNSPECIFIED (0),

    /* Authenticate that the decrypted buffer contains a valid bitstream. */
    DECENC_MITIGATION_OPTION_AUTHENTICATE_BITSTREAM (1),

    /* Validate the decrypted buffer contains a valid bitstream. */
    DECENC_MITIGATION_OPTION_VALIDATE_BITSTREAM(2),

    /* Restricts decoding of the decrypted bitstream to a well-known set. */
    DECENC_MITIGATION_OPTION_RESTRICT_DECODING (3),

    /* A convenience value allowing any implemented mitigation. */
    DECENC_MITIGATION_OPTION_ANY (14),

    /* A mitigation option that applies no content encryption mitigation. */
    DECENC_MITIGATION_OPTION_NONE (15);

    private DecencMitigationOption(int decencMitigationOption) {
      this.decencMitigationOption = decencMitigationOption;
    }

    int getDecencMitigationOption() { return decencMitigationOption; }
    private final int decencMitigationOption;
  }

  /**
   * Private and never called here. The class only holds the enum.
   */
  private WvPLDecencMitigationOption() {}
}
