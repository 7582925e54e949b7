/*
 * Holds the key as raw bytes; the array is neither copied nor checked, so callers share it and can
 * change it.
 */
package com.google.video.widevine.playready;

/**
 * The 16-byte AES key of a Secure Stop 2 session. The license carries it encrypted, and the
 * client signs its secure stop with it.
 */
public class SecureStop2AesKey {
  private final byte[] keyData;

  /**
   * @param keyData the 16 key bytes, kept as given
   */
  public SecureStop2AesKey(byte[] keyData) {
    this.keyData = keyData;
  }

  /**
   * Returns the key bytes.
   */
  public byte[] getKeyData() {
    return keyData;
  }
}
