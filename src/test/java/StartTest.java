/*
 * Opens the game and checks what init loaded: the counts of images and sounds, that each image has
 * a size and each sound resolves, level 1, and level 0's entities in their fixed order with the
 * player singleton first. A level built from a single-tile map checks that a line with an unknown
 * type is skipped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StartTest {
	
	@Test
	public void initLoadsEveryAssetAndBuildsLevelZero() throws Exception {
		Game.open();
		
		// These counts are those of the assets in the images and audio folders, so they change
		// whenever an asset is added or removed.
		assertEquals(37, Store.images.size());
		for (Image image : Store.images.values())
			assertTrue(Store.toBufferedImage(image).getWidth() > 0);
		assertEquals(6, Store.sounds.size());
		for (String name : Store.sounds.keySet())
			assertNotNull(name, Store.getAudio(name));
		assertNotNull(Store.getLevel("1"));
		
		Level level = GameArea.getLevel();
		assertSame(Store.getLevel("0"), level);
		List<String> types = new ArrayList<String>();
		for (Entity e : level.entities)
			types.add(e.getClass().getName());
		assertEquals(List.of("Player", "CardPickup", "Scientist", "Mechanic", "VerticalDoor",
				"HorizontalDoor", "Stairs", "Guard", "Scientist"), types);
		assertSame(Player.getInstance(), level.entities.get(0));
	}
	
	@Test
	public void unknownEntityTypeIsSkipped() throws Exception {
		Game.open();
		// The valid line after the unknown one is still built, so a bad line is skipped rather
		// than ending the parse.
		Level level = new Level(new Tile[][] {{Store.getTile("f0")}},
				new String[] {"16,16,Robot,3", "16,16,Scientist"});
		assertEquals(1, level.entities.size());
		assertTrue(level.entities.get(0) instanceof Scientist);
	}
	
}
