/*
 * Holds one process-wide set of video settings (MIME type, size, frame rate, two interval values,
 * a bit-rate figure and an output path), each starting from a class constant and changeable
 * through setters. Callers share the single instance from getInstance, so a change made by one
 * caller is seen by every later reader.
 */
package com.taltenia.renderflare;

import android.os.Environment;

public class RenderParam {
    private static final String TAG = "VideoParam";
    private static final String MIME = "video/avc";

    private static final int VIDEO_W = 640;
    private static final int VIDEO_H = 480;

    private static final int FPS = 30;
    private static final int IFI = 5;
    /**
     * Evaluates to 6,291,456.
     */
    private static final int BPS = 1024*1024*6;
    private static final boolean DEBUG = false;

    /**
     * Starts at 0, unlike mIfi, which starts at IFI; the two are separate fields with their own
     * accessor pairs, and setting one leaves the other unchanged.
     */
    private int mIFI;
    private String mMime = MIME;
    private int mBps = BPS;
    private int mIfi = IFI;
    private int videoWidth = VIDEO_W;
    private int videoHeight = VIDEO_H;
    private int mFPS = FPS;
    /**
     * Built from the external storage root when the instance is created, and stays fixed from then
     * on unless setOutput replaces it.
     */
    private String mOutput = Environment.getExternalStorageDirectory() + "/render_off.mp4";

    private static volatile RenderParam sInstance = null;
    private static final Object sSyncObj = new Object();

    /**
     * Double-checked locking: the volatile field lets the unlocked check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * each creating an instance.
     */
    public static RenderParam getInstance(){
        if(sInstance == null){
            synchronized (sSyncObj){
                if(sInstance == null){
                    sInstance = new RenderParam();
                }
            }
        }
        return sInstance;
    }
    private RenderParam(){

    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setOutput(String path){
        this.mOutput = path;
    }

    public String getmOutput(){
        return this.mOutput;
    }

    public String getmMime() {
        return mMime;
    }

    public int getmBps() {
        return mBps;
    }

    public int getmIfi() {
        return mIfi;
    }

    public void setmIfi(int mIfi) {
        this.mIfi = mIfi;
    }

    public void setmBps(int mBps) {
        this.mBps = mBps;
    }

    public int getmFPS() {
        return mFPS;
    }

    public void setmFPS(int mFPS) {
        this.mFPS = mFPS;
    }

    public int getmIFI() {
        return mIFI;
    }

    public void setmIFI(int mIFI) {
        this.mIFI = mIFI;
    }

    /**
     * Returns the constant FPS (30), not mFPS, so setmFPS has no effect on it.
     */
    public int getMaxFps(){
        return FPS;
    }
}
