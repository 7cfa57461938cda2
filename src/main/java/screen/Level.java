/*
 * Shows a level-select screen with 50 buttons spread over four side-by-side pages inside one
 * group, paged by moving that group in 800-pixel steps. Each button draws through its own
 * SpriteDrawable, so show can swap locked and numbered sprites in place according to the highest
 * unlocked level in State. Clicking an unlocked button prepares the level through Levelmanager and
 * sets GameVars.currentlevel. After a press animation it replaces BasketBall.play with a new Play
 * in game type 2.
 */
package screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.gameboy.realbasketballstar.BasketBall;
import com.gameboy.realbasketballstar.Play;

import utils.Cams;
import utils.GameVars;
import utils.Levelmanager;
import utils.State;

public class Level extends ScreenAdapter {
	/**
	 * One-based page index from 1 to 4, matching how far levelGroup has been moved left.
	 */
	private int pageno = 1;
	private Stage stage;
	private Group levelGroup;
	private SpriteDrawable[] buttonDrwable;

	public Level() {
		stage = new Stage();
		stage.getViewport().setCamera(Cams.pageCam);
		stage.addActor(GameVars.getImage(GameVars.levelbg, 0, 0, 800, 480,"test"));
		
		stage.addActor(GameVars.getImage(GameVars.getTexture("level/left.png"),70,20,95,97,"prev"));stage.addActor(GameVars.getImage(GameVars.getTexture("level/right.png"),630,20,95,97,"next"));
		levelGroup=new Group();levelGroup.setBounds(0, 120, 1600, 360);
		
		// One drawable per level, so a sprite swap in show changes only that button.
		buttonDrwable = new SpriteDrawable[50];
		int i;
		for ( i = 0; i < 50; i++) {
			buttonDrwable[i] = new SpriteDrawable(GameVars.levellockbutton);					
		}
		// 4 pages of up to 15 buttons, 5 per row
		i=0;int namect=0;
		while(i<4) {
			// Pages start 800 pixels apart, page 0 at x 150 and page 3 at x 2550. A row wraps
			// every 5 buttons (y 240, 120, 0) and columns step 108 pixels. Page 3 gets only 5
			// buttons because namect stops at 50.
			int stGap=i*800+150;int vGap=240;int gap=0;int maingap=0;
			while(gap<15 && namect<50) {
			if (gap!=0 && gap%5==0){vGap-=120;maingap=0;}
			// The array index is read before the pre-increment, so drawable 0 is named "bt1" and
			// drawable 49 "bt50".
			levelGroup.addActor(GameVars.getImage(buttonDrwable[namect],maingap*68+(maingap*40)+stGap, vGap, 67, 68,"bt"+ ++namect));
			gap++;maingap++;
			}i++;
		}stage.addActor(levelGroup);
		
		stage.addListener(new ClickListener() {
		    @Override
		    public boolean keyDown(InputEvent event, int keycode) {
		        if (keycode == Keys.BACK || keycode == Keys.DEL) {
		            ((Game)Gdx.app.getApplicationListener()).setScreen(BasketBall.main);}
		        return true;}

			public void addClickActiononActor(Actor actor) {
				actor.addAction(sequence(scaleBy(-0.1f, -0.1f, 0.25f),scaleBy(0.1f, 0.1f, 0.25f)));
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor=event.getTarget();String str;
				// Clicks on an actor still running its press animation are ignored, so repeated
				// taps do not stack. Unnamed actors, levelGroup included, are skipped.
				if (actor!=null && actor.getName()!=null && actor.getActions().size==0) {
					switch (actor.getName()) {
					case "prev":
						// Paging also waits for levelGroup to stop. The target x is
						// -(pageno-1)*800, so page 3 moves to -1600.
						if (levelGroup.getActions().size==0 && pageno>1) {
							addClickActiononActor(actor);pageno--;
							levelGroup.addAction(Actions.moveTo(-((pageno-1)*800), 120, 1f));
						
						}break;
					case "next":
						if (levelGroup.getActions().size==0 && pageno<4) {
							addClickActiononActor(actor);pageno++;
							levelGroup.addAction(Actions.moveTo(-((pageno-1)*800), 120, 1f));
						}break;
					default:
						str=actor.getName();
						if(str.contains("bt")) {
							// "bt17" yields 17. Only levels up to State.getLevel() start; locked
							// buttons do nothing.
							int level=Integer.parseInt(str.substring(2));
							if(level	<=State.getLevel()) {
								Levelmanager.cal_target_moves(level);
								GameVars.currentlevel=level;
								actor.addAction(sequence(scaleBy(-0.1f,-0.1f,0.15f),scaleBy(0.1f, 0.1f, 0.15f),
								new RunnableAction(){@Override
								public void run() {
									Play.gametype=2;
									((Game)Gdx.app.getApplicationListener()).setScreen(BasketBall.play=new Play());}}
								));}
							}else{assert(false);}
						break;
						
					}
				}
				}
		});}
	
	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);int level=State.getLevel();
		for(int i=0;i<50;i++){
			// Buttons below the unlocked count use their numbered sprite: with level 3, buttons 1
			// to 3 are numbered and the rest show the lock.
			buttonDrwable[i].setSprite(i<level?GameVars.levelbuttton[i]:GameVars.levellockbutton);
		}pageno=(level-1)/15;
		levelGroup.addAction(Actions.moveTo(-(pageno*800),120));pageno++;
	}
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.4f, 1, 0.3f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT|GL20.GL_DEPTH_BUFFER_BIT|(Gdx.graphics.getBufferFormat().coverageSampling? GL20.GL_COVERAGE_BUFFER_BIT_NV :0));
		Gdx.gl.glEnable(GL20.GL_BLEND);Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);BasketBall.googleService.showBottomAdd();
		stage.act(delta);stage.draw();}
	@Override
	public void dispose() {
		stage.dispose();
	}
}
