/*
 * Listens for Box2D contacts between the ball and the hoop, pole, basket check body, ground and
 * right wall, and turns them into shared game state. beginContact sets the play object's rim and
 * pole flags and plays the drop sound. endContact runs when the ball leaves the ground or right
 * wall: it swaps in a restricted collision filter, clears the fireball state and marks the shot as
 * landed. preSolve lets the ball pass through the basket check body while recording that it
 * touched it.
 */
package utils;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.gameboy.realbasketballstar.BasketBall;
import com.gameboy.realbasketballstar.Play;

import lantefen.Hoop;

public class ContactManager implements ContactListener{
	private Play p;
	private Filter filter;
	public ContactManager(Play p)
	{
		this.p=p;
		
		filter = new Filter();
		// With the default category of 1, Box2D lets two fixtures collide only when each one's
		// category bits overlap the other's mask, so a mask of 2 keeps the ball from hitting
		// category-1 fixtures.
		filter.maskBits = 2;
	}
	
	@Override
	public void beginContact(Contact contact) {
		Body A=contact.getFixtureA().getBody();
		Body B=contact.getFixtureB().getBody();
		// Box2D gives no fixed order for fixtures A and B, so each pair is tested both ways round.
		if((A==Hoop.hoop_model && B==p.ball.getBallBody()) || (A==p.ball.getBallBody() && B==Hoop.hoop_model)) {
			BasketBall.play.notcleanBasket=true;
		}
		if((A==Hoop.pole && B==p.ball.getBallBody()) || (A==p.ball.getBallBody() && B==Hoop.pole)) {
			BasketBall.gameSound.playSound("balldrop");
			BasketBall.play.collission_pole=true;
		}
		// The ground and wall tests match the ball by its user data string rather than by body
		// identity. The wall is tested only in the else branch, so a ground contact plays the
		// sound once here.
		if((A==p.ground.getGround() && B.getUserData().toString().equals("ball")) || (A.getUserData().toString().equals("ball") && B==p.ground.getGround()))
		{
			BasketBall.gameSound.playSound("balldrop");
		}	
		else{
		Body w1=p.ground.getrightWall();
		if((A==w1 && B.getUserData().toString().equals("ball")) || ( A.getUserData().toString().equals("ball") && B==w1))
		{
			BasketBall.gameSound.playSound("balldrop");
		}}
		
	}

	@Override
	public void endContact(Contact contact) {
		Body b1=contact.getFixtureA().getBody();
		Body b2=contact.getFixtureB().getBody();
		if((b1==p.ground.getGround() && b2==p.ball.getBallBody()) || (b1==p.ball.getBallBody() && b2==p.ground.getGround()))
		{
			// The restricted filter is applied only after the ball has left the ground or wall, so
			// its collisions change for the rest of that shot.
			p.ball.getBallBody().getFixtureList().get(0).setFilterData(filter);
			GameVars.fireball=false;
			BasketBall.play.colided=true;
		}
		Body w1=p.ground.getrightWall();
		
		if((b1==w1 && b2==p.ball.getBallBody()) || ( b1==p.ball.getBallBody() && b2==w1))
		{
			p.ball.getBallBody().getFixtureList().get(0).setFilterData(filter);
			GameVars.fireball=false;
			BasketBall.play.colided=true;
		}
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		Body A=contact.getFixtureA().getBody();
		Body B=contact.getFixtureB().getBody();
		if((A==Hoop.basketCheckbody && B==p.ball.getBallBody()) || ( A==p.ball.getBallBody() && B==Hoop.basketCheckbody))
		{
				if(p.ball.checkedbasket==false){
				p.ball.checkedbasket=true;
				}
			
			// Box2D re-enables every contact before each step, so this runs on each preSolve to
			// keep the check body acting like a pass-through sensor.
			contact.setEnabled(false);
		}	
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
