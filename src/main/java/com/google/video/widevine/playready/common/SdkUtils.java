/*
 * Builds, reads and updates a base64-encoded ExternalLicenseCustomData protobuf that is carried
 * inside PlayReady license text between CustomData tags, alongside a few small conversion helpers.
 * For a new license, a fresh record is built from the policy durations and the content id. For a
 * renewal, the record is pulled out of the existing license, its renewal timings are overwritten
 * and its version is bumped. updatePlayReadyWithExternalLicenseCustomData chooses between these by
 * license type and stores the parsed result on the PlayReadyImpl, while checkEmptyLicense reads
 * the same embedded record to decide whether a renewal adds anything. All methods are static and
 * share no state; getPlaybackStartTimeSeconds derives the start time that the other methods take
 * as input.
 */
package com.google.video.widevine.playready.common;

import com.google.common.base.Strings;
import com.google.common.io.BaseEncoding;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.video.widevine.externallicense.ExternalLicenseCustomData;
import com.google.video.widevine.externallicense.ExternalLicenseRequest;
import com.google.video.widevine.externallicense.ExternalLicenseType;
import com.google.video.widevine.playready.certificates.Certificate;
import com.google.video.widevine.playready.enums.SupportedFeature;
import com.google.video.widevine.protos.ClientIdentificationProtos.ClientIdentification;
import com.google.video.widevine.protos.LicenseProtocol.LicenseIdentification;
import com.google.video.widevine.protos.LicenseProtocol.LicenseRequest;
import com.google.video.widevine.protos.Playready.PlayReadyLicenseResponse.ClientCertificateInfo.SupportedFeatures;
import com.google.video.widevine.protos.Playready.PlayReadyPolicy;

import java.util.ArrayList;
import java.util.List;

public class SdkUtils {

  /**
   * The private constructor blocks instantiation, so the class is used only through its static
   * methods.
   */
  private SdkUtils() {
  }

  /**
   * Converts from the supported features of the PlayReady certificate to the enum of the
   * client certificate info.
   *
   * @param certificate The PlayReady certificate to convert
   * @return The list of supported features for the certificate
   */
  public static List<SupportedFeatures> getFromPlayReadyCertificate(Certificate certificate) {
    List<SupportedFeatures> supportedFeatures = new ArrayList<SupportedFeatures>();

    // Features are appended in the certificate's iteration order. Any feature without a case below
    // falls to default and is dropped, so an empty or unmapped feature set yields an empty list.
    for (SupportedFeature supportedFeature : certificate.getSupportedFeatures()) {
      switch (supportedFeature) {
        case TRANSMITTER:
          supportedFeatures.add(SupportedFeatures.TRANSMITTER);
          break;
        case RECEIVER:
          supportedFeatures.add(SupportedFeatures.RECEIVER);
          break;
        case SHARED_CERTIFICATE:
          supportedFeatures.add(SupportedFeatures.SHARED_CERTIFICATE);
          break;
        case SECURE_CLOCK:
          supportedFeatures.add(SupportedFeatures.SECURE_CLOCK);
          break;
        case ANTI_ROLLBACK_CLOCK:
          supportedFeatures.add(SupportedFeatures.ANTIROLLBACK_CLOCK);
          break;
        case REVOCATION_LISTS:
          supportedFeatures.add(SupportedFeatures.SUPPORTS_CRLS);
          break;
        case SERVER_BASIC_EDITION:
          supportedFeatures.add(SupportedFeatures.SERVER_BASIC_EDITION);
          break;
        case SERVER_STANDARD_EDITION:
          supportedFeatures.add(SupportedFeatures.SERVER_STANDARD_EDITION);
          break;
        case SERVER_PREMIUM_EDITION:
          supportedFeatures.add(SupportedFeatures.SERVER_PREMIUM_EDITION);
          break;
        case PLAY_READY3FEATURES:
          supportedFeatures.add(SupportedFeatures.SUPPORTS_PS3_FEATURES);
          break;
        default:
          break;
      }
    }

    return supportedFeatures;
  }

