/*
 * Handles one request in a fixed order. parseLicenseChallenge must run before generateLicense,
 * which reads the parsed client certificate. The setters for keys, policy, records and start time
 * take effect only if called before generateLicense. generateLicense computes one end time shared
 * by all licenses, records whether that end had already passed, and passes the license list to the
 * PlayReady object for the response.
 */
package com.google.video.widevine.playready.common;

import com.google.video.widevine.externallicense.ExternalLicenseCustomData;
import com.google.video.widevine.externallicense.ExternalLicenseType;
import com.google.video.widevine.playready.AesContentKey;
import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.PlayReady;
import com.google.video.widevine.playready.enums.LicenseType;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.licenses.License;
import com.google.video.widevine.playready.licenses.LicenseChallenge;
import com.google.video.widevine.playready.licenses.MediaLicense;
import com.google.video.widevine.playready.licenses.PlayRight;
import com.google.video.widevine.protos.LicenseProtocol.LicenseIdentification;
import com.google.video.widevine.protos.Playready;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

/**
 * One license request of the second license system made through the license SDK: parses the
 * challenge, then answers it with one non-persistent license per key, bound to the client
 * certificate, under the policy.
 *
 * <p>The license ends at the earliest of: the rental end (original start time plus rental
 * duration), the renewal window (license start plus renewal delay plus renewal recovery duration)
 * and, once playback has started, the playback end (playback start plus playback duration). The
 * original times and durations come from the ExternalLicenseCustomData record when one is set
 * (for a renewal without one, the record of the license it renews), else from the license start
 * and the policy. Before playback has started, the playback duration
 * is the license's first-play expiration.
 */
public class PlayReadyImpl {
  private final String challenge;
  private final boolean isExternalLicenseRequest;
  private final ExternalLicenseType externalLicenseType;
  private final PlayReady playReady = new PlayReady();
  /**
   * Read only when isExternalLicenseRequest is true, and 0 if never set.
   */
  private long licenseStartTime;
  private LicenseChallenge licenseChallenge;
  private List<Playready.KeyInfo> keyInfo = new ArrayList<>();
  /**
   * Every duration of the default policy is 0, so without setPolicy licenses have no rental,
   * renewal or first-play limit.
   */
  private Playready.PlayReadyPolicy policy = Playready.PlayReadyPolicy.getDefaultInstance();
  private ExternalLicenseCustomData originalExternalLicenseCustomData;
  private ExternalLicenseCustomData externalLicenseCustomData;
  /**
   * Set by every generateLicense call, and false before the first one.
   */
  private boolean isExpiredLicense;

  /**
   * @param challenge the license challenge XML
   * @param isExternalLicenseRequest true when the request carries its own time, set by
   *     setLicenseStartTime; otherwise licenses start when generated
   * @param externalLicenseType new license or renewal
   */
  public PlayReadyImpl(String challenge, boolean isExternalLicenseRequest,
      ExternalLicenseType externalLicenseType) {
    this.challenge = challenge;
    this.isExternalLicenseRequest = isExternalLicenseRequest;
    this.externalLicenseType = externalLicenseType;
  }

  /**
   * Sets the license start time, in seconds since the epoch.
   */
  public void setLicenseStartTime(long seconds) {
    licenseStartTime = seconds;
  }

  /**
   * Parses and verifies the challenge.
   */
  public LicenseChallenge parseLicenseChallenge() throws PRExceptions.RMServerException {
    licenseChallenge = playReady.parseLicenseChallenge(challenge);
    return licenseChallenge;
  }

  /**
   * Sets the keys to license: 16-byte key id (UUID order) and 16-byte AES-CTR key.
   */
  public void setKeyInfo(List<Playready.KeyInfo> value) {
    keyInfo = value;
  }

  /**
   * Sets the policy of the licenses.
   */
  public void setPolicy(Playready.PlayReadyPolicy value) {
    policy = value;
  }

  /**
   * Sets the record of the license a renewal renews.
   */
  public void setOriginalExternalLicenseCustomData(ExternalLicenseCustomData value) {
    originalExternalLicenseCustomData = value;
  }

