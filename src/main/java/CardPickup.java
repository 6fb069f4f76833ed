/*
 * Pickup holding a card id, drawn with the card image.
 */
import java.awt.geom.Point2D;

class CardPickup extends Pickup {
	
	public final String id;

	CardPickup(Point2D.Double pos, String id) {
		super(pos, 8, 16);
		this.id = id;
		setSprite(new Sprite(Store.getImage("pickup-card")));
	}
	
}
