/*
 * Stand-in for part of the native library playready_rmsdk, which cannot be had: the natives of
 * rmsdk.CertificateChainRmsdk and rmsdk.CertificateRevocationListRmsdk. The C glue
 * stubs/native/playready_rmsdk.c forwards each of them here. Its certificate and CRL formats are
 * its own (stubs.PlayReadyIssuer makes them); all integers are big-endian.
 *
 * chain       = "CHN1" | u32 count | certificate * count        (leaf first, root last)
 * certificate = u32 n | body (n bytes) | signature (64) | issuer public key (64)
 * body        = section*, each u16 type | u16 flags | u32 length | data; types BASIC .. KEYS
 *               in the order of the constants below (a section left at its empty value is not
 *               written; BASIC and KEYS always are)
 * CRL         = "CRL1" | list id (16, GUID order) | u32 version | u32 count | SHA-256 * count
 *               | signature (64) | chain of the CRL signer
 *
 * In section data a u32 is an int field, a u16 a short field, a byte string is u32 length |
 * bytes. A certificate's digest is SHA-256 of its body; CRL entries and allow lists hold digests.
 * The signature is ECDSA-SHA256 over the body (for a CRL: over everything before it) with the
 * issuer key. A chain is trusted when each issuer key is a key of the next certificate that has
 * an issuer usage (ISSUER_*), the last certificate is self-signed, and its key is the trusted root
 * named by the system property playready.rmsdk.trustedRoot (a file holding the base64 public key,
 * e.g. root.pub from the issuer). A CRL is trusted when its signer chain is, and the signer is a
 * CRL_SIGNER certificate whose SIGN_CRL key made the signature.
 */
package com.google.video.widevine.playready.rmsdk;

import com.google.video.widevine.playready.Constants;
import com.google.video.widevine.playready.rmsdk.BCertChain.DrmBcertCertificate;
import com.google.video.widevine.playready.rmsdk.BCertChain.DrmBcertCertkey;
import com.google.video.widevine.playready.rmsdk.BCertChain.DrmBcertManufacturerString;
import com.google.video.widevine.playready.rmsdk.BCertChain.DrmBcertObjectHeader;
import com.google.video.widevine.playready.rmsdk.CertificateChainRmsdk.RevokedResult;
import com.google.video.widevine.playready.rmsdk.CertificateRevocationListRmsdk.CRLInfo;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import stubs.Handles;

/** The certificate format of the stand-in; the issuer writes it with the public methods. */
public final class BCertStandIn {
  /** The system property naming the trusted root's public key file. */
  public static final String TRUSTED_ROOT = "playready.rmsdk.trustedRoot";

  private static final int BASIC = 1, DOMAIN = 2, PC_INFO = 3, DEVICE = 4, SILVERLIGHT = 5,
      METERING = 6, SERVER = 7, SECURITY_VERSION = 8, SECURITY_VERSION_2 = 9, FEATURES = 10,
      MANUFACTURER = 11, KEYS = 12;
  private static final int SIGN_CRL_BIT = 1 << 2, CRL_SIGNER = 5, PC = 1;
  /** Bits (usage - 1) of ISSUER_ALL .. ISSUER_SIGN_KEY_FILE (4..13) and ISSUER_SERVER (15). */
  private static final int ISSUER_BITS = 0x3FF << 3 | 1 << 14;
  private static final byte[] CHAIN_MAGIC = "CHN1".getBytes(StandardCharsets.US_ASCII);
  private static final byte[] CRL_MAGIC = "CRL1".getBytes(StandardCharsets.US_ASCII);

  private BCertStandIn() {}

  /** One certificate of a chain as read from its bytes. */
  private record Cert(byte[] body, byte[] signature, byte[] issuerKey, DrmBcertCertificate data) {}

  private record Chain(List<Cert> certs) {}

  private record Crl(byte[][] entries, byte[][] allowList) {}

  /** Reads or writes the fields of one section; a write returns what it wrote. */
  private static final class Io {
    private final DataInputStream in;
    private final DataOutputStream out;

    Io(DataInputStream in, DataOutputStream out) {
      this.in = in;
      this.out = out;
    }

