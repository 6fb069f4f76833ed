/*
 * Entity with health, starting at 25 unless a constructor sets it; damage lowers health and calls
 * die on each hit that leaves it at zero or below.
 */
import java.awt.geom.Point2D;

abstract class DamageableEntity extends Entity implements Damageable {

	private final static int START_HP = 25;
	
	protected int health = START_HP;
	
	DamageableEntity(Point2D.Double pos, int outer) {
		super(pos, outer);
	}
	
	DamageableEntity(Point2D.Double pos, int inner, int outer) {
		super(pos, inner, outer);
	}
	
	DamageableEntity(Point2D.Double pos, int inner, int outer, int hp) {
		super(pos, inner, outer);
		this.setHealth(hp);
	}
	
	public void setHealth(int hp) {
		health = hp;
	}
	
	public int getHealth() {
		return health;
	}
	
	public void damage(int hp) {
		health -= hp;
		if (health <= 0)
			die();
	}
	
	/**
	 * Subclasses decide what death does, such as replacing the entity with a body.
	 */
	public abstract void die();
	
}
