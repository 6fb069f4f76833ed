import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.geom.Point2D;

import org.junit.Test;

/**
 * Runs the game loop, so each run waits out its 15 s of intro.
 */
public class StairsTest {
	
	@Test(timeout = 60000)
	public void stairsStartTheNextRunOnTheirLevelAtTheirSpawnPoint() throws Exception {
		Main main = Game.open();
		Level first = GameArea.getLevel();
		Level second = Store.getLevel("1");
		Stairs down = (Stairs) first.entities.get(6);
		Player player = Player.getInstance();
		EventQueue.invokeAndWait(main::start);
		while (GameArea.startTime == 0)
			Thread.sleep(20);
		
		player.setPosition(new Point2D.Double(560, 90));
		while (GameArea.getLevel() == first)
			Thread.sleep(5);
		assertEquals(new Point2D.Double(80, 144), player.getPosition());
		assertTrue(second.entities.contains(player));
		assertFalse(first.entities.contains(player));
		
		// While the next run shows its intro: walk, then take the same stairs again.
		player.move(3);
		player.setPosition(new Point2D.Double(560, 90));
		down.cycle();
		while (player.getPosition().y == 90)
			Thread.sleep(5);
		assertSame(second, GameArea.getLevel());
		assertEquals(new Point2D.Double(80, 144), player.getPosition());
	}
	
}
