package com.google.video.widevine.playready.rmsdk;

/**
 * Houses handles and buffers for various drm structures. The handle refers to the native
 * data structure and the data is the serialized version, if available.
 */
public class RMData {
  static {
    System.loadLibrary("playready_rmsdk");
  }

  private final long handle;
  private byte[] data;

  /**
   * Holds the handle without freeing it. Whoever takes the handle, such as CertificateChainRmsdk,
   * is responsible for releasing it.
   */
  public RMData(long handle) {
    this.handle = handle;
    // data stays null when no serialized form is supplied, so getData can return null.
    data = null;
  }

  public RMData(long handle, byte[] data) {
    this(handle);
    this.data = data;
  }

  public byte[] getData() {
    return data;
  }

  public long getHandle() {
    return handle;
  }
}
