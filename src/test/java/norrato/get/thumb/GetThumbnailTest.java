/*
 * Tests GetThumbnail.doLoad on a PNG file, on an MP4 whose metadata and frame are registered with
 * Robolectric's ShadowMediaMetadataRetriever, and on a file that is neither; each case waits for
 * the pickObj/pickMethod message, expecting 1 for a decodable file and 0 otherwise, then checks
 * the bytes from getThumb.
 */
package norrato.get.thumb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GetThumbnailTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Makes a w by h bitmap of one colour, used both as the image file's content and as the
     * registered video frame.
     */
    private static Bitmap solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Loads path as Unity does and gives the message that comes back. */
    private static String load(GetThumbnail thumbnail, String path) throws InterruptedException {
        thumbnail.doLoad(path);
        String message;
        // Polls every 10 ms, idling the main looper in between so posted work can run; with no
        // message it waits forever.
        while ((message = UnityPlayer.messages.poll(10, TimeUnit.MILLISECONDS)) == null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return message;
    }

    @Test
    public void imageGivesPngOfIt() throws Exception {
        File file = tmp.newFile("pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            solid(30, 20, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GetThumbnail thumbnail = new GetThumbnail();
        assertEquals("pickObj/pickMethod 1", load(thumbnail, file.getPath()));
        byte[] png = thumbnail.getThumb();
        // 0x89 is the first byte of the PNG signature, so this checks the thumbnail is
        // PNG-encoded; the mask turns the signed byte into the range 0 to 255.
        assertEquals(0x89, png[0] & 0xff);
        Bitmap back = BitmapFactory.decodeByteArray(png, 0, png.length);
        // A width of 30 shows the 30x20 image came back at its own size.
        assertEquals(30, back.getWidth());
        assertEquals(Color.RED, back.getPixel(5, 5));
    }

    @Test
    public void mp4GivesFrameAtHalfDuration() throws Exception {
        String path = tmp.newFile("clip.mp4").getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The frame is registered at 1,000,000 microseconds, half of the 2000 ms duration, so the
        // blue pixel checked below appears only if the frame is taken at mid-clip.
        ShadowMediaMetadataRetriever.addFrame(path, 1000000, solid(64, 48, Color.BLUE));
        GetThumbnail thumbnail = new GetThumbnail();
        assertEquals("pickObj/pickMethod 1", load(thumbnail, path));
        byte[] png = thumbnail.getThumb();
        assertEquals(Color.BLUE, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(10, 10));
    }

    @Test
    public void undecodableFileSendsZero() throws Exception {
        File file = tmp.newFile("notes.txt");
        GetThumbnail thumbnail = new GetThumbnail();
        assertEquals("pickObj/pickMethod 0", load(thumbnail, file.getPath()));
        assertNull(thumbnail.getThumb());
    }
}
