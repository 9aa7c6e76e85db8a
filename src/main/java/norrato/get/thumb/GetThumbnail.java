/*
 * Builds a thumbnail for a file path off the main thread and tells Unity whether it worked. doLoad
 * starts a background task that either makes a video thumbnail or decodes the file as an image,
 * then stores the result as PNG bytes in a shared field. It sends "1" or "0" to a Unity object,
 * and getThumb returns those bytes, so they should be read only after that message.
 */
package norrato.get.thumb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;

public class GetThumbnail {
    /**
     * Written on the background thread and read by onPostExecute and getThumb; each load
     * overwrites it, with null when decoding fails.
     */
    private byte[] arrayResult;

    private Bitmap getThumbInBitmap(String sourcePath){
        return ThumbnailUtils.createVideoThumbnail(sourcePath, MediaStore.Images.Thumbnails.MICRO_KIND);
    }

    public void doLoad(String path) {
        new GetThumb().execute(path);
    }

    public byte[] getThumb() {
        return arrayResult;
    }

    private class GetThumb extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            String path = params[0];
            Bitmap bitmap;
            // A path that contains ".mp4" anywhere, not only as its extension, takes the video
            // branch.
            if (path.contains(".mp4")) {
                bitmap = getThumbInBitmap(path);
            } else {
                bitmap = BitmapFactory.decodeFile(path);
            }
            if (bitmap == null) {
                arrayResult = null;
            } else {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                arrayResult = bos.toByteArray();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (arrayResult != null) {
                UnityPlayer.UnitySendMessage("pickObj", "pickMethod", "1");
            } else {
                UnityPlayer.UnitySendMessage("pickObj", "pickMethod", "0");
            }
        }
    }
}
