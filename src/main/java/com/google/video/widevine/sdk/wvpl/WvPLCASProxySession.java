/*
 * Implements the session over the native CAS proxy: each instance wraps a native session handle,
 * and its getters and setters forward that handle to native calls. Keys accepted by the native
 * side are also kept in a Java list that getKeys() returns. Policy, session init and keys are
 * handed over by their own native peers. Platform-verification switches and verifyPlatform() throw
 * a shared UNIMPLEMENTED exception, and filterKey reports an unknown capability.
 */
package com.google.video.widevine.sdk.wvpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class WvPLCASProxySession extends WvPLBaseSession<WvPLCasKey> {

  /**
   * The only constructor is private, so Java callers cannot create sessions; they arrive from
   * native code, such as the environment's nativeCreateSession.
   */
  private WvPLCASProxySession() {}

  /**
   * Stores the native handle and reports whether it is usable. If the handle is 0, getPeer() first
   * calls initializePeer(), so the result is whether nativeRetrievePeer(0) returned a non-zero
   * handle.
   */
  public boolean init(long peer) {
    this.peer = peer;
    return getPeer() != 0;
  }

  public static String getVersionString() {
    return nativeGetVersionString();
  }

  @Override
  public byte[] getContentId() throws WvPLStatusException {
    return nativeGetContentId(peer);
  }

  public String generateLicenseRequestAsJSON() {
    return nativeGenerateLicenseRequestAsJSON(peer);
  }

  public boolean isChromeCDM() {
    return nativeIsChromeCDM(peer);
  }

  @Override
  public WvPLStatus addKey(WvPLCasKey wvplCasKey) {
    // wvplCasKey.getPeer() builds the key's native peer from its fields on first use, so key
    // fields must be set before the key is added.
    WvPLStatus status = nativeAddCasKey(peer, wvplCasKey.getPeer());
    if (status.getStatusCode() == WvPLStatus.StatusCode.OK) {
      // The Java list records a key only after the native call returns OK, so getKeys() lists only
      // keys the native side accepted.
      wvplCasKeys.add(wvplCasKey);
    }
    return status;
  }

  /**
   * The CAS proxy has no native check of a key against the client's capabilities, so the status
   * stays unknown.
   */
  @Override
  public WvPLCapabilityStatus filterKey(WvPLCasKey wvplCasKey) {
    return new WvPLCapabilityStatus(WvPLCapabilityStatus.DeviceCapabilityStatus.CAPABILITY_UNKNOWN);
  }

  @Override
  public List<WvPLCasKey> getKeys() {
    // Returns the internal list itself; changes made through it alter what later getKeys() calls
    // see but send nothing to the native session.
    return wvplCasKeys;
  }

  public void setProviderEcmVerifierPublicKey(byte[] signedProviderEcmVerifierPublicKey)
      throws WvPLStatusException {
    nativeSetProviderEcmVerifierPublicKey(
        getPeer(), signedProviderEcmVerifierPublicKey);
  }

  @Override
  public WvPLClientInfo getClientInfo() throws WvPLStatusException {
    return nativeGetClientInfo(peer);
  }

  public WvPLClientCapabilities getClientCapabilities() throws WvPLStatusException {
    return nativeGetClientCapabilities(peer);
  }

  @Override
  public WvPLDeviceInfo getDeviceInfo() throws WvPLStatusException {
    return nativeGetDeviceInfo(peer);
  }

  @Override
  public void setPolicy(WvPLPlaybackPolicy policy) {
    // policy.getPeer() builds the policy's native peer if needed, and that handle, not the Java
    // object, is what the session receives.
    nativeSetPolicy(getPeer(), policy.getPeer());
  }

  @Override
  public WvPLPlaybackPolicy getPolicy() {
    return nativeGetPolicy(peer);
  }

  @Override
  public WvPLWidevinePsshData getPsshData() throws WvPLStatusException {
    return nativeGetPsshData(peer);
  }

  @Override
  public WvPLRequestType getRequestType() {
    return nativeGetRequestType(peer);
  }

  @Override
  public WvPLPlatformVerificationStatus verifyPlatform() throws WvPLStatusException {
    // Throws the session's shared UNIMPLEMENTED exception, as the four platform switch methods
    // below also do.
    throw notImplementedException;
  }

  @Override
  public void setSessionInit(WvPLSessionInit sessionInit) {
    // Like setPolicy, passes the session init's native handle, created on demand by its getPeer().
    nativeSetSessionInit(getPeer(), sessionInit.getPeer());
  }

  @Override
  public WvPLSessionInit getSessionInit() {
    return nativeGetSessionInit(getPeer());
  }

  @Override
  public void setAllowUnverifiedPlatform(boolean allow) throws WvPLStatusException {
    throw notImplementedException;
  }

  @Override
  public void setRejectUnknownMakeModel(boolean reject) throws WvPLStatusException {
    throw notImplementedException;
  }

  @Override
  public boolean getRejectUnknownMakeModel() throws WvPLStatusException {
    throw notImplementedException;
  }

  @Override
  public void setAllowTamperedPlatform(boolean allow) throws WvPLStatusException {
    throw notImplementedException;
  }

  @Override
  public WvPLDrmInfo getDrmInfo() throws WvPLStatusException {
    return nativeGetDrmInfo(getPeer());
  }

  @Override
  public Vector<String> getQualifiedDefaultDeviceSecurityProfiles() throws WvPLStatusException {
    return nativeGetQualifiedDefaultDeviceSecurityProfiles(getPeer());
  }

  @Override
  public Vector<String> getQualifiedCustomDeviceSecurityProfiles(
      String customDeviceSecurityProfilesOwnerName) throws WvPLStatusException {
    return nativeGetQualifiedCustomDeviceSecurityProfiles(
        getPeer(), customDeviceSecurityProfilesOwnerName);
  }

  @Override
  public void initializePeer() {
    // Asks native code to resolve the stored handle; when reached through getPeer(), that stored
    // handle is 0.
    peer = nativeRetrievePeer(peer);
  }

  @Override
  protected void destroyPeer() {
    // Called by close() only while the handle is non-zero; the Java key list is left as it is.
    nativeDestroyPeer(peer);
  }

  private native void nativeDestroyPeer(long peer);
  private native long nativeRetrievePeer(long peer);

  private static native String nativeGetVersionString();
  private native byte[] nativeGetContentId(long peer);
  private native String nativeGenerateLicenseRequestAsJSON(long peer);
  private native boolean nativeIsChromeCDM(long peer);
  private native WvPLStatus nativeAddCasKey(long peer, long casKeyPeer);
  private native void nativeSetProviderEcmVerifierPublicKey(long peer,
                                                            byte[] signedProviderEcmVerifierPublicKey);
  private native WvPLClientInfo nativeGetClientInfo(long peer);
  private native WvPLClientCapabilities nativeGetClientCapabilities(long peer);
  private native WvPLDeviceInfo nativeGetDeviceInfo(long peer);
  private native void nativeSetPolicy(long sessionPeer, long policyPeer);
  private native WvPLPlaybackPolicy nativeGetPolicy(long peer);
  private native WvPLWidevinePsshData nativeGetPsshData(long peer);
  private native WvPLRequestType nativeGetRequestType(long peer);
  private native void nativeSetSessionInit(long sessionPeer, long sessionInitPeer);
  private native WvPLSessionInit nativeGetSessionInit(long peer);
  private native WvPLDrmInfo nativeGetDrmInfo(long peer);
  private native Vector<String> nativeGetQualifiedDefaultDeviceSecurityProfiles(long peer);
  private native Vector<String> nativeGetQualifiedCustomDeviceSecurityProfiles(
      long sessionPeer, String customDeviceSecurityProfilesOwnerName);

  /**
   * Holds the keys that addKey() got an OK for, in the order they were added.
   */
  private final List<WvPLCasKey> wvplCasKeys = new ArrayList<WvPLCasKey>();

  private final WvPLStatusException notImplementedException = new WvPLStatusException(
      new WvPLStatus(WvPLStatus.StatusCode.UNIMPLEMENTED, "method not implemented"));
}
