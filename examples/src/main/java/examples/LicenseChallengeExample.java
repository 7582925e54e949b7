/*
 * Plays both sides of the second license system in one process, using chains and keys an issuer
 * wrote to disk. The device side writes challenge XML as text, then challenge, encrypt and sign
 * rework the DOM in a fixed order: the TEE signature first, then encryption of Data, then the
 * signature over the element that contains Data. The server side first installs its key pair,
 * chain and revocation data through authorize, which sets static state in
 * ServerAuthorizationHelper. It then parses the challenge, issues one MediaLicense per requested
 * key, and verifies the secure stop with the same stop key the licenses carry. LicenseSdkExample
 * reuses authorize, read and licenseChallenge.
 */
package examples;

import com.google.video.widevine.playready.AesContentKey;
import com.google.video.widevine.playready.CertValidationHelper;
import com.google.video.widevine.playready.ContentKey;
import com.google.video.widevine.playready.CryptoHelper;
import com.google.video.widevine.playready.ECC256;
import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.PlayReady;
import com.google.video.widevine.playready.RevocationData;
import com.google.video.widevine.playready.SecureStop2AesKey;
import com.google.video.widevine.playready.SecureStopRecord;
import com.google.video.widevine.playready.ServerAuthorizationHelper;
import com.google.video.widevine.playready.enums.LicenseType;
import com.google.video.widevine.playready.interfaces.EncryptionKeyInfo;
import com.google.video.widevine.playready.interfaces.ServerAuthorization;
import com.google.video.widevine.playready.licenses.License;
import com.google.video.widevine.playready.licenses.LicenseChallenge;
import com.google.video.widevine.playready.licenses.MediaLicense;
import com.google.video.widevine.playready.licenses.PlayRight;
import com.google.video.widevine.playready.licenses.SecureStopDataChallenge;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A short run of the second license system: a device asks for a license for a content of two
 * keys, the server verifies the challenge and answers with a license a key, then the device
 * reports the end of playback in a secure stop, which the server verifies and acknowledges.
 *
 * <p>Argument: the directory {@code stubs.PlayReadyIssuer} wrote. The server's chain and key also
 * serve as the secure stop publisher's.
 */
public final class LicenseChallengeExample {
  /** The namespace a content header must declare. */
  public static final String HEADER_NAMESPACE =
      "http://schemas.microsoft.com/DRM/2007/03/PlayReadyHeader";
  /**
   * One shared generator supplies every AES key from aesKey and the secure stop key's bytes.
   */
  private static final SecureRandom RANDOM = new SecureRandom();
  /** The order of the P-256 group, for the device's TEE signing key. */
  private static final BigInteger ORDER = new BigInteger(
      "FFFFFFFF00000000FFFFFFFFFFFFFFFFBCE6FAADA7179E84F3B9CAC2FC632551", 16);

  private LicenseChallengeExample() {}

