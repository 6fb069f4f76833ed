/*
 * A bare entity built with a direction whose cycle does nothing.
 */
import java.awt.geom.Point2D;

class Projectile extends Entity {
	Projectile(Point2D.Double p, int inner, int outer, int direction) {
		super(p, inner, outer, direction);
	}
	public void cycle() {}
}
