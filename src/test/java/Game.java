import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Opens the game through the launcher on the event thread, without starting its loop, sends the
 * player keys as the game area would, and lists the current level's entities of a type.
 */
class Game {
	
	static Main open() throws Exception {
		AtomicReference<Main> main = new AtomicReference<Main>();
		EventQueue.invokeAndWait(() -> main.set(Launcher.open()));
		return main.get();
	}
	
	/**
	 * Applies the level's queued adds and removes first, as its next draw would.
	 */
	static <T extends Entity> List<T> all(Class<T> type) {
		Level level = GameArea.getLevel();
		level.updateEntityList();
		List<T> found = new ArrayList<T>();
		for (Entity e : level.entities)
			if (type.isInstance(e))
				found.add(type.cast(e));
		return found;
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
