/*
 * Wraps one CertificateKeyType value and maps integer codes 0 and 1 to RSA_2048 and RSA_3072.
 */
package com.google.video.widevine.sdk.wvpl;

public class WvPLCertificateKeyType {
  public enum CertificateKeyType {
    RSA_2048(0),
    RSA_3072(1);

    final int certificateKeyType;

    CertificateKeyType(int certificateKeyType) {
      this.certificateKeyType = certificateKeyType;
    }

    int getCertificateKeyType() {
      return this.certificateKeyType;
    }

    /**
     * Any code without a match also returns RSA_2048, so 5 and 0 give the same result and an
     * unknown code cannot be told apart from RSA_2048.
     */
    static CertificateKeyType findCertificateKeyType(int certificateKeyType) {
      for (CertificateKeyType certificateKeyType1 : CertificateKeyType.values()) {
        if (certificateKeyType1.getCertificateKeyType() == certificateKeyType) {
          return certificateKeyType1;
        }
      }
      return RSA_2048;
    }
  };

  public WvPLCertificateKeyType(CertificateKeyType certificateKeyType) {
    this.certificateKeyType = certificateKeyType;
  }

  public CertificateKeyType getCertificateKeyType() {
    return certificateKeyType;
  }

  private final CertificateKeyType certificateKeyType;
}
