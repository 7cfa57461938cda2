/*
 * Ends a level in game type 2, advancing to the next level after a win or replaying the same level
 * after a loss, based on the static iswin flag. show saves level progress to State, unlocks one
 * achievement per ten levels, resets the level manager, and slides the shared GameVars.actorGroup
 * panel into view with win or lose sprites. The "home" and "next" click targets live in that
 * shared group, the only actor on this stage besides the background. Leaving by home or Back
 * resets BasketBall.play and returns to BasketBall.main.
 */
package screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gameboy.realbasketballstar.BasketBall;
import com.gameboy.realbasketballstar.Play;

import lantefen.Hoop;

import utils.Cams;
import utils.GameVars;
import utils.Levelmanager;
import utils.State;

public class GameoverArcade extends ScreenAdapter {
	private Stage stage;
	/**
	 * Read both in show and when next is clicked; its value at those moments decides whether win
	 * or loss handling runs.
	 */
	public static boolean iswin=false;
	public GameoverArcade() {
		stage = new Stage();
		stage.getViewport().setCamera(Cams.pageCam);
		stage.addActor(GameVars.getImage(GameVars.getTexture("ground/cmnbg.jpg"),0,0, 800, 480,"bg"));
		
		stage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
			String name = event.getTarget().getName();
			if (name!=null) {
				switch (name.equals("home")?1:name.equals("next")?2:10) {
				case 1:
					Gdx.input.setInputProcessor(null);
					((Game)Gdx.app.getApplicationListener()).setScreen(BasketBall.main);
					BasketBall.play.reset();
					break;
				case 2:
					Gdx.input.setInputProcessor(null);
					if (GameoverArcade.iswin) {
						// Capped at 50: 12 becomes 13, while 50 stays 50. After a loss
						// currentlevel is unchanged, so the same button replays the level.
						GameVars.currentlevel +=GameVars.currentlevel>=50?0:1;
						
					}
					BasketBall.play.reset();
					// Targets are recomputed for the chosen level before the play screen is shown.
					Levelmanager.cal_target_moves(GameVars.currentlevel);
					System.out.println("level"+GameVars.currentlevel);
					
					Play.gametype=2;
					((Game)Gdx.app.getApplicationListener()).setScreen(BasketBall.play);
					break;

				default:assert(false);break;
				}
			}
			}
		    @Override
		    public boolean keyDown(InputEvent event, int keycode) {
		        if (keycode == Keys.BACK || keycode == Keys.DEL) {
					Gdx.input.setInputProcessor(null);
		            ((Game)Gdx.app.getApplicationListener()).setScreen(BasketBall.main);
					BasketBall.play.reset();
		        	}return true;
		    }
		});
		
		// The group is shared through GameVars, and adding it here attaches it to this stage.
		stage.addActor(GameVars.actorGroup);
	}
	@Override
	public void show() {
		int level=State.getLevel();
		// Unlocks the next level only after a win of the highest unlocked level, and never past 50.
		if(iswin && level<50 && GameVars.currentlevel==level)State.setLevel(GameVars.currentlevel+1);
		
		// One achievement per ten levels: level 23 gives 2, which unlocks achievements[1]. Levels
		// 10 to 59 map to 1 to 5, and below 10 nothing is unlocked. The call repeats on every
		// show.
		int ach=State.getLevel()/10;
		if(ach>0 && ach<6)BasketBall.googleService.unlockAchievementGPGS(GameVars.achievements[ach-1]);
		
		Hoop.front_hoopsprite=false;
		for(int i=0;i<0;i++){
			GameVars.hoopanimationback[i].setCurrentframe(0);
			GameVars.hoopanimationfront[i].setCurrentframe(0);
		}
		BasketBall.play.levelmanager.reset();
		GameVars.actorGroup.clearActions();
		GameVars.actorGroup.clearListeners();
		// Earlier actions and listeners are cleared first, so a previous slide cannot overlap this
		// one. The panel then starts 600 pixels below the screen and springs up to y 48 over two
		// seconds.
		GameVars.actorGroup.setPosition(132, -600);
		GameVars.drawables.get("over")
		.setSprite(iswin ? GameVars.winSprite : GameVars.looseSprite);
GameVars.drawables.get("nextretrybtn")
		.setSprite(iswin ? GameVars.nextbtnSprite : GameVars.retrybtnSprite);
		
		GameVars.actorGroup.addAction(Actions.moveTo(132, 48, 2,Interpolation.elasticOut));
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.4f, 1, 0.3f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT|GL20.GL_DEPTH_BUFFER_BIT|(Gdx.graphics.getBufferFormat().coverageSampling? GL20.GL_COVERAGE_BUFFER_BIT_NV :0));
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
		BasketBall.googleService.showAllAdds();
		stage.draw();stage.act(delta);
		}
}
