/*
 * Collects the settings of one content key through setters, then hands them to native code in
 * initializePeer, which returns a handle stored in peer that destroyPeer later releases. Output
 * protection, requested output protection and operator session key permissions are nested objects,
 * passed by their own peer handles rather than by value. Several fields are paired with a has-flag
 * that the matching setter sets and nothing clears, so native code can tell an explicit value from
 * the default.
 */
package com.google.video.widevine.sdk.wvpl;

import java.util.ArrayList;
import java.util.List;

// Internal WV-DRM key class
public class WvPLKey extends WvPLBaseKey {

  /**
   * The byte arrays are kept by reference, so changes the caller makes to an array after setting
   * it show up in what initializePeer sends.
   */
  private byte[] keyId_ = null;
  private byte[] keyBytes_ = null;
  private byte[] wrappingKey_ = null;
  /**
   * Starts as a fresh default object, not null, so initializePeer sends its peer handle even when
   * setOutputProtection was never called; hasOutputProtection_ then stays false.
   */
  private WvPLOutputProtection outputProtection_ = new WvPLOutputProtection();
  private boolean hasOutputProtection_ = false;
  private WvPLOutputProtection requestedOutputProtection_ =
      new WvPLOutputProtection();
  private boolean hasRequestedOutputProtection_ = false;
  /**
   * Final list that only grows through addVideoResolutionConstraint or the returned reference;
   * initializePeer passes the list itself to native code.
   */
  private final List<WvPLVideoResolutionConstraint>
      videoResolutionConstraints_ = new ArrayList<WvPLVideoResolutionConstraint>();
  private WvPLTrackType.TrackType trackType_ =
      WvPLTrackType.TrackType.TRACK_TYPE_UNSPECIFIED;
  private boolean hasTrackType_ = false;
  /**
   * Has no has-flag, so a key type is always sent: CONTENT unless setKeyType was called.
   */
  private WvPLKeyType.KeyType keyType_ = WvPLKeyType.KeyType.CONTENT;
  private WvPLOperatorSessionKeyPermissions operatorSessionKeyPermissions_;
  private WvPLEncryptionScheme.EncryptionScheme encryptionScheme_ =
      WvPLEncryptionScheme.EncryptionScheme.ENCRYPTION_SCHEME_UNSPECIFIED;
  private byte[] requiredProfile_ = null;
  private byte[] contentOwner_ = null;
  private WvPLDecencMitigation decencMitigation_ = null;

  public WvPLKey() {
  }

  public void setKeyId(byte[] keyId) {
    this.keyId_ = keyId;
  }

  public byte[] getKeyId() {
    return this.keyId_;
  }

  public void setKeyBytes(byte[] keyBytes) {
    this.keyBytes_ = keyBytes;
  }

  public byte[] getKeyBytes() {
    return this.keyBytes_;
  }

  public void setWrappingKey(byte[] wrappingKey) {
    this.wrappingKey_ = wrappingKey;
  }

  public byte[] getWrappingKey() {
    return this.wrappingKey_;
  }

  public void addVideoResolutionConstraint(
      WvPLVideoResolutionConstraint videoResolutionConstraint) {
    this.videoResolutionConstraints_.add(videoResolutionConstraint);
  }

  /**
   * Returns the live list rather than a copy, so items added or removed through it change what
   * initializePeer passes.
   */
  public List<WvPLVideoResolutionConstraint> getVideoResolutionConstraint() {
    return this.videoResolutionConstraints_;
  }

  /**
   * Marks the value as explicitly set even when it is null; a null here makes initializePeer send
   * 0L as the peer handle while hasOutputProtection stays true.
   */
  @Override
  public void setOutputProtection(final WvPLOutputProtection outputProtection) {
    this.outputProtection_ = outputProtection;
    this.hasOutputProtection_ = true;
  }

  @Override
  public WvPLOutputProtection getOutputProtection() {
    return this.outputProtection_;
  }

  public boolean hasOutputProtection() {
    return this.hasOutputProtection_;
  }

  @Override
  public void setRequestedOutputProtection(
      final WvPLOutputProtection requestedOutputProtection) {
    this.requestedOutputProtection_ = requestedOutputProtection;
    this.hasRequestedOutputProtection_ = true;
  }

