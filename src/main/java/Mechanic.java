/*
 * Passive human with engineer frames that does nothing each cycle but can be killed.
 */
import java.awt.geom.Point2D;

class Mechanic extends Human {
	
	Mechanic(Point2D.Double pos) {
		super(pos, 11, 16, 25);
		setSprite(new Sprite(
			Store.getFrames("engineer")
		));
		setDeathSprite(new Sprite(
			Store.getFrames("engineer-death")
		));
	}

	public void cycle() { }
	
}
