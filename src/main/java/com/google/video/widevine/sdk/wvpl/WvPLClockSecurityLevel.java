package com.google.video.widevine.sdk.wvpl;

/**
 * The secure timer characteristics and the strength of the source of the
 * licensing/playback timing value that drives the license
 * assertions/constraints on license validity/renewal and playback duration.
 */
public class WvPLClockSecurityLevel {

  /**
   * Enum for the clock security level values.
   */
  public enum ClockSecurityLevel {
    /**
     * findClockSecurityLevel matches on these numbers, so each must stay unique.
     */
    INSECURE_CLOCK (0),
    SECURE_TIMER (1),
    SECURE_CLOCK (2),
    HW_SECURE_CLOCK (3);

    final int clockSecurityLevel;
    ClockSecurityLevel(final int clockSecurityLevel) {
      this.clockSecurityLevel = clockSecurityLevel;
    }

    int getClockSecurityLevel() {
      return clockSecurityLevel;
    }

    /**
     * Scans every constant. A number that matches none, such as 7 or -1, yields INSECURE_CLOCK
     * rather than an error, so unknown levels read as the weakest level.
     */
    static ClockSecurityLevel findClockSecurityLevel(final int clockSecurityLevel) {
      for (ClockSecurityLevel clock : ClockSecurityLevel.values())
        if (clock.getClockSecurityLevel() == clockSecurityLevel)
          return clock;
      return INSECURE_CLOCK;
    }
  }

  private final ClockSecurityLevel clockSecurityLevel;

  /**
   * Provides a public constructor of native clock security level.
   *
   * @param clockSecurityLevel clock security level enum value
   */
  public WvPLClockSecurityLevel(final ClockSecurityLevel clockSecurityLevel) {
    this.clockSecurityLevel = clockSecurityLevel;
  }

  /**
   * Return native clock security level.
   *
   * @return native clock security level
   */
  public ClockSecurityLevel getClockSecurityLevel() {
    return clockSecurityLevel;
  }
}
