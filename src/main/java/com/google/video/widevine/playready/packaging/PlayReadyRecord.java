package com.google.video.widevine.playready.packaging;

/**
 * A record object represents a single record object as defined in the PlayReady
 * header specification.
 */
public abstract class PlayReadyRecord {
  /**
   * Numeric code for each record type; getValue maps a code back to its constant.
   */
  public enum PlayReadyRecordType {
    RMHEADER(1),
    RESERVED(2),
    LICENSE_STORE(3);

    public final int value;

    private PlayReadyRecordType(int value) {
      this.value = value;
    }

  /**
   * Linear scan over the constants; any code other than 1, 2 or 3 returns null, so callers must
   * check the result.
   */
  public static PlayReadyRecordType getValue(int val) {
    for (PlayReadyRecordType prrType : PlayReadyRecordType.values()) {
      if (prrType.value == val) {
        return prrType;
      }
    }
    return null;
  }
  }

  protected PlayReadyRecordType type;

  public abstract byte[] toByteArray();
}
