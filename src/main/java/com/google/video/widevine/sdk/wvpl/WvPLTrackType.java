/*
 * Wraps one TrackType constant, each carrying a fixed numeric code from 0 to 4 that findTrackType
 * maps back.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * The kind of track a content key decrypts.
 */
public class WvPLTrackType {
  public enum TrackType {
    TRACK_TYPE_UNSPECIFIED(0),
    AUDIO(1),
    VIDEO_SD(2),
    VIDEO_HD(3),
    VIDEO_UHD(4);

    private final int code;

    private TrackType(int code) {
      this.code = code;
    }

    public int getTrackType() {
      return code;
    }

    /** Returns the constant with the given code, TRACK_TYPE_UNSPECIFIED for an unknown code. */
    public static TrackType findTrackType(int code) {
      // An unknown code such as 9 gives TRACK_TYPE_UNSPECIFIED, as code 0 does, so the lookup
      // never returns null.
      for (TrackType c : TrackType.values()) {
        if (c.getTrackType() == code) {
          return c;
        }
      }
      return TRACK_TYPE_UNSPECIFIED;
    }
  }

  public WvPLTrackType(TrackType trackType) {
    this.trackType = trackType;
  }

  public TrackType getTrackType() {
    return trackType;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[trackType=" + trackType + "]";
  }

  private final TrackType trackType;
}
