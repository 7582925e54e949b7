/*
 * Runs a full license round trip in one process, and optionally external license requests of the
 * second license system. The device side builds and signs a LicenseRequest; the server side loads
 * the service certificate, key and status list into a WvPLEnvironment, makes a session from the
 * request, adds one random 16-byte key per PSSH key id under a policy, and generates the license.
 * The device side then checks the service's signature, unwraps the session key with its RSA key,
 * and decrypts each key to compare it with what the server was given. externalLicenses reuses the
 * same open environment: each request is wrapped in an unsigned SignedMessage, and one map of
 * content keys is shared across requests so that renewals carry the same key bytes.
 */
package examples;

import com.google.protobuf.ByteString;
import com.google.protobuf.TextFormat;
import com.google.video.widevine.externallicense.EncryptedLicenseRequest;
import com.google.video.widevine.externallicense.ExternalLicense;
import com.google.video.widevine.externallicense.ExternalLicenseRequest;
import com.google.video.widevine.externallicense.ExternalLicenseType;
import com.google.video.widevine.playready.ECC256;
import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.common.SdkUtils;
import com.google.video.widevine.protos.ClientIdentificationProtos.ClientIdentification;
import com.google.video.widevine.protos.ClientIdentificationProtos.EncryptedClientIdentification;
import com.google.video.widevine.protos.DeviceCommon.HdcpVersion;
import com.google.video.widevine.protos.DrmCertificateProtos.DrmCertificate;
import com.google.video.widevine.protos.LicenseProtocol.License;
import com.google.video.widevine.protos.LicenseProtocol.LicenseRequest;
import com.google.video.widevine.protos.LicenseProtocol.LicenseRequest.ContentIdentification;
import com.google.video.widevine.protos.LicenseProtocol.LicenseType;
import com.google.video.widevine.protos.LicenseProtocol.SignedMessage;
import com.google.video.widevine.protos.LicenseProtocol.WidevinePsshData;
import com.google.video.widevine.protos.SignedDrmCertificateProtos.SignedDrmCertificate;
import com.google.video.widevine.sdk.wvpl.WvPLDeviceInfo;
import com.google.video.widevine.sdk.wvpl.WvPLEnvironment;
import com.google.video.widevine.sdk.wvpl.WvPLHdcp;
import com.google.video.widevine.sdk.wvpl.WvPLKey;
import com.google.video.widevine.sdk.wvpl.WvPLOutputProtection;
import com.google.video.widevine.sdk.wvpl.WvPLPlaybackPolicy;
import com.google.video.widevine.sdk.wvpl.WvPLSession;
import com.google.video.widevine.sdk.wvpl.WvPLStatus;
import com.google.video.widevine.sdk.wvpl.WvPLTrackType;
import com.google.video.widevine.sdk.wvpl.WvPLWidevinePsshData;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import stubs.Provisioning;

/**
 * A short run of the license SDK: a device asks for a license for a content of two keys, the
 * server turns the request into a session, adds the keys and a policy and makes the license, and
 * the device opens it.
 *
 * <p>Arguments: the directory {@code stubs.Provisioning} wrote, the service key's passphrase, and
 * the system id of a device it provisioned there; then, optionally, the directory
 * {@code stubs.PlayReadyIssuer} wrote, for external license requests of the second license system
 * (see {@link #externalLicenses}).
 */
public final class LicenseSdkExample {
  /**
   * Formats bytes as lowercase hex with no separators.
   */
  private static final HexFormat HEX = HexFormat.of();

  private LicenseSdkExample() {}

