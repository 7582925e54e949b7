/*
 * Exercises the CAS proxy environment and session on the files Fixture provisions. The flow is:
 * load the service certificate and a root-signed device list, query security profiles, create
 * sessions from signed license requests, add odd and even key pairs, and render the license
 * request as JSON. One Fixture is provisioned for the whole class in a static temporary directory,
 * and each test builds its own environment from it. The error statuses are checked too: wrong
 * provider, unparsable or wrongly signed input, duplicate key ids, calls that report not
 * implemented, and use after destroySession or close.
 */
package com.google.video.widevine.sdk.wvpl;

import static com.google.video.widevine.sdk.wvpl.Fixture.PASSPHRASE;
import static com.google.video.widevine.sdk.wvpl.Fixture.assertStatus;
import static com.google.video.widevine.sdk.wvpl.Fixture.deviceStatusList;
import static com.google.video.widevine.sdk.wvpl.Fixture.signed;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevicesRequest;
import com.google.chrome.widevine.contentpartners.v1beta1.SdkClientInformation;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatus;
import com.google.video.widevine.protos.DeviceCommon.DeviceState;
import com.google.video.widevine.protos.DeviceCommon.HdcpVersion;
import com.google.video.widevine.protos.DrmCertificateProtos.DrmCertificate;
import com.google.video.widevine.protos.LicenseProtocol.SignedMessage;
import com.google.video.widevine.protos.ProvisionedDeviceInfoProto.ProvisionedDeviceInfo;
import com.google.video.widevine.protos.SecurityProfileProtos.SecurityProfile;
import com.google.video.widevine.protos.SignedDrmCertificateProtos.SignedDrmCertificate;
import com.google.video.widevine.sdk.wvpl.WvPLCapabilityStatus.DeviceCapabilityStatus;
import com.google.video.widevine.sdk.wvpl.WvPLStatus.StatusCode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyPair;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.Provisioning;

/** The CAS proxy SDK's jobs on the stand-in library wvpl_cas_proxy_sdk, and their error paths. */
class WvPLCASProxyTest {
  @TempDir static Path dir;
  static Fixture fixture;

  @BeforeAll
  static void provision() throws Exception {
    fixture = new Fixture(dir);
  }

  /** An environment with the service certificate and a list of device 4711 loaded. */
  static WvPLCASProxyEnvironment environment() throws Exception {
    // Device 4711 is listed as RELEASED, which is the device status the session tests expect.
    WvPLCASProxyEnvironment environment = new WvPLCASProxyEnvironment(new HashMap<>());
    assertStatus(StatusCode.OK, "", environment.setServiceCertificate(fixture.certificate,
        fixture.privateKey, PASSPHRASE.getBytes(StandardCharsets.UTF_8)));
    // This must follow setServiceCertificate. Loading a list without a service certificate yields
    // NOT_FOUND.
    assertStatus(StatusCode.OK, "", environment.setDeviceCertificateStatusList(deviceStatusList(
        fixture.rootKey, DeviceCertificateStatus.newBuilder().setDeviceInfo(ProvisionedDeviceInfo
            .newBuilder().setSystemId(4711).setDeviceState(DeviceState.RELEASED)).build())));
    return environment;
  }

  /**
   * Builds a key with both halves set. The even key bytes are always 32 zero bytes, and callers
   * vary only the odd id, the odd bytes and the even id. addKey refuses a key that lacks any of
   * the four ids and byte arrays.
   */
  static WvPLCasKey key(String oddKeyId, byte[] oddKeyBytes, String evenKeyId) {
    WvPLCasKey key = new WvPLCasKey();
    key.setOddKeyId(oddKeyId.getBytes(StandardCharsets.UTF_8));
    key.setOddKeyBytes(oddKeyBytes);
    key.setEvenKeyId(evenKeyId.getBytes(StandardCharsets.UTF_8));
    key.setEvenKeyBytes(new byte[32]);
    return key;
  }

  static String base64(byte[] bytes) {
    return Base64.getEncoder().encodeToString(bytes);
  }

