/*
 * Stands in for the native license SDK library wvpl_license_sdk, which cannot be had: each JNI
 * function forwards to a static method of a Java stand-in in the package it serves
 * (stubs/src/main/java/com/google/video/widevine/sdk/wvpl/). The handle table and the builders of
 * output protection, playback policy, session init, license category spec and device status
 * options are in WvPLSharedStandIn, whose natives (wvpl_shared_natives.h) the CAS proxy stand-in
 * library exports too.
 */
#include "forward.h"
#include "wvpl_shared_natives.h"

#define STAND_IN "com/google/video/widevine/sdk/wvpl/WvPLLicenseSdkStandIn"

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeConstructEnvironment(
    JNIEnv *env, jobject self, jobject a0) {
  FORWARD(Long, "constructEnvironment", "(Ljava/lang/Object;Ljava/util/Map;)J", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeCreateSession(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD(Object, "createSession", "(Ljava/lang/Object;J[B)Lcom/google/video/widevine/sdk/wvpl/WvPLSession;", self, a0, a1);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeGenerateDeviceStatusListRequest(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "generateDeviceStatusListRequest", "(Ljava/lang/Object;J)[B", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeSetDeviceCertificateStatusList(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD(Object, "setDeviceCertificateStatusList", "(Ljava/lang/Object;J[B)Lcom/google/video/widevine/sdk/wvpl/WvPLStatus;", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeSetIndividualDeviceRevocationList(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD(Object, "setIndividualDeviceRevocationList", "(Ljava/lang/Object;J[B)Lcom/google/video/widevine/sdk/wvpl/WvPLStatus;", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeSetDrmServiceCertificate(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1, jbyteArray a2, jbyteArray a3) {
  FORWARD(Object, "setDrmServiceCertificate", "(Ljava/lang/Object;J[B[B[B)Lcom/google/video/widevine/sdk/wvpl/WvPLStatus;", self, a0, a1, a2, a3);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeSetEncryptedProviderKeyConfig(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD(Object, "setEncryptedProviderKeyConfig", "(Ljava/lang/Object;J[B)Lcom/google/video/widevine/sdk/wvpl/WvPLStatus;", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeSetProviderKeyConfig(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD(Object, "setProviderKeyConfig", "(Ljava/lang/Object;J[B)Lcom/google/video/widevine/sdk/wvpl/WvPLStatus;", self, a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeAllowRevokedDevices(
    JNIEnv *env, jobject self, jlong a0, jstring a1) {
  FORWARD_VOID("allowRevokedDevices", "(Ljava/lang/Object;JLjava/lang/String;)V", self, a0, a1);
}

JNIEXPORT jboolean JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeIsRevokedDeviceAllowed(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD(Boolean, "isRevokedDeviceAllowed", "(Ljava/lang/Object;JJ)Z", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeSetCustomDeviceSecurityProfiles(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD(Object, "setCustomDeviceSecurityProfiles", "(Ljava/lang/Object;J[B)Lcom/google/video/widevine/sdk/wvpl/WvPLStatus;", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeGetCustomDeviceSecurityProfileOwners(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getCustomDeviceSecurityProfileOwners", "(Ljava/lang/Object;J)Ljava/util/Vector;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeGetCustomDeviceSecurityProfileNames(
    JNIEnv *env, jobject self, jlong a0, jstring a1) {
  FORWARD(Object, "getCustomDeviceSecurityProfileNames", "(Ljava/lang/Object;JLjava/lang/String;)Ljava/util/Vector;", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeGetCustomDeviceSecurityProfiles(
    JNIEnv *env, jobject self, jlong a0, jstring a1) {
  FORWARD(Object, "getCustomDeviceSecurityProfiles", "(Ljava/lang/Object;JLjava/lang/String;)Ljava/util/Vector;", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeGetDefaultDeviceSecurityProfileNames(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getDefaultDeviceSecurityProfileNames", "(Ljava/lang/Object;J)Ljava/util/Vector;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeGetDefaultDeviceSecurityProfile(
    JNIEnv *env, jobject self, jlong a0, jstring a1) {
  FORWARD(Object, "getDefaultDeviceSecurityProfile", "(Ljava/lang/Object;JLjava/lang/String;)Lcom/google/video/widevine/sdk/wvpl/WvPLDeviceSecurityProfile;", self, a0, a1);
}

JNIEXPORT jstring JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeGetRequestAsString(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD(Object, "getRequestAsString", "(Ljava/lang/Object;J[B)Ljava/lang/String;", self, a0, a1);
}

JNIEXPORT jstring JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeGetSdkVersionString(
    JNIEnv *env, jclass cls) {
  FORWARD(Object, "getSdkVersionString", "()Ljava/lang/String;");
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLKey_nativeInitializePeer(
    JNIEnv *env, jobject self, jbyteArray a0, jbyteArray a1, jbyteArray a2, jobject a3, jlong a4, jboolean a5, jlong a6, jboolean a7, jobject a8, jboolean a9, jobject a10, jlong a11, jbyteArray a12, jbyteArray a13) {
  FORWARD(Long, "key", "(Ljava/lang/Object;[B[B[BLjava/util/List;JZJZLcom/google/video/widevine/sdk/wvpl/WvPLTrackType$TrackType;ZLcom/google/video/widevine/sdk/wvpl/WvPLKeyType$KeyType;J[B[B)J", self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13);
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLOperatorSessionKeyPermissions_nativeInitializePeer(
    JNIEnv *env, jobject self, jboolean a0, jboolean a1, jboolean a2, jboolean a3, jboolean a4, jboolean a5, jboolean a6, jboolean a7) {
  FORWARD(Long, "operatorSessionKeyPermissions", "(Ljava/lang/Object;ZZZZZZZZ)J", self, a0, a1, a2, a3, a4, a5, a6, a7);
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLAuthenticateBitstreamConfigOption_nativeInitializePeer(
    JNIEnv *env, jobject self, jbyteArray a0, jbyteArray a1) {
  FORWARD(Long, "authenticateBitstreamConfigOption", "(Ljava/lang/Object;[B[B)J", self, a0, a1);
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLDecencMitigationConfigOption_nativeInitializePeer(
    JNIEnv *env, jobject self, jobject a0) {
  FORWARD(Long, "decencMitigationConfigOption", "(Ljava/lang/Object;Lcom/google/video/widevine/sdk/wvpl/WvPLAuthenticateBitstreamConfigOption;)J", self, a0);
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLDecencMitigation_nativeInitializePeer(
    JNIEnv *env, jobject self, jobject a0, jobject a1) {
  FORWARD(Long, "decencMitigation", "(Ljava/lang/Object;Lcom/google/video/widevine/sdk/wvpl/WvPLDecencMitigationOption$DecencMitigationOption;Lcom/google/video/widevine/sdk/wvpl/WvPLDecencMitigationConfigOption;)J", self, a0, a1);
}

JNIEXPORT jstring JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetVersionString(
    JNIEnv *env, jclass cls) {
  FORWARD(Object, "getSdkVersionString", "()Ljava/lang/String;");
}

#undef STAND_IN
#define STAND_IN "com/google/video/widevine/sdk/wvpl/WvPLSessionStandIn"

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeAddKey(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD(Object, "addKey", "(Ljava/lang/Object;JJ)Lcom/google/video/widevine/sdk/wvpl/WvPLStatus;", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeFilterKey(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD(Object, "filterKey", "(Ljava/lang/Object;JJ)Lcom/google/video/widevine/sdk/wvpl/WvPLCapabilityStatus;", self, a0, a1);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGenerateLicense(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "generateLicense", "(Ljava/lang/Object;J)[B", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeSetPolicy(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD_VOID("setPolicy", "(Ljava/lang/Object;JJ)V", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetPolicy(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getPolicy", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLPlaybackPolicy;", self, a0);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetContentId(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getContentId", "(Ljava/lang/Object;J)[B", self, a0);
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeValidate(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Long, "validate", "(Ljava/lang/Object;J)J", self, a0);
}

JNIEXPORT jboolean JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeHasSdkSession(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Boolean, "hasSdkSession", "(Ljava/lang/Object;J)Z", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetClientInfo(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getClientInfo", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLClientInfo;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetSessionState(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getSessionState", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLSessionState;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetProvisionedDeviceInfo(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getDeviceInfo", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLDeviceInfo;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetDeviceInfo(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getDeviceInfo", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLDeviceInfo;", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeSetSessionInit(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD_VOID("setSessionInit", "(Ljava/lang/Object;JJ)V", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetSessionInit(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getSessionInit", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLSessionInit;", self, a0);
}

JNIEXPORT jboolean JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeIsChromeCDM(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Boolean, "isChromeCDM", "(Ljava/lang/Object;J)Z", self, a0);
}

JNIEXPORT jboolean JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeRemoteAttestationVerified(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Boolean, "remoteAttestationVerified", "(Ljava/lang/Object;J)Z", self, a0);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeRemoteAttestationCertSerialNumber(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "remoteAttestationCertSerialNumber", "(Ljava/lang/Object;J)[B", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetSessionUsage(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getSessionUsage", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLSessionUsage;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeVerifyPlatform(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "verifyPlatform", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLPlatformVerificationStatus;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetRequestType(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getRequestType", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLRequestType;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetPsshData(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getPsshData", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLWidevinePsshData;", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeSetAllowUnverifiedPlatform(
    JNIEnv *env, jobject self, jlong a0, jboolean a1) {
  FORWARD_VOID("setAllowUnverifiedPlatform", "(Ljava/lang/Object;JZ)V", self, a0, a1);
}

JNIEXPORT jboolean JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetAllowUnverifiedPlatform(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Boolean, "getAllowUnverifiedPlatform", "(Ljava/lang/Object;J)Z", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeSetAllowTamperedPlatform(
    JNIEnv *env, jobject self, jlong a0, jboolean a1) {
  FORWARD_VOID("setAllowTamperedPlatform", "(Ljava/lang/Object;JZ)V", self, a0, a1);
}

JNIEXPORT jboolean JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetRejectUnknownMakeModel(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Boolean, "getRejectUnknownMakeModel", "(Ljava/lang/Object;J)Z", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeSetRejectUnknownMakeModel(
    JNIEnv *env, jobject self, jlong a0, jboolean a1) {
  FORWARD_VOID("setRejectUnknownMakeModel", "(Ljava/lang/Object;JZ)V", self, a0, a1);
}

JNIEXPORT jboolean JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetAllowTamperedPlatform(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Boolean, "getAllowTamperedPlatform", "(Ljava/lang/Object;J)Z", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetDrmInfo(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getDrmInfo", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLDrmInfo;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetQualifiedDefaultDeviceSecurityProfiles(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getQualifiedDefaultDeviceSecurityProfiles", "(Ljava/lang/Object;J)Ljava/util/Vector;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetQualifiedCustomDeviceSecurityProfiles(
    JNIEnv *env, jobject self, jlong a0, jstring a1) {
  FORWARD(Object, "getQualifiedCustomDeviceSecurityProfiles", "(Ljava/lang/Object;JLjava/lang/String;)Ljava/util/Vector;", self, a0, a1);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeGetLicenseRequest(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getLicenseRequest", "(Ljava/lang/Object;J)[B", self, a0);
}

#undef STAND_IN
#define STAND_IN "com/google/video/widevine/sdk/wvpl/WvPLPlayReadySessionStandIn"

/* WvPLPlayReadySession's natives are static: the stand-in answers from process-global state. */
JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLPlayReadySession_nativeGetDeviceInfoFromSystemId(
    JNIEnv *env, jclass cls, jint a0) {
  FORWARD(Object, "getDeviceInfoFromSystemId", "(I)Lcom/google/video/widevine/sdk/wvpl/WvPLDeviceInfo;", a0);
}

JNIEXPORT jstring JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLPlayReadySession_nativeGetLicenseChallenge(
    JNIEnv *env, jclass cls, jobject a0) {
  FORWARD(Object, "getLicenseChallenge", "(Lcom/google/video/widevine/externallicense/EncryptedLicenseRequest;)Ljava/lang/String;", a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLPlayReadySession_nativeGetContentInfo(
    JNIEnv *env, jclass cls, jobject a0, jobject a1) {
  FORWARD_VOID("getContentInfo", "(Lcom/google/video/widevine/protos/LicenseProtocol$LicenseRequest$ContentIdentification;Lcom/google/video/widevine/protos/LicenseServerSdk$ContentInfo$Builder;)V", a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLPlayReadySession_nativeDecryptedClientId(
    JNIEnv *env, jclass cls, jobject a0, jobject a1) {
  FORWARD_VOID("decryptedClientId", "(Lcom/google/video/widevine/protos/ClientIdentificationProtos$EncryptedClientIdentification;Lcom/google/video/widevine/protos/ClientIdentificationProtos$ClientIdentification$Builder;)V", a0, a1);
}

#undef STAND_IN
#define STAND_IN "com/google/video/widevine/sdk/wvpl/WvPLSharedStandIn"

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLEnvironment_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLKey_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLOperatorSessionKeyPermissions_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLAuthenticateBitstreamConfigOption_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLDecencMitigationConfigOption_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLDecencMitigation_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSession_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}
#undef STAND_IN
