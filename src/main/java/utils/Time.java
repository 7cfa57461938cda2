/*
 * Runs a timed shooting mode on top of Levelmanager. The constructor builds the on-screen HUD,
 * init gives ten attempts and a ten-second shot clock, and update advances the stage each frame.
 * Each drag starts a per-second countdown on a hidden actor and fire stops it; a basket made while
 * the clock still runs adds score and attempts. Once a ball has collided, update either spawns a
 * new ball or, with no attempts left, runs the game-over path, which offers a video ad first when
 * one is available.
 */
package utils;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.gameboy.realbasketballstar.BasketBall;
import com.gameboy.realbasketballstar.Play;

import lantefen.Hoop;

public class Time extends Levelmanager {

    private Label windnumber;
    private Label score;
    private Label attemptleft;
    private Label timeLabel;
    private boolean addScore, timerStart;
    /**
     * This actor is never drawn and only carries the countdown actions, so clearing its actions
     * stops the clock.
     */
    private Actor time_actor;

    /**
     * The initial label texts are replaced once init calls setTime, setAttempt and setScore. The
     * wind label changes only in setWindSpeed.
     */
    public Time() {

        stage.addActor(GameVars.getImage(GameVars.drawables.get("playbg"), 0, 0, 800, 480, "bg"));

        stage.addActor(GameVars.getImage(GameVars.time_score_panel.getTexture(), 151.5f, 413, 497, 67, "scoreboard"));

        time_actor = new Actor();
        stage.addActor(time_actor);

        timeLabel = new Label("9", GameVars.scoreFntLblStylem);
        timeLabel.setAlignment(Align.left);
        timeLabel.setPosition(520, 448);
        stage.addActor(timeLabel);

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

    /**
     * Sets the per-shot clock to ten seconds and starts the mode with ten attempts and a score of
     * zero.
     */
    @Override
    public void init(Hoop hoop, Actor movingActor, Actor handActor) {
        GameVars.no_of_ball_fired = 0;
        GameVars.time_to_drag = 10;
        setTime(GameVars.time_to_drag);
        setAttempt(10);
        setScore(0);

    }


    @Override
    public void update(float dt) {
        super.update(dt);
        stage.act(dt);

        // While colided stays set, this branch runs again on every frame.
        if (BasketBall.play.colided) {
            if (getAttempt() > 0) {
                BasketBall.play.generatenewball();
            } else {
                checkforgameover();
            }
        }
    }

    /**
     * The ad panel is added only if no video ad has been watched yet and one is available.
     * Otherwise game over is called once the panel is off the stage and play has stopped.
     */
    private void checkforgameover() {
        if (!Play.videoAdDone) {
            if (BasketBall.googleService.isvideoAvailable()) {
                BasketBall.play.stage.addActor(GameVars.videoadpannel);
            } else if (!GameVars.videoadpannel.hasParent() && !Play.playing) {
                BasketBall.play.gameOverTime();
            }
        } else if (!GameVars.videoadpannel.hasParent() && !Play.playing) {
            BasketBall.play.gameOverTime();
        }
    }


    @Override
    public void foul() {
        return;
    }


    @Override
    public void setTarget(int target) {
        return;
    }


    @Override
    public void start() {
        return;
    }


    @Override
    public void setTime(int time) {
        this.time = time;
        // Pads the time to two digits, so 9 shows "09" and 10 shows "10".
        timeLabel.setText((time < 10 ? "0" : "") + time);


    }

    /**
     * The wind range grows with the score. For example, Score 450 gives max 1, so windSpeed is
     * drawn between -1 and 1 and rounded to two decimals, such as -0.37.
     */
    @Override
    public void setWindSpeed() {

        float max;

        if (Score < 300) {
            max = 0.5f;

        } else if (Score < 600) {
            max = 1f;
        } else if (Score < 900) {
            max = 1.5f;
        } else {
            max = 2f;
        }

        windSpeed = MathUtils.random(-max, max);
        windSpeed = roundFloat(windSpeed, 2);

        // Negative wind moves the label to x 416 and shows the left arrow. Zero or positive wind
        // puts the label at x 350 and shows the right arrow only when the value is nonzero, so
        // calm wind shows no arrow.
        if (windSpeed < 0) {
            windnumber.setX(416);
            windnumber.setText(windSpeed + "");
            stage.addActor(GameVars.windImageleft);
            GameVars.windImageRight.remove();
        } else {
            GameVars.windImageleft.remove();
            windnumber.setX(350);
            windnumber.setText(windSpeed + "");
            if (windSpeed != 0)
                stage.addActor(GameVars.windImageRight);
        }


    }

    @Override
    public void setAttempt(int attempt) {
        this.attempt = attempt;
        attemptleft.setText(attempt < 10 ? "0" + attempt : "" + attempt);

    }


    @Override
    public void setScore(int sc) {
        // This test reads Score before the new value is assigned, so the achievement unlocks on
        // the call after the stored score has passed 500.
        if (Score > 500)
            BasketBall.googleService.unlockAchievementGPGS(GameVars.achievements[5]);

        this.Score = sc;
        score.setText("" + sc);
    }


    @Override
    public void reset() {
        super.reset();
        setAttempt(0);
        setScore(0);
        setTarget(0);
        setTime(0);
        addScore = false;

        // Clearing the countdown and timerStart lets the next drag start a fresh clock.
        time_actor.clearActions();
        timerStart = false;
    }


    @Override
    public void basket(boolean is_clean) {

        // addScore is set on a drag and cleared at time-up or on the first basket. So at most one
        // basket per drag scores, and none scores after the clock hits zero.
        if (addScore) {
            addScore = false;
            // A clean basket gives +150 score and +2 attempts, and any other basket gives +100 and
            // +1.
            if (is_clean) {
                Cheers.addPlusTwo();
                setScore(getScore() + 150);
                setAttempt(getAttempt() + 2);
            } else {
                setAttempt(getAttempt() + 1);
                setScore(getScore() + 100);
                Cheers.addPlusOne();

            }
        }

    }


    @Override
    public void dragInit() {

        // Only the first drag after a fire or reset starts the clock, so further drag calls before
        // then leave it running.
        if (!timerStart) {
            timerStart = true;
            addScore = true;
            setTime(GameVars.time_to_drag);
            // Starting from 10, time reaches 0 on the tenth tick, which clears the actions, so the
            // eleventh repetition never runs.
            time_actor.clearActions();
            // count down once per second until the time runs out
            time_actor.addAction(Actions.repeat(11, Actions.sequence(Actions.delay(1), new RunnableAction() {
                @Override
                public void run() {

                    time--;
                    if (time == 0) {
                        addScore = false;
                        Cheers.addTimeup();
                        time_actor.clearActions();
                    } else {
                        setTime(time);
                    }

                }
            })));
        }
    }

    @Override
    public void fire() {
        // Stops the countdown but leaves addScore as it is, so this shot can still score unless
        // the clock had already run out.
        time_actor.clearActions();
        timerStart = false;
    }


}
