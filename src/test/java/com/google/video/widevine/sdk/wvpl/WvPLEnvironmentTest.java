/*
 * Tests the license environment. It covers the device status list request signed with the service
 * key, the checks setServiceCertificate makes, and loading root-signed device and revocation
 * lists. It also covers plain and encrypted provider key configs, the revoked-device allow list,
 * security profile lookups, and rendering a raw license request as text. One Fixture is
 * provisioned for the class and its main values are copied into static fields. Each test builds a
 * fresh environment, loading the service certificate when the case needs it. Failures are checked
 * by status code and a piece of the message, so message wording is part of what is tested.
 */
package com.google.video.widevine.sdk.wvpl;

import static com.google.video.widevine.sdk.wvpl.Fixture.PASSPHRASE;
import static com.google.video.widevine.sdk.wvpl.Fixture.assertStatus;
import static com.google.video.widevine.sdk.wvpl.Fixture.deviceStatusList;
import static com.google.video.widevine.sdk.wvpl.Fixture.sign;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevicesRequest;
import com.google.chrome.widevine.contentpartners.v1beta1.SdkClientInformation;
import com.google.protobuf.ByteString;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatus;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.IndividualDeviceRevocationList;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.SignedIndividualDeviceRevocationList;
import com.google.video.widevine.protos.DeviceCommon.DeviceState;
import com.google.video.widevine.protos.DeviceCommon.HdcpVersion;
import com.google.video.widevine.protos.DrmCertificateProtos.DrmCertificate;
import com.google.video.widevine.protos.LicenseProtocol.LicenseRequest;
import com.google.video.widevine.protos.LicenseProtocol.SignedMessage;
import com.google.video.widevine.protos.LicenseServerSdk.EncryptedProviderKeyConfig;
import com.google.video.widevine.protos.LicenseServerSdk.ProviderKeyConfig;
import com.google.video.widevine.protos.ProvisionedDeviceInfoProto.ProvisionedDeviceInfo;
import com.google.video.widevine.protos.SecurityProfileProtos.SecurityProfile;
import com.google.video.widevine.protos.SignedDrmCertificateProtos.SignedDrmCertificate;
import com.google.video.widevine.sdk.wvpl.WvPLStatus.StatusCode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.Provisioning;

/** The license environment's jobs on the stand-in library, and the rules they rest on. */
class WvPLEnvironmentTest {
  @TempDir static Path dir;
  static Fixture fixture;
  /**
   * These aliases of the fixture fields are set once in provision(), before any test runs.
   */
  static byte[] certificate;
  static byte[] privateKey;
  static PrivateKey rootKey;

  @BeforeAll
  static void provision() throws Exception {
    fixture = new Fixture(dir);
    certificate = fixture.certificate;
    privateKey = fixture.privateKey;
    rootKey = fixture.rootKey;
  }

  static WvPLEnvironment environment() {
    return fixture.environment();
  }

  static byte[] read(String name) throws Exception {
    return fixture.read(name);
  }

  @Test
  void deviceStatusListRequestIsSignedByTheServiceCertificate() throws Exception {
    WvPLEnvironment environment = environment();
    // The request holds the client information as bytes, plus a signature over exactly those
    // bytes.
    PublishedDevicesRequest request =
        PublishedDevicesRequest.parseFrom(environment.generateDeviceStatusListRequest());
    SdkClientInformation information =
        SdkClientInformation.parseFrom(request.getSdkClientInformation());
    assertEquals("studio-a", information.getProvider());
    assertEquals(environment.getSdkVersionString(), information.getSdkVersion());
    assertArrayEquals(certificate, information.getServiceCertificate().toByteArray());
    // verifyChain checks the certificate against the root and yields its DRM certificate. That
    // certificate's public key must verify the signature, which shows the request was signed with
    // the loaded service private key.
    DrmCertificate service = Provisioning.verifyChain(SignedDrmCertificate.parseFrom(certificate));
    assertTrue(Provisioning.verify(Provisioning.publicKey(service.getPublicKey()),
        request.getSdkClientInformation().toByteArray(), request.getSignature().toByteArray()));
  }

