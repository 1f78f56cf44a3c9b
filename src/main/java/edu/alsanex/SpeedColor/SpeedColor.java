/*
 * Loads the jump, score and hit sounds into one static map before the play screen is shown, and
 * frees them through the asset manager when the game is disposed.
 */
package edu.alsanex.SpeedColor;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;

public class SpeedColor extends Game {
	// The world's width and height: the shape rows (y 75 to 225) and the strips (VIEWPORT.y-50) fit it.
	public static Vector2 VIEWPORT = new Vector2(480, 320);
	/**
	 * Static, so the stage and play screen can play a sound by its Config name without a reference
	 * to the game.
	 */
	public static Map<String, Sound> sounds = new HashMap<String, Sound>();
	public AssetManager manager;

	@Override
	public void create() {
		manager = new AssetManager();
		String[] names = {Config.SoundJump, Config.SoundScore, Config.SoundHit};
		for (String name : names) {
			manager.load("data/" + name + ".wav", Sound.class);
		}
		// Blocks until all three files are loaded, so the get calls below never ask for an asset
		// still queued.
		manager.finishLoading();
		for (String name : names) {
			sounds.put(name, manager.get("data/" + name + ".wav", Sound.class));
		}
		setScreen(new PlayScreen(this));
	}

	@Override
	public void dispose() {
		super.dispose();
		manager.dispose();
	}
}
