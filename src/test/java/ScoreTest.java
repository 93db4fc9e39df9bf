/*
 * Cuts stage 1 down to chosen enemies to check that an attack kills and scores 100 and that
 * clearing the stage starts the wait for stage 2. It also checks that a hidden hero is never
 * caught, while a visible one is caught and loses 30 ticks later with the result kept.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/** An enemy beaten scores, a cleared stage is won, a caught hero loses. */
public class ScoreTest {

	static GameApp canvas;

	@BeforeClass
	public static void start() throws Exception {
		canvas = Host.clock(Host.start());
	}

	/** Stage 1 with only the enemies of these rows of its table. */
	static EnemySprite[] stageOneWith(int[] rows) {
		canvas.endGame();
		canvas.startGame();
		int[][] table = new int[rows.length][];
		EnemySprite[] enemies = new EnemySprite[rows.length];
		for (int i = 0; i < rows.length; i++) {
			table[i] = canvas.enemyTable[rows[i]];
			enemies[i] = canvas.enemies[rows[i]];
		}
		canvas.enemyTable = table;
		canvas.enemies = enemies;
		return enemies;
	}

	@Test
	public void anAttackBeatsATouchedEnemyAndAClearedStageIsWon() {
		// The idle enemy sits 20 pixels right of the hero: touching alone does nothing, but one
		// attacking tick kills it, and no enemy is then left.
		EnemySprite idle = stageOneWith(new int[] { 3 })[0];
		idle.setX(canvas.hero.getX() + 20);
		Host.steps(canvas, 1);
		assertTrue(idle.isAlive());
		Host.press(canvas, Canvas.FIRE);
		Host.steps(canvas, 1);
		assertFalse(idle.isAlive());
		assertEquals(100, canvas.score);
		assertFalse(canvas.playing);
		assertTrue(canvas.waiting);
		assertEquals(1, canvas.stage);
	}

	@Test
	public void anAlertedEnemyCatchesTheHeroUnlessHiddenAndTheResultIsKept() {
		EnemySprite[] enemies = stageOneWith(new int[] { 3, 1 });
		enemies[0].setX(canvas.hero.getX() + 20);
		Host.press(canvas, Canvas.FIRE);
		Host.steps(canvas, 6);
		assertEquals(100, canvas.score);

		EnemySprite chaser = enemies[1];
		// Hidden for five steps, so an alerted enemy placed on the hero causes no capture.
		Host.press(canvas, Canvas.DOWN);
		Host.steps(canvas, 5);
		chaser.setX(canvas.hero.getX());
		chaser.state = 94;
		Host.steps(canvas, 1);
		assertEquals(0, canvas.caught);

		chaser.setX(200);
		Host.release(canvas, Canvas.DOWN);
		Host.steps(canvas, 1);
		chaser.setX(canvas.hero.getX());
		chaser.state = 94;
		Host.steps(canvas, 1);
		assertEquals(89, chaser.state);
		// The capture set caught to 30. 29 more steps keep playing, and the 30th ends the game and
		// saves stage 1 with score 100.
		Host.steps(canvas, 29);
		assertTrue(canvas.playing);
		Host.steps(canvas, 1);
		assertFalse(canvas.playing);
		assertArrayEquals(new int[] { 1, 100 }, canvas.lastScore);
		assertEquals(1, canvas.scores.topScores[0][2]);
	}
}
