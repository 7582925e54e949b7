/*
 * The exception message is the status's toString, so it shows both code and text. The status must
 * not be null, because the constructor calls its toString.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * Thrown when an SDK operation fails; carries the failing status.
 */
public class WvPLStatusException extends Exception {
  /**
   * Creates the exception.
   *
   * @param status The failing status.
   */
  public WvPLStatusException(WvPLStatus status) {
    super(status.toString());
    this.status = status;
  }

  /** Returns the failing status. */
  public WvPLStatus getStatus() {
    return status;
  }

  private final WvPLStatus status;
}
