/*
 * Runs the app's launch path twice under Robolectric, printing Android logs to standard output;
 * with the flag stored by the first launch, the second prints isNewUser false. Query_Url keeps its
 * default, so the query needs the Zytc replacement server on port 8089.
 */
package com.renvotro.sparkle.clicklibao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

// The start, not a test: two launches, printing the logs. mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start() throws Exception
    {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        for (int launch = 0; launch < 2; launch++)
        {
            var controller = Robolectric.buildActivity(UnityPlayerActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
            System.out.println("new user: " + controller.get().isNewUser);
            Thread.sleep(1500); // for the attribution query
            // Robolectric queues main-thread posts until the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
        }
    }
}
