/*
 * Stand-in for the app's native library ThermalEffect, which holds halves of the thermal filters'
 * shader text. That text stays hidden: both functions return an empty string.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_talletix_thermaleffect_ui_activity_CameraActivity_lfc(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_talletix_thermaleffect_ui_activity_ThermalImageActivity_lfi(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}
