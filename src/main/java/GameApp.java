/*
 * Runs the game as a full-screen MIDP canvas. The constructor loads every image set, builds the
 * hero and the stage gate, shows the menu through endGame and starts a thread that calls step and
 * then repaint, sleeping 80 ms between rounds. When no stage is playing, step only idles the hero.
 * During a stage it drives the hero by heroId, scrolls the map, runs each enemy's routine by the
 * kind in its enemyTable row, resolves touches, scores and moves on to the next stage. Key events
 * and step share hero.state and the playing, waiting and caught flags, and paint draws the menu
 * whenever playing is false.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameApp extends Canvas implements Runnable {

	static Image[] images = new Image[25];
	static Image[] spriteImages = new Image[23];
	static Image[] tauntImages = new Image[2];
	static Image[] chargeImages = new Image[2];
	static Image[] spawnImages = new Image[2];
	static Image sheetImage;
	Image[] enemyImages = new Image[20];
	Image[] sceneryImages = new Image[3];

	static final int GROUND = 192;

	MyMidlet frame;
	ResourceLoader loader = new ResourceLoader();
	ScoreStore scores = new ScoreStore();
	StageProgressScreen progress;
	StageScene hero;
	TileMap map;
	EnemySprite[] enemies;
	/**
	 * Rows of enemyTable and entries of enemies are parallel by index; column 0 of a row picks the
	 * routine step runs for that enemy.
	 */
	int[][] enemyTable, scenery2D;
	int[][][] scenery3D;
	int[] lastScore;
	Random random = new Random();
	int stage, heroId, score, menuIndex, caught;
	/**
	 * waiting holds from a stage clear until the gate's stage reaches the next one, and playing
	 * stays false during that time.
	 */
	boolean running = true, playing, waiting;

	public GameApp(MyMidlet frame) {
		this.frame = frame;
		setFullScreenMode(true);
		loader.loadImages(images, "/res/hero.dat", 0, 25);
		loader.loadImages(spriteImages, "/res/sprites.dat", 0, 23);
		loader.loadImages(tauntImages, "/res/sprites.dat", 23, 2);
		loader.loadImages(chargeImages, "/res/sprites.dat", 25, 2);
		loader.loadImages(spawnImages, "/res/sprites.dat", 27, 2);
		loader.loadImages(enemyImages, "/res/enemy.dat", 0, 20);
		sheetImage = loader.loadImage("/res/tiles.dat", 0);
		loader.loadImages(sceneryImages, "/res/tiles.dat", 1, 3);
		hero = new StageScene(240, 240, true);
		progress = new StageProgressScreen(this);
		// playing and waiting are still false here, so endGame saves nothing and only loads the
		// results and places the hero for the menu.
		endGame();
		new Thread(this).start();
	}

	public void run() {
		while (running) {
			step();
			repaint();
			try {
				Thread.sleep(80);
			} catch (InterruptedException e) {
			}
		}
	}

	void startGame() {
		score = 0;
		stage = 0;
		loadStage(0);
	}

	/**
	 * Stage s is four blocks of gamedata.c: header (hero id, scenery block
	 * type), tile grid, enemy table, scenery.
	 */
	void loadStage(int s) {
		// Blocks are numbered from 1, so s = 2 reads blocks 9 to 12.
		int[] header = loader.getFlat(s * 4 + 1);
		int[][] tiles = loader.getGrid2D(s * 4 + 2);
		enemyTable = loader.getGrid2D(s * 4 + 3);
		// Cleared so a stage with flat scenery does not paint the previous stage's animated
		// scenery; scenery2D is left as it is but is read only while scenery3D is null.
		scenery3D = null;
		if (header[1] == 3)
			scenery3D = loader.getGrid3D(s * 4 + 4);
		else
			scenery2D = loader.getGrid2D(s * 4 + 4);
		map = new TileMap(0, 0, tiles);
		map.setMapWidth(tiles[0].length * map.tileWidth);
		// enemy row: kind, x, y, start state (0 keeps the constructor's),
		// position, span / jump time / action
		enemies = new EnemySprite[enemyTable.length];
		for (int n = 0; n < enemies.length; n++) {
			int[] row = enemyTable[n];
			EnemySprite e = row[0] == 3 ? new EnemySprite(240, 208, true, false, enemyImages)
					: new EnemySprite(240, 208, true, false, row[5]);
			e.setFrames(enemyImages);
			e.activate(row[1], row[2]);
			if (row[3] != 0)
				e.state = row[3];
			e.homeX = row[4];
			e.onGround = row[2] == GROUND;
			enemies[n] = e;
		}
		heroId = header[0];
		hero.setVisible(true);
		hero.startStage(8, GROUND);
		caught = 0;
		playing = true;
	}

	void step() {
		// A stage after a clear loads only once the gate's stage has reached it; until then step
		// stays in the idle branch below.
		if (waiting && progress.stage >= stage) {
			waiting = false;
			loadStage(stage);
		}
		if (!playing) {
			hero.tickCycle();
			return;
		}
		// A capture sets caught to 30, and each tick lowers it by one, so the 30th tick after the
		// capture ends the game.
		if (caught > 0 && --caught == 0) {
			endGame();
			return;
		}
		switch (heroId) {
		case 1:
			hero.update();
			break;
		case 2:
			hero.updateSecondary();
			break;
		default:
			hero.tickAlt();
		}
		boolean hidden = !hero.isVisible(), attacking = hero.state == 17;
		if (attacking && heroId == 3)
			hero.state = 21; // tickAlt plays no attack: it strikes for one tick
		boolean walking = hero.state == 19 || hero.state == 20;
		// the hero walks on the screen; the map scrolls to keep it between 60 and 150
		if (walking)
			hero.setX(hero.getX() + (hero.state == 19 ? -4 : 4));
		// The old offset is kept so the hero shifts by exactly as far as the map moved. A hero at
		// 154 asks for a scroll of -4, and if the map moves all 4 the hero ends at 150; any part
		// the map does not scroll stays in x, held within 0 to 220.
		int scroll = TileMap.scrollX;
		map.scroll(hero.getX() < 60 ? 60 - hero.getX() : hero.getX() > 150 ? 150 - hero.getX() : 0, 0);
		hero.setX(Math.max(0, Math.min(220, hero.getX() + TileMap.scrollX - scroll)));
		int heroX = hero.getX(), heroY = hero.getY(), left = 0;
		for (int n = 0; n < enemies.length; n++) {
			EnemySprite e = enemies[n];
			// Dead enemies are skipped before scoring, so each enemy adds 100 only in the tick it
			// dies.
			if (!e.isAlive())
				continue;
			switch (enemyTable[n][0]) {
			case 1:
				e.updateAction(random.nextInt(2), e.homeX);
				break;
			case 2:
				e.updateAi(random.nextInt(2), e.homeX);
				break;
			case 3:
				e.updateThreat(heroX, hidden);
				break;
			case 4:
				e.reactToPlayer(heroX, heroY, attacking, hidden, -TileMap.scrollX);
				break;
			case 5:
				e.approachPlayer(heroX, heroY, attacking, hidden, walking, -TileMap.scrollX);
				e.updateFlee();
				break;
			case 6:
				e.updateEdge(heroX, hidden, attacking, -TileMap.scrollX);
				e.updateSpecial();
				break;
			case 7:
				e.updateBoundary(hero.state, hidden, attacking, -TileMap.scrollX);
				e.checkHit(scenery2D);
				e.updateSpecial();
				break;
			case 8:
				e.updateRetreat();
				break;
			case 9:
				e.updateRoutine(random.nextInt(10), e.homeX);
				break;
			case 10:
				e.updateTimed(e.jumpHeight);
				break;
			case 11:
				e.animateIdle();
				break;
			case 12:
				e.applyAction(e.jumpHeight);
				break;
			case 13:
				e.idleTick();
				break;
			default:
				e.idle();
			}
			e.updatePosition();
			if (e.isVisible() && !hidden
					&& hero.overlapsRect(e.getX(), e.getScreenY(), e.getWidth(), e.getHeight())) {
				// An attacking hero kills what it touches. Otherwise an enemy in an alerted state
				// catches a hero not already caught: its frames restart in swing state 89 and the
				// hero stops in state 21.
				int s = e.state;
				if (attacking) {
					e.alive = false;
				} else if (caught == 0 && (s == 94 || s == 95 || s == 78 || s == 90 || s == 91)) {
					// caught by an alerted enemy: it swings, then the game is lost
					e.state = 89;
					e.frameIndex = 0;
					hero.state = 21;
					caught = 30;
				}
			}
			if (e.isAlive())
				left++;
			else
				score += 100;
		}
		// A stage is cleared only when no enemy is left and no capture is counting down.
		if (left == 0 && caught == 0)
			nextStage();
	}

	void nextStage() {
		if (stage == 3) {
			endGame();
			return;
		}
		stage++;
		playing = false;
		waiting = true;
		// The gate's message shows only when the gate has not yet reached this stage; otherwise
		// the next step loads the stage at once.
		if (progress.stage < stage) {
			progress.firstLaunch = false;
			progress.showStageMessage();
		}
	}

	/**
	 * Keeps the result of a game that was on, then shows the menu.
	 */
	void endGame() {
		if (playing || waiting) {
			scores.saveScore(stage + 1, score);
			// points holds the score's five low digits, most significant first, then the stage
			// number counted from 1. A score of 1200 on stage 1 gives 0,1,2,0,0,1 followed by nine
			// zeros.
			int[] points = new int[15];
			for (int i = 4, rest = score; i >= 0; i--, rest /= 10)
				points[i] = rest % 10;
			points[5] = stage + 1;
			scores.savePoints(points);
		}
		playing = false;
		waiting = false;
		lastScore = scores.loadLastScore();
		scores.loadTopScores();
		hero.setVisible(true);
		hero.setX(104);
		hero.setY(150);
	}

	protected void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		// Off stage, keys work the two-item menu. START is ignored while a stage waits for the
		// gate, and EXIT stops the loop before quitting.
		if (!playing) {
			if (action == UP || action == DOWN) {
				menuIndex = 1 - menuIndex;
			} else if (action == FIRE && menuIndex == 0 && !waiting) {
				startGame();
			} else if (action == FIRE && menuIndex == 1) {
				running = false;
				frame.quit();
			}
			return;
		}
		if (caught > 0 || !hero.isVisible())
			return;
		// Parallel arrays map LEFT, RIGHT, UP, DOWN and FIRE to hero states 19, 20, 14, 15 and 17;
		// each press also resets subStep.
		int[] actions = { LEFT, RIGHT, UP, DOWN, FIRE };
		int[] states = { 19, 20, 14, 15, 17 };
		for (int i = 0; i < actions.length; i++) {
			if (action == actions[i]) {
				hero.ready = true;
				hero.subStep = 0;
				hero.state = states[i];
			}
		}
	}

	protected void keyReleased(int keyCode) {
		// an attack ends by itself
		if (playing && caught == 0 && hero.state != 17) {
			hero.state = hero.isVisible() ? 21 : 23;
			hero.subStep = 0;
			hero.setVisible(true);
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0x80C0FF);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (!playing) {
			hero.paint(g);
			g.setColor(0);
			g.drawString((menuIndex == 0 ? "> " : "   ") + "START", 84, 162, Graphics.LEFT | Graphics.TOP);
			g.drawString((menuIndex == 1 ? "> " : "   ") + "EXIT", 84, 180, Graphics.LEFT | Graphics.TOP);
			g.drawString("LAST: STAGE " + lastScore[0] + "  SCORE " + lastScore[1], 8, 204, Graphics.LEFT | Graphics.TOP);
			g.drawString("TOP 5", 8, 224, Graphics.LEFT | Graphics.TOP);
			for (int i = 0; i < 5; i++) {
				int[] row = scores.topScores[i];
				// The five stored digits are joined back into a number, so 0,1,2,0,0 shows as
				// 1200.
				g.drawString((i + 1) + ".  " + (row[0] * 10000 + row[1] * 1000 + row[2] * 100 + row[3] * 10 + row[4])
						+ "   STAGE " + row[5], 8, 240 + i * 15, Graphics.LEFT | Graphics.TOP);
			}
			return;
		}
		map.drawMap(g);
		if (scenery3D != null)
			map.drawAnimationsFlip(g, sceneryImages, scenery3D);
		else
			map.drawImages(g, sceneryImages[0], scenery2D);
		for (int n = 0; n < enemies.length; n++) {
			if (enemies[n].isAlive()) {
				enemies[n].drawSprite(g, heroId);
				if (enemies[n].isVisible())
					enemies[n].drawEffect(g);
			}
		}
		hero.paint(g);
		g.setColor(0);
		g.fillRect(0, 224, getWidth(), getHeight() - 224);
		g.setColor(0xFFFFFF);
		g.drawString("STAGE " + (stage + 1) + "   SCORE " + score, 8, 232, Graphics.LEFT | Graphics.TOP);
	}
}
