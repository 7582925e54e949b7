/*
 * Tests WvPLSession on requests signed with the fixture's device key. provision builds the fixture
 * once and verifies the device certificate chain to get the DrmCertificate whose system id and
 * serial number the assertions use. session loads a signed status list that lists that device in a
 * chosen state, then calls createSession, so each session is judged against the list set just
 * before it. The tests decrypt and verify a generated license with the device and service keys and
 * read back values parsed from the request. They also query security profiles and key filtering,
 * trace which lists and session flags refuse a license, and check platform verification and remote
 * attestation.
 */
package com.google.video.widevine.sdk.wvpl;

import static com.google.video.widevine.sdk.wvpl.Fixture.assertStatus;
import static com.google.video.widevine.sdk.wvpl.Fixture.deviceStatusList;
import static com.google.video.widevine.sdk.wvpl.Fixture.sign;
import static com.google.video.widevine.sdk.wvpl.Fixture.signed;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.ByteString;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatus;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.IndividualDeviceRevocationList;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.SignedIndividualDeviceRevocationList;
import com.google.video.widevine.protos.DeviceCommon.DeviceModel;
import com.google.video.widevine.protos.DeviceCommon.DeviceState;
import com.google.video.widevine.protos.DeviceCommon.HdcpVersion;
import com.google.video.widevine.protos.DrmCertificateProtos.DrmCertificate;
import com.google.video.widevine.protos.LicenseProtocol.License;
import com.google.video.widevine.protos.LicenseProtocol.LicenseRequest;
import com.google.video.widevine.protos.LicenseProtocol.SignedMessage;
import com.google.video.widevine.protos.ProvisionedDeviceInfoProto.ProvisionedDeviceInfo;
import com.google.video.widevine.protos.SecurityProfileProtos.SecurityProfile;
import com.google.video.widevine.protos.SignedDrmCertificateProtos.SignedDrmCertificate;
import com.google.video.widevine.sdk.wvpl.WvPLCapabilityStatus.DeviceCapabilityStatus;
import com.google.video.widevine.sdk.wvpl.WvPLStatus.StatusCode;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.Provisioning;
import vmp.VerifiedMediaPipeline.VmpData;

/** Sessions from a license request to a license on the stand-in library, and their rules. */
class WvPLSessionTest {
  @TempDir static Path dir;
  static Fixture fixture;
  /**
   * Private key of the device certificate: it signs every request, and the first test uses it to
   * decrypt the license's session key.
   */
  static PrivateKey deviceKey;
  /**
   * The verified leaf device certificate; its system id (4711, as the assertions show) and serial
   * number feed the listings and expected values.
   */
  static DrmCertificate device;
  /**
   * Serialized signed device certificate, parsed again in provision to get device.
   */
  static ByteString deviceCertificate;

  @BeforeAll
  static void provision() throws Exception {
    fixture = new Fixture(dir);
    deviceKey = fixture.deviceKey;
    deviceCertificate = fixture.deviceCertificate;
    // verifyChain checks the chain and returns the parsed leaf, which then serves as the expected
    // device.
    device = Provisioning.verifyChain(SignedDrmCertificate.parseFrom(deviceCertificate));
  }

  static LicenseRequest.Builder request() {
    return fixture.request();
  }

  /**
   * A status entry for one system id at security level 3 with a single ExampleCo P-2 model. That
   * model is not the request's Player-1, and the level is what makes level 1 profiles and
   * HW_SECURE_ALL keys fail.
   */
  static DeviceCertificateStatus listed(int systemId, DeviceState state) {
    return DeviceCertificateStatus.newBuilder().setDeviceInfo(ProvisionedDeviceInfo.newBuilder()
        .setSystemId(systemId).setDeviceState(state)
        .setSecurityLevel(ProvisionedDeviceInfo.WvSecurityLevel.LEVEL_3)
        .addModelInfo(DeviceModel.newBuilder().setManufacturer("ExampleCo").setModelName("P-2")))
        .build();
  }

