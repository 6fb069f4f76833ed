import java.awt.geom.Point2D;

/**
 * cycle does nothing here; subclasses such as Rocket supply their own behaviour.
 */
class Projectile extends Entity {
	Projectile(Point2D.Double p, int length, int width, int health) {
		super(p, length, width, health);
	}
	public void cycle() {}
}
