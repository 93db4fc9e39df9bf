/*
 * Runs one enemy as a set of alternative per-tick state machines. Each public update routine has
 * its own states and thresholds, and the game picks which one applies. Each tick a routine
 * advances the counters (frameTick, frameIndex, timer, animTick), moves the world coordinate x2
 * through a small step helper, and may assign a new integer to state. The step helpers set
 * animFrame and the bounded flag. drawSprite adds animFrame to frameIndex to pick an image from
 * frames, and draws it as stored when bounded or mirrored when not. Screen-space tests depend on x
 * and screenY, which are only refreshed by updatePosition (directly or through updateFacing) from
 * x2, y and the TileMap scroll offsets.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

public class EnemySprite extends GameSprite {
    /**
     * State codes compared against state in every routine. No arithmetic is done on them, so only
     * their distinctness matters. The same code drives different behaviour depending on which
     * routine runs: stateChaseRight is a swaying walk in updateAction but a charge in updateAi.
     */
    private final int stateIdle = 99;
    private final int stateRest = 98;
    private final int stateRunLeft = 97;
    private final int stateRunRight = 96;
    private final int stateAttackLeft = 91;
    private final int stateAttackRight = 90;
    private final int stateChaseLeft = 95;
    private final int stateChaseRight = 94;
    private final int stateReturnLeft = 93;
    private final int stateReturnRight = 92;
    /**
     * Package-private rather than private, unlike most state codes, so code elsewhere in the
     * package can read these two values.
     */
    final int stateSwing = 89;
    final int stateCrouch = 88;
    private final int stateCharge = 87;
    private final int stateBlock = 86;
    private final int stateTaunt = 85;
    private final int stateDefend = 84;
    /**
     * Subtracted from the raw player-to-enemy gap before the range tests in reactToPlayer,
     * approachPlayer and updateEdge. Example: a player 80 px to the right gives 80 - 18 = 62,
     * which is above attackRange, so reactToPlayer starts no attack.
     */
    private final int hitRadius = 18;
    /**
     * Upper end of the adjusted-gap window (nearRange, attackRange] in which reactToPlayer
     * switches to an attack state.
     */
    private final int attackRange = 59;
    /**
     * Upper end of the adjusted-gap window (nearRange, chaseRange] in which approachPlayer starts
     * a chase and records pivotX.
     */
    private final int chaseRange = 44;
    /**
     * An adjusted gap at or below this value, while the player is attacking and not hidden, clears
     * alive in reactToPlayer and approachPlayer.
     */
    private final int nearRange = 15;
    private final int stateBounce = 81;
    private final int stateDrop = 82;
    private final int stateSettle = 83;
    private final int stateRetreat = 80;
    private final int stateSpawn = 79;
    private final int stateRise = 75;
    private final int stateHover = 74;
    private final int stateDescend = 76;
    private final int stateSkid = 78;
    private final int stateWait = 77;
    public Player player;
    boolean enabled;
    /**
     * General per-state tick counter. Each routine zeroes it when a timed state hands over, so one
     * count never runs across two timed states.
     */
    int timer;
    /**
     * Latch for checkHit so that only one marker match switches to stateBounce. updateSpecial
     * clears it after four stepFast or riseForward moves, and respawn clears it too.
     */
    boolean hit = false;
    /**
     * Counts stateDefend ticks in updateTimed against the jumpTime argument. activate resets it.
     */
    private int jumpTimer;
    /**
     * Sub-tick counter whose wrap point depends on the routine: 0..3, 0..11, or 0..1 in
     * updateRetreat. Modulo tests on it set how often frameIndex advances and how often the step
     * helpers move.
     */
    int frameTick = 0;
    /**
     * Wraps after 16 in updateAi, where drawEffect reads animTick % 16, and after 200 in the other
     * routines. attackSequence tests it against 200.
     */
    int animTick;
    int state;
    /**
     * Position within the current state's cycle. It selects the x2 offset in each step helper and
     * is also the base image index in drawSprite.
     */
    int frameIndex;
    /**
     * Pose offset added to frameIndex when drawSprite picks an image. frames must be long enough
     * for the largest sum a state reaches, for example frameIndex 4 + 14 in diveMove.
     */
    private int animFrame = 0;
    /**
     * Patrol anchor in world units. reactToPlayer compares x with TileMap.scrollX + homeX, which
     * amounts to comparing x2 with homeX because x is scrollX + x2. updateFlee compares x2
     * directly.
     */
    int homeX;
    int facingSign;
    /**
     * Screen x, recomputed by updatePosition as TileMap.scrollX + x2.
     */
    int x;
    /**
     * Screen y of the sprite's bottom edge. drawSprite anchors images at BOTTOM, and range checks
     * compare it for exact equality with the player's y.
     */
    private int screenY;
    /**
     * Checked when a stateCharge ends: zero leads to a block or swing state, positive to a
     * movement state. activate sets it to 1.
     */
    int targetCount;
    /**
     * Width of the patrol span. The far turning point is homeX + jumpHeight in reactToPlayer and
     * updateFlee.
     */
    int jumpHeight;
    private Image[] frames;
    /**
     * Cleared by the close-range checks in reactToPlayer, approachPlayer, updateEdge and
     * updateBoundary. Only the constructors set it to true.
     */
    boolean alive;
    /**
     * Last result of calcOffset, cached.
     */
    private int offset;
    /**
     * World x of the player (playerX - TileMap.scrollX) recorded when approachPlayer starts a
     * chase. updateFlee's attack states stop once x2 reaches it, and approachPlayer turns a chase
     * into an attack once the player falls behind it.
     */
    private int pivotX;
    /**
     * When set, updateAction's chase states toggle visibility every tick. updateRoutine sets it in
     * stateCharge, and its hover and defend states clear it.
     */
    boolean chasing = false;
    /**
     * Chooses between the chase and run variants in updateAi. This class never assigns it, so the
     * default false holds unless another class sets it.
     */
    boolean onGround;
    /**
     * Set when updateRoutine's stateCharge hands off to a movement state. The next stateDefend
     * then lasts 7 ticks instead of 14 and clears the flag.
     */
    private boolean pendingFlag = false;

    /**
     * Starts in stateIdle with GameApp.spriteImages[0] as the base image. frames is not assigned
     * here, so setFrames must supply the array before drawSprite or drawEffect index into it.
     */
    public EnemySprite(int screenWidth, int boundHeight, boolean bounded, boolean z2, int jumpHeight) {
        super(GameApp.spriteImages[0], screenWidth, boundHeight, bounded);
        setBounded(bounded);
        this.enabled = true;
        this.timer = 0;
        this.state = stateIdle;
        this.frameIndex = 0;
        this.alive = true;
        this.jumpHeight = jumpHeight;
        this.animTick = 0;
    }

    /**
     * Keeps the whole frame array for animation and starts in stateRest. jumpHeight keeps Java's
     * default of 0, so the patrol span ends at homeX itself unless something changes it.
     */
    public EnemySprite(int screenWidth, int boundHeight, boolean bounded, boolean z2, Image[] frames) {
        super(frames[0], screenWidth, boundHeight, bounded);
        setBounded(bounded);
        this.enabled = true;
        this.timer = 0;
        this.frameIndex = 0;
        this.alive = true;
        this.frames = frames;
        this.state = stateRest;
    }

    /**
     * Shrinks the screen distance to referenceX fivefold, using Java's truncating division, and
     * centres it on 88. Example: x 130 and reference 100 give 30 / 5 + 88 = 94, while x 96 gives
     * -4 / 5 = 0, so 88.
     */
    public int calcOffset(int referenceX) {
        this.offset = ((this.x - referenceX) / 5) + 88;
        return this.offset;
    }

    public int getState() {
        return this.state;
    }

    public int getWorldX() {
        return x2;
    }

    public Image[] getFrames() {
        return this.frames;
    }

    public void setFrames(Image[] frames) {
        this.frames = frames;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAlive() {
        return this.alive;
    }

    public int getX() {
        return this.x;
    }

    public int getScreenY() {
        return this.screenY;
    }

    /**
     * Turns world coordinates into screen coordinates. Example: x2 300 with scrollX -250 gives x
     * 50. Any screen test below must come after a call to this.
     */
    public void updatePosition() {
        this.x = TileMap.scrollX + x2;
        this.screenY = TileMap.scrollY + super.y;
    }

    /**
     * Hides the sprite when x2 is more than 10 units inside both edges; edges 100 and 200 hide it
     * for x2 from 111 to 189. It never makes the sprite visible again.
     */
    public void stopWithinBounds(int leftEdge, int rightEdge) {
        if (x2 > leftEdge + 10 && x2 < rightEdge - 10) {
            setVisible(false);
        }
    }

    /**
     * Same as stopWithinBounds without the margin: edges 100 and 200 hide the sprite for x2 from
     * 101 to 199.
     */
    public void stopBetween(int leftEdge, int rightEdge) {
        if (x2 > leftEdge && x2 < rightEdge) {
            setVisible(false);
        }
    }

    /**
     * playerId picks the overlay set for the swing effects: 1 and 3 draw different images and
     * offsets, and only those two show the "!" alert.
     */
    public void drawSprite(Graphics graphics, int playerId) {
        updatePosition();
        if (isVisible()) {
            // Culls only the body image to x in (-40, 240] and screenY in (0, 256). The overlays
            // below are drawn whenever the sprite is visible, even if the body was culled.
            if (this.x > -40 && this.x <= 240 && this.screenY - 50 < 206 && this.screenY > 0) {
                // The bounded flag decides orientation: bounded draws the image as stored,
                // otherwise drawRegion with TRANS_MIRROR flips it horizontally.
                if (isBounded()) {
                    graphics.drawImage(this.frames[this.frameIndex + this.animFrame], this.x, this.screenY, Graphics.LEFT | Graphics.BOTTOM);
                } else {
                    graphics.drawRegion(this.frames[this.frameIndex + this.animFrame], 0, 0, this.frames[this.frameIndex + this.animFrame].getWidth(), this.frames[this.frameIndex + this.animFrame].getHeight(), Sprite.TRANS_MIRROR, this.x, this.screenY, Graphics.LEFT | Graphics.BOTTOM);
                }
            }
            // Indexed by frameIndex alone, without animFrame. The taunt states in updateTimed and
            // updateRoutine leave frameIndex at 0 or 1 between calls, so tauntImages needs those
            // two entries. Anchor 0 is treated by MIDP as top-left.
            if (this.state == stateTaunt) {
                graphics.drawImage(GameApp.tauntImages[this.frameIndex], this.x, this.screenY - 40, 0);
            }
            // The two charge images take one pair of offsets for frameTick 0-1 and another for
            // 2-3. In routines where frameTick runs up to 11, values 4 to 11 draw no charge
            // overlay.
            if (this.state == stateCharge) {
                if (isBounded()) {
                    switch (this.frameTick) {
                        case 0:
                        case 1:
                            graphics.drawImage(GameApp.chargeImages[0], this.x + 16, this.screenY - 36, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(GameApp.chargeImages[1], this.x + 20, this.screenY - 45, Graphics.LEFT | Graphics.TOP);
                            break;
                        case 2:
                        case 3:
                            graphics.drawImage(GameApp.chargeImages[0], this.x + 10, this.screenY - 38, Graphics.LEFT | Graphics.TOP);
                            graphics.drawImage(GameApp.chargeImages[1], this.x + 24, this.screenY - 47, Graphics.LEFT | Graphics.TOP);
                            break;
                    }
                } else {
                    // The mirrored branch moves the horizontal offsets so the overlay sits on the
                    // opposite side of the flipped body.
                    switch (this.frameTick) {
                        case 0:
                        case 1:
                            graphics.drawRegion(GameApp.chargeImages[0], 0, 0, GameApp.chargeImages[0].getWidth(), GameApp.chargeImages[0].getHeight(), Sprite.TRANS_MIRROR, this.x + 22, this.screenY - 36, Graphics.LEFT | Graphics.TOP);
                            graphics.drawRegion(GameApp.chargeImages[1], 0, 0, GameApp.chargeImages[1].getWidth(), GameApp.chargeImages[1].getHeight(), Sprite.TRANS_MIRROR, this.x + 18, this.screenY - 45, Graphics.LEFT | Graphics.TOP);
                            break;
                        case 2:
                        case 3:
                            graphics.drawRegion(GameApp.chargeImages[0], 0, 0, GameApp.chargeImages[0].getWidth(), GameApp.chargeImages[0].getHeight(), Sprite.TRANS_MIRROR, this.x + 28, this.screenY - 38, Graphics.LEFT | Graphics.TOP);
                            graphics.drawRegion(GameApp.chargeImages[1], 0, 0, GameApp.chargeImages[1].getWidth(), GameApp.chargeImages[1].getHeight(), Sprite.TRANS_MIRROR, this.x + 14, this.screenY - 47, Graphics.LEFT | Graphics.TOP);
                            break;
                    }
                }
            }
            // At frameIndex 6 to 9 the first spawn overlay moves down 5, 5, then 3 pixels. From
            // frameIndex 10 on, the second overlay is drawn at the feet instead; updateThreat caps
            // frameIndex at 12.
            if (this.state == stateSpawn) {
                switch (this.frameIndex) {
                    case 6:
                        graphics.drawImage(GameApp.spawnImages[0], this.x + 16, this.screenY - 24, Graphics.LEFT | Graphics.TOP);
                        break;
                    case 7:
                        graphics.drawImage(GameApp.spawnImages[0], this.x + 16, this.screenY - 19, Graphics.LEFT | Graphics.TOP);
                        break;
                    case 8:
                        graphics.drawImage(GameApp.spawnImages[0], this.x + 16, this.screenY - 14, Graphics.LEFT | Graphics.TOP);
                        break;
                    case 9:
                        graphics.drawImage(GameApp.spawnImages[0], this.x + 16, this.screenY - 11, Graphics.LEFT | Graphics.TOP);
                        break;
                }
                if (this.frameIndex > 9) {
                    graphics.drawImage(GameApp.spawnImages[1], this.x + 5, this.screenY, Graphics.LEFT | Graphics.TOP);
                }
            }
            // The red "!" marks the chase, skid and attack states, but only for playerId 1 and 3.
            if ((playerId == 1 || playerId == 3) && (this.state == stateChaseLeft || this.state == stateChaseRight || this.state == stateSkid || this.state == stateAttackRight || this.state == stateAttackLeft)) {
                graphics.setColor(255, 0, 0);
                graphics.drawString("!", this.x + 1, this.screenY - 58, Graphics.LEFT | Graphics.TOP);
            }
            // For playerId 1 the swing draws a single flash at frameIndex 2. From frameIndex 4 on
            // it cycles three images, placed right of the body when bounded and left of it
            // otherwise.
            if (playerId == 1) {
                if (this.state == stateSwing && this.frameIndex == 2) {
                    if (isBounded()) {
                        graphics.drawImage(GameApp.spriteImages[22], this.x + 18, this.screenY - 38, Graphics.LEFT | Graphics.TOP);
                    } else {
                        graphics.drawImage(GameApp.spriteImages[22], this.x + 5, this.screenY - 38, Graphics.LEFT | Graphics.TOP);
                    }
                }
                if (this.state == stateSwing && this.frameIndex >= 4) {
                    if (isBounded()) {
                        // frameTick % 3 picks among images 19 to 21. reactToPlayer wraps frameTick
                        // at 11, and 12 ticks divide evenly by 3, so the cycle runs 0,1,2 four
                        // times per lap without a break.
                        if (this.frameTick % 3 == 0) {
                            graphics.drawImage(GameApp.spriteImages[19], this.x + 39, this.screenY - 16, Graphics.LEFT | Graphics.TOP);
                        } else if (this.frameTick % 3 == 1) {
                            graphics.drawImage(GameApp.spriteImages[20], this.x + 39, this.screenY - 16, Graphics.LEFT | Graphics.TOP);
                        } else if (this.frameTick % 3 == 2) {
                            graphics.drawImage(GameApp.spriteImages[21], this.x + 39, this.screenY - 16, Graphics.LEFT | Graphics.TOP);
                        }
                    } else if (this.frameTick % 3 == 0) {
                        graphics.drawImage(GameApp.spriteImages[19], this.x - 2, this.screenY - 16, Graphics.LEFT | Graphics.TOP);
                    } else if (this.frameTick % 3 == 1) {
                        graphics.drawImage(GameApp.spriteImages[20], this.x - 2, this.screenY - 16, Graphics.LEFT | Graphics.TOP);
                    } else if (this.frameTick % 3 == 2) {
                        graphics.drawImage(GameApp.spriteImages[21], this.x - 2, this.screenY - 16, Graphics.LEFT | Graphics.TOP);
                    }
                }
            }
            // playerId 3 uses images 11 to 14 with its own offsets. Its repeating effect starts
            // one frame earlier, at frameIndex 3.
            if (playerId == 3) {
                if (this.state == stateSwing && this.frameIndex == 2) {
                    if (isBounded()) {
                        graphics.drawImage(GameApp.spriteImages[14], this.x + 10, this.screenY - 41, Graphics.LEFT | Graphics.TOP);
                    } else {
                        graphics.drawImage(GameApp.spriteImages[14], this.x + 13, this.screenY - 38, Graphics.LEFT | Graphics.TOP);
                    }
                }
                if (this.state == stateSwing && this.frameIndex >= 3) {
                    if (isBounded()) {
                        if (this.frameTick % 3 == 0) {
                            graphics.drawImage(GameApp.spriteImages[11], this.x + 38, this.screenY - 17, Graphics.LEFT | Graphics.TOP);
                        } else if (this.frameTick % 3 == 1) {
                            graphics.drawImage(GameApp.spriteImages[12], this.x + 38, this.screenY - 17, Graphics.LEFT | Graphics.TOP);
                        } else if (this.frameTick % 3 == 2) {
                            graphics.drawImage(GameApp.spriteImages[13], this.x + 38, this.screenY - 17, Graphics.LEFT | Graphics.TOP);
                        }
                    } else if (this.frameTick % 3 == 0) {
                        graphics.drawImage(GameApp.spriteImages[11], this.x - 2, this.screenY - 17, Graphics.LEFT | Graphics.TOP);
                    } else if (this.frameTick % 3 == 1) {
                        graphics.drawImage(GameApp.spriteImages[12], this.x - 2, this.screenY - 17, Graphics.LEFT | Graphics.TOP);
                    } else if (this.frameTick % 3 == 2) {
                        graphics.drawImage(GameApp.spriteImages[13], this.x - 2, this.screenY - 17, Graphics.LEFT | Graphics.TOP);
                    }
                }
            }
            // The red "?" is drawn in stateWait for every playerId.
            if (this.state == stateWait) {
                graphics.setColor(255, 0, 0);
                graphics.drawString("?", this.x + 1, this.screenY - 58, Graphics.LEFT | Graphics.TOP);
            }
        }
    }

    /**
     * Shows frames 13 to 16 for two ticks each while animTick % 16 is 1 to 8, and draws nothing
     * for residues 0 and 9 to 15, so the effect blinks on for half of each lap. frames needs at
     * least 17 entries. The early returns act the same as an else-if chain.
     */
    public void drawEffect(Graphics graphics) {
        if (this.animTick % 16 == 1 || this.animTick % 16 == 2) {
            graphics.drawImage(this.frames[13], this.x - 8, this.screenY - 53, Graphics.LEFT | Graphics.TOP);
            return;
        }
        if (this.animTick % 16 == 3 || this.animTick % 16 == 4) {
            graphics.drawImage(this.frames[14], this.x - 7, this.screenY - 55, Graphics.LEFT | Graphics.TOP);
            return;
        }
        if (this.animTick % 16 == 5 || this.animTick % 16 == 6) {
            graphics.drawImage(this.frames[15], this.x - 7, this.screenY - 56, Graphics.LEFT | Graphics.TOP);
        } else if (this.animTick % 16 == 7 || this.animTick % 16 == 8) {
            graphics.drawImage(this.frames[16], this.x - 7, this.screenY - 57, Graphics.LEFT | Graphics.TOP);
        }
    }

    /**
     * Ignores both images and only recomputes the screen position.
     */
    public void refresh(Graphics graphics, Image image, Image image2) {
        updatePosition();
    }

    /**
     * Leftward walk paced for reactToPlayer, where frameIndex changes only on even frameTick. On
     * each even tick the table's ±8 jitter and the -5 drift apply together: -13, +3, -13, +3 over
     * frameIndex 0 to 3, a net of -20. Odd ticks do not move.
     */
    private void patrolStep() {
        switch (this.frameIndex) {
            case 0:
                if (this.frameTick % 2 == 0) {
                    x2 -= 8;
                    break;
                }
                break;
            case 1:
                if (this.frameTick % 2 == 0) {
                    x2 += 8;
                    break;
                }
                break;
            case 2:
                if (this.frameTick % 2 == 0) {
                    x2 -= 8;
                    break;
                }
                break;
            case 3:
                if (this.frameTick % 2 == 0) {
                    x2 += 8;
                    break;
                }
                break;
        }
        this.animFrame = 2;
        setBounded(false);
        if (this.frameTick % 2 == 0) {
            x2 -= 5;
        }
    }

    /**
     * Mirror of patrolStep with a +5 drift and the bounded flag set: +13, -3, +13, -3 on even
     * ticks, a net of +20 per frameIndex cycle.
     */
    private void chaseStep() {
        switch (this.frameIndex) {
            case 0:
                if (this.frameTick % 2 == 0) {
                    x2 -= 8;
                    break;
                }
                break;
            case 1:
                if (this.frameTick % 2 == 0) {
                    x2 += 8;
                    break;
                }
                break;
            case 2:
                if (this.frameTick % 2 == 0) {
                    x2 -= 8;
                    break;
                }
                break;
            case 3:
                if (this.frameTick % 2 == 0) {
                    x2 += 8;
                    break;
                }
                break;
        }
        this.animFrame = 2;
        setBounded(true);
        if (this.frameTick % 2 == 0) {
            x2 += 5;
        }
    }

    /**
     * Eight-step leftward gait for updateFlee. The table sums to 1+1+0-2-2+4+0-2 = 0 and odd
     * frameIndex adds -3, so one pass through frameIndex 0 to 7 moves x2 by -12.
     */
    private void jumpStep() {
        switch (this.frameIndex) {
            case 0:
                x2++;
                break;
            case 1:
                x2++;
                break;
            case 2:
                x2 += 0;
                break;
            case 3:
                x2 -= 2;
                break;
            case 4:
                x2 -= 2;
                break;
            case 5:
                x2 += 4;
                break;
            case 6:
                x2 += 0;
                break;
            case 7:
                x2 -= 2;
                break;
        }
        this.animFrame = 2;
        setBounded(false);
        if (this.frameIndex % 2 == 1) {
            x2 -= 3;
        }
    }

    /**
     * Eight-step rightward gait. The table sums to +2 and odd frameIndex adds +3 four times, so
     * one 0-to-7 pass moves x2 by +14.
     */
    private void retreatStep() {
        switch (this.frameIndex) {
            case 0:
                x2 -= 2;
                break;
            case 1:
                x2 -= 1;
                break;
            case 2:
                x2 += 4;
                break;
            case 3:
                x2 -= 1;
                break;
            case 4:
                x2 -= 2;
                break;
            case 5:
                x2 -= 1;
                break;
            case 6:
                x2 += 4;
                break;
            case 7:
                x2 += 1;
                break;
        }
        this.animFrame = 2;
        setBounded(true);
        if (this.frameIndex % 2 == 1) {
            x2 += 3;
        }
    }

    /**
     * The table sums to 0 over frameIndex 0 to 5 and every call adds -4, so a six-step cycle moves
     * x2 by -24 with pose 10.
     */
    private void fallStep() {
        switch (this.frameIndex) {
            case 0:
                x2 -= 2;
                break;
            case 1:
                x2++;
                break;
            case 2:
                x2 -= 0;
                break;
            case 3:
                x2 -= 2;
                break;
            case 4:
                x2 += 2;
                break;
            case 5:
                x2++;
                break;
        }
        this.animFrame = 10;
        setBounded(false);
        x2 -= 4;
    }

    /**
     * The table sums to 0 over frameIndex 0 to 5 and every call adds +4, so a six-step cycle moves
     * x2 by +24 with pose 10.
     */
    private void riseStep() {
        switch (this.frameIndex) {
            case 0:
                x2 -= 7;
                break;
            case 1:
                x2 += 6;
                break;
            case 2:
                x2 += 2;
                break;
            case 3:
                x2 -= 8;
                break;
            case 4:
                x2 += 8;
                break;
            case 5:
                x2--;
                break;
        }
        this.animFrame = 10;
        setBounded(true);
        x2 += 4;
    }

    private void clearAnim() {
        this.animFrame = 0;
    }

    /**
     * Unbounded: the swing lurches +29, -5, -13, -11 for frameIndex 0 to 3, with poses 0, 5, 5, 5
     * and then 4. Bounded: the same poses without moving. reactToPlayer clamps frameIndex at 4, so
     * the final pose holds.
     */
    private void attackMove() {
        if (!isBounded()) {
            switch (this.frameIndex) {
                case 0:
                    x2 += 29;
                    this.animFrame = 0;
                    break;
                case 1:
                    x2 -= 5;
                    this.animFrame = 5;
                    break;
                case 2:
                    x2 -= 13;
                    this.animFrame = 5;
                    break;
                case 3:
                    x2 -= 11;
                    this.animFrame = 5;
                    break;
                case 4:
                    this.animFrame = 4;
                    break;
            }
            return;
        }
        switch (this.frameIndex) {
            case 0:
                this.animFrame = 0;
                return;
            case 1:
            case 2:
            case 3:
                this.animFrame = 5;
                return;
            case 4:
                this.animFrame = 4;
                return;
            default:
                return;
        }
    }

    /**
     * Always sets pose 9, whatever frameIndex is.
     */
    private void setDeadFrame() {
        switch (this.frameIndex) {
            default:
                this.animFrame = 9;
                return;
        }
    }

    /**
     * Like attackMove but with poses 15 and 14, and the unbounded sprite slides 0, -1, -10, -14.
     * At frameIndex 3 or 4 the sum reaches 18, so frames needs at least 19 entries.
     */
    private void diveMove() {
        if (!isBounded()) {
            switch (this.frameIndex) {
                case 0:
                    this.animFrame = 0;
                    break;
                case 1:
                    this.animFrame = 15;
                    x2--;
                    break;
                case 2:
                    x2 -= 10;
                    this.animFrame = 15;
                    break;
                case 3:
                    x2 -= 14;
                    this.animFrame = 15;
                    break;
                case 4:
                    this.animFrame = 14;
                    break;
            }
            return;
        }
        switch (this.frameIndex) {
            case 0:
                this.animFrame = 0;
                return;
            case 1:
            case 2:
            case 3:
                this.animFrame = 15;
                return;
            case 4:
                this.animFrame = 14;
                return;
            default:
                return;
        }
    }

    /**
     * The table 11-9+7-9 sums to 0 and each call adds -15, so four calls move x2 by -60. Sets the
     * bounded flag.
     */
    private void leapMove() {
        switch (this.frameIndex) {
            case 0:
                x2 += 11;
                break;
            case 1:
                x2 -= 9;
                break;
            case 2:
                x2 += 7;
                break;
            case 3:
                x2 -= 9;
                break;
        }
        setBounded(true);
        this.animFrame = 2;
        x2 -= 15;
    }

    /**
     * The table 9-7+6-8 sums to 0 and each call adds +15, so four calls move x2 by +60. Clears the
     * bounded flag.
     */
    private void swayMove() {
        switch (this.frameIndex) {
            case 0:
                x2 += 9;
                break;
            case 1:
                x2 -= 7;
                break;
            case 2:
                x2 += 6;
                break;
            case 3:
                x2 -= 8;
                break;
        }
        setBounded(false);
        this.animFrame = 2;
        x2 += 15;
    }

    private void hold() {
        setVisible(true);
        setBounded(true);
        this.animFrame = 0;
    }

    private void setFrame6() {
        this.animFrame = 6;
    }

    private void setFrame7() {
        this.animFrame = 7;
    }

    /**
     * The ±7 table cancels over four steps and the -3 per call gives -12 per cycle. Also forces
     * the sprite visible and bounded.
     */
    public void patrolReturn() {
        switch (this.frameIndex) {
            case 0:
                x2 -= 7;
                break;
            case 1:
                x2 += 7;
                break;
            case 2:
                x2 -= 7;
                break;
            case 3:
                x2 += 7;
                break;
        }
        this.animFrame = 2;
        setBounded(true);
        setVisible(true);
        x2 -= 3;
    }

    /**
     * Rightward counterpart of patrolReturn: +12 per four-step cycle, unbounded, visible.
     */
    public void patrolRight() {
        switch (this.frameIndex) {
            case 0:
                x2 -= 7;
                break;
            case 1:
                x2 += 7;
                break;
            case 2:
                x2 -= 7;
                break;
            case 3:
                x2 += 7;
                break;
        }
        this.animFrame = 2;
        setBounded(false);
        setVisible(true);
        x2 += 3;
    }

    /**
     * frameIndex 0 is a pause. Indices 1 to 3 apply -5, +4, +1 (net 0) plus -8 each, so a
     * four-step cycle moves x2 by -24. Pose 6.
     */
    public void chargeLeft() {
        switch (this.frameIndex) {
            case 1:
                x2 -= 5;
                break;
            case 2:
                x2 += 4;
                break;
            case 3:
                x2++;
                break;
        }
        this.animFrame = 6;
        setBounded(true);
        setVisible(true);
        if (this.frameIndex != 0) {
            x2 -= 8;
        }
    }

    /**
     * Same pacing as chargeLeft in the other direction: +24 per four-step cycle, unbounded.
     */
    public void chargeRight() {
        switch (this.frameIndex) {
            case 1:
                x2 -= 5;
                break;
            case 2:
                x2 += 4;
                break;
            case 3:
                x2++;
                break;
        }
        this.animFrame = 6;
        setBounded(false);
        setVisible(true);
        if (this.frameIndex != 0) {
            x2 += 8;
        }
    }

    public void standGuard() {
        this.animFrame = 10;
        setVisible(true);
    }

    /**
     * Hides the sprite; updateAction and updateAi call it while the enemy waits off view.
     */
    private void cower() {
        this.animFrame = 0;
        setVisible(false);
    }

    private void crouch() {
        this.animFrame = 0;
        setVisible(false);
    }

    public void pause() {
        setVisible(true);
        this.animFrame = 11;
    }

    /**
     * Here frameTick wraps at 3. Idle runs 20 ticks, then a sway to the right (+60 per four ticks)
     * until x2 reaches 205, 27 hidden ticks in stateRise, a leap to the left until x2 is at most
     * 145, then 14 hidden ticks in stateHover before choice decides what comes next.
     */
    public void updateAction(int choice, int startX) {
        this.frameTick++;
        if (this.frameTick > 3) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case stateHover:
                this.chasing = false;
                crouch();
                this.timer++;
                // Only choice 0 (back to idle at startX) and 1 (sway right again) leave
                // stateHover. Any other value keeps it hidden, with timer still counting, and is
                // checked again every tick.
                if (this.timer > 13) {
                    switch (choice) {
                        case 0:
                            this.state = stateIdle;
                            this.timer = 0;
                            x2 = startX;
                            break;
                        case 1:
                            this.state = stateChaseRight;
                            this.timer = 0;
                            break;
                    }
                }
                break;
            case stateRise:
                this.chasing = false;
                cower();
                this.timer++;
                if (this.timer > 26) {
                    this.state = stateChaseLeft;
                    this.timer = 0;
                    break;
                }
                break;
            // Switches at once on choice and returns. Values other than 0 and 1 leave the state
            // unchanged.
            case stateDescend:
                switch (choice) {
                    case 0:
                        this.state = stateChaseRight;
                        return;
                    case 1:
                        this.state = stateChaseLeft;
                        return;
                    default:
                        return;
                }
            // frameIndex climbs to 1 and stays there. This routine has no exit from stateBlock.
            case stateBlock:
                setFrame7();
                if (this.frameTick % 2 == 1) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 1;
                        this.frameTick = 0;
                        break;
                    }
                }
                break;
            // frameIndex is never negative here, so the "> 0" test passes on the first tick where
            // frameTick is 3. The charge therefore ends within four ticks. With targets left, x2
            // below 145 goes to hover and otherwise the bounded flag picks the chase direction;
            // with none left it blocks.
            case stateCharge:
                setFrame6();
                if (this.frameTick % 4 == 3) {
                    this.frameIndex++;
                    if (this.frameIndex > 0) {
                        if (this.targetCount > 0) {
                            if (x2 < 145) {
                                this.state = stateHover;
                            } else if (isBounded()) {
                                this.state = stateChaseLeft;
                            } else {
                                this.state = stateChaseRight;
                            }
                        } else {
                            this.state = stateBlock;
                        }
                        this.frameTick = 0;
                        this.frameIndex = 0;
                        break;
                    }
                }
                break;
            case stateChaseRight:
                swayMove();
                // While chasing, visibility flips every tick, so the sprite shows on alternate
                // frames. Otherwise it is forced visible.
                if (!this.chasing) {
                    setVisible(true);
                } else {
                    setVisible(!isVisible());
                }
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                }
                // Checked after the move and the frameIndex step, so x2 may pass 205 by up to one
                // step before the state changes.
                if (x2 >= 205) {
                    this.state = stateRise;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    break;
                }
                break;
            case stateChaseLeft:
                leapMove();
                if (!this.chasing) {
                    setVisible(true);
                } else {
                    setVisible(!isVisible());
                }
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                }
                if (x2 <= 145) {
                    this.state = stateHover;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    break;
                }
                break;
            case stateIdle:
                hold();
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                        this.frameTick = 0;
                    }
                }
                this.timer++;
                if (this.timer >= 20) {
                    this.state = stateChaseRight;
                    this.timer = 0;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    break;
                }
                break;
        }
    }

    /**
     * Variant driven by onGround. Chase states use chargeLeft/chargeRight (±24 per four-step
     * cycle) and run states use patrolReturn/patrolRight (±12). Both turn around at the x2 bounds
     * 67 and 115 through the hidden stateHover and stateRise waits. Unlike updateAction,
     * frameIndex advances before the move helper runs.
     */
    public void updateAi(int choice, int startX) {
        this.frameTick++;
        if (this.frameTick > 3) {
            this.frameTick = 0;
        }
        // animTick takes 17 values (0 to 16), so drawEffect sees residue 0 twice per lap, at 0 and
        // at 16.
        this.animTick++;
        if (this.animTick > 16) {
            this.animTick = 0;
        }
        switch (this.state) {
            case stateHover:
                this.chasing = false;
                crouch();
                this.timer++;
                // Waits 21 ticks. Choice 0 resets x2 to startX in stateIdle; choice 1 chases right
                // when on the ground and rests otherwise.
                if (this.timer > 20) {
                    switch (choice) {
                        case 0:
                            this.state = stateIdle;
                            this.timer = 0;
                            x2 = startX;
                            break;
                        case 1:
                            if (this.onGround) {
                                this.state = stateChaseRight;
                            } else {
                                this.state = stateRest;
                            }
                            this.timer = 0;
                            break;
                    }
                }
                break;
            case stateRise:
                this.chasing = false;
                cower();
                this.timer++;
                if (this.timer > 26) {
                    if (this.onGround) {
                        this.state = stateChaseLeft;
                    } else {
                        this.state = stateRunLeft;
                    }
                    this.timer = 0;
                    break;
                }
                break;
            case stateBlock:
                pause();
                if (this.frameTick % 2 == 1) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 1;
                        this.frameTick = 0;
                        break;
                    }
                }
                break;
            // timer is zeroed every tick so the next state starts from 0. When targets remain, the
            // bounded flag picks the chase direction (bounded goes left). animTick restarts so
            // drawEffect begins a fresh lap.
            case stateCharge:
                standGuard();
                this.timer = 0;
                if (this.frameTick % 4 == 3) {
                    this.frameIndex++;
                    if (this.frameIndex > 0) {
                        if (this.targetCount > 0) {
                            if (x2 < 67) {
                                this.state = stateChaseRight;
                            }
                            if (isBounded()) {
                                this.state = stateChaseLeft;
                            } else {
                                this.state = stateChaseRight;
                            }
                        } else {
                            this.state = stateBlock;
                        }
                        this.frameTick = 0;
                        this.frameIndex = 0;
                        this.animTick = 0;
                        break;
                    }
                }
                break;
            case stateChaseRight:
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                }
                chargeRight();
                if (x2 > 115) {
                    this.state = stateRise;
                    break;
                }
                break;
            case stateChaseLeft:
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                }
                chargeLeft();
                if (x2 < 67) {
                    this.state = stateHover;
                    break;
                }
                break;
            // The onGround switch is only tried while x2 is at most 115, so a run that crosses 115
            // goes into stateRise first.
            case stateRunRight:
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                }
                patrolRight();
                if (x2 > 115) {
                    this.state = stateRise;
                    break;
                } else if (this.onGround) {
                    this.state = stateChaseLeft;
                    break;
                }
                break;
            case stateRunLeft:
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                }
                patrolReturn();
                if (x2 < 67) {
                    this.state = stateHover;
                    break;
                } else if (this.onGround) {
                    this.state = stateChaseRight;
                    break;
                }
                break;
            // Resting does not advance timer. choice 0 or 1 starts a run on the next tick, and any
            // other value keeps it resting.
            case stateRest:
                setBounded(false);
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                switch (choice) {
                    case 0:
                        this.state = stateRunLeft;
                        break;
                    case 1:
                        this.state = stateRunRight;
                        break;
                }
                this.animFrame = 0;
                break;
            // Bounded idle for 15 ticks, then a chase right when on the ground or stateRest
            // otherwise.
            case stateIdle:
                setBounded(true);
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                this.timer++;
                if (this.timer > 14) {
                    if (this.onGround) {
                        this.state = stateChaseRight;
                    } else {
                        this.state = stateRest;
                    }
                    this.timer = 0;
                }
                this.animFrame = 0;
                break;
        }
    }

    /**
     * Moves only when bounded and on a frameTick divisible by 4 (frameTick 0 under applyAction's
     * wrap at 3). It nudges x2 by +1 or -1 depending on frameIndex, so successive moves cancel
     * out.
     */
    public void stepAside() {
        if (isBounded() && this.frameTick % 4 == 0) {
            switch (this.frameIndex) {
                case 0:
                    x2++;
                    break;
                case 1:
                    x2--;
                    break;
            }
        }
        this.animFrame = 2;
    }

    /**
     * Same jitter as stepAside with pose 4.
     */
    public void stepBack() {
        if (isBounded() && this.frameTick % 4 == 0) {
            switch (this.frameIndex) {
                case 0:
                    x2++;
                    break;
                case 1:
                    x2--;
                    break;
            }
        }
        this.animFrame = 4;
    }

    /**
     * Same timing as stepAside with a ±7 amplitude and pose 6. Example: +7 on one frameTick 0 and
     * -7 on the next, four ticks later.
     */
    public void stepForward() {
        if (isBounded() && this.frameTick % 4 == 0) {
            switch (this.frameIndex) {
                case 0:
                    x2 += 7;
                    break;
                case 1:
                    x2 -= 7;
                    break;
            }
        }
        this.animFrame = 6;
    }

    /**
     * frameIndex flips between 0 and 1 on frameTick 0 before the helper runs, so each helper's
     * move alternates sign. action 1 resets the pose, and values outside 1 to 4 leave animFrame as
     * it was.
     */
    public void applyAction(int action) {
        this.frameTick++;
        if (this.frameTick > 3) {
            this.frameTick = 0;
        }
        if (this.frameTick % 4 == 0) {
            this.frameIndex++;
            if (this.frameIndex > 1) {
                this.frameIndex = 0;
            }
        }
        switch (action) {
            case 1:
                this.animFrame = 0;
                break;
            case 2:
                stepAside();
                break;
            case 3:
                stepBack();
                break;
            case 4:
                stepForward();
                break;
        }
    }

    /**
     * Swing holds frameIndex at 1 with pose 2. Idle flips frameIndex every fourth tick with pose
     * 0. Other states only advance frameTick.
     */
    public void animateIdle() {
        this.frameTick++;
        if (this.frameTick > 3) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case stateSwing:
                if (this.frameTick % 4 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 1;
                    }
                }
                this.animFrame = 2;
                break;
            case stateIdle:
                if (this.frameTick % 4 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                this.animFrame = 0;
                break;
        }
    }

    /**
     * Ambush loop in world x. The enemy rests with a wobble, and every 61 ticks, if playerX is at
     * most 62 and hidden is false, it walks left to x2 446. There it either plays the attack
     * sequence (hidden) or dodges, then walks right to x2 475 and rests again.
     */
    public void updateThreat(int playerX, boolean hidden) {
        this.animTick++;
        if (this.animTick > 200) {
            this.animTick = 0;
        }
        this.frameTick++;
        if (this.frameTick > 3) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case stateSpawn:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    // Held at 12 once reached. This routine has no exit from stateSpawn, so the
                    // last frame of attackSequence repeats.
                    if (this.frameIndex > 12) {
                        this.frameIndex = 12;
                    }
                }
                attackSequence();
                return;
            case stateRetreat:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    // When frameIndex passes 6 the state becomes stateRunRight, but dodge still
                    // runs this tick with frameIndex 0.
                    if (this.frameIndex > 6) {
                        this.frameIndex = 0;
                        this.state = stateRunRight;
                    }
                }
                dodge();
                return;
            case stateRunRight:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                walkRight();
                // walkRight nets +12 per eight-tick cycle here, so from 446 the walk takes about
                // 20 frameIndex steps to reach 475.
                if (x2 >= 475) {
                    this.state = stateRest;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case stateRunLeft:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                walkLeft();
                if (x2 <= 446) {
                    if (hidden) {
                        this.state = stateSpawn;
                    } else {
                        this.state = stateRetreat;
                    }
                    this.frameIndex = 0;
                    return;
                }
                return;
            case stateRest:
                if (this.frameTick % 4 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                wobble();
                this.timer++;
                if (this.timer > 60) {
                    // When the condition fails, timer resets anyway, so the next check comes 61
                    // ticks later, not on the next tick.
                    if (playerX <= 62 && !hidden) {
                        this.state = stateRunLeft;
                        this.timer = 0;
                        this.frameIndex = 0;
                        return;
                    }
                    this.timer = 0;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The ±6 table applies only on even frameTick, but the -3 applies on every tick with odd
     * frameIndex. Under updateThreat pacing each odd frameIndex lasts two ticks, so a full
     * eight-tick cycle moves x2 by -12.
     */
    public void walkLeft() {
        if (this.frameTick % 2 == 0) {
            switch (this.frameIndex) {
                case 0:
                    x2 -= 6;
                    break;
                case 1:
                    x2 += 6;
                    break;
                case 2:
                    x2 -= 6;
                    break;
                case 3:
                    x2 += 6;
                    break;
            }
        }
        this.animFrame = 2;
        setBounded(true);
        if (this.frameIndex % 2 == 1) {
            x2 -= 3;
        }
    }

    /**
     * Like walkLeft with ±8 and +3: each odd frameIndex lasts two ticks under updateThreat, giving
     * +12 per eight-tick cycle.
     */
    public void walkRight() {
        if (this.frameTick % 2 == 0) {
            switch (this.frameIndex) {
                case 0:
                    x2 -= 8;
                    break;
                case 1:
                    x2 += 8;
                    break;
                case 2:
                    x2 -= 8;
                    break;
                case 3:
                    x2 += 8;
                    break;
            }
        }
        this.animFrame = 2;
        setBounded(false);
        if (this.frameIndex % 2 == 1) {
            x2 += 3;
        }
    }

    /**
     * Alternates ±7 on every fourth frameTick. Because updateThreat flips frameIndex on those same
     * ticks, x2 swings back and forth with no drift.
     */
    public void wobble() {
        if (this.frameTick % 4 == 0) {
            switch (this.frameIndex) {
                case 0:
                    x2 += 7;
                    break;
                case 1:
                    x2 -= 7;
                    break;
            }
        }
        this.animFrame = 0;
        setBounded(true);
    }

    /**
     * The table 0+10+1-1-1+1-10 sums to 0, so x2 ends where it began once frameIndex 0 to 6 have
     * each applied. Poses run 6 for indices 0 to 4, then 2, then 0.
     */
    public void dodge() {
        if (this.frameTick % 2 == 0) {
            switch (this.frameIndex) {
                case 0:
                    x2 -= 0;
                    break;
                case 1:
                    x2 += 10;
                    break;
                case 2:
                    x2++;
                    break;
                case 3:
                    x2--;
                    break;
                case 4:
                    x2--;
                    break;
                case 5:
                    x2++;
                    break;
                case 6:
                    x2 -= 10;
                    break;
            }
        }
        if (this.frameIndex < 5) {
            this.animFrame = 6;
        } else if (this.frameIndex == 5) {
            this.animFrame = 2;
        } else if (this.frameIndex == 6) {
            this.animFrame = 0;
        }
        setBounded(true);
    }

    /**
     * On even frameTick, steps 0 to 4 lurch -24, +10, +1, -1, -1 with pose 6. The pose then counts
     * down 5, 5, 4, 3, 2, 1 as frameIndex rises to 12. At index 12 x2 gains 14 only on even ticks
     * where animTick is 0 or 200.
     */
    public void attackSequence() {
        if (this.frameTick % 2 == 0) {
            switch (this.frameIndex) {
                case 0:
                    this.animFrame = 6;
                    x2 -= 24;
                    break;
                case 1:
                    this.animFrame = 6;
                    x2 += 10;
                    break;
                case 2:
                    this.animFrame = 6;
                    x2++;
                    break;
                case 3:
                    this.animFrame = 6;
                    x2--;
                    break;
                case 4:
                    this.animFrame = 6;
                    x2--;
                    break;
                case 5:
                    this.animFrame = 5;
                    break;
                case 6:
                    this.animFrame = 5;
                    x2 -= 2;
                    break;
                case 7:
                    this.animFrame = 4;
                    break;
                case 8:
                    this.animFrame = 3;
                    break;
                case 9:
                    this.animFrame = 2;
                    break;
                case 10:
                    this.animFrame = 1;
                    break;
                case 11:
                    this.animFrame = 1;
                    x2 += 3;
                    break;
                case 12:
                    this.animFrame = 1;
                    if (this.animTick % 200 == 0) {
                        x2 += 14;
                        break;
                    }
                    break;
            }
        }
        setBounded(true);
    }

    /**
     * Overrides any visibility a state set: the sprite shows only while x is between -34 and 240.
     */
    public void updateFacing() {
        updatePosition();
        if (this.x < -34 || this.x > 240) {
            setVisible(false);
        } else {
            setVisible(true);
        }
    }

    /**
     * Same-row reaction plus a patrol loop. The patrol goes idle at home, runs right to homeX +
     * jumpHeight, rests, runs left to homeX, and so on. An attacking, unhidden player on the
     * watched side (right of x when bounded, left when not) starts an attack state for an adjusted
     * gap in (15, 59] and clears alive at 15 or less.
     */
    public void reactToPlayer(int playerX, int playerY, boolean attacking, boolean hidden, int i3) {
        updateFacing();
        // playerY must equal screenY exactly, so only a player on the same baseline triggers a
        // reaction.
        if (isVisible() && playerY == this.screenY) {
            if (!hidden && attacking && this.state != stateSwing) {
                if (playerX >= this.x) {
                    if (isBounded()) {
                        // Example: bounded enemy at x 40. A player at 120 gives 62, too far, so
                        // nothing happens. A player at 100 gives 42, which starts
                        // stateAttackRight. A player at 70 gives 12, which clears alive.
                        if (((playerX - this.x) - hitRadius > attackRange || (playerX - this.x) - hitRadius <= nearRange)) {
                            if ((playerX - this.x) - hitRadius <= nearRange) {
                                this.alive = false;
                            }
                        } else if (this.state != stateAttackRight) {
                            this.frameIndex = 0;
                            this.state = stateAttackRight;
                        }
                    }
                } else if (!isBounded()) {
                    if (((this.x - playerX) - hitRadius > attackRange || (this.x - playerX) - hitRadius <= nearRange)) {
                        if ((this.x - playerX) - hitRadius <= nearRange) {
                            this.alive = false;
                        }
                    } else if (this.state != stateAttackLeft) {
                        this.frameIndex = 0;
                        this.state = stateAttackLeft;
                    }
                }
            }
        }
        this.frameTick++;
        // frameTick wraps at 11 here, so "% 6 == 0" fires on ticks 0 and 6, twice per lap.
        if (this.frameTick > 11) {
            this.frameTick = 0;
        }
        this.animTick++;
        if (this.animTick > 200) {
            this.animTick = 0;
        }
        switch (this.state) {
            // frameIndex flips every sixth tick. After 30 ticks the bounded flag picks the way
            // home (bounded to stateReturnRight) and all counters restart.
            case stateWait:
                if (this.frameTick % 6 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                        this.frameTick = 0;
                        this.animTick = 0;
                    }
                }
                clearAnim();
                this.timer++;
                if (this.timer >= 30) {
                    if (isBounded()) {
                        this.state = stateReturnRight;
                    } else {
                        this.state = stateReturnLeft;
                    }
                    this.timer = 0;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            // Holds pose 9 for two ticks, then goes to stateWait with its counters restarted.
            case stateCrouch:
                setDeadFrame();
                this.frameIndex++;
                if (this.frameIndex > 1) {
                    this.state = stateWait;
                    this.animFrame = 0;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            // Runs 106 ticks with enabled cleared, then crouches with pose 9 and enabled set
            // again.
            case stateSwing:
                this.frameIndex++;
                if (this.frameIndex > 4) {
                    this.frameIndex = 4;
                }
                attackMove();
                this.enabled = false;
                this.timer++;
                if (this.timer > 105) {
                    this.state = stateCrouch;
                    this.animFrame = 9;
                    this.timer = 0;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.enabled = true;
                    return;
                }
                return;
            case stateAttackRight:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                chaseStep();
                if (!attacking) {
                    // x was computed by updateFacing at the top of this call, before chaseStep
                    // moved x2, so this compares the previous x2 with homeX + jumpHeight. Example:
                    // homeX 100, jumpHeight 60: x2 130 keeps running right, x2 170 heads back
                    // left.
                    if (this.x < TileMap.scrollX + this.homeX + this.jumpHeight) {
                        this.state = stateRunRight;
                    } else {
                        this.state = stateReturnLeft;
                    }
                    this.frameIndex = 0;
                    this.animTick = 0;
                    this.frameTick = 0;
                    return;
                }
                return;
            case stateAttackLeft:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                patrolStep();
                if (!attacking) {
                    // Same reduction: compares the pre-step x2 with homeX, running left to idle
                    // from the far side or returning right when already left of home.
                    if (this.x >= TileMap.scrollX + this.homeX) {
                        this.state = stateRunLeft;
                    } else {
                        this.state = stateReturnRight;
                    }
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            case stateReturnRight:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                chaseStep();
                if (this.x >= TileMap.scrollX + this.homeX) {
                    this.frameIndex = 0;
                    this.state = stateIdle;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            case stateReturnLeft:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                patrolStep();
                if (this.x <= TileMap.scrollX + this.homeX + this.jumpHeight) {
                    this.state = stateRest;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            case stateRunRight:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                chaseStep();
                if (this.x >= TileMap.scrollX + this.homeX + this.jumpHeight) {
                    this.state = stateRest;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            case stateRunLeft:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                patrolStep();
                if (this.x <= TileMap.scrollX + this.homeX) {
                    this.state = stateIdle;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            // The rest at the far end lasts 30 ticks before the walk back toward homeX.
            case stateRest:
                if (this.frameTick % 6 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                        this.frameTick = 0;
                        this.animTick = 0;
                    }
                }
                this.timer++;
                clearAnim();
                if (this.timer >= 30) {
                    this.state = stateRunLeft;
                    this.timer = 0;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            // The idle at home lasts 30 ticks before the walk out toward homeX + jumpHeight.
            case stateIdle:
                if (this.frameTick % 6 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                        this.frameTick = 0;
                        this.animTick = 0;
                    }
                }
                clearAnim();
                this.timer++;
                if (this.timer >= 30) {
                    this.state = stateRunRight;
                    this.timer = 0;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void setFrame6Alt() {
        this.animFrame = 6;
    }

    private void startJump() {
        setVisible(true);
        setBounded(true);
        this.animFrame = 5;
    }

    /**
     * Timed cycle with no position checks. Defend holds frameIndex 1 for jumpTime + 1 ticks, then
     * taunt for two ticks, then defend again. Charge becomes stateSwing once frameTick exceeds 3.
     * Each chase plays one four-step jump or landing, then switches to defend.
     */
    public void updateTimed(int jumpTime) {
        this.frameTick++;
        if (this.frameTick > 11) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case stateDefend:
                startJump();
                this.frameIndex++;
                if (this.frameIndex > 1) {
                    this.frameIndex = 1;
                }
                this.jumpTimer++;
                if (this.jumpTimer > jumpTime) {
                    this.state = stateTaunt;
                    this.jumpTimer = 0;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case stateTaunt:
                setFrame6Alt();
                this.frameIndex++;
                if (this.frameIndex > 1) {
                    this.frameIndex = 0;
                    this.timer = 0;
                    this.state = stateDefend;
                    return;
                }
                return;
            case stateCharge:
                // fallBack sees the entry frameIndex only on the first tick, since frameIndex is
                // then zeroed, so later ticks repeat pose 8.
                fallBack();
                this.frameIndex = 0;
                if (this.frameTick > 3) {
                    this.state = stateSwing;
                    return;
                }
                return;
            case stateSwing:
                setFrame9();
                // Advances only on even frameTick. After 17 counted ticks the sprite is hidden,
                // and after 21 timer restarts from 0 while the state stays stateSwing.
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 1;
                    }
                    this.timer++;
                    if (this.timer > 16) {
                        setVisible(false);
                    }
                    if (this.timer > 20) {
                        this.timer = 0;
                        this.frameIndex = 0;
                        return;
                    }
                    return;
                }
                return;
            // Once frameIndex wraps past 3 the state switches to defend, but jumpForward still
            // runs this tick with frameIndex 0 (+34).
            case stateChaseRight:
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                    this.timer = 0;
                    this.state = stateDefend;
                }
                jumpForward();
                return;
            case stateChaseLeft:
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                    this.timer = 0;
                    this.state = stateDefend;
                }
                landStep();
                return;
            // Rest and idle differ only in the bounded flag. frameIndex flips on frameTick 0, 3, 6
            // and 9.
            case stateRest:
                clearAnim();
                setBounded(true);
                if (this.frameTick % 3 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                        return;
                    }
                    return;
                }
                return;
            case stateIdle:
                clearAnim();
                setBounded(false);
                if (this.frameTick % 3 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void setFrame9() {
        this.animFrame = 9;
    }

    /**
     * Poses 8, 7, 6 for frameIndex 0 to 2. Other indices keep the previous pose.
     */
    private void fallBack() {
        switch (this.frameIndex) {
            case 0:
                this.animFrame = 8;
                break;
            case 1:
                this.animFrame = 7;
                break;
            case 2:
                this.animFrame = 6;
                break;
        }
        setBounded(false);
    }

    /**
     * Moves +34, +7, -6, +13 for frameIndex 0 to 3, +48 over one pass, with pose 0 and then 1.
     */
    private void jumpForward() {
        switch (this.frameIndex) {
            case 0:
                x2 += 34;
                this.animFrame = 0;
                break;
            case 1:
                x2 += 7;
                this.animFrame = 1;
                break;
            case 2:
                x2 -= 6;
                this.animFrame = 1;
                break;
            case 3:
                x2 += 13;
                this.animFrame = 1;
                break;
        }
        setBounded(true);
    }

    /**
     * Moves -13, -38 (two subtractions), -14, +2 for frameIndex 0 to 3, -63 over one pass.
     */
    private void landStep() {
        switch (this.frameIndex) {
            case 0:
                x2 -= 13;
                this.animFrame = 0;
                break;
            case 1:
                x2 -= 23;
                x2 -= 15;
                this.animFrame = 1;
                break;
            case 2:
                x2 -= 14;
                this.animFrame = 1;
                break;
            case 3:
                x2 += 2;
                this.animFrame = 1;
                break;
        }
        setBounded(false);
    }

    /**
     * The ±3 table cancels over four steps and each call adds -3, so four calls move x2 by -12.
     */
    private void stepSlow() {
        switch (this.frameIndex) {
            case 0:
                x2 -= 3;
                break;
            case 1:
                x2 += 3;
                break;
            case 2:
                x2 -= 3;
                break;
            case 3:
                x2 += 3;
                break;
        }
        setBounded(false);
        this.animFrame = 0;
        x2 -= 3;
    }

    /**
     * The table -2+2-4+4 cancels and each call adds +3, so the four calls move +1, +5, -1, +7, a
     * net of +12.
     */
    private void stepFast() {
        switch (this.frameIndex) {
            case 0:
                x2 -= 2;
                break;
            case 1:
                x2 += 2;
                break;
            case 2:
                x2 -= 4;
                break;
            case 3:
                x2 += 4;
                break;
        }
        setBounded(true);
        this.animFrame = 0;
        x2 += 3;
    }

    /**
     * The ±9/±10 table cancels and each call adds -6, so four calls move x2 by -24 with pose 4.
     */
    private void dropStep() {
        switch (this.frameIndex) {
            case 0:
                x2 += 9;
                break;
            case 1:
                x2 -= 9;
                break;
            case 2:
                x2 += 10;
                break;
            case 3:
                x2 -= 10;
                break;
        }
        setBounded(false);
        this.animFrame = 4;
        x2 -= 6;
    }

    /**
     * The table 3-2+5-6 cancels and each call adds +6, so four calls move x2 by +24 with pose 4.
     */
    private void riseForward() {
        switch (this.frameIndex) {
            case 0:
                x2 += 3;
                break;
            case 1:
                x2 -= 2;
                break;
            case 2:
                x2 += 5;
                break;
            case 3:
                x2 -= 6;
                break;
        }
        setBounded(true);
        this.animFrame = 4;
        x2 += 6;
    }

    /**
     * Moves +1, 0, -1 for frameIndex 0 to 2 with pose 8 and leaves the bounded flag alone.
     */
    private void smallStep() {
        switch (this.frameIndex) {
            case 0:
                x2++;
                break;
            case 1:
                x2 += 0;
                break;
            case 2:
                x2--;
                break;
        }
        this.animFrame = 8;
    }

    /**
     * Moves +4, -2, -2 for frameIndex 0 to 2 (net 0) with pose 8.
     */
    private void lungeStep() {
        switch (this.frameIndex) {
            case 0:
                x2 += 4;
                break;
            case 1:
                x2 -= 2;
                break;
            case 2:
                x2 -= 2;
                break;
        }
        this.animFrame = 8;
    }

    private void bounceStep() {
        this.animFrame = 8;
        setVisible(true);
    }

    /**
     * Same-row chase detection paired with updateFlee. On the watched side, an adjusted gap in
     * (15, 44] with the attacking, unhidden player records pivotX and starts a chase. Outside that
     * window, a chase becomes an attack when the player's world x falls below pivotX or the attack
     * stops. A close attacking player clears alive. An attacking player on the other side within
     * 66 raw px makes the enemy skid.
     */
    public void approachPlayer(int playerX, int playerY, boolean attacking, boolean hidden, boolean walking, int i3) {
        updatePosition();
        if (isVisible()) {
            if (playerY == this.screenY) {
                if (this.state != stateSwing) {
                    if (playerX >= this.x) {
                        if (isBounded()) {
                            // Example: bounded enemy at x 50 and player at 100 gives 100 - 50 - 18
                            // = 32, inside (15, 44], so the chase starts with pivotX = 100 -
                            // scrollX.
                            if ((playerX - this.x) - hitRadius <= chaseRange && (playerX - this.x) - hitRadius > nearRange) {
                                if (this.state != stateChaseRight && attacking && this.state != stateAttackRight && !hidden) {
                                    // remember the player's world position as the point to stop at
                                    this.pivotX = playerX - TileMap.scrollX;
                                    this.state = stateChaseRight;
                                    this.frameIndex = 0;
                                }
                            } else if (this.state == stateChaseRight && (this.pivotX > playerX - TileMap.scrollX || !attacking)) {
                                this.state = stateAttackRight;
                            } else if (attacking && (playerX - this.x) - hitRadius <= nearRange && !hidden) {
                                this.alive = false;
                            }
                        } else if (attacking && (playerX - this.x) - hitRadius < 48 && !walking && !hidden && this.state != stateSkid && this.state != stateRunRight) {
                            this.state = stateSkid;
                            this.frameIndex = 0;
                        }
                    } else if (!isBounded()) {
                        if ((this.x - playerX) - hitRadius <= chaseRange && (this.x - playerX) - hitRadius > nearRange) {
                            if (attacking && this.state != stateChaseLeft && this.state != stateAttackLeft && !hidden) {
                                this.pivotX = playerX - TileMap.scrollX;
                                this.state = stateChaseLeft;
                                this.frameIndex = 0;
                            }
                        } else if ((this.state == stateChaseLeft && this.pivotX > playerX - TileMap.scrollX) || (this.state == stateChaseLeft && !attacking)) {
                            this.state = stateAttackLeft;
                        } else if (attacking && (this.x - playerX) - hitRadius <= nearRange && !hidden) {
                            this.alive = false;
                        }
                    } else if (attacking && (this.x - playerX) - hitRadius < 48 && !walking && !hidden && this.state != stateSkid && this.state != stateRunLeft) {
                        this.state = stateSkid;
                        this.frameIndex = 0;
                    }
                }
            } else if (playerY != this.screenY && this.state == stateChaseRight) {
                this.state = stateWait;
            }
        }
    }

    /**
     * Movement half of approachPlayer's behaviour, with frameIndex advanced before each step
     * helper. The chase states move indefinitely until approachPlayer changes them, attacks stop
     * at pivotX, and the patrol runs between homeX and homeX + jumpHeight in world x2.
     */
    public void updateFlee() {
        this.frameTick++;
        if (this.frameTick > 11) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case stateWait:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                this.animFrame = 0;
                this.timer++;
                // After 14 ticks a bounded sprite returns left and an unbounded one right, the
                // opposite mapping to reactToPlayer's stateWait.
                if (this.timer >= 14) {
                    if (isBounded()) {
                        this.state = stateReturnLeft;
                    } else {
                        this.state = stateReturnRight;
                    }
                    this.timer = 0;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case stateSkid:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                this.animFrame = 0;
                this.timer++;
                // Skids for 7 ticks, then runs away: left when bounded, right when not.
                if (this.timer >= 7) {
                    if (isBounded()) {
                        this.state = stateRunLeft;
                    } else {
                        this.state = stateRunRight;
                    }
                    this.timer = 0;
                    this.frameIndex = 0;
                    return;
                }
                return;
            // frameIndex is clamped at 4 and enabled stays cleared. This routine has no exit from
            // stateSwing.
            case stateSwing:
                this.frameIndex++;
                if (this.frameIndex > 4) {
                    this.frameIndex = 4;
                }
                diveMove();
                this.enabled = false;
                return;
            case stateAttackRight:
                this.frameIndex++;
                if (this.frameIndex > 5) {
                    this.frameIndex = 0;
                }
                riseStep();
                // riseStep gains +4 per call, so x2 reaches pivotX within a few ticks of the
                // attack starting. Overshoot of up to one step is accepted.
                if (x2 >= this.pivotX) {
                    this.state = stateWait;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case stateAttackLeft:
                this.frameIndex++;
                if (this.frameIndex > 5) {
                    this.frameIndex = 0;
                }
                fallStep();
                if (x2 <= this.pivotX) {
                    this.state = stateWait;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case stateReturnRight:
                this.frameIndex++;
                if (this.frameIndex > 7) {
                    this.frameIndex = 0;
                }
                retreatStep();
                // Compares world x2 directly with homeX, unlike reactToPlayer's screen comparison.
                // The result is the same because x = scrollX + x2.
                if (x2 >= this.homeX) {
                    this.frameIndex = 0;
                    this.state = stateIdle;
                    return;
                }
                return;
            case stateReturnLeft:
                this.frameIndex++;
                if (this.frameIndex > 7) {
                    this.frameIndex = 0;
                }
                jumpStep();
                if (x2 <= this.homeX + this.jumpHeight) {
                    this.frameIndex = 0;
                    this.state = stateRest;
                    return;
                }
                return;
            case stateChaseRight:
                this.frameIndex++;
                if (this.frameIndex > 5) {
                    this.frameIndex = 0;
                }
                riseStep();
                return;
            case stateChaseLeft:
                this.frameIndex++;
                if (this.frameIndex > 5) {
                    this.frameIndex = 0;
                }
                fallStep();
                return;
            case stateRunRight:
                this.frameIndex++;
                if (this.frameIndex > 7) {
                    this.frameIndex = 0;
                }
                retreatStep();
                if (x2 >= this.homeX + this.jumpHeight) {
                    this.state = stateRest;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case stateRunLeft:
                this.frameIndex++;
                if (this.frameIndex > 7) {
                    this.frameIndex = 0;
                }
                jumpStep();
                if (x2 <= this.homeX) {
                    this.state = stateIdle;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case stateRest:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                this.timer++;
                clearAnim();
                if (this.timer >= 15) {
                    this.state = stateRunLeft;
                    this.timer = 0;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case stateIdle:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                clearAnim();
                this.timer++;
                if (this.timer >= 15) {
                    this.state = stateRunRight;
                    this.timer = 0;
                    this.frameIndex = 0;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Long-track variant. The attacking, unhidden player on the watched side starts a chase for an
     * adjusted gap in (20, 80) and clears alive at 20 or less. The enemy is then parked, recycled
     * and settled at fixed x2 positions, and chases fall back to runs once the player stops
     * attacking or is more than 100 raw px away.
     */
    public void updateEdge(int playerX, boolean hidden, boolean attacking, int i2) {
        updatePosition();
        if (isVisible() && !hidden && attacking) {
            if (playerX >= this.x) {
                if (isBounded()) {
                    if (((playerX - this.x) - hitRadius < 80) && (playerX - this.x) - hitRadius > 20) {
                        if (this.state != stateChaseRight) {
                            this.state = stateChaseRight;
                            this.frameIndex = 0;
                        }
                    } else if ((playerX - this.x) - hitRadius <= 20) {
                        this.alive = false;
                    }
                }
            } else if (!isBounded()) {
                if ((this.x - playerX) - hitRadius < 80 && (this.x - playerX) - hitRadius > 20) {
                    if (this.state != stateChaseLeft) {
                        this.state = stateChaseLeft;
                        this.frameIndex = 0;
                    }
                } else if ((this.x - playerX) - hitRadius <= 20) {
                    this.alive = false;
                }
            }
        }
        // Past 1056 the sprite is held hidden at 1060, which keeps this test true, until 71 calls
        // have passed. Then it reappears at 1055, just inside the limit, running left.
        if (x2 > 1056) {
            setVisible(false);
            x2 = 1060;
            this.timer++;
            if (this.timer > 70) {
                this.timer = 0;
                this.frameIndex = 0;
                x2 = 1055;
                setVisible(true);
                this.state = stateRunLeft;
            }
        }
        // Running left into x2 17 to 25 starts stateSettle, where updateSpecial shrinks and hides
        // the sprite.
        if (this.state == stateRunLeft && x2 > 16 && x2 < 26) {
            this.frameIndex = 0;
            this.timer = 0;
            this.state = stateSettle;
        }
        // Uses the same timer as the park above; after 71 ticks x2 is set to 26 and the drop
        // begins.
        if (this.state == stateSettle) {
            this.timer++;
            if (this.timer > 70) {
                this.timer = 0;
                this.frameIndex = 0;
                x2 = 26;
                this.state = stateDrop;
            }
        }
        // These 100-px tests use the raw gap, without hitRadius, unlike the entry tests above.
        if (this.state == stateChaseLeft && (!attacking || this.x - playerX > 100)) {
            this.state = stateRunLeft;
            this.frameIndex = 0;
        }
        if (this.state == stateChaseRight && (!attacking || playerX - this.x > 100)) {
            this.state = stateRunRight;
            this.frameIndex = 0;
        }
    }

    /**
     * Track bounds for a state 14 of the player. Below x2 -50 the sprite is hidden and respawned
     * at (-48, 139) after 71 calls. Past 450 a right run turns left. With playerState 14 the enemy
     * chases while x2 is in (261, 380) and clears alive in (380, 455). A chase stops when the
     * player hides with x2 below 380 or leaves state 14.
     */
    public void updateBoundary(int playerState, boolean hidden, boolean z2, int i2) {
        updatePosition();
        if (x2 < -50) {
            this.frameIndex = 0;
            setVisible(false);
            this.timer++;
            if (this.timer > 70) {
                this.timer = 0;
                respawn(-48, 139);
            }
        }
        if (this.state == stateRunRight && x2 > 450) {
            this.state = stateRunLeft;
        }
        // Assigned on every call while the window holds, so the chase starts over in updateSpecial
        // only through frameIndex, which this line leaves alone.
        if (playerState == 14 && x2 > 261 && x2 < 380) {
            this.state = stateChaseRight;
        }
        if ((this.state == stateChaseRight && hidden && x2 < 380) || (this.state == stateChaseRight && playerState != 14)) {
            this.state = stateRunRight;
        }
        if (playerState == 14 && x2 > 380 && x2 < 455) {
            this.alive = false;
        }
    }

    /**
     * Only while running right, each marker positions[i][0] matches x2 in (m + 26, m + 29]; marker
     * 100 matches x2 127 to 129. hit makes only the first match count until updateSpecial clears
     * it, and an empty array does nothing.
     */
    public void checkHit(int[][] positions) {
        if (this.state == stateRunRight) {
            for (int i = 0; i < positions.length; i++) {
                if (x2 > positions[i][0] + 26 && x2 <= positions[i][0] + 29 && !this.hit) {
                    this.hit = true;
                    this.frameIndex = 0;
                    this.state = stateBounce;
                }
            }
        }
    }

    /**
     * Moves only on odd frameTick, six of every twelve calls. Each helper runs with the current
     * frameIndex before it increments, unlike routines that increment first. Bounce plays three
     * lunges, then runs right if x2 is below 370 and left otherwise.
     */
    public void updateSpecial() {
        this.frameTick++;
        if (this.frameTick > 11) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case stateBounce:
                if (this.frameTick % 2 == 1) {
                    lungeStep();
                    this.frameIndex++;
                    if (this.frameIndex > 2) {
                        this.frameIndex = 0;
                        if (x2 < 370) {
                            this.state = stateRunRight;
                            return;
                        }
                        this.state = stateRunLeft;
                        // The first left step is taken at once, so the turn moves away from the
                        // bounce point in the same tick.
                        stepSlow();
                        return;
                    }
                    return;
                }
                return;
            case stateDrop:
                bounceStep();
                if (this.frameTick % 3 == 1) {
                    this.frameIndex++;
                    // frameIndex is at least 1 after the increment, so the drop lasts only until
                    // the first frameTick with remainder 1 under % 3.
                    if (this.frameIndex > 0) {
                        this.frameIndex = 0;
                        this.state = stateRunRight;
                        return;
                    }
                    return;
                }
                return;
            case stateSettle:
                if (this.frameTick % 2 == 1) {
                    smallStep();
                    this.frameIndex++;
                    if (this.frameIndex > 2) {
                        this.frameIndex = 2;
                    }
                }
                // Once smallStep has run three times, frameIndex stays 2 and the sprite is hidden
                // on every later call.
                if (this.frameIndex == 2) {
                    setVisible(false);
                    return;
                }
                return;
            case stateChaseRight:
                if (this.frameTick % 2 == 1) {
                    riseForward();
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                        // Completing four riseForward moves re-arms checkHit; stepFast below does
                        // the same.
                        this.hit = false;
                        return;
                    }
                    return;
                }
                return;
            case stateChaseLeft:
                if (this.frameTick % 2 == 1) {
                    dropStep();
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                        return;
                    }
                    return;
                }
                return;
            case stateRunRight:
                if (this.frameTick % 2 == 1) {
                    stepFast();
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                        this.hit = false;
                        return;
                    }
                    return;
                }
                return;
            case stateRunLeft:
                if (this.frameTick % 2 == 1) {
                    stepSlow();
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * frameIndex flips on each odd frameTick and the pose resets to 0.
     */
    public void idleTick() {
        this.frameTick++;
        if (this.frameTick > 11) {
            this.frameTick = 0;
        }
        if (this.frameTick % 2 == 1) {
            clearAnim();
            this.frameIndex++;
            if (this.frameIndex > 1) {
                this.frameIndex = 0;
            }
        }
    }

    /**
     * Alternates +5 and -5 over frameIndex 0 to 3, netting 0; updateRetreat adds the drift.
     */
    private void bobLeft() {
        switch (this.frameIndex) {
            case 0:
                x2 += 5;
                return;
            case 1:
                x2 -= 5;
                return;
            case 2:
                x2 += 5;
                return;
            case 3:
                x2 -= 5;
                return;
            default:
                return;
        }
    }

    private void bobRight() {
        switch (this.frameIndex) {
            case 0:
                x2 += 5;
                return;
            case 1:
                x2 -= 5;
                return;
            case 2:
                x2 += 5;
                return;
            case 3:
                x2 -= 5;
                return;
            default:
                return;
        }
    }

    /**
     * frameTick toggles between 0 and 1, so moves happen on every other call. Right runs add the
     * bob plus 3 (+12 per four moves) until x2 exceeds 50, then rest with pose 1. Left runs
     * subtract 3 until x2 drops below -30, then park at -50 hidden with frameIndex 1.
     */
    public void updateRetreat() {
        this.frameTick++;
        if (this.frameTick > 1) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case stateRunRight:
                setBounded(false);
                this.animFrame = 0;
                if (this.frameTick == 0) {
                    bobLeft();
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                    x2 += 3;
                }
                if (x2 > 50) {
                    this.state = stateRest;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case stateRunLeft:
                setBounded(true);
                this.animFrame = 0;
                if (this.frameTick == 0) {
                    bobRight();
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                    x2 -= 3;
                }
                // The state stays stateRunLeft, so each later move leaves x2 below -30 and
                // re-parks it at -50.
                if (x2 < -30) {
                    x2 = -50;
                    this.frameIndex = 1;
                    setVisible(false);
                    return;
                }
                return;
            case stateRest:
                setBounded(false);
                this.animFrame = 1;
                return;
            default:
                return;
        }
    }

    /**
     * Alternates -6 and +6 over frameIndex 0 and 1 with pose 0, unbounded.
     */
    private void shiftLeft() {
        switch (this.frameIndex) {
            case 0:
                x2 -= 6;
                break;
            case 1:
                x2 += 6;
                break;
        }
        setBounded(false);
        this.animFrame = 0;
    }

    /**
     * The table cancels over four steps and each call adds -3, a net of -12, with the sprite
     * visible and bounded.
     */
    private void chaseAdvance() {
        switch (this.frameIndex) {
            case 0:
                x2 += 7;
                break;
            case 1:
                x2 -= 7;
                break;
            case 2:
                x2 += 6;
                break;
            case 3:
                x2 -= 6;
                break;
        }
        setBounded(true);
        setVisible(true);
        this.animFrame = 2;
        x2 -= 3;
    }

    /**
     * The ±7 table cancels over four steps and each call adds +3, a net of +12, visible and
     * unbounded.
     */
    private void advanceRight() {
        switch (this.frameIndex) {
            case 0:
                x2 += 7;
                break;
            case 1:
                x2 -= 7;
                break;
            case 2:
                x2 += 7;
                break;
            case 3:
                x2 -= 7;
                break;
        }
        setBounded(false);
        setVisible(true);
        this.animFrame = 2;
        x2 += 3;
    }

    private void retreatBack() {
        setVisible(true);
        setBounded(true);
        this.animFrame = 0;
        x2 -= 15;
    }

    private void advanceAway() {
        setVisible(true);
        setBounded(false);
        this.animFrame = 0;
        x2 += 15;
    }

    private void setFrame6Alt2() {
        this.animFrame = 6;
    }

    private void setFrame7Alt() {
        this.animFrame = 7;
    }

    private void setFrame4() {
        this.animFrame = 4;
    }

    private void startRun() {
        setVisible(true);
        setBounded(true);
        this.animFrame = 3;
    }

    /**
     * Cycle where frameTick wraps at 11. Hover hides the sprite for 22 ticks, then choice below 3
     * restarts at startX in defend, 3 to 6 moves left, and above 6 moves right. Defend and taunt
     * alternate. A charge sends the enemy to a move state aimed at the x2 band 48 to 113, or to a
     * swing when targetCount is below 1.
     */
    public void updateRoutine(int choice, int startX) {
        this.frameTick++;
        if (this.frameTick > 11) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case stateHover:
                this.chasing = false;
                this.animFrame = 4;
                setVisible(false);
                this.timer++;
                if (this.timer > 21) {
                    if (choice < 3) {
                        this.state = stateDefend;
                        x2 = startX;
                    }
                    if (choice >= 3 && choice <= 6) {
                        this.state = stateChaseLeft;
                    }
                    if (choice > 6) {
                        this.state = stateChaseRight;
                    }
                    this.timer = 0;
                    return;
                }
                return;
            case stateDefend:
                startRun();
                this.chasing = false;
                this.frameIndex++;
                if (this.frameIndex > 1) {
                    this.frameIndex = 1;
                }
                this.timer++;
                if (this.pendingFlag) {
                    if (this.timer > 6) {
                        this.state = stateTaunt;
                        this.timer = 0;
                        this.pendingFlag = false;
                        return;
                    }
                    return;
                }
                // Without pendingFlag, defend lasts 14 ticks before the two-tick taunt.
                if (this.timer > 13) {
                    this.state = stateTaunt;
                    this.timer = 0;
                    return;
                }
                return;
            case stateTaunt:
                setFrame4();
                this.frameIndex++;
                if (this.frameIndex > 1) {
                    this.frameIndex = 0;
                    this.state = stateDefend;
                    return;
                }
                return;
            case stateCharge:
                setFrame6Alt2();
                this.frameIndex = 0;
                this.chasing = true;
                // frameTick advances twice per call here, so the charge ends on the second call
                // when it starts from frameTick 0. With a high enough frameTick it ends on the
                // first.
                this.frameTick++;
                if (this.frameTick > 3) {
                    if (this.targetCount < 1) {
                        this.state = stateSwing;
                        return;
                    }
                    // Outside 48 to 113 the enemy first moves toward the band. Inside it the enemy
                    // goes straight to stateHover. Each path sets pendingFlag so the following
                    // defend is shorter.
                    if (x2 < 48) {
                        this.state = stateReturnRight;
                    } else if (x2 > 113) {
                        this.state = stateReturnLeft;
                    } else {
                        this.state = stateHover;
                    }
                    this.pendingFlag = true;
                    return;
                }
                return;
            // Pose 7 with frameIndex held at 1. This routine has no exit from stateSwing.
            case stateSwing:
                setFrame7Alt();
                this.frameIndex++;
                if (this.frameIndex > 1) {
                    this.frameIndex = 1;
                    return;
                }
                return;
            case stateReturnRight:
                if (this.frameTick % 2 == 0) {
                    advanceAway();
                    this.frameIndex++;
                    if (this.frameIndex > 2) {
                        this.frameIndex = 0;
                        // Tested after every third even-tick move. Example: x2 20 becomes 35, 50,
                        // 65, and 65 > 54 ends the move in stateHover.
                        if (x2 > 54) {
                            this.state = stateHover;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case stateReturnLeft:
                if (this.frameTick % 2 == 0) {
                    retreatBack();
                    this.frameIndex++;
                    if (this.frameIndex > 2) {
                        this.frameIndex = 0;
                        if (x2 < 79) {
                            this.state = stateHover;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Moves 15 on every tick, not only even ones. x2 is tested against 120 after each
            // group of three moves, so it can overshoot by up to 30.
            case stateChaseRight:
                advanceAway();
                this.frameIndex++;
                if (this.frameIndex > 2) {
                    this.frameIndex = 0;
                    if (x2 > 120) {
                        this.state = stateDefend;
                        return;
                    }
                    return;
                }
                return;
            // Leftward counterpart: -15 per tick, tested against 40 after each group of three
            // moves.
            case stateChaseLeft:
                retreatBack();
                this.frameIndex++;
                if (this.frameIndex > 2) {
                    this.frameIndex = 0;
                    if (x2 < 40) {
                        this.state = stateDefend;
                        return;
                    }
                    return;
                }
                return;
            // Run and idle states here have no exit and only loop their step helpers.
            case stateRunRight:
                if (this.frameTick % 2 == 0) {
                    advanceRight();
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                        return;
                    }
                    return;
                }
                return;
            case stateRunLeft:
                if (this.frameTick % 2 == 0) {
                    chaseAdvance();
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                        return;
                    }
                    return;
                }
                return;
            case stateIdle:
                if (this.frameTick % 4 == 0) {
                    shiftLeft();
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Flips frameIndex on even frameTick without touching frameTick itself, so the caller must
     * advance frameTick for this to animate.
     */
    public void idle() {
        setBounded(true);
        if (this.frameTick % 2 == 0) {
            this.frameIndex++;
            if (this.frameIndex > 1) {
                this.frameIndex = 0;
            }
        }
        this.animFrame = 0;
    }

    /**
     * Restarts the timer and the hit latch and enters stateRunRight visible at the given position.
     * frameIndex is left as it was.
     */
    public void respawn(int x, int y) {
        this.timer = 0;
        setX(x);
        setY(y);
        setVisible(true);
        this.hit = false;
        this.state = stateRunRight;
    }

    /**
     * Re-arms the enemy with one target and no chase flicker. state, timer and frameIndex are left
     * as they were, so the current state continues from where it stopped.
     */
    public void activate(int x, int y) {
        this.enabled = true;
        this.jumpTimer = 0;
        setX(x);
        setY(y);
        setVisible(true);
        this.targetCount = 1;
        this.chasing = false;
    }
}
