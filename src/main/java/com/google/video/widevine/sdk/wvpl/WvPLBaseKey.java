/*
 * Declares the key settings every session key type shares: the output protection granted, the
 * output protection requested, the track type and the key type, each with a setter and a getter.
 */
package com.google.video.widevine.sdk.wvpl;

public abstract class WvPLBaseKey extends WvPLClass {
  public abstract void setOutputProtection(WvPLOutputProtection outputProtection);
  public abstract WvPLOutputProtection getOutputProtection();

  public abstract void setRequestedOutputProtection(
      WvPLOutputProtection requestedOutputProtection);
  public abstract WvPLOutputProtection getRequestedOutputProtection();

  public abstract void setTrackType(WvPLTrackType.TrackType trackType);
  public abstract WvPLTrackType.TrackType getTrackType();

  public abstract void setKeyType(WvPLKeyType.KeyType keyType);
  public abstract WvPLKeyType.KeyType getKeyType();
}
