package com.google.video.widevine.playready.rmsdk;

/**
 * Builder for an XMR license backed by a native license handle.
 * Not all fields will be used for every license.
*/
public final class XMR {

  static {
    System.loadLibrary("playready_rmsdk");
  }

  /**
   * Native license under construction. Every add and set call writes into it, and finalize frees
   * it.
   */
  private final long handle;

  public XMR(byte[] licenseId) {
    // Checked here because startLicense receives the array as given.
    if (licenseId == null) {
      throw new IllegalArgumentException("LicenseId is null.");
    }
    handle = startLicense(licenseId);
  }

  private native long startLicense(byte[] licenseId);

  /**
   * Build the XmrLicense from the specified parameters, using the given integrity key.
   */
  public byte[] getLicenseWithIntegrityKey(byte[] integrityKey) {
    // Make all add and set calls before this; it finishes the native license with integrityKey and
    // returns its bytes.
    return finishLicense(handle, integrityKey);
  }

  private native byte[] finishLicense(long handle, byte[] integrityKey);

  /** Add an auxiliary key to the license. */
  public void addAuxKey(byte[] buffer, long[] counters) {
    // Neither buffer nor counters is checked here; both go to native code unchanged.
    addAuxKey(handle, buffer, counters);
  }

  private native void addAuxKey(long handle, byte[] buffer, long[] counters);

  /**
   * Add an uplinkX with its checksum and locations.
   */
  public void addUplinkX(byte[] uplinkKid, byte[] checksum, long[] counters) {
    // Same pass-through as addAuxKey: uplinkKid, checksum and counters reach native code
    // unchecked.
    addUplinkX(handle, uplinkKid, checksum, counters);
  }

  private native void addUplinkX(
      long handle, byte[] uplinkKid, byte[] checksum, long[] counters);

  /** Add an uplinkKid 2 with its checksum. */
  public void addUplinkKid2(byte[] uplinkKid, byte[] checkSum) {
    addUplinkKid2(handle, uplinkKid, checkSum);
  }

  private native void addUplinkKid2(long handle, byte[] uplinkKid, byte[] checksum);

  /** Add a device key to the license. */
  public void addDeviceKey(byte[] deviceKey) {
    addDeviceKey(handle, deviceKey);
  }

  private native void addDeviceKey(long handle, byte[] deviceKey);

  /** Set the issue date of the license. */
  public void setIssueDate(long timestamp) {
    setIssueDate(handle, timestamp);
  }

  private native void setIssueDate(long handle, long timestamp);

  /** Set the metering id of the license. */
  public void setMeteringId(byte[] meteringId) {
    setMeteringId(handle, meteringId);
  }

  private native void setMeteringId(long handle, byte[] meteringId);

  /**
   * Set the Secure Stop publisher ID of the license.
   */
  public void setSecureStopPublisherId(byte[] publisherId) {
    setSecureStopPublisherId(handle, publisherId);
  }

  private native void setSecureStopPublisherId(long handle, byte[] publisherId);

  /**
   * Set the Secure Stop 2 data of the license.
   */
  public void setSecureStop2(byte[] seed) {
    setSecureStop2(handle, seed);
  }

  private native void setSecureStop2(long handle, byte[] seed);

  /** Set the expiration window of the license. */
  public void setExpirationDate(long beginDate, long endDate) {
    // beginDate and endDate go to native code in that order; nothing here checks that begin
    // precedes end.
    setExpirationDate(handle, beginDate, endDate);
  }

  private native void setExpirationDate(long handle, long beginDate, long endDate);

  /**
   * Set the removal date of the license.
   */
  public void setRemovalDate(long removalDate) {
    setRemovalDate(handle, removalDate);
  }

  private native void setRemovalDate(long handle, long removalDate);

  /** Set the sourceId of the license. */
  public void setSourceId(long sourceId, boolean isDestination) {
    // isDestination travels with sourceId; this method adds no logic of its own.
    setSourceId(handle, sourceId, isDestination);
  }

  private native void setSourceId(long handle, long sourceId, boolean isDestination);

  /**
   * Add the Real Time Expiration right to the license.
   */
  public void setRealTimeExpiration() {
    setRealTimeExpiration(handle);
  }

  private native void setRealTimeExpiration(long handle);

  /**
   * Add the Grace Period right to the license.
   */
  public void setGracePeriod(long secondsBeforeExpiration) {
    setGracePeriod(handle, secondsBeforeExpiration);
  }

  private native void setGracePeriod(long handle, long secondsBeforeExpiration);

  /**
   * Add the Domain ID and Domain revision to the license.
   */
  public void setDomainId(byte[] domainId, long revision) {
    setDomainId(handle, domainId, revision);
  }

  private native void setDomainId(long handle, byte[] domainId, long revision);

  /**
   * Set the mandatory objects in the license.
   */
  public void setMandatoryObjects(
      byte[] keyId,  int keyEncryptionType, byte[] contentEncryptionKey, int contentEncryptionType,
      int embeddedLicenseRestrictions, int partialKeyLengthPolicy, int rivVersion) {
    // Several int parameters sit next to each other, so swapping two of them still compiles. Keep
    // the order identical to the native declaration.
    setMandatoryObjects(handle, keyId, keyEncryptionType, contentEncryptionKey, contentEncryptionType,
        embeddedLicenseRestrictions, partialKeyLengthPolicy, rivVersion);
  }

  private native void setMandatoryObjects(long handle,
      byte[] keyId,
      int keyEncryptionType,
      byte[] contentEncryptionKey,
      int contentEncryptionType,
      int embeddedLicenseRestrictions,
      int partialKeyLengthPolicy,
      int rivVersion);

