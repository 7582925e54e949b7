/*
 * Static native helpers that produce a content key, either from an AES key and IV or from a string
 * key id and key.
 */
package com.google.video.widevine.playready.rmsdk;

/**
 * Utilities for generating ContentKey.
 */
public final class ContentKeyRmsdk {
  static {
    System.loadLibrary("playready_rmsdk");
  }

  private ContentKeyRmsdk() {
  }

  public static native byte[] generateContentKey(byte[] aesKey, byte[] aesIV);

  public static native byte[] generateCocktailContentKey(String kid, String key);
}
