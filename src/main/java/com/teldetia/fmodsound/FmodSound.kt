package com.teldetia.fmodsound

/**
 * 单独的变声处理
 */
object FmodSound {

    //普通
    const val TYPE_NORMAL = 0

    //搞笑
    const val TYPE_FUNNY = 1

    //大叔
    const val TYPE_UNCLE = 2

    //萝莉
    const val TYPE_LOLITA = 3

    //机器人
    const val TYPE_ROBOT = 4

    //空灵
    const val TYPE_ETHEREAL = 5

    //合唱
    const val TYPE_CHORUS = 6

    //恐怖
    const val TYPE_HORROR = 7

    //男转女
    const val TYPE_NV = 9

    //女转男
    const val TYPE_NAN = 8

    /**
     * Runs once, on first access to the object; the two fmod libraries are loaded before
     * FmodSound.
     */
    init {
        System.loadLibrary("fmodL")
        System.loadLibrary("fmod")
        System.loadLibrary("FmodSound")
    }

    /**
     * @param path     音频文件地址
     * @param type     变声类型
     * @param savePath 保存路径
     */
    fun saveSoundAsync(
        path: String,
        type: Int,
        savePath: String,
        listener: ISaveSoundListener? = null
    ) {
        try {
            // Any playback in progress is stopped before the save begins.
            if (isPlaying()) stopPlay()
            // The save runs on the calling thread; 0 means success, and any other value is
            // reported as the generic "error".
            if (saveSound(path, type, savePath) == 0) {
                listener?.onFinish(path, savePath, type)
            } else listener?.onError("error")
        } catch (e: Exception) {
            // The exception message may be null and is passed on as is.
            listener?.onError(e.message)
        }
    }

    interface ISaveSoundListener {
        fun onFinish(path: String, savePath: String, type: Int)
        fun onError(message: String?)
    }

    /**
     * 播放声音
     *
     * @param originalPath 路径
     */
    external fun playSound(originalPath: String?, type: Int = TYPE_NORMAL): Int

    external fun playSoundAsyncByCustoms(path: String?, value: Float): Int

    /**
     * 暂停播放
     */
    external fun pausePlay()

    /**
     * 继续播放
     */
    external fun resumePlay()

    /**
     * 停止播放
     */
    external fun stopPlay()

    /**
     * 判断是否在播放
     */
    external fun isPlaying(): Boolean

    /**
     * @param path     音频文件地址
     * @param type     变声类型
     * @param savePath 保存路径
     * @return 返回是否保存成功 0:成功 非0:失败
     */
    external fun saveSound(path: String, type: Int, savePath: String): Int
}
