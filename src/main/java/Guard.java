/*
 * Armed guard that spins while the player is unarmed; otherwise it turns toward the player and
 * fires its pistol when facing within 3 steps.
 */
import java.awt.geom.Point2D;

class Guard extends ArmedHuman {

	private int cycles = 1;
	private int delay  = 20;
	
	Guard(Point2D.Double pos) {
		super(pos, 11, 16, 25);
		
		setWeapons(new Weapon[] {
			new Unarmed(
				this, new Sprite(Store.getFrames("guard"))
			),
			new Pistol( 
				this, new Sprite(Store.getFrames("guard-pistol"))
			)
		});
		setWeapon(1);
		setDeathSprite(new Sprite(
			Store.getFrames("guard-death")
		));
	}

	public void cycle() {
		Player p = Player.getInstance();
		
		if (p.getWeapon() instanceof Unarmed) {
			turnLeft();
		} else {
			// diff is wrapped into -24..23; e.g. facing 40 toward a target at -8 gives 48, wrapped
			// to 0.
			int diff = direction - directionTo(p);
			while (diff < -24) diff += 48;
			while (diff >= 24) diff -= 48;
			if (-3 < diff && diff < 3) {
				if (cycles % delay == 0) {
					weapon.fire();
					// The next shot waits for cycles to reach a multiple of a new delay between 50
					// and 99.
					delay = (int) (Math.random() * 50) + 50;
				}
				cycles++;
			}
		
			if (diff < 0) {
				turnRight();
			} else if (diff > 0) {
				turnLeft();
			}
		}
	}
	
}
