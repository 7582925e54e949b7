/*
 * Wraps one authenticate-bitstream configuration and mirrors it into a native peer, using the same
 * initialize and destroy pair as the mitigation that refers to it.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * Encapsulates the configuration for the content decryption mitigation option.
 */
public class WvPLDecencMitigationConfigOption extends WvPLClass {
  public WvPLDecencMitigationConfigOption() {}

  public void setAuthenticateBitstreamConfigOption(final WvPLAuthenticateBitstreamConfigOption authenticateBitstreamConfigOption) {
    this.authenticateBitstreamConfigOption = authenticateBitstreamConfigOption;
  }

  public WvPLAuthenticateBitstreamConfigOption getAuthenticateBitstreamConfigOption() {
    return authenticateBitstreamConfigOption;
  }

  @Override
  protected void initializePeer() {
    // Takes the current value when called; if the setter was never used, null is passed to native
    // code.
    peer = nativeInitializePeer(authenticateBitstreamConfigOption);
  }

  @Override
  protected void destroyPeer() {
    // Frees the handle that initializePeer saved in peer.
    nativeDestroyPeer(peer);
  }

  @Override
  public String toString()  {
    StringBuilder sbDecencMitigationConfigOption = new StringBuilder();
    sbDecencMitigationConfigOption.append("[");
    // The nested object prints through its own toString, so a fresh instance gives
    // [authenticateBitstreamConfigOption=null].
    sbDecencMitigationConfigOption.append("authenticateBitstreamConfigOption=").append(authenticateBitstreamConfigOption);
    sbDecencMitigationConfigOption.append("]");
    return sbDecencMitigationConfigOption.toString();
  }

  private native long nativeInitializePeer(WvPLAuthenticateBitstreamConfigOption authenticateBitstreamConfigOption);

  private native void nativeDestroyPeer(long peer);

  private WvPLAuthenticateBitstreamConfigOption authenticateBitstreamConfigOption = null;
}
