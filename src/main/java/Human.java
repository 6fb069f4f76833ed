/*
 * Solid, damageable person; on death it queues its own removal and adds a body that plays its
 * death animation at the same position and facing.
 */
import java.awt.geom.Point2D;

abstract class Human extends DamageableEntity {
	
	private Sprite deathSprite;
	
	Human(Point2D.Double pos, int outer) {
		super(pos, outer);
	}
	
	Human(Point2D.Double pos, int inner, int outer) {
		super(pos, inner, outer);
	}
	
	Human(Point2D.Double pos, int inner, int outer, int health) {
		super(pos, inner, outer, health);
	}
	
	protected void setDeathSprite(Sprite sprite) {
		deathSprite = sprite;
	}
	
	public void die() {
		DeadBody body = new DeadBody(pos, deathSprite, direction);
		GameArea.getLevel().removeEntity(this);
		GameArea.getLevel().addEntity(body);
	}
	
	public boolean solid() {
		return true;
	}
	
}
