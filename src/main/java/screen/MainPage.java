/*
 * Builds the title menu as a scene2d stage: a full-screen group of background and side buttons, a
 * collapsible game-mode panel and a central play button. One listener on the stage switches on the
 * clicked actor's name to decide what happens. Play toggles the panel by animating its scale and
 * position, and the panel's Y scale is the shared state that says whether it is open. The mode
 * buttons change the Game's screen, and the side buttons open links, toggle music or call the
 * Google service. show() resets the panel to collapsed and gives input to the stage, so it must
 * run before the menu can be used.
 */
package screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.gameboy.realbasketballstar.BasketBall;
import com.gameboy.realbasketballstar.Play;

import utils.Cams;
import utils.GameVars;

public class MainPage extends ScreenAdapter{
	/**
	 * The three mode buttons are kept in an array so show, showPannel and hidePannel can scale
	 * them together: index 0 is time, 1 is arcade and 2 is multiplayer.
	 */
	private Image[] mainPageGameModeButton=new Image[3];
	private Stage stage;
	private Sprite soundOn, soundOff;
	private Group mainPageGroup, mainPageGameMode;
	private Image playButton;
	/**
	 * The drawable is kept so the sound toggle can swap its sprite in place without rebuilding the
	 * image.
	 */
	private SpriteDrawable soundDrwable;
	public MainPage() {
		stage = new Stage();
		stage.getViewport().setCamera(Cams.pageCam);
		soundOn = GameVars.getSprite("mainpage/soundon.png");
		soundOff = GameVars.getSprite("mainpage/soundoff.png");
		mainPageGroup = new Group();
		// The group covers the 800 by 480 page-camera space, and child positions below are
		// relative to it.
		mainPageGroup.setBounds(0, 0, 800, 480);
		mainPageGroup.setName("maingroup");
		mainPageGroup.addActor(GameVars.getImage(GameVars.getTexture("mainpage/bg.jpg"), 0, 0, 800, 480, "mainpagebg"));
		mainPageGroup.addActor(GameVars.getImage(GameVars.getTexture("mainpage/more.png"), 730, 95, 66, 76, "more"));
		mainPageGroup.addActor(GameVars.getImage(GameVars.getTexture("mainpage/rate.png"), 680, 150, 66, 76, "rate"));
		mainPageGroup.addActor(GameVars.getImage(GameVars.getTexture("mainpage/cart.png"), 730, 205, 66, 76, "cart"));
		// The starting icon follows GameVars.sound as it is when the menu is built.
		mainPageGroup.addActor(GameVars.getImage(soundDrwable = new SpriteDrawable(GameVars.sound ? soundOn : soundOff), 680, 263, 66, 76, "sound"));
		mainPageGroup.addActor(GameVars.getImage(GameVars.getTexture("mainpage/achievement.png"), 730, 315, 66, 76, "ach"));
		mainPageGroup.addActor(GameVars.getImage(GameVars.getTexture("mainpage/lb.png"), 680, 370, 66, 76, "leaderboard"));
		mainPageGameMode = new Group();
		// y 45 is the collapsed position that hidePannel and show return the panel to; showPannel
		// raises it to y 100.
		mainPageGameMode.setBounds(229, 45, 342, 62);
		mainPageGameMode.setName("mainpagegamemode");
		mainPageGameMode.addActor(GameVars.getImage(GameVars.getTexture("mainpage/panel.png"), 0, 0, 342, 62, "pnl"));
		mainPageGameModeButton[0] = GameVars.getImage(GameVars.getTexture("mainpage/time.png"), 35, 11, 35, 43, "time");
		mainPageGameModeButton[1] = GameVars.getImage(GameVars.getTexture("mainpage/arcade.png"), 151, 11, 42, 43, "arcade");
		mainPageGameModeButton[2] = GameVars.getImage(GameVars.getTexture("mainpage/multiplayerlocked.png"), 270, 11, 51, 43, "multiplayer");
		for (int i = 0; i < 3; i++)
			mainPageGameMode.addActor(mainPageGameModeButton[i]);
		mainPageGroup.addActor(mainPageGameMode);
		// The play button's left edge at x 336 plus half its 129 width puts its centre near x 400,
		// the middle of the 800-wide page.
		playButton = GameVars.getImage(GameVars.getTexture("mainpage/play.png"), 336, 20, 129, 129, "play");
		mainPageGroup.addActor(playButton);
		// It is named "tect", so a click on it also bubbles up to the stage listener, lands in the
		// default case and collapses the panel.
		Image perImage = GameVars.getImage(GameVars.getTexture("per.png"), 0, 70, 70, 70, "tect");
		perImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
					Gdx.net.openURI("http://privacy-policy.example/");
			}
		});
		stage.addActor(perImage);
		// The stage root sees events bubbled from every actor, so this one listener handles every
		// named button by the clicked target's name.
		stage.addListener(new ClickListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
					// Back and Delete both quit, and returning true marks every key as handled.
					if(keycode==Keys.BACK || keycode==Keys.DEL)
					{
						Gdx.app.exit();
						System.exit(0);
					}
				return true;
			}
			private void showPannel() {
				// The panel grows to full height while rising 55 units, and play shrinks to 0.6
				// and drops to y -5 to make room; the mode buttons wait 0.3 seconds, until the
				// panel has finished, before growing.
				mainPageGameMode.addAction(parallel(scaleTo(1, 1, 0.3f), moveTo(229, 100, 0.3f)));
				playButton.addAction(parallel(scaleTo(0.6f, 0.6f, 0.3f), moveTo(336, -5, 0.3f)));
				for (int i = 0; i < 3; i++)
					mainPageGameModeButton[i].addAction(sequence(delay(0.3f), scaleTo(1, 1, 0.3f)));
			}

			private void hidePannel() {
				// This reverses showPannel, and the mode buttons collapse at once with a bounce.
				mainPageGameMode.addAction(parallel(scaleTo(1, 0, 0.3f), moveTo(229, 45, 0.3f)));
				playButton.addAction(parallel(scaleTo(1, 1, 0.3f), moveTo(336, 20, 0.3f)));
				for (int i = 0; i < 3; i++)
					mainPageGameModeButton[i].addAction(scaleTo(0, 0, 0.3f, Interpolation.bounceOut));
			}
			private void clickedAction(Actor actor){
				// This gives press feedback: the actor shrinks to 90% and comes back, 0.2 seconds
				// in all.
				actor.addAction(sequence(scaleTo(0.9f, 0.9f, 0.1f),scaleTo(1, 1,0.1f)));
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The target is the deepest actor hit, so clicks on the panel image ("pnl") or the
				// background ("mainpagebg") reach the default case.
				Actor actor = event.getTarget();
				String btnName = actor.getName();
				// A panel still animating counts as open unless its Y scale has reached exactly 0.
				boolean isMode = mainPageGameMode.getScaleY() > 0;
				switch (btnName) {
					case "play" :
						if (isMode == false)
							showPannel();
						else
							hidePannel();
						break;
					case "time" :
						clickedAction(actor);
							// The game type is set before the Play screen is created and shown.
							Play.gametype = 1;
							((Game)Gdx.app.getApplicationListener()).setScreen(BasketBall.play = new Play());
						break;
					case "arcade" :
						clickedAction(actor);
						// The level select left from the last visit is released before a new one is built.
						BasketBall.levelScreen.dispose();
						((Game)Gdx.app.getApplicationListener()).setScreen(BasketBall.levelScreen=new Level());
						break;
					case "multiplayer" :
						// The multiplayer button does nothing when clicked.
						break;
					case "more" :
						hidePannel();
						clickedAction(actor);
						Gdx.net.openURI(BasketBall.defaultUrl);
						break;
					case "rate" :
						hidePannel();
						clickedAction(actor);
						Gdx.net.openURI(BasketBall.rateUrl);
						break;
					case "cart" :
						clickedAction(actor);
						((Game)Gdx.app.getApplicationListener()).setScreen(BasketBall.gallery);
						break;
					case "sound" :
						hidePannel();
						clickedAction(actor);
						// Flipping the global flag, then the icon, then starting or stopping the
						// "bgm" track keeps all three in step.
						GameVars.sound = !GameVars.sound;
						soundDrwable.setSprite(GameVars.sound ? soundOn : soundOff);
						if (GameVars.sound) {
							BasketBall.gameSound.playMusic("bgm");
						hidePannel();
						clickedAction(actor);
						}
						else {
							BasketBall.gameSound.stopMusic("bgm");
						hidePannel();
						clickedAction(actor);
						}
						break;
					case "leaderboard" :
						clickedAction(actor);
						BasketBall.googleService.showScores();
						break;
					case "ach" :
						clickedAction(actor);
						BasketBall.googleService.getAchievementsGPGS();
						break;
					// No actor here is named "achievement"; the achievement image is named
					// "ach".
					case "achievement" :
						clickedAction(actor);
						break;
					// Any other name, such as the panel image or the background, collapses the
					// panel.
					default :
						hidePannel();
						assert (false);
						break;
				}
			}
		});
		stage.addActor(mainPageGroup);
		//Code For Tect Button
		Image tectImage=GameVars.getImage(GameVars.getTexture("per.png"), 680, 40, 66, 76, "tect");
		tectImage.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.net.openURI("http://privacy-policy.example/");
			}
		});
		stage.addActor(tectImage);
	}
	@Override
	public void show()
	{
		// Each time the screen appears, the panel returns to collapsed and play to full size, so
		// coming back from another screen always starts closed.
		mainPageGameMode.setScale(1, 0);
		mainPageGameMode.setPosition(229, 45);
		playButton.setPosition(336, 20);
		playButton.setScale(1, 1);
		for (int i = 0; i < 3; i++)
			mainPageGameModeButton[i].addAction(scaleTo(0, 0, 0.3f, Interpolation.bounceOut));
				// Catching the back key delivers BACK to the keyDown handler above instead of
				// leaving the app.
				Gdx.input.setInputProcessor(stage);
				Gdx.input.setCatchBackKey(true);
	}
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 0, 0.5f, 1);
		// The coverage bit is added only when the buffer format uses coverage sampling.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
		// Ads are hidden on every frame while this screen is shown.
		BasketBall.googleService.hideAllAdds();
		stage.act(delta);
		stage.draw();
		
	}
}