  @Test
  void environmentJobs() throws Exception {
    // The certificate was provisioned for studio-a, so a studio-b provider setting makes loading
    // fail, with both names in the message.
    assertStatus(StatusCode.INVALID_ARGUMENT, "for provider studio-a, not studio-b",
        new WvPLCASProxyEnvironment(Map.of("provider", "studio-b")).setServiceCertificate(
            fixture.certificate, fixture.privateKey, PASSPHRASE.getBytes(StandardCharsets.UTF_8)));
    // With no certificate loaded, response generation throws rather than returning a status.
    assertStatus(StatusCode.NOT_FOUND, "no service certificate", assertThrows(
        WvPLStatusException.class, () -> new WvPLCASProxyEnvironment(new HashMap<>())
            .generateDrmServiceCertificateResponse()).getStatus());
    WvPLCASProxyEnvironment environment = environment();
    // The request wraps the client information as serialized bytes, so it is parsed in two steps.
    SdkClientInformation information = SdkClientInformation.parseFrom(PublishedDevicesRequest
        .parseFrom(environment.generateDeviceStatusListRequest()).getSdkClientInformation());
    assertEquals("studio-a", information.getProvider());
    assertEquals("wvpl_cas_proxy_sdk stand-in 1.0.0", environment.getSdkVersionString());
    assertEquals(environment.getSdkVersionString(), information.getSdkVersion());
    // The response carries the certificate bytes unchanged as msg, typed SERVICE_CERTIFICATE.
    SignedMessage response =
        SignedMessage.parseFrom(environment.generateDrmServiceCertificateResponse());
    assertEquals(SignedMessage.MessageType.SERVICE_CERTIFICATE, response.getType());
    assertArrayEquals(fixture.certificate, response.getMsg().toByteArray());

    // The argument is a comma-separated id list, and a space after a comma is accepted. 4712 is
    // allowed even though no loaded device list names it.
    environment.allowRevokedDevices("4711, 4712");
    assertTrue(environment.isRevokedDeviceAllowed(4712));
    assertFalse(environment.isRevokedDeviceAllowed(1));
    SecurityProfile hd = SecurityProfile.newBuilder().setName("hd").build();
    // hd has no owner, so it counts as a default profile. 4k, owned by studio-a, is custom. That
    // split decides which lookup below returns each name.
    assertStatus(StatusCode.OK, "", environment.setCustomDeviceSecurityProfiles(fixture.profiles(
        hd, hd.toBuilder().setName("4k").setOwner("studio-a").build())));
    assertEquals(List.of("studio-a"), environment.getCustomDeviceSecurityProfileOwners());
    assertEquals(List.of("4k"), environment.getCustomDeviceSecurityProfileNames("studio-a"));
    assertEquals("4k", environment.getCustomDeviceSecurityProfiles("studio-a").get(0).getName());
    assertEquals(List.of("hd"), environment.getDefaultDeviceSecurityProfileNames());
    assertEquals("hd", environment.getDefaultDeviceSecurityProfile("hd").getName());
    // The signed request is rendered as text. The check only looks for the CDM version field name,
    // so it does not depend on exact formatting.
    assertTrue(environment.getRequestAsString(signed(fixture.request(), fixture.deviceKey))
        .contains("widevine_cdm_version"));

    // These three calls report UNIMPLEMENTED in the CAS proxy environment. The revocation-list
    // call throws, while the other two return the status, so callers must handle both forms.
    assertStatus(StatusCode.UNIMPLEMENTED, "not implemented", assertThrows(
        WvPLStatusException.class, () -> environment.setIndividualDeviceRevocationList(null))
        .getStatus());
    assertStatus(StatusCode.UNIMPLEMENTED, "not implemented",
        environment.setProviderKeyConfig(new byte[0]));
    assertStatus(StatusCode.UNIMPLEMENTED, "not implemented",
        environment.setEncryptedProviderKeyConfig(new byte[0]));
  }