  /** Runs the example. */
  public static void main(String[] args) throws Exception {
    // args[0] is the provisioning directory, args[1] the service key's passphrase and args[2] a
    // provisioned device's system id; args[3] is optional.
    Path dir = Path.of(args[0]);
    PrivateKey deviceKey = Provisioning.readPrivateKey(
        Files.readAllBytes(dir.resolve("device_" + args[2] + "_private_key.der")));
    // The PSSH data lists two key ids; the server's loop below creates one key for each of them.
    byte[] request = licenseRequest(
        Files.readAllBytes(dir.resolve("device_" + args[2] + "_certificate.bin")), deviceKey,
        WidevinePsshData.newBuilder()
            .setContentId(ByteString.copyFromUtf8("movie-1"))
            .addKeyIds(ByteString.copyFromUtf8("movie-1-video"))
            .addKeyIds(ByteString.copyFromUtf8("movie-1-audio"))
            .build());

    // The server.
    WvPLEnvironment environment = new WvPLEnvironment(new HashMap<>());
    // The service certificate is read again further down, where the device verifies the license
    // signature with it.
    check(environment.setServiceCertificate(
        Files.readAllBytes(dir.resolve("service_certificate.bin")),
        Files.readAllBytes(dir.resolve("service_private_key.der")),
        args[1].getBytes(StandardCharsets.UTF_8)));
    check(environment.setDeviceCertificateStatusList(
        Files.readAllBytes(dir.resolve("device_status_list.bin"))));
    // A request that cannot be parsed fails here; the session's client info, device info and PSSH
    // data all come from it.
    WvPLSession session = environment.createSession(request);
    WvPLDeviceInfo device = session.getDeviceInfo();
    System.out.println("client: " + session.getClientInfo().getNamesValues() + ", max HDCP "
        + session.getClientInfo().getMaxHdcpVersion());
    System.out.println("device: system id " + device.getSystemId() + ", "
        + device.getDeviceStatus() + ", platform " + session.verifyPlatform());
    System.out.println("request: " + session.getRequestType());
    // The key ids in this PSSH data drive the key loop, so the server adds exactly the keys the
    // device asked for.
    WvPLWidevinePsshData pssh = session.getPsshData();
    System.out.println("content: " + new String(pssh.getContentId(), StandardCharsets.UTF_8));

    WvPLPlaybackPolicy policy = new WvPLPlaybackPolicy();
    // One hour of license duration, and the license may not be persisted.
    policy.setLicenseDurationSeconds(3600);
    policy.setCanPersist(false);
    session.setPolicy(policy);
    // One protection object is shared by every key; the device later prints the required HDCP
    // level from each decrypted key container.
    WvPLOutputProtection protection = new WvPLOutputProtection();
    protection.setHdcp(WvPLHdcp.HDCP.HDCP_V1);
    Map<ByteString, byte[]> contentKeys = new HashMap<>();
    // contentKeys is keyed by ByteString because a byte[] key would be compared by identity in a
    // HashMap; ByteString compares by content, so the ids parsed from the license find their
    // entries.
    for (byte[] keyId : pssh.getKeyIds()) {
      // The content provider's key for this key id.
      byte[] keyBytes = new byte[16];
      new SecureRandom().nextBytes(keyBytes);
      contentKeys.put(ByteString.copyFrom(keyId), keyBytes);
      WvPLKey key = new WvPLKey();
      key.setKeyId(keyId);
      key.setKeyBytes(keyBytes);
      key.setOutputProtection(protection);
      key.setTrackType(WvPLTrackType.TrackType.VIDEO_HD);
      // The concatenation is evaluated left to right, so filterKey sees the key before addKey adds
      // it.
      System.out.println("key " + new String(keyId, StandardCharsets.UTF_8) + " = "
          + HEX.formatHex(keyBytes) + ": " + session.filterKey(key).getStatus() + ", added "
          + session.addKey(key).getStatusCode());
    }
    // The session is destroyed, but the environment stays open because externalLicenses reuses it.
    byte[] license = session.generateLicense();
    environment.destroySession(session);

    // The device opens the license.
    SignedMessage signed = SignedMessage.parseFrom(license);
    // verifyChain returns the leaf service certificate, and its public key checks the signature
    // over the license message bytes.
    DrmCertificate service = Provisioning.verifyChain(SignedDrmCertificate.parseFrom(
        Files.readAllBytes(dir.resolve("service_certificate.bin"))));
    System.out.println("license of " + license.length + " bytes, signed by the service: "
        + Provisioning.verify(Provisioning.publicKey(service.getPublicKey()),
            signed.getMsg().toByteArray(), signed.getSignature().toByteArray()));
    // The session key arrives wrapped with RSA-OAEP (SHA-1) to the device's public key, so only
    // the device's private key unwraps it.
    Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
    rsa.init(Cipher.DECRYPT_MODE, deviceKey);
    byte[] sessionKey = rsa.doFinal(signed.getSessionKey().toByteArray());
    License opened = License.parseFrom(signed.getMsg());
    System.out.println("policy: " + TextFormat.printer().shortDebugString(opened.getPolicy()));
    // Each key is AES-CBC encrypted under the session key with its own IV; a 16-byte key becomes
    // 32 bytes of ciphertext, since PKCS5 adds a full padding block.
    for (License.KeyContainer key : opened.getKeyList()) {
      Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
      aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sessionKey, "AES"),
          new IvParameterSpec(key.getIv().toByteArray()));
      byte[] keyBytes = aes.doFinal(key.getKey().toByteArray());
      // A key id that is missing from contentKeys gives null, and Arrays.equals with null is
      // false.
      System.out.println("device opened key " + key.getId().toStringUtf8() + " = "
          + HEX.formatHex(keyBytes) + " (" + key.getRequiredProtection().getHdcp() + "), as sent: "
          + Arrays.equals(keyBytes, contentKeys.get(key.getId())));
    }
    if (args.length > 3) {
      externalLicenses(environment, dir, Path.of(args[3]));
    }
  }

  /**
   * External license requests of the second license system: a browser CDM that the session maps
   * to system id 23051 (which the device status list must hold) asks for a new license, renews it
   * after 2 minutes of playback, asks again before playing (an empty license, as the policy adds
   * no time) and once the rental has ended (an expired license).
   */
  static void externalLicenses(WvPLEnvironment environment, Path dir, Path issued)
      throws Exception {
    // authorize installs the issuer's server key pair, chain and revocation data before any
    // external session is parsed.
    LicenseChallengeExample.authorize(issued);
    byte[] serviceCertificate = Files.readAllBytes(dir.resolve("service_certificate.bin"));
    // The client uses the certificate of device 23051 and a fixed model name; those client fields
    // are what the session maps to a system id.
    ClientIdentification client = externalClient(
        Files.readAllBytes(dir.resolve("device_23051_certificate.bin")),
        "ChromeCDM-Windows-x64-L1");
    UUID[] kids = {UUID.randomUUID(), UUID.randomUUID()};
    System.out.println("device asks for keys " + kids[0] + " and " + kids[1]);
    // All request times are offsets from this one instant: 0, 300 and 4000 seconds.
    long now = Instant.now().getEpochSecond();
    Map<ByteString, byte[]> contentKeys = new HashMap<>();
    // The first request asks for a new license at the current time; its license is kept for the
    // renewals.
    ExternalLicenseRequest.Builder request = externalLicenseRequest(serviceCertificate,
        externalChallenge(issued, kids), client, kids).setRequestTime(now);
    ExternalLicense license = externalLicense("new", environment, request, contentKeys);
    // Each renewal builds a fresh challenge and a fresh encryption of it, and sends it 300 seconds
    // later, one renewal interval of the policy, carrying the first response.
    request = externalLicenseRequest(serviceCertificate, externalChallenge(issued, kids), client,
        kids).setRequestType(ExternalLicenseType.PLAYREADY_LICENSE_RENEWAL)
        .setOriginalLicense(license.getLicense()).setRequestTime(now + 300);
    // 120 seconds have been played when the first renewal is sent.
    request.getContentIdBuilder().getExistingLicenseBuilder().setSecondsSinceStarted(120);
    externalLicense("renewal", environment, request, contentKeys);
    // Without the existing license's playback state, the request stands for one made before
    // playing.
    request.getContentIdBuilder().clearExistingLicense();
    externalLicense("renewal before playing", environment, request, contentKeys);
    // 4000 seconds after the start is past the 3600-second rental the policy grants, and 3900
    // seconds of play are reported.
    request.setRequestTime(now + 4000).getContentIdBuilder().getExistingLicenseBuilder()
        .setSecondsSinceStarted(3900);
    externalLicense("renewal after the rental", environment, request, contentKeys);
  }

  /** The server's part: a session of the request, its content's keys, a policy, the license. */
  static ExternalLicense externalLicense(String what, WvPLEnvironment environment,
      ExternalLicenseRequest.Builder request, Map<ByteString, byte[]> contentKeys)
      throws Exception {
    // The request is wrapped in a SignedMessage of type EXTERNAL_LICENSE_REQUEST with no signature
    // set.
    WvPLSession session = environment.createSession(SignedMessage.newBuilder()
        .setType(SignedMessage.MessageType.EXTERNAL_LICENSE_REQUEST)
        .setMsg(request.build().toByteString()).build().toByteArray());
    WvPLDeviceInfo device = session.getDeviceInfo();
    System.out.println(what + ": " + session.getRequestType().getLicenseRequestType()
        + " request of system id " + device.getSystemId() + " (" + device.getDeviceStatus()
        + ", serial " + HEX.formatHex(device.getDrmCertificateSerialNumber()) + "), security "
        + session.getDrmInfo().getSecurityRequirement().getDeviceSecurityLevel() + ", "
        + session.verifyPlatform().getPlatformVerificationStatus() + ", content "
        + new String(session.getContentId(), StandardCharsets.UTF_8));
    // Names that are missing from the client info print as null, because Map.get returns null.
    Map<String, String> client = session.getClientInfo().getNamesValues();
    System.out.println("  client " + client.get("company_name") + " " + client.get("model_name")
        + ", certificate " + client.get("client_certificate_type") + " of "
        + client.get("client_certificate_manufacturer") + ", level "
        + client.get("client_certificate_security_level") + ", client time "
        + client.get("client_time"));
    // Rental 3600 s, playback 1800 s, renewal every 300 s with 60 s to recover, and renewal
    // allowed; the same policy is set on every request.
    WvPLPlaybackPolicy policy = new WvPLPlaybackPolicy();
    policy.setRentalDurationSeconds(3600);
    policy.setPlaybackDurationSeconds(1800);
    policy.setRenewalIntervalSeconds(300);
    policy.setRenewalRecoveryDurationSeconds(60);
    policy.setCanRenew(true);
    session.setPolicy(policy);
    for (byte[] keyId : session.getPsshData().getKeyIds()) {
      WvPLKey key = new WvPLKey();
      key.setKeyId(keyId);
      // The first request creates a random 16-byte key per id; later requests for the same ids
      // find those entries, so a renewal carries the key bytes the new license carried.
      key.setKeyBytes(contentKeys.computeIfAbsent(ByteString.copyFrom(keyId), id -> {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return bytes;
      }));
      session.addKey(key);
    }
    // The generated message's body parses as an ExternalLicense, whose license field holds the
    // second system's response as UTF-8 XML, or nothing.
    SignedMessage signed = SignedMessage.parseFrom(session.generateLicense());
    ExternalLicense license = ExternalLicense.parseFrom(signed.getMsg());
    String response = license.getLicense().toStringUtf8();
    System.out.println("  " + signed.getType() + " " + license.getLicenseType() + " of "
        + "keys " + license.getKeyIdList().stream()
            .map(id -> Helpers.uuidFromBytes(id.toByteArray())).toList() + ", policy "
        + TextFormat.printer().shortDebugString(license.getPolicy()));
    // An empty response prints "no license"; otherwise its License elements are counted and the
    // license id in its custom data is printed.
    System.out.println("  " + (response.isEmpty() ? "no license"
        : "license response of " + Helpers.loadXmlFromString(response)
            .getElementsByTagName("License").getLength() + " licenses, record "
        + TextFormat.printer().shortDebugString(
            SdkUtils.getExternalLicenseCustomDataProtoFromLicense(response).getLicenseId())));
    // The session is destroyed before the license is returned, so each call leaves no session
    // open.
    environment.destroySession(session);
    return license;
  }

  /** The device's license challenge for the keys, made with the issuer's device and server. */
  public static String externalChallenge(Path issued, UUID[] kids) throws Exception {
    // Builds the challenge with the issuer's device chain and device key; the server key is
    // rebuilt from its public blob only.
    return LicenseChallengeExample.licenseChallenge(
        LicenseChallengeExample.read(issued, "device-chain.b64"), kids,
        ECC256.ECCKey.fromXmlString(LicenseChallengeExample.read(issued, "device-key.xml")),
        ECC256.ECCKey.fromBlobs(ECC256.ECCKey.fromXmlString(
            LicenseChallengeExample.read(issued, "server-key.xml")).exportPublicKey(), null));
  }

  /**
   * A browser CDM on 64-bit Windows of a model, with a device certificate (make, model and SoC
   * are what the session maps to a system id).
   */
  public static ClientIdentification externalClient(byte[] certificate, String model) {
    // The token is the device certificate; the client declares HDCP 2.2 at most and OEMCrypto API
    // 17.
    return ClientIdentification.newBuilder()
        .setToken(ByteString.copyFrom(certificate))
        .addClientInfo(SdkUtils.getNameValue("company_name", "Google"))
        .addClientInfo(SdkUtils.getNameValue("model_name", model))
        .addClientInfo(SdkUtils.getNameValue("architecture_name", "x86-64"))
        .addClientInfo(SdkUtils.getNameValue("widevine_cdm_version", "4.10"))
        .addClientInfo(SdkUtils.getNameValue("origin_id", "https://video.example"))
        .setClientCapabilities(ClientIdentification.ClientCapabilities.newBuilder()
            .setMaxHdcpVersion(HdcpVersion.HDCP_V2_2).setOemCryptoApiVersion(17))
        .build();
  }

  /**
   * The device's new external license request for the keys of a content: its challenge and its
   * client id, both encrypted to the service certificate, and the content's PSSH data.
   */
  public static ExternalLicenseRequest.Builder externalLicenseRequest(byte[] serviceCertificate,
      String challenge, ClientIdentification client, UUID... kids) throws Exception {
    // The service certificate's chain is verified first, and the leaf's public key encrypts both
    // the challenge and the client id.
    PublicKey serviceKey = Provisioning.publicKey(
        Provisioning.verifyChain(SignedDrmCertificate.parseFrom(serviceCertificate))
            .getPublicKey());
    // The challenge and the client id are encrypted separately, each with its own AES key and IV.
    ByteString[] request = encrypt(serviceKey, challenge.getBytes(StandardCharsets.UTF_8));
    ByteString[] clientId = encrypt(serviceKey, client.toByteArray());
    WidevinePsshData.Builder pssh =
        WidevinePsshData.newBuilder().setContentId(ByteString.copyFromUtf8("movie-2"));
    for (UUID kid : kids) {
      // Each PSSH key id is the kid's getBytesFromUUID bytes passed through guidToUuidBytes, while
      // the challenge's KID values use getBytesFromUUID as is.
      pssh.addKeyIds(
          ByteString.copyFrom(Helpers.guidToUuidBytes(Helpers.getBytesFromUUID(kid))));
    }
    // Slots 0, 1 and 2 of each encrypt result are the wrapped key, the IV and the ciphertext.
    return ExternalLicenseRequest.newBuilder()
        .setRequestType(ExternalLicenseType.PLAYREADY_LICENSE_NEW)
        .setEncryptedRequest(EncryptedLicenseRequest.newBuilder().setEncryptedPrivacyKey(request[0])
            .setEncryptedRequestIv(request[1]).setEncryptedRequest(request[2]))
        .setEncryptedClientId(EncryptedClientIdentification.newBuilder()
            .setEncryptedPrivacyKey(clientId[0]).setEncryptedClientIdIv(clientId[1])
            .setEncryptedClientId(clientId[2]))
        .setContentId(ContentIdentification.newBuilder().setWidevinePsshData(
            ContentIdentification.WidevinePsshData.newBuilder().addPsshData(pssh.build()
                .toByteString())));
  }

  /**
   * Encrypts to a key: a new AES key with RSA-OAEP (SHA-1), the data with it in AES-CBC.
   *
   * @return The encrypted AES key, the IV and the encrypted data.
   */
  static ByteString[] encrypt(PublicKey to, byte[] data) throws Exception {
    // A new key and IV on each call, so no two messages share them.
    byte[] key = new byte[16];
    byte[] iv = new byte[16];
    new SecureRandom().nextBytes(key);
    new SecureRandom().nextBytes(iv);
    Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
    rsa.init(Cipher.ENCRYPT_MODE, to);
    Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
    // With PKCS5 padding, n bytes of data give 16 × (n / 16 + 1) bytes of ciphertext; for example,
    // 100 bytes give 112.
    aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
    return new ByteString[] {ByteString.copyFrom(rsa.doFinal(key)), ByteString.copyFrom(iv),
        ByteString.copyFrom(aes.doFinal(data))};
  }

  static void check(WvPLStatus status) {
    // Any status other than OK throws, with the status text as the message.
    if (status.getStatusCode() != WvPLStatus.StatusCode.OK) {
      throw new IllegalStateException(status.toString());
    }
  }

  /** The device's part: a license request for a content, made now and signed with its key. */
  static byte[] licenseRequest(byte[] certificate, PrivateKey deviceKey, WidevinePsshData pssh)
      throws Exception {
    // The request time is set to now just before the request is serialized.
    ByteString request = licenseRequest(certificate, pssh)
        .setRequestTime(Instant.now().getEpochSecond())
        .build().toByteString();
    // The signature covers exactly the ByteString set as the message, so whoever verifies it
    // checks the same bytes that were signed.
    return SignedMessage.newBuilder()
        .setType(SignedMessage.MessageType.LICENSE_REQUEST)
        .setMsg(request)
        .setSignature(ByteString.copyFrom(Provisioning.sign(deviceKey, request.toByteArray())))
        .build().toByteArray();
  }

  /** A device's new streaming license request for a content, with its device certificate. */
  public static LicenseRequest.Builder licenseRequest(byte[] certificate, WidevinePsshData pssh) {
    // The request time is not set here; the caller sets it, as the signing overload does with the
    // current time.
    return LicenseRequest.newBuilder()
        .setClientId(ClientIdentification.newBuilder()
            .setToken(ByteString.copyFrom(certificate))
            .addClientInfo(SdkUtils.getNameValue("company_name", "ExampleCo"))
            .addClientInfo(SdkUtils.getNameValue("model_name", "Player-1"))
            .addClientInfo(SdkUtils.getNameValue("widevine_cdm_version", "1.0.0"))
            .setClientCapabilities(ClientIdentification.ClientCapabilities.newBuilder()
                .setMaxHdcpVersion(HdcpVersion.HDCP_V2_2).setOemCryptoApiVersion(16)))
        .setContentId(ContentIdentification.newBuilder().setWidevinePsshData(
            ContentIdentification.WidevinePsshData.newBuilder()
                .addPsshData(pssh.toByteString()).setLicenseType(LicenseType.STREAMING)))
        .setType(LicenseRequest.RequestType.NEW);
  }
}
