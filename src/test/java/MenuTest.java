/*
 * Checks through the real menu that the loop thread steps a started game, and that each ended game
 * is saved. It also checks that EXIT quits the MIDlet, and that after a restart the last result
 * and the top five come back best first, with new results pushing out the lowest.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Start and quit; the menu with the last result and the top five. */
public class MenuTest {

	@Test
	public void menuKeepsResultsBestFirstAcrossExitAndRestart() throws Exception {
		MyMidlet midlet = Host.start();
		GameApp canvas = midlet.canvas;
		assertFalse(canvas.playing);
		// the loop thread steps a started game
		Host.press(canvas, Canvas.FIRE);
		// x2 is read before the loop thread runs about two seconds of ticks.
		int enemyX = canvas.enemies[0].x2;
		Thread.sleep(2000);
		assertTrue(enemyX != canvas.enemies[0].x2 || !canvas.enemies[0].isVisible());
		// Ends the first game with score 0, so four results are kept in all: 0, 300, 1200 and 500.
		// The restart reads them best first, with the fifth slot empty (stage 0).
		canvas.endGame();
		int[] scores = { 300, 1200, 500 };
		for (int i = 0; i < scores.length; i++) {
			Host.press(canvas, Canvas.FIRE);
			assertTrue(canvas.playing);
			canvas.score = scores[i];
			canvas.endGame();
			assertFalse(canvas.playing);
			assertSame(canvas, Host.shown(midlet));
		}
		assertArrayEquals(new int[] { 1, 500 }, canvas.lastScore);
		Host.press(canvas, Canvas.DOWN);
		Host.press(canvas, Canvas.FIRE);
		assertFalse(canvas.running);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MyMidlet);

		GameApp again = Host.restart(midlet).canvas;
		assertArrayEquals(new int[] { 1, 500 }, again.lastScore);
		assertArrayEquals(new int[] { 0, 1, 2, 0, 0, 1 }, prefix(again.scores.topScores[0]));
		assertArrayEquals(new int[] { 0, 0, 5, 0, 0, 1 }, prefix(again.scores.topScores[1]));
		assertArrayEquals(new int[] { 0, 0, 3, 0, 0, 1 }, prefix(again.scores.topScores[2]));
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 1 }, prefix(again.scores.topScores[3]));
		assertEquals(0, again.scores.topScores[4][5]);
		// with six results kept, a new one takes the place of the lowest
		int[] more = { 100, 900, 50 };
		for (int i = 0; i < more.length; i++) {
			Host.press(again, Canvas.FIRE);
			again.score = more[i];
			again.endGame();
		}
		assertArrayEquals(new int[] { 0, 0, 9, 0, 0, 1 }, prefix(again.scores.topScores[1]));
		assertArrayEquals(new int[] { 0, 0, 1, 0, 0, 1 }, prefix(again.scores.topScores[4]));
	}

	private static int[] prefix(int[] points) {
		int[] six = new int[6];
		System.arraycopy(points, 0, six, 0, 6);
		return six;
	}
}
