/*
 * Records audio in a service with no binding: each start command takes a file path and format code
 * from its intent, builds the recorder once with a listener that only logs, and starts recording;
 * onDestroy stops it.
 */
package com.brarefen.basics.record

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

class RecordingService : Service() {

    private var audioRecord: IAudioRecord? = null //录音对象

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        audioRecord?.stopRecording() //停止录音
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A restart after the system killed the service brings no intent and so no file to
        // record to; nothing starts.
        if (intent == null) return START_STICKY
        //录音的文件保存路径
        val path = intent.getStringExtra("FilePath") ?: ""
        //获取录音类型
        val type = intent.getIntExtra("Type", 0)
        //初始化录音
        if (audioRecord == null) {
            // Type matters only on the first command; later commands reuse this recorder whatever
            // Type they carry.
            audioRecord = AudioRecordManager.getInstance(type)//录音类型
            audioRecord?.setRecordListener(object : IAudioRecord.RecordListener {
                override fun start() {
                    Log.i(Companion.TAG, "start: ")
                }

                override fun stop(outPath: String) {
                    Log.i(Companion.TAG, "stop: $outPath")
                }

                override fun volume(value: Int) {
                    Log.i(Companion.TAG, "volume: $value")
                }
            })
        }
        // Runs on each command, so a repeat start calls startRecording again, with an empty path
        // if FilePath is absent.
        audioRecord?.startRecording(path) //开始录音
        return START_STICKY
    }
    companion object { private const val TAG: String = "RecordingService" }
}
