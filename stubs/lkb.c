/*
 * Stand-in for the analytics library's native licence library "lkb" (ActivationAPI's natives).
 * It plays the licence side of an outside service that cannot be had here: validateLicense and
 * start always refuse (they never return 1), and getFrameWorkKey makes no key. The analytics and
 * activation URLs are a setting that points at this machine: the environment variable
 * TELNENOR_BASE_URL, else http://127.0.0.1:8089/.
 */
#include <jni.h>
#include <stdlib.h>

#define REFUSED 0

static const char *base_url(void) {
    const char *url = getenv("TELNENOR_BASE_URL");
    return url != NULL && url[0] != '\0' ? url : "http://127.0.0.1:8089/";
}

JNIEXPORT jstring JNICALL Java_com_telnenor_activation_ActivationAPI_getApplicationGUID(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "seniorscard-local");
}

JNIEXPORT jstring JNICALL Java_com_telnenor_activation_ActivationAPI_getDeveloperEmail(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "developer@localhost");
}

JNIEXPORT jstring JNICALL Java_com_telnenor_activation_ActivationAPI_getAnalyticsUrl(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, base_url());
}

JNIEXPORT jstring JNICALL Java_com_telnenor_activation_ActivationAPI_getActivationUrl(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, base_url());
}

JNIEXPORT jstring JNICALL Java_com_telnenor_activation_ActivationAPI_getBaseUrl(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, base_url());
}

/* No key is made: the framework stays unlicensed. */
JNIEXPORT jstring JNICALL Java_com_telnenor_activation_ActivationAPI_getFrameWorkKey(JNIEnv *env, jclass cls, jstring name) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL Java_com_telnenor_activation_ActivationAPI_getFrameworkId(JNIEnv *env, jclass cls, jstring name) {
    return 1;
}

JNIEXPORT void JNICALL Java_com_telnenor_activation_ActivationAPI_initializeMethods(JNIEnv *env, jclass cls) {
}

JNIEXPORT jint JNICALL Java_com_telnenor_activation_ActivationAPI_start(JNIEnv *env, jobject self, jobject app,
        jint id, jstring key, jstring email, jstring guid, jstring version) {
    return REFUSED;
}

JNIEXPORT jint JNICALL Java_com_telnenor_activation_ActivationAPI_validateLicense(JNIEnv *env, jclass cls, jstring cache,
        jstring url, jstring payload, jstring version, jobject context) {
    return REFUSED;
}
