/*
 * Static registry of images, animation frames, tiles, sounds and levels, fetched from the applet's
 * code base and keyed by name. load must run before any getter, because the getters only read the
 * maps. Frame sets come from horizontal strips of square frames, and tilesets are split the same
 * way and stored under a letter plus index. Level files are then read as a row of config values
 * followed by rows of tile keys, which are resolved against the tile map.
 */
import java.applet.AudioClip;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.PixelGrabber;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.ImageIcon;

public class Store {
	/**
	 * Keys are the names passed to the add methods, and each getter returns null for a name never
	 * added.
	 */
	public static final Map<String, AudioClip> sounds = new HashMap<String, AudioClip>();
	public static final Map<String, Image> images = new HashMap<String, Image>();
	public static final Map<String, Level> levels = new HashMap<String, Level>();
	public static final Map<String, Tile> tiles = new HashMap<String, Tile>();
	public static final Map<String, Image[]> frames = new HashMap<String, Image[]>();
	public static void load() {
		//Fill in the tiles, frames, images, sounds, and levels that will be used by the game. Calls addFrames, addImage, addTiles, addAudio, and addLevel.
		addFrames("player");
		addFrames("player-pistol");
		addFrames("player-machinegun");
		addFrames("player-bazooka");
		addFrames("player-death");
		addFrames("scientist1");
		addFrames("scientist2");
		addFrames("scientist3");
		addFrames("scientist1-death");
		addFrames("scientist2-death");
		addFrames("scientist3-death");
		addFrames("guard");
		addFrames("guard-pistol");
		addFrames("guard-machinegun");
		addFrames("guard-death");
		addFrames("engineer");
		addFrames("engineer-fix");
		addFrames("engineer-death");
		addFrames("explosion");
		addFrames("spin");
		addFrames("door-horizontal");
		addFrames("door-vertical");
		addFrames("regulator");
		addFrames("regulator-broken");
		addImage("stairs-up");
		addImage("stairs-down");
		addImage("intro");
		addImage("station");
		addImage("pop");
		addImage("rocket");
		addImage("pickup-card");
		addImage("pickup-health");
		addImage("pickup-pistol");
		addImage("pickup-machinegun");
		// The strips become keys like "f0", "f1" and "w0", which level files then use.
		addTiles("floor", "f");
		addTiles("wall", "w");
		addTiles("furniture", "t");
		addAudio("explosion");
		addAudio("pistol");
		addAudio("rocket-fire");
		addAudio("machinegun0");
		addAudio("machinegun1");
		addAudio("machinegun2");
		
		// Levels come last because addLevel resolves each cell through getTile, so all tilesets
		// must already be registered.
		addLevel("0");
		addLevel("1");
	}
	//Used to convert a image that may have more than one frame on it to a series of separate frames
	//To use, make the image's width a multiple of its height
	public static Image[] parse(Image image) {
		BufferedImage bimage = toBufferedImage(image);
		int height = bimage.getHeight(null);
		// Integer division gives the frame count: a 100 by 32 strip yields 3 frames, and the
		// leftover 4 pixels are dropped.
		int count = bimage.getWidth(null)/height;
		Image[] parsed = new Image[count];
		for (int i=0; i<count; i++) {
			// Frame i starts at x = i * height; for example, the third frame of a 32-high strip
			// starts at x 64.
			parsed[i] = bimage.getSubimage(i * height, 0, height, height);
		}
		return parsed;
	}
	public static void addFrames(String name) {
		// addImage also stores the whole strip in images under the same name.
		frames.put(name, parse(addImage(name)));
	}
	//For adding a tileset of square tiles
	public static void addTiles(String name, String letter) {
		// This local array shadows the static frames map inside this method.
		Image[] frames = parse(addImage(name));
		int i=0;
		for(Image frame : frames) {
			// The post-increment makes the first tile key end in 0.
			tiles.put(letter + i++, new Tile(name, frame));
		}
	}
	public static void addAudio(String name) {
		try {
			AudioClip sound = Main.getInstance().getAudioClip(Main.getInstance().getCodeBase(), "audio/" + name + ".wav");
			sounds.put(name, sound);
			sound.play();
			sound.stop();
		} catch (Exception e) {
			// On any failure the name is never put in sounds, so getAudio returns null for it.
			System.out.println("Failed to load image file " + name);
		}
	}
	public static Image addImage(String name) {
		Image im = Main.getInstance().getImage(Main.getInstance().getCodeBase(),"images/" + name + ".gif");
		Main.getInstance().prepareImage(im, null);
		images.put(name, im);
		return im;
	}
	public static void addLevel(String name) {
		Tile[][] tiles;
		LinkedList<String[]> rows = null;
		String[] configStrings = null;
		// The reader closes on leaving the try, whether the file reads or not.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				new URL(Main.getInstance().getCodeBase(), "levels/" + name + ".txt").openStream()))) {
			String line;
			// The first line holds the space-separated config values given to Level, and each
			// later line is one row of tile keys.
			configStrings = in.readLine().split(" ");
			rows = new LinkedList<String[]>();
			while((line = in.readLine()) != null) {
				rows.add(line.split(" "));
			}
		} catch(Exception e) {
			// A level that cannot be read is left out, so the levels after it still load.
			System.out.println(e);
			// On a read failure no entry is added to levels, so getLevel returns null for this
			// name.
			return;
		}
		// The grid width comes from the first row alone.
		tiles = new Tile[rows.size()][rows.get(0).length];
		int y = 0;
		for(String[] row : rows ) {
			for(int x = 0; x < row.length; x ++) {
				tiles[y][x] = getTile(row[x]);
				// An unknown key leaves null in that cell and only prints a message, so the level
				// still registers.
				if (tiles[y][x] == null) System.out.println("Tile " + row[x] +"does not exist");
			}
			y++;
		}
		levels.put(name, new Level(tiles, configStrings));
	}
	public static AudioClip getAudio(String s) {
		return sounds.get(s);
	}
	public static Image getImage(String s) {
		return images.get(s);
	}
	public static Level getLevel(String s) {
		return levels.get(s);
	}
	public static Tile getTile(String s) {
		return tiles.get(s);
	}
	public static Image[] getFrames(String s) {
		return frames.get(s);
	}
	public static BufferedImage toBufferedImage(Image image) {
        if (image instanceof BufferedImage) {
            return (BufferedImage) image;
        }
        // Passing the image through ImageIcon waits for it to finish loading, so the width and
        // height below are real values.
        image = new ImageIcon(image).getImage();

        boolean hasAlpha = hasAlpha(image);

        BufferedImage bimage = newBufferedImage(image.getWidth(null), image.getHeight(null), hasAlpha);

        Graphics g = bimage.createGraphics();

        g.drawImage(image, 0, 0, null);
        g.dispose();

        return bimage;
    }
	public static BufferedImage newBufferedImage(int width, int height, boolean hasAlpha) {
		BufferedImage bimage = null;
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		try {
			int transparency = Transparency.OPAQUE;
			if (hasAlpha) {
				// BITMASK keeps pixels either fully opaque or fully transparent, which is enough
				// for GIF transparency.
				transparency = Transparency.BITMASK;
			}
			GraphicsDevice gs = ge.getDefaultScreenDevice();
			GraphicsConfiguration gc = gs.getDefaultConfiguration();
			bimage = gc.createCompatibleImage(width, height, transparency);
		} catch (HeadlessException e) {
		} 
		if (bimage == null) {
			int type = BufferedImage.TYPE_INT_RGB;
			if (hasAlpha) {
				type = BufferedImage.TYPE_INT_ARGB;
			}
			bimage = new BufferedImage(width, height, type);
		}
		return bimage;
	}
	public static boolean hasAlpha(Image image) {
		if (image instanceof BufferedImage) {
		BufferedImage bimage = (BufferedImage)image;
		return bimage.getColorModel().hasAlpha();
	}
		// Grabbing one pixel is enough to obtain the image's colour model, which decides the alpha
		// question.
		PixelGrabber pg = new PixelGrabber(image, 0, 0, 1, 1, false);
		try {
			pg.grabPixels();
		} catch (InterruptedException e) {
		}

      ColorModel cm = pg.getColorModel();
      return cm.hasAlpha();
	}
}