  /** Runs the example. */
  public static void main(String[] args) throws Exception {
    // args[0] is the issuer's output directory; every file below is read from it through read.
    Path dir = Path.of(args[0]);
    String serverChain = read(dir, "server-chain.b64");
    String serverKey = read(dir, "server-key.xml");
    // The server's key is rebuilt from its exported public blob with a null private part, so the
    // device side encrypts to the server while holding only the public key.
    ECC256.ECCKey serverPublicKey = ECC256.ECCKey.fromBlobs(
        ECC256.ECCKey.fromXmlString(serverKey).exportPublicKey(), null);
    ECC256.ECCKey deviceKey = ECC256.ECCKey.fromXmlString(read(dir, "device-key.xml"));
    // Two random key ids per run; kids[0] is also the KID that the secure stop 2 signature names.
    UUID[] kids = {UUID.randomUUID(), UUID.randomUUID()};

    // The device asks for a license.
    System.out.println("device asks for keys " + kids[0] + " and " + kids[1]);
    String challenge = licenseChallenge(read(dir, "device-chain.b64"), kids, deviceKey,
        serverPublicKey);

    // The server.
    authorize(dir);
    // authorize has just installed the server key pair and revocation data, before this parser is
    // used.
    PlayReady playReady = new PlayReady();
    LicenseChallenge parsed = playReady.parseLicenseChallenge(challenge);
    System.out.println("client: " + parsed.getClientCertificate().getType() + " of "
        + parsed.getClientCertificate().getManufacturerName() + ", security level "
        + parsed.getClientCertificate().getSecurityLevel() + ", version "
        + parsed.getClientInformation().getClientVersion() + ", features "
        + parsed.getClientFeatureList() + ", TEE " + parsed.getTeePropertyList()
        + parsed.getTeeApiList());
    // The nonce, client time and custom data printed here are the ones licenseChallenge wrote into
    // the challenge.
    System.out.println("challenge: nonce " + parsed.getLicenseNonce() + ", client time "
        + parsed.getClientTime() + ", custom data '" + parsed.getCustomData() + "'");

    // The same random publisher id goes into every license and into the secure stop challenge, and
    // the parsed stop reports it back below.
    UUID publisherId = UUID.randomUUID();
    System.out.println("secure stop publisher " + publisherId);
    // The key object starts with 16 zero bytes; RANDOM.nextBytes then writes into the array that
    // getKeyData returns.
    SecureStop2AesKey secureStopKey = new SecureStop2AesKey(new byte[16]);
    RANDOM.nextBytes(secureStopKey.getKeyData());
    // One seed serves all licenses; each content key is generated from it together with that key's
    // id.
    byte[] seed = ContentKey.generateKeySeed();
    List<License> licenses = new ArrayList<>();
    // One license per key info in the parsed content header, so the two KIDs of the challenge give
    // two licenses.
    for (EncryptionKeyInfo key : parsed.getContentHeader().getEncryptionKeyInfos()) {
      MediaLicense license = new MediaLicense();
      // Each license is non-persistent, bound to the client certificate from the challenge, and
      // allows 48 hours after first play.
      license.setType(LicenseType.NON_PERSISTENT);
      license.setBindingKey(parsed.getClientCertificate());
      license.setContentEncryptionKey(new AesContentKey(
          AesContentKey.generateContentKey(seed, key.getKeyId()), key.getKeyId()));
      PlayRight play = new PlayRight();
      play.setFirstPlayExpiration(Duration.ofHours(48));
      license.addRight(play);
      // The publisher id and the stop key go into every license, so the device can later report
      // playback to that publisher under that key.
      license.setSecureStopPublisherId(publisherId);
      license.setSecureStop2AesKey(secureStopKey);
      licenses.add(license);
    }
    // The parsed challenge, the licenses and a custom data string go in; the response comes back
    // as XML text.
    String response = playReady.generateLicense(parsed, licenses, "order 4711 granted");
    for (License license : licenses) {
      System.out.println("license " + license.getLicenseId() + ": key "
          + license.getContentEncryptionKey().getKeyId() + " "
          + license.getContentEncryptionKey().getKeyType());
    }
    // The response is parsed only to count elements: any Signature element counts as signed.
    Document responseXml = Helpers.loadXmlFromString(response);
    System.out.println("license response: " + response.length() + " characters, "
        + responseXml.getElementsByTagName("License").getLength() + " licenses, "
        + responseXml.getElementsByTagName("Revocation").getLength() + " revocation lists, "
        + (responseXml.getElementsByTagName("Signature").getLength() > 0 ? "signed" : "unsigned"));

    // The device reports the end of the playback of the first license to the publisher (the
    // secure stop 2 key is the one its licenses carry).
    UUID sessionId = licenses.get(0).getLicenseId();
    // The stop reports on the first license's id as its session and names kids[0] as the KID; the
    // stop key is the one those licenses carry.
    String secureStop = secureStopChallenge(read(dir, "device-chain.b64"), deviceKey,
        serverPublicKey, publisherId, sessionId, secureStopKey, kids[0]);

    // The server, as the publisher.
    SecureStopDataChallenge stop = playReady.parseLicenseChallenge(secureStop, secureStopKey);
    // Data was encrypted to the server's public key, and the server's private key is supplied
    // here, before the records that sit inside Data are read.
    stop.setPublisherPrivateKey(serverKey);
    for (SecureStopRecord record : stop.getSecureStopData()) {
      System.out.println("secure stop: session " + record.getSessionId() + " from "
          + record.getStartTime() + " to " + record.getUpdateTime() + ", stopped "
          + record.getStopped());
    }
    System.out.println("secure stop 2 verified for session " + stop.getSecureStop2VerifiedSession()
        + ", publisher " + stop.getPublisherId());
    // The acknowledgement is built with the server's chain; "signed" below only means the text
    // contains a SignatureValue element.
    String acknowledgement = playReady.generateSecureStopResponse(stop, serverChain, "");
    System.out.println("secure stop response: " + acknowledgement.length() + " characters, "
        + (acknowledgement.contains("<SignatureValue>") ? "signed" : "unsigned"));
  }

