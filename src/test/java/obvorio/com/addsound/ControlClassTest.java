/*
 * Runs ControlClass.spit and merge on short clips made by the host's ffmpeg, then checks the
 * reported status on UnityPlayer.messages, 0 on success, and uses ffprobe to check the streams of
 * what was written; both tools must be on the PATH.
 */
package obvorio.com.addsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ControlClassTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs a host program with error output joined in and fails the test, with that output as the
     * message, if the exit value is not 0.
     */
    private static String run(String... cmd) throws Exception {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    /** The kind and sample rate of each stream in file, one line each. */
    private static String streams(File file) throws Exception {
        // csv=p=0 drops the section name, so each stream prints as its fields joined by commas,
        // such as "audio,22050", while a video stream has no sample rate and prints just "video".
        return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,sample_rate",
                "-of", "csv=p=0", file.getPath());
    }

    private static String message() throws InterruptedException {
        // Returns null after 30 seconds with no message, which then fails the assertion that uses
        // it.
        return UnityPlayer.messages.poll(30, TimeUnit.SECONDS);
    }

    @Test
    public void spitWritesTheSound() throws Exception {
        File video = new File(tmp.getRoot(), "v.mp4");
        run("ffmpeg", "-f", "lavfi", "-i", "testsrc=size=64x48", "-f", "lavfi", "-i",
                "sine=sample_rate=22050", "-t", "1", video.getPath());
        File audio = new File(tmp.getRoot(), "a.m4a");
        ControlClass.spit(video.getPath(), audio.getPath());
        assertEquals("pickObj/pickMethod 0", message());
        assertEquals("audio,22050", streams(audio));

        ControlClass.spit(new File(tmp.getRoot(), "none.mp4").getPath(), audio.getPath());
        // A missing input must give a nonzero status; the pattern accepts any integer but 0,
        // negatives included.
        assertTrue(message().matches("pickObj/pickMethod -?[1-9][0-9]*"));
    }

    @Test
    public void mergeJoinsPictureAndSound() throws Exception {
        File video = new File(tmp.getRoot(), "v.mp4");
        File audio = new File(tmp.getRoot(), "a.m4a");
        run("ffmpeg", "-f", "lavfi", "-i", "testsrc=size=64x48", "-t", "1", video.getPath());
        run("ffmpeg", "-f", "lavfi", "-i", "sine=sample_rate=16000", "-t", "1", audio.getPath());
        File out = new File(tmp.getRoot(), "out.mp4");
        ControlClass.merge(video.getPath(), audio.getPath(), out.getPath());
        assertEquals("pickObj/pickMethod 0", message());
        assertEquals("video\naudio,16000", streams(out));
    }
}
