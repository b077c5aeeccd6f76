/*
 * Records 16 kHz mono 16-bit PCM from the microphone into a WAV file. startRecording starts
 * AudioRecord and a worker thread that writes raw samples to a side file while the volatile
 * recording flag stays true. stopRecording clears the flag, waits for the worker to turn the side
 * file into the WAV, then releases the recorder and tells the listener. Volume callbacks come from
 * the worker thread, not the main thread.
 */
package com.brarefen.basics.record

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.milelia.audio.utils.WavHeaderCopier
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

/**
 * WAV recorder: AudioRecord at 16 kHz mono 16-bit PCM, read on a worker thread into a raw file that
 * WavHeaderCopier turns into the WAV at the given path when recording stops. The listener hears the
 * largest amplitude of each read.
 */
class AudioRecordWav : IAudioRecord {

    private var audioRecord: AudioRecord? = null
    private var worker: Thread? = null
    private var listener: IAudioRecord.RecordListener? = null

    @Volatile
    private var recording = false

    override var outFilePath: String? = null
        private set

    override fun startRecording(filePath: String) {
        if (recording) return
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize)
        record.startRecording()
        audioRecord = record
        outFilePath = filePath
        recording = true
        listener?.start()
        worker = Thread { writeWav(record, filePath, bufferSize) }.apply { start() }
    }

    private fun writeWav(record: AudioRecord, filePath: String, bufferSize: Int) {
        // The side file sits next to the target, so a.wav gives a.wav.pcm; it is deleted once the
        // WAV is written.
        val pcm = File("$filePath.pcm")
        FileOutputStream(pcm).use { out ->
            val buffer = ByteArray(bufferSize)
            while (recording) {
                val read = record.read(buffer, 0, buffer.size)
                if (read > 0) {
                    out.write(buffer, 0, read)
                    listener?.volume(peak(buffer, read))
                }
            }
        }
        WavHeaderCopier().addWavHeader(pcm.path, filePath)
        pcm.delete()
    }

    /** The largest absolute value of the little-endian 16-bit samples read. */
    private fun peak(buffer: ByteArray, length: Int): Int {
        var max = 0
        // Steps over byte pairs, low byte first; an odd trailing byte is skipped. Example: bytes
        // 0x00, 0xFF make -256 after toShort, so the peak is 256.
        for (i in 0 until length - 1 step 2) {
            val sample = (buffer[i].toInt() and 0xFF) or (buffer[i + 1].toInt() shl 8)
            max = maxOf(max, abs(sample.toShort().toInt()))
        }
        return max
    }

    override fun stopRecording() {
        if (!recording) return
        // Cleared before join, since the worker's loop only exits when it sees false; join then
        // makes sure the WAV exists before the listener hears stop.
        recording = false
        worker?.join()
        worker = null
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
        listener?.stop(outFilePath ?: "")
    }

    override fun setRecordListener(listener: IAudioRecord.RecordListener?) {
        this.listener = listener
    }

    private companion object {
        const val SAMPLE_RATE = 16000
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
    }
}
