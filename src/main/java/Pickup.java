/*
 * Item that, once the player touches it, is handed to the player and queued for removal.
 */
import java.awt.geom.Point2D;

abstract class Pickup extends Entity {
	
	Pickup(Point2D.Double pos, int inner, int outer) {
		super(pos, inner, outer);
	}

	public void cycle() {
		Player p = Player.getInstance();
		if (touching(p)) {
			p.pickup(this);
			GameArea.getLevel().removeEntity(this);
		}
	}
	
}
