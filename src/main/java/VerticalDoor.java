/*
 * A Door drawn with the "door-vertical" frames, otherwise unchanged.
 */
import java.awt.geom.Point2D;

class VerticalDoor extends Door {
	VerticalDoor(Point2D.Double p, boolean open, String code) {
		super(p, open, code, "door-vertical");
	}
}
