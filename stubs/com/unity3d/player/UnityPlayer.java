// Stand-in for Unity's player, which is not rebuilt here: holds the activity that Unity sets, and
// prints each message sent to Unity's scripts and keeps it, in order, in messages.
package com.unity3d.player;

import android.app.Activity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class UnityPlayer {
    public static Activity currentActivity;
    public static final BlockingQueue<String> messages = new LinkedBlockingQueue<>();

    /**
     * Unlike Unity, calls no script method; it only prints and queues.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "/" + method + " " + message;
        System.out.println(line);
        messages.add(line);
    }
}
