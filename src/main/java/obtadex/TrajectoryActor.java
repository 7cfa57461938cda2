package obtadex;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

import utils.GameVars;

/**
 * The dotted preview of a throw: dots along the flight that ProjectileEquation gives from the
 * shared start point, with the controller's power as the start speed and its angle in degrees.
 */
public class TrajectoryActor extends Actor {
	/**
	 * 20 dots 0.05 s apart show the first second of flight, from 0.05 s to 1.0 s.
	 */
	private static final int DOTS = 20;
	private static final float DOT_TIME = 0.05f;
	private static final float DOT_SIZE = 0.5f;
	private ProjectileEquation projectileEquation = new ProjectileEquation();
	private Sprite dot;

	public TrajectoryActor(Controller controller) {
		dot = GameVars.getSprite("gal/dot.png");
		setnewtrajectory(controller);
	}

	public void setnewtrajectory(Controller controller) {
		// Power 10 at 30 degrees gives a start velocity of about (8.66, 5).
		projectileEquation.setStartVelocity(controller.power * MathUtils.cosDeg(controller.angle),
				controller.power * MathUtils.sinDeg(controller.angle));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The count starts at 1, so no dot covers the start point itself. Each dot is shifted by
		// half its size so that it is centred on the point.
		for (int i = 1; i <= DOTS; i++) {
			batch.draw(dot, projectileEquation.getX(i * DOT_TIME) - DOT_SIZE / 2,
					projectileEquation.getY(i * DOT_TIME) - DOT_SIZE / 2, DOT_SIZE, DOT_SIZE);
		}
	}
}
