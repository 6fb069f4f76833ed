/**
 * A weapon whose fire does nothing; it is the player's empty-handed slot 0.
 */
class Unarmed extends Weapon {
	Unarmed(Entity e, Sprite sprite) {
		super(e, sprite);
	}
	public void fire() {}
}
