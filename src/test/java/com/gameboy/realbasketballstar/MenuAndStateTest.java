/*
 * Tests the menu buttons, the gallery, the level select and the saved state by clicking through
 * the one game GameHarness starts. All tests share that game, its screens and its preferences, so
 * each one first sets the level, coins or screen it relies on.
 */
package com.gameboy.realbasketballstar;

import static com.gameboy.realbasketballstar.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import screen.Gallery;
import screen.Level;
import screen.MainPage;
import utils.GameVars;
import utils.Levelmanager;
import utils.State;

class MenuAndStateTest {
	/**
	 * start returns at once if a game already exists, so this class and PlayTest can both call it
	 * and share one game.
	 */
	@BeforeAll
	static void startGame() {
		start();
	}

	/**
	 * Checks that the splash filled every static screen and mode field and loaded the music before
	 * the menu appeared.
	 */
	@Test
	void startLoadsEverythingAndShowsTheMenu() {
		assertTrue(GameVars.loaded);
		assertSame(BasketBall.main, startScreen);
		assertInstanceOf(MainPage.class, startScreen);
		assertNotNull(BasketBall.levelScreen);
		assertNotNull(BasketBall.gallery);
		assertNotNull(BasketBall.gameoverArcade);
		assertNotNull(BasketBall.gameoverTime);
		assertNotNull(BasketBall.time);
		assertNotNull(BasketBall.arcade);
		assertNotNull(BasketBall.gameSound.getMusic("bgm"));
	}

	@Test
	void menuButtonsOpenTheirScreensAndServices() {
		menu();
		click(400, 84);
		frames(30);
		// The left button of the mode choice starts time mode, gametype 1; the one at x 401 opens
		// the level select instead.
		click(281, 132);
		assertInstanceOf(Play.class, game.getScreen());
		assertEquals(1, Play.gametype);

		menu();
		click(763, 243);
		assertSame(BasketBall.gallery, game.getScreen());
		// The back key on the gallery returns to the menu by itself, with no harness call.
		processor.keyDown(Keys.BACK);
		assertSame(BasketBall.main, game.getScreen());

		click(400, 84);
		frames(30);
		click(401, 132);
		assertInstanceOf(Level.class, game.getScreen());

		menu();
		// Each click flips the sound flag, so two clicks bring back whatever value the test found.
		boolean sound = GameVars.sound;
		click(713, 301);
		assertEquals(!sound, GameVars.sound);
		click(713, 301);
		assertEquals(sound, GameVars.sound);
		// never() first shows that no earlier click opened the more-games link, so the verify
		// after the click ties it to this button and to exactly one call.
		verify(Gdx.net, never()).openURI(BasketBall.defaultUrl);
		click(763, 133);
		verify(Gdx.net).openURI(BasketBall.defaultUrl);
		click(713, 188);
		verify(Gdx.net).openURI(BasketBall.rateUrl);
		click(713, 408);
		verify(services).showScores();
		click(763, 353);
		verify(services).getAchievementsGPGS();
	}

	@Test
	void galleryPicksTheCourtAndTheBallAndUnlocksBallsForCoins() {
		menu();
		click(763, 243);
		// This point picks the second court: it is stored as 2 and the play background sprite
		// becomes groundBG[1].
		click(655, 101);
		assertEquals(2, State.getSelectedScene());
		assertSame(GameVars.groundBG[1], GameVars.drawables.get("playbg").getSprite());

		State.setCoin(120);
		// The gallery is shown again after the coins are set so that its show runs with the new
		// count.
		game.setScreen(BasketBall.gallery);
		click(155, 322);
		// 120 coins less the 50 an unlock costs leaves 70, which must agree in State, GameVars and
		// the label.
		assertEquals(70, State.getCoin());
		assertEquals(70, GameVars.coin);
		assertEquals("70", ((Gallery) game.getScreen()).coinLabel.getText().toString());
		// ballUnlock is 0-based, so the second ball is index 1 while the stored selection reads 2.
		assertEquals(1, GameVars.ballUnlock[1]);
		assertEquals(2, State.getSelectedBall());
		click(55, 322);
		assertEquals(1, State.getSelectedBall());
		assertEquals(1, GameVars.current_ball);

		// The list pulled down past its top springs back; a tap in the gap it leaves does nothing.
		drag(new Vector2(16.2f, 16.33f), new Vector2(16.2f, 10.5f));
		click(270, 380);
		assertSame(BasketBall.gallery, game.getScreen());
		assertEquals(1, State.getSelectedBall());
	}

