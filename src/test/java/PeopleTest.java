/*
 * Covers level 0's people, sprites and doors. Hits and deaths turn a person into a dead body that
 * is later painted into the level image. A sprite with a loop limit stops running. Guards turn and
 * fire depending on the player's weapon. A card opens only the doors locked with its colour.
 * Entities are picked by their index in level 0's fixed entity list.
 */
import static java.awt.event.KeyEvent.VK_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

/**
 * Level 0: the player starts at 144,176 facing up and unarmed; the red card lies at 48,176, a
 * scientist (20 health) stands at 208,80, the guard at 336,368, and the doors locked with the red
 * card at 144,240 (below the player) and 272,144.
 */
public class PeopleTest {
	
	private Player p;
	private Level level;
	
	@Before
	public void open() throws Exception {
		Game.open();
		p = Player.getInstance();
		level = GameArea.getLevel();
	}
	
	private static int colour(Image image, int x, int y) {
		return Store.toBufferedImage(image).getRGB(x, y);
	}
	
	@Test
	public void hitsLowerHealthAndTheDeadBodyIsPaintedIntoTheFloor() throws Exception {
		Human scientist = (Human) level.entities.get(2);
		// 20 - 8 leaves 12, and a further 12 brings the scientist to 0, so only the other
		// scientist at the end of the list remains.
		scientist.damage(8);
		assertEquals(12, scientist.getHealth());
		scientist.damage(12);
		assertEquals(1, Game.all(Scientist.class).size());
		DeadBody body = (DeadBody) level.entities.getLast();
		assertEquals(new Point2D.Double(208, 80), body.getPosition());
		
		Graphics g = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB).getGraphics();
		// The first cycle starts the body's sprite. After half a second and a level draw, the
		// second cycle has painted the last frame into the level image, with the frame's 16,16
		// landing on the body's 208,80, and has left the body out of the entity list.
		body.cycle();
		assertTrue(body.getSprite().isRunning());
		Thread.sleep(500);
		level.draw(g, 0, 0);
		body.cycle();
		Image[] frames = body.getSprite().getFrames();
		assertEquals(colour(frames[frames.length - 1], 16, 16), colour(level.getImage(), 208, 80));
		assertEquals(0, Game.all(DeadBody.class).size());
	}
	
	@Test
	public void aSpriteWithALoopLimitStopsOnItsLastFrame() {
		Image[] frames = Store.getFrames("door-horizontal");
		BufferedImage shown = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		Sprite sprite = new Sprite(frames);
		sprite.setLimit(1);
		sprite.start();
		// Two steps finish the single allowed pass, so the sprite stops on frames[1] instead of
		// wrapping. The same two steps leave an unlimited sprite running.
		sprite.nextFrame();
		sprite.nextFrame();
		assertFalse(sprite.isRunning());
		sprite.draw(shown.getGraphics(), 0, 0);
		assertEquals(colour(frames[1], 0, 0), shown.getRGB(0, 0));
		
		Sprite looping = new Sprite(frames);
		looping.start();
		looping.nextFrame();
		looping.nextFrame();
		assertTrue(looping.isRunning());
	}
	
	@Test
	public void guardsSpinAtAnUnarmedPlayerAndOtherwiseTurnTheShortWayAndFire() {
		Guard guard = (Guard) level.entities.get(7);
		for (int i = 0; i < 40; i++)
			guard.cycle();
		// Facing an unarmed player, the guard turns one step per cycle and fires nothing. Forty
		// turns read as 48 - 40 because directions wrap in a circle of 48.
		assertEquals(48 - 40, guard.getDirection());
		assertEquals(0, Game.all(Bullet.class).size());
		
		// The player lies at -18 (30) from the guard: left from 47, right from 20.
		Game.type('1');
		// From 20, the short way to 30 is upward, so one cycle gives 21. From 47, it is downward,
		// and 17 cycles reach 30.
		guard.setDirection(20);
		guard.cycle();
		assertEquals(21, guard.getDirection());
		guard.setDirection(47);
		for (int i = 0; i < 17; i++)
			guard.cycle();
		assertEquals(30, guard.getDirection());
		// The first shot comes on the 20th cycle within two steps of aim.
		for (int i = 0; i < 17; i++)
			guard.cycle();
		assertEquals(0, Game.all(Bullet.class).size());
		guard.cycle();
		assertEquals(1, Game.all(Bullet.class).size());
	}
	
	@Test
	public void theCardOpensTheDoorsLockedWithIt() {
		HorizontalDoor below = (HorizontalDoor) level.entities.get(5);
		p.setPosition(new Point2D.Double(144, 200));
		// Direction 12 moves the player down (y grows). Without the red card the locked door stops
		// the walk at 212.
		p.setDirection(12);
		Game.press(VK_UP);
		for (int i = 0; i < 10; i++)
			p.cycle();
		assertFalse(below.isOpen());
		assertEquals(212, p.getPosition().y, 1e-6);
		
		CardPickup card = (CardPickup) level.entities.get(1);
		// The player stands 12 px from the card, so the card's own cycle hands it over and queues
		// the card's removal.
		p.setPosition(new Point2D.Double(60, 176));
		card.cycle();
		assertTrue(p.hasCard("red"));
		assertEquals(0, Game.all(CardPickup.class).size());
		
		p.setPosition(new Point2D.Double(144, 200));
		// With the card, walking into the door opens it and carries the player past its y of 240.
		for (int i = 0; i < 30; i++)
			p.cycle();
		assertTrue(below.isOpen());
		assertTrue(p.getPosition().y > 240);
		
		// A door locked with another card, or with none, stays shut.
		Door other = new VerticalDoor(new Point2D.Double(0, 0), false, "blue");
		Door plain = new VerticalDoor(new Point2D.Double(0, 0), false, null);
		other.open(p);
		plain.open(p);
		assertFalse(other.isOpen() || plain.isOpen());
	}
	
}
