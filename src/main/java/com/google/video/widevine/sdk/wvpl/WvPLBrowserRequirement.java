package com.google.video.widevine.sdk.wvpl;

import com.google.video.widevine.sdk.wvpl.WvPLPlatformVerificationStatus.PlatformVerificationStatus;
import java.util.ArrayList;
import java.util.List;

/*
*  Wrapper class for browser requirement that is only pertinent when
*  running the browser-based DRM. This class will return a list of all
*  VMP statuses on the support platform.
*/
public class WvPLBrowserRequirement {

  // Only the class itself constructs instances.
  private WvPLBrowserRequirement() {}

  /*
  *  Add an instance to the list of verification statuses.
  */
  void addPlatformVerificationStatuses(PlatformVerificationStatus vmpStatus) {
    // Statuses are kept in insertion order. Duplicates are not filtered out.
    vmpStatuses.add(vmpStatus);
  }

  /*
  *  Returns the verification status for all VMP statuses supported
  *  by the browser.
  */
  public List<PlatformVerificationStatus> getPlatformVerificationStatuses() {
    // Returns the backing list itself, so callers see later additions and can change its contents.
    return vmpStatuses;
  }

  @Override
  public String toString() {
    StringBuilder objString = new StringBuilder();

    objString.append(this.getClass().getSimpleName());
    objString.append("vmpStatus=[");
    for (PlatformVerificationStatus status : vmpStatuses) {
      objString.append(status).append(", ");
    }
    objString.append("]");

    return objString.toString();
  }

  private final List<PlatformVerificationStatus> vmpStatuses =
      new ArrayList<PlatformVerificationStatus>();

}
