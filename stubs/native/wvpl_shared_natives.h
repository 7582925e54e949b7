/*
 * The natives that both native SDK stand-ins, wvpl_license_sdk and wvpl_cas_proxy_sdk, export (the
 * real libraries cannot be had): the builders of output protection, playback policy, session init,
 * license category spec and device status options. Each forwards to WvPLSharedStandIn
 * (stubs/src/main/java/com/google/video/widevine/sdk/wvpl/), so both libraries do the same and a
 * program that loads either one works. Included once by each library's C file.
 */
#ifndef WVPL_SHARED_NATIVES_H
#define WVPL_SHARED_NATIVES_H

#include "forward.h"

#define STAND_IN "com/google/video/widevine/sdk/wvpl/WvPLSharedStandIn"

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLOutputProtection_nativeInitializePeer(
    JNIEnv *env, jobject self, jobject a0, jboolean a1, jboolean a2, jboolean a3, jobject a4, jboolean a5, jboolean a6, jboolean a7, jboolean a8, jobject a9, jboolean a10, jboolean a11, jboolean a12) {
  FORWARD(Long, "outputProtection", "(Ljava/lang/Object;Lcom/google/video/widevine/sdk/wvpl/WvPLHdcp$HDCP;ZZZLcom/google/video/widevine/sdk/wvpl/WvPLSecurityLevel$SecurityLevel;ZZZZLcom/google/video/widevine/sdk/wvpl/WvPLCgms$Cgms;ZZZ)J", self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLOutputProtection_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLPlaybackPolicy_nativeInitializePeer(
    JNIEnv *env, jobject self, jlong a0, jboolean a1, jlong a2, jboolean a3, jlong a4, jboolean a5, jlong a6, jboolean a7, jlong a8, jboolean a9, jlong a10, jboolean a11, jboolean a12, jboolean a13, jboolean a14, jboolean a15, jboolean a16, jboolean a17, jboolean a18, jboolean a19, jstring a20, jboolean a21, jboolean a22, jboolean a23, jboolean a24, jboolean a25, jboolean a26, jboolean a27, jobject a28, jboolean a29) {
  FORWARD(Long, "playbackPolicy", "(Ljava/lang/Object;JZJZJZJZJZJZZZZZZZZZLjava/lang/String;ZZZZZZZLcom/google/video/widevine/sdk/wvpl/WvPLTimerDelayBase$TimerDelayBase;Z)J", self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLPlaybackPolicy_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSessionInit_nativeInitializePeer(
    JNIEnv *env, jobject self, jstring a0, jstring a1, jbyteArray a2, jlong a3, jstring a4, jstring a5, jboolean a6, jstring a7, jlong a8, jboolean a9, jlong a10, jboolean a11) {
  FORWARD(Long, "sessionInit", "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;[BJLjava/lang/String;Ljava/lang/String;ZLjava/lang/String;JZJZ)J", self, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLSessionInit_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLLicenseCategorySpec_nativeInitializePeer(
    JNIEnv *env, jobject self, jobject a0, jbyteArray a1) {
  FORWARD(Long, "licenseCategorySpec", "(Ljava/lang/Object;Lcom/google/video/widevine/sdk/wvpl/WvPLLicenseCategory$LicenseCategory;[B)J", self, a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLLicenseCategorySpec_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLDeviceStatusOptions_nativeInitializePeer(
    JNIEnv *env, jobject self, jboolean a0, jboolean a1, jboolean a2, jboolean a3, jboolean a4) {
  FORWARD(Long, "deviceStatusOptions", "(Ljava/lang/Object;ZZZZZ)J", self, a0, a1, a2, a3, a4);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_sdk_wvpl_WvPLDeviceStatusOptions_nativeDestroyPeer(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("destroy", "(Ljava/lang/Object;J)V", self, a0);
}

#undef STAND_IN

#endif
