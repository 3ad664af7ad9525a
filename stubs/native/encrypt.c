/*
 * Stand-in for the encrypt library (EncryptUtil) with the calls its public methods make:
 *  - FUhTKlxrZE(context, params, flag): request signature, lowercase hex MD5 of the params text;
 *  - PiRwXwNniv / dnrRxsDYuc(context, text): encrypt / encryptText, Base64 of the UTF-8 text;
 *  - DsyDaWvRnH(context, text): decrypt, the UTF-8 text of the Base64 text;
 *  - GtOiFSfTvI(context, text): processString, the text unchanged;
 *  - SJoEoFrbQo(context, flags): the installed packages, from the PackageManager;
 *  - VpuEUugFHJ(context): device token, hex MD5 of the package name;
 *  - ktlWxSBwbU(context): app key, empty (none is built in).
 */
#include "jni_util.h"

JNIEXPORT jstring JNICALL
Java_com_ximalaya_ting_android_encryptservice_EncryptUtil_FUhTKlxrZE(JNIEnv *env, jobject self, jobject ctx, jstring params, jboolean flag) {
    return su_digest_hex(env, "MD5", params);
}

JNIEXPORT jstring JNICALL
Java_com_ximalaya_ting_android_encryptservice_EncryptUtil_PiRwXwNniv(JNIEnv *env, jobject self, jobject ctx, jstring text) {
    return su_base64(env, text);
}

JNIEXPORT jstring JNICALL
Java_com_ximalaya_ting_android_encryptservice_EncryptUtil_dnrRxsDYuc(JNIEnv *env, jobject self, jobject ctx, jstring text) {
    return su_base64(env, text);
}

JNIEXPORT jstring JNICALL
Java_com_ximalaya_ting_android_encryptservice_EncryptUtil_DsyDaWvRnH(JNIEnv *env, jobject self, jobject ctx, jstring text) {
    if (text == NULL) return NULL;
    jclass b64 = (*env)->FindClass(env, "java/util/Base64");
    jmethodID getDecoder = (*env)->GetStaticMethodID(env, b64, "getDecoder", "()Ljava/util/Base64$Decoder;");
    jobject dec = (*env)->CallStaticObjectMethod(env, b64, getDecoder);
    jmethodID decode = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, dec), "decode", "(Ljava/lang/String;)[B");
    jbyteArray bytes = (jbyteArray) (*env)->CallObjectMethod(env, dec, decode, text);
    if ((*env)->ExceptionCheck(env)) return NULL; /* not Base64: the Java caller gets the exception */
    jclass str = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, str, "<init>", "([BLjava/lang/String;)V");
    return (jstring) (*env)->NewObject(env, str, init, bytes, (*env)->NewStringUTF(env, "UTF-8"));
}

JNIEXPORT jstring JNICALL
Java_com_ximalaya_ting_android_encryptservice_EncryptUtil_GtOiFSfTvI(JNIEnv *env, jobject self, jobject ctx, jstring text) {
    return text;
}

JNIEXPORT jobject JNICALL
Java_com_ximalaya_ting_android_encryptservice_EncryptUtil_SJoEoFrbQo(JNIEnv *env, jobject self, jobject ctx, jint flags) {
    jclass c = (*env)->GetObjectClass(env, ctx);
    jmethodID getPm = (*env)->GetMethodID(env, c, "getPackageManager", "()Landroid/content/pm/PackageManager;");
    jobject pm = (*env)->CallObjectMethod(env, ctx, getPm);
    jclass pmc = (*env)->GetObjectClass(env, pm);
    jmethodID list = (*env)->GetMethodID(env, pmc, "getInstalledPackages", "(I)Ljava/util/List;");
    return (*env)->CallObjectMethod(env, pm, list, flags);
}

JNIEXPORT jstring JNICALL
Java_com_ximalaya_ting_android_encryptservice_EncryptUtil_VpuEUugFHJ(JNIEnv *env, jobject self, jobject ctx) {
    jclass c = (*env)->GetObjectClass(env, ctx);
    jmethodID getName = (*env)->GetMethodID(env, c, "getPackageName", "()Ljava/lang/String;");
    jstring name = (jstring) (*env)->CallObjectMethod(env, ctx, getName);
    return su_digest_hex(env, "MD5", name);
}

JNIEXPORT jstring JNICALL
Java_com_ximalaya_ting_android_encryptservice_EncryptUtil_ktlWxSBwbU(JNIEnv *env, jobject self, jobject ctx) {
    return (*env)->NewStringUTF(env, "");
}
