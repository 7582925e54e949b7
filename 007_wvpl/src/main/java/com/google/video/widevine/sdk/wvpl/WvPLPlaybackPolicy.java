/*
 * Collects the license and playback rules for a session: duration limits in seconds, renewal
 * timing, play, persist and renew permissions, a renewal URL and enforcement flags. Values are set
 * through either constructor or the setters and sit in plain Java fields. initializePeer passes
 * all fourteen of them to the native side and stores the returned handle in the inherited peer
 * field, and destroyPeer hands that same handle back. The setters only change the Java fields, so
 * every value should be set before initializePeer runs.
 */
package com.google.video.widevine.sdk.wvpl;

public class WvPLPlaybackPolicy extends WvPLClass {

  /**
   * All six duration and interval fields are in seconds and held as long. Neither constructor nor
   * setter checks their range, so a negative value is stored and passed on unchanged.
   */
  private long licenseDurationSeconds;
  private long playbackDurationSeconds;
  private long rentalDurationSeconds;
  private long renewalIntervalSeconds;
  private long renewalRecoveryDurationSeconds;
  private long renewalRetryIntervalSeconds;
  /**
   * No interplay between the flags is enforced here; setting one never changes another.
   */
  private boolean renewWithUsage;
  private boolean canPlay;
  private boolean canPersist;
  private boolean canRenew;
  /**
   * May be null; the default constructor leaves it null and it is passed to the native side as is.
   */
  private String renewalUrl;
  private boolean softEnforcePlaybackDuration;
  private boolean alwaysIncludeClientId;
  private boolean softEnforceRentalDuration;

  /**
   * Defaults: every duration and interval is 0, the renewal URL is null, canPlay and
   * softEnforceRentalDuration are true, and the other flags are false.
   */
  public WvPLPlaybackPolicy() {
    licenseDurationSeconds = 0;
    playbackDurationSeconds = 0;
    rentalDurationSeconds = 0;
    renewalIntervalSeconds = 0;
    renewalRecoveryDurationSeconds = 0;
    renewalRetryIntervalSeconds = 0;
    renewWithUsage = false;
    // Playback is allowed from the start, unlike persisting or renewing, which must be turned on.
    canPlay = true;
    canPersist = false;
    canRenew = false;
    renewalUrl = null;
    softEnforcePlaybackDuration = false;
    alwaysIncludeClientId = false;
    // This is the only enforcement flag that starts true; softEnforcePlaybackDuration and
    // alwaysIncludeClientId start false.
    softEnforceRentalDuration = true;
  }

  /**
   * Takes every field positionally, in the same order as the native initializer. Many neighbouring
   * parameters share a type, so swapping two long or two boolean arguments compiles without error
   * but stores them in the wrong fields.
   */
  public WvPLPlaybackPolicy(long licenseDurationSeconds,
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
                            boolean softEnforceRentalDuration) {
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
  }

  /**
   * Setters store the argument as given and touch only the Java field, not any native object
   * already built by initializePeer.
   */
  public void setLicenseDurationSeconds(long licenseDurationSeconds) {
    this.licenseDurationSeconds = licenseDurationSeconds;
  }

  public long getLicenseDurationSeconds() {
    return this.licenseDurationSeconds;
  }

  public void setPlaybackDurationSeconds(long playbackDurationSeconds) {
    this.playbackDurationSeconds = playbackDurationSeconds;
  }

  public long getPlaybackDurationSeconds() {
    return this.playbackDurationSeconds;
  }

  public void setRentalDurationSeconds(long rentalDurationSeconds) {
    this.rentalDurationSeconds = rentalDurationSeconds;
  }

  public long getRentalDurationSeconds() {
    return this.rentalDurationSeconds;
  }

  public void setRenewalIntervalSeconds(long renewalIntervalSeconds) {
    this.renewalIntervalSeconds = renewalIntervalSeconds;
  }

  public long getRenewalIntervalSeconds() {
    return this.renewalIntervalSeconds;
  }

  public void setRenewalRecoveryDurationSeconds(long renewalRecoveryDurationSeconds) {
    this.renewalRecoveryDurationSeconds = renewalRecoveryDurationSeconds;
  }

  public long getRenewalRecoveryDurationSeconds() {
    return this.renewalRecoveryDurationSeconds;
  }

  public void setRenewalRetryIntervalSeconds(long renewalRetryIntervalSeconds) {
    this.renewalRetryIntervalSeconds = renewalRetryIntervalSeconds;
  }

  public long getRenewalRetryIntervalSeconds() {
    return this.renewalRetryIntervalSeconds;
  }

