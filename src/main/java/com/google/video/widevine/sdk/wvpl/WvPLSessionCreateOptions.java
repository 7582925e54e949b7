/*
 * Carries a single session creation option, whether revoked devices are allowed, which defaults to
 * false. initializePeer passes its current value to native code and keeps the returned handle in
 * peer; destroyPeer passes that handle back.
 */
package com.google.video.widevine.sdk.wvpl;

public class WvPLSessionCreateOptions extends WvPLClass {

  /**
   * Whether to allow revoked devices.
   */
  private boolean allowRevokedDevice;

  public WvPLSessionCreateOptions() {
    allowRevokedDevice = false;
  }

  public void setAllowRevokedDevice(boolean allowRevokedDevice) {
    this.allowRevokedDevice = allowRevokedDevice;
  }

  public boolean getAllowRevokedDevice() {
    return this.allowRevokedDevice;
  }

  @Override
  protected void initializePeer() {
    peer = nativeInitializePeer(this.allowRevokedDevice);
  }

  @Override
  protected void destroyPeer() {
    nativeDestroyPeer(peer);
  }

  private native long nativeInitializePeer(boolean allowRevokedDevice);

  private native void nativeDestroyPeer(long peer);
}
