/*
 * Wraps one enum constant, each with a fixed numeric code from 0 to 3. WvPLUtils converts a value
 * to the license protocol's timer delay base by passing this code to forNumber.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * The moment from which a license's initial renewal delay is counted.
 */
public class WvPLTimerDelayBase {
  public enum TimerDelayBase {
    TIMER_DELAY_BASE_UNSPECIFIED(0),
    LICENSE_START(1),
    LICENSE_LOAD(2),
    FIRST_DECRYPT(3);

    private final int code;

    private TimerDelayBase(int code) {
      this.code = code;
    }

    public int getTimerDelayBase() {
      return code;
    }

    /** Returns the constant with the given code, TIMER_DELAY_BASE_UNSPECIFIED for an unknown code. */
    public static TimerDelayBase findTimerDelayBase(int code) {
      // Linear scan over the four constants. An unknown code such as 7 gives
      // TIMER_DELAY_BASE_UNSPECIFIED, the same as code 0, so the two cannot be told apart
      // afterwards.
      for (TimerDelayBase c : TimerDelayBase.values()) {
        if (c.getTimerDelayBase() == code) {
          return c;
        }
      }
      return TIMER_DELAY_BASE_UNSPECIFIED;
    }
  }

  public WvPLTimerDelayBase(TimerDelayBase timerDelayBase) {
    this.timerDelayBase = timerDelayBase;
  }

  public TimerDelayBase getTimerDelayBase() {
    return timerDelayBase;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[timerDelayBase=" + timerDelayBase + "]";
  }

  private final TimerDelayBase timerDelayBase;
}