  @Test
  void serviceCertificateRules() throws Exception {
    WvPLEnvironment environment = new WvPLEnvironment(Map.of("provider", "studio-b"));
    byte[] passphrase = PASSPHRASE.getBytes(StandardCharsets.UTF_8);
    // Before any certificate is loaded, the list request throws NOT_FOUND.
    assertStatus(StatusCode.NOT_FOUND, "no service certificate",
        assertThrows(WvPLStatusException.class, environment::generateDeviceStatusListRequest)
            .getStatus());
    assertStatus(StatusCode.INVALID_ARGUMENT, "for provider studio-a, not studio-b",
        environment.setServiceCertificate(certificate, privateKey, passphrase));
    // This fresh environment has no provider setting, so each remaining failure comes from the
    // certificate or key themselves, one check per call.
    environment = new WvPLEnvironment(new HashMap<>());
    assertStatus(StatusCode.INVALID_ARGUMENT, "wrong passphrase", environment
        .setServiceCertificate(certificate, privateKey, "guess".getBytes(StandardCharsets.UTF_8)));
    assertStatus(StatusCode.INVALID_ARGUMENT, "does not parse",
        environment.setServiceCertificate(new byte[] {1, 2, 3}, privateKey, passphrase));
    assertStatus(StatusCode.INVALID_ARGUMENT, "a DEVICE certificate, not a SERVICE one",
        environment.setServiceCertificate(read("device_4711_certificate.bin"), privateKey,
            passphrase));
    // The device key is re-encrypted under the right passphrase, so decryption succeeds and only
    // the check that the key matches the certificate fails.
    byte[] otherKey = Provisioning.encryptPrivateKey(
        Provisioning.readPrivateKey(read("device_4711_private_key.der")), PASSPHRASE.toCharArray());
    assertStatus(StatusCode.INVALID_ARGUMENT, "does not belong to the service certificate",
        environment.setServiceCertificate(certificate, otherKey, passphrase));
    // Only the signature is replaced, so the certificate still parses and is a service one. The
    // failure must come from signature verification.
    SignedDrmCertificate forged = SignedDrmCertificate.parseFrom(certificate).toBuilder()
        .setSignature(ByteString.copyFrom(new byte[256])).build();
    assertStatus(StatusCode.INVALID_ARGUMENT, "does not verify",
        environment.setServiceCertificate(forged.toByteArray(), privateKey, passphrase));
  }

  @Test
  void listsLoadOnlyWhenTheRootSignedThem() throws Exception {
    WvPLEnvironment environment = new WvPLEnvironment(new HashMap<>());
    DeviceCertificateStatus device = DeviceCertificateStatus.newBuilder().setDeviceInfo(
        ProvisionedDeviceInfo.newBuilder().setSystemId(4711).setDeviceState(DeviceState.RELEASED))
        .build();
    // List loading needs a loaded service certificate, so a fresh environment returns NOT_FOUND
    // even for a root-signed list.
    assertStatus(StatusCode.NOT_FOUND, "no service certificate",
        environment.setDeviceCertificateStatusList(deviceStatusList(rootKey, device)));
    environment = environment();
    assertStatus(StatusCode.OK, "",
        environment.setDeviceCertificateStatusList(deviceStatusList(rootKey, device)));
    KeyPair other = Provisioning.newKeyPair();
    // A list signed by a new key pair parses but is refused because the root did not sign it.
    assertStatus(StatusCode.INVALID_ARGUMENT, "not signed by the root",
        environment.setDeviceCertificateStatusList(deviceStatusList(other.getPrivate(), device)));
    assertStatus(StatusCode.INVALID_ARGUMENT, "device status list does not parse",
        environment.setDeviceCertificateStatusList(new byte[] {10, 5, 1}));

    // Revocation lists follow the same rule: the signature covers the serialized inner list, and
    // only a root signature is accepted.
    ByteString revoked = IndividualDeviceRevocationList.newBuilder()
        .addRevokedDrmSerialNumber(ByteString.copyFromUtf8("serial")).build().toByteString();
    SignedIndividualDeviceRevocationList.Builder list = SignedIndividualDeviceRevocationList
        .newBuilder().setIndividualDeviceRevocationList(revoked);
    assertStatus(StatusCode.OK, "", environment.setIndividualDeviceRevocationList(
        list.setSignature(sign(rootKey, revoked)).build().toByteArray()));
    // The builder is reused, and setSignature replaces the root signature before the second build.
    assertStatus(StatusCode.INVALID_ARGUMENT, "not signed by the root",
        environment.setIndividualDeviceRevocationList(
            list.setSignature(sign(other.getPrivate(), revoked)).build().toByteArray()));
  }

