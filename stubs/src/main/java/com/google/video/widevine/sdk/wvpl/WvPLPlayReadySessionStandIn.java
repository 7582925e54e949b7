// Stand-in for the WvPLPlayReadySession natives of the native license SDK library wvpl_license_sdk.
package com.google.video.widevine.sdk.wvpl;

import static com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.decrypt;
import static com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.failure;
import static com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.parse;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.video.widevine.externallicense.EncryptedLicenseRequest;
import com.google.video.widevine.protos.ClientIdentificationProtos.ClientIdentification;
import com.google.video.widevine.protos.ClientIdentificationProtos.EncryptedClientIdentification;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatus;
import com.google.video.widevine.protos.LicenseProtocol.LicenseRequest.ContentIdentification;
import com.google.video.widevine.protos.LicenseProtocol.WidevinePsshData;
import com.google.video.widevine.protos.LicenseServerSdk.ContentInfo;
import com.google.video.widevine.sdk.wvpl.WvPLLicenseSdkStandIn.Environment;
import com.google.video.widevine.sdk.wvpl.WvPLStatus.StatusCode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * Stands in for the natives of WvPLPlayReadySession in the native license SDK library
 * {@code wvpl_license_sdk} ({@code stubs/native/wvpl_license_sdk.c} forwards them here). They are
 * static and take no environment handle, so they work on process-global state: the environment
 * that most recently loaded a service certificate or a device status list
 * ({@link WvPLLicenseSdkStandIn#loaded}). Its service key opens the challenges and client ids that
 * clients encrypted to the service certificate, and its device status list answers device info.
 */
final class WvPLPlayReadySessionStandIn {
  private WvPLPlayReadySessionStandIn() {}

  private static Environment loaded() throws WvPLStatusException {
    Environment environment = WvPLLicenseSdkStandIn.loaded;
    if (environment == null) {
      throw failure(StatusCode.NOT_FOUND, "no environment has loaded a service certificate or a "
          + "device status list");
    }
    return environment;
  }

  /** The challenge of an encrypted license request, null if it does not open. */
  static String getLicenseChallenge(EncryptedLicenseRequest request) {
    try {
      return new String(decrypt(loaded(), request.getEncryptedPrivacyKey(),
          request.getEncryptedRequestIv(), request.getEncryptedRequest()), StandardCharsets.UTF_8);
    } catch (WvPLStatusException | GeneralSecurityException e) {
      return null;
    }
  }

  static void decryptedClientId(EncryptedClientIdentification encrypted,
      ClientIdentification.Builder clientId) throws WvPLStatusException {
    try {
      clientId.mergeFrom(decrypt(loaded(), encrypted.getEncryptedPrivacyKey(),
          encrypted.getEncryptedClientIdIv(), encrypted.getEncryptedClientId()));
    } catch (GeneralSecurityException e) {
      throw failure(StatusCode.INVALID_ARGUMENT,
          "the client id does not open with the service key: " + e.getMessage());
    } catch (InvalidProtocolBufferException e) {
      throw failure(StatusCode.LICENSE_REQUEST_PARSE_ERROR,
          "the client id does not parse: " + e.getMessage());
    }
  }

  /** Reads the content id (the first one named) and the key ids of the content's PSSH data. */
  static void getContentInfo(ContentIdentification contentId, ContentInfo.Builder content)
      throws WvPLStatusException {
    for (ByteString data : contentId.getWidevinePsshData().getPsshDataList()) {
      WidevinePsshData pssh = parse(StatusCode.LICENSE_REQUEST_PARSE_ERROR, "the PSSH data",
          WidevinePsshData.parser(), data.toByteArray());
      if (!content.hasContentId() && pssh.hasContentId()) {
        content.setContentId(pssh.getContentId());
      }
      content.addAllKeyId(pssh.getKeyIdsList());
    }
  }

  static WvPLDeviceInfo getDeviceInfoFromSystemId(int systemId) throws WvPLStatusException {
    DeviceCertificateStatus listed = WvPLSessionStandIn.listed(loaded(), systemId);
    if (listed == null) {
      throw failure(StatusCode.NOT_FOUND,
          "system id " + systemId + " is not in the device status list");
    }
    return WvPLSessionStandIn.deviceInfo(listed.getDeviceInfo());
  }
}
