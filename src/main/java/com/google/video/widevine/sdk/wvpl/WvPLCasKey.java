/*
 * Holds the settings of one CAS key pair as plain Java fields: odd and even key IDs and key bytes,
 * plus output protection, track type, key type and key category. The native peer is built from a
 * snapshot of these fields the first time getPeer() runs, as when a session adds the key. Setters
 * called after that change only the Java side until close() resets the handle.
 */
package com.google.video.widevine.sdk.wvpl;

public class WvPLCasKey extends WvPLBaseKey {
  public void setOddKeyId(byte[] oddKeyId) {
    this.oddKeyId = oddKeyId;
  }
  public byte[] getOddKeyId() {
    return oddKeyId;
  }

  public void setOddKeyBytes(byte[] oddKeyBytes) {
    this.oddKeyBytes = oddKeyBytes;
  }
  public byte[] getOddKeyBytes() {
    return oddKeyBytes;
  }

  public void setEvenKeyId(byte[] evenKeyId) {
    this.evenKeyId = evenKeyId;
  }
  public byte[] getEvenKeyId() {
    return evenKeyId;
  }

  public void setEvenKeyBytes(byte[] evenKeyBytes) {
    this.evenKeyBytes = evenKeyBytes;
  }
  public byte[] getEvenKeyBytes() {
    return evenKeyBytes;
  }

  @Override
  public void setOutputProtection(WvPLOutputProtection outputProtection) {
    this.outputProtection = outputProtection;
  }

  @Override
  public WvPLOutputProtection getOutputProtection() {
    return outputProtection;
  }

  @Override
  public void setRequestedOutputProtection(WvPLOutputProtection requestedOutputProtection) {
    this.requestedOutputProtection = requestedOutputProtection;
  }

  @Override
  public WvPLOutputProtection getRequestedOutputProtection() {
    return requestedOutputProtection;
  }

  @Override
  public void setTrackType(WvPLTrackType.TrackType trackType) {
    this.trackType = trackType;
  }

  @Override
  public WvPLTrackType.TrackType getTrackType() {
    return trackType;
  }

  @Override
  public void setKeyType(WvPLKeyType.KeyType keyType) {
    this.keyType = keyType;
  }

  @Override
  public WvPLKeyType.KeyType getKeyType() {
    return keyType;
  }

  public void setKeyCategorySpec(WvPLKeyCategorySpec keyCategorySpec) {
    this.keyCategorySpec = keyCategorySpec;
  }

  public WvPLKeyCategorySpec getKeyCategorySpec() {
    return keyCategorySpec;
  }

  @Override
  protected void initializePeer() {
    // Nested objects are passed as their native handles, each built by its own getPeer(), and a
    // null one is passed as 0L. For example, a key with outputProtection set and
    // requestedOutputProtection null passes that protection's handle and 0L.
    peer = nativeInitializePeer(
        oddKeyId, oddKeyBytes, evenKeyId, evenKeyBytes,
        outputProtection != null ? outputProtection.getPeer() : 0L,
        requestedOutputProtection != null ? requestedOutputProtection.getPeer() : 0L,
        trackType, keyType, (keyCategorySpec != null ? keyCategorySpec.getPeer() : 0L));
  }

  @Override
  protected void destroyPeer() {
    nativeDestroyPeer(peer);
  }

  private native long nativeInitializePeer(
      byte[] oddKeyId, byte[] oddKeyBytes,
      byte[] evenKeyId, byte[] evenKeyBytes,
      long outputProtectionPeer, long requestedOutputProtectionPeer,
      WvPLTrackType.TrackType trackType, WvPLKeyType.KeyType keyType,
      long keyCategorySpecPeer
  );

  private native void nativeDestroyPeer(long peer);

  /**
   * Key IDs and key bytes stay null until set, and null arrays go to nativeInitializePeer as they
   * are.
   */
  private byte[] oddKeyId = null;
  private byte[] oddKeyBytes = null;
  private byte[] evenKeyId = null;
  private byte[] evenKeyBytes = null;
  private WvPLOutputProtection outputProtection = null;
  private WvPLOutputProtection requestedOutputProtection = null;
  /**
   * Unless changed, a key reaches native code as TRACK_TYPE_UNSPECIFIED with key type ENTITLEMENT.
   */
  private WvPLTrackType.TrackType trackType = WvPLTrackType.TrackType.TRACK_TYPE_UNSPECIFIED;
  private WvPLKeyType.KeyType keyType = WvPLKeyType.KeyType.ENTITLEMENT;
  private WvPLKeyCategorySpec keyCategorySpec = null;
}