    int i(int value) throws IOException {
      if (in != null) {
        return in.readInt();
      }
      out.writeInt(value);
      return value;
    }

    short s(short value) throws IOException {
      if (in != null) {
        return in.readShort();
      }
      out.writeShort(value);
      return value;
    }

    byte[] b(byte[] value) throws IOException {
      if (in != null) {
        return bytes(in, in.readInt());
      }
      out.writeInt(value.length);
      out.write(value);
      return value;
    }

    void string(DrmBcertManufacturerString s) throws IOException {
      s.rgb = b(Arrays.copyOf(s.rgb, s.cb));
      s.cb = s.rgb.length;
    }
  }

  /** A certificate with every section present and empty, as the Java side expects. */
  public static DrmBcertCertificate newCertificate() {
    DrmBcertCertificate c = new DrmBcertCertificate();
    c.basicInfo = new BCertChain.DrmBcertBasicInfo();
    c.basicInfo.certificateID = new BCertChain.DrmBcertCertId();
    c.basicInfo.certificateID.rgb = new byte[BCertChain.Consts.DRM_BCERT_CERT_ID_LENGTH];
    c.basicInfo.clientID = new BCertChain.DrmBcertClientId();
    c.basicInfo.clientID.rgb = new byte[BCertChain.Consts.DRM_BCERT_CLIENT_ID_LENGTH];
    c.basicInfo.digestValue = new BCertChain.DrmBcertSha256Digest();
    c.basicInfo.digestValue.rgb = new byte[BCertChain.Consts.DRM_BCERT_SHA256_DIGEST_LENGTH];
    c.domainInfo = new BCertChain.DrmBcertDomainInfo();
    c.domainInfo.serviceID = new BCertChain.DrmBcertServiceId();
    c.domainInfo.serviceID.rgb = new byte[BCertChain.Consts.DRM_BCERT_SERVICE_ID_LENGTH];
    c.domainInfo.accountID = new BCertChain.DrmBcertAccountId();
    c.domainInfo.accountID.rgb = new byte[BCertChain.Consts.DRM_BCERT_ACCOUNT_ID_LENGTH];
    c.domainInfo.domainURL = new BCertChain.DrmBcertDomainUrl();
    c.domainInfo.domainURL.rgb = new byte[0];
    c.pcInfo = new BCertChain.DrmBcertPcInfo();
    c.deviceInfo = new BCertChain.DrmBcertDeviceInfo();
    c.silverLightInfo = new BCertChain.DrmBcertSilverlightInfo();
    c.meteringInfo = new BCertChain.DrmBcertMeteringInfo();
    c.meteringInfo.meteringID = new BCertChain.DrmBcertMeteringId();
    c.meteringInfo.meteringID.rgb = new byte[BCertChain.Consts.DRM_BCERT_METERING_ID_LENGTH];
    c.meteringInfo.meteringURL = new BCertChain.DrmBcertMeteringUrl();
    c.meteringInfo.meteringURL.rgb = new byte[0];
    c.serverInfo = new BCertChain.DrmBcertServerInfo();
    c.securityVersion = new BCertChain.DrmBcertSecurityVersion();
    c.securityVersion2 = new BCertChain.DrmBcertSecurityVersion();
    c.featureInfo = new BCertChain.DrmBcertFeatureInfo();
    c.featureInfo.featureSet = new int[0];
    c.keyInfo = new BCertChain.DrmBcertKeyInfo();
    c.keyInfo.rgoKeys = new DrmBcertCertkey[0];
    c.manufacturerInfo = new BCertChain.DrmBcertManufacturerInfo();
    c.manufacturerInfo.manufacturerStrings = new BCertChain.DrmBcertManufacturerStrings();
    c.manufacturerInfo.manufacturerStrings.manufacturerName = newString();
    c.manufacturerInfo.manufacturerStrings.modelName = newString();
    c.manufacturerInfo.manufacturerStrings.modelNumber = newString();
    c.issuerKey = new BCertChain.DrmBcertPubkey();
    c.issuerKey.rgb = new byte[Constants.ECC_P256_PUBLIC_KEY_LEN];
    for (int type = BASIC; type <= KEYS; type++) {
      setHeader(c, type, new DrmBcertObjectHeader());
    }
    return c;
  }

