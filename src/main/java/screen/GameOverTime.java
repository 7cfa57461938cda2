/*
 * Shows the end-of-round result for game type 1: a panel with the round's score, the stored best
 * score, and home and retry buttons. Each show reads the score from BasketBall.play's level
 * manager, submits it to the Google service, and raises the saved high score in State when it is
 * beaten. Home and the Back key return to BasketBall.main and reset the shared play screen. Retry
 * resets it, sets Play.gametype to 1 and switches back to it.
 */
package screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.gameboy.realbasketballstar.BasketBall;
import com.gameboy.realbasketballstar.Play;

import utils.Cams;
import utils.GameVars;
import utils.State;

public class GameOverTime extends ScreenAdapter{
	private Stage stage;
	private BitmapFont scoreFont;
	private Label.LabelStyle scoreFntStyle;
	private Label score;
	private Label highScore;

	public GameOverTime() {
		
		stage=new Stage();

		stage.getViewport().setCamera(Cams.pageCam);
		stage.addActor(GameVars.getImage(GameVars.getTexture("ground/cmnbg.jpg"),0,0, 800, 480,"bg"));
	
		stage.addActor(GameVars.getImage(GameVars.getTexture("gameover/timepannel.png"),	 152, 100, 496, 336,"tmpbnl"));
		stage.addActor(GameVars.getImage(GameVars.getTexture("gameover/timehome.png"),	 220, 80, 97, 48,"home"));
		stage.addActor(GameVars.getImage(GameVars.getTexture("gameover/timeretry.png"),	 480, 80, 97, 48,"retry"));
		
		// Each instance loads its own font and sets linear filtering on the glyph texture, so
		// scaled text is smoothed.
		scoreFont = new BitmapFont(Gdx.files.internal("font/xfont.fnt"));
		scoreFont.getRegions().get(0).getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		scoreFntStyle = new Label.LabelStyle(scoreFont, Color.WHITE);
		
		// The current score is centred near x 490 and the best score near x 260; show replaces
		// both placeholder texts.
		score = new Label("00000", scoreFntStyle);score.setAlignment(Align.center);
		score.setPosition(490, 240);stage.addActor(score);

		highScore = new Label("000", scoreFntStyle);	
		highScore.setAlignment(Align.center);
		highScore.setPosition(260, 240);	
		stage.addActor(highScore);
		
		stage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				String name = event.getTarget().getName();
				// The labels carry no name, so clicks on them are ignored here. Named images other
				// than "home" and "retry", such as "bg" and "tmpbnl", reach the default branch.
				if (name!=null) {
					switch (name.equals("home") ? 1 :name.equals("retry") ? 2:10) {
					case 1:
						((Game)Gdx.app.getApplicationListener()).setScreen(BasketBall.main);
						BasketBall.play.reset();
						break;
					case 2:
						Gdx.input.setInputProcessor(null);
						BasketBall.play.reset();
						Play.gametype=1;
						((Game)Gdx.app.getApplicationListener()).setScreen(BasketBall.play);
						break;
					default: assert(false);
						break;
					}
				}
			}
		    @Override
		    public boolean keyDown(InputEvent event, int keycode) {
		        if (keycode == Keys.BACK || keycode == Keys.DEL) {
    				Gdx.input.setInputProcessor(null);
		            ((Game)Gdx.app.getApplicationListener()).setScreen(BasketBall.main);
					BasketBall.play.reset();}
		        return true;}
		});
		
	}

	@Override
	public void show() {
	
		Gdx.input.setInputProcessor(stage);
		int savedscore=State.getScore();
		int currentScore=BasketBall.play.levelmanager.getScore();
		BasketBall.googleService.submitScore(currentScore);
		// For example, a saved 120 against a current 150 stores and shows 150, while a current 90
		// keeps 120. The current score is submitted whether or not it is a new best.
		if (savedscore<
				currentScore) {savedscore=currentScore;}
		State.setScore(savedscore);
		
		score.setText(""+currentScore);
		highScore.setText(""+State.getScore());
	}
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.4f, 1, 0.3f, 1);Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT|GL20.GL_DEPTH_BUFFER_BIT|(Gdx.graphics.getBufferFormat().coverageSampling? GL20.GL_COVERAGE_BUFFER_BIT_NV :0));
		Gdx.gl.glEnable(GL20.GL_BLEND);Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
		BasketBall.googleService.showAllAdds();
		
		// The stage is drawn before it acts, so any actor changes made in act appear on the
		// following frame.
		stage.draw();
		stage.act(delta);
	}

}