  @Test
  void providerKeyConfigs() throws Exception {
    WvPLEnvironment environment = environment();
    ProviderKeyConfig.ProviderKey key = ProviderKeyConfig.ProviderKey.newBuilder().setVersion(1)
        .setKey(ByteString.copyFrom(new byte[16])).build();
    ProviderKeyConfig config = ProviderKeyConfig.newBuilder().addProviderKey(key).build();
    assertStatus(StatusCode.OK, "", environment.setProviderKeyConfig(config.toByteArray()));
    // Adding the same version-1 entry again is refused as appearing twice.
    assertStatus(StatusCode.INVALID_ARGUMENT, "appears twice", environment.setProviderKeyConfig(
        config.toBuilder().addProviderKey(key).build().toByteArray()));
    // Key length is checked, and a 5-byte key is refused with its size in the message.
    assertStatus(StatusCode.INVALID_ARGUMENT, "has 5 bytes", environment.setProviderKeyConfig(
        ProviderKeyConfig.newBuilder().addProviderKey(key.toBuilder()
            .setKey(ByteString.copyFrom(new byte[5]))).build().toByteArray()));
    // Empty bytes parse as a config with no keys, which is refused.
    assertStatus(StatusCode.INVALID_ARGUMENT, "holds no key",
        environment.setProviderKeyConfig(new byte[0]));

    DrmCertificate service = Provisioning.verifyChain(SignedDrmCertificate.parseFrom(certificate));
    // The config is sealed the way setEncryptedProviderKeyConfig opens it. A 32-byte AES key is
    // wrapped with RSA-OAEP (SHA-1, MGF1) under the service certificate's public key. The
    // serialized config is encrypted under that AES key with AES-CBC, PKCS5 padding and the given
    // IV.
    byte[] aesKey = new byte[32];
    byte[] iv = new byte[16];
    Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
    rsa.init(Cipher.ENCRYPT_MODE, Provisioning.publicKey(service.getPublicKey()));
    Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
    aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
    EncryptedProviderKeyConfig encrypted = EncryptedProviderKeyConfig.newBuilder()
        .setEncryptedKey(ByteString.copyFrom(rsa.doFinal(aesKey)))
        .setIv(ByteString.copyFrom(iv))
        .setEncryptedConfig(ByteString.copyFrom(aes.doFinal(config.toByteArray()))).build();
    assertStatus(StatusCode.OK, "",
        environment.setEncryptedProviderKeyConfig(encrypted.toByteArray()));
    // A wrapped key that the service private key cannot unwrap is refused before the config is
    // read.
    assertStatus(StatusCode.INVALID_ARGUMENT, "does not decrypt with the service key",
        environment.setEncryptedProviderKeyConfig(encrypted.toBuilder()
            .setEncryptedKey(ByteString.copyFrom(new byte[256])).build().toByteArray()));
  }

  @Test
  void revokedDevicesAllowList() throws Exception {
    WvPLEnvironment environment = new WvPLEnvironment(new HashMap<>());
    environment.allowRevokedDevices("4711, 4712");
    assertTrue(environment.isRevokedDeviceAllowed(4712));
    assertFalse(environment.isRevokedDeviceAllowed(47));
    // A bad entry makes the call throw INVALID_ARGUMENT, naming the entry.
    assertStatus(StatusCode.INVALID_ARGUMENT, "not a device id: x",
        assertThrows(WvPLStatusException.class, () -> environment.allowRevokedDevices("1,x"))
            .getStatus());
    // After the failed call, 4711 from the first list is still allowed.
    assertTrue(environment.isRevokedDeviceAllowed(4711));
  }

