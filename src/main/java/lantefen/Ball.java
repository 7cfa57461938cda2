/*
 * Represents one basketball as a Box2D circle body with its sprites. The constructor spawns a
 * kinematic body at a random point and resets the stickman beside it, and setFired later makes the
 * body dynamic and launches it. Each frame, update copies the body's position and angle to the
 * sprite. drawBody then renders the ball and scores a basket through checkHoopSprite, or fades the
 * ball out once colided is set. Shot and score state is shared through BasketBall.play, GameVars
 * and the static Hoop.front_hoopsprite.
 */
package lantefen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.gameboy.realbasketballstar.BasketBall;

import java.util.Collections;

import obtadex.Controller;
import obtadex.TrajectoryActor;

import utils.Cams;
import utils.Cheers;
import utils.GameVars;

public class Ball {

    public boolean dragging;
    public boolean glow=true;
    private Body ball;
    public Sprite ballSprite;
    private Controller c;
    private TrajectoryActor ta;
    public boolean trajectoryover;
    public long elipse_time;
    public float time=0;
    public boolean touched;
    public boolean checkedbasket;
    public boolean colided;
    public boolean remove;
    public boolean netanm;
    public Sprite shadow;
    public Ball(World world) {
        c = new Controller();
        ballSprite = GameVars.getSprite("gal/"+GameVars.current_ball+".png");
        ballSprite.setSize(2.8f, 2.8f);
        ballSprite.setOrigin(1.4f, 1.4f);
        createPhysicsBody(world);
        ta = new TrajectoryActor(c);
        // The sprite's lower-left corner sits ball_radius plus 0.22 below and to the left of the
        // body centre on both axes, and update repeats this every frame.
        ballSprite.setPosition(ball.getPosition().x - GameVars.ball_radius - .22f, ball.getPosition().y -GameVars.ball_radius- .22f);
        ballSprite.setRotation((float) Math.toDegrees(ball.getAngle()));
        shadow = GameVars.getSprite("gal/shadow.png");
        shadow.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        shadow.setSize(4.8f, 4.8f);
        shadow.setPosition(ballSprite.getX()-ballSprite.getWidth() / 2f, 2.1f);
        // Maps the body centre from Box2D camera coordinates to page coordinates, then flips y
        // against a height of 480 so the stickman is placed relative to the spawn point.
        Vector3 v = Cams.pageCam.unproject(Cams.box2dCam.project(new Vector3(ball.getPosition(), 0)));
        v.set(v.x, 480f - v.y, 0);
        GameVars.stickmanActor.clearActions();
        GameVars.stickmanActor.setPosition(v.x - 15, v.y - 115);
        GameVars.stickmananimation.setCurrentframe(0);
        GameVars.stickmanDrwable.setSprite(GameVars.stickmananimation.getFrames());
    }

    
    public void drawBody(Batch batch) {
        time+=Gdx.graphics.getDeltaTime();
        if(!colided){
        if (dragging) {
            ta.draw(batch, 150.25f);
        }
        if (glow) {
            batch.draw(GameVars.glow_animation.getFrames(), ball.getPosition().x - 2, ball.getPosition().y - 2, 4, 4);
            GameVars.glow_animation.update(Gdx.graphics.getDeltaTime());
        }
        ballSprite.draw(batch);
        if (GameVars.fireball) {
            batch.draw(GameVars.fireballAnimation.getFrames(), ballSprite.getX()-0.9f,ballSprite.getY() - .22f, 4.2f, 4.9f);
        }
        // This advances even while fireball is off, so the effect reappears mid-cycle rather than
        // at its first frame.
        GameVars.fireballAnimation.update(Gdx.graphics.getDeltaTime());
        shadow.setX(ballSprite.getX()-ballSprite.getWidth() / 2f);
        shadow.draw(batch);
        checkHoopSprite();
         }
        else{
            if(!remove){
            // Each frame lowers alpha by 0.01, so from full opacity the ball is drawn for about a
            // hundred more frames. Once alpha reaches 0.01 or less, remove is set and nothing of
            // the ball is drawn.
            if(ballSprite.getColor().a>0.01f){
                ballSprite.setColor(ballSprite.getColor().r, ballSprite.getColor().g, ballSprite.getColor().b, ballSprite.getColor().a-0.01f);
                ballSprite.draw(batch);
                shadow.setColor(shadow.getColor().r, shadow.getColor().g, shadow.getColor().b, shadow.getColor().a-0.01f);
                shadow.setX(ballSprite.getX()-ballSprite.getWidth() / 2f);
                shadow.draw(batch);
            }
            else
                remove=true;
            }
        }
        GameVars.handSprite.draw(batch);
    }

