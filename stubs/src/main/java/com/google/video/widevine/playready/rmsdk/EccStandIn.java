/*
 * Stand-in for part of the native library playready_rmsdk, which cannot be had: the natives of
 * rmsdk.ECC, rmsdk.ContentKeyRmsdk and rmsdk.Interop. stubs/native/playready_rmsdk.c forwards each
 * of them to the static method of the same name here. It also looks up the handles (kept in
 * stubs.Handles) for the other stand-ins (BCertStandIn, XmrStandIn).
 *
 * ECC is P-256: a public key is 64 bytes X||Y, a private key 32 bytes, a signature 64 bytes r||s
 * (ECDSA-SHA256). Encryption of up to 32 bytes gives 128 bytes: an ephemeral public key R (64),
 * the zero-padded plain text XOR SHA-256(Z||1) (32), the plain text length (1) and the first 31
 * bytes of HMAC-SHA256 keyed with SHA-256(Z||2) over the preceding 97 bytes, where Z is the X
 * coordinate of the shared point (ECDH). The TEE signing key of a public key P is
 * P + t*G with t = SHA-256("TEE"||P) mod n; its private key is d + t mod n.
 */
package com.google.video.widevine.playready.rmsdk;

import com.google.video.widevine.playready.Constants;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import stubs.Handles;

final class EccStandIn {
  private static final SecureRandom RANDOM = new SecureRandom();
  private static final ECParameterSpec CURVE = curve();
  private static final BigInteger P = ((ECFieldFp) CURVE.getCurve().getField()).getP();
  private static final BigInteger N = CURVE.getOrder();
  private static volatile long secureClockOffset;

  /** A key pair behind a handle; priv is null when only the public key was loaded. */
  private record Key(ECPoint pub, BigInteger priv) {}

  private EccStandIn() {}

