/*
 * Door built from the horizontal door frames.
 */
import java.awt.geom.Point2D;

class HorizontalDoor extends Door {

	HorizontalDoor(Point2D.Double pos, boolean open, String id) {
		super(pos, open, id, "door-horizontal");
	}
	
}
