/*
 * Small projectile that travels 24 pixels each cycle until blocked, then queues its own removal;
 * hitting a damageable entity deals its damage and ends the bullet.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Point2D;

public class Bullet extends Projectile {

	private int damage;
	
	public Bullet(Point2D.Double pos, int direction, int damage) {
		// Copies pos so the bullet never shares the owner's point.
		super(new Point2D.Double(pos.x, pos.y), 2, 2, direction);
		this.damage = damage;
	}
	
	public boolean move(double forwards) {
		return move(forwards, 0);
	}

	public void cycle() {
		if (!move(24))
			GameArea.getLevel().removeEntity(this);
	}

	public boolean collision(Entity entity) {
		if (entity instanceof Damageable) {
			((Damageable)entity).damage(damage);
			GameArea.getLevel().removeEntity(this);
			// Returning true makes the move fail, so cycle stops the bullet as well.
			return true;
		} else {
			return super.collision(entity);
		}
	}
	
	public void draw(Graphics g, int xOffset, int yOffset) {
		int x = leftEdge()-xOffset;
		int y = topEdge()-yOffset;
		g.setColor(Color.BLACK);
		g.fillOval(x, y, 3, 3);
	}
	
}
