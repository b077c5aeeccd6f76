/*
 * Records microphone audio to an AMR file and reports its level to a listener while running.
 * startRecording builds and starts a MediaRecorder, then schedules volumeTask on the main looper,
 * which reposts itself each interval until recorder is cleared. stopRecording cancels that task,
 * releases the recorder and hands the output path to the listener, so volume and stop callbacks
 * arrive on the main thread.
 */
package com.brarefen.basics.record

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper

/**
 * AMR recorder: the microphone through MediaRecorder, AMR_NB output and encoder. While it records,
 * the listener hears the largest amplitude every [VOLUME_INTERVAL] ms.
 */
class AudioRecordAmr : IAudioRecord {

    private var recorder: MediaRecorder? = null
    private var listener: IAudioRecord.RecordListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private val volumeTask = object : Runnable {
        override fun run() {
            // Ends the repeat once stopRecording has cleared recorder; maxAmplitude gives the peak
            // since the previous call.
            val current = recorder ?: return
            listener?.volume(current.maxAmplitude)
            handler.postDelayed(this, VOLUME_INTERVAL)
        }
    }

    override var outFilePath: String? = null
        private set

    override fun startRecording(filePath: String) {
        // A second start while recording is ignored, so the first file keeps going.
        if (recorder != null) return
        val mediaRecorder = MediaRecorder()
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        mediaRecorder.setOutputFile(filePath)
        mediaRecorder.prepare()
        mediaRecorder.start()
        recorder = mediaRecorder
        outFilePath = filePath
        listener?.start()
        handler.postDelayed(volumeTask, VOLUME_INTERVAL)
    }

    override fun stopRecording() {
        val mediaRecorder = recorder ?: return
        handler.removeCallbacks(volumeTask)
        // Cleared before stop, so a repeated stopRecording returns early.
        recorder = null
        mediaRecorder.stop()
        mediaRecorder.release()
        listener?.stop(outFilePath ?: "")
    }

    override fun setRecordListener(listener: IAudioRecord.RecordListener?) {
        this.listener = listener
    }

    private companion object {
        const val VOLUME_INTERVAL = 100L
    }
}
