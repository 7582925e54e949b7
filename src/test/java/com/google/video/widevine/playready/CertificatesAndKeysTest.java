/*
 * Exercises ECC signing and encryption, certificate chain parsing and validation, revocation data
 * and content key derivation against files that PlayReadyIssuer writes into a temporary directory.
 * issue() writes the chains, key pairs and revocation XML once before any test runs. It also
 * points the BCertStandIn.TRUSTED_ROOT system property at the issued root public key, so that
 * chains built later are judged against that root. read(), chain() and revocationData() load those
 * files; chain() pairs a named chain with the server CRL of the revocation data. The tests share
 * the static root and model issuers, a JVM-wide system property and static RMSDKConfig fields, so
 * all of them depend on issue() having run first.
 */
package com.google.video.widevine.playready;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.video.widevine.playready.certificates.CertChainCacheManager;
import com.google.video.widevine.playready.certificates.CertificateChain;
import com.google.video.widevine.playready.certificates.DeviceCertificate;
import com.google.video.widevine.playready.certificates.DomainCertificate;
import com.google.video.widevine.playready.certificates.PCCertificate;
import com.google.video.widevine.playready.certificates.ServerCertificate;
import com.google.video.widevine.playready.config.RMSDKConfig;
import com.google.video.widevine.playready.enums.CertificateType;
import com.google.video.widevine.playready.enums.KeyUsage;
import com.google.video.widevine.playready.enums.PlatformIdentifier;
import com.google.video.widevine.playready.enums.SupportedFeature;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.interfaces.ServerAuthorization;
import com.google.video.widevine.playready.licenses.LicenseChallenge;
import com.google.video.widevine.playready.rmsdk.BCertStandIn;
import com.google.video.widevine.playready.rmsdk.ContentKeyRmsdk;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.crypto.spec.SecretKeySpec;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import stubs.PlayReadyIssuer;
import stubs.PlayReadyIssuer.Issued;

/** ECC keys, certificate chains, revocation data and content keys on data the issuer made. */
class CertificatesAndKeysTest {
  /**
   * Static, so JUnit creates one directory for the whole class and every file the issuer writes
   * lands here.
   */
  @TempDir static Path dir;
  static Issued root;
  /**
   * An issuer certificate under root with ISSUER_DEVICE usage, used as the parent of freshly
   * issued device leaves in the rejection test.
   */
  static Issued model;

  @BeforeAll
  static void issue() throws Exception {
    // The flags mark the device and pc chains revoked, the pc chain also allow-listed and the
    // silverlight chain expired; expiredRevokedAndAllowListedChains asserts exactly these states.
    PlayReadyIssuer.main(new String[] {dir.toString(), "--revoked", "device", "--revoked", "pc",
        "--allowed", "pc", "--expired", "silverlight"});
    // Set before any CertificateChain is constructed here, so root.pub is in place when the chains
    // are validated.
    System.setProperty(BCertStandIn.TRUSTED_ROOT, dir.resolve("root.pub").toString());
    root = PlayReadyIssuer.load(dir, "root");
    model = PlayReadyIssuer.issue(PlayReadyIssuer.certificate(CertificateType.ISSUER), root,
        KeyUsage.ISSUER_DEVICE);
  }

  static String read(String name) throws Exception {
    // Trimmed so a trailing newline in a Base64 or XML file never reaches the parsers.
    return Files.readString(dir.resolve(name)).trim();
  }

  /** The issued chain checked against the CRL and allow list of the revocation data. */
  static CertificateChain chain(String name) throws Exception {
    // Re-reads and re-parses both revocation files on every call, so chains from separate calls
    // share no revocation state.
    return new CertificateChain(read(name + "-chain.b64"), revocationData().getServerCrl());
  }

  static RevocationData revocationData() throws Exception {
    // The first argument is the revocation data XML and the second is the allow list XML.
    return new RevocationData(read("RevocationData.xml"), read("RevocationAllow.xml"));
  }

