/*
 * Runs the target-scoring mode of a level. It builds the score panel on its stage and keeps the
 * target, score, attempt and wind labels in step with their fields. On init it sets up hoop drift
 * and a hand that switches on and off, chosen by GameVars.currentlevel. Clean baskets add 150
 * points and other baskets add 100, each with a cheer image. On each update after the ball in
 * BasketBall.play has collided, it either requests a new ball or checks for game over, which may
 * first show a video ad panel.
 */
package utils;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.gameboy.realbasketballstar.BasketBall;
import com.gameboy.realbasketballstar.Play;

import lantefen.Hoop;

public class Arcade extends Levelmanager {

	/**
	 * Static so init can swap the panel sprite; the scoreboard image built in the constructor
	 * draws through this same drawable.
	 */
	public static SpriteDrawable drwable;
	private Label targetLabel;
	private Label windnumber;
	private Label score;
	private Label attemptleft;

	public Arcade() {
		drwable = new SpriteDrawable(GameVars.arcade_score_panel);
		stage.addActor(GameVars.getImage(GameVars.drawables.get("playbg"),
				0, 0, 800, 480, "bg"));
		stage.addActor(GameVars.getImage(drwable,  151.5f, 413f,
				497f, 67f, "scoreboard"));

		targetLabel = new Label("99", GameVars.scoreFntLblStylem);
		targetLabel.setAlignment(Align.left);
		targetLabel.setPosition(520, 448);
		stage.addActor(targetLabel);

		windnumber = new Label("0.00", GameVars.smallScoreFntStyle);
		windnumber.setAlignment(Align.left);
		windnumber.setPosition(350, 418);
		stage.addActor(windnumber);

		score = new Label("190", GameVars.scoreFntLblStylem);
		score.setAlignment(Align.left);
		score.setPosition(250, 448);
		stage.addActor(score);

		attemptleft = new Label("99", GameVars.scoreFntLblStyle);
		attemptleft.setAlignment(Align.left);
		attemptleft.setPosition(390, 453);
		stage.addActor(attemptleft);
	}

	@Override
	public void start() {

		
	}



	@Override
	public void dragInit() {

	}

	@Override
	public void fire() {
	}

	@Override
	public void basket(boolean is_clean) {

		if (is_clean)
		{

			Cheers.addPlusTwo();
			setScore(getScore() + 150);

		}
		else {
			setScore(getScore() + 100);
			Cheers.addPlusOne();
		}
	}

	@Override
	public void foul() {

	}

	/**
	 * Clears this mode's counters and labels before the base reset runs.
	 */
	@Override
	public void reset() {
		setAttempt(0);
		setScore(0);
		setTarget(0);
		setTime(0);
		super.reset();
	}

	@Override
	public void setTarget(int target) {
		this.target = target;
		targetLabel.setText("" + target);

	}

	@Override
	public void setTime(int time) {

	}

