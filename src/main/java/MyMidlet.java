/*
 * Runs the game as a MIDlet: the GameApp canvas is built with the MIDlet, shown on the first
 * start, and shown again when returnToMenu ends a game from a form.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class MyMidlet extends MIDlet {

	Display display;
	GameApp canvas = new GameApp(this);

	protected void startApp() throws MIDletStateChangeException {
		// Only the first start sets the display, so a resume leaves the current screen as it is.
		if (display == null){
			display = Display.getDisplay(this);
			this.display.setCurrent(canvas);
		}
	}

	protected void pauseApp() {

	}

	protected void destroyApp(boolean unconditional) {

	}

	public void quit() {
		destroyApp(true);
		System.gc();
		notifyDestroyed();
	}

	public void returnToMenu() {
		// frees the dialog's item: an Item may belong to one Form only
		((Form) display.getCurrent()).deleteAll();
		canvas.endGame();
		display.setCurrent(canvas);
	}

}
