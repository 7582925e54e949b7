/*
 * Mutable holder pairing a public key with its usages; setters store the arrays as given, without
 * copying or checking them.
 */
package com.google.video.widevine.playready.certificates;

import com.google.video.widevine.playready.enums.KeyUsage;

/**
 * One public key of a certificate and the usages it is certified for.
 */
public class PublicKeyInfo {
  private KeyUsage[] keyUsages;
  private byte[] publicKey;

  /**
   * Returns the usages of the key.
   */
  public KeyUsage[] getKeyUsages() {
    return keyUsages;
  }

  /**
   * Sets the usages of the key.
   */
  public void setKeyUsages(KeyUsage[] value) {
    keyUsages = value;
  }

  /**
   * Returns the 64-byte public key.
   */
  public byte[] getPublicKey() {
    return publicKey;
  }

  /**
   * Sets the public key.
   */
  public void setPublicKey(byte[] value) {
    publicKey = value;
  }
}
