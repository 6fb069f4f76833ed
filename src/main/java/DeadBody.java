/*
 * Plays a death animation once, then paints its last frame permanently into the level's background
 * image and removes itself, so the body stays visible without remaining an entity.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Point2D;

class DeadBody extends Entity {

	DeadBody(Point2D.Double pos, Sprite sprite) {
		this(pos, sprite, 0);
	}
	
	DeadBody(Point2D.Double pos, Sprite sprite, int direction) {
		super(pos, 0, 16, direction);
		sprite.setLimit(1);
		sprite.start();
		this.setSprite(sprite);
	}
	
	public void cycle() {
		if (!getSprite().isRunning()) {
			Image[] frames = getSprite().getFrames();
			Graphics g = GameArea.getLevel().getImage().getGraphics();
			if (!(g instanceof Graphics2D)) {
				System.out.println("Oh dear.");
				return;
			}
			Graphics2D g2 = (Graphics2D) g;
			int left = leftEdge();
			int top = topEdge();
			// Rotates about pos in level pixels, since the background image covers the whole map,
			// then rotates back afterwards.
			g2.rotate(radians(direction), pos.x, pos.y);
			g2.drawImage(frames[frames.length-1], left, top, null);
			g2.rotate(-radians(direction), pos.x, pos.y);
			GameArea.getLevel().removeEntity(this);
		}
	}
	
}
