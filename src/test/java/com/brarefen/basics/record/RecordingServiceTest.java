/*
 * Starts RecordingService with an intent carrying FilePath and an optional Type, then checks both
 * recorders: Type 1 reads PCM from a shadowed AudioRecord and writes a WAV, while Type 0 or no
 * Type uses AudioRecordAmr over MediaRecorder. Private fields are read by reflection and the
 * service's log lines through ShadowLog. The microphone source is a static shadow setting, cleared
 * after each test.
 */
package com.brarefen.basics.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;

import com.txjsq.mfwnbsq.Await;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
public class RecordingServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    /**
     * Type is left out when null so the service's default path is exercised; startCommand uses
     * flags 0 and start id 1.
     */
    private ServiceController<RecordingService> start(String path, Integer type) {
        Intent intent = new Intent().putExtra("FilePath", path);
        if (type != null) {
            intent.putExtra("Type", type);
        }
        return Robolectric.buildService(RecordingService.class, intent).create().startCommand(0, 1);
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static List<String> serviceLog() {
        return ShadowLog.getLogsForTag("RecordingService").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void wavRecordingHoldsTheMicrophoneAudio() throws Exception {
        // 1600 little-endian 16-bit samples: each low byte is 0 and each high byte is 0x40 when
        // the index is a multiple of 7, else 0x01, giving values 16384 or 256; the first sample is
        // 16384, the volume the log is expected to report.
        byte[] audio = new byte[3200];
        for (int i = 0; i < audio.length; i += 2) {
            audio[i] = 0;
            audio[i + 1] = (byte) (i % 7 == 0 ? 0x40 : 0x01);
        }
        // fed is both the counter and the lock, because the recorder reads from its own thread
        // while the waiting loop reads it here.
        int[] fed = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                synchronized (fed) {
                    // Each read returns at most 640 bytes and 0 once all 3200 are handed out; at
                    // fed 2560 with size 4096 it returns 640, then 0.
                    int n = Math.min(Math.min(size, 640), audio.length - fed[0]);
                    System.arraycopy(audio, fed[0], data, offset, n);
                    fed[0] += n;
                    return n;
                }
            }
        });
        String path = new File(folder.getRoot(), "voice.wav").getPath();
        ServiceController<RecordingService> service = start(path, 1);
        Await.until(() -> {
            synchronized (fed) {
                return fed[0] == audio.length;
            }
        });
        // The checks below read the file right after destroy, so the WAV must be complete by the
        // time destroy returns.
        service.destroy();

        byte[] wav = Files.readAllBytes(new File(path).toPath());
        // In a 44-byte WAV header, offset 40 holds the data size in little-endian order; it must
        // equal the 3200 bytes fed, and the bytes after the header must be exactly that audio.
        assertEquals(3200, ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN).getInt(40));
        assertArrayEquals(audio, Arrays.copyOfRange(wav, 44, wav.length));
        List<String> log = serviceLog();
        assertEquals("start: ", log.get(0));
        assertTrue(log.contains("volume: 16384"));
        assertEquals("stop: " + path, log.get(log.size() - 1));
        // The intermediate path + ".pcm" file must not remain after the recording ends.
        assertTrue(!new File(path + ".pcm").exists());
    }

    @Test
    public void amrRecordingGoesThroughMediaRecorder() throws Exception {
        // Type 0 and a missing Type both select AMR; the paths become voice0.amr and
        // voicenull.amr.
        for (Integer type : new Integer[]{0, null}) {
            String path = new File(folder.getRoot(), "voice" + type + ".amr").getPath();
            ServiceController<RecordingService> service = start(path, type);
            Object recorder = field(service.get(), "audioRecord");
            assertTrue(recorder instanceof AudioRecordAmr);
            ShadowMediaRecorder media = shadowOf((MediaRecorder) field(recorder, "recorder"));
            assertEquals(ShadowMediaRecorder.STATE_RECORDING, media.getState());
            assertEquals(path, media.getOutputPath());
            assertEquals(MediaRecorder.OutputFormat.AMR_NB, media.getOutputFormat());
            assertEquals(MediaRecorder.AudioEncoder.AMR_NB, media.getAudioEncoder());

            service.destroy();
            // destroy releases the MediaRecorder and logs the stop with the output path.
            assertEquals(ShadowMediaRecorder.STATE_RELEASED, media.getState());
            assertEquals("stop: " + path, serviceLog().get(serviceLog().size() - 1));
        }
    }

    @Test
    public void stickyRestartWithoutIntentRecordsNothing() throws Exception {
        RecordingService service = Robolectric.buildService(RecordingService.class).create().get();
        // A sticky restart delivers a null intent; the service still returns START_STICKY and
        // creates no recorder.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, Service.START_FLAG_RETRY, 2));
        assertNull(field(service, "audioRecord"));
    }
}
