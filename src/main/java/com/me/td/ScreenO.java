/*
 * Default screen handler whose setScreen does nothing and whose getOS returns "Super".
 */
package com.me.td;

public class ScreenO{
	public void setScreen(int direction){}
	public String getOS(){
		return "Super";
	}
}
