/*
 * Holds the game's shared world constants, loaded art, fonts, sounds, animations and runtime flags
 * as static fields that the other classes read and write. initiate loads everything once in a
 * fixed order and then sets loaded. That order matters: calculatePoints reads the saved selections
 * first, and loadAnimation must run before loadPlayScreenTextures, which uses the tap and wind
 * animations. After loading, updateAnimation is called each frame to advance the looping
 * animations and push their frames into the drawables that on-screen Images hold.
 */
package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.gameboy.realbasketballstar.BasketBall;

import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

public abstract class GameVars {
	
	public static Sprite time_score_panel;
	/**
	 * The physics world is measured in world units, not pixels; the UI images below use an 800 by
	 * 480 pixel layout.
	 */
	public static final float world_width=48;
	public static final float world_height=28f;
	public static int combo_count=0;
	/**
	 * Holds the number of trajectory actors; it is a float even though it counts things.
	 */
	public static float tragectory_actorCount=3;
	public static Animation tapwaveamn;
	public static Image tapwavanmimg;
	public static Image touchherebgimg;
	public static Image taphandimg;
	public static Image stickmanActor;
	public static SpriteDrawable stickmanDrwable;
	public static Animation stickmananimation;
	public static Animation fireballAnimation;
	public static Animation seleAnimation;
	public static Group actorGroup;
	/**
	 * Holds one byte per ball and per scene; both arrays are sized in calculatePoints.
	 */
	public static byte[] ballUnlock;
	public static byte[] sceneUnlock;
	public static Random random;
	public static Sprite looseSprite;
	public static Sprite winSprite;
	public static Sprite nextbtnSprite;
	public static Sprite retrybtnSprite;
	public static Sprite homebtnSprite;
	/**
	 * A short that starts at 2, separate from current_ball, which calculatePoints loads from
	 * State.
	 */
	public static short active_ball=2;
	public static Sprite sweet;
	public static Sprite awesome;
	public static Sprite plusone;
	public static Sprite plustwo;
	public static Actor time_up;
	public static boolean fireball;
	public static boolean clean;
	public static int no_of_ball_fired;
	public static Label.LabelStyle scoreFntLblStyle;
	public static Label.LabelStyle scoreFntLblStylem;
	public static BitmapFont scoreFont;
	public static Label.LabelStyle smallScoreFntStyle;
	public static BitmapFont scoreSmallFont;
	public static BitmapFont scoreFontm;
	/**
	 * Sets a fixed physics step of one sixtieth of a second.
	 */
	public static final float TIME_STEP = 1/60f;
	public static boolean sound=false;
	public static Sprite[] ballCombo=new Sprite[2];
	public static boolean loaded=false;
	public static Image windImageleft;
	public static Image windImageRight;
	public static Sprite right_pole_sprite;
	public static boolean is_help=true;
	public static boolean warningsound=false;
	public static Sprite arcade_score_panel;
	public static Sprite arcade_score_panel_nowind;
	public static int time_to_drag;
	public static final float ball_radius=1.2f;
	/**
	 * The ball's diameter, which is twice ball_radius.
	 */
	public static final float ball_size=2.4f;
	public static Animation windAnimationleft;
	public static Animation windAnimationright;
	public static SpriteDrawable windleftDrwable;
	public static SpriteDrawable windRightDrwable;

	public static final Vector2 world_gravity = new Vector2(0,-10);
	/**
	 * Filled once by calculatePoints; Vector is a synchronized List.
	 */
	public static final Vector<Vector2> rightballPoints = new Vector<Vector2>();
	public static Animation glow_animation;
	
	public static final Vector<Vector2> wordPoints = new Vector<Vector2>();
	/**
	 * Holds one background per scene, loaded from bg1.jpg to bg4.jpg; current_bg picks one by a
	 * 1-based index.
	 */
	public static Sprite[] groundBG = new Sprite[4];
	public static Sprite[] board;
	public static Sprite[] cheer_numbers=new Sprite[10];
	public static Animation[] hoopanimationback;
	public static Animation[] hoopanimationfront;
	public static Sprite handSprite;
	

	public static int levelmove=1;
	public static int levelTarget=1;
	/**
	 * Maps string keys to drawables shared by several Images, so changing a drawable's sprite
	 * updates every Image that uses it.
	 */
	public static HashMap<String, SpriteDrawable> drawables=new HashMap<String, SpriteDrawable>();
	

