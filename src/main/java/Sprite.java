import java.awt.Graphics;
import java.awt.Image;

public class Sprite {
	private Image[] frames;
	private int currentFrame;
	private long lastChange;
	//Frame time
	private int time = 100;
	//How many loops
	private int limit = 0;
	//Is it running?
	private boolean running = false;
	//How many loops so far?
	private int count = 0;
	public Sprite(Image im) {
		//One frame
		this.frames = new Image[] {im};
		// A single frame changes nothing on screen, so a long frame time only limits how often
		// nextFrame runs.
		setFrameTime(1000);
	}
	public Sprite(Image[] im) {
		this.frames = im;
	}
	public void setFrameTime(int time) {
		//Time (in milliseconds) between frames
		this.time = time;
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
	public void start() {
		//Start animation
		if(!running) {
			// The loop count resets only on a real start, not on repeated calls while running.
			count = 0;
			running = true;
			lastChange = System.currentTimeMillis();
		}
	}
	public void stop() {
		//Stop animation
		running = false;
	}
	public void nextFrame() {
		currentFrame ++;
		if(currentFrame == frames.length) {
			currentFrame = 0;
			count ++;
			// A limit of 0 loops forever. Otherwise the sprite stops after the given number of
			// loops and holds its last frame.
			if (limit > 0 && count >= limit) {
				this.stop();
				currentFrame = frames.length - 1;
			}
		}
	}
	private void checkTime() {
		//This code moves to the next frame of animation
		while(lastChange + time < System.currentTimeMillis()) {
			lastChange += time;
			this.nextFrame();
		}
	}
	public void draw(Graphics g, int x, int y) {
		if(running) this.checkTime();
		g.drawImage(frames[currentFrame], x, y, null);
	}
	public boolean isRunning() {
		return running;
	}
	public Image[] getFrames() {
		return frames;
	}
}
