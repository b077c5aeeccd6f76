/*
 * Concatenates WAV files into one file with a single new header for 16 kHz, 16-bit mono audio.
 * Every input is assumed to start with a 44-byte header. A first pass sums the file sizes. A
 * second pass copies each file without its first 44 bytes. Returns true on success, or false after
 * printing any exception.
 */
package com.milelia.audio.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class WavMerger {

	public static boolean mergeWavFiles(String outFilePath, List<String> pathList) {
		// The output is closed by the try, and an input left open by a failure by the finally.
		FileInputStream fis = null;
		try (FileOutputStream fos = new FileOutputStream(outFilePath)) {
			int totalAudioLen = 0;
			byte[] buffer = new byte[1024 * 1000];
			int byteRead = 0;
			// With an empty list, both loops are skipped and the output holds only a header with
			// zero data.
			for (int i = 0; i < pathList.size(); i++) {
				fis = new FileInputStream(pathList.get(i));	
				byteRead = fis.read(buffer);
				while (byteRead != -1) {	
					totalAudioLen += byteRead;
					byteRead = fis.read(buffer);
				}
				fis.close();
			}

			// Removes one header per input. For example, two 1044-byte files give 2088 − 88 = 2000
			// data bytes and a chunk size of 2036.
			int totalDataLen = totalAudioLen - pathList.size() * 44;
			int channels = 1;
			int bitWidth = 16;
			int sampleRate = 16000;
			WavHeader wavHeader = new WavHeader();
			wavHeader.chunkSize = totalDataLen + 36;
			wavHeader.fmtSize = 16;
			wavHeader.audioFormat = 1;
			wavHeader.numChannels = (short) channels;
			wavHeader.sampleRate = sampleRate;
			wavHeader.blockAlign = (short) (channels * bitWidth / 8);
			wavHeader.byteRate = sampleRate * bitWidth * channels / 8;
			wavHeader.bitsPerSample = (short) bitWidth;
			wavHeader.dataSize = totalDataLen;
			byte[] header = wavHeader.toBytes();
			fos.write(header, 0, header.length);

			// Copy each file's data, skipping its own 44-byte WAV header
			for (int i = 0; i < pathList.size(); i++) {
				fis = new FileInputStream(pathList.get(i));
				byteRead = fis.read(buffer);
				boolean isFirstRead = true;
				while (byteRead != -1) {
					if (isFirstRead) {
						// Only the first read of each file drops the header. If that read returns
						// fewer than 44 bytes, the length is negative, the write throws, and the
						// method returns false.
						fos.write(buffer, 44, byteRead - 44);
						isFirstRead = false;
					} else {
						fos.write(buffer, 0, byteRead);
					}
					byteRead = fis.read(buffer);
				}
				fis.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException ignored) {
			}
		}
		return false;
	}

}
