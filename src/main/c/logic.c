/*
 * The native half of SplashPresenter: where the catalogue lives. init reads the settings
 * (system properties logic.host, logic.update.path and logic.content.path); the getters give them
 * back, or an empty string for a setting that is not set.
 */
#include <jni.h>
#include <string.h>

#define SETTING_SIZE 512

static char host[SETTING_SIZE];
static char update_path[SETTING_SIZE];
static char content_path[SETTING_SIZE];

static void read_setting(JNIEnv *env, const char *name, char *value)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                       "(Ljava/lang/String;)Ljava/lang/String;");
    jstring setting = (jstring) (*env)->CallStaticObjectMethod(env, system, get_property,
                                                               (*env)->NewStringUTF(env, name));
    value[0] = '\0';
    if (setting != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, setting, NULL);
        strncpy(value, chars, SETTING_SIZE - 1);
        value[SETTING_SIZE - 1] = '\0';
        (*env)->ReleaseStringUTFChars(env, setting, chars);
    }
}

JNIEXPORT void JNICALL
Java_com_brilavel_downloader_ui_activities_splash_SplashPresenter_init(JNIEnv *env, jobject thiz)
{
    read_setting(env, "logic.host", host);
    read_setting(env, "logic.update.path", update_path);
    read_setting(env, "logic.content.path", content_path);
}

JNIEXPORT jstring JNICALL
Java_com_brilavel_downloader_ui_activities_splash_SplashPresenter_getHost(JNIEnv *env, jobject thiz)
{
    return (*env)->NewStringUTF(env, host);
}

JNIEXPORT jstring JNICALL
Java_com_brilavel_downloader_ui_activities_splash_SplashPresenter_getRemoteUpdatePath(JNIEnv *env, jobject thiz)
{
    return (*env)->NewStringUTF(env, update_path);
}

JNIEXPORT jstring JNICALL
Java_com_brilavel_downloader_ui_activities_splash_SplashPresenter_getRemoteContentPath(JNIEnv *env, jobject thiz)
{
    return (*env)->NewStringUTF(env, content_path);
}