  /** The host's part: the server's chain and key pair, and the revocation data, of the issuer. */
  public static void authorize(Path dir) throws Exception {
    // Both values are trimmed file contents; the anonymous ServerAuthorization hands them back as
    // they are.
    String serverChain = read(dir, "server-chain.b64");
    String serverKey = read(dir, "server-key.xml");
    // This sets static, process-wide state, so a later call replaces what an earlier one
    // installed.
    ServerAuthorizationHelper.setServerAuthorization(new ServerAuthorization() {
      public String getServerAuthorizationKeyPair() {
        return serverKey;
      }

      public String getServerAuthorizationCertificate() {
        return serverChain;
      }
    });
    // The revocation data is built from two files, the revocation list and its allow list.
    ServerAuthorizationHelper.setRevocationData(new RevocationData(
        read(dir, "RevocationData.xml"), read(dir, "RevocationAllow.xml")));
  }

  static String read(Path dir, String name) throws Exception {
    // Trimming drops trailing newlines that would otherwise end up inside base64 chains and XML; a
    // missing file throws NoSuchFileException.
    return Files.readString(dir.resolve(name)).trim();
  }

  /** Base64 of the id in GUID order, as messages carry ids. */
  public static String b64(UUID id) {
    // A UUID gives 16 bytes, which base64 writes as 24 characters ending in two '=' padding signs.
    return Base64.getEncoder().encodeToString(Helpers.getBytesFromUUID(id));
  }

  /**
   * The device's license challenge for the keys of a content: its chain, features, a nonce and
   * its time, signed with its key and encrypted to the server's.
   */
  public static String licenseChallenge(String chain, UUID[] kids, ECC256.ECCKey deviceKey,
      ECC256.ECCKey serverKey) throws Exception {
    // The text holds two AESCTR KIDs, the device chain, a TEE block followed by an empty
    // TEESignature, one revocation list entry of version 0, a random nonce and the current epoch
    // second; challenge then signs, encrypts and signs it.
    return challenge("<Challenge><LA><CLIENTINFO><CLIENTVERSION>10.0.16384.10011"
        + "</CLIENTVERSION><APPSECURITY>0x96</APPSECURITY></CLIENTINFO><ContentHeader>"
        + "<WRMHEADER xmlns=\"" + HEADER_NAMESPACE + "\" version=\"4.2.0.0\"><DATA><PROTECTINFO>"
        + "<KIDS><KID ALGID=\"AESCTR\" VALUE=\"" + b64(kids[0]) + "\"/><KID ALGID=\"AESCTR\" VALUE=\""
        + b64(kids[1]) + "\"/></KIDS></PROTECTINFO><LA_URL>https://localhost/la</LA_URL></DATA>"
        + "</WRMHEADER></ContentHeader><Data><CertificateChains><CertificateChain>"
        + chain + "</CertificateChain></CertificateChains><Features>"
        + "<Feature Name=\"AESCBC\"/><TEE><Prop Name=\"6\"/><API Name=\"42\"/></TEE>"
        + "<TEESignature Version=\"2\"/></Features></Data><RevocationLists><RevListInfo><ListID>"
        + b64(UUID.fromString(CertValidationHelper.PLAY_READY_CRL)) + "</ListID><Version>0</Version>"
        + "</RevListInfo></RevocationLists>"
        + "<LicenseNonce>" + b64(UUID.randomUUID()) + "</LicenseNonce><ClientTime>"
        + Instant.now().getEpochSecond() + "</ClientTime><CustomData>order 4711</CustomData></LA>"
        + "</Challenge>", deviceKey, serverKey);
  }