  @Test
  void deviceSecurityProfiles() throws Exception {
    WvPLEnvironment environment = environment();
    // Profile lookups throw NOT_FOUND until a signed profile list has been loaded.
    assertStatus(StatusCode.NOT_FOUND, "no device security profiles are loaded",
        assertThrows(WvPLStatusException.class,
            environment::getDefaultDeviceSecurityProfileNames).getStatus());
    // One profile sets every section, so the converted profile can be checked field by field. The
    // copies below differ only in name and owner.
    SecurityProfile hd = SecurityProfile.newBuilder().setName("hd")
        .setMinOutputRequirements(SecurityProfile.OutputRequirement.newBuilder()
            .setHdcpVersion(HdcpVersion.HDCP_V2_2))
        .setMinSecurityRequirements(SecurityProfile.SecurityRequirement.newBuilder()
            .setOemCryptoApiMajorVersion(16).addDeviceState(DeviceState.RELEASED))
        .addDeviceExceptions(SecurityProfile.DeviceException.newBuilder().setSystemId(4711)
            .setAction(SecurityProfile.DeviceException.Action.DEVICE_EXCEPTION_BLOCK))
        .setControlTime(SecurityProfile.ControlTime.newBuilder().setStartTimeSeconds(5))
        .build();
    assertStatus(StatusCode.OK, "", environment.setCustomDeviceSecurityProfiles(fixture.profiles(hd,
        hd.toBuilder().setName("4k").setOwner("studio-a").build(),
        hd.toBuilder().setName("sd").setOwner("studio-b").build())));
    // Each owner appears once, in the order studio-a then studio-b. The ownerless hd is a default
    // profile and is not listed.
    assertEquals(List.of("studio-a", "studio-b"),
        environment.getCustomDeviceSecurityProfileOwners());
    assertEquals(List.of("4k"), environment.getCustomDeviceSecurityProfileNames("studio-a"));
    assertEquals(List.of("hd"), environment.getDefaultDeviceSecurityProfileNames());
    WvPLDeviceSecurityProfile profile = environment.getCustomDeviceSecurityProfiles("studio-b")
        .get(0);
    assertEquals("sd", profile.getName());
    // Proto enums map to the WvPL enums of the same names. The OEMCrypto version and the start
    // time pass through as numbers.
    assertEquals(WvPLHdcp.HDCP.HDCP_V2_2, profile.getOutputRequirement().getHdcpVersion());
    assertEquals(16, profile.getSecurityRequirement().getOemCryptoAPIMajorVersion());
    assertEquals(List.of(WvPLDeviceState.DeviceState.RELEASED),
        profile.getSecurityRequirement().getDeviceStates());
    assertEquals(WvPLDeviceException.DeviceException.DEVICE_EXCEPTION_BLOCK,
        profile.getExceptions().get(0).getDeviceException());
    assertEquals(5, profile.getControlTime().getStartTimeSeconds());
    assertEquals("hd", environment.getDefaultDeviceSecurityProfile("hd").getName());
    // Default lookup covers only ownerless profiles, so the custom 4k is not found there.
    assertStatus(StatusCode.NOT_FOUND, "no default device security profile is named 4k",
        assertThrows(WvPLStatusException.class,
            () -> environment.getDefaultDeviceSecurityProfile("4k")).getStatus());
    // An owner with no profiles throws NOT_FOUND rather than returning an empty list.
    assertStatus(StatusCode.NOT_FOUND, "of owner studio-c", assertThrows(
        WvPLStatusException.class, () -> environment.getCustomDeviceSecurityProfileNames(
            "studio-c")).getStatus());
  }

  @Test
  void requestAsString() throws Exception {
    WvPLEnvironment environment = new WvPLEnvironment(new HashMap<>());
    // The request is unsigned and holds only an existing-license content id with
    // seconds_since_started 42. The environment has no certificate loaded, which rendering does
    // not need.
    byte[] request = SignedMessage.newBuilder().setType(SignedMessage.MessageType.LICENSE_REQUEST)
        .setMsg(LicenseRequest.newBuilder().setContentId(LicenseRequest.ContentIdentification
            .newBuilder().setExistingLicense(LicenseRequest.ContentIdentification.ExistingLicense
                .newBuilder().setSecondsSinceStarted(42))).build().toByteString())
        .build().toByteArray();
    String text = environment.getRequestAsString(request);
    // The text uses protobuf text-format field names, so the checks look for the snake_case names
    // with their values.
    assertTrue(text.contains("type: LICENSE_REQUEST") && text.contains("seconds_since_started: 42"),
        text);
    // Bytes that do not parse throw LICENSE_REQUEST_PARSE_ERROR instead of returning text.
    assertStatus(StatusCode.LICENSE_REQUEST_PARSE_ERROR, "the request does not parse",
        assertThrows(WvPLStatusException.class,
            () -> environment.getRequestAsString(new byte[] {8})).getStatus());
  }
}
