/*
 * Eager singleton that turns on Facebook app-event logging for the given Application; it keeps no
 * state of its own.
 */
package com.garsavik.sdk.mgr;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;

public class FaceBookMgr
{
    private static final FaceBookMgr instance = new FaceBookMgr();

    public static FaceBookMgr getInstance()
    {
        return instance;
    }

    public void InitApplicationFaceBook(Application application)
    {
        AppEventsLogger.activateApp(application);
    }
}
