/* Stand-in for the FMOD engine and the app's native voice-effect code (libFmodSound.so), which are
 * not rebuilt here (see README, "Stand-ins"). It keeps the JNI contract of
 * com.teldetia.fmodsound.FmodSound: saving copies the file unchanged (no effect is applied), and
 * playing only keeps a play state for a readable file. */
#include <jni.h>
#include <stdio.h>

static int playing;
static int paused;

static int readable(JNIEnv *env, jstring path) {
    if (path == NULL) return 0;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(p, "rb");
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (f == NULL) return 0;
    fclose(f);
    return 1;
}

static jint start(JNIEnv *env, jstring path) {
    if (!readable(env, path)) return -1;
    playing = 1;
    paused = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_teldetia_fmodsound_FmodSound_playSound(JNIEnv *env, jobject thiz, jstring path, jint type) {
    return start(env, path);
}

JNIEXPORT jint JNICALL Java_com_teldetia_fmodsound_FmodSound_playSoundAsyncByCustoms(JNIEnv *env, jobject thiz, jstring path, jfloat value) {
    return start(env, path);
}

JNIEXPORT void JNICALL Java_com_teldetia_fmodsound_FmodSound_pausePlay(JNIEnv *env, jobject thiz) {
    if (playing) paused = 1;
}

JNIEXPORT void JNICALL Java_com_teldetia_fmodsound_FmodSound_resumePlay(JNIEnv *env, jobject thiz) {
    paused = 0;
}

JNIEXPORT void JNICALL Java_com_teldetia_fmodsound_FmodSound_stopPlay(JNIEnv *env, jobject thiz) {
    playing = 0;
    paused = 0;
}

/* As with an engine channel, a paused sound is still playing. */
JNIEXPORT jboolean JNICALL Java_com_teldetia_fmodsound_FmodSound_isPlaying(JNIEnv *env, jobject thiz) {
    return playing ? JNI_TRUE : JNI_FALSE;
}

/* 0 when savePath holds a copy of path; non-zero when path can't be read or savePath written. */
JNIEXPORT jint JNICALL Java_com_teldetia_fmodsound_FmodSound_saveSound(JNIEnv *env, jobject thiz, jstring path, jint type, jstring savePath) {
    if (path == NULL || savePath == NULL) return -1;
    const char *in = (*env)->GetStringUTFChars(env, path, NULL);
    const char *out = (*env)->GetStringUTFChars(env, savePath, NULL);
    int result = -1;
    FILE *src = fopen(in, "rb");
    if (src != NULL) {
        FILE *dst = fopen(out, "wb");
        if (dst != NULL) {
            char buf[8192];
            size_t n;
            result = 0;
            while ((n = fread(buf, 1, sizeof buf, src)) > 0) {
                if (fwrite(buf, 1, n, dst) != n) { result = -2; break; }
            }
            if (fclose(dst) != 0) result = -2;
        }
        fclose(src);
    }
    (*env)->ReleaseStringUTFChars(env, path, in);
    (*env)->ReleaseStringUTFChars(env, savePath, out);
    return result;
}