  /**
   * The device's license challenge from its text: an empty TEESignature gets the signature of the
   * TEE element with the device's TEE key, Data is encrypted to the server, LA is signed.
   */
  public static String challenge(String xml, ECC256.ECCKey deviceKey,
      ECC256.ECCKey serverKey) throws Exception {
    Document challenge = Helpers.loadXmlFromString(xml);
    // Only the first TEESignature is filled; the secure stop text has none, so this step is
    // skipped there.
    Node teeSignature = challenge.getElementsByTagName("TEESignature").item(0);
    if (teeSignature != null) {
      // The signed bytes are the TEE element as serialized. TEESignature is a sibling of TEE, not
      // a child, so writing the signature does not change the bytes it covers.
      teeSignature.setTextContent(Base64.getEncoder().encodeToString(ECC256.ECDsaPlayready
          .create(teeKey(deviceKey)).sign(Helpers.elementNodeToString(challenge
              .getElementsByTagName("TEE").item(0)).getBytes(StandardCharsets.UTF_8))));
    }
    // Data lies inside LA, so it is encrypted before LA is signed and the signature covers the
    // encrypted form; in the other order, encrypting would break the signature.
    encrypt(challenge, "Data", "WMRMServer", serverKey, aesKey());
    return sign(challenge, "LA", deviceKey);
  }

  /**
   * The device's secure stop of one stopped session: Data (chain and record) encrypted to the
   * publisher, SecureStopData signed, and that signature signed again for secure stop 2.
   */
  public static String secureStopChallenge(String chain, ECC256.ECCKey deviceKey,
      ECC256.ECCKey publisherKey, UUID publisherId, UUID sessionId, SecureStop2AesKey key,
      UUID kid) throws Exception {
    // The record claims playback started 600 seconds (ten minutes) before now and was last updated
    // now.
    long now = Instant.now().getEpochSecond();
    Document challenge = Helpers.loadXmlFromString("<Challenge><SecureStopData><CLIENTINFO>"
        + "<CLIENTVERSION>10.0.16384.10011</CLIENTVERSION></CLIENTINFO><PublisherID>"
        + b64(publisherId) + "</PublisherID><TransactionID>" + b64(UUID.randomUUID())
        + "</TransactionID><Version>2</Version><Data><CertificateChain>" + chain
        + "</CertificateChain><Records><Record SessionID=\"" + b64(sessionId) + "\"><StartTime>"
        + (now - 600) + "</StartTime><UpdateTime>" + now + "</UpdateTime><Stopped>true</Stopped>"
        + "</Record></Records></Data></SecureStopData></Challenge>");
    // Data, holding the chain and the record, is encrypted to the publisher's key under the key
    // name "SecureStop", with its own fresh AES key.
    encrypt(challenge, "Data", "SecureStop", publisherKey, aesKey());
    // The signed text is parsed again, and the first SignatureValue in it is the value that secure
    // stop 2 builds on.
    Document signed = Helpers.loadXmlFromString(sign(challenge, "SecureStopData", deviceKey));
    Element value = (Element) signed.getElementsByTagName("SignatureValue").item(0);
    // The IV is the KID's bytes XORed byte by byte with the session id's; for example, bytes 0x0F
    // and 0xF0 give 0xFF. The loop runs over iv.length, so the session id bytes must be at least
    // as long.
    byte[] iv = Helpers.getBytesFromUUID(kid);
    byte[] session = Helpers.getBytesFromUUID(sessionId);
    for (int i = 0; i < iv.length; i++) {
      iv[i] ^= session[i];
    }
    Element secureStop2 = signed.createElement("SignatureValueSecureStop2");
    secureStop2.setAttribute("KID", b64(kid));
    secureStop2.setAttribute("SessionID", b64(sessionId));
    // The decoded first signature is AES-encrypted under the stop key with that IV, the ciphertext
    // is signed with the device key, and the result is stored in base64.
    secureStop2.setTextContent(Base64.getEncoder().encodeToString(ECC256.ECDsaPlayready
        .create(deviceKey).sign(CryptoHelper.encryptWithAES(key.getKeyData(), iv,
            Base64.getDecoder().decode(value.getTextContent())))));
    // The new element is appended to SignatureValue's parent, so it follows SignatureValue inside
    // the same signature block.
    value.getParentNode().appendChild(secureStop2);
    return Helpers.elementNodeToString(signed.getDocumentElement());
  }

