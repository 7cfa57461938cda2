/*
 * Evaluates projectile motion under constant gravity. With gravity -10, start (0,0) and velocity
 * (5,10), t=1 gives x 5 and y 5.
 */
package obtadex;

import com.badlogic.gdx.math.Vector2;

public class ProjectileEquation {

	/**
	 * Static, so every instance shares one start point.
	 */
	public static Vector2 startPoint = new Vector2();
	public float gravity = -10f;
	public Vector2 startVelocity = new Vector2();

		
		public float getX(float t) {
			return startPoint.x + startVelocity.x * t;
		}
                public float getTForGivenX(float x){
                    return (x - startPoint.x)/startVelocity.x;
                }
                
		
		public float getY(float t) {
			return 0.5f * gravity * t * t + startVelocity.y * t + startPoint.y;
		}		
		
		public void setStartVelocity(float x, float y) {
			startVelocity.x = x;
			startVelocity.y = y;
                }

	
}
