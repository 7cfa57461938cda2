/*
 * Spawns short-lived score feedback images on the play stage: combo counters, +1 and +2 markers
 * with praise banners, and a time-up banner. Every actor added here except time_up is also kept in
 * the static group list, so reset can take them all off the stage at once. The animations fade or
 * remove their actors, but the list keeps its entries until reset clears it.
 */
package utils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.gameboy.realbasketballstar.BasketBall;

import java.util.ArrayList;
import java.util.Random;

public class Cheers {
	
	public static ArrayList<Actor> group = new ArrayList<Actor>();

	public static void reset()
	{
		// Size is read once; removing an actor from its parent leaves this list unchanged.
		int size=group.size();
		for(int i=0;i<size;i++)
			group.get(i).remove();
		group.clear();
	}
	
	public static void addComboImages() {
		if (GameVars.combo_count > 0) {

			String comboText = Integer.toString(GameVars.combo_count);
			Group combo = new Group();
			// Projects the ball's physics position to the screen through box2dCam, then back
			// through pageCam. This gives its x in the 800-wide page space, which decides the
			// banner's side.
			float x = Cams.pageCam.unproject(Cams.box2dCam.project(new Vector3(
					BasketBall.play.ball.getBallBody().getPosition().x,
					BasketBall.play.ball.getBallBody().getPosition().y, 0))).x;

			Image img, img1, img2, img3;

			
			// Layout follows the digit count. Each digit is an image from cheer_numbers, followed
			// by one of the two ballCombo images picked at random. A count of four or more digits
			// matches no case, so an empty group is added.
			switch (comboText.length()) {

			case 1:
				combo.setSize(232, 100);
				img = new Image(
						GameVars.cheer_numbers[Character
								.getNumericValue(comboText.charAt(0))]);
				img.setPosition(0, 5);
				combo.addActor(img);

				img1 = new Image(GameVars.ballCombo[new Random().nextInt(2)]);
				img1.setPosition(54, 0);
				combo.addActor(img1);

				// When the ball is on the left half (x ≤ 400), the banner rises on its right;
				// otherwise it rises on its left. It starts at y -310, swings up to 200 over 2s,
				// fades over 1s and removes itself.
				if (x <= 400) {

					combo.setPosition(x + 100, -310);
					combo.addAction(Actions.sequence(Actions.moveTo(x + 100,
							200, 2, Interpolation.swing), Actions.fadeOut(1),
							Actions.removeActor()));

				} else {

					combo.setPosition(x - 332, -310);
					combo.addAction(Actions.sequence(Actions.moveTo(x - 322,
							200, 2, Interpolation.swing), Actions.fadeOut(1),
							Actions.removeActor()));

				}
				break;
			case 2:

				combo.setSize(322, 100);
				img = new Image(

				GameVars.cheer_numbers[Character.getNumericValue(comboText
						.charAt(0))]);
				img.setPosition(0, 5);
				combo.addActor(img);

				img1 = new Image(
						GameVars.cheer_numbers[Character
								.getNumericValue(comboText.charAt(1))]);
				img1.setPosition(60, 5);
				combo.addActor(img1);

				img2 = new Image(GameVars.ballCombo[new Random().nextInt(2)]);
				img2.setPosition(135, 0);
				combo.addActor(img2);

				if (x <= 400) {

					combo.setPosition(x + 100, -310);
					combo.addAction(Actions.sequence(Actions.moveTo(x + 100,
							200, 2, Interpolation.swing), Actions.fadeOut(1),
							Actions.removeActor()));

				} else {

					combo.setPosition(x - 432, -310);
					combo.addAction(Actions.sequence(Actions.moveTo(x - 432,
							200, 2, Interpolation.swing), Actions.fadeOut(1),
							Actions.removeActor()));

				}
				break;
			case 3:
				combo.setSize(322, 100);
				img = new Image(
						GameVars.cheer_numbers[Character
								.getNumericValue(comboText.charAt(0))]);
				img.setPosition(0, 5);
				combo.addActor(img);

				img1 = new Image(
						GameVars.cheer_numbers[Character
								.getNumericValue(comboText.charAt(1))]);
				img1.setPosition(60, 5);
				combo.addActor(img1);

				img2 = new Image(
						GameVars.cheer_numbers[Character
								.getNumericValue(comboText.charAt(2))]);
				img2.setPosition(136, 5);
				combo.addActor(img2);

				img3 = new Image(GameVars.ballCombo[new Random().nextInt(2)]);
				img3.setPosition(210, 0);
				combo.addActor(img3);

				// Three-digit combos always rise at x 280, whichever side the ball is on.
				combo.setPosition(280, -310);
				combo.addAction(Actions.sequence(Actions.moveTo(280, 200, 2,
						Interpolation.swing), Actions.fadeOut(1),
						Actions.removeActor()));
				break;

			}
			
			group.add(combo);
			BasketBall.play.stage.addActor(combo);
		}
	}

	public static void addPlusOne() {
		Image img = new Image(GameVars.plusone);
		img.setPosition(88, 290);
		img.addAction(Actions.parallel(Actions.moveTo(88, 410, 1),
				Actions.fadeOut(1)));
		group.add(img);
		BasketBall.play.stage.addActor(img);
		// At combo counts 5, 10, 15 and so on, a sweet banner is also shown; it pops from scale 0
		// to 1 while rising and fading.
		if (GameVars.combo_count > 0 && GameVars.combo_count % 5 == 0) {
			img = new Image(GameVars.sweet);
			img.setPosition(140, 240);
			img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
			img.addAction(Actions.sequence(Actions.sequence(
					Actions.scaleTo(0, 0),
					Actions.parallel(
							Actions.scaleTo(1, 1, 0.4f, Interpolation.swing),
							Actions.moveTo(140, 400, 1.1f), Actions.fadeOut(1.2f))),
							Actions.removeActor()));
			group.add(img);
			
			BasketBall.play.stage.addActor(img);
		}
	}

	public static void addPlusTwo() {
		Image img = new Image(GameVars.plustwo);
		img.setPosition(88, 290);
		img.addAction(Actions.parallel(Actions.moveTo(88, 410, 1),
				Actions.fadeOut(1)));
		group.add(img);
		BasketBall.play.stage.addActor(img);

		// Every clean basket also gets the awesome banner, with no combo condition.
		img = new Image(GameVars.awesome);
		img.setPosition(140, 220);
		img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		img.addAction(Actions.sequence(Actions.sequence(
				Actions.scaleTo(0, 0),
				Actions.parallel(
						Actions.scaleTo(1, 1, 0.4f, Interpolation.swing),
						Actions.moveTo(140, 400, 1.1f), Actions.fadeOut(1.2f))),
						Actions.removeActor()));

		group.add(img);
		BasketBall.play.stage.addActor(img);
	}

	public static void addTimeup() {
		// time_up is a shared actor, so it is detached, its old actions are cleared and the alpha
		// its last fade-out left is restored before restarting the animation.
		GameVars.time_up.remove();
		GameVars.time_up.clearActions();
		GameVars.time_up.getColor().a = 1;
		GameVars.time_up.setPosition(165, -200);
		GameVars.time_up.addAction(Actions.sequence(Actions.parallel(
				Actions.moveTo(165, 300, 1), Actions.fadeOut(1.3f)),
				Actions.removeActor()));
		BasketBall.play.stage.addActor(GameVars.time_up);

	}

}