  @Test
  void eccKeysSignVerifyEncryptDecrypt() throws Exception {
    // Round-trips a new pair through its XML form with the private key included (the true flag),
    // so all signing below uses a key read back from XML.
    ECC256.ECCKey key = ECC256.ECCKey.fromXmlString(
        ECC256.ECCKey.toXmlString(ECC256.ECCKey.newKeyPair(), true));
    // Built from the public blob alone with a null private blob, so it can verify and encrypt but
    // is expected to fail when asked to decrypt.
    ECC256.ECDsaPlayready publicOnly = ECC256.ECDsaPlayready.create(
        ECC256.ECCKey.fromBlobs(key.exportPublicKey(), null));
    byte[] message = "message".getBytes(StandardCharsets.UTF_8);
    byte[] signature = ECC256.ECDsaPlayready.create(key).sign(message);
    assertTrue(publicOnly.verify(message, signature));
    assertFalse(publicOnly.verify("massage".getBytes(StandardCharsets.UTF_8), signature));
    // Hand-built KEYPAIR XML from the exported blobs, showing that fromXmlString accepts this
    // element layout as well as toXmlString output.
    ECC256.ECCKey pair = ECC256.ECCKey.fromXmlString("<KEYPAIR><PRIVKEY>"
        + Base64.getEncoder().encodeToString(key.exportPrivateKey()) + "</PRIVKEY><PUBKEY>"
        + Base64.getEncoder().encodeToString(key.exportPublicKey()) + "</PUBKEY></KEYPAIR>");
    assertTrue(publicOnly.verify(message, ECC256.ECDsaPlayready.create(pair).sign(message)));
    // Round trip of a 32-byte block with a nonzero last byte: encrypted with the public key,
    // decrypted with the full pair, and the bytes must come back unchanged.
    byte[] block = new byte[32];
    block[31] = 7;
    assertArrayEquals(block, ECC256.ECDsaPlayready.create(key).decrypt(publicOnly.encrypt(block)));
    assertThrows(PRExceptions.CryptographicException.class, () -> publicOnly.decrypt(new byte[128]));
  }

  @Test
  void chainsOfEachTypeAndTheirValidation() throws Exception {
    CertificateChain device = chain("device");
    DeviceCertificate leaf = (DeviceCertificate) device.getLeafCertificate();
    assertEquals("Stand-in Devices", leaf.getManufacturerName());
    assertEquals(3000, leaf.getRobustnessVersion());
    assertEquals(PlatformIdentifier.ANDROID_ON_ARM, leaf.getPlatform());
    // Compared as sets, so the order of key usages does not matter; the supported features below
    // are compared as an ordered array.
    assertEquals(Set.of(KeyUsage.SIGN, KeyUsage.ENCRYPT_KEY), Set.of(leaf.getKeyUsages()));
    assertArrayEquals(new SupportedFeature[] {SupportedFeature.SECURE_CLOCK,
        SupportedFeature.REVOCATION_LISTS, SupportedFeature.PLAY_READY3FEATURES},
        leaf.getSupportedFeatures());
    assertTrue(leaf.getExpirationDate().after(new Date()));
    assertEquals(CertificateType.ISSUER, device.getCertificateFromChain(2).getType());
    PCCertificate pc = (PCCertificate) chain("pc").getLeafCertificate();
    assertEquals(16, pc.getHWID().length);
    assertEquals("Stand-in PCs", pc.getManufacturerName());
    assertEquals(30, ((ServerCertificate) chain("server").getLeafCertificate()).getWarningDays());

    DomainCertificate domain = (DomainCertificate) chain("domain").getLeafCertificate();
    assertEquals("https://localhost/domain", domain.getDomainUrl().toString());
    // The domain check takes the UTF-8 bytes of the device leaf's client ID string; a single zero
    // byte in its place must fail.
    byte[] deviceId = leaf.getClientId().toString().getBytes(StandardCharsets.UTF_8);
    assertTrue(CertValidationHelper.validateDomainCert(chain("domain"), deviceId, null, null));
    assertFalse(CertValidationHelper.validateDomainCert(chain("domain"), new byte[1], null, null));

    // Passes without exception when the key pair matches the server chain; the device key pair
    // must instead raise RMServerException naming the mismatch.
    CertValidationHelper.validateServerCert(null, read("server-chain.b64"), read("server-key.xml"), null, true);
    PRExceptions.RMServerException mismatch = assertThrows(PRExceptions.RMServerException.class,
        () -> CertValidationHelper.validateServerCert(null, read("server-chain.b64"),
            read("device-key.xml"), null, true));
    assertTrue(mismatch.getMessage().contains("Public Key Mismatch"));

    // The cache is a process-wide singleton. After 25001 hashes have been added, the first is gone
    // and the last is present, so old entries are dropped as new ones arrive.
    CertChainCacheManager cache = CertChainCacheManager.getInstance();
    for (int i = 0; i <= 25000; i++) {
      cache.addHash("issuer " + i);
    }
    assertFalse(cache.contains("issuer 0"));
    assertTrue(cache.contains("issuer 25000"));
  }