	public static int coin;
	/**
	 * These current_ selections are 1-based, so each must be at least 1 before it is used as an
	 * array index.
	 */
	public static int current_bg=1;
	public static int current_ball=1;
	public static int current_hoop=1;
	public static int current_boad=1;
	public static int hoop_number=1;
	public static Texture levelbg;
	public static Sprite[] levelbuttton;
	public static Sprite levellockbutton;
	public static Group videoadpannel;
	
	public static int currentlevel;
	
	public static void initiate(){
		
		// Runs first so that current_bg is read from State before loadPlayScreenTextures indexes
		// groundBG with it.
		calculatePoints();
		loadAnimation();
		loadScreenWordsPoints();
		loadPlayScreenTextures();
		loadCheersContent();
		
		load_Level_N_videoAd_resources();
		load_gameoverRes();
		load_sound_n_bgm();
		
		// Set last, so loaded is true only after every load step has returned without throwing.
		loaded=true;
	}
	private static void loadPlayScreenTextures(){
		time_score_panel=getSprite("ground/time_score_pannel.png");
		arcade_score_panel=getSprite("ground/arcade_score_pannel.png");
		arcade_score_panel_nowind=getSprite("ground/arcade_nowind.png");
		for(int i=0;i<4;i++){
			groundBG[i]=getSprite("ground/bg"+(i+1)+".jpg");
		}
		// current_bg is 1-based, so the value 1 picks groundBG[0] (bg1.jpg). Any value outside 1
		// to 4 would throw.
		drawables.put("playbg",new SpriteDrawable(GameVars.groundBG[current_bg-1]));
		// The drawables used here were made in loadAnimation. updateAnimation later changes their
		// sprite, so these Images show the wind animation.
		windImageleft=GameVars.getImage(windleftDrwable,344,415,33,22,"windleft");
		windImageRight=GameVars.getImage(windRightDrwable,412,415,33,22,"windright");
		
		scoreFont=new BitmapFont(Gdx.files.internal("font/font.fnt"));
		// Linear filtering smooths the font texture when it is scaled down to half size.
		scoreFont.getRegions().get(0).getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		scoreFont.getData().setScale(0.5f);
	
		scoreSmallFont=new BitmapFont(Gdx.files.internal("font/xfont.fnt"));
		scoreSmallFont.getRegions().get(0).getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		scoreSmallFont.getData().setScale(0.65f);
		
		// Loads the same font file as scoreSmallFont again as a separate BitmapFont, so that it
		// can have its own scale of 0.9.
		scoreFontm=new BitmapFont(Gdx.files.internal("font/xfont.fnt"));
		scoreFontm.getRegions().get(0).getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		scoreFontm.getData().setScale(0.9f);
		
		scoreFntLblStyle =new Label.LabelStyle(scoreFont, Color.WHITE);
		smallScoreFntStyle =new Label.LabelStyle(scoreSmallFont, Color.WHITE);
		scoreFntLblStylem =new Label.LabelStyle(scoreFontm, Color.WHITE);
		
		//hand anim
		GameVars.drawables.put("taphandanm",new SpriteDrawable(GameVars.tapwaveamn.getFrames()));
		touchherebgimg=GameVars.getImage(GameVars.getTexture("hand/touchhere.png"),2,0,800,480,"tbg");
		tapwavanmimg=GameVars.getImage(GameVars.drawables.get("taphandanm"),250,300,100,100,"tapwavanm");
		taphandimg=GameVars.getImage(GameVars.getTexture("hand/righthand.png"),290,282,55,70,"mdbn");
		time_up=GameVars.getImage(getTexture("mainpage/timeup.png"), 0, 0, 467, 157, "timeup");

		board=new Sprite[4];
		for(int i=0;i<4;i++){
			board[i]=GameVars.getSprite("h/"+(i+1)+".png");
			// All four boards get the same world-unit bounds: 9 by 9, with the lower-left corner
			// at (-2.5, -12).
			board[i].setBounds(-2.5f, -12, 9, 9);
		}
		right_pole_sprite=board[0];
		//stickmananimation load
		Sprite[] s=new Sprite[12];
		// Fills only indices 0 to 9 of the 12-slot array, from sm/1.png to sm/10.png, and plays
		// them at 30 frames per second.
		for(int i=1;i<=10;i++){
			s[i-1]=GameVars.getSprite("sm/"+i+".png");
		}
		stickmananimation=new Animation(s, 1f/30f);
		stickmananimation.setCurrentframe(0);
		stickmanDrwable=new SpriteDrawable(GameVars.stickmananimation.getFrames());
		stickmanActor=new Image(GameVars.stickmanDrwable);
		// Sets the origin to the image's centre so that rotation and scaling happen around its
		// middle.
		stickmanActor.setOrigin(stickmanActor.getWidth()/2, stickmanActor.getHeight()/2);
	}
	private static void load_Level_N_videoAd_resources(){
		levelbg=getTexture("level/bg.jpg");
		levelbuttton=new Sprite[50];
		// Loads level buttons 1.png to 50.png into indices 0 to 49.
		for(int i=0;i<50;i++)
		{
			levelbuttton[i]=getSprite("level/lvlbtns/"+(i+1)+".png");
		}
		levellockbutton=getSprite("level/lock.png");
		
		// Builds the video-ad panel as a full 800x480 group with a background and yes/no buttons.
		// The button names videoyes and videono let other code find them.
		videoadpannel=new Group();
		videoadpannel.setBounds(0, 0, 800, 480);
		videoadpannel.addActor(GameVars.getImage(GameVars.getTexture("videoadpnl/panel.png"),0, 0, 800, 480,"pnn"));
		videoadpannel.addActor(GameVars.getImage(GameVars.getTexture("videoadpnl/yes.png"),275, 84, 58, 58,"videoyes"));
		videoadpannel.addActor(GameVars.getImage(GameVars.getTexture("videoadpnl/no.png"),475, 84, 58, 58,"videono"));
	
	}
	/**
	 * Advances each animation by dt and then writes its current frame into the matching shared
	 * drawable. Without that second step, the Images built on those drawables would keep showing
	 * an old frame.
	 */
	public static void updateAnimation(float dt){
		windAnimationleft.update(dt);
		windAnimationright.update(dt);
		tapwaveamn.update(dt);
		windleftDrwable.setSprite(windAnimationleft.getFrames());
		windRightDrwable.setSprite(windAnimationright.getFrames());
		drawables.get("taphandanm").setSprite(tapwaveamn.getFrames());
	}
	private static void load_gameoverRes(){
		winSprite=getSprite("gameover/win.png");
		looseSprite=getSprite("gameover/lose.png");
		homebtnSprite=getSprite("gameover/home.png");
		retrybtnSprite=getSprite("gameover/retry.png");
		nextbtnSprite=getSprite("gameover/next.png");
		
		drawables.put("homebtn",new SpriteDrawable(homebtnSprite));
		drawables.put("nextretrybtn",new SpriteDrawable(nextbtnSprite));
		drawables.put("over",new SpriteDrawable(winSprite));
		
		GameVars.actorGroup=new Group();
		// The group starts at y = -600, below the 0 to 480 area the other full-screen panels use,
		// with its 536x387 size set here.
		GameVars.actorGroup.setBounds(132, -600, 536,387);
		
		GameVars.actorGroup.addActor(GameVars.getImage(GameVars.drawables.get("over"),0,0, 536,387,"hi"));
		GameVars.actorGroup.addActor(GameVars.getImage(GameVars.drawables.get("homebtn"),10,50, 119,57,"home"));
		GameVars.actorGroup.addActor(GameVars.getImage(GameVars.drawables.get("nextretrybtn"),420,50, 119,57,"next"));
		
	}
	private static void calculatePoints(){
		// Builds a grid of ball positions with a step of 1.8 world units. Rows run from y = 8 to
		// 18.8 (7 rows) and columns from x = 15 to 36.6 (13 columns), giving 91 points.
		for(float y=8f;y<19;y+=1.8f){
			for(float x=15;x<37;x+=1.8f){
				rightballPoints.add(new Vector2(x,y));
			}
		}
		
		// The arrays are allocated before State.getBalls() and State.getScene() are called.
		ballUnlock=new byte[35];
		State.getBalls();
		sceneUnlock=new byte[4];
		State.getScene();
		current_ball=State.getSelectedBall();
		current_bg=State.getSelectedScene();
		
		random=new Random();
		coin=State.getCoin();
	}
	private static void loadAnimation(){
		// TextureRegion.split cuts the sheet into cells of the given size, and [0] keeps only the
		// top row of cells as the frames.
		glow_animation=new Animation(TextureRegion.split(getTexture("gal/glowanimation.png"), 86, 86)[0],0.04f);
		hoopanimationback=new Animation[4];
		hoopanimationfront=new Animation[4];
		for(int i=0;i<4;i++){
		hoopanimationfront[i]=new Animation(TextureRegion.split(getTexture("h/f"+(i+1)+".png"), 100, 100)[0], 0.04f);
		hoopanimationback[i]=new Animation(TextureRegion.split(getTexture("h/b"+(i+1)+".png"), 100, 100)[0], 0.04f);
		}
		
		tapwaveamn=new Animation(TextureRegion.split(getTexture("hand/tap.png"), 100, 100)[0], 0.04f);
		fireballAnimation=new Animation(TextureRegion.split(getTexture("gal/fireball.png"), 81, 106)[0], 0.05f);
		windAnimationright=new Animation(TextureRegion.split(getTexture("ground/windright.png"), 38, 27)[0], 1f/15f);
		// Both wind animations play at 15 frames per second from 38x27 cells.
		windAnimationleft=new Animation(TextureRegion.split(getTexture("ground/windleft.png"), 38, 27)[0], 1f/15f);
		// The drawables start on the current frame. updateAnimation keeps them in step after that.
		windleftDrwable=new SpriteDrawable(windAnimationleft.getFrames());
		windRightDrwable=new SpriteDrawable(windAnimationright.getFrames());
	}
	private static void loadCheersContent(){
		TextureAtlas ta=new TextureAtlas(Gdx.files.internal("cheers/cheer_content.pack"));
		for(int i=0;i<10;i++){
			// Atlas regions named 0 to 9 are stored at their own index, so cheer_numbers[d] shows
			// the digit d.
			cheer_numbers[i]=ta.createSprite(i+"");
			cheer_numbers[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		handSprite=GameVars.getSprite("hand/handsprite.png");
		handSprite.setSize(3,6);
		
		ballCombo[0]=ta.createSprite("combo1");
		ballCombo[0].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		ballCombo[1]=ta.createSprite("combo2");
		ballCombo[1].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		sweet=ta.createSprite("sweet");
		sweet.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		awesome=ta.createSprite("awesome");
		awesome.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		
		plusone=ta.createSprite("plusone");
		plusone.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		plustwo=ta.createSprite("plustwo");
		plustwo.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
	}
	private static void loadScreenWordsPoints(){
		// Builds a grid in screen pixels: y from 100 to 340 in steps of 20 (13 rows) and x from
		// 150 to 440 in steps of 10 (30 columns), giving 390 points.
		for(float y=100;y<350;y+=20){
			for(float x=150;x<450;x+=10){
				wordPoints.add(new Vector2(x,y));
			}
		}
	}
	private static void load_sound_n_bgm(){
		// Replaces the game-wide sound holder. The keys given here, such as balldrop and whistle,
		// are the names that playSound callers use.
		BasketBall.gameSound = new SoundContent();
		BasketBall.gameSound.loadMusic("sounds/bgmusic.ogg", "bgm");
		// The background music is set to loop, so it restarts when it reaches the end.
		BasketBall.gameSound.getMusic("bgm").setLooping(true);
		BasketBall.gameSound.loadSound("sounds/balldrop.ogg", "balldrop");
		BasketBall.gameSound.loadSound("sounds/cheer.ogg", "cheer");
		BasketBall.gameSound.loadSound("sounds/whistle.ogg", "whistle");
		BasketBall.gameSound.loadSound("sounds/warning.ogg", "warning");
	}
	public static String[] achievements={"ACHIEVEMENT_ID_1",
		"ACHIEVEMENT_ID_2",
		"ACHIEVEMENT_ID_3",
		"ACHIEVEMENT_ID_4",
		"ACHIEVEMENT_ID_5",
		"ACHIEVEMENT_ID_6",
		"ACHIEVEMENT_ID_7"};
	
	
	/**
	 * Each call loads a new Texture from the internal file, so asking for the same path twice
	 * loads it twice.
	 */
	public static Texture getTexture(String path){
		Texture temptexture = new Texture(Gdx.files.internal(path));
		temptexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return temptexture;
	}
	public static Sprite getSprite(String path){
		Texture temptexture = new Texture(Gdx.files.internal(path));
		temptexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return new Sprite(temptexture);
	}
	/**
	 * Places the image in its parent's coordinates, centres its origin for rotation and scaling,
	 * and names it so it can be found by name later.
	 */
	public static Image getImage(Texture texture,float x,float y,float width,float height,String name){
		Image i=new Image(texture);
		i.setBounds(x, y, width, height);
		i.setOrigin(width/2, height/2);
		i.setName(name);
		return i;
	}
	public static Image getImage(SpriteDrawable spd,float x,float y,float width,float height,String name){
		Image i=new Image(spd);
		i.setBounds(x, y, width, height);
		i.setOrigin(width/2, height/2);
		i.setName(name);
		return i;
	}
}
