/*
 * Fires each weapon in level 0 by sending typed or held space keys. Pistol bullets hit the
 * mechanic, pass furniture and stop at walls and closed doors. The machine gun fires once per
 * cycle while space is held. Rockets speed up and explode on a wall or a person. An explosion's
 * damage to the guard falls as its reach grows. Entities are cycled by hand, so no game loop runs.
 */
import static java.awt.event.KeyEvent.VK_SHIFT;
import static java.awt.event.KeyEvent.VK_SPACE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AudioClip;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/**
 * Level 0: the player starts at 144,176 facing up, under furniture and the top wall; a mechanic
 * (25 health) stands at 208,176, the closed vertical door at 272,144 and a guard at 336,368.
 */
public class WeaponTest {
	
	private Player p;
	private Level level;
	
	@Before
	public void open() throws Exception {
		Game.open();
		p = Player.getInstance();
		level = GameArea.getLevel();
	}
	
	/**
	 * Each round reads the list again through Game.all, which applies queued adds and removes, so
	 * bullets removed in one round are not cycled in the next.
	 */
	private void cycleAll(Class<? extends Entity> type, int cycles) {
		for (int i = 0; i < cycles; i++)
			for (Entity e : Game.all(type))
				e.cycle();
	}
	
	private Human mechanic() {
		return (Human) level.entities.get(3);
	}
	
	@Test
	public void pistolFiresOneBulletPerTypedSpaceEvery300Ms() throws Exception {
		// Direction 0 aims right at the mechanic. The second space comes within 300 ms of the
		// first, so only one bullet exists.
		p.setDirection(0);
		Game.type('1');
		Game.type(' ');
		Game.type(' ');
		assertEquals(1, Game.all(Bullet.class).size());
		cycleAll(Bullet.class, 2);
		// Two bullet cycles cover the 64 px to the mechanic, and the hit takes 8 of his 25 health
		// and removes the bullet.
		assertEquals(17, mechanic().getHealth());
		assertTrue(Game.all(Bullet.class).isEmpty());
		
		Thread.sleep(310);
		Game.type(' ');
		assertEquals(1, Game.all(Bullet.class).size());
	}
	
	@Test
	public void bulletsPassFurnitureButWallsAndClosedDoorsStopThem() throws Exception {
		Game.type('1');
		Game.type(' ');
		Bullet up = Game.all(Bullet.class).get(0);
		cycleAll(Bullet.class, 4);
		// Past the furniture at y 64..95, short of the wall at y 0..31.
		assertTrue(up.getPosition().y < 64);
		// Two more cycles reach the wall, which removes the bullet.
		cycleAll(Bullet.class, 2);
		assertTrue(Game.all(Bullet.class).isEmpty());
		
		// From here a right-facing bullet meets the closed door at 272,144 and is removed before
		// its x reaches 256. The pause past 300 ms lets the pistol fire again.
		p.setPosition(new Point2D.Double(200, 134));
		p.setDirection(0);
		Thread.sleep(310);
		Game.type(' ');
		Bullet right = Game.all(Bullet.class).get(0);
		cycleAll(Bullet.class, 2);
		assertTrue(Game.all(Bullet.class).isEmpty());
		assertTrue(right.getPosition().x < 256);
	}
	
	@Test
	public void machineGunFiresEveryCycleWhileSpaceIsHeldAndNotWithShift() {
		// Recording clips replace the three machine-gun sounds in Store.sounds. The set comparison
		// checks only that all three were played, not their order or count.
		List<String> played = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			String name = "machinegun" + i;
			Store.sounds.put(name, new AudioClip() {
				public void play() { played.add(name); }
				public void loop() {}
				public void stop() {}
			});
		}
		p.setDirection(0);
		Game.type('2');
		// A typed space fires nothing with the machine gun; only a held space key does.
		Game.type(' ');
		assertTrue(Game.all(Bullet.class).isEmpty());
		Game.press(VK_SPACE);
		for (int i = 0; i < 3; i++)
			p.cycle();
		assertEquals(3, Game.all(Bullet.class).size());
		assertEquals(Set.of("machinegun0", "machinegun1", "machinegun2"), new HashSet<String>(played));
		cycleAll(Bullet.class, 2);
		// Three bullets of 4 damage each bring the mechanic from 25 to 13.
		assertEquals(25 - 3 * 4, mechanic().getHealth());
		
		// With shift, the run key, also held, the held space fires nothing.
		Game.press(VK_SHIFT);
		p.cycle();
		assertTrue(Game.all(Bullet.class).isEmpty());
	}
	
	@Test
	public void bazookaRocketSpeedsUpAndExplodesOnAWallOrOnSomeone() throws Exception {
		Game.type('3');
		Game.type(' ');
		// The second space falls within the bazooka's reload, so only one rocket exists.
		Game.type(' ');
		List<Rocket> rockets = Game.all(Rocket.class);
		assertEquals(1, rockets.size());
		Rocket rocket = rockets.get(0);
		double y0 = rocket.getPosition().y;
		rocket.cycle();
		double y1 = rocket.getPosition().y;
		rocket.cycle();
		// The second step is longer than the first, so the rocket is speeding up.
		assertTrue(y1 - rocket.getPosition().y > y0 - y1);
		// Straight up, the rocket reaches the top wall within twenty cycles and becomes one
		// explosion. That explosion is removed so the next count sees only the new one.
		cycleAll(Rocket.class, 20);
		assertTrue(Game.all(Rocket.class).isEmpty());
		assertEquals(1, Game.all(Explosion.class).size());
		level.entities.removeAll(Game.all(Explosion.class));
		
		// Fired at the mechanic from 64 away, the rocket explodes on him, not on the door behind.
		Thread.sleep(2010);
		// A pause of just over 2 s lets the bazooka fire again, and direction 0 aims it at the
		// mechanic.
		p.setDirection(0);
		Game.type(' ');
		cycleAll(Rocket.class, 20);
		List<Explosion> explosions = Game.all(Explosion.class);
		assertEquals(1, explosions.size());
		assertTrue(explosions.get(0).getPosition().x < 208);
	}
	
	@Test
	public void explosionReachGrowsWhileItsDamageFalls() {
		Human guard = (Human) level.entities.get(7);
		// The blast is centred 30 px to the right of the guard at 336,368.
		Explosion explosion = new Explosion(new Point2D.Double(336 + 30, 368));
		int[] health = new int[10];
		// Health is read after each cycle, giving drops of 5, 5, 5, 4, 3, 2 and then none.
		for (int i = 0; i < health.length; i++) {
			explosion.cycle();
			health[i] = guard.getHealth();
		}
		// Reach is 19 + 4 a step (its inner and his), so he is first touched on step 3.
		assertEquals("[25, 25, 25, 20, 15, 10, 6, 3, 1, 1]", Arrays.toString(health));
	}
	
}
