/*
 * Plays a looping animation of seven 50 by 50 tiles sliding across the bottom while GameVars loads
 * assets, then builds every other screen and switches to the main menu. Each frame draws, advances
 * actions and restarts the animation when no actor has actions left. GameVars.initiate runs on the
 * first frame only, and each frame checks GameVars.loaded to decide when to leave.
 */
package screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.gameboy.realbasketballstar.BasketBall;
import com.gameboy.realbasketballstar.Play;

import utils.Arcade;
import utils.Cams;
import utils.GameVars;
import utils.Time;

public class Splash extends ScreenAdapter {
	/**
	 * The seven tiles come from the first row of splash/loading.png.
	 */
	private Sprite[] text = new Sprite[7];
	private Image[] img = new Image[7];
	/**
	 * These fields act as the loop state of load_action and are reset at each call.
	 */
	float delaytime = 0, arrivingtime = 0;
	int index, moveX, endX, startX;
	private boolean loaded = true;
	private Stage stage;
	private long start_time;

	public Splash() {
		stage = new Stage();
		stage.getViewport().setCamera(Cams.pageCam);
		loadText();
		BasketBall.googleService.hideAllAdds();
		start_time = System.currentTimeMillis();
		// The tiles start off the right edge at x 800, 852 and so on, 52 apart: 50 wide plus a
		// 2-unit gap.
		for (int i = 0, j = 800; i < 7; i++, j += 52) {
			img[i] = new Image(text[i]);
			img[i].setPosition(j, 5);
			stage.addActor(img[i]);
		}
		load_action();
				Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
		// Drawing before acting means each frame shows the positions from the previous act.
		stage.act(delta);
		update();
		// loaded is true only on the first frame, so initiate is called once.
		if (loaded) {
			GameVars.initiate();
		}
		loaded = false;
		if (start_time + 0 < System.currentTimeMillis() && GameVars.loaded) {
			((Game)Gdx.app.getApplicationListener()).setScreen(BasketBall.main = new MainPage());
			BasketBall.levelScreen = new Level();
			BasketBall.play = new Play();
			BasketBall.time=new Time();
			BasketBall.arcade=new Arcade();
			BasketBall.gameoverArcade = new GameoverArcade(); 
			BasketBall.gameoverTime= new GameOverTime();
			BasketBall.gallery = new Gallery();
		}
	}

	private void update() {
		Array<Actor> actors = stage.getActors();
		int actionCount = 0;
		// Summing pending actions over all actors gives 0 only when every tile has finished its
		// run.
		for (Actor actor : actors) {
			actionCount += actor.getActions().size;
		}
		if (actionCount == 0)
			load_action();
	}

	private void loadText() {
		// split returns rows of regions and [0] takes the first row, so the texture must be at
		// least 350 wide to hold seven tiles.
		TextureRegion regions[] = TextureRegion.split(new Texture(Gdx.files.internal("splash/loading.png")), 50, 50)[0];
		for (int i = 0; i < 7; i++) {
			text[i] = new Sprite(regions[i]);
			// All seven sprites share one texture, so the same filter is set on it each time.
			text[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
	}

	private void load_action() {
		arrivingtime = 1.5f;
		delaytime = 0.01f;
		// Tile 0 moves from 800 to 268 in 1.5 s, waits 0.01 s, then leaves to -364 in 1 s; tile 6
		// moves from 1112 to 580 in 2.04 s, waits 0.43 s, and ends at -52.
		for (index = 0, moveX = 268, endX = -364, startX = 800; index < 7; index++, moveX += 52, endX += 52, delaytime += 0.07f, startX += 52) {
			// This resets y to 15, so every run after construction starts 10 units above the
			// constructor's y of 5.
			img[index].setPosition(startX, 15);
			img[index].addAction(sequence(moveTo(moveX, 15, arrivingtime, Interpolation.swingOut), delay(delaytime), moveTo(endX, 15, 1, Interpolation.sineOut)));
			arrivingtime += 0.09f;

		}
	}
}
