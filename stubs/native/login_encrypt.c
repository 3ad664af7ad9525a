/*
 * Stand-in for the login_encrypt library (LoginEncryptUtil). The passport requests it serves:
 *  - ELRZNleVMo(context, isTestEnv, params): the request signature, lowercase hex MD5 of the
 *    sorted "k=v&k=v&" parameter string (the passport stand-in computes the same);
 *  - fApxcXNOui(text): the account/password/mobile encoding, Base64 of the UTF-8 text.
 */
#include "jni_util.h"

JNIEXPORT jstring JNICALL
Java_com_ximalaya_ting_android_loginservice_LoginEncryptUtil_ELRZNleVMo(JNIEnv *env, jobject self, jobject ctx, jboolean test, jstring params) {
    return su_digest_hex(env, "MD5", params);
}

JNIEXPORT jstring JNICALL
Java_com_ximalaya_ting_android_loginservice_LoginEncryptUtil_fApxcXNOui(JNIEnv *env, jobject self, jstring text) {
    return su_base64(env, text);
}
