/*
 * Gives two static entry points that run an ffmpeg split or merge on a new thread and report the
 * outcome to Unity. Each gets an FfmpegMgr for the current Unity activity and passes a callback
 * that logs every output line. On completion the callback logs the exit value and sends it as a
 * string to the same Unity object and method that GetThumbnail uses.
 */
package obvorio.com.addsound;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class ControlClass {
    public  static  final String TAG = "CONTROL CLASS";

    public static void spit(final String video, final String audio) {
        // Each call starts a fresh thread, so the method returns at once, and concurrent calls are
        // not serialized here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FfmpegMgr ff = FfmpegMgr.getInstance(UnityPlayer.currentActivity);
                ff.split(video, audio, new ShellUtils.ShellCallback() {
                    @Override
                    public void shellOut(String msg) {
                        Log.d(TAG, msg);
                    }

                    @Override
                    public void processComplete(int exitValue) {
                        Log.d(TAG, exitValue+"");
                        // The exit value is sent as its decimal string, so an exit value of 0
                        // arrives as "0".
                        UnityPlayer.UnitySendMessage("pickObj", "pickMethod", exitValue+"");
                    }
                });
            }
        }).start();

    }

    public static void merge(final String video, final String audio, final String out) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FfmpegMgr ff = FfmpegMgr.getInstance(UnityPlayer.currentActivity);
                ff.merge(video, audio, out, new ShellUtils.ShellCallback() {
                    @Override
                    public void shellOut(String msg) {
                        Log.d(TAG, msg);
                    }

                    @Override
                    public void processComplete(int exitValue) {
                        Log.d(TAG, exitValue+"");
                        UnityPlayer.UnitySendMessage("pickObj", "pickMethod", exitValue+"");
                    }
                });
            }
        }).start();
    }
}
