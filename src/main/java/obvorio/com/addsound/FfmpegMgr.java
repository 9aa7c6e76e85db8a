package obvorio.com.addsound;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class FfmpegMgr {
    private static final String TAG = "FfmpegMgr";
    private static FfmpegMgr sInstance;
    private final String mFfmpeg;

    /**
     * The first call copies the ffmpeg program for this CPU into the app's files folder; every
     * call after it shares that manager.
     */
    public static synchronized FfmpegMgr getInstance(Context context) {
        // Only the first caller's context is used; later calls ignore theirs.
        if (sInstance == null) {
            sInstance = new FfmpegMgr(context);
        }
        return sInstance;
    }

    private FfmpegMgr(Context context) {
        File file = new File(context.getFilesDir(), "ffmpeg");
        mFfmpeg = file.getAbsolutePath();
        // Only the first listed ABI decides: names starting with "x86" get the x86 build and every
        // other CPU gets the arm build.
        int raw = Build.SUPPORTED_ABIS[0].startsWith("x86") ? R.raw.ffmpeg_x86_acc_18k : R.raw.ffmpeg_arm_aac;
        try (InputStream in = context.getResources().openRawResource(raw);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // read gives -1 at end of stream, which ends the copy.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // A failed copy is only logged; the manager is still made with this path.
            Log.e(TAG, "cannot copy ffmpeg", e);
        }
        // Runs after the streams close, so the whole file is written before it is marked runnable.
        file.setExecutable(true);
    }

    /** Writes the sound track of video to audio. */
    public void split(String video, String audio, ShellUtils.ShellCallback callback) {
        // -y overwrites an existing audio file without asking; -vn leaves the picture out.
        ShellUtils.execCommand(Arrays.asList(mFfmpeg, "-y", "-i", video, "-vn", audio), callback);
    }

    /** Writes the picture of video with the sound of audio to out. */
    public void merge(String video, String audio, String out, ShellUtils.ShellCallback callback) {
        // The maps take the picture only from the first input and the sound only from the second;
        // the picture is copied as is.
        ShellUtils.execCommand(Arrays.asList(mFfmpeg, "-y", "-i", video, "-i", audio,
                "-map", "0:v", "-map", "1:a", "-c:v", "copy", out), callback);
    }
}
