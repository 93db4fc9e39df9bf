/*
 * Draws a scrolling tile map and loose images placed in map coordinates, for a view 240 pixels
 * wide. Constructors slice a tile sheet into tile images, and drawMap looks up each cell's 1-based
 * tile ID, skipping 0 and mirroring negative IDs. scrollX and scrollY are static, so all instances
 * share one offset that each constructor overwrites and each draw method adds to map positions;
 * scroll moves it and clamps its horizontal part to the map width.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TileMap {
	/**
	 * sliceCount is set only by the single-row constructor, sheetCols and sheetRows only by the
	 * full-sheet one.
	 */
	private int sliceCount, sheetCols, sheetRows, mapWidth, mapRows, mapCols;
	/**
	 * Indexed [row][column]; each cell holds a tile ID.
	 */
	private int[][] tileMap;
	static int scrollX, scrollY;
	int anchorX, anchorY;
	int tileWidth = 32, tileHeight = 32;
	private Image tileSheet;
	private Image[] tiles;
	int frameDelay, frameIndex, animTimer;
	Image[] slicedTiles;

	/**
	 * Get x scroll position
	 */
	public int getScrollX() {

		return scrollX;
	}

	/**
	 * Get y scroll position
	 */
	public int getScrollY() {

		return scrollY;
	}

	/**
	 * Slices the whole sheet with the given tile size; tiles must have at least one row.
	 */
	public TileMap(int scrollX, int scrollY, int[][] tiles, int tileWidth,
			int tileHeight, int mapWidth, Image tileSheet) {

		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		this.mapWidth = mapWidth;
		this.tileSheet = tileSheet;
		// Integer division drops partial tiles at the sheet's right and bottom edges.
		sheetCols = this.tileSheet.getWidth() / tileWidth;
		sheetRows = this.tileSheet.getHeight() / tileHeight;
		mapRows = tiles.length;
		mapCols = tiles[0].length;
		// Sets the shared static offset, which moves every other instance too.
		this.scrollX = scrollX;
		this.scrollY = scrollY;
		tileMap = tiles;
		sliceTiles(sheetCols, sheetRows);
	}

	public void setTileSheet(Image tileSheet) {
		this.tileSheet = tileSheet;
	}

	/**
	 * Uses the first row of GameApp.sheetImage with the default 32 by 32 tiles; mapWidth stays 0
	 * unless set.
	 */
	public TileMap(int scrollX, int scrollY, int[][] tiles) {

		tileSheet = GameApp.sheetImage;
		sliceCount = tileSheet.getWidth() / tileWidth;
		mapRows = tiles.length;
		mapCols = tiles[0].length;
		this.scrollX = scrollX;
		this.scrollY = scrollY;
		tileMap = tiles;
		sliceRowTiles(sliceCount);
	}

	public int getMapWidth() {

		return mapWidth;
	}

	public void setMapWidth(int mapWidth) {

		this.mapWidth = mapWidth;
	}

	/**
	 * No tiles are sliced and mapCols stays 0, so drawMap draws nothing.
	 */
	public TileMap(int scrollX, int scrollY) {

		this.scrollX = scrollX;
		this.scrollY = scrollY;
	}

	private void sliceRowTiles(int sliceCount) {

		tiles = new Image[sliceCount];
		for (int x = 0; x < sliceCount; x++) {

			tiles[x] = Image.createImage(tileSheet, x * tileWidth, 0,
					tileWidth, tileHeight, Sprite.TRANS_NONE);
		}
	}

	private void sliceTiles(int cols, int rows) {

		// Row-major tile order: in a 4-column sheet, column 1 of row 2 is index 9, drawn for tile
		// ID 10.
		tiles = new Image[cols * rows];
		for (int y = 0; y < rows; y++) {

			for (int x = 0; x < cols; x++) {

				tiles[(y * cols) + x] = Image.createImage(tileSheet, x
						* tileWidth, y * tileHeight, tileWidth, tileHeight,
						Sprite.TRANS_NONE);
			}
		}
	}

	/**
	 * Cuts image using this map's tile size, keeps the pieces in slicedTiles and returns them.
	 */
	public Image[] sliceImages(int cols, int rows, Image image) {

		slicedTiles = new Image[cols * rows];
		for (int y = 0; y < rows; y++) {

			for (int x = 0; x < cols; x++) {

				slicedTiles[(y * cols) + x] = Image.createImage(image, x
						* tileWidth, y * tileHeight, tileWidth, tileHeight, Sprite.TRANS_NONE);
			}
		}
		return slicedTiles;
	}

	public void drawMap(Graphics g) {

		for (int x = 0; x < mapCols; x++) {

			// Skips columns starting more than one tile width left of the view or right of x 240;
			// rows are culled the same way against 208.
			if (scrollX + (x * tileWidth) < -tileWidth || scrollX + (x * tileWidth) > 240) {
				continue;
			}
			for (int y = 0; y < mapRows; y++) {

				if (scrollY + (y * tileHeight) < -tileHeight || scrollY + (y * tileHeight) > 208) {
					continue;
				}
				// ID n draws tiles[n - 1]; 0 leaves the cell empty.
				if (tileMap[y][x] > 0) {

					g.drawImage(tiles[tileMap[y][x] - 1], scrollX + (x * tileWidth),
							scrollY + (y * tileHeight),
							Graphics.LEFT | Graphics.TOP);
				} else if (tileMap[y][x] < 0)

					// negative tile ids are drawn mirrored
					g.drawRegion(tiles[Math.abs(tileMap[y][x]) - 1], 0, 0,
							tiles[Math.abs(tileMap[y][x]) - 1].getWidth(),
							tiles[Math.abs(tileMap[y][x]) - 1].getHeight(),
							Sprite.TRANS_MIRROR, scrollX + (x * tileWidth),
							scrollY + (y * tileHeight),
							Graphics.LEFT | Graphics.TOP);
			}
		}
	}

	/**
	 * anchorX and anchorY are map coordinates; the image is skipped only when it starts right of
	 * the view.
	 */
	public void drawAt(Graphics g, Image image, int anchorX, int anchorY) {

		if (anchorX + scrollX > 240) {
			return;

		}
		g.drawImage(image, scrollX + anchorX, scrollY + anchorY,
				Graphics.LEFT | Graphics.TOP);
	}

	public void drawImageFlip(Graphics g, Image image, int anchorX, int anchorY,
			int dir) {
		if (anchorX + scrollX > 240) {
			return;
		}
		// dir 0 draws the image as is; any other value mirrors it horizontally.
		if (dir == 0) {

			g.drawImage(image, scrollX + anchorX, scrollY + anchorY,
					Graphics.LEFT | Graphics.TOP);
		} else {

			g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(),
					Sprite.TRANS_MIRROR, scrollX + anchorX, scrollY + anchorY,
					Graphics.LEFT | Graphics.TOP);
		}
	}

	/**
	 * Each row of array holds a map x and y; entries whose screen x is below -80 or above 240 are
	 * skipped.
	 */
	public void drawImages(Graphics g, Image image, int[][] array) {
		for (int x = 0; x < array.length; x++) {
			if (array[x][0] + scrollX > 240 || array[x][0] + scrollX < -80) {
				continue;
			}
			g.drawImage(image, scrollX + array[x][0], scrollY + array[x][1],
					Graphics.LEFT | Graphics.TOP);
		}

	}

	public void drawImagesFlip(Graphics g, Image image, int[][] array, int dir) {
		for (int x = 0; x < array.length; x++) {
			if (array[x][0] + scrollX > 240 || array[x][0] + scrollX < -48) {
				continue;
			}
			if (dir == 0) {
				g.drawImage(image, scrollX + array[x][0], scrollY + array[x][1],
						Graphics.LEFT | Graphics.TOP);
			} else {

				g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(),
						Sprite.TRANS_MIRROR, scrollX + array[x][0], scrollY
								+ array[x][1], Graphics.LEFT | Graphics.TOP);
			}

		}
	}

	/**
	 * array[x] lists the positions at which images[x] is drawn; culling uses the absolute value of
	 * the map x.
	 */
	public void drawAnimations(Graphics g, Image[] images, int[][][] array) {

		for (int x = 0; x < array.length; x++) {

			for (int y = 0; y < array[x].length; y++) {

				if (Math.abs(array[x][y][0]) + scrollX > 240
						|| Math.abs(array[x][y][0]) + scrollX < -100) {
					continue;
				}
				g.drawImage(images[x], scrollX + array[x][y][0], scrollY
						+ array[x][y][1], Graphics.LEFT | Graphics.TOP);
			}
		}
	}

	/**
	 * Each position carries a third value: 0 draws normally, any other value mirrors.
	 */
	public void drawAnimationsFlip(Graphics g, Image[] images, int[][][] array) {

		for (int x = 0; x < array.length; x++) {

			for (int y = 0; y < array[x].length; y++) {

				if (Math.abs(array[x][y][0]) + scrollX > 240
						|| Math.abs(array[x][y][0]) + scrollX < -48) {
					continue;
				}
				if (array[x][y][2] == 0)
					g.drawImage(images[x], scrollX + array[x][y][0], scrollY
							+ array[x][y][1], Graphics.LEFT | Graphics.TOP);
				else
					g.drawRegion(images[x], 0, 0, images[x].getWidth(),
							images[x].getHeight(), Sprite.TRANS_MIRROR, scrollX
									+ array[x][y][0], scrollY + array[x][y][1],
							Graphics.LEFT | Graphics.TOP);
			}
		}
	}

	/**
	 * Draws columns by rows copies of image starting at offsetX, offsetY in map coordinates,
	 * skipping columns outside the view.
	 */
	public void drawTiled(Graphics g, Image image, int rows, int columns,
			int offsetX, int offsetY) {
		for (int x = 0; x < columns; x++) {

			for (int y = 0; y < rows; y++) {

				if (scrollX + offsetX + (x * image.getWidth()) < -image.getWidth()
						|| scrollX + offsetX + (x * image.getWidth()) > 240) {
					continue;
				}
				g.drawImage(image,
						scrollX + offsetX + (x * image.getWidth()), scrollY
								+ offsetY + (y * image.getHeight()),
						Graphics.LEFT | Graphics.TOP);
			}
		}
	}

	/**
	 * Positions are screen coordinates: neither the scroll offset nor culling applies.
	 */
	public void drawAnimationsNoCull(Graphics g, Image[] images, int[][][] array) {

		for (int x = 0; x < array.length; x++) {
			for (int y = 0; y < array[x].length; y++) {

				g.drawImage(images[x], array[x][y][0], array[x][y][1],
						Graphics.LEFT | Graphics.TOP);
			}
		}
	}

	
	/**
	 * Only scrollX is clamped, between 240 minus mapWidth and 0; with mapWidth 640 it stays within
	 * -400..0. The lower bound is applied last, so a map narrower than 240 ends with a positive
	 * offset.
	 */
	public void scroll(int dx, int dy) {

		scrollX += dx;
		scrollY += dy;
		
		if (scrollX > 0) {

			scrollX = 0;
		}
		if (scrollX < 240 - mapWidth) {

			scrollX = 240 - mapWidth;
		}
	}
}
