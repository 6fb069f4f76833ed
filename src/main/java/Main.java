/*
 * Applet that loads resources, adds the game canvas and starts it.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JApplet;

public class Main extends JApplet {
	
	private static Main instance;
	
	public static Main getInstance() {
		return instance;
	}
	
	public Main() {
		instance = this;
		setPreferredSize(new Dimension(640, 480));
	}
	
	public void init() {
		Store.load();
		
		setLayout(new BorderLayout());
		GameArea area = new GameArea();
		add(area);
		// Laying out first gives the canvas a size before init creates its buffers.
		validate();
		area.init();
	}
	
	public void start() {
		GameArea.getInstance().start();
	}

}
