/*
 * An unarmed human given one of three random sprite sets, idle each cycle.
 */
import java.awt.geom.Point2D;

class Scientist extends Human {
	Scientist(Point2D.Double p) {
		super(p, 11, 16, 20);
		// Math.random() is in [0,1), so scaling by 3, truncating and adding 1 gives 1, 2 or 3.
		int i = (int) (Math.random() * 3) + 1;
		this.setSprite(new Sprite(Store.getFrames("scientist" + i)));
		this.setDeathSprite(new Sprite(Store.getFrames("scientist" + i + "-death")));
	}
	public void cycle() {
	
	}
}
