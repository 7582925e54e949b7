/*
 * Stands in for the native CAS proxy SDK library wvpl_cas_proxy_sdk, which cannot be had: each JNI
 * function forwards to a static method of a Java stand-in in the package it serves
 * (stubs/src/main/java/com/google/video/widevine/sdk/wvpl/). WvPLCasProxySdkStandIn does the CAS
 * proxy's own work; the environment and session jobs it shares with the license SDK go to the
 * license SDK's stand-ins, and the shared builders come from wvpl_shared_natives.h, so a program
 * that loads only this library works.
 */
#include "forward.h"
#include "wvpl_shared_natives.h"

/* The CAS proxy's own work. */
#define STAND_IN "com/google/video/widevine/sdk/wvpl/WvPLCasProxySdkStandIn"

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeConstructEnvironment(
    JNIEnv *env, jobject self, jobject a0) {
  FORWARD(Long, "constructEnvironment", "(Ljava/lang/Object;Ljava/util/Map;)J", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeCreateSession(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD(Object, "createSession", "(Ljava/lang/Object;J[B)Lcom/google/video/widevine/sdk/wvpl/WvPLCASProxySession;", self, a0, a1);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeGenerateDrmServiceCertificateResponse(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "generateDrmServiceCertificateResponse", "(Ljava/lang/Object;J)[B", self, a0);
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeRetrievePeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Long, "retrievePeer", "(Ljava/lang/Object;J)J", self, a0);
}

JNIEXPORT jstring JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeGetVersionString(
    JNIEnv *env, jclass cls) {
  FORWARD(Object, "getSdkVersionString", "()Ljava/lang/String;");
}

JNIEXPORT jstring JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeGenerateLicenseRequestAsJSON(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "generateLicenseRequestAsJson", "(Ljava/lang/Object;J)Ljava/lang/String;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeAddCasKey(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD(Object, "addCasKey", "(Ljava/lang/Object;JJ)Lcom/google/video/widevine/sdk/wvpl/WvPLStatus;", self, a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeSetProviderEcmVerifierPublicKey(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD_VOID("setProviderEcmVerifierPublicKey", "(Ljava/lang/Object;J[B)V", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeGetClientCapabilities(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getClientCapabilities", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLClientCapabilities;", self, a0);
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCasKey_nativeInitializePeer(
    JNIEnv *env, jobject self, jbyteArray a0, jbyteArray a1, jbyteArray a2, jbyteArray a3, jlong a4, jlong a5, jobject a6, jobject a7, jlong a8) {
  FORWARD(Long, "casKey", "(Ljava/lang/Object;[B[B[B[BJJLcom/google/video/widevine/sdk/wvpl/WvPLTrackType$TrackType;Lcom/google/video/widevine/sdk/wvpl/WvPLKeyType$KeyType;J)J", self, a0, a1, a2, a3, a4, a5, a6, a7, a8);
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLKeyCategorySpec_nativeInitializePeer(
    JNIEnv *env, jobject self, jobject a0, jbyteArray a1) {
  FORWARD(Long, "keyCategorySpec", "(Ljava/lang/Object;Lcom/google/video/widevine/sdk/wvpl/WvPLKeyCategory$KeyCategory;[B)J", self, a0, a1);
}

#undef STAND_IN

/* Environment jobs that are the license SDK's too. */
#define STAND_IN "com/google/video/widevine/sdk/wvpl/WvPLLicenseSdkStandIn"

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeSetDeviceCertificateStatusList(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD(Object, "setDeviceCertificateStatusList", "(Ljava/lang/Object;J[B)Lcom/google/video/widevine/sdk/wvpl/WvPLStatus;", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeSetDrmServiceCertificate(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1, jbyteArray a2, jbyteArray a3) {
  FORWARD(Object, "setDrmServiceCertificate", "(Ljava/lang/Object;J[B[B[B)Lcom/google/video/widevine/sdk/wvpl/WvPLStatus;", self, a0, a1, a2, a3);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeGenerateDeviceStatusListRequest(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "generateDeviceStatusListRequest", "(Ljava/lang/Object;J)[B", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeAllowRevokedDevices(
    JNIEnv *env, jobject self, jlong a0, jstring a1) {
  FORWARD_VOID("allowRevokedDevices", "(Ljava/lang/Object;JLjava/lang/String;)V", self, a0, a1);
}

JNIEXPORT jboolean JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeIsRevokedDeviceAllowed(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD(Boolean, "isRevokedDeviceAllowed", "(Ljava/lang/Object;JJ)Z", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeSetCustomDeviceSecurityProfiles(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD(Object, "setCustomDeviceSecurityProfiles", "(Ljava/lang/Object;J[B)Lcom/google/video/widevine/sdk/wvpl/WvPLStatus;", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeGetCustomDeviceSecurityProfileOwners(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getCustomDeviceSecurityProfileOwners", "(Ljava/lang/Object;J)Ljava/util/Vector;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeGetCustomDeviceSecurityProfileNames(
    JNIEnv *env, jobject self, jlong a0, jstring a1) {
  FORWARD(Object, "getCustomDeviceSecurityProfileNames", "(Ljava/lang/Object;JLjava/lang/String;)Ljava/util/Vector;", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeGetCustomDeviceSecurityProfiles(
    JNIEnv *env, jobject self, jlong a0, jstring a1) {
  FORWARD(Object, "getCustomDeviceSecurityProfiles", "(Ljava/lang/Object;JLjava/lang/String;)Ljava/util/Vector;", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeGetDefaultDeviceSecurityProfileNames(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getDefaultDeviceSecurityProfileNames", "(Ljava/lang/Object;J)Ljava/util/Vector;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeGetDefaultDeviceSecurityProfile(
    JNIEnv *env, jobject self, jlong a0, jstring a1) {
  FORWARD(Object, "getDefaultDeviceSecurityProfile", "(Ljava/lang/Object;JLjava/lang/String;)Lcom/google/video/widevine/sdk/wvpl/WvPLDeviceSecurityProfile;", self, a0, a1);
}

JNIEXPORT jstring JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeGetRequestAsString(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD(Object, "getRequestAsString", "(Ljava/lang/Object;J[B)Ljava/lang/String;", self, a0, a1);
}

#undef STAND_IN

/* Sessions answer from their license request as the license SDK's do. */
#define STAND_IN "com/google/video/widevine/sdk/wvpl/WvPLSessionStandIn"

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeGetContentId(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getContentId", "(Ljava/lang/Object;J)[B", self, a0);
}

JNIEXPORT jboolean JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeIsChromeCDM(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Boolean, "isChromeCDM", "(Ljava/lang/Object;J)Z", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeGetClientInfo(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getClientInfo", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLClientInfo;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeGetDeviceInfo(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getDeviceInfo", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLDeviceInfo;", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeSetPolicy(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD_VOID("setPolicy", "(Ljava/lang/Object;JJ)V", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeGetPolicy(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getPolicy", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLPlaybackPolicy;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeGetPsshData(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getPsshData", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLWidevinePsshData;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeGetRequestType(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getRequestType", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLRequestType;", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeSetSessionInit(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD_VOID("setSessionInit", "(Ljava/lang/Object;JJ)V", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeGetSessionInit(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getSessionInit", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLSessionInit;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeGetDrmInfo(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getDrmInfo", "(Ljava/lang/Object;J)Lcom/google/video/widevine/sdk/wvpl/WvPLDrmInfo;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeGetQualifiedDefaultDeviceSecurityProfiles(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getQualifiedDefaultDeviceSecurityProfiles", "(Ljava/lang/Object;J)Ljava/util/Vector;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeGetQualifiedCustomDeviceSecurityProfiles(
    JNIEnv *env, jobject self, jlong a0, jstring a1) {
  FORWARD(Object, "getQualifiedCustomDeviceSecurityProfiles", "(Ljava/lang/Object;JLjava/lang/String;)Ljava/util/Vector;", self, a0, a1);
}

#undef STAND_IN

#define STAND_IN "com/google/video/widevine/sdk/wvpl/WvPLSharedStandIn"

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxyEnvironment_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCASProxySession_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLCasKey_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLKeyCategorySpec_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

#undef STAND_IN
