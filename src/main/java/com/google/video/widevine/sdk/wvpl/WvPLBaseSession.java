package com.google.video.widevine.sdk.wvpl;

import java.util.List;
import java.util.Vector;

/**
 * Base class of a session handling a license request.
 */
public abstract class WvPLBaseSession<T extends WvPLBaseKey> extends WvPLClass {
  /**
   * Adds a key to this session.
   *
   * @param key The key.
   * @return The status of this operation.
   */
  public abstract WvPLStatus addKey(T key);

  /**
   * Filters the key against the capabilities of the client.
   * @param key The key.
   * @return The capability status of this key.
   */
  public abstract WvPLCapabilityStatus filterKey(T key);

 /**
  * Returns the keys of this session.
  * @return The keys.
  */
  public abstract List<T> getKeys();

  /**
   * Sets the policy for decrypting the stream.
   *
   * @param policy The policy.
   */
  public abstract void setPolicy(WvPLPlaybackPolicy policy);

  /**
   * Sets whether unverified platforms are allowed.
   */
  public abstract void setAllowUnverifiedPlatform(boolean allowUnverifiedPlatform)
      throws WvPLStatusException;

  /**
   * Sets whether tampered platforms are allowed.
   */
  public abstract void setAllowTamperedPlatform(boolean allowTamperedPlatform)
      throws WvPLStatusException;

  /**
   * Sets whether license requests from unknown make/model should be rejected.
   */
  public abstract void setRejectUnknownMakeModel(boolean rejectUnknownMakeModel)
      throws WvPLStatusException;

  /**
   * Gets whether license requests from unknown make/model are rejected.
   *
   * @return Whether unknown make/model is rejected.
   */
  public abstract boolean getRejectUnknownMakeModel() throws WvPLStatusException;

  /**
   * Returns the current policy.
   *
   * @return The policy.
   */
  public abstract WvPLPlaybackPolicy getPolicy();

  /**
   * Returns the content id.
   *
   * @return The content id.
   */
  public abstract byte[] getContentId() throws WvPLStatusException;

  /**
   * Sets the current WvPLSessionInit instance.
   *
   * @param sessionInit The session init data.
   */
  public abstract void setSessionInit(WvPLSessionInit sessionInit);

  /**
   * Returns the current WvPLSessionInit instance.
   *
   * @return The session init instance.
   */
  public abstract WvPLSessionInit getSessionInit();

  /**
   * Returns the client information.
   *
   * @return The WvPLClientInfo instance.
   */
  public abstract WvPLClientInfo getClientInfo() throws WvPLStatusException;

  /**
   * Returns the Widevine PSSH data.
   *
   * @return The WvPLWidevinePsshData instance.
   */
  public abstract WvPLWidevinePsshData getPsshData() throws WvPLStatusException;

  /**
   * Returns the device info.
   *
   * @return The WvPLDeviceInfo instance.
   */
  public abstract WvPLDeviceInfo getDeviceInfo() throws WvPLStatusException;

  /**
   * Returns the request type.
   *
   * @return The WvPLRequestType instance.
   */
  public abstract WvPLRequestType getRequestType();

  /**
   * Verifies the client's platform.
   *
   * @return The result of the verification.
   */
  public abstract WvPLPlatformVerificationStatus verifyPlatform() throws WvPLStatusException;

  /**
   * Retrieves the DRM information of the client.
   *
   * @return The WvPLDrmInfo of the client.
   */
  public abstract WvPLDrmInfo getDrmInfo() throws WvPLStatusException;

  /**
   * Retrieves a list of Default DSP names for which the client qualifies.
   */
  public abstract Vector<String> getQualifiedDefaultDeviceSecurityProfiles()
      throws WvPLStatusException;

  /**
   * Retrieves a list of custom DSP names for which the client qualifies.
   *
   * @param profileOwner The owner of the DSPs.
   */
  public abstract Vector<String> getQualifiedCustomDeviceSecurityProfiles(String profileOwner)
      throws WvPLStatusException;
}
