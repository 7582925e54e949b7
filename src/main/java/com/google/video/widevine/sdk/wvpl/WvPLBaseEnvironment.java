package com.google.video.widevine.sdk.wvpl;

import java.io.IOException;
import java.util.Vector;

/**
 * Stores private certificate and provider key information on behalf of a content provider
 * server and is used to generate device status lists, validate device security levels,
 * configure and create server side SDK sessions.
 */
public abstract class WvPLBaseEnvironment<T> extends WvPLClass {
  /** Creates the appropriate server side SDK session. */
  public abstract T createSession(byte[] sessionInitData) throws WvPLStatusException;

  /** Destroy the session. */
  public abstract void destroySession(T session) throws IOException;

  /** Generates a device status list request. */
  public abstract byte[] generateDeviceStatusListRequest() throws WvPLStatusException;

  /** Sets the signed device certificate status list. */
  public abstract WvPLStatus setDeviceCertificateStatusList(byte[] deviceCertificateStatusList)
      throws WvPLStatusException;

  /** Sets the signed individual device revocation list. */
  public abstract WvPLStatus setIndividualDeviceRevocationList(byte[] individualDeviceRevocationList)
      throws WvPLStatusException;

  /** Loads the service provider's certificate and private keys. */
  public abstract WvPLStatus setServiceCertificate(
      byte[] certificate,
      byte[] privateKey,
      byte[] privateKeyPassphrase);

  /** Loads an encrypted set of provider keys. */
  public abstract WvPLStatus setEncryptedProviderKeyConfig(byte[] encryptedProviderKey);

  /** Loads a set of provider keys. */
  public abstract WvPLStatus setProviderKeyConfig(byte[] providerKey);

  /**
   * Allows revoked devices.
   *
   * @param deviceIds The devices to allow.
   */
  public abstract void allowRevokedDevices(String deviceIds)
      throws WvPLStatusException;

  /** Returns whether the revoked device with the given id is allowed. */
  public abstract boolean isRevokedDeviceAllowed(long deviceId) throws WvPLStatusException;

  /**
   * Sets custom device security profiles.
   *
   * @param customDeviceSecurityProfiles The custom device security profiles.
   * @return The status of this operation.
   */
  public abstract WvPLStatus setCustomDeviceSecurityProfiles(
      byte[] customDeviceSecurityProfiles);

  /**
   * Returns the owners of the custom device security profiles.
   * @return A list of DSP owners names.
   */
  public abstract Vector<String> getCustomDeviceSecurityProfileOwners()
      throws WvPLStatusException;

  /**
   * Returns list of names specified in device security profiles of specified DSP owner.
   * @param profileOwner The owner of the DSP.
   * @return A list of DSP names.
   */
  public abstract Vector<String> getCustomDeviceSecurityProfileNames(String profileOwner)
      throws WvPLStatusException;

  /**
   * Returns a list of custom device security profiles owned by a particular DSP owner.
   * @param profileOwner The owner of a DSP.
   * @return A list of device security profiles.
   */
  public abstract Vector<WvPLDeviceSecurityProfile> getCustomDeviceSecurityProfiles(
      String profileOwner) throws WvPLStatusException;

  /**
   * Returns the list of default names specified in device security profiles.
   * @return A list of names.
   */
  public abstract Vector<String> getDefaultDeviceSecurityProfileNames()
      throws WvPLStatusException;

  /**
   * Returns WvPLDeviceSecurityProfile for the given name.
   * @param name DSP name.
   * @return A WvPLDeviceSecurityProfile.
   */
  public abstract WvPLDeviceSecurityProfile getDefaultDeviceSecurityProfile(String name)
      throws WvPLStatusException;

  /**
   * Returns the String of the request.
   * @return String.
   */
  public abstract String getRequestAsString(byte[] session) throws WvPLStatusException;

  /**
   * Returns a human-readable string of the SDK version.
   * @return Human-readable string of the SDK version.
   */
  public abstract String getSdkVersionString();
}
