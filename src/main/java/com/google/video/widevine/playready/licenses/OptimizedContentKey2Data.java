package com.google.video.widevine.playready.licenses;

import java.util.UUID;

/**
 * Data for optimized content key 2.
 */
public class OptimizedContentKey2Data {

  // Initialize optional fields to default values.
  public UUID cacheKeyId = null;
  /**
   * Both algorithm fields default to 1 rather than null, so an unset one still carries a value.
   */
  public Short cacheKeyEncryptionAlgorithm = 1;
  public byte[] clearCacheKey = null;
  public Short originalEccOutputEncryptionAlgorithm = 1;
  public byte[] encryptedCacheKey = null;
}
