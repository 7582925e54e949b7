/*
 * Holds playback-policy settings on the Java side and hands them to a native peer object. Each
 * setting is a field paired with a has-flag. Its setter stores the value and raises the flag, its
 * getter returns the value whether or not it was ever set, and its has-method reports the flag.
 * initializePeer passes every value together with its flag to the native constructor and stores
 * the returned handle in the inherited peer field. destroyPeer gives that same handle back to the
 * native side.
 */
package com.google.video.widevine.sdk.wvpl;

/** Java API for the native playback policy. */
public class WvPLPlaybackPolicy extends WvPLClass {
  /**
   * Zero with the flag false is how an unset duration looks. A caller who sets zero reads back the
   * same value, but hasLicenseDurationSeconds() then returns true, so only the flag separates the
   * two cases. The other duration fields below follow the same rule.
   */
  private long licenseDurationSeconds = 0; // in seconds
  private boolean hasLicenseDurationSeconds = false;
  private long playbackDurationSeconds = 0; // in seconds
  private boolean hasPlaybackDurationSeconds = false;
  private long rentalDurationSeconds = 0; // in seconds (rental window)
  private boolean hasRentalDurationSeconds = false;
  private long renewalIntervalSeconds = 0; // in seconds
  private boolean hasRenewalIntervalSeconds = false;
  private long renewalRecoveryDurationSeconds = 0; // in seconds
  private boolean hasRenewalRecoveryDurationSeconds = false;
  private long renewalRetryIntervalSeconds = 0; // in seconds (will retry renewal request)
  private boolean hasRenewalRetryIntervalSeconds = false;
  private boolean renewWithUsage = false;
  private boolean hasRenewWithUsage = false;
  /**
   * Defaults to true even though hasCanPlay starts false, so getCanPlay() returns true on a fresh
   * object; only hasCanPlay() tells whether a caller chose that value.
   */
  private boolean canPlay = true;
  private boolean hasCanPlay = false;
  private boolean canPersist = false;
  private boolean hasCanPersist = false;
  private boolean canRenew = false;
  private boolean hasCanRenew = false;
  /**
   * Starts null with its flag false; setRenewalUrl can also store null while marking it set.
   */
  private String renewalUrl = null;
  private boolean hasRenewalUrl = false;
  private boolean softEnforcePlaybackDuration = false;
  private boolean hasSoftEnforcePlaybackDuration = false;
  // Client ID is always to be included in a license request.
  private boolean alwaysIncludeClientId = false;
  private boolean hasAlwaysIncludeClientId = false;
  /**
   * Like canPlay, this defaults to true while its flag stays false until
   * setSoftEnforceRentalDuration is called.
   */
  private boolean softEnforceRentalDuration = true;
  private boolean hasSoftEnforceRentalDuration = false;
  /**
   * Exposed through the InitialRenewalDelayBase accessors and printed under that name by toString,
   * though the field and its flag use the timerDelayBase name.
   */
  private WvPLTimerDelayBase.TimerDelayBase timerDelayBase =
      WvPLTimerDelayBase.TimerDelayBase.TIMER_DELAY_BASE_UNSPECIFIED;
  private boolean hasTimerDelayBase = false;

  /**
   * Leaves every field at its default and every has-flag false; only values set before
   * initializePeer runs reach the native call.
   */
  public WvPLPlaybackPolicy() {}

