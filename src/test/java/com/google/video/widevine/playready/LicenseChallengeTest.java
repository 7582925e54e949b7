/*
 * Runs PlayReady end to end against key material that a test issuer writes into a temporary
 * directory. Challenges are built and signed as a device would build them, then parsed, answered
 * with licenses, checked for secure stop and passed through the license SDK's custom data helpers.
 * issue() runs once and writes the root, server, device, pc and domain material plus a revoked
 * chain. server() runs before each test and points the static trust root property, server
 * authorization and revocation data at those files. The Xmr record decodes issued licenses so
 * tests can inspect ids, object types and wrapped content keys.
 */
package com.google.video.widevine.playready;

import static examples.LicenseChallengeExample.HEADER_NAMESPACE;
import static examples.LicenseChallengeExample.b64;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.ByteString;
import com.google.video.widevine.externallicense.ExternalLicenseType;
import com.google.video.widevine.playready.certificates.CertificateChain;
import com.google.video.widevine.playready.certificates.DomainCertificate;
import com.google.video.widevine.playready.certificates.PCCertificate;
import com.google.video.widevine.playready.common.PlayReadyImpl;
import com.google.video.widevine.playready.common.SdkUtils;
import com.google.video.widevine.playready.config.RMSDKConfig;
import com.google.video.widevine.playready.enums.CertificateType;
import com.google.video.widevine.playready.enums.ContentKeyType;
import com.google.video.widevine.playready.enums.KeyUsage;
import com.google.video.widevine.playready.enums.LicenseChallengeEnums.ClientFeature;
import com.google.video.widevine.playready.enums.LicenseChallengeEnums.ReeFeatures;
import com.google.video.widevine.playready.enums.LicenseChallengeEnums.TeeAPIs;
import com.google.video.widevine.playready.enums.LicenseChallengeEnums.TeeProperties;
import com.google.video.widevine.playready.enums.LicenseType;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.interfaces.ServerAuthorization;
import com.google.video.widevine.playready.licenses.CopyRight;
import com.google.video.widevine.playready.licenses.ExtendedRight;
import com.google.video.widevine.playready.licenses.License;
import com.google.video.widevine.playready.licenses.LicenseChallenge;
import com.google.video.widevine.playready.licenses.MediaLicense;
import com.google.video.widevine.playready.licenses.PlayRight;
import com.google.video.widevine.playready.licenses.SecureStopDataChallenge;
import com.google.video.widevine.playready.licenses.SimpleNonPersistentLicense;
import com.google.video.widevine.playready.rmsdk.BCertChain.DrmBcertCertificate;
import com.google.video.widevine.playready.rmsdk.BCertStandIn;
import com.google.video.widevine.protos.LicenseProtocol.LicenseRequest.ContentIdentification;
import com.google.video.widevine.protos.Playready.KeyInfo;
import com.google.video.widevine.protos.Playready.PlayReadyPolicy;
import examples.LicenseChallengeExample;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import stubs.PlayReadyIssuer;
import stubs.PlayReadyIssuer.Issued;

/**
 * The jobs of {@link PlayReady} on challenges a device made (the example's device part): parsing,
 * licenses, secure stop, and the custom data record of the license SDK.
 */
class LicenseChallengeTest {
  /**
   * One random key id per run, shared by HEADER and the content keys, so a mismatch shows up in
   * the key id assertions.
   */
  private static final UUID KID = UUID.randomUUID();
  private static final String HEADER = "<WRMHEADER xmlns=\"" + HEADER_NAMESPACE
      + "\" version=\"4.0.0.0\"><DATA><PROTECTINFO><KEYLEN>16</KEYLEN><ALGID>AESCTR</ALGID>"
      + "</PROTECTINFO><KID>" + b64(KID) + "</KID></DATA></WRMHEADER>";
  /**
   * Built once, so every challenge made through parse() carries the same nonce.
   */
  private static final String NONCE = "<LicenseNonce>" + b64(UUID.randomUUID()) + "</LicenseNonce>";
  @TempDir static Path dir;
  static ECC256.ECCKey serverKey;

