/*
 * Hosts the native cocos2d-x game and wires Android services around it. onCreate builds the GL
 * surface with an OpenGL ES 2 renderer, seeds the sound settings on first launch, starts the ad
 * SDK with a bottom banner, creates the native bridge and registers sign-in callbacks that report
 * success to native code. The other lifecycle methods call the base class, then forward to SDKUtil
 * or GameHelperApi.
 */
package com.teltetec.jewelslegend;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.teltetec.JNIUtil;
import com.teltetec.gpgame.GameHelper;
import com.teltetec.gpgame.GameHelperApi;
import com.teltetec.sdk.SDKUtil;
import com.teltetec.sdk.util.LogUtil;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class JewelsLegend extends Cocos2dxActivity{
	private Cocos2dxGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.init(this, this);
		setContentView(R.layout.main);
		mGLSurfaceView = findViewById(R.id.game_gl_surfaceview);
		// The ES 2 context version is chosen here, before the renderer is attached on the next
		// line.
		mGLSurfaceView.setEGLContextClientVersion(2);
		mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
		initSound();
		SDKUtil.onCreate(this);
		addBannerBottom();
		// The bridge that the native game calls reaches this activity through its last instance.
		new JNIUtil(this);
		// A successful sign-in is passed to the native side through the static JNIUtil.signSucc. A
		// failed one is only logged, with the helper's error text.
		GameHelperApi.initGameHelper(this, new GameHelper.GameHelperListener() {

			@Override
			public void onSignInSucceeded() {
				JNIUtil.signSucc();
			}

			@Override
			public void onSignInFailed() {
				LogUtil.e("Sign in failed: " + GameHelperApi.getSignInError());
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		GameHelperApi.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		GameHelperApi.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the game helper unfiltered, after the base class has seen it.
		GameHelperApi.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SDKUtil.onDestroy(this);
	}
	
	/**
	 * Uses its own "initSound" file as a first-run flag. On the first launch the flag is absent
	 * and reads as true, so both sound switches are written as on into the engine's preferences
	 * file. The flag is then always set to false, so later launches leave the stored sound values
	 * as they are.
	 */
	private void initSound(){
		SharedPreferences	sp = this.getSharedPreferences("initSound", Context.MODE_WORLD_READABLE); 
		boolean initFirst = sp.getBoolean("initFirst", true);
		if(initFirst) {
			SharedPreferences	spCocos2dx = this.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_WORLD_READABLE); 

			Editor editorCocos2dx = spCocos2dx.edit(); 
			editorCocos2dx.putBoolean("sound_bg", true);
			editorCocos2dx.putBoolean("sound_effect", true);
			editorCocos2dx.commit(); 
		}
		Editor editor = sp.edit(); 
		editor.putBoolean("initFirst", false); 
		editor.commit(); 
	}
	@Override
	protected void onPause() {
		super.onPause();
		SDKUtil.onPause(this);
	}
	
	private void addBannerBottom(){
		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Full width and content height, pinned to the bottom centre.
		mLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		SDKUtil.addBanner(this, mLayoutParams);
		

	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKUtil.onResume(this);
	}
	@Override
	public void onBackPressed()
	{
		LogUtil.i("onDestroy--------");
		// Back kills the whole process instead of finishing the activity, so onDestroy and its SDK
		// call do not run.
		Process.killProcess(Process.myPid());
	}

	static {
		System.loadLibrary("cocos2dcpp");
	}
}
