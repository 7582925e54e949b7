/*
 * Static converters that keep no state; each call returns a new object. The copy methods read the
 * SDK's Java objects or a client identification and build the matching protobuf message or Java
 * object. Enum values cross between the two sides by their numeric codes, through the find lookups
 * or forNumber, while certificate key types cross by name. Client name-value entries are looked up
 * by name with getClientInfoValue.
 */
package com.google.video.widevine.sdk.wvpl;

import com.google.protobuf.ByteString;
import com.google.video.widevine.externallicense.ExternalLicenseRequest;
import com.google.video.widevine.protos.ClientIdentificationProtos.ClientIdentification;
import com.google.video.widevine.protos.ClientIdentificationProtos.ClientIdentification.ClientCapabilities;
import com.google.video.widevine.protos.DeviceCommon.CertificateKeyType;
import com.google.video.widevine.protos.LicenseProtocol;
import com.google.video.widevine.protos.LicenseServerSdk;
import com.google.video.widevine.protos.Playready;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies between the license SDK's Java classes and the messages of a license request or license,
 * for sessions whose work is done in Java (the second license system's).
 */
final class WvPLUtils {
  /** Security levels of the second license system's client certificates. */
  private static final int HARDWARE_SECURITY_LEVEL = 3000;
  /**
   * Compared with the certificate's security level in copyDrmInfo; any level other than these two
   * constants maps to device level 0.
   */
  private static final int SOFTWARE_SECURITY_LEVEL = 2000;

  private WvPLUtils() {}

  /** The key id and the key bytes of a content key. */
  static Playready.KeyInfo copyPlayReadyKeyInfo(WvPLKey key) {
    // ByteString.copyFrom copies the arrays, so later changes to the key's arrays do not reach the
    // message.
    return Playready.KeyInfo.newBuilder()
        .setKeyId(ByteString.copyFrom(key.getKeyId()))
        .setKey(ByteString.copyFrom(key.getKeyBytes()))
        .build();
  }

  /**
   * The durations of a policy as the second license system counts them: expiration is the rental
   * duration, first-play expiration the playback duration, the renewal delay the renewal interval.
   * The key is not read: none of these durations depends on a key.
   */
  static Playready.PlayReadyPolicy copyPlayReadyPolicy(WvPLPlaybackPolicy policy, WvPLKey key) {
    // Unlike copyLicensePolicy, the getters are read without has checks, so an unset duration is
    // copied as whatever its getter returns.
    return Playready.PlayReadyPolicy.newBuilder()
        .setExpirationSeconds(policy.getRentalDurationSeconds())
        .setFirstPlayExpirationSeconds(policy.getPlaybackDurationSeconds())
        .setRenewalRecoveryDurationSeconds(policy.getRenewalRecoveryDurationSeconds())
        .setRenewalDelaySeconds(policy.getRenewalIntervalSeconds())
        .build();
  }

  /** The license policy of a playback policy: what was set on it, and whether it plays. */
  static LicenseProtocol.License.Policy copyLicensePolicy(WvPLPlaybackPolicy policy) {
    // canPlay is always written. Every other field is written only when the policy marks it as
    // set, so an unset field keeps the protobuf default.
    LicenseProtocol.License.Policy.Builder result = LicenseProtocol.License.Policy.newBuilder()
        .setCanPlay(policy.getCanPlay());
    if (policy.hasLicenseDurationSeconds()) {
      result.setLicenseDurationSeconds(policy.getLicenseDurationSeconds());
    }
    if (policy.hasPlaybackDurationSeconds()) {
      result.setPlaybackDurationSeconds(policy.getPlaybackDurationSeconds());
    }
    if (policy.hasRentalDurationSeconds()) {
      result.setRentalDurationSeconds(policy.getRentalDurationSeconds());
    }
    if (policy.hasRenewalIntervalSeconds()) {
      // The renewal interval becomes the renewal delay, the same pairing copyPlayReadyPolicy uses.
      result.setRenewalDelaySeconds(policy.getRenewalIntervalSeconds());
    }
    if (policy.hasRenewalRecoveryDurationSeconds()) {
      result.setRenewalRecoveryDurationSeconds(policy.getRenewalRecoveryDurationSeconds());
    }
    if (policy.hasRenewalRetryIntervalSeconds()) {
      result.setRenewalRetryIntervalSeconds(policy.getRenewalRetryIntervalSeconds());
    }
    if (policy.hasRenewWithUsage()) {
      result.setRenewWithUsage(policy.getRenewWithUsage());
    }
    if (policy.hasCanPersist()) {
      result.setCanPersist(policy.getCanPersist());
    }
    if (policy.hasCanRenew()) {
      result.setCanRenew(policy.getCanRenew());
    }
    // Needs both the has flag and a non-null value, because a protobuf setter throws
    // NullPointerException on null.
    if (policy.hasRenewalUrl() && policy.getRenewalUrl() != null) {
      result.setRenewalServerUrl(policy.getRenewalUrl());
    }
    if (policy.hasSoftEnforcePlaybackDuration()) {
      result.setSoftEnforcePlaybackDuration(policy.getSoftEnforcePlaybackDuration());
    }
    if (policy.hasAlwaysIncludeClientId()) {
      result.setAlwaysIncludeClientId(policy.getAlwaysIncludeClientId());
    }
    if (policy.hasSoftEnforceRentalDuration()) {
      result.setSoftEnforceRentalDuration(policy.getSoftEnforceRentalDuration());
    }
    if (policy.hasInitialRenewalDelayBase()) {
      // Converted by number: FIRST_DECRYPT, code 3, becomes the protocol's constant numbered 3.
      result.setInitialRenewalDelayBase(LicenseProtocol.License.TimerDelayBase.forNumber(
          policy.getInitialRenewalDelayBase().getTimerDelayBase()));
    }
    return result.build();
  }

  /** The client information of a client identification; its names and values can be added to. */
  static WvPLClientInfo copyClientInfo(ClientIdentification client) {
    WvPLClientInfo info = new WvPLClientInfo();
    // Read even when the client sent no capabilities, in which case the protobuf default instance
    // supplies the values.
    ClientCapabilities capabilities = client.getClientCapabilities();
    info.setMaxHdcpVersion(WvPLHdcp.HDCP.findHdcp(capabilities.getMaxHdcpVersion().getNumber()));
    info.setOemCryptoApiVersion(capabilities.getOemCryptoApiVersion());
    // The token is decoded as UTF-8 only when present, so an absent token leaves the field unset
    // rather than empty.
    if (client.hasProviderClientToken()) {
      info.setProviderClientToken(client.getProviderClientToken().toStringUtf8());
    }
    // getClientInfoValue returns the first entry of that name, while the map built below keeps the
    // last one. With two entries of the same name, the field and the map can differ.
    info.setCdmVersion(getClientInfoValue(client, "widevine_cdm_version"));
    Map<String, String> namesValues = new HashMap<>();
    for (ClientIdentification.NameValue entry : client.getClientInfoList()) {
      namesValues.put(entry.getName(), entry.getValue());
    }
    info.setNamesValues(namesValues);
    // The capabilities are copied again in full, so the HDCP and OEM crypto API versions also
    // appear in the client capabilities object.
    info.setClientCapabilities(copyClientCapabilities(capabilities));
    info.setProvisioningVersion(WvPLProvisioningVersion.ProvisioningVersion
        .findProvisioningVersion(client.getProvisioningVersion().getNumber()));
    return info;
  }

  /** The client capabilities of a client identification. */
  static WvPLClientCapabilities copyClientCapabilities(ClientCapabilities capabilities) {
    WvPLClientCapabilities result = new WvPLClientCapabilities();
    result.setMaxHdcpVersion(WvPLHdcp.HDCP.findHdcp(capabilities.getMaxHdcpVersion().getNumber()));
    result.setOemCryptoApiVersion(capabilities.getOemCryptoApiVersion());
    result.setSrmVersion(capabilities.getSrmVersion());
    result.setResourceRatingTier(capabilities.getResourceRatingTier());
    result.setAnalogOutputCapabilities(WvPLAnalogOutputCapabilities.AnalogOutputCapabilities
        .findAnalogOutputCapabilities(capabilities.getAnalogOutputCapabilities().getNumber()));
    result.setCanDisableAnalogOutput(capabilities.getCanDisableAnalogOutput());
    result.setCanUpdateSrm(capabilities.getCanUpdateSrm());
    result.setAntiRollbackUsageTable(capabilities.getAntiRollbackUsageTable());
    result.setVideoResolutionConstraints(capabilities.getVideoResolutionConstraints());
    result.setSessionToken(capabilities.getSessionToken());
    result.setClientToken(capabilities.getClientToken());
    // Unspecified entries are skipped. Any other constant is renamed by dropping its
    // CERTIFICATE_KEY_TYPE_ prefix, so CERTIFICATE_KEY_TYPE_X becomes X. Enum.valueOf throws
    // IllegalArgumentException if the SDK enum has no constant of that name.
    for (CertificateKeyType type : capabilities.getSupportedCertificateKeyTypeList()) {
      if (type != CertificateKeyType.CERTIFICATE_KEY_TYPE_UNSPECIFIED) {
        result.addSupportedCertificateKeyType(new WvPLCertificateKeyType(WvPLCertificateKeyType
            .CertificateKeyType.valueOf(type.name().replace("CERTIFICATE_KEY_TYPE_", ""))));
      }
    }
    result.setWatermarkingSupport(WvPLWatermarkingSupport.WatermarkingSupport
        .findWatermarkingSupport(capabilities.getWatermarkingSupport().getNumber()));
    result.setInitialRenewalDelayBase(capabilities.getInitialRenewalDelayBase());
    return result;
  }

  /** The value of a client's name-value entry, null if the client sent none of that name. */
  static String getClientInfoValue(ClientIdentification client, String name) {
    // Linear search that stops at the first match; names compare by exact, case-sensitive
    // equality.
    for (ClientIdentification.NameValue entry : client.getClientInfoList()) {
      if (entry.getName().equals(name)) {
        return entry.getValue();
      }
    }
    return null;
  }

  /**
   * The DRM information of a client: its system id, the make and model it names, its output
   * capabilities, and its security as the client and its certificate's security level tell it
   * (3000 is hardware, level 1; 2000 software, level 3).
   */
  static WvPLDrmInfo copyDrmInfo(ClientIdentification client, long systemId,
      int certificateSecurityLevel) {
    WvPLDrmInfo info = new WvPLDrmInfo();
    info.setSystemId(systemId);
    // Make and model come from the client's own name-value entries, so either is null when the
    // client did not send it.
    WvPLDeviceModelInfo requested = new WvPLDeviceModelInfo();
    requested.setManufacturer(getClientInfoValue(client, "company_name"));
    requested.setModel(getClientInfoValue(client, "model_name"));
    info.setRequestModelInfo(requested);
    ClientCapabilities capabilities = client.getClientCapabilities();
    // Output and security fields are taken from the client capabilities, not from the certificate.
    WvPLOutputRequirement output = new WvPLOutputRequirement();
    output.setHdcpVersion(WvPLHdcp.HDCP.findHdcp(capabilities.getMaxHdcpVersion().getNumber()));
    output.setAnalogOutputCapabilities(WvPLAnalogOutputCapabilities.AnalogOutputCapabilities
        .findAnalogOutputCapabilities(capabilities.getAnalogOutputCapabilities().getNumber()));
    info.setOutputRequirement(output);
    WvPLSecurityRequirement security = new WvPLSecurityRequirement();
    security.setOemCryptoApiMajorVersion(capabilities.getOemCryptoApiVersion());
    security.setResourceRatingTier(capabilities.getResourceRatingTier());
    // Any certificate level other than the two constants, such as 150, passes 0 to the lookup.
    security.setDeviceSecurityLevel(WvPLDeviceSecurityLevel.DeviceSecurityLevel
        .findDeviceSecurityLevel(certificateSecurityLevel == HARDWARE_SECURITY_LEVEL ? 1
            : certificateSecurityLevel == SOFTWARE_SECURITY_LEVEL ? 3 : 0));
    info.setSecurityRequirement(security);
    return info;
  }

  /**
   * The PSSH data of a license request: the content id and key ids of its content, as read from
   * the request's content identification into the content info (the request itself is not read).
   *
   * @throws WvPLStatusException NOT_FOUND if the content names neither.
   */
  static WvPLWidevinePsshData getPsshData(ExternalLicenseRequest request,
      LicenseServerSdk.ContentInfo contentInfo) throws WvPLStatusException {
    // Either part is enough: content with key ids but no content id passes, and only when both are
    // missing does this fail.
    if (!contentInfo.hasContentId() && contentInfo.getKeyIdCount() == 0) {
      throw new WvPLStatusException(new WvPLStatus(WvPLStatus.StatusCode.NOT_FOUND,
          "the license request names no content"));
    }
    WvPLWidevinePsshData pssh = new WvPLWidevinePsshData();
    if (contentInfo.hasContentId()) {
      pssh.setContentId(contentInfo.getContentId().toByteArray());
    }
    // Key ids are added in the order the content info lists them.
    for (ByteString keyId : contentInfo.getKeyIdList()) {
      pssh.addKeyId(keyId.toByteArray());
    }
    return pssh;
  }
}
