/*
 * Base for every object in a level: a centre position, two half-sizes and a facing measured in 48
 * steps per turn. move converts a distance along the facing into x and y steps and accepts them
 * only if valid finds passable tiles under each corner and no overlapping entity whose collision
 * reports a block. Subclasses change that outcome through collision, solid and cycle.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public abstract class Entity {
	
	protected Sprite sprite;
	protected Point2D.Double pos;
	/**
	 * inner sizes tile corners and touching; outer is half the drawn box.
	 */
	protected int inner, outer;
	protected int direction;

	public Entity(Point2D.Double pos, int out) {
		this(pos, out, out);
	}
	
	public Entity(Point2D.Double pos, int in, int out) {
		this(pos, in, out, 0);
	}
	
	public Entity(Point2D.Double pos, int in, int out, int direction) {
		this.pos = pos;
		this.inner = in;
		this.outer = out;
		this.direction = direction;
	}
	
	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}
	
	public Sprite getSprite() {
		return sprite;
	}
	
	public void setPosition(Point2D.Double pos) {
		this.pos = pos;
	}
	public Point2D.Double getPosition() {
		return pos;
	}
	
	public void setDirection(int direction) {
		this.direction = direction;
	}
	public int getDirection() {
		return direction;
	}
	
	public int leftEdge() {
		return (int) pos.x - outer;
	}
	public int topEdge() {
		return (int) pos.y - outer;
	}
	
	public int inner() {
		return inner;
	}
	public int outer() {
		return outer;
	}

	public boolean valid(double x, double y) {
		return valid(new Point2D.Double(x, y));
	}
	
	public boolean valid(Point2D.Double position) {
		Point2D.Double[] corners = corners(position);
		
		for (int i=0; i<corners.length; i++) {
			Tile t = GameArea.getLevel().getTileAt(corners[i]);
			// Projectiles stop only at walls; everything else needs floor under each corner.
			if (this instanceof Projectile) {
				if (t.type == "wall")
					return false;
			} else {
				if (t.type != "floor")
					return false;
			}
		}
		
		for (Entity e : GameArea.getLevel().entities) {
			if (!wouldTouch(position, e)) continue;
			if (this == e) continue;
			if (collision(e))
				return false;
		}
		
		return true;
	}
	
	public boolean collision(Entity e) {
		return e.solid();
	}
	
	/**
	 * Square of half-side inner; e.g. inner 11 at (100,50) gives x 89 or 111 and y 39 or 61.
	 */
	public Point2D.Double[] corners(Point2D.Double position) {
		Point2D.Double[] corners = new Point2D.Double[4];
		corners[0] = new Point2D.Double(position.x - inner, position.y - inner);
		corners[1] = new Point2D.Double(position.x - inner, position.y + inner);
		corners[2] = new Point2D.Double(position.x + inner, position.y - inner);
		corners[3] = new Point2D.Double(position.x + inner, position.y + inner);
		return corners;
	}
	
	public boolean move(double forwards) {
		return move(forwards, 0);
	}
	
	/**
	 * The angle is facing minus direction, so -12 shifts a quarter turn; facing 0 and forwards 24
	 * give x 24, y 0.
	 */
	public boolean move(double forwards, int direction) {
		double x = Math.cos(radians(this.direction-direction)) * forwards;
		double y = Math.sin(radians(this.direction-direction)) * forwards;
		
		// The player slides: a blocked diagonal keeps whichever single axis is valid, the larger
		// if both are (x 3, y -4 keeps y), and true means any movement happened.
		if (this instanceof Player) {
			boolean hasX = valid(pos.x+x, pos.y);
			boolean hasY = valid(pos.x, pos.y+y);
			
			if (!valid(pos.x+x, pos.y+y)) {
				if (hasX && hasY) {
					if (Math.abs(x) > Math.abs(y)) {
						hasY = false;
					} else {
						hasX = false;
					}
				}
				
				if (!hasX)
					x = 0;
				
				if (!hasY)
					y = 0;
			}
			
			pos.x += x;
			pos.y += y;
			
			return (x != 0 || y != 0);
		} else {
			// Others move all or nothing, taking a new Point instead of changing the shared one.
			Point2D.Double newPos = new Point2D.Double(pos.x + x, pos.y + y);
			if (valid(newPos)) {
				pos = newPos;
				return true;
			} else {
				return false;
			}
		}
	}
	
	public void turnLeft() {
		direction--;
		// Adding 48 before the modulo wraps 0 to 47.
		direction = (direction+48) % 48;
	}
	
	public void turnRight() {
		direction = (direction+1) % 48;
	}
	
	public abstract void cycle();
	
	public boolean solid() {
		return false;
	}
	
	public void draw(Graphics g, int xOffset, int yOffset) {
		if (!(g instanceof Graphics2D)) {
			System.out.println("Oh dear.");
			return;
		}
		Graphics2D g2 = (Graphics2D) g;
		
		int left = leftEdge()-xOffset;
		int top = topEdge()-yOffset;
		
		// Rotates about the sprite centre and back, leaving the shared Graphics unrotated for
		// later entities.
		g2.rotate(radians(direction), left+outer, top+outer);
		sprite.draw(g2, left, top);
		g2.rotate(-radians(direction), left+outer, top+outer);
	}
	
	public static double distance(Entity e1, Entity e2) {
		return distance(e1.getPosition(), e2.getPosition());
	}
	public static double distance(Entity e1, Point2D.Double e2) {
		return distance(e1.getPosition(), e2);
	}
	public static double distance(Point2D.Double e1, Entity e2) {
		return distance(e1, e2.getPosition());
	}
	public static double distance(Point2D.Double e1, Point2D.Double e2) {
		return e1.distance(e2);
	}
	
	public int directionTo(Entity e) {
		return directionTo(e.getPosition());
	}
	
	public int directionTo(Point2D.Double e) {
		double x = e.x-pos.x;
		double y = e.y-pos.y;
		// Truncated atan2 in 48ths of a turn, from -24 to 24; a target straight below gives 12.
		return (int) ((Math.atan2(y, x) / Math.PI) * 24);
	}
	
	public boolean touching(Entity e) {
		return wouldTouch(pos, e);
	}

	public boolean wouldTouch(Point2D.Double pos, Entity e) {
		// Touching means centres closer than the sum of both inner radii.
		return distance(pos, e) < inner+e.inner();
	}
	
	public static double radians(int direction) {
		return Math.PI * direction / 24;
	}
	
}