  @BeforeAll
  static void issue() throws Exception {
    // Writes chains, keys, revocation lists and the root public key into dir; the extra arguments
    // mark the named chain as revoked, which the revocation test expects.
    PlayReadyIssuer.main(new String[] {dir.toString(), "--revoked", "silverlight"});
    // Passed to the example's challenge builder with every challenge; its public half verifies the
    // responses signed below.
    serverKey = ECC256.ECCKey.fromXmlString(read("server-key.xml"));
  }

  @BeforeEach
  void server() throws Exception {
    // These settings are static, so they are set again before every test and no test depends on
    // what a previous one left behind.
    System.setProperty(BCertStandIn.TRUSTED_ROOT, dir.resolve("root.pub").toString());
    ServerAuthorizationHelper.setServerAuthorization(new ServerAuthorization() {
      public String getServerAuthorizationKeyPair() {
        return read("server-key.xml");
      }

      public String getServerAuthorizationCertificate() {
        return read("server-chain.b64");
      }
    });
    // Revocation list and allow list, both read from the issuer's output.
    ServerAuthorizationHelper.setRevocationData(
        new RevocationData(read("RevocationData.xml"), read("RevocationAllow.xml")));
  }

  /**
   * Trims so trailing newlines never reach base64 decoding or the XML parser. IO failures are
   * rethrown unchecked so the anonymous ServerAuthorization methods, which declare no checked
   * exceptions, can call it.
   */
  static String read(String name) {
    try {
      return Files.readString(dir.resolve(name)).trim();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Keys follow the naming used by the issuer: name-key.xml beside name-chain.b64.
   */
  static ECC256.ECCKey key(String name) throws Exception {
    return ECC256.ECCKey.fromXmlString(read(name + "-key.xml"));
  }

  static String chain(String b64) {
    return "<CertificateChain>" + b64 + "</CertificateChain>";
  }

  /** A challenge of the chains, features and LA elements after Data, signed with the key. */
  static String challenge(ECC256.ECCKey key, String header, String chains, String features,
      String rest) throws Exception {
    // CLIENTINFO sends version 10.0, which the robustness table below targets, and APPSECURITY
    // 0x96. The example signs the challenge with the client key and is also given the server key.
    return LicenseChallengeExample.challenge("<Challenge><LA><CLIENTINFO><CLIENTVERSION>10.0"
        + "</CLIENTVERSION><APPSECURITY>0x96</APPSECURITY></CLIENTINFO><ContentHeader>" + header
        + "</ContentHeader><Data><CertificateChains>" + chains + "</CertificateChains><Features>"
        + features + "</Features></Data>" + rest + "</LA></Challenge>", key, serverKey);
  }

  /**
   * Uses the same name for chain and key, so the signature matches the leaf certificate.
   */
  static LicenseChallenge parse(String name, String features) throws Exception {
    return new PlayReady().parseLicenseChallenge(
        challenge(key(name), HEADER, chain(read(name + "-chain.b64")), features, NONCE));
  }

  @Test
  void parsesWhatTheDeviceSent() throws Exception {
    DomainCertificate domain = (DomainCertificate) new CertificateChain(
        read("domain-chain.b64")).getLeafCertificate();
    UUID kid = UUID.randomUUID();
    UUID nonce = UUID.randomUUID();
    // The ListID is the CRL GUID in base64, and the parser must return the same id in its
    // revocation data list.
    String crl = b64(UUID.fromString(CertValidationHelper.PLAY_READY_CRL));
    // A 4.3 header with a KIDS list (the second KID has no ALGID) and a DS_ID taken from the
    // domain certificate, device and domain chains, numeric TEE and REE features, and the trailing
    // LA elements.
    LicenseChallenge parsed = new PlayReady().parseLicenseChallenge(challenge(key("device"),
        "<WRMHEADER xmlns=\"" + HEADER_NAMESPACE + "\" version=\"4.3.0.0\"><DATA><PROTECTINFO>"
            + "<KIDS><KID ALGID=\"AESCBC\" VALUE=\"" + b64(KID) + "\"/><KID VALUE=\"" + b64(kid)
            + "\"/></KIDS></PROTECTINFO><DS_ID>" + b64(domain.getServiceId()) + "</DS_ID></DATA>"
            + "</WRMHEADER>",
        chain(read("device-chain.b64")) + chain(read("domain-chain.b64")),
        "<Feature Name=\"AESCBC\"/><TEE><Prop Name=\"6\"/><API Name=\"42\"/></TEE>"
            + "<TEESignature Version=\"2\"/><REE><Feature Name=\"38\"/></REE>",
        "<RevocationLists><RevListInfo><ListID>" + crl + "</ListID><Version>0</Version>"
            + "</RevListInfo></RevocationLists><LicenseNonce>" + b64(nonce) + "</LicenseNonce>"
            + "<ClientTime>1700000000</ClientTime><CustomData>order 4711</CustomData>"));
    assertEquals(List.of(KID, kid), parsed.getContentHeader().getEncryptionKeyInfos().stream()
        .map(k -> k.getKeyId()).toList());
    assertEquals(CertificateType.DEVICE, parsed.getClientCertificate().getType());
    assertEquals(3, parsed.getCertificates().size());
    assertArrayEquals(domain.getDigestValue(), parsed.getDomainCertificates()[0].getDigestValue());
    assertEquals(nonce, parsed.getLicenseNonce());
    assertEquals("order 4711", parsed.getCustomData());
    // ClientTime is epoch seconds, read as a UTC LocalDateTime.
    assertEquals(LocalDateTime.of(2023, 11, 14, 22, 13, 20), parsed.getClientTime());
    assertEquals("10.0", parsed.getClientInformation().getClientVersion());
    // APPSECURITY is hexadecimal: 0x96 = 9*16 + 6 = 150.
    assertEquals(150, parsed.getClientInformation().getApplicationSecurityLevel());
    assertEquals(Set.of(ClientFeature.AESCBC), Set.copyOf(parsed.getClientFeatureList()));
    // Numeric names map to enum members: TEE Prop 6, TEE API 42 and REE Feature 38 each give the
    // asserted constant.
    assertEquals(Set.of(TeeProperties.SUPPORTS_SECURE_STOP), parsed.getTeePropertyList());
    assertEquals(Set.of(TeeAPIs.DRM_TEE_SECURESTOP2_SIGN_CHALLENGE), parsed.getTeeApiList());
    assertEquals(Set.of(ReeFeatures.SECURE_STOP2), parsed.getReeFeatureList());
    assertEquals(UUID.fromString(CertValidationHelper.PLAY_READY_CRL),
        parsed.getRevocationDataList().get(0).listId);
  }

  @Test
  void rejectsBadSignaturesAndClientsTheRulesExclude() throws Exception {
    String deviceChain = chain(read("device-chain.b64"));
    // Signed with the pc key but presenting the device chain, so the signature does not match the
    // leaf key.
    assertEquals("Challenge Sign Failed", assertThrows(PRExceptions.InvalidChallengeException.class,
        () -> new PlayReady().parseLicenseChallenge(
            challenge(key("pc"), HEADER, deviceChain, "", ""))).getMessage());
    // The signed LA and its Signature moved behind an unsigned LA that the parser would read.
    String signed = challenge(key("device"), HEADER, deviceChain, "", NONCE);
    // The substring from the first LA up to the closing Challenge keeps the original LA and
    // Signature intact inside Wrapper, so the signature alone would still verify; the parser must
    // tie it to the LA it actually reads.
    int la = signed.indexOf("<LA>");
    String forged = signed.substring(0, la) + "<LA><ContentHeader>" + HEADER + "</ContentHeader>"
        + NONCE + "<CustomData>plan=premium-forged</CustomData></LA><Wrapper>"
        + signed.substring(la, signed.lastIndexOf("</Challenge>")) + "</Wrapper></Challenge>";
    assertEquals("Challenge Sign Failed", assertThrows(PRExceptions.InvalidChallengeException.class,
        () -> new PlayReady().parseLicenseChallenge(forged)).getMessage());
    // TEE features that claim secure stop, with a TEESignature of no version or version 1, are
    // rejected; version 2 passes in parsesWhatTheDeviceSent. The version text is the assertion
    // message, so a failure names the case.
    for (String version : new String[] {"", " Version=\"1\""}) {
      assertThrows(PRExceptions.InvalidChallengeException.class, () -> new PlayReady()
          .parseLicenseChallenge(challenge(key("device"), HEADER, deviceChain,
              "<TEE><Prop Name=\"6\"/></TEE><TEESignature" + version + "/>", "")), version);
    }
    // The chain issue() marked as revoked is refused with CertificateRevokedException.
    assertThrows(PRExceptions.CertificateRevokedException.class, () -> parse("silverlight", ""));

    // A fresh model certificate under the root issues a device certificate that expired a minute
    // ago; the parser reports this as DeviceCertRevokedException.
    Issued model = PlayReadyIssuer.issue(PlayReadyIssuer.certificate(CertificateType.ISSUER),
        PlayReadyIssuer.load(dir, "root"), KeyUsage.ISSUER_DEVICE);
    DrmBcertCertificate expired = PlayReadyIssuer.certificate(CertificateType.DEVICE);
    // The expiration is stored as epoch seconds in an int.
    expired.basicInfo.expirationDate = (int) (System.currentTimeMillis() / 1000 - 60);
    Issued device = PlayReadyIssuer.issue(expired, model, KeyUsage.SIGN, KeyUsage.ENCRYPT_KEY);
    assertThrows(PRExceptions.DeviceCertRevokedException.class, () -> new PlayReady()
        .parseLicenseChallenge(challenge(device.key, HEADER,
            chain(Base64.getEncoder().encodeToString(device.chain)), "", "")));

    // Requires robustness version 2001 for PC clients of version 10.0, the version challenge()
    // sends, which the pc chain does not meet. The finally block restores the static path so later
    // tests read the default file.
    Path robustness = dir.resolve("RobustnessVersions.xml");
    Files.writeString(robustness, "<RobustnessVersions><Client Type=\"PC\" Version=\"10.0\""
        + " MinimumRobustnessVersion=\"2001\"/></RobustnessVersions>");
    String savedFile = RMSDKConfig.ROBUSTNESS_VERSIONS_DATA_FILE;
    RMSDKConfig.ROBUSTNESS_VERSIONS_DATA_FILE = robustness.toString();
    try {
      assertThrows(PRExceptions.RobustnessVersionTooLowException.class, () -> parse("pc", ""));
    } finally {
      RMSDKConfig.ROBUSTNESS_VERSIONS_DATA_FILE = savedFile;
    }
  }

  /** A license of the stand-in's XMR format: its id, object types and the client's keys. */
  record Xmr(byte[] id, List<Integer> types, byte[] keyId, byte[] keys, long issueDate) {
    /**
     * Skips a 4-byte header and reads the length-prefixed license id, then walks objects as a
     * 2-byte type and a 4-byte body length. The length is read before position(), so end is the
     * position just after the body.
     */
    static Xmr of(String license) {
      ByteBuffer in = ByteBuffer.wrap(Base64.getDecoder().decode(license)).position(4);
      byte[] id = bytes(in);
      List<Integer> types = new ArrayList<>();
      byte[] keyId = null;
      byte[] keys = null;
      long issueDate = 0;
      while (in.hasRemaining()) {
        types.add((int) in.getShort());
        int end = in.getInt() + in.position();
        // Type 15 holds a length-prefixed key id, an int that is skipped and the length-prefixed
        // encrypted keys; type 5 holds an 8-byte issue date. Every object, read or not, ends with
        // a jump to end.
        if (types.get(types.size() - 1) == 15) {
          keyId = bytes(in);
          in.getInt();
          keys = bytes(in);
        } else if (types.get(types.size() - 1) == 5) {
          issueDate = in.getLong();
        }
        in.position(end);
      }
      return new Xmr(id, types, keyId, keys, issueDate);
    }

    private static byte[] bytes(ByteBuffer in) {
      // ByteBuffer is big-endian by default, so the count is a big-endian 4-byte length followed
      // by that many bytes.
      byte[] bytes = new byte[in.getInt()];
      in.get(bytes);
      return bytes;
    }

    /** The content key the license hands to the client with this key. */
    byte[] contentKey(ECC256.ECCKey clientKey) throws Exception {
      // The first 16 decrypted bytes are dropped; what remains is compared with the content key's
      // getKeyData.
      byte[] plain = ECC256.ECDsaPlayready.create(clientKey).decrypt(keys);
      return Arrays.copyOfRange(plain, 16, plain.length);
    }
  }

  static List<Xmr> licenses(String response) throws Exception {
    Document xml = Helpers.loadXmlFromString(response);
    List<Xmr> licenses = new ArrayList<>();
    // Decodes every License element in document order, so list indexes match the order licenses
    // were passed to generateLicense.
    for (int i = 0; i < xml.getElementsByTagName("License").getLength(); i++) {
      licenses.add(Xmr.of(xml.getElementsByTagName("License").item(i).getTextContent()));
    }
    return licenses;
  }

  @Test
  void nonPersistentLicensesForEachKeyOfANewClient() throws Exception {
    LicenseChallenge challenge = parse("device", "<Feature Name=\"AESCBC\"/>");
    // The CBC key comes from a fresh random seed and the class KID.
    AesContentKey aes = new AesContentKey(AesContentKey.generateContentKey(
        ContentKey.generateKeySeed(), KID), KID, ContentKeyType.AES128BIT_CBC);
    MediaLicense media = new MediaLicense();
    media.setType(LicenseType.NON_PERSISTENT);
    media.setBindingKey(challenge.getClientCertificate());
    media.setContentEncryptionKey(aes);
    media.addRight(new PlayRight());
    // One MediaLicense plus two simple licenses with cocktail keys gives three licenses in one
    // response.
    List<License> licenses = new ArrayList<>(List.of(media));
    UUID[] kids = {UUID.randomUUID(), UUID.randomUUID()};
    for (UUID kid : kids) {
      SimpleNonPersistentLicense simple = new SimpleNonPersistentLicense(challenge);
      simple.setContentEncryptionKey(new CocktailContentKey(b64(kid), "seed"));
      licenses.add(simple);
    }
    // With non-persistent licenses and null custom data, the response must carry no Signature
    // element.
    String response = new PlayReady().generateLicense(challenge, licenses, null);
    assertFalse(response.contains("Signature"));
    List<Xmr> xmr = licenses(response);
    UUID id = challenge.getLicenseNonce();
    // License ids are the challenge nonce, then nonce+1 and nonce+2 in list order, stepped with
    // incrementNonce, and each wraps its own content key for the device key.
    for (int i = 0; i < 3; i++, id = PlayReady.incrementNonce(id)) {
      assertArrayEquals(Helpers.getBytesFromUUID(id), xmr.get(i).id());
      assertArrayEquals(licenses.get(i).getContentEncryptionKey().getKeyData(),
          xmr.get(i).contentKey(key("device")));
    }
    // The third license carries the key id of the second cocktail key.
    assertArrayEquals(Helpers.getBytesFromUUID(kids[1]), xmr.get(2).keyId());
  }

  @Test
  void signedPersistentLicenseWithRightsForAnOlderClient() throws Exception {
    // The pc chain is the older client: the persistent license is signed, and the secure stop and
    // security level rules below refuse it.
    LicenseChallenge challenge = parse("pc", "<Feature Name=\"AESCBC\"/>");
    PlayRight play = new PlayRight();
    play.setCompressedDigitalVideoOPL(300);
    play.addAnalogVideoOutputProtection(UUID.randomUUID(), new byte[] {1});
    play.addDigitalAudioOutputProtection(UUID.randomUUID(), new byte[] {2});
    play.addPlayEnabler(new PlayEnabler(UUID.randomUUID()));
    play.addExtendedRestriction(new ExtendedRestriction(0x30));
    CopyRight copy = new CopyRight();
    copy.setCopyCount(2);
    copy.addCopyEnabler(new CopyToDeviceEnabler());
    MediaLicense license = new MediaLicense();
    license.setType(LicenseType.PERSISTENT);
    license.setBindingKey(challenge.getClientCertificate());
    license.setContentEncryptionKey(new AesContentKey(new byte[16], KID,
        ContentKeyType.AES128BIT_CBC));
    license.addRight(play);
    license.addRight(copy);
    license.addRight(new ExtendedRight((short) 0x40));
    license.addExtendedRestriction(new ExtendedRestriction(0x31));
    // A 30-day expiration, so the expiration object appears among the XMR types.
    license.setExpirationDate(LocalDateTime.now(ZoneOffset.UTC).plusDays(30));

    TimeZone zone = TimeZone.getDefault();
    // The default zone is moved ahead of UTC, so an issue date taken from local time would be off
    // by hours; the check below allows 60 seconds.
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
    String response;
    try {
      response = new PlayReady().generateLicense(challenge, List.of(license), "granted");
    } finally {
      TimeZone.setDefault(zone);
    }
    assertTrue(Math.abs(licenses(response).get(0).issueDate() - Instant.now().getEpochSecond())
        < 60);
    Document xml = Helpers.loadXmlFromString(response);
    // The response signature must verify with only the server public key.
    assertTrue(CryptoHelper.verify(xml, ECC256.ECCKey.fromBlobs(serverKey.exportPublicKey(), null),
        false));
    assertEquals("granted", xml.getElementsByTagName("CustomData").item(0).getTextContent());
    // ResponseID is SHA-256 over the pc certificate's HWID followed by the nonce in GUID byte
    // order, encoded as base64.
    MessageDigest responseId = MessageDigest.getInstance("SHA-256");
    responseId.update(((PCCertificate) challenge.getClientCertificate()).getHWID());
    assertEquals(Base64.getEncoder().encodeToString(responseId.digest(Helpers.getBytesFromUUID(
        challenge.getLicenseNonce()))), xml.getElementsByTagName("ResponseID").item(0)
        .getTextContent());
    // XMR object types: issue date, device key, expiration, restrictions, unknown objects (right,
    // enablers), OPLs, output protections, copy right.
    assertTrue(licenses(response).get(0).types().containsAll(
        List.of(5, 4, 9, 17, 18, 21, 22, 23, 25)));

    // Two simple non-persistent licenses for one challenge, and a persistent license with a secure
    // stop publisher and minimum level 3000, are each refused.
    List<License> twoNonPersistent = new ArrayList<>();
    for (int i = 0; i < 2; i++) {
      twoNonPersistent.add(new SimpleNonPersistentLicense(challenge));
      twoNonPersistent.get(i).setContentEncryptionKey(new AesContentKey(new byte[16], KID));
    }
    license.setSecureStopPublisherId(UUID.randomUUID());
    license.setMinimumSecurityLevel(3000);
    for (List<License> refused : List.of(twoNonPersistent, List.<License>of(license))) {
      assertThrows(PRExceptions.LicenseGenerationFailureException.class,
          () -> new PlayReady().generateLicense(challenge, refused, null));
    }
    // With the level back at 0, the secure stop publisher alone still fails for the pc client, and
    // the message names secure stop.
    license.setMinimumSecurityLevel(0);
    assertTrue(assertThrows(PRExceptions.LicenseGenerationFailureException.class,
        () -> new PlayReady().generateLicense(challenge, List.of(license), null)).getMessage()
        .contains("secure stop"));
    // Bound to the device client, whose challenge lists no features, the same license fails with a
    // message asking for a 3.0 or newer client.
    LicenseChallenge newClient = parse("device", "");
    license.setBindingKey(newClient.getClientCertificate());
    assertTrue(assertThrows(PRExceptions.LicenseGenerationFailureException.class,
        () -> new PlayReady().generateLicense(newClient, List.of(license), null)).getMessage()
        .contains("3.0 or newer client"));
  }

  @Test
  void secureStopOfASessionIsVerifiedAndAcknowledged() throws Exception {
    UUID publisher = UUID.randomUUID();
    UUID session = UUID.randomUUID();
    // The session key is derived from a random seed and the session id; the challenge is built
    // with it and parsed with it.
    SecureStop2AesKey key = new SecureStop2AesKey(AesContentKey.generateContentKey(
        ContentKey.generateKeySeed(), session));
    String xml = LicenseChallengeExample.secureStopChallenge(read("device-chain.b64"),
        key("device"), serverKey, publisher, session, key, KID);
    // The publisher private key is set before secure stop data is read, which needs it.
    SecureStopDataChallenge stop = new PlayReady().parseLicenseChallenge(xml, key);
    stop.setPublisherPrivateKey(read("server-key.xml"));
    assertEquals(session, stop.getSecureStopData().iterator().next().getSessionId());
    assertTrue(stop.getSecureStopData().iterator().next().getStopped());
    assertEquals(session, stop.getSecureStop2VerifiedSession());

    // The response is signed with the server key and must echo the challenge's PublisherID and
    // TransactionID.
    Document response = Helpers.loadXmlFromString(
        new PlayReady().generateSecureStopResponse(stop, read("server-chain.b64"), "ack"));
    assertTrue(CryptoHelper.verify(response,
        ECC256.ECCKey.fromBlobs(serverKey.exportPublicKey(), null), false));
    for (String id : new String[] {"PublisherID", "TransactionID"}) {
      assertEquals(Helpers.loadXmlFromString(xml).getElementsByTagName(id).item(0).getTextContent(),
          response.getElementsByTagName(id).item(0).getTextContent());
    }
    // CipherValue is IV followed by ciphertext under the session key, and its plaintext names the
    // stopped session.
    byte[] data = Base64.getDecoder().decode(
        response.getElementsByTagName("CipherValue").item(0).getTextContent());
    Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
    aes.init(Cipher.DECRYPT_MODE, stop.getSessionKey(), new IvParameterSpec(data, 0, 16));
    assertTrue(new String(aes.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8)
        .contains("<SessionID>" + b64(session) + "</SessionID>"));

    // Parsing with the wrong key still succeeds; the failure comes only when the secure stop data
    // is read.
    SecureStopDataChallenge forged = new PlayReady().parseLicenseChallenge(xml,
        new SecureStop2AesKey(new byte[16]));
    forged.setPublisherPrivateKey(read("server-key.xml"));
    assertThrows(PRExceptions.InvalidChallengeException.class, forged::getSecureStopData);
  }

  @Test
  void customDataRecordOfANewLicenseAndItsRenewal() throws Exception {
    // The challenge text, a true flag and the NEW license type; the start time is set before
    // parsing.
    PlayReadyImpl impl = new PlayReadyImpl(challenge(key("device"), HEADER,
        chain(read("device-chain.b64")), "", NONCE), true, ExternalLicenseType.PLAYREADY_LICENSE_NEW);
    impl.setLicenseStartTime(1700000000);
    impl.parseLicenseChallenge();
    impl.setKeyInfo(List.of(KeyInfo.newBuilder().setKeyId(ByteString.copyFrom(new byte[16]))
        .setKey(ByteString.copyFrom(new byte[16])).build()));
    PlayReadyPolicy policy = PlayReadyPolicy.newBuilder().setRenewalDelaySeconds(60)
        .setRenewalRecoveryDurationSeconds(300).build();
    impl.setPolicy(policy);
    // Writes a custom data record with start time 1700000000 into the generated license, which the
    // SDK helpers then read back from the license text.
    String license = impl.generateLicense(SdkUtils.updatePlayReadyWithExternalLicenseCustomData(
        policy, "", ContentIdentification.getDefaultInstance(),
        ExternalLicenseType.PLAYREADY_LICENSE_NEW, 1700000000, 0, 1, impl));
    assertEquals(1700000000, SdkUtils.getExternalLicenseCustomDataProtoFromLicense(license)
        .getLicenseId().getOriginalStartTimeSeconds());
    // With recovery duration 300 and delay 60, the identification read back from the license
    // reports version 2.
    assertEquals(2, SdkUtils.getLicenseIdentification(SdkUtils.getExternalLicenseCustomData(
        license, 300, 60, 0, 1)).getVersion());
    // The renewal check gives true under the same 60-second delay policy, and false once the delay
    // is 600.
    assertTrue(SdkUtils.checkEmptyLicense(license, ExternalLicenseType.PLAYREADY_LICENSE_RENEWAL,
        policy, 0));
    assertFalse(SdkUtils.checkEmptyLicense(license, ExternalLicenseType.PLAYREADY_LICENSE_RENEWAL,
        policy.toBuilder().setRenewalDelaySeconds(600).build(), 0));
  }
}
