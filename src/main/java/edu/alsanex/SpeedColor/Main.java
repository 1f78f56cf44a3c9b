/*
 * Desktop entry point: opens an LWJGL3 window titled SpeedColor at the world size and runs a new
 * SpeedColor game in it.
 */
package edu.alsanex.SpeedColor;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class Main {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("SpeedColor");
		// The casts truncate the world size to whole pixels, giving a 480 by 320 window.
		config.setWindowedMode((int) SpeedColor.VIEWPORT.x, (int) SpeedColor.VIEWPORT.y);
		new Lwjgl3Application(new SpeedColor(), config);
	}
}
