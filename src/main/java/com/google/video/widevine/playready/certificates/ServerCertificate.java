package com.google.video.widevine.playready.certificates;

import com.google.video.widevine.playready.rmsdk.BCertChain;

/**
 * This class derived from <see cref="Certificate"/>. This class represents
 * server certificate.
 */
public class ServerCertificate extends Certificate {
  public int getWarningDays() {
    // The raw warningDays field of this certificate's server info is returned without any range
    // check.
    return certData.rgbCerts[certIndex].serverInfo.warningDays;
  }

  /**
   * Initializes a new instance of the ServerCertificate class.
   */
  public ServerCertificate(BCertChain certChain, int certIndex) {
    super(certChain, certIndex);
  }

}
