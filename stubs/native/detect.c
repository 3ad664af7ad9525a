/*
 * Stand-in for the detect library (PhoneGrade): getNativeType gives the device's performance
 * grade from its processor count (1 low: under 4, 2 middle: 4 to 7, 3 high: 8 or more).
 */
#include <jni.h>
#include <unistd.h>

JNIEXPORT jint JNICALL
Java_com_ximalaya_ting_android_detect_PhoneGrade_getNativeType(JNIEnv *env, jobject self) {
    long n = sysconf(_SC_NPROCESSORS_ONLN);
    if (n >= 8) return 3;
    if (n >= 4) return 2;
    return 1;
}
