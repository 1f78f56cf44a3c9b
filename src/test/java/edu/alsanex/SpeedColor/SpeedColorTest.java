/*
 * Runs the real game under libGDX's headless backend and checks it through its public fields. play
 * starts SpeedColor and runs one check on the game's thread. Inside a check, toTop and the stage's
 * touchDown stand in for the player, and assertGameOver reads the end state. Preferences outlast
 * each game, so a stored best score carries into the next play call.
 */
package edu.alsanex.SpeedColor;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import java.nio.IntBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

class SpeedColorTest {
	/**
	 * Region names indexed by the colour codes held in nenColor1 to nenColor3 and hinhColor.
	 */
	static final String[] COLOURS = {"", "vang", "xanh", "do"};

	/**
	 * Starts the game as Main does, under the headless backend with a GL20 mock, and runs the
	 * check on the game's thread before its first frame, so that the check alone moves time on.
	 */
	static void play(Consumer<PlayScreen> check) throws Throwable {
		GL20 gl = mock(GL20.class);
		// Nonzero handles, so the game's shaders get ids to compile and link.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Writes 1 into the status buffer passed as the third argument, so every compile and link
		// check reports success.
		Answer<Void> ok = call -> {
			call.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		// The headless backend leaves GL unset, so the mock must be in place before the app's
		// thread builds the game's graphics.
		Gdx.gl = Gdx.gl20 = gl;
		SpeedColor game = new SpeedColor();
		new HeadlessApplication(game);
		CompletableFuture<Void> done = new CompletableFuture<Void>();
		Gdx.app.postRunnable(() -> {
			try {
				check.accept((PlayScreen) game.getScreen());
				done.complete(null);
			} catch (Throwable t) {
				done.completeExceptionally(t);
			}
			// Exits on success and on failure alike, so the loop thread ends and the next play
			// call starts a fresh application.
			Gdx.app.exit();
		});
		try {
			done.get(30, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			// Unwraps the failure so a broken assertion surfaces as itself; a hung check fails
			// after 30 seconds with a TimeoutException.
			throw e.getCause();
		}
	}

	static String region(Actor image) {
		// Assumes the actor is an Image drawn from a texture atlas region and returns that
		// region's name.
		return ((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion()).name;
	}

	/**
	 * Puts hinh at the top, under the first strip of its own colour, or of another colour.
	 */
	static void toTop(PlayScreen screen, boolean ownColour) {
		int[] nenColor = {screen.nenColor1, screen.nenColor2, screen.nenColor3};
		int lane = 0;
		// Searches lanes left to right with no bound, so if no lane matches, the index runs past 2
		// and throws.
		while ((nenColor[lane] == screen.hinhColor) != ownColour) {
			lane++;
		}
		// Places the shape 50 px inside the strip at the world's top edge, e.g. lane 1 gives x 160
		// + 50 = 210, y 320; the frame after it lets the game judge that position.
		screen.hinh.setPosition(lane * SpeedColor.VIEWPORT.x / 3 + 50, SpeedColor.VIEWPORT.y);
		screen.render(1 / 60f);
	}

	/**
	 * Game over means play has stopped, both labels are shown and both shapes are off the stage.
	 */
	static void assertGameOver(PlayScreen screen, int best) {
		assertFalse(screen.stage.choi);
		Array<String> texts = new Array<String>();
		for (Actor actor : screen.stage.getActors()) {
			if (actor instanceof Label) {
				texts.add(((Label) actor).getText().toString());
			}
		}
		assertTrue(texts.contains("Game Over", false) && texts.contains("Best " + best, false), texts.toString());
		assertNull(screen.hinh.getStage());
		assertNull(screen.hinh2.getStage());
	}

	@Test
	void startShowsStripsShapesAndScoreThenMovesShapes() throws Throwable {
		play(screen -> {
			Array<Actor> actors = screen.stage.getActors();
			// Actor order: background first, then the three strips, each a third of the width from
			// x 0.
			assertEquals("nen", region(actors.get(0)));
			int[] nenColor = {screen.nenColor1, screen.nenColor2, screen.nenColor3};
			for (int lane = 0; lane < 3; lane++) {
				assertEquals(COLOURS[nenColor[lane]], region(actors.get(lane + 1)));
				assertEquals(lane * SpeedColor.VIEWPORT.x / 3, actors.get(lane + 1).getX());
			}
			assertEquals(COLOURS[screen.hinhColor] + "1", region(screen.hinh));
			assertTrue(actors.contains(screen.hinh, true) && actors.contains(screen.hinh2, true));
			assertTrue(actors.contains(PlayScreen.labelScore, true));
			assertEquals("0", PlayScreen.labelScore.getText().toString());
			float x = screen.hinh.getX(), x2 = screen.hinh2.getX();
			for (int frame = 0; frame < 10; frame++) {
				screen.render(1 / 60f);
			}
			assertNotEquals(x, screen.hinh.getX());
			assertNotEquals(x2, screen.hinh2.getX());
			// Past a quarter of the screen (frame 55) each shape moves on at the faster speed.
			for (int frame = 10; frame < 60; frame++) {
				screen.render(1 / 60f);
			}
			// The faster speed covers the width plus 50 in tocdo - 1 seconds, spread over 60
			// frames per second.
			float fast = (SpeedColor.VIEWPORT.x + 50) / (Config.tocdo - 1) / 60;
			x = screen.hinh.getX();
			x2 = screen.hinh2.getX();
			screen.render(1 / 60f);
			// Absolute differences, since the shapes may travel in opposite directions.
			assertEquals(fast, Math.abs(screen.hinh.getX() - x), 0.01f);
			assertEquals(fast, Math.abs(screen.hinh2.getX() - x2), 0.01f);
		});
	}

	@Test
	void touchDuringPlayLaunchesHinh() throws Throwable {
		play(screen -> {
			Hinh hinh = screen.hinh;
			screen.render(0.5f);
			float y = hinh.getY();
			screen.stage.touchDown(0, 0, 0, 0);
			screen.render(0.1f);
			// After a touch the shape rises at world height plus 50 per second, so 370 * 0.1 = 37
			// px in this frame.
			assertEquals(y + (SpeedColor.VIEWPORT.y + 50) * 0.1f, hinh.getY(), 0.01f);
		});
	}

	@Test
	void topUnderOwnColourScoresAndStartsNewRound() throws Throwable {
		play(screen -> {
			Hinh hinh = screen.hinh;
			BitmapFont font = PlayScreen.labelScore.getStyle().font;
			toTop(screen, true);
			assertEquals(1, screen.score);
			// Scoring updates the label's text but keeps its font, and a new shape replaces the
			// old one on the same stage.
			assertSame(font, PlayScreen.labelScore.getStyle().font);
			assertNotSame(hinh, screen.hinh);
			assertSame(screen.stage, screen.hinh.getStage());
			assertEquals("1", PlayScreen.labelScore.getText().toString());
			assertTrue(screen.stage.choi);
		});
	}

	@Test
	void topUnderOtherColourOrLeavingSidewaysEndsGame() throws Throwable {
		play(screen -> {
			toTop(screen, false);
			// The best shown at game over is the one already stored, whatever earlier runs left.
			assertGameOver(screen, Hinh.docdiem());
		});
		play(screen -> {
			// x 530 is 50 px past the right edge, enough to count as leaving sideways.
			screen.hinh.setX(SpeedColor.VIEWPORT.x + 50);
			screen.render(1 / 60f);
			assertGameOver(screen, Hinh.docdiem());
		});
	}

	@Test
	void bestScoreKeptOnlyWhenBeaten() throws Throwable {
		play(screen -> {
			Preferences prefs = Gdx.app.getPreferences("SpeedColor");
			// Clearing the stored best makes this run's score of 1 the new best.
			prefs.clear();
			prefs.flush();
			toTop(screen, true);
			toTop(screen, false);
			assertEquals(1, prefs.getInteger("highScore"));
			assertGameOver(screen, 1);
		});
		// A new game scoring 0 must leave the stored best at 1.
		play(screen -> {
			toTop(screen, false);
			assertEquals(1, Gdx.app.getPreferences("SpeedColor").getInteger("highScore"));
			assertGameOver(screen, 1);
		});
	}

	@Test
	void touchAfterGameOverStartsNewGameFromZero() throws Throwable {
		play(screen -> {
			toTop(screen, true);
			toTop(screen, false);
			// Once play has stopped, a touch restarts instead of launching, and the new shapes
			// move again.
			screen.stage.touchDown(0, 0, 0, 0);
			assertEquals(0, screen.score);
			assertEquals("0", PlayScreen.labelScore.getText().toString());
			assertTrue(screen.stage.choi);
			assertSame(screen.stage, screen.hinh.getStage());
			float x = screen.hinh.getX();
			screen.render(0.1f);
			assertNotEquals(x, screen.hinh.getX());
		});
	}
}
