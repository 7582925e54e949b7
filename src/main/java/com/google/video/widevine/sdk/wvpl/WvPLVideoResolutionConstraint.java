/*
 * Mutable holder for one resolution range and the output protection a key needs within it; callers
 * fill it through the setters after the no-argument constructor.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * The output protection a key requires for video of a range of resolutions.
 */
public class WvPLVideoResolutionConstraint {
  public WvPLVideoResolutionConstraint() {}

  /** Sets the least resolution, in pixels, the constraint applies to. */
  public void setMinResolutionPixels(long minResolutionPixels) {
    this.minResolutionPixels = minResolutionPixels;
  }

  public long getMinResolutionPixels() {
    return minResolutionPixels;
  }

  /** Sets the greatest resolution, in pixels, the constraint applies to. */
  public void setMaxResolutionPixels(long maxResolutionPixels) {
    this.maxResolutionPixels = maxResolutionPixels;
  }

  public long getMaxResolutionPixels() {
    return maxResolutionPixels;
  }

  /** Sets the output protection required within the range. */
  public void setRequiredOutputProtection(WvPLOutputProtection requiredOutputProtection) {
    this.requiredOutputProtection = requiredOutputProtection;
  }

  public WvPLOutputProtection getRequiredOutputProtection() {
    return requiredOutputProtection;
  }

  /**
   * Both bounds start at zero, and no setter checks that min does not exceed max or that the
   * values are non-negative.
   */
  private long minResolutionPixels = 0;
  private long maxResolutionPixels = 0;
  /**
   * Stays null until setRequiredOutputProtection is called, so an unfilled instance returns null
   * from the getter.
   */
  private WvPLOutputProtection requiredOutputProtection = null;
}
