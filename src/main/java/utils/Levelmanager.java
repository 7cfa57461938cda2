/*
 * Serves as the base for game modes. Each mode owns a scene2d Stage drawn with Cams.pageCam and
 * keeps its own attempt, score, target, time and wind values. Subclasses set these values and
 * handle init, fire, foul, basket and start, while the base draws the stage, advances the shared
 * animations and removes the wind images on reset. Static helpers work out a level's move and
 * target numbers and add or remove the tap instructions on the play stage.
 */
package utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gameboy.realbasketballstar.BasketBall;

import java.math.BigDecimal;

import lantefen.Hoop;

public abstract class Levelmanager {
	
	/**
	 * Is true while the tap instructions are on screen; addInstruction sets it and
	 * removeInstruction clears it.
	 */
	public static boolean taphand;
	
	protected int attempt=0,Score=0,target=0,time=0;
	public float windSpeed;
	public Stage stage;
	public Levelmanager(){
		stage=new Stage();
		stage.getViewport().setCamera(Cams.pageCam);
	}
	public abstract void setAttempt(int a);
	public int getAttempt(){
		return attempt;
	}
	public abstract void setScore(int s);
	public int getScore(){
		return Score;
	}
	public abstract void setTarget(int t);
	public int getTarget(){
		return target;
	}
	public abstract void setTime(int time);
	public int getTime(){
		return time;
	}
	public abstract void init(Hoop hoop,Actor movingActor,Actor handActor);
	public abstract void foul();
	public abstract void basket(boolean is_clean);
	public abstract void setWindSpeed();
	public abstract void start();
	public abstract void dragInit();
	public float getWindSpeed(){
		return windSpeed;
	}
	public abstract void fire();
	
	public void draw(float dt){
		stage.draw();
	}
	public void update(float dt){
		// Advances all the shared GameVars animations, so each mode's update must call this or its
		// wind and hand images stop moving.
		GameVars.updateAnimation(dt);
	}
	public void reset(){
		// Removing an actor only takes it off its parent, so both images stay in GameVars and can
		// be added again.
		GameVars.windImageleft.remove();
		GameVars.windImageRight.remove();
	}
	public float roundFloat(float d,int decPlace){
	    // Going through Float.toString rounds the decimal form that is printed, not the exact
	    // binary value. For example, 2.345f with two places gives 2.35.
	    return new BigDecimal(Float.toString(d)).setScale(decPlace,BigDecimal.ROUND_HALF_UP).floatValue();
	}
	/**
	 * Levels come in blocks of ten, and levels 15 and below get 5 extra moves. For example, level
	 * 7 gives 22 moves and a target of 14, level 25 gives 15 moves and 10, and level 35 gives 15
	 * and 15.
	 */
	public static void cal_target_moves(int levelnumber){
		if(levelnumber<=10){
			GameVars.levelmove=(levelnumber)+10;
			GameVars.levelTarget=(levelnumber)*2;
		}else if(levelnumber<=20){
			GameVars.levelmove=(levelnumber-10)+10;
			GameVars.levelTarget=(levelnumber-10)*2;
		}else if(levelnumber<=30){
			GameVars.levelmove=(levelnumber-20)+10;
			GameVars.levelTarget=(levelnumber-20)*2;
		}else{
			GameVars.levelmove=levelnumber-20;
			GameVars.levelTarget=levelnumber-20;
		}
		if(levelnumber<=15){
			GameVars.levelmove+=5;
		}
	}

	public static  void addInstruction(){
		BasketBall.play.stage.addActor(GameVars.touchherebgimg);
		BasketBall.play.stage.addActor(GameVars.tapwavanmimg);
		BasketBall.play.stage.addActor(GameVars.taphandimg);
		// The help overlay is added last so it draws on top. Clicking it clears is_help, so it is
		// not shown again while that flag stays false.
		if(GameVars.is_help){
			final Image img=GameVars.getImage(GameVars.getTexture("mainpage/help_in.png"), 0, 0, 800, 480, "help");
			img.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					GameVars.is_help=false;
					img.remove();
					BasketBall.gameSound.playSound("whistle");
				}});
			
				BasketBall.play.stage.addActor(img);
		}
		taphand=true;
	}
	public static  void removeInstruction(){
		taphand=false;
		GameVars.touchherebgimg.remove();
		GameVars.tapwavanmimg.remove();
		GameVars.taphandimg.remove();
	}
}
