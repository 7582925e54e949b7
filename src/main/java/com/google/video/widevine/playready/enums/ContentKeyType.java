package com.google.video.widevine.playready.enums;

public enum ContentKeyType {
  /**
   * AESCTR shares AES128BIT_CTR's value, so getValue(1) returns AES128BIT_CTR, the first declared
   * match.
   */
  NOT_ENCRYPTED((long) 0x00000000), AES128BIT_CTR((long) 0x00000001), AESCTR(
      AES128BIT_CTR.value), PARENT_LICENSE((long) 0x00000003), COCKTAIL(
      (long) 0x00000004), AES128BIT_CBC((long) 0x00000005), UNSPECIFIED((long) 0x0000FFFF);

  public final long value;

  private ContentKeyType(long value) {
    this.value = value;
  }

  /**
   * The int argument is widened to long for comparison. An unmatched code, such as 2, returns
   * null.
   */
  public static ContentKeyType getValue(int i) {
    for (ContentKeyType e : ContentKeyType.values()) {
      if (e.value == i)
        return e;
    }
    return null;
  }
}