  private WvPLPlaybackPolicy(
      long licenseDurationSeconds,
      long playbackDurationSeconds,
      long rentalDurationSeconds,
      long renewalIntervalSeconds,
      long renewalRecoveryDurationSeconds,
      long renewalRetryIntervalSeconds,
      boolean renewWithUsage,
      boolean canPlay,
      boolean canPersist,
      boolean canRenew,
      String renewalUrl,
      boolean softEnforcePlaybackDuration,
      boolean alwaysIncludeClientId,
      boolean softEnforceRentalDuration,
      WvPLTimerDelayBase.TimerDelayBase timerDelayBase) {
    this.licenseDurationSeconds = licenseDurationSeconds;
    this.playbackDurationSeconds = playbackDurationSeconds;
    this.rentalDurationSeconds = rentalDurationSeconds;
    this.renewalIntervalSeconds = renewalIntervalSeconds;
    this.renewalRecoveryDurationSeconds = renewalRecoveryDurationSeconds;
    this.renewalRetryIntervalSeconds = renewalRetryIntervalSeconds;
    this.renewWithUsage = renewWithUsage;
    this.canPlay = canPlay;
    this.canPersist = canPersist;
    this.canRenew = canRenew;
    this.renewalUrl = renewalUrl;
    this.softEnforcePlaybackDuration = softEnforcePlaybackDuration;
    this.alwaysIncludeClientId = alwaysIncludeClientId;
    this.softEnforceRentalDuration = softEnforceRentalDuration;
    this.timerDelayBase = timerDelayBase;
  }

  /**
   * Accepts any long, including zero and negative values, without a check, and raises the flag
   * even when the value equals the default. The other setters behave the same way.
   */
  public void setLicenseDurationSeconds(long licenseDurationSeconds) {
    this.licenseDurationSeconds = licenseDurationSeconds;
    hasLicenseDurationSeconds = true;
  }

  public long getLicenseDurationSeconds() {
    return licenseDurationSeconds;
  }

  /**
   * Reports only whether the matching setter ran at least once; no method in this class puts a
   * flag back to false.
   */
  public boolean hasLicenseDurationSeconds() {
    return hasLicenseDurationSeconds;
  }

  public void setPlaybackDurationSeconds(long playbackDurationSeconds) {
    this.playbackDurationSeconds = playbackDurationSeconds;
    hasPlaybackDurationSeconds = true;
  }

  public long getPlaybackDurationSeconds() {
    return playbackDurationSeconds;
  }

  public boolean hasPlaybackDurationSeconds() {
    return hasPlaybackDurationSeconds;
  }

  public void setRentalDurationSeconds(long rentalDurationSeconds) {
    this.rentalDurationSeconds = rentalDurationSeconds;
    hasRentalDurationSeconds = true;
  }

  public long getRentalDurationSeconds() {
    return rentalDurationSeconds;
  }

  public boolean hasRentalDurationSeconds() {
    return hasRentalDurationSeconds;
  }

  public void setRenewalIntervalSeconds(long renewalIntervalSeconds) {
    this.renewalIntervalSeconds = renewalIntervalSeconds;
    hasRenewalIntervalSeconds = true;
  }

  public long getRenewalIntervalSeconds() {
    return renewalIntervalSeconds;
  }

  public boolean hasRenewalIntervalSeconds() {
    return hasRenewalIntervalSeconds;
  }

  public void setRenewalRecoveryDurationSeconds(long renewalRecoveryDurationSeconds) {
    this.renewalRecoveryDurationSeconds = renewalRecoveryDurationSeconds;
    hasRenewalRecoveryDurationSeconds = true;
  }

  public long getRenewalRecoveryDurationSeconds() {
    return renewalRecoveryDurationSeconds;
  }

  public boolean hasRenewalRecoveryDurationSeconds() {
    return hasRenewalRecoveryDurationSeconds;
  }

  public void setRenewalRetryIntervalSeconds(long renewalRetryIntervalSeconds) {
    this.renewalRetryIntervalSeconds = renewalRetryIntervalSeconds;
    hasRenewalRetryIntervalSeconds = true;
  }

  public long getRenewalRetryIntervalSeconds() {
    return renewalRetryIntervalSeconds;
  }

  public boolean hasRenewalRetryIntervalSeconds() {
    return hasRenewalRetryIntervalSeconds;
  }

  public void setRenewWithUsage(boolean renewWithUsage) {
    this.renewWithUsage = renewWithUsage;
    hasRenewWithUsage = true;
  }

  public boolean getRenewWithUsage() {
    return renewWithUsage;
  }

  public boolean hasRenewWithUsage() {
    return hasRenewWithUsage;
  }

