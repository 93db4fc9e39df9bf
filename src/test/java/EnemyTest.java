import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/** Every enemy routine driven on the shipped stages, and drawn. */
public class EnemyTest {

	static GameApp canvas;

	@BeforeClass
	public static void start() throws Exception {
		// Only the test steps the game, with a seeded Random.
		canvas = Host.clock(Host.start());
		canvas.startGame();
	}

	@Test
	public void everyRoutineChangesItsEnemyOnTheShippedStages() {
		// seen[kind * 100 + state] and frames[kind] collect what each kind went through
		long[] frames = new long[15];
		// 100 states for each of kinds 0 to 14.
		boolean[] seen = new boolean[100 * 15];
		for (int s = 0; s < 4; s++) {
			canvas.loadStage(s);
			// the hero hides while the early patrols pass, then stands and watches
			Host.press(canvas, Canvas.DOWN);
			// Stops early if the hero is caught; the assertion below then names the stage.
			for (int t = 0; t < 1600 && canvas.playing; t++) {
				if (t == 600)
					Host.release(canvas, Canvas.DOWN);
				for (int n = 0; n < canvas.enemies.length; n++) {
					int kind = canvas.enemyTable[n][0];
					EnemySprite e = canvas.enemies[n];
					seen[kind * 100 + e.state] = true;
					// A 64-bit mask, so frameIndex must stay below 64.
					frames[kind] |= 1L << e.frameIndex;
				}
				canvas.step();
			}
			assertTrue("stage " + (s + 1), canvas.playing);
		}
		for (int kind = 1; kind <= 14; kind++) {
			int count = 0;
			for (int state = 0; state < 100; state++)
				count += seen[kind * 100 + state] ? 1 : 0;
			assertTrue("kind " + kind, count > 0);
			// Kinds above 10 must show more than one frame, the others more than one state.
			assertTrue("kind " + kind, kind > 10 ? Long.bitCount(frames[kind]) > 1 : count > 1);
		}
		// updateThreat saw the hero, checkHit struck scenery, updateEdge walked home
		assertTrue(seen[3 * 100 + 97]);
		assertTrue(seen[7 * 100 + 81]);
		assertTrue(seen[6 * 100 + 83]);
	}

	@Test
	public void heroOneSeesTheAlertMarkAndItsEffectWhenCaught() {
		canvas.loadStage(0);
		EnemySprite e = canvas.enemies[1];
		e.state = 94;
		int[] screen = Host.screen(canvas);
		boolean mark = false;
		// The alert mark lies 44 to 58 px above the enemy's screen y.
		for (int y = e.getScreenY() - 58; y < e.getScreenY() - 44; y++)
			for (int x = e.getX(); x < e.getX() + 8; x++)
				mark |= Host.pixel(screen, x, y) == 0xFF0000;
		assertTrue(mark);

		// an approachPlayer enemy, alerted behind the hero, catches it and swings
		e = canvas.enemies[5];
		e.setX(canvas.hero.getX() + 10);
		e.setBounded(false);
		e.state = 95;
		Host.steps(canvas, 5);
		assertEquals(89, e.state);
		boolean effect = false;
		screen = Host.screen(canvas);
		for (int i = 0; i < screen.length; i++)
			effect |= screen[i] == 0xF0D020;
		assertTrue(effect);
	}
}