  /** A session of the request on an environment that lists the device in a state. */
  static WvPLSession session(WvPLEnvironment environment, DeviceState state,
      LicenseRequest.Builder request) throws Exception {
    // Loading the list must return OK before the session is made; the list is signed with the
    // fixture's root key.
    assertStatus(StatusCode.OK, "", environment.setDeviceCertificateStatusList(
        deviceStatusList(fixture.rootKey, listed(device.getSystemId(), state))));
    // Signed with the device key, which matches the public key in the request's device
    // certificate.
    return environment.createSession(signed(request, deviceKey));
  }

  /**
   * The key id is the UTF-8 bytes of id; the HDCP level becomes the key's required output
   * protection, which filterKey and the license both read.
   */
  static WvPLKey key(String id, byte[] bytes, WvPLHdcp.HDCP hdcp) {
    WvPLKey key = new WvPLKey();
    key.setKeyId(ByteString.copyFromUtf8(id).toByteArray());
    key.setKeyBytes(bytes);
    WvPLOutputProtection protection = new WvPLOutputProtection();
    protection.setHdcp(hdcp);
    key.setOutputProtection(protection);
    return key;
  }

  @Test
  void licenseCarriesPolicyAndKeysEncryptedForTheDevice() throws Exception {
    WvPLSession session = session(fixture.environment(), DeviceState.RELEASED, request());
    WvPLPlaybackPolicy policy = new WvPLPlaybackPolicy();
    // License duration of 600 s, read back from the decoded license below.
    policy.setLicenseDurationSeconds(600);
    session.setPolicy(policy);
    WvPLSessionInit init = new WvPLSessionInit();
    init.setSessionId("s-1");
    session.setSessionInit(init);
    // A 16-byte content key with one non-zero byte, compared against every decrypted key
    // container.
    byte[] contentKey = new byte[16];
    contentKey[0] = 7;
    assertStatus(StatusCode.OK, "", session.addKey(key("k1", contentKey, WvPLHdcp.HDCP.HDCP_V1)));
    // The second key is the same content key wrapped with AESWrap under a 16-byte wrapping key.
    // Handing the session the wrapping key lets both containers decrypt to contentKey.
    byte[] wrappingKey = new byte[16];
    Cipher wrap = Cipher.getInstance("AESWrap");
    wrap.init(Cipher.WRAP_MODE, new SecretKeySpec(wrappingKey, "AES"));
    WvPLKey wrapped = key("k2", wrap.wrap(new SecretKeySpec(contentKey, "AES")),
        WvPLHdcp.HDCP.HDCP_NONE);
    wrapped.setWrappingKey(wrappingKey);
    assertStatus(StatusCode.OK, "", session.addKey(wrapped));

    SignedMessage signed = SignedMessage.parseFrom(session.generateLicense());
    // The license signature is checked against the public key of the verified service certificate,
    // so the license is signed with the service key.
    DrmCertificate service = Provisioning.verifyChain(
        SignedDrmCertificate.parseFrom(fixture.certificate));
    assertTrue(Provisioning.verify(Provisioning.publicKey(service.getPublicKey()),
        signed.getMsg().toByteArray(), signed.getSignature().toByteArray()));
    // The session key is RSA-OAEP encrypted to the device key. Each key container is then AES-CBC
    // decrypted with that session key and the container's own IV.
    Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
    rsa.init(Cipher.DECRYPT_MODE, deviceKey);
    byte[] sessionKey = rsa.doFinal(signed.getSessionKey().toByteArray());
    License license = License.parseFrom(signed.getMsg());
    assertEquals(600, license.getPolicy().getLicenseDurationSeconds());
    assertEquals("s-1", license.getId().getSessionId().toStringUtf8());
    // The request id in the license comes from the request, while the session id comes from the
    // session init set above.
    assertEquals("r1", license.getId().getRequestId().toStringUtf8());
    // Key 0 carries HDCP_V1, so it is k1, the key added first.
    assertEquals(HdcpVersion.HDCP_V1, license.getKey(0).getRequiredProtection().getHdcp());
    for (License.KeyContainer key : license.getKeyList()) {
      Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
      aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sessionKey, "AES"),
          new IvParameterSpec(key.getIv().toByteArray()));
      assertArrayEquals(contentKey, aes.doFinal(key.getKey().toByteArray()));
    }
    // Generating the first license leaves the session state's license id at version 1.
    assertEquals(1, session.getSessionState().getLicenseId().getVersion());
  }

  @Test
  void sessionAnswersFromTheRequest() throws Exception {
    // Kept so the test can check that getLicenseRequest returns exactly these signed bytes.
    byte[] request = signed(request(), deviceKey);
    WvPLEnvironment environment = fixture.environment();
    WvPLSession session = environment.createSession(request);
    WvPLClientInfo client = session.getClientInfo();
    // CDM version, model name, max HDCP and OEMCrypto API version are all read from the client id
    // of the fixture's request.
    assertEquals("1.0.0", client.getCdmVersion());
    assertEquals("Player-1", client.getNamesValues().get("model_name"));
    assertEquals(WvPLHdcp.HDCP.HDCP_V2_2, client.getClientCapabilities().getMaxHdcpVersion());
    assertEquals(16, client.getClientCapabilities().getOemCryptoApiVersion());
    assertArrayEquals("movie".getBytes(), session.getContentId());
    assertArrayEquals("k1".getBytes(), session.getPsshData().getKeyIds().get(0));
    assertEquals(WvPLLicenseRequestType.LicenseRequestType.NEW,
        session.getRequestType().getLicenseRequestType());
    assertEquals(WvPLLicenseType.LicenseType.STREAMING, session.getRequestType().getLicenseType());
    assertArrayEquals(request, session.getLicenseRequest());
    assertFalse(session.isChromeCDM());
    // System id and model come from the request and its certificate; no status list is loaded in
    // this test.
    assertEquals(4711, session.getDrmInfo().getSystemId());
    assertEquals("Player-1", session.getDrmInfo().getRequestModelInfo().getModel());
    // Defaults: tampered and unverified platforms are allowed, and unknown make and model are not
    // rejected.
    assertTrue(session.getAllowTamperedPlatform() && session.getAllowUnverifiedPlatform()
        && !session.getRejectUnknownMakeModel());
    session.setRejectUnknownMakeModel(true);
    assertTrue(session.getRejectUnknownMakeModel());

    WvPLPlaybackPolicy policy = new WvPLPlaybackPolicy();
    policy.setRenewalUrl("https://license.example/renew");
    session.setPolicy(policy);
    assertEquals("https://license.example/renew", session.getPolicy().getRenewalUrl());
    // Only the renewal URL was set, so no license duration is reported.
    assertFalse(session.getPolicy().hasLicenseDurationSeconds());
    WvPLSessionInit init = new WvPLSessionInit();
    init.setPurchaseId("p-9");
    // A default WvPLDeviceStatusOptions reports pre-release system ids as allowed.
    init.setDeviceStatusOptions(new WvPLDeviceStatusOptions());
    session.setSessionInit(init);
    assertEquals("p-9", session.getSessionInit().getPurchaseId());
    assertTrue(session.getSessionInit().getDeviceStatusOptions().getAllowPreReleaseSystemId());

    // A renewal reporting 30 s since playback started and 4 s since last played. Its own session's
    // usage mirrors those numbers, while the NEW request's session reports the license unused.
    LicenseRequest.Builder renewal = request().setType(LicenseRequest.RequestType.RENEWAL);
    renewal.getContentIdBuilder().getExistingLicenseBuilder().setSecondsSinceStarted(30)
        .setSecondsSinceLastPlayed(4);
    WvPLSessionUsage usage = environment.createSession(signed(renewal, deviceKey))
        .getSessionUsage();
    assertTrue(usage.getLicenseUsed());
    assertEquals(30, usage.getSecondsSinceFirstDecrypt());
    assertEquals(4, usage.getSecondsSinceLastDecrypt());
    assertFalse(session.getSessionUsage().getLicenseUsed());
  }

  @Test
  void sessionAnswersFromTheLoadedLists() throws Exception {
    WvPLEnvironment environment = fixture.environment();
    WvPLSession session = session(environment, DeviceState.RELEASED, request());
    // Device info combines the listed RELEASED state and 4711 with the serial number of the device
    // certificate.
    WvPLDeviceInfo info = session.getDeviceInfo();
    assertEquals(4711, info.getSystemId());
    assertEquals(WvPLDeviceStatus.DeviceStatus.STATUS_RELEASED, info.getDeviceStatus());
    assertArrayEquals(device.getSerialNumber().toByteArray(),
        info.getDrmCertificateSerialNumber());
    assertEquals(WvPLDeviceState.DeviceState.RELEASED,
        session.getDrmInfo().getDeviceState().getDeviceState());

    // Profile hd needs HDCP 2.2 output. uhd, built from it, needs 2.3. l1 needs security level 1.
    // A studio-a owned copy of l1 lets system 4711 through by a device exception.
    SecurityProfile hd = SecurityProfile.newBuilder().setName("hd")
        .setMinOutputRequirements(SecurityProfile.OutputRequirement.newBuilder()
            .setHdcpVersion(HdcpVersion.HDCP_V2_2))
        .build();
    SecurityProfile level1 = SecurityProfile.newBuilder().setName("l1")
        .setMinSecurityRequirements(SecurityProfile.SecurityRequirement.newBuilder()
            .setSecurityLevel(ProvisionedDeviceInfo.WvSecurityLevel.LEVEL_1))
        .build();
    environment.setCustomDeviceSecurityProfiles(fixture.profiles(hd,
        hd.toBuilder().setName("uhd").setMinOutputRequirements(SecurityProfile.OutputRequirement
            .newBuilder().setHdcpVersion(HdcpVersion.HDCP_V2_3)).build(),
        level1,
        level1.toBuilder().setOwner("studio-a").addDeviceExceptions(SecurityProfile
            .DeviceException.newBuilder().setSystemId(4711).setAction(
                SecurityProfile.DeviceException.Action.DEVICE_EXCEPTION_ALLOW)).build()));
    // Of the profiles without an owner only hd qualifies. The client's max HDCP is 2.2, below
    // uhd's 2.3, and the device is listed at level 3, below l1's level 1.
    assertEquals(List.of("hd"), session.getQualifiedDefaultDeviceSecurityProfiles());
    // The studio-a copy keeps the name l1 and qualifies despite level 3, because its exception
    // allows system id 4711.
    assertEquals(List.of("l1"), session.getQualifiedCustomDeviceSecurityProfiles("studio-a"));

    // A key asking for HDCP 2.3 fails on HDCP; the status reports both the required 2.3 and the
    // client's 2.2 maximum.
    WvPLCapabilityStatus status = session.filterKey(key("k", new byte[16], WvPLHdcp.HDCP.HDCP_V2_3));
    assertEquals(DeviceCapabilityStatus.CAPABILITY_HDCP, status.getStatus());
    assertEquals(WvPLHdcp.HDCP.HDCP_V2_3, status.getRequiredOutputProtection().getHdcp());
    assertEquals(WvPLHdcp.HDCP.HDCP_V2_2, status.getClientCapabilities().getMaxHdcpVersion());
    // HDCP_V1 is within the client's range, so the failure here comes only from requiring
    // HW_SECURE_ALL on a device listed at level 3.
    WvPLKey hardware = key("k", new byte[16], WvPLHdcp.HDCP.HDCP_V1);
    hardware.getOutputProtection().setSecurityLevel(WvPLSecurityLevel.SecurityLevel.HW_SECURE_ALL);
    assertEquals(DeviceCapabilityStatus.CAPABILITY_SECURITY_LEVEL,
        session.filterKey(hardware).getStatus());
    // HDCP 2.2 equals the client maximum, so the key passes.
    assertTrue(session.filterKey(key("k", new byte[16], WvPLHdcp.HDCP.HDCP_V2_2)).ok());
  }

  @Test
  void requestsThatMakeNoSession() throws Exception {
    WvPLEnvironment environment = fixture.environment();
    // Two bytes that do not parse as a signed request give a parse error before any other check.
    assertStatus(StatusCode.LICENSE_REQUEST_PARSE_ERROR, "does not parse", assertThrows(
        WvPLStatusException.class, () -> environment.createSession(new byte[] {18, 9})).getStatus());
    // A request without a client id and one whose client id lacks its certificate token fail with
    // distinct codes.
    assertStatus(StatusCode.MISSING_CLIENT_ID, "identifies no client", assertThrows(
        WvPLStatusException.class, () -> environment.createSession(
            signed(request().clearClientId(), deviceKey))).getStatus());
    LicenseRequest.Builder noCertificate = request();
    noCertificate.getClientIdBuilder().clearToken();
    assertStatus(StatusCode.MISSING_CLIENT_CERT, "no certificate", assertThrows(
        WvPLStatusException.class, () -> environment.createSession(
            signed(noCertificate, deviceKey))).getStatus());
    // Signed with the root key instead of the device key, so the signature does not verify against
    // the device certificate's key.
    assertStatus(StatusCode.INVALID_ARGUMENT, "signature does not verify", assertThrows(
        WvPLStatusException.class, () -> environment.createSession(
            signed(request(), fixture.rootKey))).getStatus());
    // The service certificate in place of the device certificate is refused because of its type.
    LicenseRequest.Builder service = request();
    service.getClientIdBuilder().setToken(ByteString.copyFrom(fixture.certificate));
    assertStatus(StatusCode.INVALID_ARGUMENT, "it is a SERVICE certificate", assertThrows(
        WvPLStatusException.class, () -> environment.createSession(
            signed(service, deviceKey))).getStatus());
    // A DEVICE certificate for the device's own public key, chained to a freshly made root. The
    // request signature still verifies, so only the root differs from a valid chain.
    KeyPair otherRoot = Provisioning.newKeyPair();
    LicenseRequest.Builder foreign = request();
    foreign.getClientIdBuilder().setToken(Provisioning.issue(
        DrmCertificate.newBuilder().setType(DrmCertificate.Type.DEVICE),
        Provisioning.publicKey(device.getPublicKey()), otherRoot.getPrivate(),
        Provisioning.issue(DrmCertificate.newBuilder(), otherRoot.getPublic(),
            otherRoot.getPrivate(), null)).toByteString());
    assertStatus(StatusCode.INVALID_ARGUMENT, "not issued under the root", assertThrows(
        WvPLStatusException.class, () -> environment.createSession(
            signed(foreign, deviceKey))).getStatus());
  }

  /**
   * Asserts that generateLicense throws a WvPLStatusException with the given code and message
   * text.
   */
  static void assertRefused(StatusCode code, String why, WvPLSession session) {
    assertStatus(code, why,
        assertThrows(WvPLStatusException.class, session::generateLicense).getStatus());
  }

  @Test
  void licensesTheListsAndTheSessionRefuse() throws Exception {
    WvPLEnvironment environment = fixture.environment();
    // The device is listed as REVOKED, but the first refusal is the missing key, so a key is added
    // before the revocation can show.
    WvPLSession session = session(environment, DeviceState.REVOKED, request());
    assertRefused(StatusCode.INVALID_ARGUMENT, "no key", session);
    session.addKey(key("k1", new byte[16], WvPLHdcp.HDCP.HDCP_NONE));
    assertRefused(StatusCode.INVALID_ARGUMENT, "system id 4711 is revoked", session);
    // Allowing system id 4711 by its string form lets the same revoked session produce a license.
    environment.allowRevokedDevices("4711");
    session.generateLicense();

    session = session(environment, DeviceState.RELEASED, request());
    session.addKey(key("k1", new byte[16], WvPLHdcp.HDCP.HDCP_NONE));
    // Player-1 is not among the listing's models, so rejecting unknown make and model refuses the
    // license.
    session.setRejectUnknownMakeModel(true);
    assertRefused(StatusCode.INVALID_ARGUMENT, "model Player-1 is unknown", session);
    session.setRejectUnknownMakeModel(false);
    // An individual revocation list that names the device's serial number, signed with the root
    // key, refuses the license even though the system id is listed as released.
    ByteString revoked = IndividualDeviceRevocationList.newBuilder()
        .addRevokedDrmSerialNumber(device.getSerialNumber()).build().toByteString();
    environment.setIndividualDeviceRevocationList(SignedIndividualDeviceRevocationList
        .newBuilder().setIndividualDeviceRevocationList(revoked)
        .setSignature(sign(fixture.rootKey, revoked)).build().toByteArray());
    assertRefused(StatusCode.INVALID_ARGUMENT, "individual device revocation list", session);
    WvPLSessionInit init = new WvPLSessionInit();
    // overrideDeviceRevocation in the session init lifts the individual revocation.
    init.setOverrideDeviceRevocation(true);
    session.setSessionInit(init);
    session.generateLicense();

    // A list holding only system id 1 leaves 4711 unlisted, refused with NOT_FOUND.
    environment.setDeviceCertificateStatusList(
        deviceStatusList(fixture.rootKey, listed(1, DeviceState.RELEASED)));
    assertRefused(StatusCode.NOT_FOUND, "not in the device status list", session);
    WvPLDeviceStatusOptions options = new WvPLDeviceStatusOptions();
    options.setAllowUnknownSystemId(true);
    // The new init sets the override again next to allowUnknownSystemId, since the individual
    // revocation list still names the device's serial.
    init = new WvPLSessionInit();
    init.setOverrideDeviceRevocation(true);
    init.setDeviceStatusOptions(options);
    session.setSessionInit(init);
    session.generateLicense();
  }

  @Test
  void platformVerificationAndRemoteAttestation() throws Exception {
    // A signer certificate issued under the fixture's root certificate; its key signs both the
    // player binary hash and the remote attestation.
    KeyPair signer = Provisioning.newKeyPair();
    ByteString certificate = Provisioning.issue(DrmCertificate.newBuilder(), signer.getPublic(),
        fixture.rootKey, SignedDrmCertificate.parseFrom(fixture.read("root_certificate.bin")))
        .toByteString();
    ByteString hash = ByteString.copyFromUtf8("hash of the player");
    VmpData.SignedBinaryInfo binary = VmpData.SignedBinaryInfo.newBuilder().setBinaryHash(hash)
        .setSignature(sign(signer.getPrivate(), hash)).build();
    // Platform verification data: the signer's certificate and a binary hash carrying the signer's
    // signature.
    LicenseRequest.Builder verified = request();
    verified.getClientIdBuilder().setVmpData(VmpData.newBuilder().addCertificates(certificate)
        .addSignedBinaryInfo(binary).build().toByteString());
    // Remote attestation signs the request's content id with the same signer.
    verified.getRemoteAttestationBuilder().setCertificate(certificate)
        .setSignature(sign(signer.getPrivate(), verified.getContentId().toByteString()));
    WvPLEnvironment environment = fixture.environment();
    WvPLSession session = session(environment, DeviceState.RELEASED, verified);
    assertEquals(WvPLPlatformVerificationStatus.PlatformVerificationStatus
        .PLATFORM_SOFTWARE_VERIFIED, session.verifyPlatform().getPlatformVerificationStatus());
    assertTrue(session.remoteAttestationVerified());
    // The attested serial number is the one in the signer's certificate.
    assertArrayEquals(DrmCertificate.parseFrom(SignedDrmCertificate.parseFrom(certificate)
        .getDrmCertificate()).getSerialNumber().toByteArray(),
        session.remoteAttestationCertSerialNumber());

    // clone leaves verified intact. The copy changes the hash without signing it again, so the
    // binary signature no longer matches. Its attestation signs the hash rather than the content
    // id.
    LicenseRequest.Builder tampered = verified.clone();
    tampered.getClientIdBuilder().setVmpData(VmpData.newBuilder().addCertificates(certificate)
        .addSignedBinaryInfo(binary.toBuilder().setBinaryHash(ByteString.copyFromUtf8("patched")))
        .build().toByteString());
    tampered.getRemoteAttestationBuilder().setSignature(sign(signer.getPrivate(), hash));
    // Created without reloading the status list; the RELEASED listing loaded for the verified
    // session is still in the environment.
    session = environment.createSession(signed(tampered, deviceKey));
    assertEquals(WvPLPlatformVerificationStatus.PlatformVerificationStatus.PLATFORM_TAMPERED,
        session.verifyPlatform().getPlatformVerificationStatus());
    assertFalse(session.remoteAttestationVerified());
    // Tampered platforms are allowed by default, so a license is still produced.
    session.addKey(key("k1", new byte[16], WvPLHdcp.HDCP.HDCP_NONE));
    session.generateLicense();
    // Turning that allowance off makes the same session refuse.
    session.setAllowTamperedPlatform(false);
    assertRefused(StatusCode.INVALID_ARGUMENT, "platform is tampered", session);
  }
}