    public void update() {
        ballSprite.setPosition(ball.getPosition().x - GameVars.ball_radius - .22f, ball.getPosition().y -GameVars.ball_radius- .22f);
        ballSprite.setRotation((float) Math.toDegrees(ball.getAngle()));
        // Leaving the x range 0.2 to 47.8 sets play.colided. The guards keep it from being set
        // twice and skip a ball that is already fading.
        if(!BasketBall.play.colided && !colided && (ball.getPosition().x < 0.2f || ball.getPosition().x > 47.8f)){
            BasketBall.play.colided = true;
        }
        
    }

    
    public Body getBallBody() {
        return ball;
    }

    public void setFired(float force, float move_x, float move_y) {
        
        // Wind weakens the launch. With force 20 and windSpeed 4, f is 17, which gives an impulse
        // of (17*move_x, 17*move_y) and a torque of 17.
        float f=force-(BasketBall.play.levelmanager.windSpeed*0.75f);
        
        ball.setType(BodyDef.BodyType.DynamicBody);
        ball.applyLinearImpulse(new Vector2(f*move_x, f*move_y), ball.getWorldCenter(), true);
        ball.applyTorque(f, true);
        trajectoryover=true;
        BasketBall.play.levelmanager.setAttempt(BasketBall.play.levelmanager.getAttempt()-1);
        // Clearing scoreadded lets checkHoopSprite award a basket for this shot.
        BasketBall.play.scoreadded=false;
        GameVars.no_of_ball_fired++;
        // Drag time shrinks as more balls are fired, counted after the increment: below 10 gives
        // 10, 10 to 19 gives 8, 20 to 29 gives 6, and 30 or more gives 4.
        GameVars.time_to_drag = ((GameVars.no_of_ball_fired >= 10) ? ((GameVars.no_of_ball_fired < 20) ? 8 : ((GameVars.no_of_ball_fired < 30) ? 6 : 4)) : 10);
         // A combo_count of 10, 20 and so on adds one, so combo 20 on the 25th ball gives 7.
         if (GameVars.combo_count % 10 == 0 && GameVars.combo_count != 0) {
         GameVars.time_to_drag++;
            }

    }

    private void createPhysicsBody(World world) {
        
        BodyDef ballBodyDef = new BodyDef();
        ballBodyDef.type = BodyDef.BodyType.KinematicBody;
        // Shuffling and then taking the first entry picks a random spawn point, and it leaves the
        // shared list in its new order.
        Collections.shuffle(GameVars.rightballPoints);
        ballBodyDef.position.set(GameVars.rightballPoints.get(0));

        CircleShape shape = new CircleShape();
        shape.setRadius(GameVars.ball_radius);
        
        FixtureDef fd = new FixtureDef();
        fd.density = 0.1f;
        fd.friction=0.5f;
        fd.restitution = 0.64f;
	fd.shape = shape;
                    
        ball = world.createBody(ballBodyDef);
        ball.setUserData("ball");
        ball.createFixture(fd);
        shape.dispose();
        
    }

    
    public void setPredictedTragectory(float force, float angle) {
        // The angle arrives in radians and is stored in degrees. set updates the shared Controller
        // in place and returns it.
        ta.setnewtrajectory(c.set(force, (float)Math.toDegrees(angle)));
    }


    
    /**
     * The Box2D body no longer exists after this call, so update and getBallBody must not be used
     * on this ball again.
     */
    public Ball destroyBody() {
        ball.getWorld().destroyBody(ball);
        return this;
    }

    public void resetragectory() {
        ta = new TrajectoryActor(c);
    }

    private void checkHoopSprite() {
        // Hoop.front_hoopsprite stays true while the net animation plays, so this block runs at
        // most once per animation. Hoop.update clears the flag at back frame 19.
        if (!Hoop.front_hoopsprite) {
            if (checkedbasket) {
                BasketBall.play.combo_on = true;
                Hoop.front_hoopsprite = true;
                // Within one shot, scoreadded blocks a second award until setFired clears it.
                if (!BasketBall.play.scoreadded) {
                    GameVars.combo_count++;
                    // A shot marked notcleanBasket scores as basket(false) and any other shot as
                    // basket(true). The shot flags are then cleared for the next shot.
                    if (BasketBall.play.notcleanBasket) {
                        if(!BasketBall.play.collission_pole){
                            BasketBall.play.levelmanager.basket(false);
                            BasketBall.play.notcleanBasket = true;
                        }
                        else{
                            BasketBall.play.levelmanager.basket(false);
                        }
                        
                    } else {
                        BasketBall.play.levelmanager.basket(true);
                    }
                    BasketBall.play.notcleanBasket = false;
                    BasketBall.play.scoreadded = true;
                    BasketBall.play.collission_pole = false;
                    if (GameVars.combo_count > 1) {
                        Cheers.addComboImages();
                    }
                    BasketBall.gameSound.playSound("cheer");
                    BasketBall.play.levelmanager.setTarget(BasketBall.play.levelmanager.getTarget() - 1);
                }
            }
        }
    }
    
}
