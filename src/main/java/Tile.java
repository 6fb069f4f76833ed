import java.awt.Image;

/**
 * One square of a level's map. type is the tileset's name as Store passes it ("floor", "wall" or
 * "furniture"), which Entity.valid compares by reference.
 */
public class Tile {
	
	public final String type;
	public final Image image;
	
	public Tile(String type, Image image) {
		this.type = type;
		this.image = image;
	}
	
}