  /**
   * Sets the record of the license being generated.
   */
  public void setExternalLicenseCustomData(ExternalLicenseCustomData value) {
    externalLicenseCustomData = value;
  }

  /**
   * Returns whether the last generated license had already ended when it started.
   */
  public boolean getIsExpiredLicense() {
    return isExpiredLicense;
  }

  /**
   * Generates the license response for the parsed challenge.
   *
   * @param customData the custom data of the response, may be empty
   * @return the response XML
   */
  public String generateLicense(String customData) throws PRExceptions.RMServerException {
    long start = isExternalLicenseRequest ? licenseStartTime : Instant.now().getEpochSecond();
    // An explicit record wins. Without one, only a renewal falls back to the original record, so a
    // new license without a record uses the license start and the policy.
    ExternalLicenseCustomData record = externalLicenseCustomData != null
        ? externalLicenseCustomData
        : externalLicenseType == ExternalLicenseType.PLAYREADY_LICENSE_RENEWAL
            ? originalExternalLicenseCustomData : null;
    LicenseIdentification id = record == null
        ? LicenseIdentification.getDefaultInstance() : record.getLicenseId();
    // Each original value replaces the start or policy value only when its field is present, so a
    // present 0 still overrides.
    long rentalStart = id.hasOriginalStartTimeSeconds() ? id.getOriginalStartTimeSeconds() : start;
    long rental = id.hasOriginalRentalDurationSeconds()
        ? id.getOriginalRentalDurationSeconds() : policy.getExpirationSeconds();
    long playback = id.hasOriginalPlaybackDurationSeconds()
        ? id.getOriginalPlaybackDurationSeconds() : policy.getFirstPlayExpirationSeconds();
    // 0 means playback has not started.
    long playbackStart = record == null ? 0 : record.getOriginalPlaybackStartTimeSeconds();
    long renewal = policy.getRenewalDelaySeconds() + policy.getRenewalRecoveryDurationSeconds();

    // A rental of 0 means no rental limit, and Long.MAX_VALUE marks no end. Example: start 1000, a
    // rental of 3600 from an original start of 500, and renewal 60 plus 30 give end = min(4100,
    // 1090) = 1090.
    long end = rental > 0 ? rentalStart + rental : Long.MAX_VALUE;
    if (renewal > 0) {
      end = Math.min(end, start + renewal);
    }
    // Continuing the example: a playback of 7200 started at 900 gives 8100, which leaves end at
    // 1090.
    if (playback > 0 && playbackStart > 0) {
      end = Math.min(end, playbackStart + playback);
    }
    // A license whose end is at or before its start is still generated; this flag only reports the
    // case.
    isExpiredLicense = end <= start;

    List<License> licenses = new ArrayList<>();
    for (Playready.KeyInfo key : keyInfo) {
      MediaLicense license = new MediaLicense();
      license.setType(LicenseType.NON_PERSISTENT);
      // Every license is bound to the client certificate of the parsed challenge, so
      // parseLicenseChallenge must run first or this throws NullPointerException.
      license.setBindingKey(licenseChallenge.getClientCertificate());
      license.setContentEncryptionKey(new AesContentKey(
          key.getKey().toByteArray(), Helpers.uuidFromBytes(key.getKeyId().toByteArray())));
      PlayRight playRight = new PlayRight();
      // Before playback starts, the playback limit goes into the play right as a first-play
      // expiration rather than into end; once playback has started, end already includes it.
      if (playback > 0 && playbackStart == 0) {
        playRight.setFirstPlayExpiration(Duration.ofSeconds(playback));
      }
      license.addRight(playRight);
      // With no limit at all, the license carries no expiration date.
      if (end != Long.MAX_VALUE) {
        // The end seconds are written as a UTC date-time.
        license.setExpirationDate(LocalDateTime.ofEpochSecond(end, 0, ZoneOffset.UTC));
      }
      licenses.add(license);
    }
    return playReady.generateLicense(licenseChallenge, licenses, customData);
  }
}
