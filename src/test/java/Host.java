import java.util.Enumeration;
import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Runs MyMidlet in MicroEmulator with no window, the way the phone runs it,
 * and works its keys, soft keys and screen for the tests.
 */
class Host {

	static MyMidlet start() throws InterruptedException {
		// The record stores live in memory for this JVM only. The system class loader makes the
		// tests and the MIDlet share classes and statics.
		Headless.main(new String[] { "--resizableDevice", "240", "320", "--rms", "memory",
				"--appclassloader", "system", "MyMidlet" });
		return started(null);
	}

	/** Starts the MIDlet again in the same emulator, with the same record stores. */
	static MyMidlet restart(MyMidlet old) throws InterruptedException {
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		return started(old);
	}

	private static MyMidlet started(MyMidlet old) throws InterruptedException {
		// Polls for up to 5 s (200 × 25 ms). m != old keeps a restart from returning the previous
		// instance.
		for (int i = 0; i < 200; i++) {
			MIDlet m = MIDletBridge.getCurrentMIDlet();
			if (m instanceof MyMidlet && m != old && shown(m) == ((MyMidlet) m).canvas)
				return (MyMidlet) m;
			Thread.sleep(25);
		}
		throw new AssertionError("MyMidlet did not start");
	}

	/** Stops the game's loop thread: the test steps the game itself. */
	static GameApp clock(MyMidlet m) throws InterruptedException {
		m.canvas.running = false;
		// Longer than the loop's 80 ms sleep, so the thread has left run before the test steps.
		Thread.sleep(250);
		// A fixed seed makes the enemies' random choices repeat from run to run.
		m.canvas.random = new Random(1);
		return m.canvas;
	}

	static Displayable shown(MIDlet m) {
		return Display.getDisplay(m).getCurrent();
	}

	/** The screen shown once the display has switched to one of this kind. */
	static Displayable shown(MIDlet m, Class kind) throws InterruptedException {
		// Waits for up to 2 s (80 × 25 ms), then returns whatever is shown.
		for (int i = 0; i < 80 && !kind.isInstance(shown(m)); i++)
			Thread.sleep(25);
		return shown(m);
	}

	static void press(GameApp c, int action) {
		// keyPressed turns the key code back into this action through getGameAction.
		c.keyPressed(c.getKeyCode(action));
	}

	static void release(GameApp c, int action) {
		c.keyReleased(c.getKeyCode(action));
	}

	static void steps(GameApp c, int n) {
		for (int i = 0; i < n; i++)
			c.step();
	}

	/** Presses the soft key of the shown screen's command with this label. */
	static void command(MIDlet m, String label) {
		DisplayAccess access = MIDletBridge.getMIDletAccess(m).getDisplayAccess();
		for (Enumeration e = access.getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();) {
			Command c = ((CommandUI) e.nextElement()).getCommand();
			if (c.getLabel().equals(label)) {
				access.commandAction(c, access.getCurrent());
				return;
			}
		}
		throw new AssertionError("no command " + label);
	}

	/** The canvas as the player sees it, one RGB value a pixel. */
	static int[] screen(GameApp c) {
		Image image = Image.createImage(240, 320);
		c.paint(image.getGraphics());
		int[] rgb = new int[240 * 320];
		image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		for (int i = 0; i < rgb.length; i++)
			rgb[i] &= 0xFFFFFF;
		return rgb;
	}

	static int pixel(int[] screen, int x, int y) {
		return screen[y * 240 + x];
	}
}
