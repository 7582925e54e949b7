/*
 * Immutable: both fields are final and set once by the constructor. The message is read only by
 * toString, so callers branch on getStatusCode.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * The outcome of an SDK operation: a status code and a message that says why.
 */
public class WvPLStatus {
  /** The status codes. */
  public enum StatusCode {
    OK,
    INVALID_ARGUMENT,
    NOT_FOUND,
    INTERNAL,
    UNIMPLEMENTED,
    LICENSE_REQUEST_PARSE_ERROR,
    MISSING_CLIENT_CERT,
    MISSING_CLIENT_ID
  }

  /**
   * Creates a status.
   *
   * @param statusCode The status code.
   * @param message What happened.
   */
  public WvPLStatus(StatusCode statusCode, String message) {
    this.statusCode = statusCode;
    this.message = message;
  }

  /** Returns the status code. */
  public StatusCode getStatusCode() {
    return statusCode;
  }

  @Override
  public String toString() {
    // Gives, for example, WvPLStatus[statusCode=NOT_FOUND, message=the license request names no
    // content].
    return getClass().getSimpleName() + "[statusCode=" + statusCode + ", message=" + message + "]";
  }

  private final StatusCode statusCode;
  private final String message;
}
