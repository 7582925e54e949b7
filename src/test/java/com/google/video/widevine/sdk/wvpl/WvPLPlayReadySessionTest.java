/*
 * Runs external license requests through a WvPLEnvironment from start to finish. Key material is
 * provisioned once per class into temporary directories. Before each test, BCertStandIn's trusted
 * root is pointed at the issued root key and a device status list is loaded. request builds an
 * ExternalLicenseRequest from the issued challenge and a client identification, and session wraps
 * it as the msg of an EXTERNAL_LICENSE_REQUEST SignedMessage for createSession. license adds one
 * key per key id and parses the signed reply. The tests check what a session reports about request
 * and device, how renewals are answered, and which bad inputs or unlisted devices raise which
 * status.
 */
package com.google.video.widevine.sdk.wvpl;

import static com.google.video.widevine.sdk.wvpl.Fixture.assertStatus;
import static com.google.video.widevine.sdk.wvpl.Fixture.deviceStatusList;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.ByteString;
import com.google.video.widevine.externallicense.ExternalLicense;
import com.google.video.widevine.externallicense.ExternalLicenseRequest;
import com.google.video.widevine.externallicense.ExternalLicenseType;
import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.certificates.CertificateChain;
import com.google.video.widevine.playready.common.SdkUtils;
import com.google.video.widevine.playready.rmsdk.BCertStandIn;
import com.google.video.widevine.protos.ClientIdentificationProtos.ClientIdentification;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatus;
import com.google.video.widevine.protos.DeviceCommon.DeviceState;
import com.google.video.widevine.protos.LicenseProtocol.LicenseIdentification;
import com.google.video.widevine.protos.LicenseProtocol.SignedMessage;
import com.google.video.widevine.protos.ProvisionedDeviceInfoProto.ProvisionedDeviceInfo;
import com.google.video.widevine.sdk.wvpl.WvPLStatus.StatusCode;
import examples.LicenseChallengeExample;
import examples.LicenseSdkExample;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.UUID;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.PlayReadyIssuer;

/** External license requests (the second license system's) through WvPLPlayReadySession. */
class WvPLPlayReadySessionTest {
  /**
   * Client model used by the normal requests; the rejection test swaps in a Linux model to show
   * that getDeviceInfo then finds no system id.
   */
  private static final String MODEL = "ChromeCDM-Windows-x64-L1";
  /**
   * Two random key ids shared by every request in a run; they go into both the challenge and the
   * request, so each license is expected to hold exactly two keys.
   */
  private static final UUID[] KIDS = {UUID.randomUUID(), UUID.randomUUID()};
  @TempDir static Path dir;
  /**
   * Output directory of PlayReadyIssuer; root.pub and device-chain.b64 are read from here, and the
   * challenge and authorize helpers take the whole directory.
   */
  @TempDir static Path issued;
  /**
   * Set once in provision and read by the static helpers for the service certificate, device
   * certificate and root key.
   */
  static Fixture fixture;
  /**
   * Reassigned in server before every test, so a status list swapped in by one test does not carry
   * into the next.
   */
  WvPLEnvironment environment;

  @BeforeAll
  static void provision() throws Exception {
    // Must come first: every helper below reads fixture fields.
    fixture = new Fixture(dir);
    // Writes the issued root key and certificate chain into issued; server and request read them,
    // so this must finish before any test runs.
    PlayReadyIssuer.main(new String[] {issued.toString()});
  }

  /** The host's part of both systems, and a device status list that holds system id 23051. */
  @BeforeEach
  void server() throws Exception {
    // A JVM-wide system property, set again before each test so that BCertStandIn uses the root
    // public key written by the issuer.
    System.setProperty(BCertStandIn.TRUSTED_ROOT, issued.resolve("root.pub").toString());
    LicenseChallengeExample.authorize(issued);
    environment = fixture.environment();
    // Only system id 23051 is listed; the last test replaces the list with 4711 to make the device
    // unlisted.
    environment.setDeviceCertificateStatusList(listing(23051));
  }

  /**
   * Returns a device status list signed with the fixture's root key that holds one RELEASED entry
   * for the given system id, ready for setDeviceCertificateStatusList.
   */
  static byte[] listing(int systemId) throws Exception {
    return deviceStatusList(fixture.rootKey, DeviceCertificateStatus.newBuilder().setDeviceInfo(
        ProvisionedDeviceInfo.newBuilder().setSystemId(systemId)
            .setDeviceState(DeviceState.RELEASED)).build());
  }

  /**
   * Builds a new request from the service certificate, a challenge over KIDS and the client. The
   * fixed request time of 1_700_000_000 s later shows up as the license's original start time.
   */
  static ExternalLicenseRequest.Builder request(ClientIdentification client) throws Exception {
    return LicenseSdkExample.externalLicenseRequest(fixture.certificate,
        LicenseSdkExample.externalChallenge(issued, KIDS), client, KIDS)
        .setRequestTime(1_700_000_000L);
  }

