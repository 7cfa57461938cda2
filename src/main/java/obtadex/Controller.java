/*
 * Holds a shot's power and angle. set overwrites both in place and returns the same object for
 * chaining.
 */
package obtadex;

public class Controller {
   public float angle;
   public float power;
   public Controller(){
     this(0,0);
   }
   public Controller(float power, float angle){
      this.power=power;
      this.angle=angle;
      
  }
    public Controller set(float power, float angle) {
		this.power=power;
                this.angle=angle;
		return this;
	}
   
}