  private static DrmBcertManufacturerString newString() {
    DrmBcertManufacturerString s = new DrmBcertManufacturerString();
    s.rgb = new byte[0];
    return s;
  }

  /** A key entry for keyInfo.rgoKeys: a 64-byte P-256 public key and its KeyUsage values. */
  public static DrmBcertCertkey newKey(byte[] publicKey, int... usages) {
    DrmBcertCertkey key = new DrmBcertCertkey();
    key.type = 1;
    key.length = 256;
    key.value = new BCertChain.DrmBcertPubkey();
    key.value.rgb = publicKey;
    for (int usage : usages) {
      key.usageSet |= 1 << (usage - 1);
    }
    return key;
  }

  private static void setHeader(DrmBcertCertificate c, int type, DrmBcertObjectHeader h) {
    switch (type) {
      case BASIC -> c.basicInfo.header = h;
      case DOMAIN -> c.domainInfo.header = h;
      case PC_INFO -> c.pcInfo.header = h;
      case DEVICE -> c.deviceInfo.header = h;
      case SILVERLIGHT -> c.silverLightInfo.header = h;
      case METERING -> c.meteringInfo.header = h;
      case SERVER -> c.serverInfo.header = h;
      case SECURITY_VERSION -> c.securityVersion.header = h;
      case SECURITY_VERSION_2 -> c.securityVersion2.header = h;
      case FEATURES -> c.featureInfo.header = h;
      case MANUFACTURER -> c.manufacturerInfo.header = h;
      default -> c.keyInfo.header = h;
    }
  }

  /** Reads (io.in set) or writes the data of one section. */
  private static void section(Io io, int type, DrmBcertCertificate c) throws IOException {
    switch (type) {
      case BASIC -> {
        BCertChain.DrmBcertBasicInfo x = c.basicInfo;
        x.certificateID.rgb = io.b(x.certificateID.rgb);
        x.securityLevel = io.i(x.securityLevel);
        x.flags = io.i(x.flags);
        x.type = io.i(x.type);
        x.clientID.rgb = io.b(x.clientID.rgb);
        x.expirationDate = io.i(x.expirationDate);
      }
      case DOMAIN -> {
        BCertChain.DrmBcertDomainInfo x = c.domainInfo;
        x.serviceID.rgb = io.b(x.serviceID.rgb);
        x.accountID.rgb = io.b(x.accountID.rgb);
        x.revision = io.i(x.revision);
        x.domainURL.rgb = io.b(Arrays.copyOf(x.domainURL.rgb, x.domainURL.cb));
        x.domainURL.cb = x.domainURL.rgb.length;
      }
      case PC_INFO -> c.pcInfo.securityVersion = io.i(c.pcInfo.securityVersion);
      case DEVICE -> {
        c.deviceInfo.maxLicense = io.i(c.deviceInfo.maxLicense);
        c.deviceInfo.maxHeader = io.i(c.deviceInfo.maxHeader);
        c.deviceInfo.maxChainDepth = io.i(c.deviceInfo.maxChainDepth);
      }
      case SILVERLIGHT -> {
        c.silverLightInfo.securityVersion = io.i(c.silverLightInfo.securityVersion);
        c.silverLightInfo.platformIdentifier = io.i(c.silverLightInfo.platformIdentifier);
      }
      case METERING -> {
        c.meteringInfo.meteringID.rgb = io.b(c.meteringInfo.meteringID.rgb);
        BCertChain.DrmBcertMeteringUrl url = c.meteringInfo.meteringURL;
        url.rgb = io.b(Arrays.copyOf(url.rgb, url.cb));
        url.cb = url.rgb.length;
      }
      case SERVER -> c.serverInfo.warningDays = io.i(c.serverInfo.warningDays);
      case SECURITY_VERSION, SECURITY_VERSION_2 -> {
        BCertChain.DrmBcertSecurityVersion x = type == SECURITY_VERSION ? c.securityVersion : c.securityVersion2;
        x.securityVersion = io.i(x.securityVersion);
        x.platformIdentifier = io.i(x.platformIdentifier);
      }
      case FEATURES -> {
        int count = io.i(c.featureInfo.numFeatureEntries);
        int[] features = io.in != null ? new int[count] : c.featureInfo.featureSet;
        for (int i = 0; i < count; i++) {
          features[i] = io.i(features[i]);
        }
        c.featureInfo.featureSet = features;
        c.featureInfo.numFeatureEntries = count;
      }
      case MANUFACTURER -> {
        BCertChain.DrmBcertManufacturerInfo x = c.manufacturerInfo;
        x.flags = io.i(x.flags);
        io.string(x.manufacturerStrings.manufacturerName);
        io.string(x.manufacturerStrings.modelName);
        io.string(x.manufacturerStrings.modelNumber);
      }
      default -> {
        int count = io.i(c.keyInfo.numKeys);
        DrmBcertCertkey[] keys = io.in != null ? new DrmBcertCertkey[count] : c.keyInfo.rgoKeys;
        for (int i = 0; i < count; i++) {
          DrmBcertCertkey k = io.in != null ? newKey(null) : keys[i];
          k.type = io.s(k.type);
          k.length = io.s(k.length);
          k.flags = io.i(k.flags);
          k.value.rgb = io.b(k.value.rgb);
          k.usageSet = io.i(k.usageSet);
          keys[i] = k;
        }
        c.keyInfo.rgoKeys = keys;
        c.keyInfo.numKeys = count;
      }
    }
  }