  public void setCanPersist(boolean canPersist) {
    this.canPersist = canPersist;
    hasCanPersist = true;
  }

  public boolean getCanPersist() {
    return canPersist;
  }

  public boolean hasCanPersist() {
    return hasCanPersist;
  }

  public void setCanRenew(boolean canRenew) {
    this.canRenew = canRenew;
    hasCanRenew = true;
  }

  public boolean getCanRenew() {
    return canRenew;
  }

  public boolean hasCanRenew() {
    return hasCanRenew;
  }

  public void setCanPlay(boolean canPlay) {
    this.canPlay = canPlay;
    hasCanPlay = true;
  }

  public boolean getCanPlay() {
    return canPlay;
  }

  public boolean hasCanPlay() {
    return hasCanPlay;
  }

  /**
   * A null URL is stored as given and still counts as set: after setRenewalUrl(null),
   * hasRenewalUrl() is true and getRenewalUrl() is null.
   */
  public void setRenewalUrl(String renewalUrl) {
    this.renewalUrl = renewalUrl;
    hasRenewalUrl = true;
  }

  public String getRenewalUrl() {
    return renewalUrl;
  }

  public boolean hasRenewalUrl() {
    return hasRenewalUrl;
  }

  public void setSoftEnforcePlaybackDuration(boolean softEnforcePlaybackDuration) {
    this.softEnforcePlaybackDuration = softEnforcePlaybackDuration;
    hasSoftEnforcePlaybackDuration = true;
  }

  public boolean getSoftEnforcePlaybackDuration() {
    return softEnforcePlaybackDuration;
  }

  public boolean hasSoftEnforcePlaybackDuration() {
    return hasSoftEnforcePlaybackDuration;
  }

  public void setAlwaysIncludeClientId(boolean alwaysIncludeClientId) {
    this.alwaysIncludeClientId = alwaysIncludeClientId;
    hasAlwaysIncludeClientId = true;
  }

  public boolean getAlwaysIncludeClientId() {
    return alwaysIncludeClientId;
  }

  public boolean hasAlwaysIncludeClientId() {
    return hasAlwaysIncludeClientId;
  }

  public void setSoftEnforceRentalDuration(boolean softEnforceRentalDuration) {
    this.softEnforceRentalDuration = softEnforceRentalDuration;
    hasSoftEnforceRentalDuration = true;
  }

  public boolean getSoftEnforceRentalDuration() {
    return softEnforceRentalDuration;
  }

  public boolean hasSoftEnforceRentalDuration() {
    return hasSoftEnforceRentalDuration;
  }

  /**
   * A null delay base is stored and flagged as set, just as a null renewal URL is.
   */
  public void setInitialRenewalDelayBase(WvPLTimerDelayBase.TimerDelayBase timerDelayBase) {
    this.timerDelayBase = timerDelayBase;
    hasTimerDelayBase = true;
  }

  public WvPLTimerDelayBase.TimerDelayBase getInitialRenewalDelayBase() {
    return timerDelayBase;
  }

  public boolean hasInitialRenewalDelayBase() {
    return hasTimerDelayBase;
  }

  /**
   * Reads the fields as they are at call time; setters called afterwards change only the Java
   * fields, not what was passed to the native call.
   */
  @Override
  protected void initializePeer() {
    // Arguments go in value-then-flag pairs and must keep the exact order of
    // nativeInitializePeer's parameter list, because native arguments are matched by position.
    // Swapping two neighbours of the same type would still compile but deliver a value as the
    // wrong setting.
    peer =
        nativeInitializePeer(
            licenseDurationSeconds,
            hasLicenseDurationSeconds,
            playbackDurationSeconds,
            hasPlaybackDurationSeconds,
            rentalDurationSeconds,
            hasRentalDurationSeconds,
            renewalIntervalSeconds,
            hasRenewalIntervalSeconds,
            renewalRecoveryDurationSeconds,
            hasRenewalRecoveryDurationSeconds,
            renewalRetryIntervalSeconds,
            hasRenewalRetryIntervalSeconds,
            renewWithUsage,
            hasRenewWithUsage,
            canPlay,
            hasCanPlay,
            canPersist,
            hasCanPersist,
            canRenew,
            hasCanRenew,
            renewalUrl,
            hasRenewalUrl,
            softEnforcePlaybackDuration,
            hasSoftEnforcePlaybackDuration,
            alwaysIncludeClientId,
            hasAlwaysIncludeClientId,
            softEnforceRentalDuration,
            hasSoftEnforceRentalDuration,
            timerDelayBase,
            hasTimerDelayBase);
  }

