/*
 * Builds the static level boundaries in Box2D: a wide floor slab and a tall wall at the right
 * edge, each tagged with a user-data string.
 */
package lantefen;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Ground {

        private Body ground;
        private Body rightWall;
        private Body leftWall;

	public Ground(World world) {

		createGround(world);
                createRightWall(world);
	}
       
        public Body getGround(){
            return ground;
        }
        public Body getleftWall(){
            return leftWall;
        }
        public Body getrightWall(){
            return rightWall;
        }

        
	private void createGround(World world) {

		BodyDef bd = new BodyDef();
		bd.position.set(24.4f, 3.62f);
		bd.type = BodyDef.BodyType.StaticBody;

		PolygonShape shape = new PolygonShape();
		// setAsBox takes half extents, so the floor is 96 by 1 units centred at (24.4, 3.62), with
		// its top surface at y 4.12.
		shape.setAsBox(48.0f, 0.5f);

		FixtureDef fd = new FixtureDef();
		fd.density = 1f;
                // The floor fixture is placed in collision category bit 2.
                fd.filter.categoryBits=2;
		fd.shape = shape;

		ground = world.createBody(bd);
                ground.setUserData("object1");
		ground.createFixture(fd);

		shape.dispose();
	}
	private void createRightWall(World world) {
            BodyDef bd = new BodyDef();
            bd.position.set(48.7f, 160.0f);
            bd.type = BodyDef.BodyType.StaticBody;

            PolygonShape shape = new PolygonShape();
            // These are also half extents, so the wall spans x 47.9 to 49.5 and y -8 to 328.
            // Restitution 0.01 makes a ball barely bounce off it.
            shape.setAsBox(0.8f, 168.0f);

            FixtureDef fixturedef = new FixtureDef();
            fixturedef.density = 1f;
            fixturedef.shape = shape;
            fixturedef.restitution = 0.01f;

            rightWall = world.createBody(bd);
            rightWall.setUserData("object2");
            rightWall.createFixture(fixturedef);
            shape.dispose();
                
        }
}
