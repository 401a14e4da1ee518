/*
 * Checks UnityPlayerActivity and the SDK wrappers under Robolectric, with library stubs that log
 * what they receive, so most assertions read the log of one tag. Before each test a local HTTP
 * server answers the Zytc query with reply and records the raw query, and Query_Url is pointed at
 * it. System properties feed the stubbed Adjust its network and adid.
 */
package com.renvotro.sparkle.clicklibao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.*;

import com.applovin.mediation.MaxAd;
import com.garsavik.sdk.ainternal.NumOneAdjustSDK;
import com.garsavik.sdk.config.*;
import com.garsavik.sdk.util.PreferencesUtil;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.stream.Collectors;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest
{
    // The test's query server: its reply (status, body) and the last query
    private String reply = "200{}";
    private String lastQuery;
    private HttpServer server;

    /**
     * Appends -x to the built command line; the player stub logs the intent's unity extra, so
     * seeing -b -x shows the override's result reached the player.
     */
    public static class CommandLineActivity extends UnityPlayerActivity
    {
        @Override
        protected String updateUnityCommandLineArguments(String cmdLine)
        {
            return cmdLine + " -x";
        }
    }

    @Before
    public void setUp() throws IOException
    {
        // Statics outlive a test, so the player's activity and the Adjust network are reset;
        // without a network property the stub reports Organic.
        UnityPlayer.currentActivity = null;
        System.clearProperty("adjust.network");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange ->
        {
            lastQuery = exchange.getRequestURI().getRawQuery();
            // The first three characters of reply are the status and the rest the body: 403{}
            // gives 403 with body {}. The length counts characters, so bodies must stay ASCII.
            exchange.sendResponseHeaders(Integer.parseInt(reply.substring(0, 3)), reply.length() - 3);
            exchange.getResponseBody().write(reply.substring(3).getBytes());
            exchange.close();
        });
        server.start();
        // The URL has no path; the root context above catches any path.
        SdkZytcConfig.Query_Url = "http://127.0.0.1:" + server.getAddress().getPort();
        // A space and a slash test the query's URL encoding: ad id/7 must arrive as ad+id%2F7.
        System.setProperty("adjust.adid", "ad id/7");
    }

    @After
    public void tearDown() throws InterruptedException
    {
        // Joining first lets a running query finish against the live server and its posted work
        // run inside this test.
        joinQuery();
        server.stop(0);
    }

    // Waits for the attribution query, then runs what it posted to the UI thread.
    private static void joinQuery() throws InterruptedException
    {
        for (Thread thread : Thread.getAllStackTraces().keySet())
        {
            if (thread.getName().equals("AdjustQuery"))
            {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UnityPlayerActivity launch()
    {
        ShadowLog.clear();
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private static String log(String tag)
    {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg + "\n").collect(Collectors.joining());
    }

    private static String messages()
    {
        // Keeps only UnitySendMessage lines and strips the prefix: UnitySendMessage [Channel]
        // OnGame 1 becomes OnGame 1.
        return log("Unity").replaceAll("(?m)^(?!UnitySendMessage).*\n", "").replace("UnitySendMessage [Channel] ", "");
    }

    @Test
    public void launchHostsThePlayerTellsNewUsersAndStartsTheSdks()
    {
        UnityPlayerActivity first = Robolectric.buildActivity(CommandLineActivity.class, new Intent().putExtra("unity", "-b")).setup().get();
        assertSame(first.mUnityPlayer, ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(log("Unity").startsWith("created, unity=-b -x\n"));
        assertTrue(first.isNewUser && PreferencesUtil.ReadBool("IsNot_NewUser"));
        // A second activity created while the first is still live finishes at once.
        assertTrue(Robolectric.buildActivity(UnityPlayerActivity.class).create().get().isFinishing());
        first.onDestroy();
        assertFalse(launch().isNewUser);
    }

    @Test
    public void pauseFollowsOnPauseOrInMultiWindowOnStop()
    {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup().pause().stop().destroy();
        assertTrue(log("Unity").endsWith("resume\npause\ndestroy\n"));
        var multiWindow = Robolectric.buildActivity(UnityPlayerActivity.class);
        // Set before setup, since the multi-window check reads the activity's mode.
        shadowOf(multiWindow.get()).setInMultiWindowMode(true);
        multiWindow.setup().pause();
        // In multi-window mode onPause leaves the player running, as the log still ends with
        // setup's focus change; only onStop pauses it.
        assertTrue(log("Unity").endsWith("resume\nwindowFocusChanged true\n"));
        multiWindow.stop();
        assertTrue(log("Unity").endsWith("true\npause\n"));
    }

    @Test
    public void inputLinksAndMemoryReachThePlayer()
    {
        UnityPlayerActivity activity = launch();
        ShadowLog.clear();
        // The character key event reaches the player, whose stub reports it handled.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("clicklibao://gift")));
        assertEquals("clicklibao://gift", activity.getIntent().getDataString());
        activity.onLowMemory();
        activity.onTrimMemory(UnityPlayerActivity.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(UnityPlayerActivity.TRIM_MEMORY_RUNNING_CRITICAL);
        // Three memory calls give two lowMemory lines: TRIM_MEMORY_RUNNING_LOW does not reach the
        // player, TRIM_MEMORY_RUNNING_CRITICAL does.
        assertTrue(log("Unity").matches("injectEvent .*\nnewIntent clicklibao://gift\nlowMemory\nlowMemory\n"));
    }

    @Test
    public void quitDisposesIapOnceAndEndsThePlayer()
    {
        UnityPlayerActivity activity = launch();
        activity.onUnityPlayerUnloaded();
        // Unloading moves the task to the back rather than finishing it.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        activity.onDestroy();
        activity.onDestroy();
        // endConnection is logged once for two onDestroy calls, after the billing start line.
        assertTrue(log("Billing").endsWith("no purchases\nendConnection\n") && UnityPlayer.currentActivity == null);
        activity.onUnityPlayerQuitted();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void bothHelpersSendToTheChannel()
    {
        launch();
        ShadowLog.clear();
        UnityPlayerActivity.UnitySendMessage("OnGame", "1");
        NumOneAdjustSDK.UnitySendMessage("OnAdjust", "2");
        assertEquals("OnGame 1\nOnAdjust 2\n", messages());
    }

    @Test
    public void nonOrganicNetworkIsStoredAndSent()
    {
        System.setProperty("adjust.network", "Facebook Installs");
        launch();
        // A non-organic network from the stubbed attribution sends OnNoWithTheWind before
        // OnInstallAttributionEnd, each with an empty argument, and stores the flag.
        assertEquals("OnNoWithTheWind \nOnInstallAttributionEnd \n", messages());
        assertTrue(PreferencesUtil.ReadBool("Adjust_isNon_organic"));
    }

    @Test
    public void queryMarksTheUserOnlyWhenTheServiceSaysNonOrganic() throws InterruptedException
    {
        // A 403, a false and a true answer; only the last reports non-organic, so OnNoWithTheWind
        // follows OnInstallAttributionEnd once the query ends.
        for (String answer : new String[] {"403{}", "200{\"non_organic\":false}", "200{\"non_organic\":true}"})
        {
            reply = answer;
            UnityPlayerActivity activity = launch();
            joinQuery();
            // Destroyed so the next launch in the loop is not finished at once as a second live
            // activity.
            activity.onDestroy();
            boolean nonOrganic = reply.contains("true");
            assertEquals(nonOrganic ? "OnInstallAttributionEnd \nOnNoWithTheWind \n" : "OnInstallAttributionEnd \n", messages());
            assertEquals(nonOrganic, PreferencesUtil.ReadBool("Adjust_isNon_organic"));
        }
        assertEquals("app_id=clicklibao&package_name=com.renvotro.sparkle.clicklibao&app_secret=zytc_app_secret&adid=ad+id%2F7", lastQuery);
        // Once marked, a launch tells the game again and asks no query.
        lastQuery = null;
        launch();
        joinQuery();
        // With the flag stored, OnNoWithTheWind now comes first.
        assertEquals("OnNoWithTheWind \nOnInstallAttributionEnd \n", messages());
        assertNull(lastQuery);
    }

    @Test
    public void revenueReachesAdjustConverted()
    {
        NumOneAdjustSDK adjust = launch().noAdjustSDK;
        ShadowLog.clear();
        // 1990000 arrives as revenue 1.99 USD, with a callback id of gem and 13 digits.
        adjust.AdjustInAppPayEvent(1990000, "o", "gem");
        adjust.AdjustSubsPayTracking(4990000, "USD", "vip", "o", "s", "t", 9);
        adjust.AdjustTrackMaxEvent(new MaxAd()
        {
            public double getRevenue() { return 0.5; }
            public String getNetworkName() { return "n"; }
            public String getAdUnitId() { return "u"; }
            public String getPlacement() { return "p"; }
        });
        adjust.AdjustUserEvent("u7");
        // MAX revenue 0.5 goes out in USD under the applovin_max_sdk source.
        assertTrue(log("Adjust").matches("trackEvent iap_event_token 1.99 USD o gem\\d{13}\ntrackPlayStoreSubscription 4990000 USD vip o s t 9\n"
                + "trackAdRevenue applovin_max_sdk 0.5 USD n u p\naddSessionCallbackParameter user_id=u7\n"));
    }

    @Test
    public void kzLogPrintsOnlyWithItsSwitchOn()
    {
        SdkLogConfig.UseAdjustLog = false;
        new NumOneAdjustSDK().KZLog("KZ", "off");
        // Set back to true so later tests log as before.
        SdkLogConfig.UseAdjustLog = true;
        new NumOneAdjustSDK().KZLog("KZ", "on");
        assertEquals("on\n", log("KZ"));
    }
}