	@Override
	public void setWindSpeed() {
		// Levels 1-4 get wind up to ±0.5, levels 5-10 up to ±1, and above 10 max stays 0: no wind,
		// and it is hidden.
		float max = 0;
		if (GameVars.currentlevel < 5)
			max = 0.5f;
		else if (GameVars.currentlevel <= 10)
			max = 1;

		if (max == 0) {
			windSpeed = 0;

			GameVars.windImageRight.remove();
			GameVars.windImageleft.remove();
			windnumber.setText("");
		} else {
			// For a level below 5, the wind is drawn from -0.5 to 0.5 and passed through
			// roundFloat with 2 before it is shown.
			windSpeed = MathUtils.random(-max, max);
			windSpeed = roundFloat(windSpeed, 2);
			// Negative wind puts the number at x 416 with the left arrow. Positive wind puts it at
			// x 350 with the right arrow. Exactly zero shows "0.0" with no arrow.
			if (windSpeed < 0) {

				windnumber.setX(416);
				windnumber.setText("" + windSpeed);
				stage.addActor(GameVars.windImageleft);
				GameVars.windImageRight.remove();

			} else {

				GameVars.windImageleft.remove();
				windnumber.setX(350);
				windnumber.setText("" + windSpeed);
				if (windSpeed != 0)
					stage.addActor(GameVars.windImageRight);
			}

		}
	}

	
	@Override
	public void init(final Hoop hoop, Actor movingActor,
			final Actor handActor) {

		setAttempt(GameVars.levelmove);
		setTarget(GameVars.levelTarget);
		setScore(0);

		// Levels above 10 have no wind, so the panel without the wind readout is used.
		drwable.setSprite(GameVars.currentlevel <= 10 ? GameVars.arcade_score_panel
				: GameVars.arcade_score_panel_nowind);

		// Lower bound in seconds of the random pause after the hand goes off: levels 17–19 use 4,
		// 20–22 use 3, 23–25 use 2, and all other levels keep 1.
		int minDelay = 1;
		if (GameVars.currentlevel <= 10) {
			hoop.move_pos_y = 15;
		} else if (GameVars.currentlevel <= 20) {
			hoop.move_pos_y = 5;
			// At level 11, time is 900 - 50 = 850 and move is 15/850 ≈ 0.0176. The hoop therefore
			// rises 15 units over 850 runs, one per stage act, then sinks back, forever. Higher
			// levels shorten the cycle.
			final int time = 900 - ((GameVars.currentlevel - 10) * 50);
			final float move = (15 / (float) time);

			movingActor.addAction(Actions.forever(Actions
					.sequence(Actions.repeat(time, new RunnableAction() {

						@Override
						public void run() {
							hoop.move_pos_y += move;
						}
					}), Actions.repeat(time, new RunnableAction() {

						@Override
						public void run() {
							hoop.move_pos_y -= move;
						}
					}))));
		} else if (GameVars.currentlevel <= 30) {
			// At level 21, time is 375 and move is 0.04; at level 30, time is 150 and move is 0.1.
			// Levels above 30 match no branch, so move_pos_y keeps its previous value and no drift
			// is added.
			final int time = 400 - ((GameVars.currentlevel - 20) * 25);
			final float move = (15 / (float) time);
			hoop.move_pos_y = 5;
			movingActor.addAction(Actions.forever(Actions
					.sequence(Actions.repeat(time, new RunnableAction() {

						@Override
						public void run() {
							hoop.move_pos_y += move;
						}
					}), Actions.repeat(time, new RunnableAction() {

						@Override
						public void run() {
							hoop.move_pos_y -= move;
						}
					}))));
		}
		if (GameVars.currentlevel > 16) {
			
			if (GameVars.currentlevel < 20)
				minDelay = 4;
			else if (GameVars.currentlevel < 23)
				minDelay = 3;
			else if (GameVars.currentlevel < 26)
				minDelay = 2;
			// The loop waits 1s, turns the hand on, waits 1 to 2.5s, turns it off, then waits
			// between minDelay and 5s. Both random waits are drawn once when the action is built,
			// so every cycle repeats the same timings.
			handActor.addAction(Actions.forever(Actions
					.sequence(Actions.delay(1), new RunnableAction() {

						@Override
						public void run() {
							hoop.handOn = true;
						}
					}, Actions.delay(MathUtils.random(1, 2.5f)),
							new RunnableAction() {

								@Override
								public void run() {
									hoop.handOn = false;
								}
							}, Actions.delay(MathUtils.random(minDelay, 5)))));
		}
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		stage.act(dt);
		if (BasketBall.play.colided) {

			// A new ball comes only while both attempts and target stay positive; otherwise the
			// round may end.
			if (getAttempt() > 0 && getTarget() > 0) {
				BasketBall.play.generatenewball();
			} else {
				checkforgameover();
			}
		}

	}

	private void checkforgameover() {
		// A target of zero or less wins, however many attempts remain.
		if (getTarget() <= 0) {

			BasketBall.play.gameOverArcade(true);
		} else if (getAttempt() <= 0) {

			// When attempts run out and the video ad hasn't been done, an available video shows
			// the ad panel instead of ending. Otherwise the losing game over runs only while that
			// panel isn't on stage and Play.playing is false.
			if (!Play.videoAdDone) {
				if (BasketBall.googleService.isvideoAvailable())
					BasketBall.play.stage.addActor(GameVars.videoadpannel);
				else if (!GameVars.videoadpannel.hasParent() && !Play.playing) {
					BasketBall.play.gameOverArcade(false);
				}
			} else if (!GameVars.videoadpannel.hasParent() && !Play.playing) {
				BasketBall.play.gameOverArcade(false);
			}

		}
	}

	@Override
	public void setAttempt(int attempt) {
		this.attempt = attempt;

		// Pads to two digits: 7 shows "07", 12 shows "12".
		attemptleft.setText(""
				+ (attempt < 10 ? "0" : "") + attempt);
	}

	@Override
	public void setScore(int sc) {
		Score = sc;
		score.setText("" + sc);
	}
}