  private static SecretKey aesKey() {
    // A fresh 128-bit key on every call, so no two encryptions share an AES key.
    byte[] key = new byte[16];
    RANDOM.nextBytes(key);
    return new SecretKeySpec(key, "AES");
  }

  /** Replaces the element by its encryption under the AES key, which goes to the public key. */
  private static void encrypt(Document document, String element, String keyName,
      ECC256.ECCKey to, SecretKey aesKey) throws Exception {
    // Only the first element with the given tag is replaced, and false is passed as the last flag.
    CryptoHelper.encrypt(document, (Element) document.getElementsByTagName(element).item(0),
        aesKey, keyName, false);
    // The AES key is encrypted with EC to the recipient and put in base64 as the first child of
    // EncryptedData.
    Element encryptedKey = document.createElement("EncryptedKey");
    encryptedKey.setTextContent(Base64.getEncoder().encodeToString(
        ECC256.ECDsaPlayready.create(to).encrypt(aesKey.getEncoded())));
    // The first EncryptedData in the document is the one just made, because each document here is
    // encrypted only once.
    Node encryptedData = document.getElementsByTagName("EncryptedData").item(0);
    encryptedData.insertBefore(encryptedKey, encryptedData.getFirstChild());
  }

  private static String sign(Document document, String element, ECC256.ECCKey key)
      throws Exception {
    // Only the first element with the tag is signed; the whole document is returned as text.
    CryptoHelper.sign(document, (Element) document.getElementsByTagName(element).item(0), key,
        false);
    return Helpers.elementNodeToString(document.getDocumentElement());
  }

  /**
   * The TEE signing key of the device: public key P + tG and private key d + t, where t is
   * SHA-256("TEE" || P) modulo the group order (the stand-in's derivation).
   */
  private static ECC256.ECCKey teeKey(ECC256.ECCKey key) throws Exception {
    // t is the SHA-256 of "TEE" followed by the exported public key, read as an unsigned number.
    byte[] publicKey = key.exportPublicKey();
    MessageDigest digest = MessageDigest.getInstance("SHA-256");
    digest.update("TEE".getBytes(StandardCharsets.US_ASCII));
    BigInteger t = new BigInteger(1, digest.digest(publicKey));
    // BigInteger.toByteArray can return 33 bytes (a leading zero sign byte) or fewer than 32 when
    // the top bytes are zero.
    byte[] d = new BigInteger(1, key.exportPrivateKey()).add(t).mod(ORDER).toByteArray();
    byte[] privateKey = new byte[32];
    // The value is right-aligned into exactly 32 bytes: 33 bytes give n = 32 copied from offset 1,
    // and 31 bytes give n = 31 copied to offset 1, leaving a zero first byte.
    int n = Math.min(d.length, 32);
    System.arraycopy(d, d.length - n, privateKey, 32 - n, n);
    // The public half comes from generateTeeSigningPublicKey on the device key, and the private
    // half from the sum above; TEE signatures verify only if the two halves match.
    return ECC256.ECCKey.fromBlobs(
        ECC256.ECDsaPlayready.create(key).generateTeeSigningPublicKey(), privateKey);
  }
}
