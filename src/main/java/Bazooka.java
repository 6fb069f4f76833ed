/**
 * Weapon that fires at most once per two seconds, playing a sound and placing a rocket ahead of
 * the owner's centre and a quarter turn (12 of 48 steps) to its side.
 */
class Bazooka extends Weapon {
	
	private long lastFired;
	
	private double forwards = 32;
	private double sideways = 23;

	Bazooka(Entity owner, Sprite sprite) {
		super(owner, sprite);
	}
	
	public void fire() {
		long time = System.currentTimeMillis();
		if (time-lastFired > 2000) {
			Store.getAudio("rocket-fire").play();
			lastFired = time;
			Rocket rocket = new Rocket(owner.getPosition(), owner.getDirection());
			GameArea.getLevel().addEntity(rocket);
			rocket.move(forwards-owner.outer()+rocket.inner());
			rocket.move(sideways-owner.outer(), -48/4);
		}
	}
	
}
