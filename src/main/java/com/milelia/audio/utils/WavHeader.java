/*
 * Holds the fields of a 44-byte PCM WAV header and serializes them in RIFF order, writing tags as
 * ASCII bytes and numbers little-endian. Callers set the numeric fields and then call toBytes. The
 * three tag arrays keep their fixed values, and four-byte numbers take four bytes each.
 */
package com.milelia.audio.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {

	public final char riffId[] = {'R', 'I', 'F', 'F'};
	public int chunkSize;
	public char waveId[] = {'W', 'A', 'V', 'E'};

	public char fmtId[] = {'f', 'm', 't', ' '};
	public int fmtSize;
	public short audioFormat;
	public short numChannels;
	public int sampleRate;
	public int byteRate;
	public short blockAlign;
	public short bitsPerSample;

	public char dataId[] = {'d', 'a', 't', 'a'};
	public int dataSize;

	/**
	 * Writes the low 16 bits, low byte first. Shifting left and then arithmetically right by 24
	 * isolates one byte: 16000 (0x3E80) is written as 0x80 and then 0x3E.
	 */
	private void writeShort(ByteArrayOutputStream memoryStream, int value) throws IOException {
		byte[] writeBuf = new byte[2];
		writeBuf[1] = (byte) ((value << 16) >> 24);
		writeBuf[0] = (byte) ((value << 24) >> 24);
		memoryStream.write(writeBuf);
	}

	/**
	 * ByteArrayOutputStream.write(int) keeps only the low 8 bits, so each ASCII tag character
	 * becomes exactly one byte.
	 */
	private void writeChars(ByteArrayOutputStream memoryStream, char[] value) {
		for (int i = 0; i < value.length; i++) {
			memoryStream.write(value[i]);
		}
	}

	/**
	 * Writes the int little-endian. For example, 32000 (0x7D00) is written as 00 7D 00 00.
	 */
	private void writeInt(ByteArrayOutputStream memoryStream, int value) throws IOException {
		byte[] writeBuf = new byte[4];
		writeBuf[3] = (byte) (value >> 24);
		writeBuf[2] = (byte) ((value << 8) >> 24);
		writeBuf[1] = (byte) ((value << 16) >> 24);
		writeBuf[0] = (byte) ((value << 24) >> 24);
		memoryStream.write(writeBuf);
	}

	/**
	 * The call order fixes the byte offsets: chunk size at 4, format fields from 20 to 35, and
	 * data size at 40. Reordering the calls moves fields that WAV readers expect at fixed
	 * positions.
	 */
	public byte[] toBytes() throws IOException {
		ByteArrayOutputStream memoryStream = new ByteArrayOutputStream();
		writeChars(memoryStream, riffId);
		writeInt(memoryStream, chunkSize);
		writeChars(memoryStream, waveId);
		writeChars(memoryStream, fmtId);
		writeInt(memoryStream, fmtSize);
		writeShort(memoryStream, audioFormat);
		writeShort(memoryStream, numChannels);
		writeInt(memoryStream, sampleRate);
		writeInt(memoryStream, byteRate);
		writeShort(memoryStream, blockAlign);
		writeShort(memoryStream, bitsPerSample);
		writeChars(memoryStream, dataId);
		writeInt(memoryStream, dataSize);
		memoryStream.flush();
		byte[] resultBytes = memoryStream.toByteArray();
		memoryStream.close();
		return resultBytes;
	}

}
