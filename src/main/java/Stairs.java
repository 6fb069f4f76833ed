/*
 * An entity that loads the named level when touching the player, passing the position given at
 * construction as the arrival point.
 */
import java.awt.geom.Point2D;

class Stairs extends Entity {
	private String level;
	private Point2D.Double where;
	/**
	 * Reads dir as "up" or "down", matching the stairs images registered in Store.
	 */
	Stairs(Point2D.Double p, String level, int x, int y, String dir) {
		super(p, 8, 16);
		this.setSprite(new Sprite(Store.getImage("stairs-" + dir)));
		this.level = level;
		where = new Point2D.Double(x, y);
	}
	public void cycle() {
		Player p = Player.getInstance();
		if (this.touching(p)) {
			System.out.println(p);
			GameArea.load(level, where);
		}
	}
}
