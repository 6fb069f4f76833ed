/*
 * Canvas that drives the game on its own thread. It shows two title images, then every 25 ms
 * cycles each entity of the current level, centres the view on the player, renders into a back
 * buffer and swaps it in for paint. load stores a level and spawn point and clears the thread
 * field, which ends the loop. run then calls start, which moves the player into the new level and
 * starts a new thread.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Point2D;
import java.util.Collection;

class GameArea extends Canvas implements MouseListener, Runnable {

	private int width, height;
	private int x, y;
	
	private static GameArea instance;
	private static Thread thread;
	private static Level level, loadLevel;
	private static Point2D.Double spawn;
	
	/**
	 * paint only reads readBuffer while drawBuffer fills writeBuffer, then the two are swapped.
	 */
	private Image readBuffer, writeBuffer;
	
	public static Collection<Entity> entities;
	public static long startTime;
	
	public void mousePressed(MouseEvent m) {
		requestFocus();
	}
	public void mouseClicked(MouseEvent m) {}
	public void mouseEntered(MouseEvent m) {}
	public void mouseExited(MouseEvent m) {}
	public void mouseReleased(MouseEvent m) {}
	
	GameArea() {
		setFocusable(true);
		instance = this;
		addMouseListener(this);
	}
	
	public void init() {
		requestFocus();
		
		width  = getWidth();
		height = getHeight();
		
		readBuffer  = createImage(width, height);
		writeBuffer = createImage(width, height);
		
		level = Store.getLevel("0");
		addKeyListener(Player.getInstance());
	}

	public void start() {
		if (loadLevel != null) {
			Player player = Player.getInstance();
			
			// No loop runs here, so the lists change at once rather than through the queues.
			level.entities.remove(player);
			level = loadLevel;
			loadLevel = null;
			
			// A copy, since the player moves its position in place and spawn belongs to the stairs.
			player.setPosition(new Point2D.Double(spawn.x, spawn.y));
			level.entities.add(player);
		}
		thread = new Thread(this);
		thread.start();
	}
	
	public void run() {
		long startTime = System.currentTimeMillis();
		Graphics g = readBuffer.getGraphics();
		g.drawImage(Store.getImage("intro"), 0, 0, null);
		repaint(0L);
		
		while (System.currentTimeMillis() < startTime + 10000) Thread.yield();
		
		g.drawImage(Store.getImage("station"), 0, 0, null);
		repaint(0L);
		
		while (System.currentTimeMillis() < startTime + 15000) Thread.yield();
		
		long delay = 25;
		long time = System.currentTimeMillis();
		// The static field records when play began, after the title screens.
		GameArea.startTime = time;
		while (thread != null) {
			for (Entity e : level.entities)
				if (e != null)
					e.cycle();
			
			Player p = Player.getInstance();
			// View origin that puts the player's centre mid-screen: a player at x 400 in a
			// 640-wide view gives 80.
			x = p.leftEdge() - width/2  + p.outer();
			y = p.topEdge()  - height/2 + p.outer();
			
			drawBuffer();
			
			// Sleeps only for what is left of the 25 ms frame, so slow frames are not slowed
			// further.
			long sleep = (time+delay) - System.currentTimeMillis();
			if (sleep <= 0)
				Thread.yield();
			else
				try { Thread.sleep(sleep); } catch (InterruptedException e) {}
			
			repaint(0);
			time = System.currentTimeMillis();
		}
		
		// A level waiting from load() begins the next run; this thread ends, so one loop runs.
		if (loadLevel != null) {
			start();
			return;
		}
		readBuffer.getGraphics().drawImage(Store.getImage("pop"), 0, 0, null);
		repaint(0L);
	}
	
	/**
	 * Ends the loop at its next check of thread, after the current frame finishes.
	 */
	public static void stop() {
		thread = null;
	}
	
	public static void load(String id, Point2D.Double pos) {
		loadLevel = Store.getLevel(id);
		spawn = pos;
		stop();
	}
	
	public void paint(Graphics g) {
		// A missing buffer means the game has not begun, so painting starts it.
		if (readBuffer == null) start();
		else
			g.drawImage(readBuffer, 0, 0, null);
	}
	
	public void update(Graphics g) {
		paint(g);
	}
	
	public void drawBuffer() {
		Graphics g = writeBuffer.getGraphics();
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, width, height);
		level.draw(g, x, y);
		g.dispose();
		
		Image old = readBuffer;
		readBuffer = writeBuffer;
		writeBuffer = old;
	}
	
	public static GameArea getInstance() {
		return instance;
	}
	
	public static Level getLevel() {
		return level;
	}
	
}
