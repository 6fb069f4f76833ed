/**
 * Base for weapons bound to an owner and a sprite; automaticFire, false by default, lets held
 * space fire each cycle.
 */
abstract class Weapon {
	protected Entity owner;
	public final Sprite sprite;
	public final boolean automaticFire;
	Weapon(Entity entity, Sprite sprite) {
		this(entity, sprite, false);
	}
	Weapon(Entity owner, Sprite sprite, boolean automaticFire) {
		this.owner = owner;
		this.sprite = sprite;
		this.automaticFire = automaticFire;
	}
	public abstract void fire();
}
