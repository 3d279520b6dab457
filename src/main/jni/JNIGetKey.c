#include <jni.h>

/* Native half of com.belvabex.doctor.util.JNIUtil: the AES key and iv of the request/reply
   format. A development pair (16 characters each), used by the app and the stand-in server. */
JNIEXPORT jstring JNICALL
Java_com_belvabex_doctor_util_JNIUtil_getKey(JNIEnv *env, jobject thiz)
{
    (void) thiz;
    return (*env)->NewStringUTF(env, "dev-key-16-chars");
}

JNIEXPORT jstring JNICALL
Java_com_belvabex_doctor_util_JNIUtil_getIv(JNIEnv *env, jobject thiz)
{
    (void) thiz;
    return (*env)->NewStringUTF(env, "dev-iv--16-chars");
}