  public void setRenewWithUsage(boolean renewWithUsage) {
    this.renewWithUsage = renewWithUsage;
  }

  public boolean getRenewWithUsage() {
    return this.renewWithUsage;
  }

  public void setCanPersist(boolean canPersist) {
    this.canPersist = canPersist;
  }

  public boolean getCanPersist() {
    return this.canPersist;
  }

  public void setCanRenew(boolean canRenew) {
    this.canRenew = canRenew;
  }

  public boolean getCanRenew() {
    return this.canRenew;
  }

  public void setCanPlay(boolean canPlay) {
    this.canPlay = canPlay;
  }

  public boolean getCanPlay() {
    return this.canPlay;
  }

  /**
   * Accepts null, which toString prints as the text null.
   */
  public void setRenewalUrl(String renewalUrl) {
    this.renewalUrl = renewalUrl;
  }

  public String getRenewalUrl() {
    return this.renewalUrl;
  }

  public void setSoftEnforcePlaybackDuration(boolean softEnforcePlaybackDuration) {
    this.softEnforcePlaybackDuration = softEnforcePlaybackDuration;
  }

  public boolean getSoftEnforcePlaybackDuration() {
    return this.softEnforcePlaybackDuration;
  }

  public void setAlwaysIncludeClientId(boolean alwaysIncludeClientId) {
    this.alwaysIncludeClientId = alwaysIncludeClientId;
  }

  public boolean getAlwaysIncludeClientId() {
    return this.alwaysIncludeClientId;
  }

  public void setSoftEnforceRentalDuration(boolean softEnforceRentalDuration) {
    this.softEnforceRentalDuration = softEnforceRentalDuration;
  }

  public boolean getSoftEnforceRentalDuration() {
    return this.softEnforceRentalDuration;
  }

  /**
   * Reads the fields at the moment of the call; the returned long handle is what destroyPeer later
   * passes back.
   */
  @Override
  protected void initializePeer() {
    peer = nativeInitializePeer(licenseDurationSeconds,
                                playbackDurationSeconds,
                                rentalDurationSeconds,
                                renewalIntervalSeconds,
                                renewalRecoveryDurationSeconds,
                                renewalRetryIntervalSeconds,
                                renewWithUsage,
                                canPlay,
                                canPersist,
                                canRenew,
                                renewalUrl,
                                softEnforcePlaybackDuration,
                                alwaysIncludeClientId,
                                softEnforceRentalDuration);
  }

  /**
   * Builds a bracketed list prefixed with the class name, for example
   * WvPLPlaybackPolicy[licenseDurationSeconds=0, ... canPlay=true, ...] for a default instance.
   */
  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();
    // getSimpleName uses the runtime class, so a subclass prints its own name.
    objString.append(this.getClass().getSimpleName());
    objString.append("[");
    objString.append("licenseDurationSeconds=").append(licenseDurationSeconds).append(", ");
    objString.append("playbackDurationSeconds=").append(playbackDurationSeconds).append(", ");
    objString.append("rentalDurationSeconds=").append(rentalDurationSeconds).append(", ");
    objString.append("renewalIntervalSeconds=").append(renewalIntervalSeconds).append(", ");
    objString.append("renewalRecoveryDurationSeconds=")
        .append(renewalRecoveryDurationSeconds).append(", ");
    objString.append("renewalRetryIntervalSeconds=")
        .append(renewalRetryIntervalSeconds).append(", ");
    objString.append("renewWithUsage=").append(renewWithUsage).append(", ");
    objString.append("canPlay=").append(canPlay).append(", ");
    objString.append("canPersist=").append(canPersist).append(", ");
    objString.append("canRenew=").append(canRenew).append(", ");
    // StringBuilder.append writes the text null when renewalUrl is unset.
    objString.append("renewalUrl=").append(renewalUrl).append(", ");
    objString.append("softEnforcePlaybackDuration=")
        .append(softEnforcePlaybackDuration).append(", ");
    objString.append("alwaysIncludeClientId=")
        .append(alwaysIncludeClientId).append(", ");
    objString.append("]");
    return objString.toString();
  }

  /**
   * Passes back the handle that initializePeer stored in peer.
   */
  @Override
  protected void destroyPeer() { nativeDestroyPeer(peer); }

  /**
   * Parameters reach native code positionally, so reordering or retyping them here needs the same
   * change on the native side and in initializePeer.
   */
  private native long nativeInitializePeer(long licenseDurationSeconds,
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
                                           boolean softEnforceRentalDuration);

  private native void nativeDestroyPeer(long peer);
}
