/*
 * Entity that blocks movement while closed; each toggle flips the open flag and advances the
 * sprite one frame, so the frame tracks the state.
 */
import java.awt.geom.Point2D;

class Door extends Entity {
	
	private boolean open = false;
	private String id_card;

	Door(Point2D.Double pos, boolean open, String id, String frames) {
		super(pos, 16, 16);
		setSprite(new Sprite(Store.getFrames(frames)));
		if (open)
			toggle();
		this.id_card = id;
	}
	
	public boolean isOpen() {
		return open;
	}

	private void open() {
		if (open) return;
		toggle();
	}
	
	private void close() {
		if (!open) return;
		toggle();
	}
	
	private void toggle() {
		open = !open;
		sprite.nextFrame();
	}
	
	public void open(Player p) {
		// A door without a card id never opens this way.
		if (id_card != null && p.hasCard(id_card))
			open();
	}

	public boolean solid() {
		return !open;
	}
	
	public void cycle() { }

}
