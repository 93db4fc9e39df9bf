/*
 * Loads all four stages from the game data and checks their sizes, hero drivers and drawn pixels.
 * It walks the hero so the map scrolls and checks the state each key sets. It also draws a bare
 * TileMap to check how tiles are cut and which rows are in view.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** A stage from gamedata.c, drawn and scrolled; the hero on the keys. */
public class PlayTest {

	/**
	 * Colour of the ground tiles as drawn, not the ground line's y.
	 */
	static final int GROUND = 0x906030;

	static boolean blue(int rgb) {
		return (rgb & 0xFF) > 140 && rgb >> 16 < 100;
	}

	static boolean red(int rgb) {
		return rgb >> 16 > 120 && (rgb >> 8 & 0xFF) < 80 && (rgb & 0xFF) < 60;
	}

	static MyMidlet midlet;

	@BeforeClass
	public static void start() throws Exception {
		midlet = Host.start();
	}

	@Test
	public void everyStageLoadsAndDrawsItsMapSceneryEnemiesAndHero() throws Exception {
		GameApp canvas = Host.clock(midlet);
		canvas.startGame();
		// a 16-bit run and plain bytes in the enemy table, byte runs in the map
		assertArrayEquals(new int[] { 1, 170, 192, 0, 170, 0 }, canvas.enemyTable[0]);
		int[][] tiles = canvas.loader.getGrid2D(2);
		assertEquals(7, tiles.length);
		assertEquals(36, tiles[0].length);
		assertEquals(-2, tiles[6][2]);
		boolean[] drivers = new boolean[4];
		for (int s = 0; s < 4; s++) {
			canvas.loadStage(s);
			drivers[canvas.heroId] = true;
			assertEquals(36 * 32, canvas.map.getMapWidth());
			assertEquals(6, canvas.enemies.length);
			// Only the fourth stage uses flat scenery.
			assertTrue(canvas.scenery3D != null || s == 3);
			int[] screen = Host.screen(canvas);
			assertTrue(blue(Host.pixel(screen, 24, 180)));
			assertEquals(GROUND, Host.pixel(screen, 20, 200));
			boolean enemyDrawn = false;
			for (int i = 0; i < screen.length; i++)
				enemyDrawn |= red(screen[i]);
			assertTrue("stage " + (s + 1), enemyDrawn);
		}
		// Across the four stages each of the hero drivers 1, 2 and 3 is used.
		assertTrue(drivers[1] && drivers[2] && drivers[3]);
	}

	@Test
	public void theHeroWalksTheMapScrollsAndTheKeysSetItsStates() throws Exception {
		GameApp canvas = Host.clock(midlet);
		canvas.startGame();
		// only the idle enemy at 520 stays on the stage
		canvas.enemyTable = new int[][] { canvas.enemyTable[3] };
		canvas.enemies = new EnemySprite[] { canvas.enemies[3] };
		StageScene hero = canvas.hero;
		Host.press(canvas, Canvas.RIGHT);
		Host.steps(canvas, 2);
		assertEquals(20, hero.state);
		assertTrue(hero.isBounded());
		// At 4 pixels a tick the hero reaches 150 and is held there while the map scrolls past
		// -60.
		Host.steps(canvas, 60);
		assertEquals(150, hero.getX());
		assertTrue(TileMap.scrollX < -60);
		int[] screen = Host.screen(canvas);
		assertEquals(GROUND, Host.pixel(screen, 120, 200));
		Host.release(canvas, Canvas.RIGHT);
		assertEquals(21, hero.state);
		Host.press(canvas, Canvas.LEFT);
		Host.steps(canvas, 2);
		assertFalse(hero.isBounded());
		Host.release(canvas, Canvas.LEFT);

		// Releasing FIRE leaves state 17, since an attack ends by itself within six steps.
		Host.press(canvas, Canvas.FIRE);
		Host.release(canvas, Canvas.FIRE);
		assertEquals(17, hero.state);
		Host.steps(canvas, 6);
		assertEquals(21, hero.state);

		Host.press(canvas, Canvas.DOWN);
		Host.steps(canvas, 5);
		assertFalse(hero.isVisible());
		Host.release(canvas, Canvas.DOWN);
		Host.press(canvas, Canvas.RIGHT);
		assertTrue(hero.isVisible());
		assertEquals(20, hero.state);
	}

	@Test
	public void eachStageStepsTheHeroThroughItsOwnDriver() throws Exception {
		GameApp canvas = Host.clock(midlet);
		canvas.startGame();
		// updateSecondary hides the hero once the player has pressed a key
		canvas.loadStage(1);
		Host.press(canvas, Canvas.DOWN);
		Host.steps(canvas, 6);
		assertFalse(canvas.hero.isVisible());
		// tickAlt walks the hero right by itself and strikes for one tick
		canvas.loadStage(2);
		Host.press(canvas, Canvas.RIGHT);
		Host.steps(canvas, 8);
		// From x 8, eight steps of tickAlt are expected to reach 64.
		assertEquals(8 + 8 * 7, canvas.hero.getX());
		Host.release(canvas, Canvas.RIGHT);
		Host.press(canvas, Canvas.FIRE);
		Host.steps(canvas, 1);
		assertEquals(21, canvas.hero.state);
		// the menu idles the hero through tickCycle, which aims it at x + 9
		canvas.endGame();
		Host.steps(canvas, 2);
		assertEquals(104, canvas.hero.getTargetY() - 9);
	}

	/**
	 * Paints only the map on a fresh 240 by 320 image and reads one pixel.
	 */
	static int drawn(TileMap map, int x, int y) {
		Image image = Image.createImage(240, 320);
		map.drawMap(image.getGraphics());
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	@Test
	public void aMapCutsWholeTilesAndDrawsEveryRowInView() throws Exception {
		Host.clock(midlet);
		int[][] column = { { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 } };
		// A single column of seven tile-1 rows, with 32 by 32 tiles.
		TileMap map = new TileMap(0, 0, column, 32, 32, 240, GameApp.sheetImage);
		assertEquals(GROUND, drawn(map, 20, 40));
		assertEquals(32, map.sliceImages(4, 1, GameApp.sheetImage)[3].getWidth());
		// scrolled up by 100: rows 4 to 6 are in view
		assertEquals(GROUND, drawn(new TileMap(0, -100, column), 10, 70));
	}
}
