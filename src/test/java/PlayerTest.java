/*
 * Drives the player through arrow, shift and digit keys on level 0. The tests check the speed of
 * walking and running, the direction steps for turning, and what blocks a move: walls, furniture,
 * the locked door and people. They also check that a diagonal move slides along the free axis and
 * that digits pick a weapon with its own sprite.
 */
import static java.awt.event.KeyEvent.VK_DOWN;
import static java.awt.event.KeyEvent.VK_LEFT;
import static java.awt.event.KeyEvent.VK_RIGHT;
import static java.awt.event.KeyEvent.VK_SHIFT;
import static java.awt.event.KeyEvent.VK_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.geom.Point2D;

import org.junit.Before;
import org.junit.Test;

/**
 * Level 0: the player starts at 144,176 facing up, furniture above at row 2, the top wall at
 * row 0, a mechanic at 208,176 and the locked door below at 144,240.
 */
public class PlayerTest {
	
	private Player p;
	
	@Before
	public void open() throws Exception {
		Game.open();
		p = Player.getInstance();
	}
	
	/**
	 * Places and turns the player, holds the key for the given number of cycles, and then releases
	 * it so the next walk starts with no key held.
	 */
	private void walk(int key, double x, double y, int direction, int cycles) {
		p.setPosition(new Point2D.Double(x, y));
		p.setDirection(direction);
		Game.press(key);
		for (int i = 0; i < cycles; i++)
			p.cycle();
		Game.release(key);
	}
	
	private void assertAt(double x, double y) {
		assertEquals(x, p.getPosition().x, 1e-6);
		assertEquals(y, p.getPosition().y, 1e-6);
	}
	
	@Test
	public void arrowsWalkAndTurnAndShiftRuns() {
		Game.press(VK_UP);
		p.cycle();
		// Walking moves 3 px a cycle and running with shift moves 6: 176, then 173, then 167. Down
		// backs off 3 px to 170.
		assertAt(144, 173);
		Game.press(VK_SHIFT);
		p.cycle();
		assertAt(144, 167);
		Game.release(VK_SHIFT);
		Game.release(VK_UP);
		Game.press(VK_DOWN);
		p.cycle();
		assertAt(144, 170);
		Game.release(VK_DOWN);
		
		Game.press(VK_LEFT);
		p.cycle();
		// Left takes one step down from 36 and right one step up, so two right cycles from 35
		// reach 37.
		assertEquals(35, p.getDirection());
		Game.release(VK_LEFT);
		Game.press(VK_RIGHT);
		p.cycle();
		p.cycle();
		assertEquals(37, p.getDirection());
	}
	
	@Test
	public void wallsFurnitureDoorsAndPeopleStopThePlayer() {
		walk(VK_UP, 144, 176, 36, 40);
		// Up from 176, twenty-three 3 px steps reach 107, where the furniture blocks further
		// movement.
		assertAt(144, 107);
		walk(VK_UP, 48, 48, 24, 5);
		// Direction 24 moves left, and from 48,48 only one step fits before the wall. Direction 0
		// moves right, and the mechanic at 208 stops the player at 184.
		assertAt(45, 48);
		walk(VK_UP, 144, 200, 12, 10);
		assertAt(144, 212);
		walk(VK_UP, 160, 176, 0, 20);
		assertAt(184, 176);
	}
	
	@Test
	public void aBlockedDiagonalSlidesAlongTheFreeAxis() {
		// Up and to the left against the top wall: only x is free.
		walk(VK_UP, 240, 43, 30, 1);
		// Direction 30 lies between left and up, so the 3 px step splits into 3·√0.5 on each axis.
		// The y part is blocked, and only the x part is applied.
		assertAt(240 - 3 * Math.sqrt(0.5), 43);
	}
	
	@Test
	public void digitsChooseTheWeaponAndItsSprite() {
		String[] weapons = {"Unarmed", "Pistol", "MachineGun", "Bazooka"};
		for (char c = '0'; c <= '3'; c++) {
			Game.type(c);
			assertEquals(weapons[c - '0'], p.getWeapon().getClass().getName());
			assertSame(p.getWeapon().sprite, p.getSprite());
		}
		Weapon bazooka = p.getWeapon();
		// Keys outside 0 to 3 leave the weapon unchanged.
		Game.type('4');
		Game.type('x');
		assertSame(bazooka, p.getWeapon());
	}
	
}
