/*
 * Implements the environment over a native CAS proxy library. The constructor builds a native
 * environment from the config map, and most methods forward the stored peer handle plus their
 * arguments to a native call. Sessions come back from native code already as WvPLCASProxySession
 * objects and are released through their own close(). Calls the proxy does not support either
 * throw or return a shared UNIMPLEMENTED status, and the SDK version is read from the session
 * class.
 */
package com.google.video.widevine.sdk.wvpl;

import java.io.IOException;
import java.util.Map;
import java.util.Vector;

public class WvPLCASProxyEnvironment extends WvPLBaseEnvironment<WvPLCASProxySession> {

  // Loads the native CAS proxy SDK backing the native methods below.
  static {
    System.loadLibrary("wvpl_cas_proxy_sdk");
  }

  /**
   * configValues must be assigned before initializePeer(), since that call reads the field to
   * build the native environment straight away.
   */
  public WvPLCASProxyEnvironment(Map<String, String> configValues) {
    this.configValues = configValues;
    initializePeer();
  }

  @Override
  public WvPLCASProxySession createSession(byte[] creationRequest) throws WvPLStatusException {
    // getPeer() rebuilds the native environment from configValues if close() has already reset the
    // handle to 0, so a session can still be created after close.
    return nativeCreateSession(getPeer(), creationRequest);
  }

  @Override
  public void destroySession(WvPLCASProxySession session) throws IOException {
    // Only closes the session object; WvPLClass.close() destroys its native peer once and does
    // nothing on later calls because the handle is then 0.
    session.close();
  }

  @Override
  public byte[] generateDeviceStatusListRequest() throws WvPLStatusException {
    // Reads the peer field directly, so unlike getPeer() it does not rebuild the environment when
    // the handle is 0.
    return nativeGenerateDeviceStatusListRequest(peer);
  }

  public byte[] generateDrmServiceCertificateResponse() {
    return nativeGenerateDrmServiceCertificateResponse(getPeer());
  }

  @Override
  public WvPLStatus setDeviceCertificateStatusList(byte[] signedDeviceCertificateStatusList)
      throws WvPLStatusException {
    return nativeSetDeviceCertificateStatusList(getPeer(), signedDeviceCertificateStatusList);
  }

  @Override
  public WvPLStatus setServiceCertificate(byte[] signedServiceCertificateData,
      byte[] signedServiceCertificatePrivateKey, byte[] signedServiceCertificatePrivateKeyIV) {
    return nativeSetDrmServiceCertificate(getPeer(), signedServiceCertificateData,
        signedServiceCertificatePrivateKey, signedServiceCertificatePrivateKeyIV);
  }

  @Override
  public WvPLStatus setIndividualDeviceRevocationList(byte[] individualDeviceRevocationList)
      throws WvPLStatusException {
    // Throws the one UNIMPLEMENTED exception this environment created at construction, rather than
    // returning a status.
    throw notImplementedException;
  }

  @Override
  public WvPLStatus setEncryptedProviderKeyConfig(byte[] encryptedProviderKey) {
    // Returns the UNIMPLEMENTED status carried by that exception instead of throwing it;
    // setProviderKeyConfig behaves the same way.
    return notImplementedException.getStatus();
  }

  @Override
  public WvPLStatus setProviderKeyConfig(byte[] providerKey) {
    return notImplementedException.getStatus();
  }

  @Override
  public String getSdkVersionString() {
    // The version comes from a static native call on the session class, so no environment peer is
    // needed.
    return WvPLCASProxySession.getVersionString();
  }

  @Override
  public void allowRevokedDevices(String systemIdList) throws WvPLStatusException {
    nativeAllowRevokedDevices(peer, systemIdList);
  }

  @Override
  public boolean isRevokedDeviceAllowed(long id) throws WvPLStatusException {
    return nativeIsRevokedDeviceAllowed(peer, id);
  }

  @Override
  public WvPLStatus setCustomDeviceSecurityProfiles(byte[] signedDeviceSecurityProfiles) {
    return nativeSetCustomDeviceSecurityProfiles(getPeer(), signedDeviceSecurityProfiles);
  }

