package com.google.video.widevine.playready.rmsdk;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

/** Misc date related functions. */
public final class UIntBasedDate {
  static {
    System.loadLibrary("playready_rmsdk");
  }

  private UIntBasedDate() {
  }

  /**
   * Helper function for converting uint date to LocalDateTime.
   *
   * @param seconds the amount of seconds
   * @return the LocalDateTime representation of the given seconds
   */
  public static LocalDateTime getLocalDateTimeFromSeconds(int seconds) {
    // Negative seconds give dates before 1970; no range check is done here.
    LocalDateTime minimumDate = getMinimumDate();
    return minimumDate.plusSeconds(seconds);
  }

  /**
   * Helper function for converting LocalDateTime time to uint seconds.
   *
   * @param ldt the date to convert
   * @return the seconds elapsed since the minimum date
   */
  public static int getSecondsFromLocalDateTime(LocalDateTime ldt) {
    LocalDateTime minimumDate = getMinimumDate();
    // SECONDS.between drops sub-second parts, and the long result is narrowed to int. Keep ldt
    // between getMinimumDate and getMaximumDate.
    return (int) ChronoUnit.SECONDS.between(minimumDate, ldt);
  }

  /** Get the minimum valid date. */
  public static LocalDateTime getMinimumDate() {
    // The epoch as a LocalDateTime, with no time zone attached.
    return LocalDateTime.of(1970, 1, 1, 0, 0, 0);
  }

  /** Get the maximum valid date. */
  public static LocalDateTime getMaximumDate() {
    // 2147483647 seconds after the minimum date, which is 2038-01-19T03:14:07.
    return getLocalDateTimeFromSeconds(Integer.MAX_VALUE);
  }
}
