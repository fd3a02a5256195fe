/*
 * Maps the requested direction onto the activity's orientation: values below 1 give reverse
 * landscape and anything else gives landscape. Construction applies reverse landscape at once.
 */
package com.me.td;

import android.content.pm.ActivityInfo;

public class AndroidScreen extends ScreenO{
	MainActivity mainActivity;
	public AndroidScreen(MainActivity newMA){
		mainActivity=newMA;
		setScreen(0);
	}
	@Override
	public void setScreen(int direction){
		if(direction<1)mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
		else mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	@Override
	public String getOS(){
		return "Android";
	}
}
