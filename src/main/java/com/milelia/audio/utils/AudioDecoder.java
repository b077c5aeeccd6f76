package com.milelia.audio.utils;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * Class which decodes an audio file and loads it's PCM data into a playable
 * format. <br/>
 * Peak values are also loaded for visualization.
 */
@SuppressLint("NewApi")
public class AudioDecoder {

  /**
   * Custom checked exception for an audio file with no detected audio track.
   */
  public class NoAudioTrackException extends Exception {

    private static final long serialVersionUID = -2505698991597837165L;

    public NoAudioTrackException(String msg) {
      super(msg);
    }
  }

  /**
   * Progress listener interface. <br/>
   * Allows progress update.
   */
  public interface ProgressListener {
    /**
     * Method which gets called during the decoding process.<br/>
     * 
     * @param progress
     *          the progress (between 0 and 1)
     * @return boolean, if <code>false</code> is returned, the decoding is
     *         cancelled
     */
    boolean onProgress(double progress);
  }

  /*
   * Progress listener
   */
  private ProgressListener listener = null;

  // Number of audio channels (1=mono, 2=stereo, etc.)
  private int channels;
  // Sample rate in Hz
  private int sampleRate;
  // Byte buffer containing the raw audio data
  private ByteBuffer pcmBuffer;
  // Audio samples of type short
  private ShortBuffer samples;
  // Number of samples overall
  private int sampleCount;

  // Audio file bitrate and extension
  private int bitrate;
  private int fileSize;
  private String extension;

  // File handle
  private File file = null;

  // Square root of the highest absolute sample value per segment
  private int[] peaks;

  private int[] thresholds;

  private int[] offsets;

  /**
   * @return the peak value of each segment
   */
  public int[] getPeaks() {
    return peaks;
  }

  /**
   * @param listener
   *          the progress listener
   */
  private void setListener(ProgressListener listener) {
    this.listener = listener;
  }

  /**
   * PRIVATE Constructor
   */
  private AudioDecoder() {

  }

  /**
   * Main method to load the PCM data from an audio file.
   */
  private void decodeFile(File fl) throws FileNotFoundException, IOException, NoAudioTrackException {
    // Decodes the first audio track to 16-bit PCM in pcmBuffer, then derives per-segment peaks,
    // thresholds and offsets. If the listener cancels, this returns before any segment arrays are
    // built.
    MediaExtractor extractor;
    MediaFormat format = null;
    int sampleSize;
    MediaCodec decoder;

    file = fl;
    // The extension is the text after the last dot of the path, kept in its original case.
    String[] parts = file.getPath().split("\\.");
    this.extension = parts[parts.length - 1];
    this.fileSize = (int) file.length();

    extractor = new MediaExtractor();
    extractor.setDataSource(file.getPath());

    int numTracks = extractor.getTrackCount();
    // find and select the first audio track present in the file.
    int i;

    // On a match, format keeps that track's format. With no match, i reaches numTracks and the
    // method throws.
    for (i = 0; i < numTracks; i++) {
      format = extractor.getTrackFormat(i);
      if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
        extractor.selectTrack(i);
        break;
      }
    }

    if (i == numTracks) {
      extractor.release();
      throw new NoAudioTrackException("No audio track found in " + file);
    }

    channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);

    long duration = format.getLong(MediaFormat.KEY_DURATION);
    // Expected frame count, rounded: 2,500,000 µs at 16000 Hz gives 40000. The loop stops once
    // this many frames are decoded.
    int numSamples = (int) ((duration / 1000000.0f) * sampleRate + 0.5f);

    decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
    decoder.configure(format, null, null, 0);
    decoder.start();

    ByteBuffer[] decInputBuffers = decoder.getInputBuffers();
    ByteBuffer[] decOutputBuffers = decoder.getOutputBuffers();
    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    pcmBuffer = ByteBuffer.allocate(1024 * 1024);
    boolean firstSampleData = true, inputDone = false;
    byte[] copyArray = null;
    // -- number of bytes read from the file --
    int totalSizeRead = 0;
    do {
      // 100 µs timeout. A negative index means no buffer is free yet, and the loop retries.
      int inputBufIndex = decoder.dequeueInputBuffer(100);
      // Once end of stream has been queued, no more input is fed.
      if (!inputDone && inputBufIndex >= 0) {
        sampleSize = extractor.readSampleData(decInputBuffers[inputBufIndex], 0);

        if (firstSampleData && format.getString(MediaFormat.KEY_MIME).equals("audio/mp4a-latm")
            && sampleSize == 2) {
          // A two-byte first AAC sample is skipped instead of being queued
          // to the decoder.
          extractor.advance();
          totalSizeRead += sampleSize;
        } else if (sampleSize < 0) {
          decoder.queueInputBuffer(inputBufIndex, 0, 0, -1, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
          inputDone = true;
        } else {
          decoder.queueInputBuffer(inputBufIndex, 0, sampleSize, extractor.getSampleTime(), 0);
          extractor.advance();
          totalSizeRead += sampleSize;

          // Progress is compressed bytes read divided by file size.
          if (listener != null && !listener.onProgress((float) totalSizeRead / fileSize)) {
            // We are asked to stop decoding
            extractor.release();
            decoder.stop();
            decoder.release();
            return;
          }
        }
        // Cleared after the first input buffer, so only the very first sample can be skipped.
        firstSampleData = false;
      }

      // Get decoded stream from the decoder output buffers
      int outputBufIndex = decoder.dequeueOutputBuffer(info, 100);
      // INFO_ codes are negative and fall through to the else branch.
      if (outputBufIndex >= 0 && info.size > 0) {
        if (copyArray == null || copyArray.length < info.size) {
          copyArray = new byte[info.size];
        }
        // Data is copied out before the output buffer is returned to the codec.
        decOutputBuffers[outputBufIndex].get(copyArray, 0, info.size);
        // clear - make ready for next access
        decOutputBuffers[outputBufIndex].clear();
        // grow the buffer if the decoded data does not fit
        if (pcmBuffer.remaining() < info.size) {
          // Example: 4 MB decoded after reading 1 MB of a 2 MB file gives 4 × 2 × 1.2 = 9.6 MB.
          int position = pcmBuffer.position();
          // (old buffer + new estimated size for remainder of file) * 1.2

          int newSize = (int) (pcmBuffer.position() * ((fileSize * 1.0) / totalSizeRead) * 1.2);

          // make sure there are at least 5 MB of room beyond the incoming data
          if (newSize - pcmBuffer.position() < info.size + (1024 * 1024 * 5)) {
            newSize = pcmBuffer.position() + info.size + (1024 * 1024 * 5);
          }

          // reallocate the ByteBuffer with the new size. Try at max 10 times.
          // If it doesn't work by then, stop decoding.
          int tries = 10;
          ByteBuffer newDecompressedBuffer = null;
          while (tries > 0) {
            try {
              newDecompressedBuffer = ByteBuffer.allocate(newSize);
              break;
            } catch (OutOfMemoryError e) {
              tries--;
            }
          }
          // Leaves the decode loop; whatever was decoded so far is still split into segments.
          if (tries == 0) {
            break;
          }
          // copy data
          pcmBuffer.rewind();
          // put copies the old buffer from 0 up to its limit. The position is then restored so
          // writing continues after the decoded data.
          newDecompressedBuffer.put(pcmBuffer);
          pcmBuffer = newDecompressedBuffer;
          pcmBuffer.position(position);
        }
        pcmBuffer.put(copyArray, 0, info.size);
        decoder.releaseOutputBuffer(outputBufIndex, false);
      } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
        // Output buffer arrays must be fetched again when the codec reports a change.
        decOutputBuffers = decoder.getOutputBuffers();
      }
    } while ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0
        && pcmBuffer.position() / (2 * channels) < numSamples);

    // Dimension of the sample count array
    sampleCount = pcmBuffer.position() / (2 * channels);

    // sampleCount counts frames of 2 × channels bytes each: 64000 bytes of stereo give 16000
    // frames.
    pcmBuffer.rewind();
    // Byte order must be set before asShortBuffer, which takes the order in effect at creation.
    pcmBuffer.order(ByteOrder.LITTLE_ENDIAN);
    samples = pcmBuffer.asShortBuffer();
    // Kilobits per second over the decoded duration: a 320000-byte file with 160000 frames at
    // 16000 Hz (10 s) gives 256.
    bitrate = (int) ((fileSize * 8) * ((float) sampleRate / sampleCount) / 1000);

    /*
     * Split the PCM data into segments and find the peak value of each one.
     */

    extractor.release();
    decoder.stop();
    decoder.release();
    // A partial final segment counts as a whole one: 1000 frames give 3 full segments plus 1, with
    // an exact count of 3.125.
    segmentCount = sampleCount / getSamplesPerSegment();
    segmentCountExact = ((float) sampleCount / getSamplesPerSegment());
    System.out.println(sampleCount + "sstest" + getSamplesPerSegment() + "--" + segmentCountExact);
    // if the number of samples is not a multiple of
    // samplesPerSegment, a final segment must be
    // included
    if ((sampleCount % getSamplesPerSegment()) != 0) {
      segmentCount++;
    }

    peaks = new int[segmentCount];
    thresholds = new int[segmentCount];
    offsets = new int[segmentCount];

    // Number of bytes corresponding to the grain size
    int grainSizeBytes = (int) (bitrate * 1000 / 8 * (((float) getSamplesPerSegment() / sampleRate)));

    // Temporary values
    int segmentPeak, j, ch;

    for (i = 0; i < segmentCount; i++) {
      // Maximum peak value set to the lowest possible value
      segmentPeak = -1;

      // Each frame's value is the mean absolute value across channels, and the segment keeps the
      // largest. Once samples run out, missing reads count as 0.
      for (j = 0; j < getSamplesPerSegment(); j++) {
        int frameValue = 0;
        for (ch = 0; ch < channels; ch++) {
          // 16 bit values
          if (samples.remaining() > 0) {
            frameValue += Math.abs(samples.get());
          }
        }
        frameValue = frameValue / channels;
        if (segmentPeak < frameValue) {
          segmentPeak = frameValue;
        }

      }
      // The square root compresses the range: a peak of 10000 stores 100, and 32768 stores 181.
      peaks[i] = (int) Math.sqrt(segmentPeak);
      // Compressed bytes per segment: at 256 kbps and 16000 Hz, 32000 bytes/s × 0.02 s = 640.
      thresholds[i] = grainSizeBytes;
      // Segment i starts about i × grainSizeBytes into the compressed file.
      offsets[i] = (int) (bitrate * 1000 / 8 * i * (((float) getSamplesPerSegment() / sampleRate)));
    }

    // Rewound so readers of getSamples start at the first sample.
    samples.rewind();
  }

  /**
   * Static method loading an audiosource from a file.<br/>
   * 
   * @param path
   * @return the <code>AudioDecoder</code> representing the loaded file or
   *         <code>null</code> if the file extension is not supported
   * @throws FileNotFoundException
   * @throws IOException
   * @throws NoAudioTrackException
   */
  public static AudioDecoder load(String path, ProgressListener listener)
      throws FileNotFoundException, IOException, NoAudioTrackException {

    // Returns null when the name has no extension or the extension, lowercased, is not listed by
    // getSupportedExtensions. A missing file throws FileNotFoundException.
    File file = new File(path);
    if (!file.exists()) {
      throw new FileNotFoundException(path);
    }

    // Get and check the file extension
    String[] nameSplit = file.getName().toLowerCase().split("\\.");
    if (nameSplit.length < 2) {
      return null;
    }
    if (!Arrays.asList(getSupportedExtensions()).contains(nameSplit[nameSplit.length - 1])) {
      return null;
    }

    AudioDecoder source = new AudioDecoder();
    source.setListener(listener);
    source.decodeFile(file);
    return source;
  }

  /**
   * Returns a list of supported audio file extensions.
   * 
   * @return array with supported file extensions
   */
  public static String[] getSupportedExtensions() {
    return new String[]{"mp3", "wav", "3gpp", "3gp", "amr", "aac", "m4a", "ogg"};
  }

  /**
   * @return number of audio channels
   */
  public int getChannels() {
    return channels;
  }

  /**
   * @return the number of segments in the decoded audio (exact)
   */
  public float getSegmentCountExact() {
    return segmentCountExact;
  }

  /**
   * number of segments in the decoded audio
   */
  private int segmentCount;
  /**
   * number of segments in the decoded audio
   */
  private float segmentCountExact;

  public int getSegmentCount() {
    return segmentCount;
  }

  /**
   * @return the samples
   */
  public ShortBuffer getSamples() {
    // Returns a read-only view that shares the decoded data.
    if (samples != null) {
      return samples.asReadOnlyBuffer();
    } else {
      return null;
    }
  }

  /**
   * @return Sample rate in Hz
   */
  public int getSampleRate() {
    return sampleRate;
  }

  /**
   * @return number of samples in this source
   */
  public int getSampleCount() {
    return sampleCount;
  }

  /**
   * @return Constant number of samples per segment
   */
  public int getSamplesPerSegment() {
    // 320 frames, which is 20 ms at 16000 Hz.
    return 320;
  }
}
