package com.renvotro.sparkle.clicklibao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.garsavik.sdk.ainternal.NumOneAdjustSDK;
import com.garsavik.sdk.ainternal.NumOneAdsSDK;
import com.garsavik.sdk.ainternal.NumOneAfSDK;
import com.garsavik.sdk.ainternal.NumOneIapSDK;
import com.garsavik.sdk.ainternal.NumOneReviewApiSDK;
import com.garsavik.sdk.ainternal.NumOneStatTapDBSDK;
import com.garsavik.sdk.ainternal.NumOneStatUMengSDK;
import com.garsavik.sdk.ainternal.NumOneUnitySDK;
import com.garsavik.sdk.mgr.FaceBookMgr;
import com.garsavik.sdk.util.JsonUtil;
import com.garsavik.sdk.util.PreferencesUtil;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.MultiWindowSupport;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents
{
	protected UnityPlayer mUnityPlayer;

	//前台就頭的宣告
	public static UnityPlayerActivity SUPActivity;
	private Context currAtivityContext;

	private Activity currActivity;

	private Long appStartupTime;

	public NumOneAdsSDK noAdsSDK;
	public NumOneAdjustSDK noAdjustSDK;
	public NumOneAfSDK noAfSDK;
	public NumOneStatUMengSDK noStatUMengSDK;
	public NumOneStatTapDBSDK noStatTapDBSDK;
	public NumOneUnitySDK noUnitySDK;
	public boolean isNewUser;
	public NumOneIapSDK noIapSDK;
	public NumOneReviewApiSDK noReviewApiSDK;
	private boolean KZ_isLog = false;

	/**
	 * The message is posted to the UI thread and sent to the "[Channel]" object.
	 * UnityPlayer.currentActivity must already be set when this is called.
	 */
	public static void UnitySendMessage(final String fun, final String param)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				UnityPlayer.UnitySendMessage("[Channel]", fun, param);
			}
		});
	}

	public NumOneUnitySDK GetGameSDK()
	{
		return noUnitySDK;
	}

	public NumOneIapSDK GetIapSDK()
	{
		return noIapSDK;
	}

	public void KZLog(String tag, String msg)
	{
		if (KZ_isLog)
		{
			Log.d(tag, msg);
		}
	}


	// Override this in your custom UnityPlayerActivity to tweak the command line arguments passed to the Unity Android Player
	// The command line arguments are passed as a string, separated by spaces
	// UnityPlayerActivity calls this from 'onCreate'
	// @param cmdLine the current command line arguments, may be null
	// @return the modified command line string or null
	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events go straight to the player. Other key events take normal dispatch
		// and reach onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	// Setup activity layout
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before any content is added, so this stays ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		// Only one Unity player activity runs at a time. A second instance finishes itself before
		// mUnityPlayer is created, which is why onDestroy checks it for null.
		if(UnityPlayer.currentActivity != null)
		{
			finish();
			return;
		}

		// The command line is written back into the "unity" extra before the player is
		// constructed, so the player created next sees the changed value.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);

		mUnityPlayer = new UnityPlayer(this, this);
		setContentView(mUnityPlayer);

		//捕获UnityPlayer子视图的焦点请求，这样它们就可以工作了。
		mUnityPlayer.requestFocus();

		SUPActivity = this;
		// This holds milliseconds times 1000, a microsecond-scale value with millisecond
		// resolution: 1,500 ms gives 1,500,000.
		appStartupTime = System.currentTimeMillis() * 1000;

		currActivity = this;
		currAtivityContext = this;

		//PreferencesUtil Init
		JsonUtil.Init();
		// Preferences must be ready before the new-user check below and before the SDK inits,
		// which read stored flags.
		PreferencesUtil.Init();
		// Only a launch that does not find the flag set counts as a new user. The flag is written
		// at once, so every later launch reports false.
		if(PreferencesUtil.ReadBool("IsNot_NewUser")==false)
		{
			isNewUser = true;
			PreferencesUtil.WriteBool("IsNot_NewUser",true);
		}
		else
		{
			isNewUser = false;
		}

		noStatUMengSDK = new NumOneStatUMengSDK();
		noStatUMengSDK.Init(this);

		noStatTapDBSDK = new NumOneStatTapDBSDK();
		noStatTapDBSDK.Init(this);

		noAdjustSDK = new NumOneAdjustSDK();
		noAdjustSDK.Init(this);

		noAfSDK = new NumOneAfSDK();
		noAfSDK.Init(this);

		noAdsSDK = new NumOneAdsSDK();
		noAdsSDK.Init(this);

		noReviewApiSDK = new NumOneReviewApiSDK();
		noReviewApiSDK.init(this,currAtivityContext);

		noUnitySDK = new NumOneUnitySDK();
		// This init receives the SDK instances built above, so those must be created and
		// initialized first.
		noUnitySDK.Init(this,noStatUMengSDK,noStatTapDBSDK,noAdjustSDK,noAfSDK,noAdsSDK,noReviewApiSDK);

		noIapSDK = new NumOneIapSDK();
		noIapSDK.Init(this);

		FaceBookMgr.getInstance().InitApplicationFaceBook(getApplication());
	}

	// Quit Unity
	@Override protected void onDestroy()
	{
		// IAP is disposed before the player is torn down. Nulling the field keeps a repeated call
		// from disposing it twice.
		if(noIapSDK != null)
		{
			noIapSDK.DisposeIAP();
			noIapSDK = null;
		}
		if(mUnityPlayer!=null)
		{
			mUnityPlayer.destroy();
		}

		super.onDestroy();
	}

	// If the activity is in multi window mode or resizing the activity is allowed we will use
	// onStart/onStop (the visibility callbacks) to determine when to pause/resume.
	// Otherwise it will be done in onPause/onResume as Unity has done historically to preserve
	// existing behavior.
	@Override protected void onStop()
	{
		super.onStop();

		// With resizable windows, pause and resume follow onStop and onStart. Otherwise they
		// follow onPause and onResume, so each pair is handled by exactly one side.
		if (!MultiWindowSupport.getAllowResizableWindow(this))
			return;

		mUnityPlayer.pause();
	}

	// Pause Unity
	@Override protected void onPause()
	{
		super.onPause();

		if (MultiWindowSupport.getAllowResizableWindow(this))
			return;

		mUnityPlayer.pause();
	}

	// Resume Unity
	@Override protected void onResume()
	{
		super.onResume();

		if (MultiWindowSupport.getAllowResizableWindow(this))
			return;

		mUnityPlayer.resume();
	}

	@Override protected void onStart()
	{
		super.onStart();

		if (!MultiWindowSupport.getAllowResizableWindow(this))
			return;

		mUnityPlayer.resume();

		//由于多窗口和调整大小引起的用户界面变化会阻止焦点变化，因此在启动时伪造焦点。
		onWindowFocusChanged(true);
	}

	// Low Memory Unity
	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	// Trim Memory Unity
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical running level is forwarded. Milder trim levels are ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}



	// Notify Unity of the focus change.
	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override public boolean onGenericMotionEvent(MotionEvent ev)
	{
		return mUnityPlayer.injectEvent(ev);
	}
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
	@Override public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
	@Override public boolean onTouchEvent(MotionEvent ev)
	{
		return mUnityPlayer.injectEvent(ev);
	}

	@Override protected void onNewIntent(Intent intent)
	{
		// To support deep linking, we need to make sure that the client can get access to
		// the last sent intent. The clients access this through a JNI api that allows them
		// to get the intent set on launch. To update that after launch we have to manually
		// replace the intent with the one caught here.
		setIntent(intent);
		mUnityPlayer.newIntent(intent);
	}

	@Override
	public void onUnityPlayerUnloaded()
	{
		// OnPlayerUnload这个回调在关闭Unity活动时触发。Unity播放器已经卸载，让播放器在该状态下不可用到onUnityPlayerLoaded已调用（）。遵循Unity以暂停主线程和以下情况的示例。
		moveTaskToBack(true);
	}

	@Override
	public void onUnityPlayerQuitted()
	{
		//OnPlayerQuit“回调时触发了Unity活动被关闭。与其他回调不同，回调没有相应的启动回调。这样，当用户从应用程序返回时，要完全关闭应用程序，立即关闭过程。
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
