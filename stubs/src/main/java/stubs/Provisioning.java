// Stand-in for the upstream provisioning side of the license SDK (DRM certificates and keys).
package stubs;

import com.google.chrome.widevine.contentpartners.v1beta1.HashAlgorithm;
import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevices;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatusList;
import com.google.video.widevine.protos.DeviceCommon.DeviceState;
import com.google.video.widevine.protos.DrmCertificateProtos.DrmCertificate;
import com.google.video.widevine.protos.ProvisionedDeviceInfoProto.ProvisionedDeviceInfo;
import com.google.video.widevine.protos.SignedDrmCertificateProtos.SignedDrmCertificate;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Stands in for the upstream provisioning side of the license SDK: it issues the DRM
 * certificates (a self-signed root, a content provider's service certificate, device
 * certificates) with their RSA 2048 keys, and offers the checks made on them.
 *
 * <p>{@code java stubs.Provisioning DIR PROVIDER PASSPHRASE [SYSTEM_ID ...]} writes into DIR
 * {@code root_certificate.bin} and {@code root_private_key.der} (made once and kept after),
 * {@code service_certificate.bin} for PROVIDER and {@code service_private_key.der} (PKCS#8,
 * encrypted with PASSPHRASE), and for each SYSTEM_ID {@code device_SYSTEM_ID_certificate.bin} and
 * {@code device_SYSTEM_ID_private_key.der} (PKCS#8, the device's own key), and then
 * {@code device_status_list.bin}: a PublishedDevices the root signed, listing those devices as
 * released.
 */
public final class Provisioning {
  private static final SecureRandom RANDOM = new SecureRandom();
  private static final String PBE = "PBEWithHmacSHA256AndAES_256";

  private Provisioning() {}

  /** Issues the certificates and keys named on the command line. */
  public static void main(String[] args) throws Exception {
    if (args.length < 3) {
      System.err.println("usage: stubs.Provisioning DIR PROVIDER PASSPHRASE [SYSTEM_ID ...]");
      System.exit(2);
    }
    Path dir = Files.createDirectories(Path.of(args[0]));
    Path rootFile = dir.resolve("root_certificate.bin");
    Path rootKeyFile = dir.resolve("root_private_key.der");
    if (!Files.exists(rootFile) || !Files.exists(rootKeyFile)) {
      KeyPair root = newKeyPair();
      write(rootFile, issue(DrmCertificate.newBuilder().setType(DrmCertificate.Type.ROOT),
          root.getPublic(), root.getPrivate(), null).toByteArray());
      write(rootKeyFile, root.getPrivate().getEncoded());
    }
    SignedDrmCertificate root = SignedDrmCertificate.parseFrom(Files.readAllBytes(rootFile));
    PrivateKey rootKey = readPrivateKey(Files.readAllBytes(rootKeyFile));

    KeyPair service = newKeyPair();
    write(dir.resolve("service_certificate.bin"), issue(DrmCertificate.newBuilder()
        .setType(DrmCertificate.Type.SERVICE).setProviderId(args[1]), service.getPublic(), rootKey,
        root).toByteArray());
    write(dir.resolve("service_private_key.der"),
        encryptPrivateKey(service.getPrivate(), args[2].toCharArray()));
    DeviceCertificateStatusList.Builder list = DeviceCertificateStatusList.newBuilder()
        .setCreationTimeSeconds(Instant.now().getEpochSecond());
    for (int i = 3; i < args.length; i++) {
      list.addDeviceCertificateStatusBuilder().setDeviceInfo(ProvisionedDeviceInfo.newBuilder()
          .setSystemId(Integer.parseInt(args[i])).setDeviceState(DeviceState.RELEASED));
      KeyPair device = newKeyPair();
      write(dir.resolve("device_" + args[i] + "_certificate.bin"), issue(DrmCertificate.newBuilder()
          .setType(DrmCertificate.Type.DEVICE).setSystemId(Integer.parseInt(args[i])),
          device.getPublic(), rootKey, root).toByteArray());
      write(dir.resolve("device_" + args[i] + "_private_key.der"),
          device.getPrivate().getEncoded());
    }
    if (args.length > 3) {
      write(dir.resolve("device_status_list.bin"), signDeviceStatusList(rootKey, list.build()));
    }
  }

  /** Returns a serialized PublishedDevices: the device status list signed with the key. */
  public static byte[] signDeviceStatusList(PrivateKey signer, DeviceCertificateStatusList list)
      throws GeneralSecurityException {
    ByteString devices = list.toByteString();
    return PublishedDevices.newBuilder()
        .setPublishedDevices(devices)
        .setSignature(ByteString.copyFrom(sign(signer, devices.toByteArray())))
        .setHashAlgorithm(HashAlgorithm.HASH_ALGORITHM_SHA_256)
        .build().toByteArray();
  }

  private static void write(Path file, byte[] bytes) throws IOException {
    Files.write(file, bytes);
    System.out.println("wrote " + file);
  }

  /** Returns a new RSA 2048 key pair. */
  public static KeyPair newKeyPair() throws GeneralSecurityException {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048, RANDOM);
    return generator.generateKeyPair();
  }

  /**
   * Issues a certificate for a key: fills in the key, a random serial number and the creation
   * time, and signs it with the issuer's key.
   *
   * @param certificate The certificate's type and subject fields.
   * @param subject The key the certificate is for.
   * @param issuerKey The issuer's private key (the subject's own for a root).
   * @param issuer The issuer's certificate, null for a self-signed root.
   */
  public static SignedDrmCertificate issue(DrmCertificate.Builder certificate, PublicKey subject,
      PrivateKey issuerKey, SignedDrmCertificate issuer) throws GeneralSecurityException {
    byte[] serialNumber = new byte[16];
    RANDOM.nextBytes(serialNumber);
    byte[] bytes = certificate.setPublicKey(ByteString.copyFrom(subject.getEncoded()))
        .setSerialNumber(ByteString.copyFrom(serialNumber))
        .setCreationTimeSeconds(Instant.now().getEpochSecond())
        .build().toByteArray();
    SignedDrmCertificate.Builder signed = SignedDrmCertificate.newBuilder()
        .setDrmCertificate(ByteString.copyFrom(bytes))
        .setSignature(ByteString.copyFrom(sign(issuerKey, bytes)));
    if (issuer != null) {
      signed.setSigner(issuer);
    }
    return signed.build();
  }

  /**
   * Checks that every signature of a certificate chain verifies, up to a self-signed root.
   *
   * @return The certificate at the start of the chain.
   * @throws GeneralSecurityException saying where the chain breaks.
   */
  public static DrmCertificate verifyChain(SignedDrmCertificate signed)
      throws GeneralSecurityException {
    DrmCertificate certificate = parseCertificate(signed);
    if (!signed.hasSigner() && certificate.getType() != DrmCertificate.Type.ROOT) {
      throw new GeneralSecurityException(
          "the " + certificate.getType() + " certificate names no issuer");
    }
    DrmCertificate issuer = signed.hasSigner() ? verifyChain(signed.getSigner()) : certificate;
    if (!verify(publicKey(issuer.getPublicKey()), signed.getDrmCertificate().toByteArray(),
        signed.getSignature().toByteArray())) {
      throw new GeneralSecurityException(
          "the signature of the " + certificate.getType() + " certificate does not verify");
    }
    return certificate;
  }

  /** Returns the public key of the root at the end of a certificate chain. */
  public static PublicKey rootKey(SignedDrmCertificate signed) throws GeneralSecurityException {
    while (signed.hasSigner()) {
      signed = signed.getSigner();
    }
    return publicKey(parseCertificate(signed).getPublicKey());
  }

  private static DrmCertificate parseCertificate(SignedDrmCertificate signed)
      throws GeneralSecurityException {
    try {
      return DrmCertificate.parseFrom(signed.getDrmCertificate());
    } catch (InvalidProtocolBufferException e) {
      throw new GeneralSecurityException("a certificate does not parse: " + e.getMessage());
    }
  }

  /** Returns the key of a certificate's public_key field (X.509 SubjectPublicKeyInfo). */
  public static PublicKey publicKey(ByteString subjectPublicKeyInfo)
      throws GeneralSecurityException {
    return KeyFactory.getInstance("RSA")
        .generatePublic(new X509EncodedKeySpec(subjectPublicKeyInfo.toByteArray()));
  }

  /** Returns the key of a plain PKCS#8 DER encoding. */
  public static PrivateKey readPrivateKey(byte[] pkcs8) throws GeneralSecurityException {
    return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
  }

  /** Signs data with SHA256withRSA. */
  public static byte[] sign(PrivateKey key, byte[] data) throws GeneralSecurityException {
    Signature signature = Signature.getInstance("SHA256withRSA");
    signature.initSign(key);
    signature.update(data);
    return signature.sign();
  }

  /** Verifies a SHA256withRSA signature. */
  public static boolean verify(PublicKey key, byte[] data, byte[] signature)
      throws GeneralSecurityException {
    Signature verifier = Signature.getInstance("SHA256withRSA");
    verifier.initVerify(key);
    verifier.update(data);
    return verifier.verify(signature);
  }

  /** Returns a PKCS#8 EncryptedPrivateKeyInfo (PBES2, AES-256) of a key. */
  public static byte[] encryptPrivateKey(PrivateKey key, char[] passphrase)
      throws GeneralSecurityException, IOException {
    byte[] salt = new byte[16];
    byte[] iv = new byte[16];
    RANDOM.nextBytes(salt);
    RANDOM.nextBytes(iv);
    Cipher cipher = Cipher.getInstance(PBE);
    cipher.init(Cipher.ENCRYPT_MODE,
        SecretKeyFactory.getInstance(PBE).generateSecret(new PBEKeySpec(passphrase)),
        new PBEParameterSpec(salt, 10000, new IvParameterSpec(iv)));
    byte[] encrypted = cipher.doFinal(key.getEncoded());
    AlgorithmParameters parameters = AlgorithmParameters.getInstance("PBES2");
    parameters.init(cipher.getParameters().getEncoded());
    return new EncryptedPrivateKeyInfo(parameters, encrypted).getEncoded();
  }

  /**
   * Opens a PKCS#8 EncryptedPrivateKeyInfo with its passphrase.
   *
   * @throws IOException if the bytes are no EncryptedPrivateKeyInfo.
   * @throws GeneralSecurityException if the passphrase does not open it.
   */
  public static PrivateKey decryptPrivateKey(byte[] encryptedPrivateKeyInfo, char[] passphrase)
      throws GeneralSecurityException, IOException {
    EncryptedPrivateKeyInfo info = new EncryptedPrivateKeyInfo(encryptedPrivateKeyInfo);
    // The parameters of a PBES2 key name the cipher they were made for.
    String algorithm = info.getAlgParameters().toString();
    Cipher cipher = Cipher.getInstance(algorithm);
    cipher.init(Cipher.DECRYPT_MODE,
        SecretKeyFactory.getInstance(algorithm).generateSecret(new PBEKeySpec(passphrase)),
        info.getAlgParameters());
    try {
      return KeyFactory.getInstance("RSA").generatePrivate(info.getKeySpec(cipher));
    } catch (InvalidKeySpecException e) {
      throw new GeneralSecurityException("wrong passphrase");
    }
  }
}
