/* Stand-in for the native wake-word library "wake_word" loaded by
 * com.aldazo.sdk.lib.wakeupword.utils.WakeWordNative. No pinyin dictionary or acoustic model:
 * initMap only remembers that a map file was given, transWakeWordToPyin returns the word's own
 * UTF-8 bytes, and getWakeWordScore rates a word by its character count (one point a character
 * past the first, at most 5; 0 before initMap), so a four-character word passes PASS_MARK 2.5
 * and a two-character word does not. */
#include <jni.h>
#include <string.h>

static int map_ready = 0;

JNIEXPORT void JNICALL Java_com_aldazo_sdk_lib_wakeupword_utils_WakeWordNative_initMap(JNIEnv *env, jobject self, jstring path) {
    map_ready = path != NULL && (*env)->GetStringUTFLength(env, path) > 0;
}

JNIEXPORT jbyteArray JNICALL Java_com_aldazo_sdk_lib_wakeupword_utils_WakeWordNative_transWakeWordToPyin(JNIEnv *env, jobject self, jbyteArray word) {
    if (word == NULL) return NULL;
    jsize n = (*env)->GetArrayLength(env, word);
    jbyteArray out = (*env)->NewByteArray(env, n);
    jbyte *src = (*env)->GetByteArrayElements(env, word, NULL);
    (*env)->SetByteArrayRegion(env, out, 0, n, src);
    (*env)->ReleaseByteArrayElements(env, word, src, JNI_ABORT);
    return out;
}

JNIEXPORT jfloat JNICALL Java_com_aldazo_sdk_lib_wakeupword_utils_WakeWordNative_getWakeWordScore(JNIEnv *env, jobject self, jbyteArray pinyin) {
    if (!map_ready || pinyin == NULL) return 0.0f;
    jsize n = (*env)->GetArrayLength(env, pinyin);
    jbyte *b = (*env)->GetByteArrayElements(env, pinyin, NULL);
    int chars = 0;
    for (jsize i = 0; i < n; i++) if ((b[i] & 0xC0) != 0x80) chars++;   /* UTF-8 lead bytes */
    (*env)->ReleaseByteArrayElements(env, pinyin, b, JNI_ABORT);
    float score = chars > 1 ? (float) (chars - 1) : 0.0f;
    return score > 5.0f ? 5.0f : score;
}
