/*
 * Builds shared test state by running the provisioning stub into a directory. It then reads back
 * the service certificate, its encrypted private key, the root and device keys, and the device
 * certificate. Helpers sign protobuf payloads with those keys to make device status lists,
 * security profile lists and signed license requests. assertStatus checks a WvPLStatus by code and
 * by a piece of its text. The constructor must run before any helper, since every helper uses the
 * provisioned files.
 */
package com.google.video.widevine.sdk.wvpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.chrome.widevine.contentpartners.v1beta1.SignedDeviceSecurityProfiles;
import com.google.protobuf.ByteString;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatus;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatusList;
import com.google.video.widevine.protos.DeviceSecurityProfileListProtos.DeviceSecurityProfileList;
import com.google.video.widevine.protos.LicenseProtocol.LicenseRequest;
import com.google.video.widevine.protos.LicenseProtocol.SignedMessage;
import com.google.video.widevine.protos.LicenseProtocol.WidevinePsshData;
import com.google.video.widevine.protos.SecurityProfileProtos.SecurityProfile;
import com.google.video.widevine.sdk.wvpl.WvPLStatus.StatusCode;
import examples.LicenseSdkExample;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.List;
import stubs.Provisioning;

/**
 * What the license and CAS proxy SDK tests share: a provisioned directory, lists its root signed
 * and license requests of its device.
 */
final class Fixture {
  /**
   * The service private key is encrypted under this passphrase. Environments need it to load the
   * key, and tests need it to decrypt the key themselves.
   */
  static final String PASSPHRASE = "open sesame";
  final Path dir;
  final byte[] certificate;
  /**
   * The key is kept encrypted as written. setServiceCertificate decrypts it with the passphrase
   * bytes.
   */
  final byte[] privateKey;
  final PrivateKey rootKey;
  final PrivateKey deviceKey;
  final ByteString deviceCertificate;

  Fixture(Path dir) throws Exception {
    this.dir = dir;
    // The arguments are the output directory, the provider name, the passphrase and the device
    // system id. The device files read below carry the same id 4711, and studio-a is the provider
    // that tests expect in client information.
    Provisioning.main(new String[] {dir.toString(), "studio-a", PASSPHRASE, "4711"});
    certificate = read("service_certificate.bin");
    privateKey = read("service_private_key.der");
    rootKey = Provisioning.readPrivateKey(read("root_private_key.der"));
    deviceKey = Provisioning.readPrivateKey(read("device_4711_private_key.der"));
    deviceCertificate = ByteString.copyFrom(read("device_4711_certificate.bin"));
  }

  byte[] read(String name) throws Exception {
    return Files.readAllBytes(dir.resolve(name));
  }

  /** An environment with the service certificate loaded. */
  WvPLEnvironment environment() {
    // An empty settings map names no provider, so the studio-a certificate loads. A map naming
    // another provider makes setServiceCertificate fail, as the tests show.
    WvPLEnvironment environment = new WvPLEnvironment(new HashMap<>());
    assertEquals(StatusCode.OK, environment.setServiceCertificate(certificate, privateKey,
        PASSPHRASE.getBytes(StandardCharsets.UTF_8)).getStatusCode());
    return environment;
  }

  static ByteString sign(PrivateKey key, ByteString data) throws Exception {
    return ByteString.copyFrom(Provisioning.sign(key, data.toByteArray()));
  }

  static byte[] deviceStatusList(PrivateKey signer, DeviceCertificateStatus... devices)
      throws Exception {
    // A fixed creation time keeps the list content independent of the clock.
    return Provisioning.signDeviceStatusList(signer, DeviceCertificateStatusList.newBuilder()
        .setCreationTimeSeconds(1000).addAllDeviceCertificateStatus(List.of(devices)).build());
  }

  byte[] profiles(SecurityProfile... profiles) throws Exception {
    // The list is serialized once and those exact bytes are both embedded and signed with the root
    // key, so the signature covers what the environment parses.
    ByteString list = DeviceSecurityProfileList.newBuilder()
        .addAllDeviceSecurityProfiles(List.of(profiles)).build().toByteString();
    return SignedDeviceSecurityProfiles.newBuilder().setDeviceSecurityProfiles(list)
        .setSignature(sign(rootKey, list)).build().toByteArray();
  }

  /** A new license request of device 4711 for "movie" and its key "k1" (the example's). */
  LicenseRequest.Builder request() {
    // The helper starts from the example SDK's request for content "movie" and key id "k1". It
    // then sets request id "r1" on the PSSH data nested in that request.
    LicenseRequest.Builder request = LicenseSdkExample.licenseRequest(
        deviceCertificate.toByteArray(), WidevinePsshData.newBuilder()
            .setContentId(ByteString.copyFromUtf8("movie"))
            .addKeyIds(ByteString.copyFromUtf8("k1")).build());
    // This edits the PSSH data nested in the request builder, so the request id lands in the
    // request after the example has built it.
    request.getContentIdBuilder().getWidevinePsshDataBuilder()
        .setRequestId(ByteString.copyFromUtf8("r1"));
    return request;
  }

  static byte[] signed(LicenseRequest.Builder request, PrivateKey signer) throws Exception {
    // The signature covers the serialized request bytes placed in msg. Signing with a key other
    // than the device key still gives a message that parses but fails verification.
    ByteString message = request.build().toByteString();
    return SignedMessage.newBuilder().setType(SignedMessage.MessageType.LICENSE_REQUEST)
        .setMsg(message).setSignature(sign(signer, message)).build().toByteArray();
  }

  static void assertStatus(StatusCode code, String why, WvPLStatus status) {
    // The status text serves as the failure message. The why check is a substring test, so an
    // empty why matches any text and only the code is checked.
    assertEquals(code, status.getStatusCode(), status.toString());
    assertTrue(status.toString().contains(why), status.toString());
  }
}