  /**
   * The client carries the serialized device certificate and the model string; only the model
   * varies between tests.
   */
  static ClientIdentification client(String model) {
    return LicenseSdkExample.externalClient(fixture.deviceCertificate.toByteArray(), model);
  }

  /**
   * The request travels only as the msg of a SignedMessage of type EXTERNAL_LICENSE_REQUEST; no
   * signature is set on it.
   */
  WvPLSession session(ExternalLicenseRequest.Builder request) throws Exception {
    return environment.createSession(SignedMessage.newBuilder()
        .setType(SignedMessage.MessageType.EXTERNAL_LICENSE_REQUEST)
        .setMsg(request.build().toByteString()).build().toByteArray());
  }

  /** The license of a session with a key for each key id of its content, under the policy. */
  static ExternalLicense license(WvPLSession session, WvPLPlaybackPolicy policy)
      throws Exception {
    // The policy is set before any key is added and before generateLicense, which reads both.
    session.setPolicy(policy);
    // One key per key id parsed from the request's PSSH data, so the two KIDS yield two keys; the
    // tests never examine the 16 key bytes.
    for (byte[] keyId : session.getPsshData().getKeyIds()) {
      WvPLKey key = new WvPLKey();
      key.setKeyId(keyId);
      key.setKeyBytes(new byte[16]);
      session.addKey(key);
    }
    // The reply is a SignedMessage whose msg is the serialized ExternalLicense; checking the type
    // first makes a wrong kind of reply fail with a clear message.
    SignedMessage signed = SignedMessage.parseFrom(session.generateLicense());
    assertEquals(SignedMessage.MessageType.EXTERNAL_LICENSE, signed.getType());
    return ExternalLicense.parseFrom(signed.getMsg());
  }

  /**
   * Rental of 3600 s and renewal interval of 300 s; the renewal test's request times are measured
   * against these.
   */
  static WvPLPlaybackPolicy policy() {
    WvPLPlaybackPolicy policy = new WvPLPlaybackPolicy();
    policy.setRentalDurationSeconds(3600);
    policy.setRenewalIntervalSeconds(300);
    return policy;
  }

  @Test
  void newLicenseForTheClientAndDeviceOfTheRequest() throws Exception {
    WvPLSession session = session(request(client(MODEL)));
    assertEquals(WvPLMessageType.MessageType.EXTERNAL_LICENSE_REQUEST,
        session.getRequestType().getMessageType());
    // For this request type the session holds no separate license request bytes, so the array is
    // empty.
    assertEquals(0, session.getLicenseRequest().length);
    assertEquals("DEVICE", session.getClientInfo().getNamesValues().get("client_certificate_type"));
    assertEquals("4.10", session.getClientInfo().getCdmVersion());
    // Both the DRM info and the device info report 23051, the id listed in server.
    assertEquals(23051, session.getDrmInfo().getSystemId());
    assertArrayEquals("movie-2".getBytes(StandardCharsets.UTF_8), session.getContentId());
    WvPLDeviceInfo device = session.getDeviceInfo();
    assertEquals(23051, device.getSystemId());
    // The serial number is unique to the origin and the client certificate.
    MessageDigest digest = MessageDigest.getInstance("SHA-256");
    // Expected serial: SHA-256 over the origin bytes followed by the leaf certificate's client id
    // string. It is computed here the same way and compared with what the session derived.
    digest.update("https://video.example".getBytes(StandardCharsets.UTF_8));
    assertArrayEquals(digest.digest(new CertificateChain(Files.readString(issued.resolve(
        "device-chain.b64")).trim()).getLeafCertificate().getClientId().toString()
            .getBytes(StandardCharsets.UTF_8)), device.getDrmCertificateSerialNumber());

    ExternalLicense license = license(session, policy());
    assertEquals(ExternalLicenseType.PLAYREADY_LICENSE_NEW, license.getLicenseType());
    assertEquals(3600, license.getPolicy().getRentalDurationSeconds());
    assertEquals(2, license.getKeyIdCount());
    String response = license.getLicense().toStringUtf8();
    // The license XML holds one License element per key id, so two.
    assertEquals(2, Helpers.loadXmlFromString(response).getElementsByTagName("License")
        .getLength());
    // The identification comes from the custom data inside the license XML: the original start
    // equals the request time and the renewal delay equals the policy's 300 s.
    LicenseIdentification id =
        SdkUtils.getExternalLicenseCustomDataProtoFromLicense(response).getLicenseId();
    assertEquals(1_700_000_000L, id.getOriginalStartTimeSeconds());
    assertEquals(300, id.getOriginalRenewalDelaySeconds());
  }

