/*
 * Contract for the recorders AudioRecordManager returns: callers start recording to a path and
 * stop it, and a listener gets start, stop and volume callbacks.
 */
package com.brarefen.basics.record

interface IAudioRecord {
    /**
     * 录音的接口
     */
    interface RecordListener {
        fun start()
        fun stop(outPath: String)
        fun volume(value: Int)
    }

    val outFilePath: String?

    /**
     * 开始录音
     *
     * @param filePath 文件的保存路径
     */
    fun startRecording(filePath: String)

    /**
     * 停止录音
     */
    fun stopRecording()

    /**
     * 设置录音监听
     *
     */
    fun setRecordListener(listener: RecordListener?)
}