  @Override
  public String toString() {
    // Prints values only, not has-flags, so an unset field and one set to its default look alike;
    // canPlay=true appears in both cases, and a null renewal URL prints as the text null.
    StringBuilder objString = new StringBuilder();
    objString.append(getClass().getSimpleName());
    objString.append("[");

    objString.append("licenseDurationSeconds=").append(licenseDurationSeconds).append(", ");
    objString.append("playbackDurationSeconds=").append(playbackDurationSeconds).append(", ");
    objString.append("rentalDurationSeconds=").append(rentalDurationSeconds).append(", ");
    objString.append("renewalIntervalSeconds=").append(renewalIntervalSeconds).append(", ");
    objString
        .append("renewalRecoveryDurationSeconds=")
        .append(renewalRecoveryDurationSeconds)
        .append(", ");
    objString.append("renewalRetryIntervalSeconds=").append(renewalRetryIntervalSeconds).append(", ");
    objString.append("renewWithUsage=").append(renewWithUsage).append(", ");
    objString.append("canPlay=").append(canPlay).append(", ");
    objString.append("canPersist=").append(canPersist).append(", ");
    objString.append("canRenew=").append(canRenew).append(", ");
    objString.append("renewalUrl=").append(renewalUrl).append(", ");
    objString
        .append("softEnforcePlaybackDuration=")
        .append(softEnforcePlaybackDuration)
        .append(", ");
    objString
        .append("softEnforceRentalDuration=")
        .append(softEnforceRentalDuration)
        .append(", ");
    objString.append("alwaysIncludeClientId=").append(alwaysIncludeClientId).append(", ");
    objString.append("initialRenewalDelayBase=").append(timerDelayBase).append(", ");

    objString.append("]");
    return objString.toString();
  }

  @Override
  protected void destroyPeer() {
    // Passes the handle that initializePeer stored; the peer field itself is left unchanged here.
    nativeDestroyPeer(peer);
  }

  /**
   * Returns a handle to the native object built from these settings. Each value parameter is
   * followed by its has-flag, and the order must match the call in initializePeer.
   */
  private native long nativeInitializePeer(
      long licenseDurationSeconds,
      boolean hasLicenseDurationSeconds,
      long playbackDurationSeconds,
      boolean hasPlaybackDurationSeconds,
      long rentalDurationSeconds,
      boolean hasRentalDurationSeconds,
      long renewalIntervalSeconds,
      boolean hasRenewalIntervalSeconds,
      long renewalRecoveryDurationSeconds,
      boolean hasRenewalRecoveryDurationSeconds,
      long renewalRetryIntervalSeconds,
      boolean hasRenewalRetryIntervalSeconds,
      boolean renewWithUsage,
      boolean hasRenewWithUsage,
      boolean canPlay,
      boolean hasCanPlay,
      boolean canPersist,
      boolean hasCanPersist,
      boolean canRenew,
      boolean hasCanRenew,
      String renewalUrl,
      boolean hasRenewalUrl,
      boolean softEnforcePlaybackDuration,
      boolean hasSoftEnforcePlaybackDuration,
      boolean alwaysIncludeClientId,
      boolean hasAlwaysIncludeClientId,
      boolean softEnforceRentalDuration,
      boolean hasSoftEnforceRentalDuration,
      WvPLTimerDelayBase.TimerDelayBase timerDelayBase,
      boolean hasTimerDelayBase);

  private native void nativeDestroyPeer(long peer);
}
