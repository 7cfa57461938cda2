/*
 * Builds and draws the hoop as static Box2D bodies: backboard, rim, a basket-check line and a
 * hand, each positioned from move_pos_y. The constructor must set move_pos_y before the generate
 * methods read it, and setMovalePosition moves all bodies and sprites together after move_pos_y
 * changes. drawBack and drawFront draw the back and front animations on either side of the ball.
 * drawFront also plays the net animation while the static front_hoopsprite flag, which is set when
 * a basket scores, is true. Every Hoop shares the static fields.
 */
package lantefen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import obtadex.BodyEditorLoader;

import utils.GameVars;

public class Hoop {

    public static Body hoop_model;
    public static Body basketCheckbody;
    public static Body cleanbasketCheckbody;
    public static Body pole;
    public static Body hand;
    /**
     * The rectangle is at x 0, y 14.5, 8.8 wide and 9 tall, and setMovalePosition moves its y
     * along with the backboard.
     */
    public static Rectangle hoopRect;
    public Vector2 hoop_Vec2;
    public Vector2 basketcheck_Vec2;
    public Vector2 pole_Vec2;
    public Vector2 hand_Vec2;
    /**
     * True while the net animation plays. update clears it at back frame 19.
     */
    public static boolean front_hoopsprite;
    public boolean handOn;
    public static Image gift;
    public float time=0;
    public float move_pos_y;

    public Hoop(World world) {
        hoopRect=new Rectangle(0,14.5f,8.8f,9);
        move_pos_y=15;
        generaterightPoleModel(world);
        generateRightHoop(world);
        generateBasketandcleanbasketcheck(world);
        generatehandModel(world);
        // The vector copies let setMovalePosition change only y while keeping each body's x.
        pole_Vec2 = new Vector2(pole.getPosition());
        hoop_Vec2 = new Vector2(hoop_model.getPosition());
        basketcheck_Vec2 = new Vector2(basketCheckbody.getPosition());
        // nextInt(4) yields 0 to 3, which indexes the board sprites and the hoop animation arrays.
        GameVars.right_pole_sprite=GameVars.board[GameVars.random.nextInt(4)];
        GameVars.hoop_number=GameVars.random.nextInt(4);
    }


    public void drawBack(Batch batch) {
        GameVars.right_pole_sprite.draw(batch);
        batch.draw(GameVars.hoopanimationback[GameVars.hoop_number].getFrames(), 1.9f, move_pos_y, 7, 7);
    }

    public void drawFront(Batch batch) {
        batch.draw(GameVars.hoopanimationfront[GameVars.hoop_number].getFrames(), 2f, 0.1f+move_pos_y, 7, 7);
        update();
    }

    
    public void setMovalePosition(){
        // With move_pos_y at 15, the backboard and hoopRect go to 14.4, the rim to 15.5 and the
        // check line to 17. The hand goes to 18 when handOn is set and to 50 otherwise.
        pole_Vec2.y=move_pos_y-.6f;
        GameVars.right_pole_sprite.setY(pole_Vec2.y);
        hoopRect.setY(pole_Vec2.y);
        hoop_Vec2.y = move_pos_y+.5f;
        basketcheck_Vec2.y =move_pos_y+2;
        // setTransform moves the static bodies directly and keeps their current angles.
        hoop_model.setTransform(hoop_Vec2, hoop_model.getAngle());
        pole.setTransform(pole_Vec2, pole.getAngle());
        basketCheckbody.setTransform(basketcheck_Vec2, basketCheckbody.getAngle());
        hand_Vec2.y=handOn?move_pos_y+3:50;
        hand.setTransform(hand_Vec2, hand.getAngle());
        GameVars.handSprite.setPosition(hand_Vec2.x-0.2f, hand_Vec2.y+0.1f);
        
    }
    private void update() {
        if (front_hoopsprite) {
            GameVars.hoopanimationfront[GameVars.hoop_number].update(Gdx.graphics.getDeltaTime());
            GameVars.hoopanimationback[GameVars.hoop_number].update(Gdx.graphics.getDeltaTime());
            // When the back animation reaches frame 19, both animations rewind to frame 0 and the
            // flag drops, which lets Ball score the next basket.
            if(GameVars.hoopanimationback[GameVars.hoop_number].getCurrentframe()==19){
                front_hoopsprite = false;
                GameVars.hoopanimationback[GameVars.hoop_number].setCurrentframe(0);
                GameVars.hoopanimationfront[GameVars.hoop_number].setCurrentframe(0);
            }
            
        }
    }

    private void generatehandModel(World world) {
        BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("videoadpnl/hand"));
        BodyDef bd = new BodyDef();
        bd.type = BodyDef.BodyType.StaticBody;
        // hand_Vec2 is created here and reused by setMovalePosition.
        hand_Vec2=new Vector2(5,move_pos_y+3);
        bd.position.set(hand_Vec2);
        FixtureDef fd = new FixtureDef();
        // Restitution 1 keeps the ball's speed when it bounces off the hand.
        fd.restitution=1f;
        hand = world.createBody(bd);
        hand.setUserData("object1");
	loader.attachFixture(hand, "hand", fd, 2.5f);
    }
    private void generaterightPoleModel(World world) {
        BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("h/board"));

        BodyDef bd = new BodyDef();
        bd.type = BodyDef.BodyType.StaticBody;
        bd.position.set(-2.63f,move_pos_y);

        FixtureDef fd = new FixtureDef();
        // Restitution above 1 makes a ball leave the backboard faster than it arrived.
        fd.restitution=1.1f;
        pole = world.createBody(bd);
        pole.setUserData("object1");

	loader.attachFixture(pole, "board", fd, 9.1f);
    }

    private void generateRightHoop(World world) {
        
        BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("h/hoop"));
        BodyDef bd = new BodyDef();
        bd.type = BodyDef.BodyType.StaticBody;
        bd.position.set(6.2f,move_pos_y+.5f);

        FixtureDef fd = new FixtureDef();

        hoop_model = world.createBody(bd);
        hoop_model.setUserData("object1");

        // The low restitution keeps the rim from bouncing the ball much.
        fd.restitution=0.06f;
	loader.attachFixture(hoop_model, "hoop", fd, 6.5f);
    }

    private void generateBasketandcleanbasketcheck(World world) {

        BodyDef bd = new BodyDef();
        bd.type = BodyDef.BodyType.StaticBody;
        bd.position.set(6,move_pos_y + 2.5f);

        PolygonShape pshape = new PolygonShape();
        // A box of zero height is a flat line two units wide, centred on the body.
        pshape.setAsBox(1f, 0);

        FixtureDef fd = new FixtureDef();
        fd.shape = pshape;

        basketCheckbody = world.createBody(bd);
        basketCheckbody.createFixture(fd);
        pshape.dispose();
        // Collision handling can identify this check line by its user data "basket".
        basketCheckbody.setUserData("basket");
    }
    
}
