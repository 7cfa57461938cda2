/*
 * Builds the gallery screen, where the player picks one of four background scenes and one of 35
 * balls, and can unlock locked balls for coins. The constructor lays out two scroll panes of
 * images and marks the choices saved in State with a movable highlight image. It also shows the
 * coin total. One stage-wide click listener then routes each click by the target actor's name.
 * Each choice is written to State and to GameVars.current_bg or current_ball, and a background
 * choice also swaps the sprite of the "playbg" drawable.
 */
package screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gameboy.realbasketballstar.BasketBall;

import utils.Cams;
import utils.GameVars;
import utils.State;

public class Gallery extends ScreenAdapter{
	private Stage stage;
	private Group bgscrollGroup;
	private Group ballScrollGroup;
	private Image bgSelection;
	private ScrollPane bgScrollPane;
	private ScrollPane ballScrollPane;
	private Image ballSelection;
	public Label coinLabel;
	public Gallery() {
		stage=new Stage();
		stage.getViewport().setCamera(Cams.pageCam);
		stage.addActor(GameVars.getImage(GameVars.getTexture("gal/bg.jpg"),	0,0, 800, 480,"background"));
		stage.addActor(GameVars.getImage(GameVars.getTexture("gal/plus.png"),	765,438, 23, 24,"plus"));
		
		bgscrollGroup = new Group();
		bgscrollGroup.setBounds(0, 0, 170, 900);
		bgscrollGroup.setName("group");
		
		// The highlight starts off-screen at x 1000 and joins the group only when a scene matches
		// State.getSelectedScene(), so a saved scene outside 1 to 4 leaves no highlight visible.
		bgSelection=GameVars.getImage(GameVars.getTexture("gal/bgselect.png"),1000,100,241,159,"bgselect");
		int i=0;
		int y=720;
		// Thumbnails stack downward from y 720 in 185-pixel steps (720, 535, 350, 165) and are
		// named "bg1" to "bg4", so the click handler can parse the number back out of the name.
		while (i<4) {
			bgscrollGroup.addActor(GameVars.getImage(GameVars.getTexture("gal/bg"+(i+1)+".png"), 5, y,241,159,"bg"+(i+1)));
			if(i+1==State.getSelectedScene()){
				// Calling remove() before addActor keeps the highlight a single child of the
				// group. It sits 4 pixels above the thumbnail's origin and is added after that
				// thumbnail, so it draws over it.
				bgSelection.remove();bgSelection.setPosition(5, y+4);bgscrollGroup.addActor(bgSelection);
				GameVars.current_bg=i+1;
			}y-=185;i++;}
		bgScrollPane = new ScrollPane(bgscrollGroup);
		bgScrollPane.setPosition(530, 17);bgScrollPane.setSize(250,370);bgScrollPane.setName("bgSP");
		stage.addActor(bgScrollPane);
		
		ballScrollGroup=new Group();ballScrollGroup.setBounds(0,0,170,700);ballScrollGroup.setName("group");	
		// Like the background highlight, this starts off-screen and is attached only if the saved
		// ball is found among the unlocked ones.
		ballSelection=GameVars.getImage(GameVars.getTexture("gal/ballselect.png"),1000,1000,70,70,"ballselect");			
		// 7 rows of 5 balls; locked balls get a lock overlay on top
		float x_pos=0; float y_pos=600;
		i=0;
		for (int k = 0; k < 7; k++){
			// Each slot moves x by 100 and each row drops y by 100, so ball 1 sits at (0,600),
			// ball 5 at (400,600) and ball 35 at (400,0). A lock image shares its ball's position
			// and number, so "balllck7" covers "ball7".
			for(int n=0;n<5;n++){if (i<35) {
				ballScrollGroup.addActor(GameVars.getImage(GameVars.getTexture("gal/"+(i+1)+".png"), x_pos, y_pos, 70, 70,"ball"+(i+1)));
				// A ball counts as locked when its ballUnlock entry is 0. Only unlocked balls can
				// receive the initial highlight.
				if (GameVars.ballUnlock[i]==0) {
					ballScrollGroup.addActor(GameVars.getImage(GameVars.getTexture("gal/lock.png"), x_pos, y_pos, 70, 70,"balllck"+(i+1)));
				}else{
					if(i+1==State.getSelectedBall()){
						ballSelection.remove();ballSelection.setPosition(x_pos, y_pos);ballScrollGroup.addActor(ballSelection);
						GameVars.current_ball=i+1;
					}				
				}
			} x_pos+=100;i++;}
			x_pos=0;y_pos-=100;
		}ballScrollPane= new ScrollPane(ballScrollGroup);
		ballScrollPane.setPosition(20, 17); ballScrollPane.setSize(500,370);ballScrollPane.setName("bgSP");
		stage.addActor(ballScrollPane);
		
		
		coinLabel = new Label("000",GameVars.scoreFntLblStylem);coinLabel.setPosition(685,437);coinLabel.setName("coinLabel");
		stage.addActor(coinLabel);GameVars.coin=State.getCoin();coinLabel.setText(""+GameVars.coin);
		addListener();
	}
	@Override
	public void show () {
		// Re-reads the coin total from State on every show, so the label reflects changes made
		// after construction.
		Gdx.input.setInputProcessor(stage);GameVars.coin=State.getCoin();coinLabel.setText(""+GameVars.coin);
	}
	@Override
	public void render (float delta) {
		Gdx.gl.glClearColor(1, 0, 0.5f, 1);Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT|GL20.GL_DEPTH_BUFFER_BIT|(Gdx.graphics.getBufferFormat().coverageSampling? GL20.GL_COVERAGE_BUFFER_BIT_NV :0));
		// Ads are hidden on every frame while this screen renders.
		Gdx.gl.glEnable(GL20.GL_BLEND);Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);BasketBall.googleService.hideAllAdds();
		stage.act(delta);
		stage.draw();}
	
	private void addListener() {
	stage.addListener(new ClickListener() {
	    @Override
	    public boolean keyDown(InputEvent event, int keycode) {
	        if (keycode == Keys.BACK || keycode == Keys.DEL) {
	            ((Game)Gdx.app.getApplicationListener()).setScreen(BasketBall.main);}
	        return true;}

		@Override
	    public void clicked(InputEvent event, float x, float y) {
			String name=event.getTarget().getName();
			// Names are matched by substring in this order: "bg", then "ball", then "plus". Case 1
			// therefore also catches both scroll panes, since both are named "bgSP", and the "SP"
			// check below drops them. Names such as "background" or "coinLabel" fall to the
			// default branch.
			switch (name.contains("bg")?1:name.contains("ball")?2:name.contains("plus")?3:4) {
			case 1: if (!name.contains("select") && !name.contains("SP")) {
				event.getTarget().addAction(sequence(scaleTo(.95f, .95f, .1f),scaleTo(1, 1, .1f)));
				// "bg3".substring(2) gives 3, and the ground sprite is read at bgno-1, so "bg3"
				// shows groundBG[2].
				int bgno=Integer.parseInt(name.substring(2));
				GameVars.current_bg=bgno;
				State.setSelectedScene(bgno);
				GameVars.drawables.get("playbg").setSprite(GameVars.groundBG[bgno - 1]);
				bgSelection.remove();bgSelection.setPosition(event.getTarget().getX(), event.getTarget().getY()+4);bgscrollGroup.addActor(bgSelection);}
				break;
			case 2 : if (!name.contains("select")) {
				// unlocking a ball costs 50 coins and selects it
				if (name.contains("lck")) {GameVars.coin=State.getCoin();
					if (GameVars.coin>=50) {
						GameVars.coin-=50;State.setCoin(GameVars.coin);coinLabel.setText(""+GameVars.coin);
						event.getTarget().addAction(sequence(scaleTo(.9f, .9f, .2f),scaleTo(1, 1, .2f)));
						// "balllck12".substring(7) yields 12, the same number as the ball
						// underneath.
						int ballno=Integer.parseInt(name.substring(7));
						// Removing the lock image uncovers the ball below it. The removed actor
						// keeps its coordinates, which equal the ball's, so the highlight lands on
						// the newly unlocked ball. The whole ballUnlock array is then saved.
						GameVars.ballUnlock[ballno-1]=1;event.getTarget().remove();State.setBalls(GameVars.ballUnlock);
						ballSelection.remove();ballSelection.setPosition(event.getTarget().getX(), event.getTarget().getY());ballScrollGroup.addActor(ballSelection);
						State.setSelectedBall(ballno);GameVars.current_ball=ballno;}}
				else {int ballno=Integer.parseInt(name.substring(4));
					event.getTarget().addAction(sequence(scaleTo(.9f, .9f, .2f),scaleTo(1, 1, .2f)));
					ballSelection.remove();ballSelection.setPosition(event.getTarget().getX(), event.getTarget().getY());ballScrollGroup.addActor(ballSelection);
					State.setSelectedBall(ballno);GameVars.current_ball=ballno;}}
				break;
			// The plus icon only plays its press animation.
			case 3:event.getTarget().addAction(sequence(scaleTo(.9f, .9f, .2f),scaleTo(1, 1, .2f)));break;
			default:assert(false);break;}}
	});}}