  private static ECParameterSpec curve() {
    try {
      AlgorithmParameters params = AlgorithmParameters.getInstance("EC");
      params.init(new ECGenParameterSpec("secp256r1"));
      return params.getParameterSpec(ECParameterSpec.class);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  static <T> T get(long handle, Class<T> type) {
    Object value = Handles.get(handle);
    if (!type.isInstance(value)) {
      throw new IllegalArgumentException("Invalid handle " + handle);
    }
    return type.cast(value);
  }

  static byte[] sha256(byte[]... parts) {
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      for (byte[] part : parts) {
        digest.update(part);
      }
      return digest.digest();
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  // ---- P-256 arithmetic (affine coordinates) ----

  private static ECPoint add(ECPoint a, ECPoint b) {
    if (a.equals(ECPoint.POINT_INFINITY)) {
      return b;
    }
    if (b.equals(ECPoint.POINT_INFINITY)) {
      return a;
    }
    BigInteger ax = a.getAffineX(), ay = a.getAffineY(), bx = b.getAffineX(), by = b.getAffineY();
    BigInteger slope;
    if (ax.equals(bx)) {
      if (!ay.equals(by) || ay.signum() == 0) {
        return ECPoint.POINT_INFINITY;
      }
      slope = ax.pow(2).multiply(BigInteger.valueOf(3)).add(CURVE.getCurve().getA())
          .multiply(ay.shiftLeft(1).modInverse(P));
    } else {
      slope = by.subtract(ay).multiply(bx.subtract(ax).modInverse(P));
    }
    slope = slope.mod(P);
    BigInteger x = slope.pow(2).subtract(ax).subtract(bx).mod(P);
    return new ECPoint(x, slope.multiply(ax.subtract(x)).subtract(ay).mod(P));
  }

  private static ECPoint multiply(BigInteger k, ECPoint point) {
    ECPoint result = ECPoint.POINT_INFINITY;
    for (int i = k.bitLength() - 1; i >= 0; i--) {
      result = add(result, result);
      if (k.testBit(i)) {
        result = add(result, point);
      }
    }
    return result;
  }

  private static byte[] unsigned32(BigInteger value) {
    byte[] bytes = value.toByteArray();
    byte[] out = new byte[32];
    int n = Math.min(bytes.length, 32);
    System.arraycopy(bytes, bytes.length - n, out, 32 - n, n);
    return out;
  }

  private static byte[] raw(ECPoint point) {
    byte[] out = Arrays.copyOf(unsigned32(point.getAffineX()), Constants.ECC_P256_PUBLIC_KEY_LEN);
    System.arraycopy(unsigned32(point.getAffineY()), 0, out, 32, 32);
    return out;
  }

  /** Reads a 64-byte X||Y public key; throws unless it is a point of P-256. */
  static ECPoint point(byte[] raw) {
    if (raw == null || raw.length != Constants.ECC_P256_PUBLIC_KEY_LEN) {
      throw new IllegalArgumentException("ECC public key must be 64 bytes");
    }
    BigInteger x = new BigInteger(1, Arrays.copyOf(raw, 32));
    BigInteger y = new BigInteger(1, Arrays.copyOfRange(raw, 32, 64));
    BigInteger rhs = x.pow(3).add(CURVE.getCurve().getA().multiply(x)).add(CURVE.getCurve().getB());
    if (x.compareTo(P) >= 0 || y.compareTo(P) >= 0 || !y.pow(2).subtract(rhs).mod(P).equals(BigInteger.ZERO)) {
      throw new IllegalArgumentException("ECC public key is not a point of P-256");
    }
    return new ECPoint(x, y);
  }

  private static BigInteger randomScalar() {
    BigInteger k;
    do {
      k = new BigInteger(Constants.ECC_P256_KEYSIZE_IN_BITS, RANDOM);
    } while (k.signum() == 0 || k.compareTo(N) >= 0);
    return k;
  }

  private static BigInteger privateKey(Key key) {
    if (key.priv() == null) {
      throw new IllegalStateException("The ECC key has no private key");
    }
    return key.priv();
  }

  /** ECDSA-SHA256 check of a 64-byte r||s signature with a 64-byte public key. */
  static boolean verify(byte[] publicKey, byte[] message, byte[] signature) {
    try {
      Signature verifier = Signature.getInstance("SHA256withECDSAinP1363Format");
      verifier.initVerify(KeyFactory.getInstance("EC")
          .generatePublic(new ECPublicKeySpec(point(publicKey), CURVE)));
      verifier.update(message);
      return verifier.verify(signature);
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      return false;
    }
  }

  private static byte[] hmac(byte[] key, byte[] message) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(key, "HmacSHA256"));
      return mac.doFinal(message);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The last 64 bytes of a cipher text from the shared X coordinate z and the plain text. */
  private static byte[] seal(byte[] ephemeral, byte[] z, byte[] plainText) {
    byte[] out = Arrays.copyOf(ephemeral, Constants.ECC_P256_CIPHERTEXT_LEN);
    byte[] mask = sha256(z, new byte[] {1});
    for (int i = 0; i < 32; i++) {
      out[64 + i] = (byte) ((i < plainText.length ? plainText[i] : 0) ^ mask[i]);
    }
    out[96] = (byte) plainText.length;
    System.arraycopy(hmac(sha256(z, new byte[] {2}), Arrays.copyOf(out, 97)), 0, out, 97, 31);
    return out;
  }

  // ---- rmsdk.ECC ----

  static long loadKeyPair(Object self, byte[] publicKey, byte[] privateKey) {
    if (privateKey != null && privateKey.length != Constants.ECC_P256_PRIVATE_KEY_LEN) {
      throw new IllegalArgumentException("ECC private key must be 32 bytes");
    }
    return Handles.put(
        new Key(point(publicKey), privateKey == null ? null : new BigInteger(1, privateKey)));
  }

  static long generateKeyPair(Object self) {
    BigInteger priv = randomScalar();
    return Handles.put(new Key(multiply(priv, CURVE.getGenerator()), priv));
  }

  static byte[] exportPublicKey(Object self, long handle) {
    return raw(get(handle, Key.class).pub());
  }

  static byte[] exportPrivateKey(Object self, long handle) {
    return unsigned32(privateKey(get(handle, Key.class)));
  }

  static byte[] encrypt(Object self, long handle, byte[] plainText) {
    if (plainText.length > Constants.ECC_P256_PLAINTEXT_LEN) {
      throw new IllegalArgumentException("ECC plain text is at most 32 bytes");
    }
    BigInteger k = randomScalar();
    ECPoint shared = multiply(k, get(handle, Key.class).pub());
    return seal(raw(multiply(k, CURVE.getGenerator())), unsigned32(shared.getAffineX()), plainText);
  }

  /** usePData: the stand-in holds no key of its own, so both paths use the loaded private key. */
  static byte[] decrypt(Object self, long handle, boolean usePData, byte[] cipherText) {
    if (cipherText.length != Constants.ECC_P256_CIPHERTEXT_LEN) {
      throw new IllegalArgumentException("ECC cipher text must be 128 bytes");
    }
    byte[] ephemeral = Arrays.copyOf(cipherText, 64);
    ECPoint shared = multiply(privateKey(get(handle, Key.class)), point(ephemeral));
    int length = cipherText[96] & 0xFF;
    byte[] z = unsigned32(shared.getAffineX());
    if (length > 32) {
      throw new IllegalArgumentException("ECC decryption failed");
    }
    byte[] mask = sha256(z, new byte[] {1});
    byte[] plainText = new byte[length];
    for (int i = 0; i < length; i++) {
      plainText[i] = (byte) (cipherText[64 + i] ^ mask[i]);
    }
    if (!MessageDigest.isEqual(seal(ephemeral, z, plainText), cipherText)) {
      throw new IllegalArgumentException("ECC decryption failed");
    }
    return plainText;
  }

  static byte[] sign(Object self, long handle, boolean usePData, byte[] message) {
    try {
      Signature signer = Signature.getInstance("SHA256withECDSAinP1363Format");
      signer.initSign(KeyFactory.getInstance("EC")
          .generatePrivate(new ECPrivateKeySpec(privateKey(get(handle, Key.class)), CURVE)));
      signer.update(message);
      return signer.sign();
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  static boolean verify(Object self, long handle, byte[] message, byte[] signature) {
    return verify(exportPublicKey(self, handle), message, signature);
  }

  static byte[] generateTeeSigningPublicKey(Object self, long handle) {
    byte[] pub = exportPublicKey(self, handle);
    BigInteger t = new BigInteger(1, sha256("TEE".getBytes(StandardCharsets.US_ASCII), pub)).mod(N);
    return raw(add(get(handle, Key.class).pub(), multiply(t, CURVE.getGenerator())));
  }

  /** A 16-byte HMAC key derived from the input, followed by the input. */
  static byte[] generateHMACKey(byte[] input) {
    byte[] out = Arrays.copyOf(sha256("HMAC".getBytes(StandardCharsets.US_ASCII), input), 16 + input.length);
    System.arraycopy(input, 0, out, 16, input.length);
    return out;
  }

  // ---- rmsdk.ContentKeyRmsdk ----

  /** The first 16 bytes of SHA-256(seed || key id). */
  static byte[] generateContentKey(byte[] keySeed, byte[] keyId) {
    return Arrays.copyOf(sha256(keySeed, keyId), Constants.AES_128_KEY_SIZE);
  }

  /** The first 7 bytes of SHA-256(seed || key id), both as UTF-8 text. */
  static byte[] generateCocktailContentKey(String keyId, String keySeed) {
    return Arrays.copyOf(sha256(keySeed.getBytes(StandardCharsets.UTF_8),
        keyId.getBytes(StandardCharsets.UTF_8)), Constants.MSDRM_KEY_SIZE);
  }

  // ---- rmsdk.Interop ----

  static byte[] getOEMSecureClockOffsetInFileTime() {
    return ByteBuffer.allocate(8).putLong(secureClockOffset).array();
  }

  static void setOEMSecureClockOffsetInFileTime(long offset) {
    secureClockOffset = offset;
  }

  /** A key id as base64 text ('!' and '*' for '+' and '/') to its bytes. */
  static byte[] kIdDecode(byte[] keyId) {
    return Base64.getDecoder().decode(
        new String(keyId, StandardCharsets.US_ASCII).replace('!', '+').replace('*', '/'));
  }

  static void handleFree(long handle) {
    Handles.remove(handle);
  }

  static void handleFreePtr(long handle) {
    Handles.remove(handle);
  }

  /** OMAC1 (AES-CMAC) of the message under a 16-byte key. */
  static byte[] omac1Sign(byte[] message, byte[] key) {
    try {
      Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
      aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
      byte[] k1 = doubleBlock(aes.doFinal(new byte[16]));
      byte[] k2 = doubleBlock(k1);
      int blocks = Math.max(1, (message.length + 15) / 16);
      boolean complete = message.length > 0 && message.length % 16 == 0;
      byte[] state = new byte[16];
      for (int b = 0; b < blocks; b++) {
        for (int i = 0; i < 16; i++) {
          int at = b * 16 + i;
          byte in = at < message.length ? message[at] : (byte) (at == message.length ? 0x80 : 0);
          if (b == blocks - 1) {
            in ^= complete ? k1[i] : k2[i];
          }
          state[i] ^= in;
        }
        state = aes.doFinal(state);
      }
      return state;
    } catch (GeneralSecurityException e) {
      throw new IllegalArgumentException(e);
    }
  }

  private static byte[] doubleBlock(byte[] block) {
    byte[] out = new byte[16];
    for (int i = 0; i < 16; i++) {
      out[i] = (byte) ((block[i] << 1) | (i < 15 ? (block[i + 1] & 0xFF) >>> 7 : 0));
    }
    if (block[0] < 0) {
      out[15] ^= (byte) 0x87;
    }
    return out;
  }
}
