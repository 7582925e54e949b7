/*
 * Stand-in glue shared by the native stand-ins in this folder (the real native libraries are not
 * available). Each JNI function forwards its call to a static Java method of a stand-in class
 * that does the work; a Java exception thrown there reaches the caller unchanged.
 *
 * A C file defines STAND_IN (the stand-in class, e.g. "com/example/FooStandIn") and then one
 * function a native:
 *
 *   JNIEXPORT jlong JNICALL Java_pkg_Cls_nativeX(JNIEnv *env, jobject self, jbyteArray a) {
 *     FORWARD(Long, "nativeX", "(Ljava/lang/Object;[B)J", self, a);
 *   }
 *
 * An instance native passes its receiver first (typed Object in the stand-in's descriptor); a
 * static native passes only its arguments. FORWARD_VOID is the same for void natives.
 */
#ifndef STAND_IN_FORWARD_H
#define STAND_IN_FORWARD_H

#include <jni.h>

/* Finds the stand-in's static method; NULL with a Java exception pending if it is missing. */
static inline jmethodID stand_in_method(JNIEnv *env, const char *cls, jclass *found,
                                        const char *name, const char *sig) {
  *found = (*env)->FindClass(env, cls);
  return *found == NULL ? NULL : (*env)->GetStaticMethodID(env, *found, name, sig);
}

#define FORWARD(Type, name, sig, ...)                                        \
  jclass stand_in_class;                                                     \
  jmethodID stand_in = stand_in_method(env, STAND_IN, &stand_in_class, name, sig); \
  if (stand_in == NULL) return 0;                                            \
  return (*env)->CallStatic##Type##Method(env, stand_in_class, stand_in, ##__VA_ARGS__)

#define FORWARD_VOID(name, sig, ...)                                         \
  jclass stand_in_class;                                                     \
  jmethodID stand_in = stand_in_method(env, STAND_IN, &stand_in_class, name, sig); \
  if (stand_in == NULL) return;                                              \
  (*env)->CallStaticVoidMethod(env, stand_in_class, stand_in, ##__VA_ARGS__)

#endif