  /**
   * Wraps a name and value into a single ClientIdentification.NameValue entry.
   */
  public static ClientIdentification.NameValue getNameValue(final String name,
      final String value) {
    return ClientIdentification.NameValue.newBuilder()
        .setName(name)
        .setValue(value)
        .build();
  }

  public static LicenseIdentification getLicenseIdentification(String
      externalLicenseCustomData) throws InvalidProtocolBufferException {
    // Decodes the base64 text, parses it with the empty extension registry so that no extensions
    // are recognised, and returns only the embedded license id. A malformed protobuf throws to the
    // caller.
    return ExternalLicenseCustomData.parseFrom(BaseEncoding.base64().decode(
            externalLicenseCustomData), ExtensionRegistry.getEmptyRegistry()).getLicenseId();
  }

  /**
   * Package-private. It records the policy values under the "original" fields so that later
   * renewals can compare against them; the new-license overload below calls it.
   */
  static LicenseIdentification getLicenseIdentification(long rentalDurationSeconds,
      long playbackDurationSeconds, long renewalRetryRecoveryDurationSeconds,
      long renewalDelaySeconds, long startTimeSeconds, int version) {
    return LicenseIdentification.newBuilder()
            .setOriginalRentalDurationSeconds(rentalDurationSeconds)
            .setOriginalPlaybackDurationSeconds(playbackDurationSeconds)
            .setOriginalRenewalRecoveryDurationSeconds(renewalRetryRecoveryDurationSeconds)
            .setOriginalRenewalDelaySeconds(renewalDelaySeconds)
            .setOriginalStartTimeSeconds(startTimeSeconds)
            .setVersion(version)
            .build();
  }

  /*
   * Extracts the ExternalLicenseCustomData record from the license, updates it with the
   * renewal values and the next version, and returns it base64 encoded.
   */
  public static String getExternalLicenseCustomData(String license,
      long renewalRecoveryDurationSeconds, long renewalDelaySeconds,
      long playbackStartTimeSeconds, int version) {
    // The renewal path recovers the current record from the license text rather than from a
    // separate field, so the license must contain both CustomData tags.
    int startCustomData = license.indexOf("<CustomData>");
    // Adding the 11 characters of "CustomData>" plus one for "<" gives the index just past the
    // 12-character opening tag. For example, a tag at index 5 gives a payload start of 17.
    int endOfBeginCustomData = startCustomData + "CustomData>".length() + 1;
    int beginOfEndCustomData = license.indexOf("</CustomData>");
    // If no closing tag is found, the payload stays empty, which decodes to zero bytes and parses
    // as a default record.
    String b64EncodedCustomData = "";
    if (endOfBeginCustomData >= 0 && beginOfEndCustomData >= 0) {
      b64EncodedCustomData = license.substring(endOfBeginCustomData, beginOfEndCustomData);
    }

    try {
      ExternalLicenseCustomData externalLicenseCustomData =
          ExternalLicenseCustomData.parseFrom(BaseEncoding.base64().decode(b64EncodedCustomData),
              ExtensionRegistry.getEmptyRegistry());

      LicenseIdentification licenseIdentification = externalLicenseCustomData.getLicenseId();
      // Only the renewal recovery duration, the renewal delay and the version are replaced; the
      // rental, playback and start-time fields keep their first-issued values.
      licenseIdentification = licenseIdentification.toBuilder()
          .setOriginalRenewalRecoveryDurationSeconds(renewalRecoveryDurationSeconds)
          .setOriginalRenewalDelaySeconds(renewalDelaySeconds)
          .setVersion(++version)
          .build();
      externalLicenseCustomData = externalLicenseCustomData.toBuilder()
          .setLicenseId(licenseIdentification).build();
      // The playback start time is written only once. An existing value is kept, and zero or
      // negative inputs never set it.
      if (!externalLicenseCustomData.hasOriginalPlaybackStartTimeSeconds()
          && playbackStartTimeSeconds > 0) {
        externalLicenseCustomData = externalLicenseCustomData.toBuilder()
            .setOriginalPlaybackStartTimeSeconds(playbackStartTimeSeconds).build();
      }

      return BaseEncoding.base64().encode(externalLicenseCustomData.toByteArray());

    } catch (InvalidProtocolBufferException e) {
      // An empty result tells updatePlayReadyWithExternalLicenseCustomData to skip updating the
      // PlayReadyImpl.
      return "";
    }
  }

