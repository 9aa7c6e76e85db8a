/*
 * Checks that RenderParam.getInstance hands back one shared settings object: its default output
 * lies under external storage, and a width set through one call is read back through another.
 */
package com.taltenia.renderflare;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenderParamTest {
    @Test
    public void everyCallerSharesTheSettings() {
        assertEquals(Environment.getExternalStorageDirectory() + "/render_off.mp4",
                RenderParam.getInstance().getmOutput());
        RenderParam.getInstance().setVideoWidth(1280);
        assertEquals(1280, RenderParam.getInstance().getVideoWidth());
    }
}
