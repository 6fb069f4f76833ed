/**
 * Weapon with no cooldown: every call plays the next of three sounds in turn and places a 4-damage
 * bullet ahead of the owner and to its side.
 */
class MachineGun extends Weapon {
	
	private static int COUNT_MGUNS = 3;
	private static int n = 0;
	
	private double forwards = 32;
	private double sideways = 22.5;

	MachineGun(Entity owner, Sprite sprite) {
		super(owner, sprite, true);
	}
	
	public void fire() {
		Store.getAudio("machinegun"+(n++ % COUNT_MGUNS)).play();
		Bullet b = new Bullet(owner.getPosition(), owner.getDirection(), 4);
		b.move(forwards-owner.outer()+b.inner());
		b.move(sideways-owner.outer(), -48/4);
		GameArea.getLevel().addEntity(b);
	}
	
}
