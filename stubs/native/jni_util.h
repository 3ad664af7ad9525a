/* Helpers of the native stand-ins: digests and Base64 done through the Java runtime's classes. */
#ifndef STANDIN_JNI_UTIL_H
#define STANDIN_JNI_UTIL_H
#include <jni.h>
#include <string.h>
#include <stdio.h>

/* UTF-8 bytes of s as a new byte[] (NULL when s is NULL). */
static jbyteArray su_bytes(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    jclass str = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, str, "getBytes", "(Ljava/lang/String;)[B");
    jstring cs = (*env)->NewStringUTF(env, "UTF-8");
    return (jbyteArray) (*env)->CallObjectMethod(env, s, getBytes, cs);
}

/* Lowercase hex digest (algo "MD5", "SHA-1" ...) of the UTF-8 bytes of s. */
static jstring su_digest_hex(JNIEnv *env, const char *algo, jstring s) {
    jbyteArray data = su_bytes(env, s);
    if (data == NULL) return (*env)->NewStringUTF(env, "");
    jclass md = (*env)->FindClass(env, "java/security/MessageDigest");
    jmethodID getInstance = (*env)->GetStaticMethodID(env, md, "getInstance", "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jmethodID digest = (*env)->GetMethodID(env, md, "digest", "([B)[B");
    jobject inst = (*env)->CallStaticObjectMethod(env, md, getInstance, (*env)->NewStringUTF(env, algo));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jbyteArray out = (jbyteArray) (*env)->CallObjectMethod(env, inst, digest, data);
    jsize n = (*env)->GetArrayLength(env, out);
    jbyte *b = (*env)->GetByteArrayElements(env, out, NULL);
    char hex[129];
    for (jsize i = 0; i < n && i < 64; i++) snprintf(hex + 2 * i, 3, "%02x", (unsigned char) b[i]);
    hex[2 * (n < 64 ? n : 64)] = 0;
    (*env)->ReleaseByteArrayElements(env, out, b, JNI_ABORT);
    return (*env)->NewStringUTF(env, hex);
}

/* Base64 (no line breaks) of the UTF-8 bytes of s. */
static jstring su_base64(JNIEnv *env, jstring s) {
    jbyteArray data = su_bytes(env, s);
    if (data == NULL) return (*env)->NewStringUTF(env, "");
    jclass b64 = (*env)->FindClass(env, "java/util/Base64");
    jmethodID getEncoder = (*env)->GetStaticMethodID(env, b64, "getEncoder", "()Ljava/util/Base64$Encoder;");
    jobject enc = (*env)->CallStaticObjectMethod(env, b64, getEncoder);
    jclass encCls = (*env)->GetObjectClass(env, enc);
    jmethodID encodeToString = (*env)->GetMethodID(env, encCls, "encodeToString", "([B)Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, enc, encodeToString, data);
}
#endif
