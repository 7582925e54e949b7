/*
 * Reads the domain-specific fields of one certificate, chosen by certIndex, from the parsed chain
 * that the superclass holds. The account, service and client ids are GUID bytes turned into UUIDs.
 * The revision is returned both raw and as a Date. The domain URL is decoded from a
 * length-prefixed UTF-8 blob. The friendly names come from the superclass name getters.
 */
package com.google.video.widevine.playready.certificates;

import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.rmsdk.BCertChain;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.UUID;

/**
 * This class derived from <see cref="Certificate"/>. This class represents
 * domain certificate.
 */
public class DomainCertificate extends Certificate {

  public UUID getServiceId() {
    byte[] serviceid = certData.rgbCerts[certIndex].domainInfo.serviceID.rgb;
    // The bytes are a GUID, read as the other ids of the package are.
    return Helpers.uuidFromBytes(Helpers.guidToUuidBytes(serviceid));
  }

  public UUID getAccountId() {
    byte[] accountid = certData.rgbCerts[certIndex].domainInfo.accountID.rgb;
    // Same GUID-to-UUID conversion as the service id, applied to the account id bytes.
    return Helpers.uuidFromBytes(Helpers.guidToUuidBytes(accountid));
  }

  @Override
  public UUID getClientId() {
    byte[] clientid = certData.rgbCerts[certIndex].basicInfo.clientID.rgb;
    return Helpers.uuidFromBytes(Helpers.guidToUuidBytes(clientid));
  }

  public long getRevision() {
    return certData.rgbCerts[certIndex].domainInfo.revision;
  }

  public Date getGetRevisionAsDateTime() {
    long time = certData.rgbCerts[certIndex].domainInfo.revision;
    // The revision is read as seconds since the epoch and scaled to milliseconds, so a revision of
    // 1 gives a Date 1000 ms after the epoch.
    return new Date(time * 1000);
  }

  public URI getDomainUrl() throws PRExceptions.RMServerException {
    // cb is passed to the decoder with the byte array, so the string is built from that length and
    // not only from the array.
    int urlLength = certData.rgbCerts[certIndex].domainInfo.domainURL.cb;
    byte bytes[] = certData.rgbCerts[certIndex].domainInfo.domainURL.rgb;
    String domainurl = Helpers.convertNativeUtf8ByteBlobToString(bytes, urlLength);
    // An empty decoded string gives null rather than an empty URI, so callers must check for null.
    if (domainurl.isEmpty()) {
      return null;
    }
    try {
      return new URI(domainurl);
    } catch (URISyntaxException e) {
      // A malformed URL surfaces as the package's server exception instead of the checked
      // URISyntaxException.
      throw new PRExceptions.RMServerException(e);
    }
  }

  public String getAccountFriendlyName() throws PRExceptions.RMServerException {
    // Returns whatever the superclass reports as the model name, and passes on its exceptions.
    return getModelName();
  }

  public String getServiceFriendlyName() throws PRExceptions.RMServerException {
    return getManufacturerName();
  }

  public DomainCertificate(BCertChain certChain, int certIndex) {
    super(certChain, certIndex);
  }


}
