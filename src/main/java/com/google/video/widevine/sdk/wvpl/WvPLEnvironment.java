/*
 * Routes each license request by its message type. External license requests become Java sessions
 * built from the parsed inner message; everything else goes to the native SDK. The native handle,
 * peer, comes from nativeConstructEnvironment with the stored configuration, and destroyPeer
 * releases it. Every native call except the version query takes that handle as its first argument.
 * The native library is loaded when the class is initialized, so it must be on the library path
 * before any environment is created.
 */
package com.google.video.widevine.sdk.wvpl;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.video.widevine.externallicense.ExternalLicenseRequest;
import com.google.video.widevine.protos.LicenseProtocol.SignedMessage;
import com.google.video.widevine.protos.LicenseProtocol.SignedMessage.MessageType;
import java.io.IOException;
import java.util.Map;
import java.util.Vector;

/**
 * Environment backed by the native license SDK: holds the service certificate and key, the
 * device lists and profiles, and creates the sessions that turn license requests into licenses.
 * Its native handle is built in the constructor; close releases it.
 */
public class WvPLEnvironment extends WvPLBaseEnvironment<WvPLSession> {

  static {
    // Runs once at class initialization, before the constructor's first native call. If the
    // library cannot be found, the JVM throws UnsatisfiedLinkError and the class cannot be used.
    System.loadLibrary("wvpl_license_sdk");
  }

  /**
   * Creates an environment.
   *
   * @param configValues The configuration, kept by reference and read again whenever the native
   *     handle is rebuilt after close.
   */
  public WvPLEnvironment(Map<String, String> configValues) {
    // Must be assigned before initializePeer, which passes this map to the native constructor.
    this.configValues = configValues;
    initializePeer();
  }

  /**
   * Creates a session of a license request: a request of the second license system (a
   * {@code SignedMessage} of type EXTERNAL_LICENSE_REQUEST) gets a {@link WvPLPlayReadySession},
   * any other one a session of the native SDK.
   */
  @Override
  public WvPLSession createSession(byte[] licenseRequest) throws WvPLStatusException {
    SignedMessage message;
    try {
      // A null request is parsed as empty bytes, so parseFrom is never handed null.
      message = SignedMessage.parseFrom(licenseRequest == null ? new byte[0] : licenseRequest);
    } catch (InvalidProtocolBufferException e) {
      // The native SDK refuses a request that is no SignedMessage.
      message = SignedMessage.getDefaultInstance();
    }
    // Anything not marked as an external license request, including a request that did not parse,
    // is handed to the native SDK as received.
    if (message.getType() != MessageType.EXTERNAL_LICENSE_REQUEST) {
      return nativeCreateSession(getPeer(), licenseRequest);
    }
    try {
      // Only the message's inner bytes are parsed here; this method reads no field of the outer
      // message besides type and msg.
      WvPLSession session =
          new WvPLPlayReadySession(ExternalLicenseRequest.parseFrom(message.getMsg()));
      session.setIsExternalLicenseRequest(true);
      return session;
    } catch (InvalidProtocolBufferException e) {
      // A failure to parse the inner message is reported as LICENSE_REQUEST_PARSE_ERROR with the
      // parser's text. An outer message that does not parse goes to the native SDK instead.
      throw new WvPLStatusException(new WvPLStatus(
          WvPLStatus.StatusCode.LICENSE_REQUEST_PARSE_ERROR,
          "the external license request does not parse: " + e.getMessage()));
    }
  }

  @Override
  public void destroySession(WvPLSession session) throws IOException {
    // Closes the session itself; the environment's handle is not touched.
    session.close();
  }

  @Override
  public byte[] generateDeviceStatusListRequest() throws WvPLStatusException {
    return nativeGenerateDeviceStatusListRequest(getPeer());
  }

  @Override
  public WvPLStatus setDeviceCertificateStatusList(byte[] deviceCertificateStatusList)
      throws WvPLStatusException {
    return nativeSetDeviceCertificateStatusList(getPeer(), deviceCertificateStatusList);
  }

  @Override
  public WvPLStatus setIndividualDeviceRevocationList(byte[] individualDeviceRevocationList)
      throws WvPLStatusException {
    return nativeSetIndividualDeviceRevocationList(getPeer(), individualDeviceRevocationList);
  }

  @Override
  public WvPLStatus setServiceCertificate(byte[] certificate, byte[] privateKey,
      byte[] privateKeyPassphrase) {
    // A failure comes back in the returned status, not as an exception, so callers must check its
    // code. The same holds for the other setters that return WvPLStatus.
    return nativeSetDrmServiceCertificate(getPeer(), certificate, privateKey, privateKeyPassphrase);
  }

  @Override
  public WvPLStatus setEncryptedProviderKeyConfig(byte[] encryptedProviderKey) {
    return nativeSetEncryptedProviderKeyConfig(getPeer(), encryptedProviderKey);
  }

  @Override
  public WvPLStatus setProviderKeyConfig(byte[] providerKey) {
    return nativeSetProviderKeyConfig(getPeer(), providerKey);
  }

