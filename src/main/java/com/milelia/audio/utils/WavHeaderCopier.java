/*
 * Wraps a raw PCM file in a WAV container. A first pass only counts the input bytes. That count
 * sizes a header for 16 kHz, 16-bit mono audio. A second pass then copies the raw bytes unchanged
 * after the header.
 */
package com.milelia.audio.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class WavHeaderCopier {

  public void addWavHeader(String inFilePath, String outFilePath) throws Exception {

    FileInputStream fis = new FileInputStream(inFilePath);
    // The output is closed by the try, and the input open at the end or at a failure by the
    // finally; closing a stream twice does nothing.
    try (FileOutputStream fos = new FileOutputStream(outFilePath)) {
      int byteRead = 0;
      byte[] buffer = new byte[1024 * 1000];
      int audioSize = 0;
      byteRead = fis.read(buffer);
      // The buffer contents are discarded here, and only the byte total is kept.
      while (byteRead != -1) {
        audioSize += byteRead;
        byteRead = fis.read(buffer);
      }
      fis.close();

      int totalDataLen = audioSize;
      int channels = 1;
      int bitWidth = 16;
      int sampleRate = 16000;

      WavHeader wavHeader = new WavHeader();
      // The RIFF size counts everything after its own field: 36 header bytes plus the data. For
      // example, 32000 data bytes give 32036.
      wavHeader.chunkSize = totalDataLen + 36;
      wavHeader.fmtSize = 16;
      wavHeader.audioFormat = 1;
      wavHeader.numChannels = (short)channels;
      wavHeader.sampleRate = sampleRate;
      wavHeader.blockAlign = (short)(channels * bitWidth / 8);
      // 16000 × 16 × 1 / 8 = 32000 bytes per second, and blockAlign is 2 bytes per mono frame.
      wavHeader.byteRate = sampleRate * bitWidth * channels / 8;
      wavHeader.bitsPerSample = (short)bitWidth;
      wavHeader.dataSize = totalDataLen;
      byte[] header = wavHeader.toBytes();
      fos.write(header, 0, header.length);
    
      // Reopens the input because the first pass read it to the end. The finally closes this
      // second stream.
      fis = new FileInputStream(inFilePath);
      byteRead = fis.read(buffer);
      while (byteRead != -1) {
        fos.write(buffer, 0, byteRead);
        byteRead = fis.read(buffer);
      }
    } finally {
      fis.close();
    }

  }

}