  public static String getExternalLicenseCustomData(
      LicenseRequest.ContentIdentification contentIdentification,
      long rentalDurationSeconds, long playbackDurationSeconds,
      long renewalRetryRecoveryDurationSeconds,
      long renewalDelaySeconds, long startTimeSeconds,
      long playbackStartTimeSeconds, int version) {
    LicenseIdentification licenseIdentification =
        getLicenseIdentification(rentalDurationSeconds, playbackDurationSeconds,
            renewalRetryRecoveryDurationSeconds, renewalDelaySeconds, startTimeSeconds, version);
    ExternalLicenseCustomData externalLicenseCustomData =
        ExternalLicenseCustomData.newBuilder()
            .setLicenseId(licenseIdentification)
            .setOriginalContentId(contentIdentification)
            .build();
    // Any nonzero start time is stored here, including a negative one, whereas the renewal path
    // requires a positive value.
    if (playbackStartTimeSeconds != 0) {
      externalLicenseCustomData = externalLicenseCustomData.toBuilder()
          .setOriginalPlaybackStartTimeSeconds(playbackStartTimeSeconds).build();
    }
    return BaseEncoding.base64().encode(externalLicenseCustomData.toByteArray());
  }

  /*
   * Builds the ExternalLicenseCustomData record and add it to the external license data
   * in the PlayReady object.
   */
  public static String updatePlayReadyWithExternalLicenseCustomData(
      PlayReadyPolicy playReadyPolicy, String license,
      LicenseRequest.ContentIdentification contentIdentification,
      ExternalLicenseType externalLicenseType, long startTimeSeconds,
      long playbackStartTimeSeconds, int version, PlayReadyImpl playReadyImpl)
      throws InvalidProtocolBufferException {
    String customData = "";
    // The license type selects between the new-license and renewal builders. For any other type,
    // customData stays empty and nothing is stored.
    switch (externalLicenseType) {
      case PLAYREADY_LICENSE_NEW:
        customData = getExternalLicenseCustomData(contentIdentification,
            playReadyPolicy.getExpirationSeconds(),
            playReadyPolicy.getFirstPlayExpirationSeconds(),
            playReadyPolicy.getRenewalRecoveryDurationSeconds(),
            playReadyPolicy.getRenewalDelaySeconds(),
            startTimeSeconds,
            playbackStartTimeSeconds,
            version);
        break;
      case PLAYREADY_LICENSE_RENEWAL:
        customData = getExternalLicenseCustomData(license,
            playReadyPolicy.getRenewalRecoveryDurationSeconds(),
            playReadyPolicy.getRenewalDelaySeconds(),
            playbackStartTimeSeconds, version);
          break;
      default:
        break;
    }

    // The base64 string is decoded and parsed again to produce the stored proto, so a parse
    // failure at this point throws InvalidProtocolBufferException to the caller.
    if (!"".equals(customData)) {
      playReadyImpl.setExternalLicenseCustomData(getExternalLicenseCustomDataProto(customData));
    }
    return customData;
  }

  public static long getPlaybackStartTimeSeconds(ExternalLicenseRequest externalLicenseRequest) {
    long playbackStartTimeSeconds = 0;
    // When the existing license reports elapsed seconds, the start time is the request time minus
    // that elapsed time, so a request time of 1000 with 300 seconds elapsed gives 700. Otherwise
    // the result is 0, which callers treat as not started.
    if (externalLicenseRequest.getContentId().getExistingLicense().hasSecondsSinceStarted()) {
      playbackStartTimeSeconds = externalLicenseRequest.getRequestTime()
          - externalLicenseRequest.getContentId().getExistingLicense().getSecondsSinceStarted();
    }
    return playbackStartTimeSeconds;
  }