  @Override
  public void allowRevokedDevices(String deviceIds) throws WvPLStatusException {
    nativeAllowRevokedDevices(getPeer(), deviceIds);
  }

  @Override
  public boolean isRevokedDeviceAllowed(long deviceId) throws WvPLStatusException {
    return nativeIsRevokedDeviceAllowed(getPeer(), deviceId);
  }

  @Override
  public WvPLStatus setCustomDeviceSecurityProfiles(byte[] customDeviceSecurityProfiles) {
    return nativeSetCustomDeviceSecurityProfiles(getPeer(), customDeviceSecurityProfiles);
  }

  @Override
  public Vector<String> getCustomDeviceSecurityProfileOwners() throws WvPLStatusException {
    return nativeGetCustomDeviceSecurityProfileOwners(getPeer());
  }

  @Override
  public Vector<String> getCustomDeviceSecurityProfileNames(String profileOwner)
      throws WvPLStatusException {
    return nativeGetCustomDeviceSecurityProfileNames(getPeer(), profileOwner);
  }

  @Override
  public Vector<WvPLDeviceSecurityProfile> getCustomDeviceSecurityProfiles(String profileOwner)
      throws WvPLStatusException {
    return nativeGetCustomDeviceSecurityProfiles(getPeer(), profileOwner);
  }

  @Override
  public Vector<String> getDefaultDeviceSecurityProfileNames() throws WvPLStatusException {
    return nativeGetDefaultDeviceSecurityProfileNames(getPeer());
  }

  @Override
  public WvPLDeviceSecurityProfile getDefaultDeviceSecurityProfile(String name)
      throws WvPLStatusException {
    return nativeGetDefaultDeviceSecurityProfile(getPeer(), name);
  }

  @Override
  public String getRequestAsString(byte[] request) throws WvPLStatusException {
    return nativeGetRequestAsString(getPeer(), request);
  }

  @Override
  public String getSdkVersionString() {
    // Needs no handle, so the result does not depend on peer being live.
    return nativeGetSdkVersionString();
  }

  @Override
  void initializePeer() {
    // Called from the constructor after configValues is set; the returned handle is stored in the
    // base class's peer field.
    peer = nativeConstructEnvironment(configValues);
  }

  @Override
  protected void destroyPeer() {
    // After this call the old peer value must not be passed to a native method until
    // initializePeer stores a new handle.
    nativeDestroyPeer(peer);
  }

  /**
   * Returns the handle that initializePeer stores; every other native method here except
   * nativeGetSdkVersionString takes it as its first argument.
   */
  private native long nativeConstructEnvironment(Map<String, String> configValues);
  /**
   * Returns a session object made by native code, not a WvPLPlayReadySession.
   */
  private native WvPLSession nativeCreateSession(long peer, byte[] licenseRequest)
      throws WvPLStatusException;
  private native void nativeDestroyPeer(long peer);
  private native byte[] nativeGenerateDeviceStatusListRequest(long peer)
      throws WvPLStatusException;
  private native WvPLStatus nativeSetDeviceCertificateStatusList(long peer,
      byte[] deviceCertificateStatusList);
  private native WvPLStatus nativeSetIndividualDeviceRevocationList(long peer,
      byte[] individualDeviceRevocationList);
  private native WvPLStatus nativeSetDrmServiceCertificate(long peer, byte[] certificate,
      byte[] privateKey, byte[] privateKeyPassphrase);
  private native WvPLStatus nativeSetEncryptedProviderKeyConfig(long peer,
      byte[] encryptedProviderKey);
  private native WvPLStatus nativeSetProviderKeyConfig(long peer, byte[] providerKey);
  private native void nativeAllowRevokedDevices(long peer, String deviceIds)
      throws WvPLStatusException;
  private native boolean nativeIsRevokedDeviceAllowed(long peer, long deviceId);
  private native WvPLStatus nativeSetCustomDeviceSecurityProfiles(long peer,
      byte[] customDeviceSecurityProfiles);
  private native Vector<String> nativeGetCustomDeviceSecurityProfileOwners(long peer)
      throws WvPLStatusException;
  private native Vector<String> nativeGetCustomDeviceSecurityProfileNames(long peer,
      String profileOwner) throws WvPLStatusException;
  private native Vector<WvPLDeviceSecurityProfile> nativeGetCustomDeviceSecurityProfiles(
      long peer, String profileOwner) throws WvPLStatusException;
  private native Vector<String> nativeGetDefaultDeviceSecurityProfileNames(long peer)
      throws WvPLStatusException;
  private native WvPLDeviceSecurityProfile nativeGetDefaultDeviceSecurityProfile(long peer,
      String name) throws WvPLStatusException;
  private native String nativeGetRequestAsString(long peer, byte[] request)
      throws WvPLStatusException;
  private static native String nativeGetSdkVersionString();

  /**
   * Final, so every handle this environment builds reads the same map object.
   */
  private final Map<String, String> configValues;
}
