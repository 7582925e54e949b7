/*
 * Stand-in for the native library playready_rmsdk (libplayready_rmsdk.so), which cannot be had.
 * Each JNI function of the rmsdk classes forwards to the static Java method of the same name
 * (CertificateRevocationListRmsdk.parse: parseCrl) in EccStandIn (ECC, ContentKeyRmsdk,
 * Interop), BCertStandIn (CertificateChainRmsdk, CertificateRevocationListRmsdk) or XmrStandIn
 * (XMR), package com.google.video.widevine.playready.rmsdk, which do the work.
 */
#include "forward.h"

#define PKG "com/google/video/widevine/playready/rmsdk/"

#undef STAND_IN
#define STAND_IN PKG "EccStandIn"

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_playready_rmsdk_ECC_loadKeyPair(
    JNIEnv *env, jobject self, jbyteArray a0, jbyteArray a1) {
  FORWARD(Long, "loadKeyPair", "(Ljava/lang/Object;[B[B)J", self, a0, a1);
}

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_playready_rmsdk_ECC_generateKeyPair(
    JNIEnv *env, jobject self) {
  FORWARD(Long, "generateKeyPair", "(Ljava/lang/Object;)J", self);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_ECC_exportPublicKey(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "exportPublicKey", "(Ljava/lang/Object;J)[B", self, a0);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_ECC_exportPrivateKey(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "exportPrivateKey", "(Ljava/lang/Object;J)[B", self, a0);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_ECC_encrypt(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD(Object, "encrypt", "(Ljava/lang/Object;J[B)[B", self, a0, a1);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_ECC_decrypt(
    JNIEnv *env, jobject self, jlong a0, jboolean a1, jbyteArray a2) {
  FORWARD(Object, "decrypt", "(Ljava/lang/Object;JZ[B)[B", self, a0, a1, a2);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_ECC_sign(
    JNIEnv *env, jobject self, jlong a0, jboolean a1, jbyteArray a2) {
  FORWARD(Object, "sign", "(Ljava/lang/Object;JZ[B)[B", self, a0, a1, a2);
}

JNIEXPORT jboolean JNICALL Java_com_google_video_widevine_playready_rmsdk_ECC_verify(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1, jbyteArray a2) {
  FORWARD(Boolean, "verify", "(Ljava/lang/Object;J[B[B)Z", self, a0, a1, a2);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_ECC_generateTeeSigningPublicKey(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "generateTeeSigningPublicKey", "(Ljava/lang/Object;J)[B", self, a0);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_ECC_generateHMACKey(
    JNIEnv *env, jclass cls, jbyteArray a0) {
  FORWARD(Object, "generateHMACKey", "([B)[B", a0);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_ContentKeyRmsdk_generateContentKey(
    JNIEnv *env, jclass cls, jbyteArray a0, jbyteArray a1) {
  FORWARD(Object, "generateContentKey", "([B[B)[B", a0, a1);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_ContentKeyRmsdk_generateCocktailContentKey(
    JNIEnv *env, jclass cls, jstring a0, jstring a1) {
  FORWARD(Object, "generateCocktailContentKey", "(Ljava/lang/String;Ljava/lang/String;)[B", a0, a1);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_Interop_getOEMSecureClockOffsetInFileTime(
    JNIEnv *env, jclass cls) {
  FORWARD(Object, "getOEMSecureClockOffsetInFileTime", "()[B");
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_Interop_setOEMSecureClockOffsetInFileTime(
    JNIEnv *env, jclass cls, jlong a0) {
  FORWARD_VOID("setOEMSecureClockOffsetInFileTime", "(J)V", a0);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_Interop_kIdDecode(
    JNIEnv *env, jclass cls, jbyteArray a0) {
  FORWARD(Object, "kIdDecode", "([B)[B", a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_Interop_handleFree(
    JNIEnv *env, jclass cls, jlong a0) {
  FORWARD_VOID("handleFree", "(J)V", a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_Interop_handleFreePtr(
    JNIEnv *env, jclass cls, jlong a0) {
  FORWARD_VOID("handleFreePtr", "(J)V", a0);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_Interop_omac1Sign(
    JNIEnv *env, jclass cls, jbyteArray a0, jbyteArray a1) {
  FORWARD(Object, "omac1Sign", "([B[B)[B", a0, a1);
}

#undef STAND_IN
#define STAND_IN PKG "BCertStandIn"

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_playready_rmsdk_CertificateChainRmsdk_getIssuerHash(
    JNIEnv *env, jobject self, jbyteArray a0) {
  FORWARD(Object, "getIssuerHash", "(Ljava/lang/Object;[B)Lcom/google/video/widevine/playready/rmsdk/RMData;", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_playready_rmsdk_CertificateChainRmsdk_parse(
    JNIEnv *env, jobject self, jlong a0, jboolean a1) {
  FORWARD(Object, "parse", "(Ljava/lang/Object;JZ)Lcom/google/video/widevine/playready/rmsdk/BCertChain;", self, a0, a1);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_CertificateChainRmsdk_getPCHWID(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD(Object, "getPCHWID", "(Ljava/lang/Object;J)[B", self, a0);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_playready_rmsdk_CertificateChainRmsdk_checkForRevocation(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD(Object, "checkForRevocation", "(Ljava/lang/Object;JJ)Lcom/google/video/widevine/playready/rmsdk/CertificateChainRmsdk$RevokedResult;", self, a0, a1);
}

JNIEXPORT jobject JNICALL Java_com_google_video_widevine_playready_rmsdk_CertificateRevocationListRmsdk_parse(
    JNIEnv *env, jobject self, jbyteArray a0, jbyteArray a1) {
  FORWARD(Object, "parseCrl", "(Ljava/lang/Object;[B[B)Lcom/google/video/widevine/playready/rmsdk/CertificateRevocationListRmsdk$CRLInfo;", self, a0, a1);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_CertificateRevocationListRmsdk_getEntryDigestValue(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD(Object, "getEntryDigestValue", "(Ljava/lang/Object;JJ)[B", self, a0, a1);
}

#undef STAND_IN
#define STAND_IN PKG "XmrStandIn"

JNIEXPORT jlong JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_startLicense(
    JNIEnv *env, jobject self, jbyteArray a0) {
  FORWARD(Long, "startLicense", "(Ljava/lang/Object;[B)J", self, a0);
}

JNIEXPORT jbyteArray JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_finishLicense(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD(Object, "finishLicense", "(Ljava/lang/Object;J[B)[B", self, a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_addAuxKey(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1, jlongArray a2) {
  FORWARD_VOID("addAuxKey", "(Ljava/lang/Object;J[B[J)V", self, a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_addUplinkX(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1, jbyteArray a2, jlongArray a3) {
  FORWARD_VOID("addUplinkX", "(Ljava/lang/Object;J[B[B[J)V", self, a0, a1, a2, a3);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_addUplinkKid2(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1, jbyteArray a2) {
  FORWARD_VOID("addUplinkKid2", "(Ljava/lang/Object;J[B[B)V", self, a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_addDeviceKey(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD_VOID("addDeviceKey", "(Ljava/lang/Object;J[B)V", self, a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setIssueDate(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD_VOID("setIssueDate", "(Ljava/lang/Object;JJ)V", self, a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setMeteringId(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD_VOID("setMeteringId", "(Ljava/lang/Object;J[B)V", self, a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setSecureStopPublisherId(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD_VOID("setSecureStopPublisherId", "(Ljava/lang/Object;J[B)V", self, a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setSecureStop2(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1) {
  FORWARD_VOID("setSecureStop2", "(Ljava/lang/Object;J[B)V", self, a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setExpirationDate(
    JNIEnv *env, jobject self, jlong a0, jlong a1, jlong a2) {
  FORWARD_VOID("setExpirationDate", "(Ljava/lang/Object;JJJ)V", self, a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setRemovalDate(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD_VOID("setRemovalDate", "(Ljava/lang/Object;JJ)V", self, a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setSourceId(
    JNIEnv *env, jobject self, jlong a0, jlong a1, jboolean a2) {
  FORWARD_VOID("setSourceId", "(Ljava/lang/Object;JJZ)V", self, a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setRealTimeExpiration(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("setRealTimeExpiration", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setGracePeriod(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD_VOID("setGracePeriod", "(Ljava/lang/Object;JJ)V", self, a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setDomainId(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1, jlong a2) {
  FORWARD_VOID("setDomainId", "(Ljava/lang/Object;J[BJ)V", self, a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setMandatoryObjects(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1, jint a2, jbyteArray a3, jint a4, jint a5, jint a6, jint a7) {
  FORWARD_VOID("setMandatoryObjects", "(Ljava/lang/Object;J[BI[BIIII)V", self, a0, a1, a2, a3, a4, a5, a6, a7);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setCannotPersist(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("setCannotPersist", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_addExtendedRestriction(
    JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jboolean a3, jboolean a4, jbyteArray a5) {
  FORWARD_VOID("addExtendedRestriction", "(Ljava/lang/Object;JIIZZ[B)V", self, a0, a1, a2, a3, a4, a5);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_addUnknownObject(
    JNIEnv *env, jobject self, jlong a0, jint a1, jboolean a2, jint a3, jint a4, jbyteArray a5) {
  FORWARD_VOID("addUnknownObject", "(Ljava/lang/Object;JIZII[B)V", self, a0, a1, a2, a3, a4, a5);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setExpireAfterFirstPlay(
    JNIEnv *env, jobject self, jlong a0, jlong a1) {
  FORWARD_VOID("setExpireAfterFirstPlay", "(Ljava/lang/Object;JJ)V", self, a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_enablePlayBackPolicy(
    JNIEnv *env, jobject self, jlong a0) {
  FORWARD_VOID("enablePlayBackPolicy", "(Ljava/lang/Object;J)V", self, a0);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_addPlayOPLs(
    JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jint a4, jint a5) {
  FORWARD_VOID("addPlayOPLs", "(Ljava/lang/Object;JIIIII)V", self, a0, a1, a2, a3, a4, a5);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_addAnalogVideoOutputConfigRestriction(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1, jbyteArray a2) {
  FORWARD_VOID("addAnalogVideoOutputConfigRestriction", "(Ljava/lang/Object;J[B[B)V", self, a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_addDigitalAudioOutputConfigRestriction(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1, jbyteArray a2) {
  FORWARD_VOID("addDigitalAudioOutputConfigRestriction", "(Ljava/lang/Object;J[B[B)V", self, a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_addDigitalVideoOutputConfigRestriction(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1, jbyteArray a2) {
  FORWARD_VOID("addDigitalVideoOutputConfigRestriction", "(Ljava/lang/Object;J[B[B)V", self, a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_addCopyRight(
    JNIEnv *env, jobject self, jlong a0, jint a1) {
  FORWARD_VOID("addCopyRight", "(Ljava/lang/Object;JI)V", self, a0, a1);
}

JNIEXPORT void JNICALL Java_com_google_video_widevine_playready_rmsdk_XMR_setOptimizedContentKey2(
    JNIEnv *env, jobject self, jlong a0, jbyteArray a1, jint a2, jbyteArray a3, jint a4, jbyteArray a5) {
  FORWARD_VOID("setOptimizedContentKey2", "(Ljava/lang/Object;J[BI[BI[B)V", self, a0, a1, a2, a3, a4, a5);
}
