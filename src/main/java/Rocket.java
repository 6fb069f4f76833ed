import java.awt.geom.Point2D;

public class Rocket extends Projectile {
	private int dist = 2;
	public Rocket(Point2D.Double p, int dir) {
		super(new Point2D.Double(p.x, p.y), 4, 4, dir);
		this.setSprite(new Sprite(Store.getImage("rocket")));
	}
	public void cycle() {
		if (move(dist)) {
			// Speed starts at 2 and rises by 1 each cycle, up to 24. Contact checks begin on the
			// fourth cycle, once dist passes 5.
			if (dist < 24) dist ++;
			if (dist > 5) {
				for(Entity e : GameArea.getLevel().entities) {
					if (e instanceof Damageable && touching(e)) {
						// One explosion, however many people the rocket touches.
						explode();
						break;
					}
				}
			}
		}
	}
	public boolean move(double forwards) {
		boolean wall = false;
		//Retry with shorter steps until the move succeeds or the step runs out
		while(!super.move(forwards) && forwards > 0) {
			wall = true;
			forwards-=2;
		}
		if (wall) {
			explode();
			return false;
		} else {
			return true;
		}
	}
	public boolean move(double forwards, int direction) {
		return super.move(forwards, direction);
	}
	public void explode() {
		Store.getAudio("rocket-fire").stop();
		GameArea.getLevel().removeEntity(this);
		GameArea.getLevel().addEntity(new Explosion(pos));
		
	}
	
	
}
