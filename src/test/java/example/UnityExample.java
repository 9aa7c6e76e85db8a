/*
 * Drives the thumbnail, sound and render-settings calls one after another from system properties,
 * waiting on UnityPlayer.messages after each step that reports back so the next starts only after
 * it; results are printed, not checked.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.taltenia.renderflare.RenderParam;
import com.unity3d.player.UnityPlayer;

import norrato.get.thumb.GetThumbnail;
import obvorio.com.addsound.ControlClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * Does Unity's part: calls the plug-in as Unity's scripts do, each step only when its inputs are
 * given. mvn -q test -Dtest=UnityExample -Dthumb=FILE -Dvideo=FILE -Daudio=FILE -Dout=FILE
 * -Dwidth=W -Dheight=H
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() throws InterruptedException {
        // Gives UnityPlayer the activity that Unity would set, before any plug-in is called.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        String thumb = System.getProperty("thumb");
        String video = System.getProperty("video");
        String audio = System.getProperty("audio");
        String out = System.getProperty("out");
        if (thumb != null) {
            GetThumbnail thumbnail = new GetThumbnail();
            thumbnail.doLoad(thumb);
            // Idling the main looper between 10 ms polls lets work posted to it run; there is no
            // time limit, so the loop waits until some message comes.
            while (UnityPlayer.messages.poll(10, TimeUnit.MILLISECONDS) == null) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            byte[] png = thumbnail.getThumb();
            System.out.println("thumbnail: " + (png == null ? "null" : png.length + " bytes"));
        }
        if (video != null && audio != null) {
            ControlClass.spit(video, audio);
            // take blocks until a message arrives, so merge below cannot start while this step is
            // still running; the message text is not checked.
            UnityPlayer.messages.take();
        }
        if (video != null && audio != null && out != null) {
            ControlClass.merge(video, audio, out);
            UnityPlayer.messages.take();
        }
        if (System.getProperty("width") != null && System.getProperty("height") != null) {
            // A width or height that is not a whole number makes parseInt throw, failing the run.
            RenderParam.getInstance().setVideoWidth(Integer.parseInt(System.getProperty("width")));
            RenderParam.getInstance().setVideoHeight(Integer.parseInt(System.getProperty("height")));
            RenderParam param = RenderParam.getInstance();
            System.out.println("render: " + param.getVideoWidth() + "x" + param.getVideoHeight()
                    + " at " + param.getmFPS() + " fps, " + param.getmBps() + " bps, to "
                    + param.getmOutput());
        }
    }
}
