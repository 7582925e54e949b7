package com.google.video.widevine.playready.rmsdk;

import java.nio.charset.StandardCharsets;

/**
 * Interface providing cryptographic mechanism for encryption/decryption and signing/verification
 * operations.
 */
public class ECC {
  /**
   * Set once by either constructor. Every operation passes it to native code, and finalize frees
   * it.
   */
  private final long handle; /* DRM_HANDLE hDecrypt */
  private byte[] publicKey;
  private byte[] privateKey;

  static {
    System.loadLibrary("playready_rmsdk");
  }

  /**
   * Constructor with public and private key available.
   * {@link #handle} will be set to the ECC handle that has been loaded by the public and
   * private key.
   *
   * @param publicKey the public key
   * @param privateKey the private key
   */
  public ECC(byte[] publicKey, byte[] privateKey) {
    // Only the public key is required; privateKey goes to loadKeyPair even when it is null.
    if (publicKey == null) {
      throw new IllegalArgumentException("publicKey is null.");
    }
    this.handle = loadKeyPair(publicKey, privateKey);
    this.publicKey = publicKey;
  }

  public byte[] generateTeeSigningPublicKey() {
    return generateTeeSigningPublicKey(handle);
  }

  private native byte[] generateTeeSigningPublicKey(long hDecrypt);

  /**
   * Encrypt data using local ECC instance.
   *
   * @param plaintext the plaintext to encrypt
   * @return ciphertext generated from local ECC instance
   */
  public byte[] encrypt(byte[] plaintext) {
    return encrypt(handle, plaintext);
  }

  /**
   * Encrypt string using local ECC instance.
   *
   * @param plaintext the plaintext string to encrypt
   * @return ciphertext generated from local ECC instance
   */
  public byte[] encrypt(String plaintext) {
    // The text is encoded as UTF-8 first, so decrypting the result yields those UTF-8 bytes, not a
    // String.
    return encrypt(plaintext.getBytes(StandardCharsets.UTF_8));
  }

  private native byte[] encrypt(long hDecrypt, byte[] plaintext);

  /**
   * Decrypt data using local ECC instance or PData.
   *
   * @param ciphertext the ciphertext to decrypt
   * @param usePData flag specifying who performs the decryption. True if PData is used to do the
   *     decryption. False if local ECC instance is used to do the decryption.
   * @return the decrypted plaintext
   */
  public byte[] decrypt(byte[] ciphertext, boolean usePData) {
    // The native argument order puts usePData before ciphertext, unlike this method.
    return decrypt(handle, usePData, ciphertext);
  }

  /**
   * Decrypt string using local ECC instance or PData.
   *
   * @param ciphertext the ciphertext string to decrypt
   * @param usePData same as decrypt(byte[] ciphertext, boolean usePData)
   * @return the decrypted plaintext
   */
  public byte[] decrypt(String ciphertext, boolean usePData) {
    // The string's UTF-8 bytes are decrypted as they are; no Base64 or hex decoding happens here.
    return decrypt(handle, usePData, ciphertext.getBytes(StandardCharsets.UTF_8));
  }

  private native byte[] decrypt(long hDecrypt, boolean usePData, byte[] ciphertext);

  /**
   * Exports the public key from the loaded ECC instance.
   *
   * @return the public key of the local ECC instance
   */
  public byte[] exportPublicKey() {
    return exportPublicKey(handle);
  }

  private native byte[] exportPublicKey(long hDecrypt);

  /**
   * Exports the private key from the loaded ECC instance.
   *
   * @return the private key of the local ECC instance
   */
  public byte[] exportPrivateKey() {
    return exportPrivateKey(handle);
  }

  private native byte[] exportPrivateKey(long hDecrypt);

  /**
   * Sign a message using local ECC instance or PData.
   * |usePData| flag is true if we want to generate the PlayReady signature
   * using PData. If usePData is false, we generate the signature locally.
   *
   * @param message the message to sign
   * @return the generated signature
   */
  public byte[] sign(byte[] message, boolean usePData) {
    // The native order again puts usePData before the message.
    return sign(handle, usePData, message);
  }

  private native byte[] sign(long hDecrypt, boolean usePData, byte[] message);

  /**
   * Verify the signature for the message fed in.
   *
   * @param message the message to verify
   * @param signature the signature to check
   * @return true if the message and signature match, false otherwise.
   */
  public boolean verify(byte[] message, byte[] signature) {
    return verify(handle, message, signature);
  }

  private native boolean verify(long hDecrypt, byte[] message, byte[] signature);

  /** Generates HMAC key using ECC public key. */
  public byte[] generateHMACKeyUsingPublicKey() {
    // Requires a non-null publicKey field; ECC() sets it to null, so an instance built that way
    // always throws here.
    if (publicKey == null) {
      throw new IllegalArgumentException("Public key is null.");
    }
    // generateHMACKey is static and can also be called directly with any public key.
    return generateHMACKey(publicKey);
  }

  /** Loads public and private key. */
  private native long loadKeyPair(byte[] publicKey, byte[] privateKey);

  /** Generates a local ECC key pair. */
  private native long generateKeyPair();
  /**
   * Derives HMAC key using given public key.
   */
  public static native byte[] generateHMACKey(byte[] publicKey);

  @Override
  protected void finalize() throws Throwable {
    // Frees the native key handle owned by this object; 0 means no native object was obtained.
    if (handle != 0) {
      Interop.handleFree(handle);
    }
    super.finalize();
  }

  /**
   * Constructor generating a new local ECC key pair.
   */
  public ECC() {
    this.handle = generateKeyPair();
    // Key material lives only in native state; read it with exportPublicKey or exportPrivateKey.
    privateKey = null;
    publicKey = null;
  }
}
