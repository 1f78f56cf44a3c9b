package edu.alsanex.SpeedColor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class MyStage extends Stage {
	// roundRunning is 1 from resetGame on and 0 after game over; choi is true while a game is being played.
	public int roundRunning;
	public boolean choi = true;
	PlayScreen screen;

	public MyStage(float width, float height, boolean keepAspectRatio) {
		super(new ScalingViewport(keepAspectRatio ? Scaling.fit : Scaling.stretch, width, height));
	}
	/**
	 * The world is width x height, stretched to the window when keepAspectRatio is false.
	 */
	public void setViewport(float width, float height, boolean keepAspectRatio) {
		setViewport(new ScalingViewport(keepAspectRatio ? Scaling.fit : Scaling.stretch, width, height));
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
	}
	public void setPlayScreen(PlayScreen screen) {
		this.screen = screen;
	}
	/**
	 * During play a touch sends the shape up; after game over it starts a new game from score 0.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if(choi & roundRunning==1) {
			screen.hinh.dichuyenlen();
			SpeedColor.sounds.get(Config.SoundJump).play();
		}
		else if(!choi) {
			screen.score = 0;
			screen.resetGame();
			choi = true;
		}
		return true;
	}
}
