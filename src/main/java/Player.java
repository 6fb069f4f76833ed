/*
 * Player is the keyboard-driven armed human, and the last one constructed is kept in a static
 * field for other classes to reach. The key listener methods only set or clear flags, and each
 * call to cycle reads those flags to turn, walk, animate and fire automatic weapons. keyTyped
 * handles single shots and switching between the four weapon slots. Card ids from pickups build up
 * in a list that hasCard searches, and death drops the player back to slot 0 and stops the game
 * area.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;
import java.util.LinkedList;

public class Player extends ArmedHuman implements KeyListener {
	/**
	 * Holds the most recently constructed Player, and stays null until the first one is built.
	 */
	private static Player instance;
	public static Player getInstance() {
		return instance;
	}
	private boolean up = false;
	private boolean down = false;
	private boolean left = false;
	private boolean right = false;
	private boolean space = false;
	private boolean shift = false;
	private LinkedList<String> cards;
	Player(Point2D.Double pos) {
		super(pos, 11, 16, 100);
		// Slots 0 to 3 here match the digit keys '0' to '3' handled in keyTyped.
		this.setWeapons(new Weapon[] {new Unarmed(this, new Sprite(Store.getFrames("player"))),
								new Pistol(this, new Sprite(Store.getFrames("player-pistol"))),
								new MachineGun(this, new Sprite(Store.getFrames("player-machinegun"))),
								new Bazooka(this, new Sprite(Store.getFrames("player-bazooka"))),});
		this.setDeathSprite(new Sprite(Store.getFrames("player-death")));
		this.setDirection(36);
		instance = this;
		cards = new LinkedList<String>();
	}
	public void damage(int dam) {
		super.damage(dam);
		System.out.println("Health: " + this.health);
	}
	public void die() {
		super.die();
		this.setWeapon(0);
		GameArea.stop();
	}
	public void pickup(Pickup p) {
		if (p instanceof CardPickup) {
			CardPickup c = (CardPickup) p;
			// Duplicate ids are kept, and hasCard only needs one match.
			cards.add(c.id);
		}
	}
	public boolean hasCard(String id) {
		for(String i:cards) {
			if (id.equals(i)) return true;
		}
		return false;
	}
	//What happens when you touch things?
	public boolean collision(Entity e) {
		// Touching a door passes this player to the door's open method; the normal collision
		// result is still returned.
		if (e instanceof Door) {
			((Door) e).open(this);
		}
		return super.collision(e);
	}
	public void cycle() {
		// Holding both keys of a pair cancels them, so no turn happens, and the movement branch
		// below falls through to stopping the sprite.
		if (left && !right) turnLeft();
		else if (!left && right) turnRight();
		if (up && !down) {
			// Shift doubles the forward step from 3 to 6 and halves the frame time from 100 ms to
			// 50 ms, so the walk animation keeps pace; backwards is always 3 with no speed-up.
			move(shift ? 6 : 3);
			this.sprite.setFrameTime(shift ? 50 : 100);
			this.sprite.start();
		} else if (!up && down) {
			move(-3);
			this.sprite.start();
		} else {
			this.sprite.stop();
		}
		
		// Automatic weapons fire once per cycle while space is held, and shift blocks firing.
		if (space && !shift && this.weapon.automaticFire) this.weapon.fire();
	}
	public void keyPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();
		if (keyCode == KeyEvent.VK_LEFT) left = true;
		if (keyCode == KeyEvent.VK_RIGHT) right = true;
		if (keyCode == KeyEvent.VK_UP) up = true;
		if (keyCode == KeyEvent.VK_DOWN) down = true;
		if (keyCode == KeyEvent.VK_SPACE) space = true;
		if (keyCode == KeyEvent.VK_SHIFT) shift = true;
	}
	public void keyReleased(KeyEvent e) {
		int keyCode = e.getKeyCode();
		if (keyCode == KeyEvent.VK_LEFT) left = false;
		if (keyCode == KeyEvent.VK_RIGHT) right = false;
		if (keyCode == KeyEvent.VK_UP) up = false;
		if (keyCode == KeyEvent.VK_DOWN) down = false;
		if (keyCode == KeyEvent.VK_SPACE) space = false;
		if (keyCode == KeyEvent.VK_SHIFT) shift = false;
	}
	public void keyTyped(KeyEvent e) {
		char keyChar = e.getKeyChar();
		if (keyChar == ' ') {
			// Single-shot weapons fire once per typed space instead, so the automatic branch in
			// cycle and this one never fire for the same weapon.
			if (!this.weapon.automaticFire && !shift) this.weapon.fire();
		} else if (keyChar == '0') {
			this.setWeapon(0);
		} else if (keyChar == '1') {
			this.setWeapon(1);
		} else if (keyChar == '2') {
			this.setWeapon(2);
		} else if (keyChar == '3') {
			this.setWeapon(3);
		}
	}
}