  @Override
  public Vector<String> getCustomDeviceSecurityProfileOwners() throws WvPLStatusException {
    return nativeGetCustomDeviceSecurityProfileOwners(peer);
  }

  @Override
  public Vector<String> getCustomDeviceSecurityProfileNames(String ownerName)
      throws WvPLStatusException {
    return nativeGetCustomDeviceSecurityProfileNames(peer, ownerName);
  }

  @Override
  public Vector<WvPLDeviceSecurityProfile> getCustomDeviceSecurityProfiles(String ownerName)
      throws WvPLStatusException {
    return nativeGetCustomDeviceSecurityProfiles(peer, ownerName);
  }

  @Override
  public Vector<String> getDefaultDeviceSecurityProfileNames() throws WvPLStatusException {
    return nativeGetDefaultDeviceSecurityProfileNames(peer);
  }

  @Override
  public WvPLDeviceSecurityProfile getDefaultDeviceSecurityProfile(String deviceSecurityProfileName)
      throws WvPLStatusException {
    return nativeGetDefaultDeviceSecurityProfile(peer, deviceSecurityProfileName);
  }

  @Override
  public String getRequestAsString(byte[] signedRequest) throws WvPLStatusException {
    return nativeGetRequestAsString(peer, signedRequest);
  }

  @Override
  void initializePeer() {
    // Builds a new native environment from the config map; the constructor calls this once, and
    // getPeer() calls it again whenever the handle is 0.
    peer = nativeConstructEnvironment(configValues);
  }

  @Override
  protected void destroyPeer() {
    // Reached from close() only while the handle is non-zero, after which WvPLClass resets it to
    // 0.
    nativeDestroyPeer(peer);
  }

  private native long nativeConstructEnvironment(Map<String, String> configValues);
  private native WvPLCASProxySession nativeCreateSession(long environmentPeer, byte[] creationRequest);
  private native void nativeDestroyPeer(long peer);
  private native byte[] nativeGenerateDrmServiceCertificateResponse(long peer);
  private native WvPLStatus nativeSetDeviceCertificateStatusList(long peer,
                                                                 byte[] signedDeviceCertificateStatusList);
  private native WvPLStatus nativeSetDrmServiceCertificate(long peer, byte[] signedServiceCertificateData,
                                                           byte[] signedServiceCertificatePrivateKey,
                                                           byte[] signedServiceCertificatePrivateKeyIV);
  private native byte[] nativeGenerateDeviceStatusListRequest(long peer);
  private native void nativeAllowRevokedDevices(long environmentPeer,
                                                String systemIdList);
  private native boolean nativeIsRevokedDeviceAllowed(long environmentPeer, long id);
  private native WvPLStatus nativeSetCustomDeviceSecurityProfiles(
      long environmentPeer, byte[] signedDeviceSecurityProfiles);
  private native Vector<String> nativeGetCustomDeviceSecurityProfileOwners(long environmentPeer);
  private native Vector<String> nativeGetCustomDeviceSecurityProfileNames(
      long environmentPeer, String ownerName);
  private native Vector<WvPLDeviceSecurityProfile> nativeGetCustomDeviceSecurityProfiles(
      long environmentPeer, String ownerName);
  private native Vector<String> nativeGetDefaultDeviceSecurityProfileNames(long environmentPeer);
  private native WvPLDeviceSecurityProfile nativeGetDefaultDeviceSecurityProfile(
      long environmentPeer, String deviceSecurityProfileName);
  private native String nativeGetRequestAsString(long environmentPeer, byte[] signedRequest);

  /**
   * Kept for the life of the object so initializePeer() can rebuild the native environment after
   * close().
   */
  private final Map<String, String> configValues;
  /**
   * Created once per environment and reused by every unsupported method, so each throw or returned
   * status carries the same code and message.
   */
  private final WvPLStatusException notImplementedException = new WvPLStatusException(
      new WvPLStatus(WvPLStatus.StatusCode.UNIMPLEMENTED, "method not implemented"));

}