  @Override
  public WvPLOutputProtection getRequestedOutputProtection() {
    return this.requestedOutputProtection_;
  }

  public boolean hasRequestedOutputProtection() {
    return this.hasRequestedOutputProtection_;
  }

  @Override
  public void setTrackType(final WvPLTrackType.TrackType trackType) {
    this.trackType_ = trackType;
    this.hasTrackType_ = true;
  }

  @Override
  public WvPLTrackType.TrackType getTrackType() {
    return this.trackType_;
  }

  public boolean hasTrackType() {
    return this.hasTrackType_;
  }

  public void setOperatorSessionKeyPermissions(
      WvPLOperatorSessionKeyPermissions operatorSessionKeyPermissions) {
    this.operatorSessionKeyPermissions_ = operatorSessionKeyPermissions;
  }

  public WvPLOperatorSessionKeyPermissions getOperatorSessionKeyPermissions() {
    return this.operatorSessionKeyPermissions_;
  }

  public void setEncryptionScheme(
      WvPLEncryptionScheme.EncryptionScheme encryptionScheme) {
    this.encryptionScheme_ = encryptionScheme;
  }

  public WvPLEncryptionScheme.EncryptionScheme getEncryptionScheme() {
    return this.encryptionScheme_;
  }

  @Override
  public void setKeyType(final WvPLKeyType.KeyType keyType) {
    this.keyType_ = keyType;
  }

  @Override
  public WvPLKeyType.KeyType getKeyType() {
    return this.keyType_;
  }

  public void setRequiredProfile(byte[] requiredProfile) {
    this.requiredProfile_ = requiredProfile;
  }

  public byte[] getRequiredProfile() {
    return this.requiredProfile_;
  }

  public void setContentOwner(byte[] contentOwner) {
    this.contentOwner_ = contentOwner;
  }

  public byte[] getContentOwner() {
    return this.contentOwner_;
  }

  public void setDecencMitigation(WvPLDecencMitigation decencMitigation) {
    this.decencMitigation_ = decencMitigation;
  }

  public WvPLDecencMitigation getDecencMitigation() {
    return this.decencMitigation_;
  }

  /**
   * Each nested object contributes its current peer handle, or 0L when the reference is null;
   * operatorSessionKeyPermissions_ starts null, so 0L is sent until
   * setOperatorSessionKeyPermissions is called. The requiredProfile_ bytes arrive at the native
   * parameter named requiredSecurityProperties.
   */
  @Override
  protected void initializePeer() {
    this.peer = this.nativeInitializePeer(
        this.keyId_,
        this.keyBytes_,
        this.wrappingKey_,
        this.videoResolutionConstraints_,
        this.outputProtection_ != null ? this.outputProtection_.getPeer() : 0L,
        this.hasOutputProtection_,
        this.requestedOutputProtection_ != null ?
            this.requestedOutputProtection_.getPeer() : 0L,
        this.hasRequestedOutputProtection_,
        this.trackType_,
        this.hasTrackType_,
        this.keyType_,
        this.operatorSessionKeyPermissions_ != null ?
            this.operatorSessionKeyPermissions_.getPeer() : 0L,
        this.requiredProfile_,
        this.contentOwner_);
  }

  /**
   * Releases the native object behind the handle that initializePeer stored in peer.
   */
  @Override
  protected void destroyPeer() {
    this.nativeDestroyPeer(this.peer);
  }

  private native long nativeInitializePeer(
      byte[] keyId,
      byte[] keyBytes,
      byte[] wrappingKey,
      List<WvPLVideoResolutionConstraint> videoResolutionConstraints,
      long outputProtectionPeer,
      boolean hasOutputProtection,
      long requestedOutputProtectionPeer,
      boolean hasRequestedOutputProtection,
      WvPLTrackType.TrackType trackType,
      boolean hasTrackType,
      WvPLKeyType.KeyType keyType,
      long operatorSessionKeyPermissionsPeer,
      byte[] requiredSecurityProperties,
      byte[] contentOwner
      );

  private native void nativeDestroyPeer(long peer);
}
