/*
 * Holds a content decryption mitigation option and its optional configuration, and mirrors both
 * into a native peer. initializePeer passes the current values to native code and keeps the
 * returned handle in the inherited peer field. destroyPeer hands that same handle back. The
 * setters only change the Java fields.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * Encapsulates the content decryption mitigation.
 */
public class WvPLDecencMitigation extends WvPLClass {
  public WvPLDecencMitigation() {}

  public void setDecencMitigationOption(final WvPLDecencMitigationOption.DecencMitigationOption decencMitigationOption) {
    this.decencMitigationOption = decencMitigationOption;
  }

  public WvPLDecencMitigationOption.DecencMitigationOption getDecencMitigationOption() {
    return decencMitigationOption;
  }

  public void setDecencMitigationConfigOption(final WvPLDecencMitigationConfigOption decencMitigationConfigOption) {
    this.decencMitigationConfigOption = decencMitigationConfigOption;
  }

  public WvPLDecencMitigationConfigOption getDecencMitigationConfigOption() {
    return decencMitigationConfigOption;
  }

  @Override
  protected void initializePeer() {
    // Sends the values as they are at this moment, so a setter called afterwards does not reach
    // the native object already created; a configuration that was never set is passed as null.
    peer = nativeInitializePeer(decencMitigationOption, decencMitigationConfigOption);
  }

  @Override
  protected void destroyPeer() {
    // Expects peer to hold the handle stored by initializePeer.
    nativeDestroyPeer(peer);
  }

  @Override
  public String toString() {
    // A fresh instance prints [decencMitigationOption=DECENC_MITIGATION_OPTION_UNSPECIFIED,
    // decencMitigationConfigOption=null].
    return String.format("[decencMitigationOption=%s, decencMitigationConfigOption=%s]",
        decencMitigationOption, decencMitigationConfigOption);
  }

  private native long nativeInitializePeer(WvPLDecencMitigationOption.DecencMitigationOption decencMitigationOption, WvPLDecencMitigationConfigOption decencMitigationConfigOption);

  private native void nativeDestroyPeer(long peer);

  private WvPLDecencMitigationOption.DecencMitigationOption decencMitigationOption =
      WvPLDecencMitigationOption.DecencMitigationOption.DECENC_MITIGATION_OPTION_UNSPECIFIED;
  private WvPLDecencMitigationConfigOption decencMitigationConfigOption = null;
}