  @Test
  void sessionAnswersFromTheCasLicenseRequest() throws Exception {
    WvPLCASProxyEnvironment environment = environment();
    // hd requires HDCP 2.2, and uhd, owned by studio-a, requires 2.3.
    SecurityProfile hd = SecurityProfile.newBuilder().setName("hd").setMinOutputRequirements(
        SecurityProfile.OutputRequirement.newBuilder().setHdcpVersion(HdcpVersion.HDCP_V2_2))
        .build();
    environment.setCustomDeviceSecurityProfiles(fixture.profiles(hd, hd.toBuilder()
        .setName("uhd").setOwner("studio-a").setMinOutputRequirements(SecurityProfile
            .OutputRequirement.newBuilder().setHdcpVersion(HdcpVersion.HDCP_V2_3)).build()));
    // createSession parses the signed request and verifies its signature. The getters below read
    // fields of that request and of the device list loaded by environment().
    WvPLCASProxySession session =
        environment.createSession(signed(fixture.request(), fixture.deviceKey));
    assertArrayEquals("movie".getBytes(StandardCharsets.UTF_8), session.getContentId());
    assertArrayEquals("k1".getBytes(StandardCharsets.UTF_8),
        session.getPsshData().getKeyIds().get(0));
    assertEquals(WvPLLicenseRequestType.LicenseRequestType.NEW,
        session.getRequestType().getLicenseRequestType());
    assertFalse(session.isChromeCDM());
    // The CDM version and maximum HDCP version come from the example request that Fixture.request
    // builds, not from this test.
    assertEquals("1.0.0", session.getClientInfo().getCdmVersion());
    assertEquals(WvPLHdcp.HDCP.HDCP_V2_2, session.getClientCapabilities().getMaxHdcpVersion());
    // RELEASED comes from the device status list loaded by environment().
    assertEquals(WvPLDeviceStatus.DeviceStatus.STATUS_RELEASED,
        session.getDeviceInfo().getDeviceStatus());
    assertEquals(4711, session.getDrmInfo().getSystemId());
    // The device reports HDCP 2.2, so the default hd profile qualifies. The custom uhd profile
    // needs 2.3, which leaves studio-a with an empty list.
    assertEquals(List.of("hd"), session.getQualifiedDefaultDeviceSecurityProfiles());
    assertEquals(List.of(), session.getQualifiedCustomDeviceSecurityProfiles("studio-a"));
    JSONObject request = new JSONObject(session.generateLicenseRequestAsJSON())
        .getJSONObject("licenseRequest");
    assertEquals("NEW", request.getString("type"));
    // The client id token is the Base64 of the device certificate bytes taken from the request.
    assertEquals(base64(fixture.deviceCertificate.toByteArray()),
        request.getJSONObject("clientId").getString("token"));
  }

  @Test
  void keysPolicyAndEcmVerifierKeyReachTheLicenseRequest() throws Exception {
    WvPLCASProxyEnvironment environment = environment();
    WvPLCASProxySession session =
        environment.createSession(signed(fixture.request(), fixture.deviceKey));
    byte[] oddKeyBytes = new byte[32];
    // The odd key bytes differ from the all-zero even bytes in their first byte, so the JSON check
    // can tell the halves apart.
    oddKeyBytes[0] = 7;
    WvPLCasKey key = key("o1", oddKeyBytes, "e1");
    WvPLOutputProtection protection = new WvPLOutputProtection();
    protection.setHdcp(WvPLHdcp.HDCP.HDCP_V1);
    key.setOutputProtection(protection);
    key.setTrackType(WvPLTrackType.TrackType.VIDEO_HD);
    WvPLKeyCategorySpec group = new WvPLKeyCategorySpec();
    group.setKeyCategory(WvPLKeyCategory.KeyCategory.GROUP_KEY);
    group.setContentOrGroupId("news".getBytes(StandardCharsets.UTF_8));
    key.setKeyCategorySpec(group);
    assertStatus(StatusCode.OK, "", session.addKey(key));
    assertEquals(List.of(key), session.getKeys());
    // The assertion fixes that filterKey reports CAPABILITY_UNKNOWN for this key, even with
    // HDCP_V1 required and a device at 2.2.
    assertEquals(DeviceCapabilityStatus.CAPABILITY_UNKNOWN, session.filterKey(key).getStatus());
    KeyPair verifier = Provisioning.newKeyPair();
    // The verifier key must arrive in a certificate issued under the service certificate and
    // signed with its decrypted private key. A certificate issued by the root is refused, as the
    // next test shows.
    session.setProviderEcmVerifierPublicKey(Provisioning.issue(DrmCertificate.newBuilder(),
        verifier.getPublic(), Provisioning.decryptPrivateKey(fixture.privateKey,
            PASSPHRASE.toCharArray()), SignedDrmCertificate.parseFrom(fixture.certificate))
        .toByteArray());
    WvPLPlaybackPolicy policy = new WvPLPlaybackPolicy();
    policy.setLicenseDurationSeconds(600);
    session.setPolicy(policy);
    assertEquals(600, session.getPolicy().getLicenseDurationSeconds());
    WvPLSessionInit init = new WvPLSessionInit();
    init.setSessionId("s-1");
    session.setSessionInit(init);
    assertEquals("s-1", session.getSessionInit().getSessionId());

    // Each key is rendered as an odd and an even object. The odd key is typed ENTITLEMENT and
    // carries its track type and required protection, and binary fields are Base64.
    JSONObject request = new JSONObject(session.generateLicenseRequestAsJSON());
    JSONObject sent = request.getJSONArray("keys").getJSONObject(0);
    JSONObject odd = sent.getJSONObject("odd");
    assertEquals(base64("o1".getBytes(StandardCharsets.UTF_8)), odd.getString("id"));
    assertEquals(base64(oddKeyBytes), odd.getString("key"));
    assertEquals("ENTITLEMENT", odd.getString("type"));
    assertEquals("VIDEO_HD", odd.getString("trackType"));
    assertEquals("HDCP_V1", odd.getJSONObject("requiredProtection").getString("hdcp"));
    assertEquals(base64("e1".getBytes(StandardCharsets.UTF_8)),
        sent.getJSONObject("even").getString("id"));
    assertEquals("GROUP_KEY", sent.getJSONObject("keyCategorySpec").getString("keyCategory"));
    assertEquals(600, request.getJSONObject("policy").getLong("licenseDurationSeconds"));
    assertEquals("s-1", request.getJSONObject("sessionInit").getString("sessionId"));
    // The verifier key appears as its encoded public key, not as the certificate that carried it.
    assertEquals(base64(verifier.getPublic().getEncoded()),
        request.getJSONObject("providerEcmVerifierPublicKey").getString("key"));

    // After destroySession the session object still exists but its handle no longer resolves, so a
    // getter throws INVALID_ARGUMENT.
    environment.destroySession(session);
    assertStatus(StatusCode.INVALID_ARGUMENT, "no session has the handle",
        assertThrows(WvPLStatusException.class, session::getContentId).getStatus());
    // close drops the loaded service certificate, so a later createSession fails as if none had
    // been set.
    environment.close();
    assertStatus(StatusCode.NOT_FOUND, "no service certificate", assertThrows(
        WvPLStatusException.class, () -> environment.createSession(
            signed(fixture.request(), fixture.deviceKey))).getStatus());
  }