  @Test
  void renewalsBeforePlayingOrAfterTheRentalGetNoLicense() throws Exception {
    // A first license whose XML is sent back as the original license of each renewal.
    ExternalLicense original = license(session(request(client(MODEL))), policy());
    // A renewal 300 s after the original start (1_700_000_300 minus 1_700_000_000) that reports no
    // playback yet.
    ExternalLicenseRequest.Builder renewal = request(client(MODEL))
        .setRequestType(ExternalLicenseType.PLAYREADY_LICENSE_RENEWAL)
        .setOriginalLicense(original.getLicense()).setRequestTime(1_700_000_300L);
    // With playback not reported as started, the reply has no license but still permits playing.
    ExternalLicense empty = license(session(renewal), policy());
    assertFalse(empty.hasLicense());
    assertTrue(empty.getPolicy().getCanPlay());

    // The builder is changed in place; reporting 120 s since playback started makes the same
    // renewal produce a license whose id version is 1.
    renewal.getContentIdBuilder().getExistingLicenseBuilder().setSecondsSinceStarted(120);
    assertEquals(1, SdkUtils.getExternalLicenseCustomDataProtoFromLicense(
        license(session(renewal), policy()).getLicense().toStringUtf8()).getLicenseId()
        .getVersion());
    // Request time 4000 s after the original start, past the 3600 s rental; the reply has no
    // license and forbids both playing and renewing.
    ExternalLicense expired = license(session(renewal.setRequestTime(1_700_004_000L)), policy());
    assertFalse(expired.hasLicense());
    assertFalse(expired.getPolicy().getCanPlay());
    assertFalse(expired.getPolicy().getCanRenew());
  }

  @Test
  void requestsThatMakeNoSessionAndDevicesThatAreNotKnown() throws Exception {
    // Direct construction with null fails before any parsing.
    assertStatus(StatusCode.INVALID_ARGUMENT, "should not be null",
        assertThrows(WvPLStatusException.class, () -> new WvPLPlayReadySession(null)).getStatus());
    // A single byte of -1 does not parse as an ExternalLicenseRequest, so createSession reports a
    // parse error.
    assertStatus(StatusCode.LICENSE_REQUEST_PARSE_ERROR, "does not parse", assertThrows(
        WvPLStatusException.class, () -> environment.createSession(SignedMessage.newBuilder()
            .setType(SignedMessage.MessageType.EXTERNAL_LICENSE_REQUEST)
            .setMsg(ByteString.copyFrom(new byte[] {-1})).build().toByteArray())).getStatus());
    ExternalLicenseRequest.Builder request = request(client(MODEL));
    // An 8-byte privacy key leaves the session without a readable challenge, reported as
    // INVALID_ARGUMENT.
    request.getEncryptedRequestBuilder().setEncryptedPrivacyKey(ByteString.copyFrom(new byte[8]));
    assertStatus(StatusCode.INVALID_ARGUMENT, "Challenge is null",
        assertThrows(WvPLStatusException.class, () -> session(request)).getStatus());
    // The same builder with its encrypted request cleared and plain text that is not XML fails
    // later, as INTERNAL with Invalid XML.
    assertStatus(StatusCode.INTERNAL, "Invalid XML", assertThrows(WvPLStatusException.class,
        () -> session(request.clearEncryptedRequest().setRequest(
            ByteString.copyFromUtf8("no challenge")))).getStatus());
    ExternalLicenseRequest.Builder unopened = request(client(MODEL));
    // A 3-byte IV keeps the encrypted client id from opening with the service key.
    unopened.getEncryptedClientIdBuilder().setEncryptedClientIdIv(ByteString.copyFrom(new byte[3]));
    assertStatus(StatusCode.INVALID_ARGUMENT, "does not open with the service key",
        assertThrows(WvPLStatusException.class, () -> session(unopened)).getStatus());

    // Removing the client info entry at index 2 leaves a required value unset, reported as
    // NOT_FOUND.
    assertStatus(StatusCode.NOT_FOUND, "must be set", assertThrows(WvPLStatusException.class,
        () -> session(request(client(MODEL).toBuilder().removeClientInfo(2).build())))
        .getStatus());
    // With another model the session is still created; the failure shows up only when
    // getDeviceInfo looks up a system id.
    WvPLSession linux = session(request(client("ChromeCDM-Linux-x64")));
    assertStatus(StatusCode.NOT_FOUND, "Could not find systemId",
        assertThrows(WvPLStatusException.class, linux::getDeviceInfo).getStatus());
    // The session is made while 23051 is listed. Swapping in a list for 4711 afterwards still
    // makes getDeviceInfo fail, so the lookup uses the list in force at call time.
    WvPLSession unlisted = session(request(client(MODEL)));
    environment.setDeviceCertificateStatusList(listing(4711));
    assertStatus(StatusCode.NOT_FOUND, "23051 is not in the device status list",
        assertThrows(WvPLStatusException.class, unlisted::getDeviceInfo).getStatus());
  }
}
