// Stand-in for the Unity engine's player view; it runs no game.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
    private static final String TAG = "Unity";

    public static Activity currentActivity;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents events)
    {
        super(context);
        currentActivity = (Activity) context;
        Log.d(TAG, "created, unity=" + currentActivity.getIntent().getStringExtra("unity"));
    }

    /**
     * Only logs; the real call delivers the message to the game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String arg)
    {
        Log.d(TAG, "UnitySendMessage " + gameObject + " " + method + " " + arg);
    }

    public boolean injectEvent(InputEvent event)
    {
        Log.d(TAG, "injectEvent " + event);
        return true;
    }

    public void configurationChanged(Configuration configuration)
    {
        Log.d(TAG, "configurationChanged");
    }

    /**
     * Only logs; the real player pauses the game.
     */
    public void pause()
    {
        Log.d(TAG, "pause");
    }

    public void resume()
    {
        Log.d(TAG, "resume");
    }

    public void lowMemory()
    {
        Log.d(TAG, "lowMemory");
    }

    public void windowFocusChanged(boolean hasFocus)
    {
        Log.d(TAG, "windowFocusChanged " + hasFocus);
    }

    public void newIntent(Intent intent)
    {
        Log.d(TAG, "newIntent " + intent.getData());
    }

    public void destroy()
    {
        Log.d(TAG, "destroy");
        currentActivity = null;
    }
}
