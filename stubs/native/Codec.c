/* Stand-in for the native speech codec library "Codec" loaded by
 * com.aldazo.speech.utility.SpeechCodec (opus/BV TTS audio). It is not an opus codec: a packet
 * byte b becomes one 16-bit PCM sample b << 8, and encoding keeps each sample's high byte, so
 * the TTS path (decode -> PcmDataPlayer) runs with audible, countable data. Returns 0 on
 * success and -1 on bad arguments or an output that is too small, as the callers check. */
#include <jni.h>

static jint decode(JNIEnv *env, jbyteArray in, jint len, jshortArray out, jintArray size) {
    if (in == NULL || out == NULL || size == NULL || len <= 0) return -1;
    if (len > (*env)->GetArrayLength(env, in) || len > (*env)->GetArrayLength(env, out)) return -1;
    jbyte *src = (*env)->GetByteArrayElements(env, in, NULL);
    jshort *dst = (*env)->GetShortArrayElements(env, out, NULL);
    for (jint i = 0; i < len; i++) dst[i] = (jshort) (src[i] * 256);
    (*env)->ReleaseShortArrayElements(env, out, dst, 0);
    (*env)->ReleaseByteArrayElements(env, in, src, JNI_ABORT);
    jint n = len;
    (*env)->SetIntArrayRegion(env, size, 0, 1, &n);
    return 0;
}

static jint encode(JNIEnv *env, jshortArray in, jint len, jbyteArray out, jintArray size) {
    if (in == NULL || out == NULL || size == NULL || len <= 0) return -1;
    if (len > (*env)->GetArrayLength(env, in) || len > (*env)->GetArrayLength(env, out)) return -1;
    jshort *src = (*env)->GetShortArrayElements(env, in, NULL);
    jbyte *dst = (*env)->GetByteArrayElements(env, out, NULL);
    for (jint i = 0; i < len; i++) dst[i] = (jbyte) (src[i] >> 8);
    (*env)->ReleaseByteArrayElements(env, out, dst, 0);
    (*env)->ReleaseShortArrayElements(env, in, src, JNI_ABORT);
    jint n = len;
    (*env)->SetIntArrayRegion(env, size, 0, 1, &n);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_aldazo_speech_utility_SpeechCodec_decodeOPUS(JNIEnv *env, jobject self,
        jbyteArray in, jint len, jshortArray out, jintArray size, jint max) {
    return decode(env, in, len, out, size);
}

JNIEXPORT jint JNICALL Java_com_aldazo_speech_utility_SpeechCodec_decodeBV(JNIEnv *env, jobject self,
        jbyteArray in, jint len, jshortArray out, jintArray size, jint max) {
    return decode(env, in, len, out, size);
}

JNIEXPORT jint JNICALL Java_com_aldazo_speech_utility_SpeechCodec_encodeOPUS(JNIEnv *env, jobject self,
        jshortArray in, jint len, jbyteArray out, jintArray size) {
    return encode(env, in, len, out, size);
}

JNIEXPORT jint JNICALL Java_com_aldazo_speech_utility_SpeechCodec_encodeBV(JNIEnv *env, jobject self,
        jshortArray in, jint len, jbyteArray out, jintArray size) {
    return encode(env, in, len, out, size);
}
