/*
 * Plain JUnit tests of the FmodSound.INSTANCE singleton's play state and its save-with-effect
 * call, using files in a temporary folder. listener records each callback in heard, in order, as
 * one string, so a whole callback sequence is compared at once.
 */
package com.teldetia.fmodsound;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FmodSoundTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> heard = new ArrayList<>();
    private final FmodSound.ISaveSoundListener listener = new FmodSound.ISaveSoundListener() {
        @Override
        public void onFinish(String path, String savePath, int type) {
            heard.add("finish " + path + " " + savePath + " " + type);
        }

        @Override
        public void onError(String message) {
            heard.add("error " + message);
        }
    };

    @Test
    public void saveSoundAsyncWritesTheSavedFile() throws Exception {
        File in = folder.newFile("in.wav");
        Files.write(in.toPath(), new byte[]{1, 2, 3, 4});
        File out = new File(folder.getRoot(), "out.wav");
        // Playback is started first so the check below shows that saving leaves the player
        // stopped.
        FmodSound.INSTANCE.playSound(in.getPath(), FmodSound.TYPE_NORMAL);

        FmodSound.INSTANCE.saveSoundAsync(in.getPath(), FmodSound.TYPE_ROBOT, out.getPath(), listener);
        // The saved file and the finish callback are checked right after the call, so here the
        // save has completed by the time saveSoundAsync returns.
        assertFalse(FmodSound.INSTANCE.isPlaying());
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(out.toPath()));

        FmodSound.INSTANCE.saveSoundAsync(new File(folder.getRoot(), "missing.wav").getPath(),
                FmodSound.TYPE_ROBOT, out.getPath(), listener);
        // The finish callback reports type 4 with both paths, and a missing input reports onError
        // with the message "error".
        assertEquals(List.of("finish " + in.getPath() + " " + out.getPath() + " 4", "error error"), heard);
    }

    @Test
    public void playStateFollowsTheCalls() throws Exception {
        File in = folder.newFile("in.wav");
        // A missing file gives a non-zero result and nothing plays. An existing file returns 0 and
        // plays until stopPlay.
        assertTrue(FmodSound.INSTANCE.playSound(new File(folder.getRoot(), "missing.wav").getPath(), 0) != 0);
        assertFalse(FmodSound.INSTANCE.isPlaying());
        assertEquals(0, FmodSound.INSTANCE.playSound(in.getPath(), FmodSound.TYPE_UNCLE));
        assertTrue(FmodSound.INSTANCE.isPlaying());
        FmodSound.INSTANCE.stopPlay();
        assertFalse(FmodSound.INSTANCE.isPlaying());
    }
}
