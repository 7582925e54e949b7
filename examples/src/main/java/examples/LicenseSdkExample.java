package examples;

import com.google.protobuf.ByteString;
import com.google.protobuf.TextFormat;
import com.google.video.widevine.protos.ClientIdentificationProtos.ClientIdentification;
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
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import stubs.Provisioning;

/**
 * A short run of the licence SDK: a device asks for a licence for a content of two keys, the
 * server turns the request into a session, adds the keys and a policy and makes the licence, and
 * the device opens it.
 *
 * <p>Arguments: the directory {@code stubs.Provisioning} wrote, the service key's passphrase, and
 * the system id of a device it provisioned there.
 */
public final class LicenseSdkExample {
  private static final HexFormat HEX = HexFormat.of();

  private LicenseSdkExample() {}

  /** Runs the example. */
  public static void main(String[] args) throws Exception {
    Path dir = Path.of(args[0]);
    PrivateKey deviceKey = Provisioning.readPrivateKey(
        Files.readAllBytes(dir.resolve("device_" + args[2] + "_private_key.der")));
    byte[] request = licenseRequest(
        Files.readAllBytes(dir.resolve("device_" + args[2] + "_certificate.bin")), deviceKey);

    // The server.
    WvPLEnvironment environment = new WvPLEnvironment(new HashMap<>());
    check(environment.setServiceCertificate(
        Files.readAllBytes(dir.resolve("service_certificate.bin")),
        Files.readAllBytes(dir.resolve("service_private_key.der")),
        args[1].getBytes(StandardCharsets.UTF_8)));
    check(environment.setDeviceCertificateStatusList(
        Files.readAllBytes(dir.resolve("device_status_list.bin"))));
    WvPLSession session = environment.createSession(request);
    WvPLDeviceInfo device = session.getDeviceInfo();
    System.out.println("client: " + session.getClientInfo().getNamesValues() + ", max HDCP "
        + session.getClientInfo().getMaxHdcpVersion());
    System.out.println("device: system id " + device.getSystemId() + ", "
        + device.getDeviceStatus() + ", platform " + session.verifyPlatform());
    System.out.println("request: " + session.getRequestType());
    WvPLWidevinePsshData pssh = session.getPsshData();
    System.out.println("content: " + new String(pssh.getContentId(), StandardCharsets.UTF_8));

    WvPLPlaybackPolicy policy = new WvPLPlaybackPolicy();
    policy.setLicenseDurationSeconds(3600);
    policy.setCanPersist(false);
    session.setPolicy(policy);
    WvPLOutputProtection protection = new WvPLOutputProtection();
    protection.setHdcp(WvPLHdcp.HDCP.HDCP_V1);
    Map<ByteString, byte[]> contentKeys = new HashMap<>();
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
      System.out.println("key " + new String(keyId, StandardCharsets.UTF_8) + " = "
          + HEX.formatHex(keyBytes) + ": " + session.filterKey(key).getStatus() + ", added "
          + session.addKey(key).getStatusCode());
    }
    byte[] license = session.generateLicense();
    environment.destroySession(session);

    // The device opens the licence.
    SignedMessage signed = SignedMessage.parseFrom(license);
    DrmCertificate service = Provisioning.verifyChain(SignedDrmCertificate.parseFrom(
        Files.readAllBytes(dir.resolve("service_certificate.bin"))));
    System.out.println("licence of " + license.length + " bytes, signed by the service: "
        + Provisioning.verify(Provisioning.publicKey(service.getPublicKey()),
            signed.getMsg().toByteArray(), signed.getSignature().toByteArray()));
    Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
    rsa.init(Cipher.DECRYPT_MODE, deviceKey);
    byte[] sessionKey = rsa.doFinal(signed.getSessionKey().toByteArray());
    License opened = License.parseFrom(signed.getMsg());
    System.out.println("policy: " + TextFormat.printer().shortDebugString(opened.getPolicy()));
    for (License.KeyContainer key : opened.getKeyList()) {
      Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
      aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sessionKey, "AES"),
          new IvParameterSpec(key.getIv().toByteArray()));
      byte[] keyBytes = aes.doFinal(key.getKey().toByteArray());
      System.out.println("device opened key " + key.getId().toStringUtf8() + " = "
          + HEX.formatHex(keyBytes) + " (" + key.getRequiredProtection().getHdcp() + "), as sent: "
          + Arrays.equals(keyBytes, contentKeys.get(key.getId())));
    }
  }

  private static void check(WvPLStatus status) {
    if (status.getStatusCode() != WvPLStatus.StatusCode.OK) {
      throw new IllegalStateException(status.toString());
    }
  }

  /** The device's part: a licence request for "movie-1", signed with the device's key. */
  private static byte[] licenseRequest(byte[] certificate, PrivateKey deviceKey)
      throws Exception {
    WidevinePsshData pssh = WidevinePsshData.newBuilder()
        .setContentId(ByteString.copyFromUtf8("movie-1"))
        .addKeyIds(ByteString.copyFromUtf8("movie-1-video"))
        .addKeyIds(ByteString.copyFromUtf8("movie-1-audio"))
        .build();
    ByteString request = LicenseRequest.newBuilder()
        .setClientId(ClientIdentification.newBuilder()
            .setToken(ByteString.copyFrom(certificate))
            .addClientInfo(nameValue("company_name", "ExampleCo"))
            .addClientInfo(nameValue("model_name", "Player-1"))
            .addClientInfo(nameValue("widevine_cdm_version", "1.0.0"))
            .setClientCapabilities(ClientIdentification.ClientCapabilities.newBuilder()
                .setMaxHdcpVersion(HdcpVersion.HDCP_V2_2).setOemCryptoApiVersion(16)))
        .setContentId(ContentIdentification.newBuilder().setWidevinePsshData(
            ContentIdentification.WidevinePsshData.newBuilder()
                .addPsshData(pssh.toByteString()).setLicenseType(LicenseType.STREAMING)))
        .setType(LicenseRequest.RequestType.NEW)
        .setRequestTime(Instant.now().getEpochSecond())
        .build().toByteString();
    return SignedMessage.newBuilder()
        .setType(SignedMessage.MessageType.LICENSE_REQUEST)
        .setMsg(request)
        .setSignature(ByteString.copyFrom(Provisioning.sign(deviceKey, request.toByteArray())))
        .build().toByteArray();
  }

  private static ClientIdentification.NameValue nameValue(String name, String value) {
    return ClientIdentification.NameValue.newBuilder().setName(name).setValue(value).build();
  }
}
