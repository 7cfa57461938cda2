/*
 * Plays real throws through the headless game to check scoring, combos, the time-mode countdown,
 * arcade wins and losses, and how wind and hoop movement depend on the level. Throws come from the
 * harness's aimed drag or a straight-down miss, and each test waits for the next ball before
 * reading the mode's score and attempts. All tests share one game, so each begins with playTime or
 * playLevel, which reset the play screen first.
 */
package com.gameboy.realbasketballstar;

import static com.gameboy.realbasketballstar.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lantefen.Ball;
import lantefen.Hoop;
import screen.GameOverTime;
import screen.GameoverArcade;
import utils.Animation;
import utils.GameVars;
import utils.Levelmanager;
import utils.State;

class PlayTest {
	@BeforeAll
	static void startGame() {
		start();
	}

	private static Levelmanager mode() {
		// Read fresh on each call, since show picks the time or arcade object whenever the screen
		// opens.
		return BasketBall.play.levelmanager;
	}

	@Test
	void aThrowThroughTheRingScoresInTimeModeAndTheNextBallWaits() {
		playTime();
		Ball thrown = BasketBall.play.ball;
		shootThroughRing();
		untilNextBall();
		assertEquals(150, mode().getScore());
		// A clean basket scores 150 and adds one to the 10 starting attempts, giving 11.
		assertEquals(11, mode().getAttempt());
		assertEquals(1, GameVars.combo_count);
		assertEquals(BodyDef.BodyType.KinematicBody, BasketBall.play.ball.getBallBody().getType());
		Animation front = GameVars.hoopanimationfront[GameVars.hoop_number];
		Color drawnWith = new Color();
		// The mock forwards every call to the real animation but records the batch colour at the
		// moment the hoop front is drawn.
		GameVars.hoopanimationfront[GameVars.hoop_number] = mock(Animation.class, call -> {
			drawnWith.set(BasketBall.play.stage.getBatch().getColor());
			return call.getMethod().invoke(front, call.getArguments());
		});
		frames(1);
		// The real animation is put back at once so later frames and tests draw normally.
		GameVars.hoopanimationfront[GameVars.hoop_number] = front;
		assertEquals(Color.WHITE, drawnWith, "the hoop is drawn at full colour after a basket");
		frames(120);
		assertTrue(thrown.remove, "the thrown ball has faded out");

		shootThroughRing();
		untilNextBall();
		// A second basket in a row makes the combo 2, and generatenewball lights the fireball once
		// the count is above 1.
		assertEquals(2, GameVars.combo_count);
		assertTrue(GameVars.fireball);
		shootAway();
		// The miss ends the combo: combo_on was not set, so generatenewball zeroes the count and
		// the fireball goes out.
		assertEquals(0, GameVars.combo_count);
		assertFalse(GameVars.fireball);
		// Two clean baskets give 2 × 150 = 300, and attempts are 10 + 2 − 1 = 11 after the miss.
		assertEquals(300, mode().getScore());
		assertEquals(11, mode().getAttempt());
	}

	@Test
	void aShortDragFiresNothingAndADragToTheEdgeCancels() {
		playTime();
		// A 3.9-unit sideways drag is too short to throw, so the ball stays kinematic and no
		// attempt is spent.
		drag(new Vector2(30, 14), new Vector2(33.9f, 14));
		frames(5);
		assertEquals(BodyDef.BodyType.KinematicBody, BasketBall.play.ball.getBallBody().getType());
		assertEquals(10, mode().getAttempt());

		// Dragging down to y 0.2, near the bottom edge, cancels the throw and brings back the
		// tap-hand hint.
		drag(new Vector2(30, 14), new Vector2(30, 0.2f));
		frames(5);
		assertEquals(BodyDef.BodyType.KinematicBody, BasketBall.play.ball.getBallBody().getType());
		assertTrue(Levelmanager.taphand);
		assertTrue(GameVars.touchherebgimg.hasParent());
	}

	@Test
	void aBasketAfterTheCountdownScoresNothing() {
		playTime();
		Vector2[] aim = aimThroughRing();
		// hold keeps the finger down so the ball leaves only after the countdown has reached 0.
		hold(aim[0], aim[1]);
		frames(11 * 60);
		assertEquals(0, mode().getTime());
		release(aim[1]);
		untilNextBall();
		// The ball still goes in and counts for the combo, but scores nothing and spends an
		// attempt: 10 − 1 = 9.
		assertEquals(1, GameVars.combo_count);
		assertEquals(0, mode().getScore());
		assertEquals(9, mode().getAttempt());

		// A second long hold checks that the time-up banner appears again rather than only on the
		// first expiry.
		hold(new Vector2(30, 14), new Vector2(33.9f, 14));
		frames(11 * 60);
		assertTrue(GameVars.time_up.getColor().a > 0.1f, "the time-up banner shows again");
		release(new Vector2(33.9f, 14));
	}

