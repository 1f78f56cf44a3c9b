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
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

class SpeedColorTest {
	static final String[] COLOURS = {"", "vang", "xanh", "do"};

	/**
	 * Starts the game as Main does, under the headless backend with a GL20 mock, and runs the
	 * check on the game's thread before its first frame, so that the check alone moves time on.
	 */
	static void play(Consumer<PlayScreen> check) throws Throwable {
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> ok = call -> {
			call.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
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
			Gdx.app.exit();
		});
		try {
			done.get(30, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			throw e.getCause();
		}
	}

	static String region(Actor image) {
		return ((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion()).name;
	}

	@Test
	void startShowsStripsShapesAndScoreThenMovesShapes() throws Throwable {
		play(screen -> {
			Array<Actor> actors = screen.stage.getActors();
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
		});
	}
}
