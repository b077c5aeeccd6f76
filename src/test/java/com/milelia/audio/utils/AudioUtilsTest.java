/*
 * Tests audio helpers on real temporary files: WAV header writing and merging, AudioDecoder
 * loading and peaks, the record directory, density conversion, RecordInfo equality and the AAC
 * extension list. pcm and wav build small PCM payloads and wrap them with WavHeaderCopier. The
 * decoder test feeds the samples through Robolectric's media extractor and codec.
 */
package com.milelia.audio.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each byte is i * 7 + seed truncated to a byte, so payloads built with different seeds can be
     * told apart after merging.
     */
    private static byte[] pcm(int length, int seed) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (i * 7 + seed);
        }
        return data;
    }

    private String wav(String name, byte[] pcm) throws Exception {
        File raw = folder.newFile(name + ".pcm");
        Files.write(raw.toPath(), pcm);
        String out = new File(folder.getRoot(), name + ".wav").getPath();
        new WavHeaderCopier().addWavHeader(raw.getPath(), out);
        return out;
    }

    @Test
    public void addWavHeaderPrependsThePcmHeader() throws Exception {
        byte[] data = pcm(3200, 1);
        byte[] out = Files.readAllBytes(new File(wav("a", data)).toPath());
        ByteBuffer header = ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(out, 0, 4, "US-ASCII"));
        // The RIFF size is 36 plus the data length: 3200 + 36 = 3236.
        assertEquals(3236, header.getInt(4));
        assertEquals("WAVEfmt ", new String(out, 8, 8, "US-ASCII"));
        assertEquals(16, header.getInt(16));
        assertEquals(1, header.getShort(20));
        assertEquals(1, header.getShort(22));
        assertEquals(16000, header.getInt(24));
        // 16000 Hz, mono, 16-bit gives a byte rate of 16000 * 1 * 2 = 32000 and a block align of
        // 2.
        assertEquals(32000, header.getInt(28));
        assertEquals(2, header.getShort(32));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(out, 36, 4, "US-ASCII"));
        // The data chunk holds the 3200 input bytes unchanged, right after the 44-byte header.
        assertEquals(3200, header.getInt(40));
        assertArrayEquals(data, Arrays.copyOfRange(out, 44, out.length));
    }

    @Test
    public void mergeWavFilesJoinsTheDataParts() throws Exception {
        byte[] first = pcm(1000, 2);
        byte[] second = pcm(600, 3);
        String out = new File(folder.getRoot(), "merged.wav").getPath();
        assertTrue(WavMerger.mergeWavFiles(out, Arrays.asList(wav("a", first), wav("b", second))));
        byte[] merged = Files.readAllBytes(new File(out).toPath());
        ByteBuffer header = ByteBuffer.wrap(merged).order(ByteOrder.LITTLE_ENDIAN);
        // The data parts are joined in list order: 1000 + 600 = 1600 data bytes and a RIFF size of
        // 1636, with the second part starting at 44 + 1000 = 1044.
        assertEquals(1636, header.getInt(4));
        assertEquals(1600, header.getInt(40));
        assertArrayEquals(first, Arrays.copyOfRange(merged, 44, 1044));
        assertArrayEquals(second, Arrays.copyOfRange(merged, 1044, merged.length));

        // A missing input makes the merge return false.
        assertFalse(WavMerger.mergeWavFiles(out, Arrays.asList(wav("c", first), "/no/such.wav")));
    }

    @Test
    public void loadChecksTheFileBeforeDecoding() throws Exception {
        // A non-WAV extension and a missing extension both give null without opening the file. A
        // .wav path that does not exist throws FileNotFoundException.
        assertNull(AudioDecoder.load(folder.newFile("notes.txt").getPath(), null));
        assertNull(AudioDecoder.load(folder.newFile("noextension").getPath(), null));
        try {
            AudioDecoder.load(new File(folder.getRoot(), "missing.wav").getPath(), null);
            fail();
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void loadDecodesSamplesAndPeaks() throws Exception {
        // 1000 mono frames: three full 320-frame segments and a partial fourth, each segment's
        // largest sample (i + 1) * 100.
        ByteBuffer samples = ByteBuffer.allocate(2000).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 1000; i++) {
            // Frame 5 of each 320-frame segment holds -(segment + 1) * 100 and all other frames
            // hold 3, so each segment's peak is its one negative sample.
            samples.putShort((short) (i % 320 == 5 ? -(i / 320 + 1) * 100 : 3));
        }
        File file = folder.newFile("voice.WAV");
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", 16000, 1);
        // 1000 frames at 16000 Hz last 1000 / 16000 s = 62500 microseconds.
        format.setLong(MediaFormat.KEY_DURATION, 62500);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, samples.array());
        // The codec copies input to output unchanged, so the decoded samples equal the raw ones.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));

        // The upper-case .WAV extension is accepted here.
        AudioDecoder decoder = AudioDecoder.load(file.getPath(), null);
        // 1000 frames / 320 gives three full segments and 40 frames left over, so four segments.
        assertEquals(1000, decoder.getSampleCount());
        assertEquals(4, decoder.getSegmentCount());
        assertArrayEquals(new int[]{10, 14, 17, 20}, decoder.getPeaks());
    }

    @Test
    public void recordDirIsUnderTheAppsExternalFiles() {
        // External storage is marked mounted so getExternalFilesDir returns a path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        StorageUtils.ensureRecordDir(context);
        String dir = StorageUtils.getRecordDir(context);
        assertEquals(context.getExternalFilesDir(null).getAbsolutePath() + "/record/", dir);
        assertTrue(new File(dir).isDirectory());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dp2pxUsesTheDisplayDensity() {
        // xhdpi is density 2: 10 dp gives 20 px, and 1.3 dp gives 2.6, which comes out as 3, so
        // the result is not truncated.
        assertEquals(20, DensityUtils.dp2px(10));
        assertEquals(3, DensityUtils.dp2px(1.3f));
    }

    @Test
    public void recordInfoEqualsByNameAndLastModified() {
        RecordInfo info = new RecordInfo();
        info.name = "Song.wav";
        info.lastModified = 5;
        RecordInfo same = new RecordInfo();
        same.name = "song.WAV";
        same.lastModified = 5;
        RecordInfo later = new RecordInfo();
        later.name = "Song.wav";
        later.lastModified = 6;
        // The name is compared ignoring case, lastModified must match exactly, and a
        // non-RecordInfo is never equal.
        assertTrue(info.equals(same));
        assertFalse(info.equals(later));
        assertFalse(info.equals("Song.wav"));
    }

    @Test
    public void aacTypeCoversAacAndM4a() {
        assertArrayEquals(new String[]{"aac", "m4a"}, AudioFormatTypes.getAacType().getSupportedExtensions());
    }
}
