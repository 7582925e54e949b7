/*
 * Defines the per-request session contract: keys of type T are added and listed, a playback policy
 * and session init are set and read back, and client, device, PSSH, DRM and request-type details
 * are queried. Platform-verification switches and qualified security-profile lookups round it out,
 * and as a WvPLClass subclass each session owns a native peer handle released by close().
 */
package com.google.video.widevine.sdk.wvpl;

import java.util.List;
import java.util.Vector;

/**
 * T is bounded by WvPLBaseKey, so any session can handle its keys through the shared
 * output-protection, track-type and key-type accessors.
 */
public abstract class WvPLBaseSession<T extends WvPLBaseKey> extends WvPLClass {
  public abstract WvPLStatus addKey(T key);
  public abstract List<T> getKeys();

  public abstract void setPolicy(WvPLPlaybackPolicy policy);
  public abstract void setAllowUnverifiedPlatform(boolean allow) throws WvPLStatusException;
  public abstract void setAllowTamperedPlatform(boolean allow) throws WvPLStatusException;
  public abstract void setRejectUnknownMakeModel(boolean reject) throws WvPLStatusException;
  public abstract boolean getRejectUnknownMakeModel() throws WvPLStatusException;

  public abstract WvPLPlaybackPolicy getPolicy();
  public abstract byte[] getContentId() throws WvPLStatusException;
  public abstract void setSessionInit(WvPLSessionInit sessionInit);
  public abstract WvPLSessionInit getSessionInit();
  public abstract WvPLClientInfo getClientInfo() throws WvPLStatusException;
  public abstract WvPLWidevinePsshData getPsshData() throws WvPLStatusException;
  public abstract WvPLDeviceInfo getDeviceInfo() throws WvPLStatusException;
  public abstract WvPLRequestType getRequestType();
  public abstract WvPLPlatformVerificationStatus verifyPlatform() throws WvPLStatusException;
  public abstract WvPLDrmInfo getDrmInfo() throws WvPLStatusException;

  public abstract Vector<String> getQualifiedDefaultDeviceSecurityProfiles()
      throws WvPLStatusException;
  public abstract Vector<String> getQualifiedCustomDeviceSecurityProfiles(
      String deviceSecurityProfilesOwnerName) throws WvPLStatusException;
}