  @Test
  void challengeHandsOnItsDomainCertificate() throws Exception {
    String serverKey = read("server-key.xml");
    // Supplies only the key pair; the certificate getter returns null.
    ServerAuthorizationHelper.setServerAuthorization(new ServerAuthorization() {
      public String getServerAuthorizationKeyPair() {
        return serverKey;
      }

      public String getServerAuthorizationCertificate() {
        return null;
      }
    });
    // A minimal challenge with one AESCTR key ID in the header, and a Data element carrying the
    // device chain followed by the domain chain.
    Document challenge = Helpers.loadXmlFromString("<Challenge><LA><CLIENTINFO><CLIENTVERSION>1"
        + "</CLIENTVERSION></CLIENTINFO><ContentHeader><WRMHEADER xmlns=\"http://schemas.microsoft"
        + ".com/DRM/2007/03/PlayReadyHeader\" version=\"4.0.0.0\"><DATA><PROTECTINFO><KEYLEN>16"
        + "</KEYLEN><ALGID>AESCTR</ALGID></PROTECTINFO><KID>AAECAwQFBgcICQoLDA0ODw==</KID></DATA>"
        + "</WRMHEADER></ContentHeader><Data>"
        + "<CertificateChains><CertificateChain>" + read("device-chain.b64") + "</CertificateChain>"
        + "<CertificateChain>" + read("domain-chain.b64") + "</CertificateChain>"
        + "</CertificateChains></Data></LA></Challenge>");
    SecretKeySpec aesKey = new SecretKeySpec(new byte[16], "AES");
    // Data is encrypted under the AES key with the key name WMRMServer. The AES key, encrypted to
    // the server key pair, is then appended under EncryptedData so the parser can recover it.
    CryptoHelper.encrypt(challenge, (Element) challenge.getElementsByTagName("Data").item(0),
        aesKey, "WMRMServer", false);
    Element encryptedKey = challenge.createElement("EncryptedKey");
    encryptedKey.setTextContent(Base64.getEncoder().encodeToString(ECC256.ECDsaPlayready.create(
        ECC256.ECCKey.fromXmlString(serverKey)).encrypt(aesKey.getEncoded())));
    challenge.getElementsByTagName("EncryptedData").item(0).appendChild(encryptedKey);
    // Signing LA with the device key happens after encryption, so the signature covers the
    // encrypted Data.
    CryptoHelper.sign(challenge, (Element) challenge.getElementsByTagName("LA").item(0),
        ECC256.ECCKey.fromXmlString(read("device-key.xml")), false);
    // The parser has to decrypt Data to find the second chain and return it as a domain
    // certificate.
    LicenseChallenge parsed = new PlayReady().parseLicenseChallenge(
        Helpers.elementNodeToString(challenge.getDocumentElement()));
    assertEquals(CertificateType.DOMAIN, parsed.getDomainCertificates()[0].getType());
  }

  @Test
  void expiredRevokedAndAllowListedChains() throws Exception {
    RobustnessVersionConfig.RobustnessVersionConfigurations config =
        new RobustnessVersionConfig.RobustnessVersionConfigurations();
    CertificateChain device = chain("device");
    // Revoked and not allow-listed, so validation must throw DeviceCertRevokedException.
    assertTrue(device.getRevoked() && !device.getAllowListed() && !device.getExpired());
    assertThrows(PRExceptions.DeviceCertRevokedException.class, () ->
        CertValidationHelper.validateClientCert(config, device, device.getLeafCertificate(), "1"));
    CertificateChain pc = chain("pc");
    // Revoked but also allow-listed, so validateClientCert returns normally: the allow list wins
    // over the CRL.
    assertTrue(pc.getRevoked() && pc.getAllowListed());
    CertValidationHelper.validateClientCert(config, pc, pc.getLeafCertificate(), "1");
    CertificateChain silverlight = chain("silverlight");
    // Expired but not revoked, yet validation is expected to throw CertificateRevokedException.
    assertTrue(silverlight.getExpired() && !silverlight.getRevoked());
    assertThrows(PRExceptions.CertificateRevokedException.class, () -> CertValidationHelper
        .validateClientCert(config, silverlight, silverlight.getLeafCertificate(), "1"));
  }

  @Test
  void chainsWithAWrongIssuerABadSignatureOrAnotherRootAreRejected() throws Exception {
    Issued leaf = PlayReadyIssuer.issue(PlayReadyIssuer.certificate(CertificateType.DEVICE), model,
        KeyUsage.SIGN);
    Issued otherModel = PlayReadyIssuer.issue(PlayReadyIssuer.certificate(CertificateType.ISSUER),
        root, KeyUsage.ISSUER_DEVICE);
    byte[] badSignature = leaf.chain.clone();
    // Flips the lowest bit of byte 30 of an otherwise valid chain; the expected message reports
    // this as a bad signature on certificate 0.
    badSignature[30] ^= 1;
    // A null parent gives a self-issued root that root.pub does not match.
    Issued otherRoot = PlayReadyIssuer.issue(PlayReadyIssuer.certificate(CertificateType.ISSUER),
        null, KeyUsage.ISSUER_ALL);
    // Each bad chain maps to text its IllegalArgumentException message must contain. The key
    // doubles as the assertion message, so a failure names its case.
    Map<String, byte[]> bad = Map.of(
        "not issued by certificate 1", PlayReadyIssuer.chain(leaf.cert, otherModel),
        "Certificate 0 has a bad signature", badSignature,
        "not the trusted root", PlayReadyIssuer.issue(PlayReadyIssuer.certificate(
            CertificateType.DEVICE), otherRoot, KeyUsage.SIGN).chain);
    bad.forEach((message, chain) -> assertTrue(assertThrows(IllegalArgumentException.class,
        () -> new CertificateChain(chain)).getMessage().contains(message), message));
    // The unaltered leaf chain parses, so each rejection above comes from its one change.
    assertEquals(CertificateType.DEVICE, new CertificateChain(leaf.chain).getLeafCertificate().getType());
  }