  public static ExternalLicenseCustomData getExternalLicenseCustomDataProto(
      String b64EncodedCustomData) throws InvalidProtocolBufferException {
    return ExternalLicenseCustomData.parseFrom(BaseEncoding.base64().decode(b64EncodedCustomData),
          ExtensionRegistry.getEmptyRegistry());
  }

  public static ExternalLicenseCustomData getExternalLicenseCustomDataProtoFromLicense(
      String license)  throws InvalidProtocolBufferException {
    // A null or empty license returns the default record without parsing, so callers see
    // zero-valued license-id fields.
    if (Strings.isNullOrEmpty(license)) {
      return ExternalLicenseCustomData.getDefaultInstance();
    }
    // The tag offsets are computed the same way as in the renewal overload of
    // getExternalLicenseCustomData, so both read the same payload span.
    int startCustomData = license.indexOf("<CustomData>");
    int endOfBeginCustomData = startCustomData + "CustomData>".length() + 1;
    int beginOfEndCustomData = license.indexOf("</CustomData>");
    String b64EncodedCustomData = "";
    if (endOfBeginCustomData >= 0 && beginOfEndCustomData >= 0) {
      b64EncodedCustomData = license.substring(endOfBeginCustomData, beginOfEndCustomData);
    }
    return getExternalLicenseCustomDataProto(b64EncodedCustomData);
  }

  /*
   * Check whether a PlayReady license is empty - this is the case for a renewal when the values
   * of the policy have an expiration period (renewalRecoveryDuration + renewalDelay) not larger
   * than the one recorded in the current license.
   */
  public static boolean checkEmptyLicense(String license,
      ExternalLicenseType externalLicenseType,
      PlayReadyPolicy playReadyPolicy, long playbackStartTimeSeconds)
      throws InvalidProtocolBufferException {
    // A missing license or policy, or a type other than renewal, is never treated as empty.
    if (Strings.isNullOrEmpty(license) || playReadyPolicy == null) {
      return false;
    }

    if (externalLicenseType != ExternalLicenseType.PLAYREADY_LICENSE_RENEWAL) {
      return false;
    }

    // The record is parsed before the playback check, so a malformed license throws even when
    // playback has already started.
    ExternalLicenseCustomData externalLicenseCustomData = getExternalLicenseCustomDataProtoFromLicense(
        license);
    // Not empty once playback has started
    if (playbackStartTimeSeconds > 0) {
      return false;
    }

    // The renewal window already recorded is compared with the policy's window. With a license of
    // 60 plus 30, which is 90, against a policy of 60 plus 60, which is 120, the result is false.
    // Against a policy of 60 plus 20, which is 80, the license counts as empty, and equal sums
    // also count as empty.
    if ((externalLicenseCustomData.getLicenseId().getOriginalRenewalRecoveryDurationSeconds()
        + externalLicenseCustomData.getLicenseId().getOriginalRenewalDelaySeconds())
        < (playReadyPolicy.getRenewalRecoveryDurationSeconds()
        + playReadyPolicy.getRenewalDelaySeconds())) {
      return false;
    }
    return true;
  }

  /**
   * strips null character from String
   * @param input - String that contains possible nulls
   * @return String with all null characters stripped.
   */
  public static String removeNullsForString(String input) {
    // A null input becomes empty, so the method returns an empty string rather than failing.
    String tempStr = Strings.nullToEmpty(input);
    String strLessZeros = "";
    for (int i = 0; i < tempStr.length(); i++) {
      // Only characters with code 0 are skipped; every other character keeps its order, so
      // "a\0b\0" becomes "ab".
      if (tempStr.charAt(i) != 0) {
        strLessZeros += tempStr.charAt(i);
      }
    }
    return strLessZeros;
  }
}
