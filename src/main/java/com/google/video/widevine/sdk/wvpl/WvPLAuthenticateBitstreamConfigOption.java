/*
 * Holds an authentication key and its IV for bitstream authentication, and hands both to native
 * code when the peer is created; destroyPeer releases that native handle.
 */
package com.google.video.widevine.sdk.wvpl;

import java.util.Arrays;

public class WvPLAuthenticateBitstreamConfigOption extends WvPLClass {
  /**
   * Stores the caller's array reference without copying, so later changes to that array are
   * visible here.
   */
  public void setAuthenticationKeyIv (byte[] authenticationKeyIv) {
    this.authenticationKeyIv = authenticationKeyIv;
  }

  public void setAuthenticationKey (byte[] authenticationKey) {
    this.authenticationKey = authenticationKey;
  }

  public byte[] getAuthenticationKeyIv () {
    return authenticationKeyIv;
  }

  public byte[] getAuthenticationKey () {
    return authenticationKey;
  }

  @Override
  protected void initializePeer() {
    // The native peer receives the arrays as they stand when this runs; null is passed if a setter
    // was never called.
    this.peer = nativeInitializePeer(this.authenticationKeyIv, this.authenticationKey);
  }

  @Override
  protected void destroyPeer() {
    nativeDestroyPeer(this.peer);
  }

  @Override
  public String toString() {
    // Prints the raw key and IV bytes, or "null" for an unset array.
    StringBuilder sbAuthenticateBitstreamConfigOption = new StringBuilder();
    sbAuthenticateBitstreamConfigOption.append("[");
    sbAuthenticateBitstreamConfigOption.append("authenticationKeyIv=")
        .append(Arrays.toString(authenticationKeyIv)).append(", ");
    sbAuthenticateBitstreamConfigOption.append("authenticationKey=")
        .append(Arrays.toString(authenticationKey));
    sbAuthenticateBitstreamConfigOption.append("]");
    return sbAuthenticateBitstreamConfigOption.toString();
  }

  private native long nativeInitializePeer(byte[] authenticationKeyIv, byte[] authenticationKey);
  private native void nativeDestroyPeer(long peer);

  private byte[] authenticationKeyIv = null;
  private byte[] authenticationKey = null;
}
