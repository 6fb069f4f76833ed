import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Opens the game through the launcher on the event thread, without starting its loop, and sends
 * the player keys as the game area would.
 */
class Game {
	
	static Main open() throws Exception {
		AtomicReference<Main> main = new AtomicReference<Main>();
		EventQueue.invokeAndWait(() -> main.set(Launcher.open()));
		return main.get();
	}
	
	static void press(int code) {
		Player.getInstance().keyPressed(key(KeyEvent.KEY_PRESSED, code, KeyEvent.CHAR_UNDEFINED));
	}
	
	static void release(int code) {
		Player.getInstance().keyReleased(key(KeyEvent.KEY_RELEASED, code, KeyEvent.CHAR_UNDEFINED));
	}
	
	static void type(char c) {
		Player.getInstance().keyTyped(key(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, c));
	}
	
	private static KeyEvent key(int id, int code, char c) {
		return new KeyEvent(GameArea.getInstance(), id, System.currentTimeMillis(), 0, code, c);
	}
	
}