	@Test
	void withFewerThanFiftyCoinsNoBallIsUnlocked() {
		menu();
		// 49 is one coin below the price, the edge at which the purchase must be refused and
		// nothing spent.
		State.setCoin(49);
		click(763, 243);
		click(255, 322);
		assertEquals(49, State.getCoin());
		assertEquals(0, GameVars.ballUnlock[2]);
	}

	@Test
	void anUnlockedLevelStartsArcadePlayAndALockedOneDoesNothing() {
		State.setLevel(1);
		menu();
		click(400, 84);
		frames(30);
		click(401, 132);
		// With only level 1 unlocked, the second button of the first row is locked, so the level
		// select must stay shown.
		click(291, 394);
		frames(20);
		assertInstanceOf(Level.class, game.getScreen());

		// x 183, y 394 is grid index 0, level 1, by the same formula playLevel uses.
		click(183, 394);
		frames(20);
		assertInstanceOf(Play.class, game.getScreen());
		assertEquals(2, Play.gametype);
		assertEquals(1, GameVars.currentlevel);
		assertEquals(16, BasketBall.play.levelmanager.getAttempt());
		assertEquals(2, BasketBall.play.levelmanager.getTarget());
	}

	@Test
	void movesAndTargetFollowTheLevelBands() {
		// Each row is level, moves, target, with levels picked from different bands of the table.
		int[][] expected = { { 1, 16, 2 }, { 10, 25, 20 }, { 12, 17, 4 }, { 16, 16, 12 }, { 23, 13, 6 }, { 31, 11, 11 }, { 50, 30, 30 } };
		for (int[] e : expected) {
			Levelmanager.cal_target_moves(e[0]);
			assertEquals(e[1], GameVars.levelmove, "moves of level " + e[0]);
			assertEquals(e[2], GameVars.levelTarget, "target of level " + e[0]);
		}
	}

	@Test
	void aNewPlayerGetsTheDefaultsAndSavedStateSurvivesARestart() {
		// Clearing and flushing the preferences before init makes State see a first launch.
		State.prefs.clear();
		State.prefs.flush();
		State.init();
		assertEquals(1, State.getLevel());
		assertEquals(0, State.getScore());
		assertEquals(500, State.getCoin());
		assertEquals(1, State.getSelectedBall());
		assertEquals(1, State.getSelectedScene());
		State.getBalls();
		assertEquals(1, GameVars.ballUnlock[0]);
		// The first ball starts unlocked and the last, index 34, locked.
		assertEquals(0, GameVars.ballUnlock[34]);

		State.setLevel(7);
		State.setScore(900);
		State.setCoin(350);
		State.setSelectedBall(4);
		State.setSelectedScene(3);
		GameVars.ballUnlock[3] = 1;
		State.setBalls(GameVars.ballUnlock);
		// Zeroing the entry in memory after saving proves that the 1 read back later comes from
		// the preferences.
		GameVars.ballUnlock[3] = 0;
		State.init();
		State.getBalls();
		assertEquals(7, State.getLevel());
		assertEquals(900, State.getScore());
		assertEquals(350, State.getCoin());
		assertEquals(4, State.getSelectedBall());
		assertEquals(3, State.getSelectedScene());
		assertEquals(1, GameVars.ballUnlock[3]);
	}
}
