/*
 * Plays a one-shot explosion and, for up to nine cycles while the animation runs, damages every
 * damageable entity within a growing radius; it removes itself once the animation ends.
 */
import java.awt.geom.Point2D;

public class Explosion extends Entity {

	int step = 0;
	
	int[] damage = {20, 15, 10, 5, 5, 5, 4, 3, 2};
	
	public Explosion(Point2D.Double pos) {
		super(new Point2D.Double(pos.x, pos.y), 32);
		
		Sprite sprite = new Sprite(Store.getFrames("explosion"));
		sprite.setFrameTime(30);
		sprite.setLimit(1);
		this.setSprite(sprite);
		sprite.start();
		
		Store.getAudio("explosion").play();
	}

	public void cycle() {
		if (getSprite().isRunning()) {
			// Any damageable entities within the destruction range take damage
			if (step < damage.length) {
				// The radius grows by 4 each cycle while damage falls: step 0 hits within 8 for
				// 20, step 8 within 40 for 2.
				inner = 8 + 4*step;
				for (Entity e : GameArea.getLevel().entities) {
					if (e instanceof Damageable && touching(e)) {
						((Damageable)e).damage(damage[step]);
					}
				}
				step++;
			}
		} else {
			// We're done
			GameArea.getLevel().removeEntity(this);
		}
	}
	
}
