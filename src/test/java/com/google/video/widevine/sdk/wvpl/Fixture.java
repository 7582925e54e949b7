package com.google.video.widevine.sdk.wvpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevices;
import com.google.chrome.widevine.contentpartners.v1beta1.SignedDeviceSecurityProfiles;
import com.google.protobuf.ByteString;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatus;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatusList;
import com.google.video.widevine.protos.DeviceSecurityProfileListProtos.DeviceSecurityProfileList;
import com.google.video.widevine.protos.SecurityProfileProtos.SecurityProfile;
import com.google.video.widevine.sdk.wvpl.WvPLStatus.StatusCode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.List;
import stubs.Provisioning;

/** What the licence SDK tests share: a provisioned directory and lists its root signed. */
final class Fixture {
  static final String PASSPHRASE = "open sesame";
  final Path dir;
  final byte[] certificate;
  final byte[] privateKey;
  final PrivateKey rootKey;

  Fixture(Path dir) throws Exception {
    this.dir = dir;
    Provisioning.main(new String[] {dir.toString(), "studio-a", PASSPHRASE, "4711"});
    certificate = read("service_certificate.bin");
    privateKey = read("service_private_key.der");
    rootKey = Provisioning.readPrivateKey(read("root_private_key.der"));
  }

  byte[] read(String name) throws Exception {
    return Files.readAllBytes(dir.resolve(name));
  }

  /** An environment with the service certificate loaded. */
  WvPLEnvironment environment() {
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
    ByteString list = DeviceCertificateStatusList.newBuilder().setCreationTimeSeconds(1000)
        .addAllDeviceCertificateStatus(List.of(devices)).build().toByteString();
    return PublishedDevices.newBuilder().setPublishedDevices(list).setSignature(sign(signer, list))
        .build().toByteArray();
  }

  byte[] profiles(SecurityProfile... profiles) throws Exception {
    ByteString list = DeviceSecurityProfileList.newBuilder()
        .addAllDeviceSecurityProfiles(List.of(profiles)).build().toByteString();
    return SignedDeviceSecurityProfiles.newBuilder().setDeviceSecurityProfiles(list)
        .setSignature(sign(rootKey, list)).build().toByteArray();
  }

  static void assertStatus(StatusCode code, String why, WvPLStatus status) {
    assertEquals(code, status.getStatusCode(), status.toString());
    assertTrue(status.toString().contains(why), status.toString());
  }
}
