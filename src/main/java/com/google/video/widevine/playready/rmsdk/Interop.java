package com.google.video.widevine.playready.rmsdk;

import java.nio.ByteBuffer;

/** Misc interface to native methods. */
public final class Interop {
  static {
    System.loadLibrary("playready_rmsdk");
  }

  private Interop() {
  }

  /**
   * Helper function that retrieves the secure clock offset and converts it to a long.
   *
   * @return the secure clock offset in Windows FILETIME
   */
  public static long getOEMSecureClockOffsetInFileTimeAsLong() {
    // ByteBuffer reads big-endian from the first 8 bytes; an array shorter than 8 bytes throws
    // BufferUnderflowException.
    byte[] offsetInBytes = getOEMSecureClockOffsetInFileTime();
    return ByteBuffer.wrap(offsetInBytes).getLong();
  }

  private static native byte[] getOEMSecureClockOffsetInFileTime();

  /** Sets the secure clock offset. */
  public static native void setOEMSecureClockOffsetInFileTime(long offset);

  /**
   * Decode the KID into Guid.
   */
  public static native byte[] kIdDecode(byte[] kid);

  /**
   * Tears down a passed handle that has been generated to interop with C++ code.
   *
   * @param handle a handle to some interop data structure
   */
  public static native void handleFree(long handle);

  /**
   * Tears down a passed handle that was generated to interop with C++ code, freeing it as a
   * pointer.
   *
   * @param handle a handle to some interop data structure
   */
  public static native void handleFreePtr(long handle);

  /** Generate Omac1 using the given key and challenge. */
  public static native byte[] omac1Sign(byte[] challenge, byte[] key);
}
