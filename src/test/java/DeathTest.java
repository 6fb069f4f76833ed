/*
 * Kills the player while the game loop runs and checks three results: each hit prints the
 * remaining health, the game area switches to the pop screen, and a dead body replaces the player
 * at the same position.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Runs the game loop, so it waits out the 15 s of intro.
 */
public class DeathTest {
	
	@Test(timeout = 60000)
	public void thePlayersDeathStopsTheGameOnThePopScreen() throws Exception {
		Main main = Game.open();
		Level level = GameArea.getLevel();
		Player player = Player.getInstance();
		EventQueue.invokeAndWait(main::start);
		while (GameArea.startTime == 0)
			Thread.sleep(20);
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		player.damage(60);
		player.damage(40);
		System.setOut(stdout);
		// From a start of 100, hits of 60 and 40 leave 40 and then 0. Carriage returns are
		// stripped so that Windows line ends also match.
		assertEquals("Health: 40\nHealth: 0\n", out.toString().replace("\r", ""));
		
		int pop = Store.toBufferedImage(Store.getImage("pop")).getRGB(320, 240);
		BufferedImage shown = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		// The centre pixel of the pop image marks the switch, so the test repaints every 20 ms
		// until it matches. The test timeout ends the test if the switch never comes.
		while (shown.getRGB(320, 240) != pop) {
			Thread.sleep(20);
			GameArea.getInstance().paint(shown.getGraphics());
		}
		level.updateEntityList();
		assertFalse(level.entities.contains(player));
		assertTrue(level.entities.getLast() instanceof DeadBody);
		assertEquals(player.getPosition(), level.entities.getLast().getPosition());
	}
	
}
