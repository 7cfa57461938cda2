/*
 * Turns a one-finger drag on the ball into a shot. touchDown records the start point in box2d
 * world coordinates. pan measures the drag from that point to get angle and strength, draws the
 * predicted trajectory and decides whether a release may fire. panStop fires the ball, plays the
 * stickman throw animation and blocks further aiming through the static touch flag. Only pointer 0
 * is acted on, and pointer always holds the value from the latest touchDown.
 */
package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.gameboy.realbasketballstar.Play;

import obtadex.ProjectileEquation;

public class BallGesture implements GestureDetector.GestureListener {
	private boolean allowfire;
	private Vector3 unprojectstartpoints;
	private Vector3 unprojected_points;
	private float angle;
	private float move_x;
	private float move_y;
	private float extra_force;
	public static boolean touch = true;
	private Play p;

	public BallGesture(Play p) {

		this.p = p;
	}

	private int pointer;

	@Override
	public boolean touchDown(final float x, final float y, int ptr, int button) {
		
		// Only a kinematic ball can be aimed; any other body type ignores the touch and leaves
		// pointer unchanged.
		if(p.ball.getBallBody().getType()!=BodyDef.BodyType.KinematicBody)return false;
		
		pointer = ptr;
		if (touch)
			if (pointer == 0) {
				GameVars.warningsound = true;
				unprojectstartpoints = Cams.box2dCam.unproject(new Vector3(x, y,
						0));
				// The trajectory starts from the ball's current position, not from the touch
				// point.
				ProjectileEquation.startPoint.x = p.ball.getBallBody()
						.getPosition().x;
				ProjectileEquation.startPoint.y = p.ball.getBallBody()
						.getPosition().y;
				Levelmanager.removeInstruction();

				p.ball.elipse_time = System.currentTimeMillis();
				p.ball.touched = true;
			}
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {

		return false;
	}

	@Override
	public boolean longPress(float x, float y) {

		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {

		return false;
	}

	@Override
	public boolean pan(final float x, float y, float deltaX, float deltaY) {
		
		if (pointer == 0 && touch) {
			
			
			p.levelmanager.dragInit();
			unprojected_points = Cams.box2dCam.unproject(new Vector3(x, y, 0));
			// The angle points from the finger back toward the start point, like pulling a
			// slingshot. E.g. start (10,10) and finger (7,6) give dx 3 and dy 4, an angle ≈ 0.93
			// rad, and extra_force 5.
			angle = (float) Math.atan2(unprojectstartpoints.y
					- unprojected_points.y, unprojectstartpoints.x
					- unprojected_points.x);
			move_x = (float) Math.cos(angle);
			move_y = (float) Math.sin(angle);
			extra_force = (float) Math.sqrt(Math.pow(unprojectstartpoints.y
					- unprojected_points.y, 2)
					+ Math.pow(unprojectstartpoints.x - unprojected_points.x, 2));
			p.ball.setPredictedTragectory(extra_force * 2.22f, angle);
			p.ball.dragging = !Levelmanager.taphand;
			// Drags of 4 world units or less never arm a shot, and neither does any drag while
			// taphand is set.
			allowfire = extra_force > 4 && !Levelmanager.taphand;

			// The taphand check applies only to the y < 0.5 test. A finger past any other edge of
			// the 0.5–47.5 by 0.5–27.5 region cancels the shot in every case and brings the
			// instruction back.
			if (!Levelmanager.taphand && unprojected_points.y < 0.5f
					|| unprojected_points.y > 27.5f
					|| unprojected_points.x < 0.5f
					|| unprojected_points.x > 47.5f) {

				Levelmanager.addInstruction();
				allowfire = false;
				p.ball.dragging = false;

			}

		}
		
		return true;
	}

	float y_pos = 0;
	int reverseFrame = 11;

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		p.ball.dragging = false;
		if (BallGesture.this.pointer == 0) {

			if (allowfire) {

				p.ball.setFired(extra_force, move_x, move_y);
				// Saved before the jump so the stickman can glide back to it afterwards.
				y_pos = GameVars.stickmanActor.getY();
				// Each loop sets the next throw frame while the stickman moves up 2.5 units over
				// 0.01s. At frame 9 the actions are cleared and the stickman glides back to y_pos
				// over 0.5s. Meanwhile frames 9 down to 1 replay, one every 0.02s.
				GameVars.stickmanActor.addAction(Actions.forever(Actions
						.parallel(new RunnableAction() {

							@Override
							public void run() {
								GameVars.stickmanDrwable
										.setSprite(GameVars.stickmananimation
												.getFrames());
								GameVars.stickmananimation.update(Gdx.graphics
										.getDeltaTime());
								if (GameVars.stickmananimation
										.getCurrentframe() == 9) {
									GameVars.stickmanActor.clearActions();
									reverseFrame = 9;
									GameVars.stickmanActor
											.addAction(Actions
													.parallel(
															Actions.moveTo(
																	GameVars.stickmanActor
																			.getX(),
																	y_pos, 0.5f),
															Actions.forever(Actions
																	.sequence(
																			Actions.delay(0.02f),
																			new RunnableAction() {

																				@Override
																				public void run() {
																					GameVars.stickmananimation
																							.setCurrentframe(reverseFrame);
																					GameVars.stickmanDrwable
																							.setSprite(GameVars.stickmananimation
																									.getFrames());
																					reverseFrame--;
																					if (GameVars.stickmananimation
																							.getCurrentframe() == 1) {
																						GameVars.stickmanActor
																								.clearActions();
																						reverseFrame = 9;

																					}
																				}
																			}))));

								}
							}

						}, Actions.moveBy(0, 2.5f, 0.01f))));

				p.levelmanager.fire();
				p.ball.glow = false;
				// Blocks all further aiming until other code sets touch back to true.
				BallGesture.touch = false;
			}
			// Cleared so that a later pan stop without a fresh drag long enough to qualify cannot
			// fire.
			allowfire = false;
		}
		return true;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {

		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {

		return false;
	}

	@Override
	public void pinchStop() {

	}

}
