// Stand-in for Facebook app events.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger
{
    /**
     * Only logs; sends no event.
     */
    public static void activateApp(Application application)
    {
        Log.d("Facebook", "activateApp " + application.getPackageName());
    }
}
