/*
 * Wraps one AnalogOutputCapabilities value and maps integer codes to that enum, falling back to
 * ANALOG_OUTPUT_UNKNOWN for codes it does not know.
 */
package com.google.video.widevine.sdk.wvpl;

public class WvPLAnalogOutputCapabilities {

  public enum AnalogOutputCapabilities {
    ANALOG_OUTPUT_UNKNOWN(0),
    ANALOG_OUTPUT_NONE(1),
    ANALOG_OUTPUT_SUPPORTED(2),
    ANALOG_OUTPUT_SUPPORTS_CGMS_A(3);

    final int analogOutputCapabilities;

    AnalogOutputCapabilities(int analogOutputCapabilities) {
      this.analogOutputCapabilities = analogOutputCapabilities;
    }

    int getAnalogOutputCapabilities() {
      return this.analogOutputCapabilities;
    }

    /**
     * Scans every constant for a matching code. For example, 3 yields
     * ANALOG_OUTPUT_SUPPORTS_CGMS_A, while an unlisted code such as 7 or -1 yields
     * ANALOG_OUTPUT_UNKNOWN, the same result as code 0.
     */
    static AnalogOutputCapabilities findAnalogOutputCapabilities(int analogOutputCapabilities) {
      for (AnalogOutputCapabilities analogOutputCapabilities1 : AnalogOutputCapabilities.values()) {
        if (analogOutputCapabilities1.getAnalogOutputCapabilities() == analogOutputCapabilities) {
          return analogOutputCapabilities1;
        }
      }
      return ANALOG_OUTPUT_UNKNOWN;
    }
  };

  public WvPLAnalogOutputCapabilities(AnalogOutputCapabilities analogOutputCapabilities) {
    this.analogOutputCapabilities = analogOutputCapabilities;
  }

  public AnalogOutputCapabilities getAnalogOutputCapabilities() {
    return analogOutputCapabilities;
  }

  private final AnalogOutputCapabilities analogOutputCapabilities;
}