  @Test
  void requestsKeysAndVerifierKeysThatAreRefused() throws Exception {
    WvPLCASProxyEnvironment environment = environment();
    // A truncated byte array fails with LICENSE_REQUEST_PARSE_ERROR, a code distinct from the
    // INVALID_ARGUMENT of a bad signature.
    assertStatus(StatusCode.LICENSE_REQUEST_PARSE_ERROR, "does not parse", assertThrows(
        WvPLStatusException.class, () -> environment.createSession(new byte[] {18, 9}))
        .getStatus());
    // A request signed with the root key instead of the device key parses but fails the signature
    // check.
    assertStatus(StatusCode.INVALID_ARGUMENT, "signature does not verify", assertThrows(
        WvPLStatusException.class, () -> environment.createSession(
            signed(fixture.request(), fixture.rootKey))).getStatus());

    WvPLCASProxySession session =
        environment.createSession(signed(fixture.request(), fixture.deviceKey));
    WvPLCasKey noEvenKey = key("o1", new byte[32], "e1");
    noEvenKey.setEvenKeyBytes(null);
    // A null even key fails the presence check for all four ids and byte arrays.
    assertStatus(StatusCode.INVALID_ARGUMENT, "odd and even key ids and key bytes",
        session.addKey(noEvenKey));
    assertStatus(StatusCode.OK, "", session.addKey(key("o1", new byte[32], "e1")));
    // Ids are checked across both halves, so a new odd id does not help when the even id e1 is
    // already taken.
    assertStatus(StatusCode.INVALID_ARGUMENT, "already has a key of id e1",
        session.addKey(key("o2", new byte[32], "e1")));
    // Only the well-formed key is stored. The missing-bytes and duplicate attempts leave the list
    // at one entry.
    assertEquals(1, session.getKeys().size());

    KeyPair verifier = Provisioning.newKeyPair();
    assertStatus(StatusCode.INVALID_ARGUMENT, "not signed by the service certificate",
        assertThrows(WvPLStatusException.class, () -> session.setProviderEcmVerifierPublicKey(
            Provisioning.issue(DrmCertificate.newBuilder(), verifier.getPublic(), fixture.rootKey,
                SignedDrmCertificate.parseFrom(fixture.read("root_certificate.bin")))
                .toByteArray())).getStatus());
    // A single byte that is not a signed certificate fails to parse before any signature check.
    assertStatus(StatusCode.INVALID_ARGUMENT, "does not parse", assertThrows(
        WvPLStatusException.class, () -> session.setProviderEcmVerifierPublicKey(new byte[] {9}))
        .getStatus());
    // verifyPlatform throws UNIMPLEMENTED on the CAS proxy session.
    assertStatus(StatusCode.UNIMPLEMENTED, "not implemented",
        assertThrows(WvPLStatusException.class, session::verifyPlatform).getStatus());
  }
}