  @Test
  void revocationDataFromXmlAndConfig() throws Exception {
    // The static config fields are set so that the RMSDKConfig constructor reads the same files as
    // the XML-string constructor. The loop then requires both to agree; the assignments persist
    // for the rest of the JVM.
    RMSDKConfig.REVOCATION_DATA_FILE = dir.resolve("RevocationData.xml").toString();
    RMSDKConfig.REVOCATION_ALLOW_FILE = dir.resolve("RevocationAllow.xml").toString();
    for (RevocationData data : List.of(revocationData(), new RevocationData(new RMSDKConfig()))) {
      assertEquals(1, data.getServerRevInfoVersion());
      assertEquals(2, data.getServerCrl().getNumberOfRevocationEntries());
      assertEquals(2, data.getLoadedRevocationLists().size());
    }
    // An allow list whose 32-byte certificate hash is padded with newlines must parse without
    // throwing.
    new RevocationData(read("RevocationData.xml"), "<RevAllowInfo><AllowList><CertificateHash>\n"
        + Base64.getEncoder().encodeToString(new byte[32]) + "\n</CertificateHash></AllowList>"
        + "</RevAllowInfo>");
    UUID crlId = UUID.fromString(CertValidationHelper.PLAY_READY_CRL);
    Issued signer = PlayReadyIssuer.issue(PlayReadyIssuer.certificate(CertificateType.CRL_SIGNER),
        root, KeyUsage.SIGN_CRL);
    // RIV with sequence number 7 and one entry setting the PlayReady CRL ID to version 200, signed
    // by a CRL signer issued under root.
    String riv = Base64.getEncoder().encodeToString(PlayReadyIssuer.riv(signer, 7, Map.of(crlId, 200L)));
    RevocationInformationVersion version = new RevocationInformationVersion(riv);
    assertTrue(version.verifySignature());
    assertEquals(7, version.getSequenceNumber());
    assertEquals(200, version.getEntries()[0].version);
    byte[] forged = Base64.getDecoder().decode(riv);
    // After byte 12 is rewritten, the same bytes must no longer verify.
    forged[12] = 9;
    assertFalse(new RevocationInformationVersion(Base64.getEncoder().encodeToString(forged)).verifySignature());
    // Signed by model, an issuer rather than a CRL signer, with no entries; RevocationData must
    // refuse it with RMServerException.
    String notSigner = Base64.getEncoder().encodeToString(PlayReadyIssuer.riv(model, 7, Map.of()));
    assertThrows(PRExceptions.RMServerException.class, () -> new RevocationData(
        PlayReadyIssuer.revocationData(Base64.getDecoder().decode(notSigner), new byte[0]), ""));
  }

  @Test
  void contentKeys() {
    byte[] seed = ContentKey.generateKeySeed();
    UUID kid = UUID.randomUUID();
    // Derivation is deterministic: the same seed and key ID give the same key, and a different key
    // ID gives a different key, compared as Base64 strings.
    byte[] key = AesContentKey.generateContentKey(seed, kid);
    assertEquals(40, seed.length);
    assertArrayEquals(key, new AesContentKey(AesContentKey.generateContentKey(seed, kid), kid).getKeyData());
    assertNotEquals(Base64.getEncoder().encodeToString(key),
        Base64.getEncoder().encodeToString(AesContentKey.generateContentKey(seed, UUID.randomUUID())));
    // A 29-byte seed is rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> AesContentKey.generateContentKey(new byte[29], kid));
    // The key ID is Base64 of its GUID-order bytes. CocktailContentKey must decode it back to the
    // same UUID and produce the same key data as ContentKeyRmsdk for the same seed string.
    String kidB64 = Base64.getEncoder().encodeToString(Helpers.getBytesFromUUID(kid));
    CocktailContentKey cocktail = new CocktailContentKey(kidB64, "seed");
    assertEquals(kid, cocktail.getKeyId());
    assertArrayEquals(ContentKeyRmsdk.generateCocktailContentKey(kidB64, "seed"), cocktail.getKeyData());
  }
}
