package com.gameboy.realbasketballstar;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

import lantefen.Ball;
import lantefen.Ground;
import lantefen.Hoop;
import screen.GameoverArcade;
import utils.BallGesture;
import utils.Cams;
import utils.Cheers;
import utils.ContactManager;
import utils.GameVars;
import utils.Levelmanager;

/**
 * The play screen of both modes: the mode's court and score panel, then the Box2D court with the
 * hoop and the balls, then the stage with the stickman, the cheers and the instructions.
 */
public class Play extends ScreenAdapter {
	/**
	 * 1 is time mode and 2 arcade mode; set before the screen is shown.
	 */
	public static int gametype;
	public static boolean videoAdDone;
	public static boolean playing;
	public Stage stage;
	public Ball ball;
	public Ground ground;
	public Levelmanager levelmanager;
	public boolean colided, scoreadded, notcleanBasket, collission_pole, combo_on;
	private World world;
	private Hoop hoop;
	private Array<Ball> balls = new Array<Ball>();
	// Arcade moves the hoop and shows the blocking hand through the actions of these two.
	private Actor movingActor, handActor;

	public Play() {
		stage = new Stage();
		stage.getViewport().setCamera(Cams.pageCam);
		world = new World(GameVars.world_gravity, true);
		world.setContactListener(new ContactManager(this));
		ground = new Ground(world);
		hoop = new Hoop(world);
		movingActor = new Actor();
		handActor = new Actor();
		stage.addActor(movingActor);
		stage.addActor(handActor);
		// The stickman is one shared actor. Scene2D removes an actor from its old parent when it
		// is added, so it now belongs only to this stage.
		stage.addActor(GameVars.stickmanActor);
		// ball is always the last entry of balls, the one waiting to be thrown.
		balls.add(ball = new Ball(world));
	}

	@Override
	public void show() {
		// Only 1 picks time mode; any other value picks arcade.
		levelmanager = gametype == 1 ? BasketBall.time : BasketBall.arcade;
		// The hoop and the two actors are shared by both modes, so the mode takes them again on
		// every show.
		levelmanager.init(hoop, movingActor, handActor);
		levelmanager.setWindSpeed();
		Levelmanager.addInstruction();
		// The stage goes first. A touch it handles, such as a button press, never reaches the
		// gesture detector.
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, new GestureDetector(new BallGesture(this))));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The world steps a fixed TIME_STEP whatever delta is, so physics speed follows the frame
		// rate. The 6 and 2 are Box2D's velocity and position iterations.
		world.step(GameVars.TIME_STEP, 6, 2);
		ball.update();
		hoop.setMovalePosition();
		levelmanager.update(delta);
		// The mode's court and panel are drawn before the batch below, so the hoop and balls lie
		// on top of them.
		levelmanager.draw(delta);
		Batch batch = stage.getBatch();
		batch.setProjectionMatrix(Cams.box2dCam.combined);
		// The stage leaves the colour of the last actor it drew, which may be faded out.
		batch.setColor(1, 1, 1, 1);
		batch.begin();
		// Back of the hoop, then the balls, then the front, so a ball appears to pass through the
		// ring.
		hoop.drawBack(batch);
		for (Ball b : balls)
			b.drawBody(batch);
		hoop.drawFront(batch);
		batch.end();
		// The loop runs backwards so removeIndex skips nothing. Bodies are destroyed here, after
		// world.step has finished.
		for (int i = balls.size - 1; i >= 0; i--) {
			if (balls.get(i).remove)
				balls.removeIndex(i).destroyBody();
		}
		stage.act(delta);
		stage.draw();
	}

	/**
	 * The last ball fades out and a new one waits at a random spot, with new wind; a shot that
	 * scored nothing ends the combo, and a running combo sets the new ball on fire.
	 */
	public void generatenewball() {
		colided = false;
		ball.colided = true;
		balls.add(ball = new Ball(world));
		// combo_on is set during a shot that scored. Without it the count drops to 0.
		if (!combo_on)
			GameVars.combo_count = 0;
		combo_on = false;
		notcleanBasket = false;
		BallGesture.touch = true;
		levelmanager.setWindSpeed();
		// Two baskets in a row give a count of 2, so the next ball is on fire.
		GameVars.fireball = GameVars.combo_count > 1;
	}

	public void gameOverArcade(boolean win) {
		GameoverArcade.iswin = win;
		((Game) Gdx.app.getApplicationListener()).setScreen(BasketBall.gameoverArcade);
	}

	public void gameOverTime() {
		((Game) Gdx.app.getApplicationListener()).setScreen(BasketBall.gameoverTime);
	}

	/**
	 * Puts back all that a game changed, so that showing this screen again starts a fresh game.
	 */
	public void reset() {
		levelmanager.reset();
		Cheers.reset();
		GameVars.combo_count = 0;
		GameVars.fireball = false;
		// Every body is destroyed before the list is cleared; otherwise they would stay in the
		// world.
		for (Ball b : balls)
			b.destroyBody();
		balls.clear();
		// A fresh waiting ball, as in the constructor.
		balls.add(ball = new Ball(world));
		colided = scoreadded = notcleanBasket = collission_pole = combo_on = false;
		BallGesture.touch = true;
		videoAdDone = playing = false;
		hoop.move_pos_y = 15;
		hoop.handOn = false;
		// Arcade's hoop and hand actions from the last level must not run on into the next game.
		movingActor.clearActions();
		handActor.clearActions();
		Hoop.front_hoopsprite = false;
	}
}
