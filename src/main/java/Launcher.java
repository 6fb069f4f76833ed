import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

/**
 * Stands in for the applet viewer, which today's JDKs no longer ship: a window holding a new
 * Main, and the stub and context that give it its code base, images and sounds.
 */
public class Launcher implements AppletStub, AppletContext {
	
	private final Main applet;
	private final URL codeBase;
	
	Launcher(Main applet) {
		this.applet = applet;
		try {
			// The jar or folder holding this class also holds images/, audio/ and levels/.
			codeBase = new URL(Launcher.class.getResource("Launcher.class"), ".");
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}
	
	public static void main(String[] args) {
		EventQueue.invokeLater(() -> open().start());
	}
	
	/**
	 * Runs on the event thread, as in the viewer: paint must not find the game area before init
	 * has made its buffers. start() is left to the caller.
	 */
	static Main open() {
		Main main = new Main();
		main.setStub(new Launcher(main));
		JFrame frame = new JFrame("Station");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(main);
		// Packing gives Main its size and makes it displayable, so init can make its buffers.
		frame.pack();
		main.init();
		frame.setVisible(true);
		return main;
	}
	
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return codeBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return null; }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}
	
	public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.<Applet>singleton(applet)); }
	public void showDocument(URL url) {}
	public void showDocument(URL url, String target) {}
	public void showStatus(String status) {}
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
	
}
