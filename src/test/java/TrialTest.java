/*
 * Checks the gate between stages. While the activation client answers unpaid, the dialog refuses
 * and leaving ends the game, and this holds within a run and across a restart. Once paid, the next
 * stage loads with its own hero driver and the unlock survives a new gate screen. The stage after
 * it requests another fee code.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

/** The trial gate: each stage after the first needs one more activation. */
public class TrialTest {

	/**
	 * Enemies killed before a tick are skipped by step, so the stage clears with no score added.
	 */
	static void clearStage(GameApp canvas) {
		for (int n = 0; n < canvas.enemies.length; n++)
			canvas.enemies[n].alive = false;
		Host.steps(canvas, 1);
	}

	@Test
	public void onlyAPaidActivationOpensTheNextStage() throws Exception {
		MyMidlet midlet = Host.start();
		GameApp canvas = Host.clock(midlet);
		canvas.startGame();
		clearStage(canvas);
		Form dialog = (Form) Host.shown(midlet, Form.class);
		assertFalse(canvas.progress.firstLaunch);
		Host.command(midlet, "确定");
		assertEquals("05", canvas.progress.network.feeCode);
		Thread.sleep(100);
		assertSame(dialog, Host.shown(midlet));
		assertTrue(((StringItem) dialog.get(0)).getText().indexOf("失败") > 0);
		Host.command(midlet, "离开");
		assertSame(canvas, Host.shown(midlet, GameApp.class));
		assertFalse(canvas.playing || canvas.waiting);
		// The stage index had already advanced to 1, so the result is saved as stage 2 with score
		// 0.
		assertArrayEquals(new int[] { 2, 0 }, canvas.lastScore);

		// in the same run, the gate shows again and still refuses
		canvas.startGame();
		clearStage(canvas);
		dialog = (Form) Host.shown(midlet, Form.class);
		assertTrue(((StringItem) dialog.get(0)).getText().indexOf("失败") < 0);
		Host.command(midlet, "确定");
		Thread.sleep(100);
		assertTrue(((StringItem) dialog.get(0)).getText().indexOf("失败") > 0);
		Host.command(midlet, "离开");
		assertSame(canvas, Host.shown(midlet, GameApp.class));

		// a restart keeps the gate shut
		Host.press(canvas, Canvas.DOWN);
		Host.press(canvas, Canvas.FIRE);
		midlet = Host.restart(midlet);
		canvas = Host.clock(midlet);
		assertEquals(0, canvas.progress.stage);
		canvas.startGame();
		clearStage(canvas);
		assertTrue(Host.shown(midlet, Form.class) instanceof Form);

		// With paid set, the client reports success for the request the confirm command makes.
		canvas.progress.network.paid = true;
		Host.command(midlet, "确定");
		assertSame(canvas, Host.shown(midlet, GameApp.class));
		Host.steps(canvas, 1);
		assertTrue(canvas.playing);
		assertEquals(1, canvas.stage);
		assertEquals(2, canvas.heroId);
		// A new gate screen reads stage 1, so the unlock was stored.
		assertEquals(1, new StageProgressScreen(canvas).stage);

		// stage 3 needs a second activation, with the next fee code
		clearStage(canvas);
		assertTrue(canvas.waiting);
		Host.shown(midlet, Form.class);
		canvas.progress.network.paid = false;
		Host.command(midlet, "确定");
		assertEquals("FEE_CODE_B", canvas.progress.network.feeCode);
		assertTrue(canvas.waiting);
	}
}