  private static byte[] sectionBytes(int type, DrmBcertCertificate c) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try {
      section(new Io(null, new DataOutputStream(bytes)), type, c);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return bytes.toByteArray();
  }

  /**
   * The body of a certificate (what its issuer signs). keyInfo.numKeys and
   * featureInfo.numFeatureEntries give the counts written.
   */
  public static byte[] encode(DrmBcertCertificate c) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    DrmBcertCertificate empty = newCertificate();
    try {
      for (int type = BASIC; type <= KEYS; type++) {
        byte[] data = sectionBytes(type, c);
        if (type == BASIC || type == KEYS || !Arrays.equals(data, sectionBytes(type, empty))) {
          out.writeShort(type);
          out.writeShort(0);
          out.writeInt(data.length);
          out.write(data);
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return bytes.toByteArray();
  }

  /** A certificate: its body, the issuer's signature over it and the issuer's public key. */
  public static byte[] certificate(byte[] body, byte[] signature, byte[] issuerKey) {
    return ByteBuffer.allocate(4 + body.length + 128).putInt(body.length).put(body)
        .put(signature).put(issuerKey).array();
  }

  /** A chain of the certificate followed by the certificates of the issuer's chain (null: none). */
  public static byte[] chain(byte[] cert, byte[] issuerChain) {
    int header = CHAIN_MAGIC.length + 4;
    byte[] rest = issuerChain == null ? new byte[0]
        : Arrays.copyOfRange(issuerChain, header, issuerChain.length);
    return ByteBuffer.allocate(header + cert.length + rest.length).put(CHAIN_MAGIC)
        .putInt(issuerChain == null ? 1 : count(issuerChain) + 1).put(cert).put(rest).array();
  }

  /** The number of certificates of a chain. */
  public static int count(byte[] chain) {
    return ByteBuffer.wrap(chain, CHAIN_MAGIC.length, 4).getInt();
  }

  /** The first certificate of a chain. */
  public static byte[] leaf(byte[] chain) {
    Cert leaf = readChain(chain).certs().get(0);
    return certificate(leaf.body(), leaf.signature(), leaf.issuerKey());
  }

  /** The digest of the first certificate of a chain, as CRLs and allow lists hold it. */
  public static byte[] digest(byte[] chain) {
    return readChain(chain).certs().get(0).data().basicInfo.digestValue.rgb;
  }

  /** The part of a CRL that its signer signs: list id (GUID order), version, the digests. */
  public static byte[] crl(byte[] listId, int version, List<byte[]> digests) {
    ByteBuffer crl = ByteBuffer.allocate(CRL_MAGIC.length + 24 + 32 * digests.size())
        .put(CRL_MAGIC).put(listId).putInt(version).putInt(digests.size());
    digests.forEach(crl::put);
    return crl.array();
  }

  /** Exactly n bytes of the input, or an IOException. */
  private static byte[] bytes(DataInputStream in, int n) throws IOException {
    if (n < 0 || n > in.available()) {
      throw new IOException("Truncated data");
    }
    return in.readNBytes(n);
  }

  private static byte[][] split(byte[] digests) {
    if (digests.length % 32 != 0) {
      throw new IllegalArgumentException("Digest lists are made of 32-byte digests");
    }
    byte[][] out = new byte[digests.length / 32][];
    for (int i = 0; i < out.length; i++) {
      out[i] = Arrays.copyOfRange(digests, 32 * i, 32 * i + 32);
    }
    return out;
  }

  private static boolean contains(byte[][] digests, byte[] digest) {
    return Arrays.stream(digests).anyMatch(d -> Arrays.equals(d, digest));
  }

  private static DrmBcertCertificate decode(byte[] body, byte[] issuerKey) throws IOException {
    DrmBcertCertificate c = newCertificate();
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
    while (in.available() > 0) {
      DrmBcertObjectHeader h = new DrmBcertObjectHeader();
      h.type = in.readShort();
      h.flags = in.readShort();
      h.length = in.readInt();
      DataInputStream data = new DataInputStream(new ByteArrayInputStream(bytes(in, h.length)));
      if (h.type < BASIC || h.type > KEYS) {
        throw new IOException("Unknown section " + h.type);
      }
      section(new Io(data, null), h.type, c);
      if (data.available() != 0) {
        throw new IOException("Section " + h.type + " is longer than its fields");
      }
      setHeader(c, h.type, h);
    }
    c.basicInfo.digestValue.rgb = EccStandIn.sha256(body);
    c.issuerKey.rgb = issuerKey;
    return c;
  }

  /** Reads the structure of a chain; its signatures are checked by {@link #verify}. */
  private static Chain readChain(byte[] bytes) {
    try {
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
      int count = Arrays.equals(bytes(in, 4), CHAIN_MAGIC) ? in.readInt() : 0;
      if (count < 1) {
        throw new IOException("No chain");
      }
      List<Cert> certs = new ArrayList<>();
      for (int i = 0; i < count; i++) {
        byte[] body = bytes(in, in.readInt());
        byte[] signature = bytes(in, Constants.ECC_P256_SIGNATURE_LEN);
        byte[] issuerKey = bytes(in, Constants.ECC_P256_PUBLIC_KEY_LEN);
        certs.add(new Cert(body, signature, issuerKey, decode(body, issuerKey)));
      }
      if (in.available() != 0) {
        throw new IOException("Bytes after the last certificate");
      }
      return new Chain(certs);
    } catch (IOException e) {
      throw new IllegalArgumentException("Malformed certificate chain: " + e.getMessage(), e);
    }
  }

  private static boolean hasKey(DrmBcertCertificate c, byte[] key, int usageBits) {
    return Arrays.stream(c.keyInfo.rgoKeys)
        .anyMatch(k -> Arrays.equals(k.value.rgb, key) && (k.usageSet & usageBits) != 0);
  }

  private static byte[] trustedRoot() {
    String file = System.getProperty(TRUSTED_ROOT);
    if (file == null) {
      throw new IllegalStateException("No trusted root: set -D" + TRUSTED_ROOT + "=FILE");
    }
    try {
      return Base64.getDecoder().decode(Files.readString(Path.of(file)).trim());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Checks the signatures of the leaf (leafOnly) or of the whole chain up to the trusted root. */
  private static void verify(Chain chain, boolean leafOnly) {
    List<Cert> certs = chain.certs();
    for (int i = 0; i < (leafOnly ? 1 : certs.size()); i++) {
      Cert cert = certs.get(i);
      if (i == certs.size() - 1) {
        if (!hasKey(cert.data(), cert.issuerKey(), ISSUER_BITS)
            || !Arrays.equals(cert.issuerKey(), trustedRoot())) {
          throw new IllegalArgumentException("Certificate " + i + " is not the trusted root");
        }
      } else if (!hasKey(certs.get(i + 1).data(), cert.issuerKey(), ISSUER_BITS)) {
        throw new IllegalArgumentException(
            "Certificate " + i + " is not issued by certificate " + (i + 1));
      }
      if (!EccStandIn.verify(cert.issuerKey(), cert.body(), cert.signature())) {
        throw new IllegalArgumentException("Certificate " + i + " has a bad signature");
      }
    }
  }

  private static boolean expired(Chain chain) {
    long now = System.currentTimeMillis() / 1000;
    return chain.certs().stream()
        .anyMatch(c -> Integer.toUnsignedLong(c.data().basicInfo.expirationDate) < now);
  }

  // ---- rmsdk.CertificateChainRmsdk ----

  /** A handle to the chain, and SHA-256 of its issuer certificates (all but the leaf). */
  static RMData getIssuerHash(Object self, byte[] certChain) {
    Chain chain = readChain(certChain);
    int leafEnd = 8 + 4 + chain.certs().get(0).body().length + 128;
    return new RMData(Handles.put(chain),
        EccStandIn.sha256(Arrays.copyOfRange(certChain, leafEnd, certChain.length)));
  }

  static BCertChain parse(Object self, long certChain, boolean checkLeafCertSignatureOnly) {
    Chain chain = EccStandIn.get(certChain, Chain.class);
    verify(chain, checkLeafCertSignatureOnly);
    BCertChain out = new BCertChain();
    out.cCerts = chain.certs().size();
    out.rgbCerts = chain.certs().stream().map(Cert::data).toArray(DrmBcertCertificate[]::new);
    out.expired = expired(chain);
    return out;
  }

  /** A PC leaf's hardware id is its client id; other leaves have none. */
  static byte[] getPCHWID(Object self, long certChain) {
    DrmBcertCertificate leaf = EccStandIn.get(certChain, Chain.class).certs().get(0).data();
    return leaf.basicInfo.type == PC ? leaf.basicInfo.clientID.rgb.clone() : new byte[0];
  }

  /** Revoked: a certificate's digest is on the CRL; allow-listed: such a digest is allowed. */
  static RevokedResult checkForRevocation(Object self, long certChain, long crlHandle) {
    Crl crl = EccStandIn.get(crlHandle, Crl.class);
    boolean revoked = false;
    boolean allowListed = false;
    for (Cert cert : EccStandIn.get(certChain, Chain.class).certs()) {
      byte[] digest = cert.data().basicInfo.digestValue.rgb;
      if (contains(crl.entries(), digest)) {
        revoked = true;
        allowListed |= contains(crl.allowList(), digest);
      }
    }
    return new RevokedResult(revoked, allowListed);
  }

  // ---- rmsdk.CertificateRevocationListRmsdk ----

  /** Checks the CRL's signature; the info's data is the list id. */
  static CRLInfo parseCrl(Object self, byte[] crl, byte[] allowList) {
    try {
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(crl));
      if (!Arrays.equals(bytes(in, 4), CRL_MAGIC)) {
        throw new IOException("No CRL");
      }
      byte[] listId = bytes(in, 16);
      int version = in.readInt();
      byte[][] entries = split(bytes(in, 32 * in.readInt()));
      byte[] signed = Arrays.copyOf(crl, crl.length - in.available());
      byte[] signature = bytes(in, Constants.ECC_P256_SIGNATURE_LEN);
      Chain signer = readChain(in.readAllBytes());
      verify(signer, false);
      DrmBcertCertificate leaf = signer.certs().get(0).data();
      boolean signatureGood = leaf.basicInfo.type == CRL_SIGNER && Arrays.stream(leaf.keyInfo.rgoKeys)
          .anyMatch(k -> (k.usageSet & SIGN_CRL_BIT) != 0 && EccStandIn.verify(k.value.rgb, signed, signature));
      if (!signatureGood || expired(signer)) {
        throw new IllegalArgumentException("The CRL is not signed by a valid CRL signer");
      }
      Crl value = new Crl(entries, split(allowList == null ? new byte[0] : allowList));
      return new CRLInfo(Handles.put(value), Integer.toUnsignedLong(version), entries.length, listId);
    } catch (IOException e) {
      throw new IllegalArgumentException("Malformed CRL: " + e.getMessage(), e);
    }
  }

  static byte[] getEntryDigestValue(Object self, long crlHandle, long index) {
    return EccStandIn.get(crlHandle, Crl.class).entries()[(int) index].clone();
  }
}
