/*
 * Holds settings for the RMSDK object: a revenue tracking config and two flags that are false by
 * default, each with getters and setters. The data file names and the counter category are public
 * static fields, so every instance's getters return the same shared values.
 */
package com.google.video.widevine.playready.config;

/**
 * Configuration for the RMSDK object: revenue tracking, event source and
 * performance counter options, and the names of the robustness versions and
 * revocation data files.
 */
public class RMSDKConfig {
  
  /**
   * Created eagerly, so the getter returns a usable default until a setter replaces it.
   */
  private RevenueTrackingConfig revenueTrackingConfig = new RevenueTrackingConfig();

  private Boolean failIfEventSourceNotFound = false;

  private Boolean performanceCountersEnabled = false;

  /**
   * These statics are not final: assigning one changes what every instance's getter returns.
   */
  public static String PERFORMANCE_COUNTER_CATEGORY = "PlayReady Server SDK";

  public static String ROBUSTNESS_VERSIONS_DATA_FILE = "RobustnessVersions.xml";

  public static String REVOCATION_ALLOW_FILE = "RevocationAllow.xml";

  public static String REVOCATION_DATA_FILE = "RevocationData.xml";

  public String robustnessVersionsDataFile() {
    return ROBUSTNESS_VERSIONS_DATA_FILE;
  }

  public RevenueTrackingConfig getRevenueTracking() {
    return revenueTrackingConfig;
  }

  public Boolean failIfEventSourceNotFound() {
    return failIfEventSourceNotFound;
  }

  public Boolean performanceCountersEnabled() {
    return performanceCountersEnabled;
  }

  public String performanceCounterCategory() {
    return PERFORMANCE_COUNTER_CATEGORY;
  }

  public String revocationDataFile() {
    return REVOCATION_DATA_FILE;
  }

  public String revocationAllowFile() {
    return REVOCATION_ALLOW_FILE;
  }

  /**
   * Stores the given object by reference, so later changes to it show through this config.
   */
  public void setRevenueTracking(RevenueTrackingConfig oRevenueTracking) {
    revenueTrackingConfig = oRevenueTracking;
  }

  public void setFailIfEventSourceNotFound(Boolean failIfEventSourceNotFound) {
    this.failIfEventSourceNotFound = failIfEventSourceNotFound;
  }

  public void setPerformanceCountersEnabled(Boolean performanceCountersEnabled) {
    this.performanceCountersEnabled = performanceCountersEnabled;
  }



}
