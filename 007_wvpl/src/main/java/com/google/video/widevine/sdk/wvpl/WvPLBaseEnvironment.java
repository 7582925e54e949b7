/*
 * Defines the contract a concrete environment implements. It creates and destroys sessions of type
 * T, loads a signed device certificate status list and a service certificate, and records which
 * revoked devices are still allowed. It also stores and lists default and custom device security
 * profiles and renders a signed request as a string. Because it extends WvPLClass, every
 * implementation also carries a native peer handle that is built on demand and released by
 * close().
 */
package com.google.video.widevine.sdk.wvpl;

import java.io.IOException;
import java.util.Vector;

/**
 * T is the session type handed out by createSession and accepted by destroySession.
 */
public abstract class WvPLBaseEnvironment<T> extends WvPLClass {
  public abstract T createSession(byte[] creationRequest) throws WvPLStatusException;
  public abstract void destroySession(T session) throws IOException;
  public abstract byte[] generateDeviceStatusListRequest() throws WvPLStatusException;

  public abstract WvPLStatus setDeviceCertificateStatusList(byte[] signedDeviceCertificateStatusList)
      throws WvPLStatusException;
  public abstract WvPLStatus setServiceCertificate(byte[] signedServiceCertificateData,
      byte[] signedServiceCertificatePrivateKey, byte[] signedServiceCertificatePrivateKeyIV);

  public abstract void allowRevokedDevices(String serialNumbers) throws WvPLStatusException;

  public abstract boolean isRevokedDeviceAllowed(long systemId) throws WvPLStatusException;

  public abstract WvPLStatus setCustomDeviceSecurityProfiles(byte[] signedDeviceSecurityProfiles);
  public abstract Vector<String> getCustomDeviceSecurityProfileOwners()
      throws WvPLStatusException;
  public abstract Vector<String> getCustomDeviceSecurityProfileNames(String ownerName)
      throws WvPLStatusException;
  public abstract Vector<WvPLDeviceSecurityProfile> getCustomDeviceSecurityProfiles(String ownerName)
      throws WvPLStatusException;
  public abstract Vector<String> getDefaultDeviceSecurityProfileNames()
      throws WvPLStatusException;
  public abstract WvPLDeviceSecurityProfile getDefaultDeviceSecurityProfile(String name)
      throws WvPLStatusException;

  public abstract String getRequestAsString(byte[] signedRequest) throws WvPLStatusException;
}