	@Test
	void aBallThatTouchedTheRingScoresAsNotClean() {
		playTime();
		shootThroughRing();
		Body ball = BasketBall.play.ball.getBallBody();
		// The ball is moved off the ring's centre at x 5.6 to x 4.8 and falls slowly, so it
		// strikes the ring before dropping through.
		ball.setTransform(4.8f, 17.6f, 0);
		ball.setLinearVelocity(0, -2);
		ball.setAngularVelocity(0);
		untilNextBall();
		// A basket that touched the ring scores 100 instead of 150 and adds no attempt, so 10
		// remain.
		assertEquals(100, mode().getScore());
		assertEquals(10, mode().getAttempt());
	}

	@Test
	void timeModeEndsWithTheAttemptsAndKeepsTheBestScore() {
		// A saved best of 100 is below the 150 about to be scored, so the saved best must rise.
		State.setScore(100);
		playTime();
		shootThroughRing();
		untilNextBall();
		while (game.getScreen() == BasketBall.play)
			shootAway();
		assertInstanceOf(GameOverTime.class, game.getScreen());
		assertEquals(150, State.getScore());
		verify(services).submitScore(150);

		// Replay resets the play screen to 10 attempts and a score of 0.
		click(528, 104);
		assertSame(BasketBall.play, game.getScreen());
		assertEquals(10, mode().getAttempt());
		assertEquals(0, mode().getScore());
		while (game.getScreen() == BasketBall.play)
			shootAway();
		// The second game scores 0, which must not replace the saved 150.
		assertEquals(150, State.getScore());
		click(268, 104);
		assertSame(BasketBall.main, game.getScreen());
	}

	@Test
	void anArcadeWinUnlocksAndPlaysTheNextLevel() {
		State.setLevel(1);
		playLevel(1);
		shootThroughRing();
		untilNextBall();
		assertEquals(150, mode().getScore());
		// In arcade a basket lowers level 1's target from 2 to 1 and still spends a move, 16 down
		// to 15, with no bonus.
		assertEquals(1, mode().getTarget());
		assertEquals(15, mode().getAttempt());
		shootThroughRing();
		untilNextBall();
		// The second basket meets the target, so the level ends as a win and level 2 is unlocked.
		assertInstanceOf(GameoverArcade.class, game.getScreen());
		assertTrue(GameoverArcade.iswin);
		assertEquals(2, State.getLevel());

		frames(130);
		click(611, 126);
		assertSame(BasketBall.play, game.getScreen());
		assertEquals(2, GameVars.currentlevel);
		// Next goes straight to level 2, with 17 moves and a target of 4.
		assertEquals(17, mode().getAttempt());
		assertEquals(4, mode().getTarget());

		State.setLevel(49);
		playLevel(49);
		// Calling gameOverArcade directly skips the shooting and checks that winning level 49
		// unlocks level 50 and the achievement at index 4.
		BasketBall.play.gameOverArcade(true);
		assertEquals(50, State.getLevel());
		verify(services).unlockAchievementGPGS(GameVars.achievements[4]);
	}

	@Test
	void anArcadeLossReplaysTheLevel() {
		State.setLevel(31);
		playLevel(31);
		// Level 31 has 11 moves, and each miss spends one until the loss screen shows.
		while (game.getScreen() == BasketBall.play)
			shootAway();
		assertInstanceOf(GameoverArcade.class, game.getScreen());
		assertFalse(GameoverArcade.iswin);
		assertEquals(31, State.getLevel());
		verify(services).unlockAchievementGPGS(GameVars.achievements[2]);

		frames(130);
		click(611, 126);
		assertSame(BasketBall.play, game.getScreen());
		assertEquals(31, GameVars.currentlevel);
		// A replay restarts level 31 with its full 11 moves and does not advance the saved level.
		assertEquals(11, mode().getAttempt());
	}

	@Test
	void windBlowsUpToLevelTenAndTheHoopMovesOnLevelsElevenToThirty() {
		// With every level unlocked, playLevel can open any level the test picks.
		State.setLevel(50);
		playLevel(10);
		frames(60);
		// Up to level 10 the hoop stays at y 15.5 and the hand is parked at y 50.
		assertEquals(15.5f, Hoop.hoop_model.getPosition().y, 0.01f);
		assertEquals(50, Hoop.hand.getPosition().y, 0.01f);
		// Wind is set by hand here so the next level can show that it clears it to 0.
		mode().windSpeed = 0.5f;

		playLevel(11);
		assertEquals(0, mode().windSpeed);
		assertFalse(GameVars.windImageleft.hasParent() || GameVars.windImageRight.hasParent());
		float y = Hoop.hoop_model.getPosition().y;
		frames(60);
		// From level 11 the hoop moves, so its height changes over 60 frames.
		assertTrue(Hoop.hoop_model.getPosition().y > y);

		playLevel(17);
		float lowest = 50;
		// The lowest height of the hand over 300 frames shows that on level 17 it comes down from
		// 50.
		for (int i = 0; i < 300; i++) {
			frames(1);
			lowest = Math.min(lowest, Hoop.hand.getPosition().y);
		}
		assertTrue(lowest < 50, "the hand comes down over the hoop");

		playLevel(31);
		frames(60);
		// By level 31 the hoop is back at its fixed height of 15.5.
		assertEquals(15.5f, Hoop.hoop_model.getPosition().y, 0.01f);
	}
}
