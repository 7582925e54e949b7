/*
 * Wraps one Cgms value and maps integer codes to it, with CGMS_NONE as the fallback.
 */
package com.google.video.widevine.sdk.wvpl;

public class WvPLCgms {
  public enum Cgms {
    CGMS_NONE(42),
    COPY_FREE(1),
    COPY_ONCE(2),
    COPY_NEVER(3),;
    final int cgms;

    Cgms(int cgms) {
      this.cgms = cgms;
    }

    int getCgms() {
      return this.cgms;
    }

    /**
     * CGMS_NONE carries code 42, so findCgms(42) and any unmatched code such as 0 both return
     * CGMS_NONE.
     */
    static Cgms findCgms(int cgms) {
      for (Cgms cgms1 : Cgms.values()) {
        if (cgms1.getCgms() == cgms) {
          return cgms1;
        }
      }
      return CGMS_NONE;
    }
  };

  public WvPLCgms(Cgms cgms) {
    this.cgms = cgms;
  }

  public Cgms getCgms() {
    return cgms;
  }

  private final Cgms cgms;
}
