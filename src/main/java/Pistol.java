/**
 * Weapon firing an 8-damage bullet at most every 300 ms, placed ahead of the owner and a quarter
 * turn to its side, with a sound.
 */
class Pistol extends Weapon {
	
	private long lastFired;
	
	private double forwards = 31;
	private double sideways = 26;

	Pistol(Entity owner, Sprite sprite) {
		super(owner, sprite);
	}
	
	public void fire() {
		long time = System.currentTimeMillis();
		if (time-lastFired > 300) {
			lastFired = time;
			Bullet b = new Bullet(owner.getPosition(), owner.getDirection(), 8);
			b.move(forwards-owner.outer()+b.inner());
			b.move(sideways-owner.outer(), -48/4);
			GameArea.getLevel().addEntity(b);
			Store.getAudio("pistol").play();
		}
	}
	
}
