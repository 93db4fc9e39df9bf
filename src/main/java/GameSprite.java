import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Position (x2, y) is the sprite's bottom-left corner: paint anchors at LEFT|BOTTOM and the hit
 * tests span y - height up to y.
 */
public class GameSprite {
	private boolean bounded;
	private Image image;
	int screenWidth, boundHeight;
	protected int x2 = 0, y = 0;
	private boolean visible = true;

	/**
	 * Creates a new sprite with the specified image.
	 * 
	 * @param image
	 *            the image to be used for the sprite
	 * @param screenWidth
	 *            right limit for movement when bounded
	 * @param boundHeight
	 * @param bounded
	 *            whether the sprite is bounded
	 */
	public GameSprite(Image image,
			int screenWidth, int boundHeight, boolean bounded) {

		this.bounded = bounded;
		this.image = image;
		this.screenWidth = screenWidth;
		this.boundHeight = boundHeight;
	}

	public boolean isVisible() {

		return visible;
	}

	public void setVisible(boolean visible) {

		this.visible = visible;
	}

	/**
	 * Sets the image used to draw the sprite.
	 * 
	 * @param image
	 *            the new source image for the sprite
	 */
	public void setImage(Image image) {
		this.image = image;
	}

	/**
	 * Returns the width of the sprite's image.
	 * 
	 * @return The width of the sprite
	 */
	public int getWidth() {
		return image.getWidth();
	}

	/**
	 * Returns the height of the sprite's image.
	 * 
	 * @return The height of the sprite
	 */
	public int getHeight() {

		return image.getHeight();
	}

	/**
	 * Defines the x-coordinate position of the sprite <b>(changes x to the
	 * specified new position)</b>.
	 * 
	 * @param x
	 *            the sprite location x-coordinate (in pixels)
	 */
	public void setX(int x) {

		x2 = x;
	}

	public int getX() {

		return x2;
	}

	/**
	 * Defines the y-coordinate position of the sprite <b>(changes y to the
	 * specified new position)</b>.
	 * 
	 * @param y
	 *            the sprite location y-coordinate (in pixels)
	 */
	public void setY(int y) {

		this.y = y;
	}

	public int getY() {

		return y;
	}

	public void setBounded(boolean bounded) {

		this.bounded = bounded;
	}

	public boolean isBounded() {

		return bounded;
	}

	/**
	 * Horizontal moves that would break the limit are dropped whole, not clamped. Unbounded
	 * sprites need the new x above 0; bounded ones need the right edge below screenWidth. Vertical
	 * moves always apply.
	 */
	public void move(int dx, int dy) {

		if (!bounded) {
			if (x2 + dx > 0) {

				x2 += dx;
			}
		} else {
			if (x2 + dx + image.getWidth() < screenWidth) {

				x2 += dx;
			}
		}
		y += dy;

	}

	public void paint(Graphics g) {

		if (visible) {
			// Unbounded sprites are drawn mirrored and bounded ones as stored.
			if (bounded)
				g.drawImage(image, x2, y, Graphics.LEFT | Graphics.BOTTOM);
			else
				g.drawRegion(image, 0, 0, image.getWidth(),
						image.getHeight(), Sprite.TRANS_MIRROR,
						x2, y, Graphics.LEFT | Graphics.BOTTOM);
		}
	}

	public boolean containsPoint(int x, int y) {

		// Edges are inclusive, so a point on the border counts as inside.
		if ((y >= this.y - image.getHeight() && x >= this.x2 && x <= this.x2
				+ image.getWidth()) && (y <= this.y)) {
			return true;
		} else
			return false;
	}

	/**
	 * Only the rectangle's four corners are tested, with y as its bottom edge.
	 */
	public boolean overlapsRect(int x, int y, int width, int height) {

		return (containsPoint(x, y - height)
				|| containsPoint(x + width, y - height)
				|| containsPoint(x, y) || containsPoint(x + width, y));
	}

	public final boolean collidesWith(GameSprite s) {
		if (!visible || !s.visible) {
			return false;
		}
		// The x spans must overlap, edges included, but vertically only s's bottom y is tested
		// against this sprite's span.
		return x2 <= (s.x2 + s.getWidth())
				&& (x2 + getWidth()) >= s.x2
				&& (y - getHeight()) <= s.y && y >= s.y;
	}

}
