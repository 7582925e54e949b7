package com.google.video.widevine.jts.interfaces;

import org.apache.http.HttpException;

/** Provides an interface for the direct call to the License Test Server from the Proto API */
public interface LicenseInterface {
  /**
   * resultMessage is a StringBuilder, so the call can hand back text alongside the returned
   * response bytes.
   */
  byte[] handleLicenseRequest(byte[] request, String providerSessionToken,
      String contentSessionToken, String keyId, boolean streamingLicense, boolean ddelEnabled,
      StringBuilder resultMessage) throws HttpException;
  byte[] handleDrmLicenseRequest(
      byte[] request, boolean spoofingProtection, boolean batchMode) throws HttpException;
  byte[] getSdkStatus();
}
