package com.gameboy.realbasketballstar;

import com.badlogic.gdx.Game;

import screen.Gallery;
import screen.GameOverTime;
import screen.GameoverArcade;
import screen.Level;
import screen.MainPage;
import screen.Splash;
import utils.Arcade;
import utils.Cams;
import utils.SoundContent;
import utils.State;
import utils.Time;

/**
 * The game the launcher starts. The screens reach each other, the sounds and the Google services
 * through these static fields; Splash builds the screens once GameVars has loaded.
 */
public class BasketBall extends Game {
	public static Play play;
	public static MainPage main;
	public static Level levelScreen;
	public static Gallery gallery;
	public static GameoverArcade gameoverArcade;
	public static GameOverTime gameoverTime;
	public static Time time;
	public static Arcade arcade;
	public static SoundContent gameSound;
	public static GoogleServices googleService;
	/**
	 * The menu opens these two through Gdx.net.openURI; MenuAndStateTest checks which menu button
	 * opens which one.
	 */
	public static String defaultUrl = "http://more-games.example/";
	public static String rateUrl = "http://rate.example/";

	public BasketBall(GoogleServices googleServices) {
		// The field is static, so the last game built sets the services for every screen.
		googleService = googleServices;
	}

	@Override
	public void create() {
		// Cams and State come first because the screens that Splash builds read them; Play's
		// stage, for one, takes Cams.pageCam.
		Cams.init();
		State.init();
		setScreen(new Splash());
	}
}
