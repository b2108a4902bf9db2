/* Plain stand-in for the game's native library libmegjb, which is not rebuilt here.
 * It only receives a payment's result and logs it under tag megjb, as the game would receive it. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_ralvidex_sdk_PaySDK_nativepayResult(JNIEnv *env, jclass cls, jint ret, jint payid)
{
	char msg[64];
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");

	snprintf(msg, sizeof msg, "payResult ret=%d payid=%d", (int) ret, (int) payid);
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "megjb"), (*env)->NewStringUTF(env, msg));
}
