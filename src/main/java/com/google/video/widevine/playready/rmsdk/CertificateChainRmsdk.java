/*
 * Wraps a serialized certificate chain in a native handle and runs chain parsing, a hardware id
 * lookup and revocation checks against it. init() must run first: it passes the bytes to native
 * code and keeps the returned RMData. parse, getPCHWID and checkForRevocation test that nonzero
 * handle before calling native code, and finalize frees it.
 */
package com.google.video.widevine.playready.rmsdk;

/**
 * Interface to PlayReady's certificate chain verification.
 */

public class CertificateChainRmsdk {

  static {
    System.loadLibrary("playready_rmsdk");
  }

  /** Results structure */
  public static class RevokedResult {
    boolean revoked;
    boolean allowListed;

    public RevokedResult(boolean revoked, boolean allowListed) {
      this.revoked = revoked;
      this.allowListed = allowListed;
    }

    public boolean getRevoked() {
      return revoked;
    }

    public boolean getAllowListed() {
      return allowListed;
    }
  }

  final private byte[] certChain;
  private long handle;
  private RMData issuerData;

  public CertificateChainRmsdk(byte[] certChain) {
    this.certChain = certChain;
    // Zero marks the not-yet-initialized state that the public methods check.
    handle = 0;
  }

  public void init() {
    issuerData = getIssuerHash(certChain);
    handle = issuerData.getHandle();
  }

  private native RMData getIssuerHash(byte[] certChain);

  public byte[] getIssuerData() {
    // issuerData is null until init(), so calling this earlier throws NullPointerException.
    return issuerData.getData();
  }

  public BCertChain parse (boolean checkLeafCertSignatureOnly) {
    if (handle == 0) {
      throw new IllegalStateException("init() not called");
    }
    return parse(handle, checkLeafCertSignatureOnly);
  }

  private native BCertChain parse(long certChain, boolean checkLeafCertSignatureOnly);

  public byte[] getPCHWID () {
    if (handle == 0) {
      throw new IllegalStateException("init() not called");
    }
    return getPCHWID(handle);
  }

  private native byte[] getPCHWID(long certChain);

  public RevokedResult checkForRevocation(CertificateRevocationListRmsdk crl) {
    if (handle == 0) {
      throw new IllegalStateException("init() not called");
    }
    // The CRL object must have run its own init(); otherwise getCRLInfo() returns null and this
    // dereference fails.
    return checkForRevocation(handle, crl.getCRLInfo().getHandle());
  }

  private native RevokedResult checkForRevocation(long certChain, long CRLHandle);

  @Override
  protected void finalize() throws Throwable {
    if (handle != 0) {
      Interop.handleFree(handle);
    }
    super.finalize();
  }
}
