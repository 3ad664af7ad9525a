/*
 * Base screen for the app's activities: a subclass supplies its layout id, and onCreate inflates
 * it after running BaseApplication.mAppInstance.init(). The class keeps one Bundle of launch
 * arguments across recreation. It takes the intent extras on first creation and the restored
 * bundle afterwards, then writes it back on every save. Pauses are reported to FireworkAgent
 * through a join point built once when the class loads.
 */
package com.ximalaya.ting.android.xdeviceframework.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ximalaya.ting.android.firework.FireworkAgent;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

public abstract class BaseActivity extends AppCompatActivity {
	
	public abstract int getLayoutId();
	
	private Bundle savedArgs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

        BaseApplication.mAppInstance.init();

		setContentView(getLayoutId());

		// A null savedInstanceState means first creation, so the intent extras (possibly null)
		// become the arguments; on recreation the restored bundle already holds them because
		// onSaveInstanceState copied them in.
		if(savedInstanceState == null){
			savedArgs = getIntent().getExtras();
		} else {
			savedArgs = savedInstanceState;
		}
	}
	
	@Override
    protected void onPause() {
        FireworkAgent.getInstance().beforeActivityPause(
				Factory.makeJP(onPauseStaticPart, this, this));
	    super.onPause();
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Copying after super keeps the arguments in the same bundle as the framework state, so
		// the next recreation finds them again.
		if(savedArgs != null)
			outState.putAll(savedArgs);
	}

	/****AOP******/
	
   private static JoinPoint.StaticPart onPauseStaticPart;
   
   private static void preClinit() {
   	Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
   	
   	// Runs from the static initializer, so onPauseStaticPart is set before any instance can reach
   	// onPause.
   	onPauseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.ximalaya.ting.android.xdeviceframework.activity.BaseActivity", "", "", "", "void"),81);

   }
	static{
		preClinit();
	}
}
