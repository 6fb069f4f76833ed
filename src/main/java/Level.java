/*
 * Holds one map: a grid of tiles pre-drawn into a single background image, and the list of
 * entities in play. Entities added or removed during a frame wait in two queues and join or leave
 * the list only when draw runs updateEntityList, so loops over entities never see the list change
 * mid-iteration.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.geom.Point2D;
import java.util.LinkedList;
import java.util.Queue;

public class Level {
	
	private Image image;
	private Tile[][] tiles;
	private Dimension tileSize;
	
	public final LinkedList<Entity> entities;
	
	private Queue<Entity> toAdd;
	private Queue<Entity> toRemove;
	
	public Level(Tile[][] tiles, String[] entities) {
		this.tiles = tiles;
		
		int rows = tiles.length;
		int cols = tiles[0].length;
		
		// Every tile is taken to share the size of the top-left tile's image.
		Image img = tiles[0][0].image;
		int w = img.getWidth(null);
		int h = img.getHeight(null);
		tileSize = new Dimension(w, h);
		
		image = Store.newBufferedImage(w*cols, h*rows, false);
		Graphics g = image.getGraphics();
		for (int y=0; y<tiles.length; y++)
			for (int x=0; x<tiles[y].length; x++)
				g.drawImage(tiles[y][x].image, x*w, y*h, null);
		
		this.entities = new LinkedList<Entity>();
		
		for (int i=0; i<entities.length; i++) {
			String line = entities[i];
			
			// Each line is x,y,type followed by type-specific fields: Stairs adds a type, an id
			// and a target x and y; doors add open or closed and an optional card id as a fifth
			// field.
			String[] parts = line.split(",");
			
			int x = Integer.parseInt(parts[0]);
			int y = Integer.parseInt(parts[1]);
			Point2D.Double pos = new Point2D.Double(x, y);
			
			Entity entity = null;
			String thing = parts[2];

			if      (thing.equals("Player"))
				entity = new Player(pos);
			else if (thing.equals("Scientist"))
				entity = new Scientist(pos);
			else if (thing.equals("Mechanic"))
				entity = new Mechanic(pos);
			else if (thing.equals("Guard"))
				entity = new Guard(pos);
			
			else if (thing.equals("Stairs")) {
				String type = parts[3];
				String id   = parts[4];
				int lx   = Integer.parseInt(parts[5]);
				int ly   = Integer.parseInt(parts[6]);
				entity = new Stairs(pos, id, lx, ly, type);
			} else if (thing.equals("DoorH")) {
				boolean open = parts[3].equals("open");
				String id_card = null;
				if (parts.length == 5)
					id_card = parts[4];
				entity = new HorizontalDoor(pos, open, id_card);
			} else if (thing.equals("DoorV")) {
				boolean open = parts[3].equals("open");
				String id_card = null;
				if (parts.length == 5)
					id_card = parts[4];
				entity = new VerticalDoor(pos, open, id_card);
			} else if (thing.equals("PCard")) {
				entity = new CardPickup(pos, parts[3]);
			}
				
			// Unknown types leave entity null; those nulls are stripped below.
			this.entities.add(entity);
		}
		
		while (this.entities.contains(null))
			this.entities.remove(null);
		
		toAdd    = new LinkedList<Entity>();
		toRemove = new LinkedList<Entity>();
	}
	
	public Tile getTile(int x, int y) {
		return tiles[y][x];
	}
	
	public Tile getTileAt(Point2D.Double pos) {
		// Pixel to grid: with 32-pixel tiles, (70,10) maps to column 2, row 0; tiles are stored
		// row first.
		return getTile((int)(pos.x / tileSize.width), (int)(pos.y / tileSize.height));
	}
	
	public Image getImage() {
		return image;
	}
	
	public void draw(Graphics g, int xOffset, int yOffset) {
		g.drawImage(image, -xOffset, -yOffset, null);
		
		updateEntityList();
		
		for (Entity e : entities)
			if (e != null)
				e.draw(g, xOffset, yOffset);
	}
	
	public void addEntity(Entity e) {
		toAdd.offer(e);
	}
	
	public void removeEntity(Entity e) {
		toRemove.offer(e);
	}
	
	public void updateEntityList() {
		Entity e;
		// Adds run before removes, so an entity queued both ways in one frame ends up gone.
		while ((e = toAdd.poll()) != null)
			entities.add(e);
		while ((e = toRemove.poll()) != null)
			entities.remove(e);
	}
	
}
