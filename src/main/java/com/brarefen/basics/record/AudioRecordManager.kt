/*
 * Maps a format code to a recorder: AMR gives AudioRecordAmr, PCM gives AudioRecordWav, and any
 * other value falls back to the AMR recorder.
 */
package com.brarefen.basics.record

object AudioRecordManager {
    const val AMR: Int = 0
    const val PCM: Int = 1
    /**
     * 获取Recorder的实现，目前有两种格式的编码实现：AMR，WAV
     * 如果要新的录音文件编码格式，可在此处新增。
     *
     * @param type 0:AMR 1:WAV
     * @return IAudioRecord
     */
    fun getInstance(type: Int): IAudioRecord {
        return when (type){
            AMR ->{
                AudioRecordAmr()
            }
            PCM ->{
                AudioRecordWav()
            }
            else ->{
                AudioRecordAmr()
            }
        }
    }
}
