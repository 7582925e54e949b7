/*
 * Parses a revocation list together with an allow list into a native handle described by CRLInfo.
 * It then serves per-entry digest lookups and lends that handle to the revocation checks in
 * CertificateChainRmsdk. init() must be called before getEntryDigestValue or getCRLInfo return
 * anything usable, and finalize frees the handle.
 */
package com.google.video.widevine.playready.rmsdk;

/**
 * Interface handling PlayReady CRL's.
 */

public class CertificateRevocationListRmsdk {
  private CRLInfo crlInfo;
  private byte[] crl;
  private byte[] allowList;

  static {
    System.loadLibrary("playready_rmsdk");
  }

  public static class CRLInfo {
    private final long handle;
    private final long version;
    private final long entries;
    private final byte[] data;

    public CRLInfo(long handle, long version, long entries, byte[] data) {
      this.handle = handle;
      this.version = version;
      this.entries = entries;
      this.data = data;
    }

    public long getHandle() {
      return handle;
    }

    public long getVersion() {
      return version;
    }

    public long getTotalEntries() {
      return entries;
    }

    public byte[] getData() {
      return data;
    }
  }

  public CertificateRevocationListRmsdk(byte[] crl, byte[] allowList) {
    this.crl = crl;
    this.allowList = allowList;
  }

  public void init() {
    crlInfo = parse(crl, allowList);
  }

  private native CRLInfo parse(byte[] crl, byte[] allowList);

  public byte[] getEntryDigestValue(long index) {
    // There is no init guard here, unlike CertificateChainRmsdk: before init() crlInfo is null and
    // this throws NullPointerException.
    return getEntryDigestValue(crlInfo.getHandle(), index);
  }

  private native byte[] getEntryDigestValue(long CRLHandle, long index);

  public CRLInfo getCRLInfo() {
    return crlInfo;
  }

  @Override
  protected void finalize() throws Throwable {
    if (crlInfo.handle != 0) {
      Interop.handleFree(crlInfo.handle);
    }
    super.finalize();
  }
}
