/*
 * Carries a single value, the DCSL creation time in seconds, which only the package can set and
 * anyone can read.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * Basic information about DCSL properties contained in a request.
 */
public class WvPLDcslInfo {

  void setCreationTimeSeconds(final long value) {
    creationTimeSeconds = value;
  }

  public long getCreationTimeSeconds() {
    return creationTimeSeconds;
  }

  @Override
  public String toString() {
    StringBuilder
        objString
        = new StringBuilder();

    objString.append(getClass().getSimpleName());
    objString.append("[");
    // A fresh instance prints as WvPLDcslInfo[creationTimeSeconds=0].
    objString.append("creationTimeSeconds=").append(creationTimeSeconds);
    objString.append("]");

    return objString.toString();
  }

  private long creationTimeSeconds = 0;
}
