/*
 * Holds one WatermarkingSupport constant; the nested enum ties each constant to its integer code,
 * and findWatermarkingSupport maps a code back to its constant.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * Whether a client can watermark what it plays.
 */
public class WvPLWatermarkingSupport {
  public enum WatermarkingSupport {
    WATERMARKING_SUPPORT_UNKNOWN(0),
    WATERMARKING_NOT_SUPPORTED(1),
    WATERMARKING_CONFIGURABLE(2),
    WATERMARKING_ALWAYS_ON(3);

    private final int code;

    private WatermarkingSupport(int code) {
      this.code = code;
    }

    public int getWatermarkingSupport() {
      return code;
    }

    /** Returns the constant with the given code, WATERMARKING_SUPPORT_UNKNOWN for an unknown code. */
    public static WatermarkingSupport findWatermarkingSupport(int code) {
      // Scans values() in declaration order; the codes are distinct, so code 3 returns
      // WATERMARKING_ALWAYS_ON and code 4 falls through to the default.
      for (WatermarkingSupport c : WatermarkingSupport.values()) {
        if (c.getWatermarkingSupport() == code) {
          return c;
        }
      }
      // Any code outside 0 to 3 gives the same result as code 0, so the two cases cannot be told
      // apart afterwards.
      return WATERMARKING_SUPPORT_UNKNOWN;
    }
  }

  public WvPLWatermarkingSupport(WatermarkingSupport watermarkingSupport) {
    this.watermarkingSupport = watermarkingSupport;
  }

  public WatermarkingSupport getWatermarkingSupport() {
    return watermarkingSupport;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[watermarkingSupport=" + watermarkingSupport + "]";
  }

  /**
   * Final and set only by the constructor, which accepts null; toString then shows
   * watermarkingSupport=null.
   */
  private final WatermarkingSupport watermarkingSupport;
}