  /**
   * Mark the license as one that cannot be persisted.
   */
  public void setCannotPersist() {
    setCannotPersist(handle);
  }

  private native void setCannotPersist(long handle);

  /** Add an extended restriction to the license. */
  public void addExtendedRestriction(int restrictionType, int parentRestrictionType,
      boolean mustUnderstand, boolean mustUnderstandExtended, byte[] extendedData) {
    // Two ints followed by two booleans: a swapped pair compiles silently, so keep the order
    // aligned with the native declaration.
    addExtendedRestriction(handle, restrictionType, parentRestrictionType, mustUnderstand,
        mustUnderstandExtended, extendedData);
  }

  private native void addExtendedRestriction(long handle, int restrictionType,
      int parentRestrictionType,
      boolean mustUnderstand,
      boolean mustUnderstandExtended,
      byte[] extendedData);

  /** This is used for any object that is unknown to the drm component. */
  public void addUnknownObject(int objectType, boolean mustUnderstand,
      int modificationFlag, int parentRestrictionType, byte[] updatedData) {
    // Here mustUnderstand comes before modificationFlag and parentRestrictionType, unlike
    // addExtendedRestriction, where both type ints come first.
    addUnknownObject(handle, objectType, mustUnderstand, modificationFlag, parentRestrictionType,
        updatedData);
  }

  private native void addUnknownObject(
      long handle,
      int objectType,
      boolean mustUnderstand,
      int modificationFlag,
      int parentRestrictionType,
      byte[] updatedData);

  /** Add ExpirationAfterFirstPlay restriction. */
  public void setExpireAfterFirstPlay(long secondsAfterFirstPlay) {
    setExpireAfterFirstPlay(handle, secondsAfterFirstPlay);
  }

  private native void setExpireAfterFirstPlay(long handle, long secondsAfterFirstPlay);

  /** Add PlaybackPolicy restrictions to the license. */
  public void enablePlayBackPolicy() {
    enablePlayBackPolicy(handle);
  }

  private native void enablePlayBackPolicy(long handle);

  /** Add OPL restrictions to the license. */
  public void addPlayOPLs(int uncompressedDigitalVideoMinimum,
      int compressedDigitalVideoMinimum, int analogVideoMinimum,
      int compressedDigitalAudioMinimum, int uncompressedDigitalAudioMinimum) {
    // Five int minimums in this order: uncompressed video, compressed video, analog video,
    // compressed audio, uncompressed audio. Audio is listed in the reverse order from video.
    addPlayOPLs(handle, uncompressedDigitalVideoMinimum, compressedDigitalVideoMinimum,
        analogVideoMinimum, compressedDigitalAudioMinimum, uncompressedDigitalAudioMinimum);
  }

  private native void addPlayOPLs(long handle, int uncompressedDigitalVideoMinimum,
      int compressedDigitalVideoMinimum,
      int analogVideoMinimum,
      int compressedDigitalAudioMinimum,
      int uncompressedDigitalAudioMinimum);

  /** Add AnalogVideoOutputConfigRestriction and ConfigData to the license. */
  public void addAnalogVideoOutputConfigRestriction(byte[] imageConstraintGuid, byte[] configData) {
    addAnalogVideoOutputConfigRestriction(handle, imageConstraintGuid, configData);
  }

  private native void addAnalogVideoOutputConfigRestriction(long handle,
      byte[] imageConstraintGuid,
      byte[] configData);

  /** Add DigitalAudioOutputConfigRestriction and ConfigData to the license. */
  public void addDigitalAudioOutputConfigRestriction(byte[] outputId, byte[] configData) {
    addDigitalAudioOutputConfigRestriction(handle, outputId, configData);
  }

  private native void addDigitalAudioOutputConfigRestriction(long handle,
      byte[] outputId,
      byte[] configData);

  /** Add DigitalVideoOutputConfigRestriction and ConfigData to the license. */
  public void addDigitalVideoOutputConfigRestriction(byte[] outputId, byte[] configData) {
    addDigitalVideoOutputConfigRestriction(handle, outputId, configData);
  }

  private native void addDigitalVideoOutputConfigRestriction(long handle,
      byte[] outputId,
      byte[] configData);

  /** Add CopyRight restriction to the license. */
  public void addCopyRight(int copyCount) {
    // copyCount is passed unchecked, so zero or negative values reach native code as given.
    addCopyRight(handle, copyCount);
  }

  private native void addCopyRight(long handle, int copyCount);

  /**
   * Adds optimized content key to the license: the cache key ID and key with the algorithm used
   * to encrypt the key, and the original ECC output with its encryption algorithm.
   */
  public void setOptimizedContentKey2(
      byte[] keyId,
      int keyCipherType, byte[] contentKey,
      int eccConstantEncryptionAlgorithm, byte[] eccConstant) {
    // keyCipherType describes contentKey and eccConstantEncryptionAlgorithm describes eccConstant;
    // keep each pair together when reordering.
    setOptimizedContentKey2(handle, keyId, keyCipherType, contentKey, eccConstantEncryptionAlgorithm,
        eccConstant);
  }

  private native void setOptimizedContentKey2(long handle,
      byte[] keyId,
      int keyCipherType,
      byte[] contentKey,
      int eccConstantEncryptionAlgorithm,
      byte[] eccConstant);

  @Override
  protected void finalize() throws Throwable {
    // Frees the native license owned by this object; 0 means startLicense returned no handle.
    if (handle != 0) {
      Interop.handleFree(handle);
    }
    super.finalize();
  }

}
