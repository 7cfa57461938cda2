package com.gameboy.realbasketballstar;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.nio.IntBuffer;

import lantefen.Ball;
import screen.MainPage;
import utils.GameVars;
import utils.State;

/**
 * Starts the game once per test run without a display, as the launcher would (BasketBall.create,
 * then frames until the menu shows), and drives it with touches at window coordinates (800x480,
 * y down) sent to whatever the current screen handed to Gdx.input.setInputProcessor.
 */
public final class GameHarness {
	public static BasketBall game;
	public static GoogleServices services;
	public static InputProcessor processor;
	/** The screen shown once the splash has loaded everything. */
	public static Screen startScreen;

	public static void start() {
		// The game starts once per JVM. Tests share it, and its state carries from one test to the
		// next, so each test begins from menu().
		if (game != null)
			return;
		// The natives must be loaded before Box2D.init and before any World is created.
		GdxNativesLoader.load();
		Box2D.init();
		services = mock(GoogleServices.class);
		game = new BasketBall(services);
		Application app = mock(Application.class);
		when(app.getApplicationListener()).thenReturn(game);
		// Preferences are files under .prefs/, relative to the working directory.
		when(app.getPreferences(anyString())).thenAnswer(i -> new HeadlessPreferences(i.getArgument(0), ".prefs/"));
		Gdx.app = app;
		Gdx.files = new HeadlessFiles();
		Gdx.audio = new MockAudio();
		Gdx.net = mock(Net.class);
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(800);
		when(graphics.getBackBufferWidth()).thenReturn(800);
		when(graphics.getHeight()).thenReturn(480);
		when(graphics.getBackBufferHeight()).thenReturn(480);
		// With this delta one frame is 1/60 s, so 60 frames make one second.
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		when(graphics.getBufferFormat()).thenReturn(new Graphics.BufferFormat(8, 8, 8, 8, 16, 0, 0, false));
		Gdx.graphics = graphics;
		GL20 gl = mock(GL20.class);
		// The mocked GL draws nothing. Returning handle 1, and status 1 for compile and link, lets
		// shaders, programs and buffers be created without errors.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenBuffer()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Input input = mock(Input.class);
		// Keeps whatever processor the current screen installs, so the touches below reach it.
		doAnswer(i -> processor = i.getArgument(0)).when(input).setInputProcessor(any());
		Gdx.input = input;
		State.init();
		// Cleared before create, so every run begins as a new player.
		State.prefs.clear();
		State.prefs.flush();
		game.create();
		// Allows up to 600 frames (10 s) for the splash to load everything.
		for (int i = 0; i < 600 && !(game.getScreen() instanceof MainPage); i++)
			game.render();
		startScreen = game.getScreen();
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++)
			game.render();
	}

	/** A click at a point given in the 800x480 page's own coordinates (y up). */
	public static void click(float x, float y) {
		// Page y is up and window y is down: page (400, 84) becomes window (400, 396).
		processor.touchDown((int) x, (int) (480 - y), 0, 0);
		processor.touchUp((int) x, (int) (480 - y), 0, 0);
		frames(1);
	}

	/** A drag in world units (48x28, y up), from one point to another in ten steps, then release. */
	public static void drag(Vector2 from, Vector2 to) {
		hold(from, to);
		release(to);
	}

	public static void release(Vector2 at) {
		processor.touchUp(windowX(at.x), windowY(at.y), 0, 0);
	}

	/** The drag without its release: the finger stays down at the end point. */
	public static void hold(Vector2 from, Vector2 to) {
		processor.touchDown(windowX(from.x), windowY(from.y), 0, 0);
		for (int i = 1; i <= 10; i++) {
			// The drag moves a tenth of the way per step, with one frame after each step.
			processor.touchDragged(windowX(from.x + (to.x - from.x) * i / 10), windowY(from.y + (to.y - from.y) * i / 10), 0);
			frames(1);
		}
	}

	/** Back to the menu as the game over screens' home does. */
	public static void menu() {
		// levelmanager is set on the first show, so reset is skipped until a game has been played.
		if (BasketBall.play.levelmanager != null)
			BasketBall.play.reset();
		game.setScreen(BasketBall.main);
		frames(1);
	}

	/** From the menu: play, then time; the help shown on the first game is clicked away. */
	public static void playTime() {
		menu();
		click(400, 84);
		frames(30);
		click(281, 132);
		// The help screen shows on the first game only, and a click in the middle closes it.
		if (GameVars.is_help)
			click(400, 240);
	}

	/** From the menu: play, arcade, then the level's button on the first page. */
	public static void playLevel(int level) {
		menu();
		click(400, 84);
		frames(30);
		click(401, 132);
		frames(1);
		pageTo(level);
		// Each page has 15 levels in 5 columns and 3 rows. Level 7 has index 6, which is column 1
		// and row 1, so the click goes to (291, 274).
		int index = (level - 1) % 15;
		click(183 + index % 5 * 108, 394 - index / 5 * 120);
		frames(20);
		if (GameVars.is_help)
			click(400, 240);
	}

	/** Level select opens at the page of the last unlocked level; next and prev page from there. */
	public static void pageTo(int level) {
		// Level 16 is on page 1, and levels 1 to 15 are on page 0.
		int shown = (State.getLevel() - 1) / 15, wanted = (level - 1) / 15;
		for (; shown < wanted; shown++) {
			click(677, 68);
			frames(70);
		}
		for (; shown > wanted; shown--) {
			click(117, 68);
			frames(70);
		}
	}

	/** Frames until the next ball waits or the screen changes. */
	public static void untilNextBall() {
		Ball ball = BasketBall.play.ball;
		// Gives up after 900 frames (15 s) so a ball that never settles cannot hang the test.
		for (int i = 0; i < 900 && BasketBall.play.ball == ball && game.getScreen() == BasketBall.play; i++)
			frames(1);
	}

	/** A throw straight down onto the court: a sure miss that lands at once. */
	public static void shootAway() {
		// The drag points against the throw, so a drag upward throws the ball down.
		drag(new Vector2(30, 14), new Vector2(30, 20));
		untilNextBall();
	}

	public static void shootThroughRing() {
		Vector2[] aim = aimThroughRing();
		drag(aim[0], aim[1]);
	}

	/**
	 * The drag, from and to, that throws the waiting ball on a high arc that drops it steeply
	 * through the ring (after 3.2 s its centre is at x 5.6, y 16); the wind is taken into account.
	 */
	public static Vector2[] aimThroughRing() {
		Body ball = BasketBall.play.ball.getBallBody();
		float time = 3.2f;
		// This assumes a gravity of 10 downward: y(t) = y0 + vy t - 5 t². From y0 14 the result is
		// vy = (16 - 14 + 51.2) / 3.2 = 16.625.
		Vector2 velocity = new Vector2((5.6f - ball.getPosition().x) / time, (16 - ball.getPosition().y + 5 * time * time) / time);
		// The waiting ball is kinematic and so has no mass yet: it gets the mass of its circle once
		// it is thrown.
		float mass = ball.getFixtureList().first().getDensity() * MathUtils.PI * GameVars.ball_radius * GameVars.ball_radius;
		// The length of the drag is the ball's momentum plus an allowance for the wind.
		float force = velocity.len() * mass + BasketBall.play.levelmanager.windSpeed * 0.75f;
		Vector2 from = new Vector2(30, 20);
		// The end point lies behind the start, opposite the direction of the throw.
		return new Vector2[] { from, from.cpy().mulAdd(velocity.nor(), -force) };
	}

	private static int windowX(float x) {
		// The world is 48 units wide and the window 800 pixels: x 30 becomes 500, and y 14 becomes
		// 240.
		return Math.round(x * 800 / 48);
	}

	private static int windowY(float y) {
		return Math.round(480 - y * 480 / 28);
	}
}
