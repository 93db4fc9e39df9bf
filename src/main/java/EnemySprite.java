import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public class EnemySprite extends GameSprite {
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
    final int stateSwing = 89;
    final int stateCrouch = 88;
    private final int stateCharge = 87;
    private final int stateBlock = 86;
    private final int stateTaunt = 85;
    private final int stateDefend = 84;
    private final int hitRadius = 18;
    private final int attackRange = 59;
    private final int chaseRange = 44;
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
    int timer;
    boolean hit = false;
    private int jumpTimer;
    int frameTick = 0;
    int animTick;
    int state;
    int frameIndex;
    private int animFrame = 0;
    int groundY;
    int facingSign;
    int x;
    private int screenY;
    int targetCount;
    int jumpHeight;
    private Image[] frames;
    boolean alive;
    private int offset;
    private int pivotX;
    boolean chasing = false;
    boolean onGround;
    private boolean pendingFlag = false;

    public EnemySprite(int i, int i2, boolean z, boolean z2, int i3) {
        super(GameApp.spriteImages[0], i, i2, z);
        setBounded(z);
        this.enabled = true;
        this.timer = 0;
        this.state = 99;
        this.frameIndex = 0;
        this.alive = true;
        this.jumpHeight = i3;
        this.animTick = 0;
    }

    public EnemySprite(int i, int i2, boolean z, boolean z2, Image[] imageArr) {
        super(imageArr[0], i, i2, z);
        setBounded(z);
        this.enabled = true;
        this.timer = 0;
        this.frameIndex = 0;
        this.alive = true;
        this.frames = imageArr;
        this.state = 98;
    }

    public int calcOffset(int i) {
        this.offset = ((this.x - i) / 5) + 88;
        return this.offset;
    }

    public int getState() {
        return this.state;
    }

    public int getWorldY() {
        return x2;
    }

    public Image[] getFrames() {
        return this.frames;
    }

    public void setFrames(Image[] imageArr) {
        this.frames = imageArr;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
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

    public void updatePosition() {
        this.x = TileMap.scrollX + x2;
        this.screenY = TileMap.scrollY + super.y;
    }

    public void stopWithinBounds(int leftEdge, int rightEdge) {
        if (x2 > leftEdge + 10 && x2 < rightEdge - 10) {
            setVisible(false);
        }
    }

    public void stopBetween(int leftEdge, int rightEdge) {
        if (x2 > leftEdge && x2 < rightEdge) {
            setVisible(false);
        }
    }

    public void drawSprite(Graphics graphics, int playerId) {
        updatePosition();
        if (isVisible()) {
            if (this.x > -40 && this.x <= 240 && this.screenY - 50 < 206 && this.screenY > 0) {
                if (isBounded()) {
                    graphics.drawImage(this.frames[this.frameIndex + this.animFrame], this.x, this.screenY, 36);
                } else {
                    graphics.drawRegion(this.frames[this.frameIndex + this.animFrame], 0, 0, this.frames[this.frameIndex + this.animFrame].getWidth(), this.frames[this.frameIndex + this.animFrame].getHeight(), 2, this.x, this.screenY, 36);
                }
            }
            if (this.state == 85) {
                graphics.drawImage(GameApp.tauntImages[this.frameIndex], this.x, this.screenY - 40, 0);
            }
            if (this.state == 87) {
                if (isBounded()) {
                    switch (this.frameTick) {
                        case 0:
                        case 1:
                            graphics.drawImage(GameApp.chargeImages[0], this.x + 16, this.screenY - 36, 20);
                            graphics.drawImage(GameApp.chargeImages[1], this.x + 20, this.screenY - 45, 20);
                            break;
                        case 2:
                        case 3:
                            graphics.drawImage(GameApp.chargeImages[0], this.x + 10, this.screenY - 38, 20);
                            graphics.drawImage(GameApp.chargeImages[1], this.x + 24, this.screenY - 47, 20);
                            break;
                    }
                } else {
                    switch (this.frameTick) {
                        case 0:
                        case 1:
                            graphics.drawRegion(GameApp.chargeImages[0], 0, 0, GameApp.chargeImages[0].getWidth(), GameApp.chargeImages[0].getHeight(), 2, this.x + 22, this.screenY - 36, 20);
                            graphics.drawRegion(GameApp.chargeImages[1], 0, 0, GameApp.chargeImages[1].getWidth(), GameApp.chargeImages[1].getHeight(), 2, this.x + 18, this.screenY - 45, 20);
                            break;
                        case 2:
                        case 3:
                            graphics.drawRegion(GameApp.chargeImages[0], 0, 0, GameApp.chargeImages[0].getWidth(), GameApp.chargeImages[0].getHeight(), 2, this.x + 28, this.screenY - 38, 20);
                            graphics.drawRegion(GameApp.chargeImages[1], 0, 0, GameApp.chargeImages[1].getWidth(), GameApp.chargeImages[1].getHeight(), 2, this.x + 14, this.screenY - 47, 20);
                            break;
                    }
                }
            }
            if (this.state == 79) {
                switch (this.frameIndex) {
                    case 6:
                        graphics.drawImage(GameApp.spawnImages[0], this.x + 16, this.screenY - 24, 20);
                        break;
                    case 7:
                        graphics.drawImage(GameApp.spawnImages[0], this.x + 16, this.screenY - 19, 20);
                        break;
                    case 8:
                        graphics.drawImage(GameApp.spawnImages[0], this.x + 16, this.screenY - 14, 20);
                        break;
                    case 9:
                        graphics.drawImage(GameApp.spawnImages[0], this.x + 16, this.screenY - 11, 20);
                        break;
                }
                if (this.frameIndex > 9) {
                    graphics.drawImage(GameApp.spawnImages[1], this.x + 5, this.screenY, 20);
                }
            }
            if ((playerId == 1 || playerId == 3) && (this.state == 95 || this.state == 94 || this.state == 78 || this.state == 90 || this.state == 91)) {
                graphics.setColor(255, 0, 0);
                graphics.drawString("!", this.x + 1, this.screenY - 58, 20);
            }
            if (playerId == 1) {
                if (this.state == 89 && this.frameIndex == 2) {
                    if (isBounded()) {
                        graphics.drawImage(GameApp.spriteImages[22], this.x + 18, this.screenY - 38, 20);
                    } else {
                        graphics.drawImage(GameApp.spriteImages[22], this.x + 5, this.screenY - 38, 20);
                    }
                }
                if (this.state == 89 && this.frameIndex >= 4) {
                    if (isBounded()) {
                        if (this.frameTick % 3 == 0) {
                            graphics.drawImage(GameApp.spriteImages[19], this.x + 39, this.screenY - 16, 20);
                        } else if (this.frameTick % 3 == 1) {
                            graphics.drawImage(GameApp.spriteImages[20], this.x + 39, this.screenY - 16, 20);
                        } else if (this.frameTick % 3 == 2) {
                            graphics.drawImage(GameApp.spriteImages[21], this.x + 39, this.screenY - 16, 20);
                        }
                    } else if (this.frameTick % 3 == 0) {
                        graphics.drawImage(GameApp.spriteImages[19], this.x - 2, this.screenY - 16, 20);
                    } else if (this.frameTick % 3 == 1) {
                        graphics.drawImage(GameApp.spriteImages[20], this.x - 2, this.screenY - 16, 20);
                    } else if (this.frameTick % 3 == 2) {
                        graphics.drawImage(GameApp.spriteImages[21], this.x - 2, this.screenY - 16, 20);
                    }
                }
            }
            if (playerId == 3) {
                if (this.state == 89 && this.frameIndex == 2) {
                    if (isBounded()) {
                        graphics.drawImage(GameApp.spriteImages[14], this.x + 10, this.screenY - 41, 20);
                    } else {
                        graphics.drawImage(GameApp.spriteImages[14], this.x + 13, this.screenY - 38, 20);
                    }
                }
                if (this.state == 89 && this.frameIndex >= 3) {
                    if (isBounded()) {
                        if (this.frameTick % 3 == 0) {
                            graphics.drawImage(GameApp.spriteImages[11], this.x + 38, this.screenY - 17, 20);
                        } else if (this.frameTick % 3 == 1) {
                            graphics.drawImage(GameApp.spriteImages[12], this.x + 38, this.screenY - 17, 20);
                        } else if (this.frameTick % 3 == 2) {
                            graphics.drawImage(GameApp.spriteImages[13], this.x + 38, this.screenY - 17, 20);
                        }
                    } else if (this.frameTick % 3 == 0) {
                        graphics.drawImage(GameApp.spriteImages[11], this.x - 2, this.screenY - 17, 20);
                    } else if (this.frameTick % 3 == 1) {
                        graphics.drawImage(GameApp.spriteImages[12], this.x - 2, this.screenY - 17, 20);
                    } else if (this.frameTick % 3 == 2) {
                        graphics.drawImage(GameApp.spriteImages[13], this.x - 2, this.screenY - 17, 20);
                    }
                }
            }
            if (this.state == 77) {
                graphics.setColor(255, 0, 0);
                graphics.drawString("?", this.x + 1, this.screenY - 58, 20);
            }
        }
    }

    public void drawEffect(Graphics graphics) {
        if (this.animTick % 16 == 1 || this.animTick % 16 == 2) {
            graphics.drawImage(this.frames[13], this.x - 8, this.screenY - 53, 20);
            return;
        }
        if (this.animTick % 16 == 3 || this.animTick % 16 == 4) {
            graphics.drawImage(this.frames[14], this.x - 7, this.screenY - 55, 20);
            return;
        }
        if (this.animTick % 16 == 5 || this.animTick % 16 == 6) {
            graphics.drawImage(this.frames[15], this.x - 7, this.screenY - 56, 20);
        } else if (this.animTick % 16 == 7 || this.animTick % 16 == 8) {
            graphics.drawImage(this.frames[16], this.x - 7, this.screenY - 57, 20);
        }
    }

    public void refresh(Graphics graphics, Image image, Image image2) {
        updatePosition();
    }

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

    private void setDeadFrame() {
        switch (this.frameIndex) {
            default:
                this.animFrame = 9;
                return;
        }
    }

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

    public void updateAction(int i, int i2) {
        this.frameTick++;
        if (this.frameTick > 3) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case 74:
                this.chasing = false;
                crouch();
                this.timer++;
                if (this.timer > 13) {
                    switch (i) {
                        case 0:
                            this.state = 99;
                            this.timer = 0;
                            x2 = i2;
                            break;
                        case 1:
                            this.state = 94;
                            this.timer = 0;
                            break;
                    }
                }
                break;
            case 75:
                this.chasing = false;
                cower();
                this.timer++;
                if (this.timer > 26) {
                    this.state = 95;
                    this.timer = 0;
                    break;
                }
                break;
            case 76:
                switch (i) {
                    case 0:
                        this.state = 94;
                        return;
                    case 1:
                        this.state = 95;
                        return;
                    default:
                        return;
                }
            case 86:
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
            case 87:
                setFrame6();
                if (this.frameTick % 4 == 3) {
                    this.frameIndex++;
                    if (this.frameIndex > 0) {
                        if (this.targetCount > 0) {
                            if (x2 < 145) {
                                this.state = 74;
                            } else if (isBounded()) {
                                this.state = 95;
                            } else {
                                this.state = 94;
                            }
                        } else {
                            this.state = 86;
                        }
                        this.frameTick = 0;
                        this.frameIndex = 0;
                        break;
                    }
                }
                break;
            case 94:
                swayMove();
                if (!this.chasing) {
                    setVisible(true);
                } else {
                    setVisible(!isVisible());
                }
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                }
                if (x2 >= 205) {
                    this.state = 75;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    break;
                }
                break;
            case 95:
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
                    this.state = 74;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    break;
                }
                break;
            case 99:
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
                    this.state = 94;
                    this.timer = 0;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    break;
                }
                break;
        }
    }

    public void updateAi(int i, int i2) {
        this.frameTick++;
        if (this.frameTick > 3) {
            this.frameTick = 0;
        }
        this.animTick++;
        if (this.animTick > 16) {
            this.animTick = 0;
        }
        switch (this.state) {
            case 74:
                this.chasing = false;
                crouch();
                this.timer++;
                if (this.timer > 20) {
                    switch (i) {
                        case 0:
                            this.state = 99;
                            this.timer = 0;
                            x2 = i2;
                            break;
                        case 1:
                            if (this.onGround) {
                                this.state = 94;
                            } else {
                                this.state = 98;
                            }
                            this.timer = 0;
                            break;
                    }
                }
                break;
            case 75:
                this.chasing = false;
                cower();
                this.timer++;
                if (this.timer > 26) {
                    if (this.onGround) {
                        this.state = 95;
                    } else {
                        this.state = 97;
                    }
                    this.timer = 0;
                    break;
                }
                break;
            case 86:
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
            case 87:
                standGuard();
                this.timer = 0;
                if (this.frameTick % 4 == 3) {
                    this.frameIndex++;
                    if (this.frameIndex > 0) {
                        if (this.targetCount > 0) {
                            if (x2 < 67) {
                                this.state = 94;
                            }
                            if (isBounded()) {
                                this.state = 95;
                            } else {
                                this.state = 94;
                            }
                        } else {
                            this.state = 86;
                        }
                        this.frameTick = 0;
                        this.frameIndex = 0;
                        this.animTick = 0;
                        break;
                    }
                }
                break;
            case 94:
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                }
                chargeRight();
                if (x2 > 115) {
                    this.state = 75;
                    break;
                }
                break;
            case 95:
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                }
                chargeLeft();
                if (x2 < 67) {
                    this.state = 74;
                    break;
                }
                break;
            case 96:
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                }
                patrolRight();
                if (x2 > 115) {
                    this.state = 75;
                    break;
                } else if (this.onGround) {
                    this.state = 95;
                    break;
                }
                break;
            case 97:
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                }
                patrolReturn();
                if (x2 < 67) {
                    this.state = 74;
                    break;
                } else if (this.onGround) {
                    this.state = 94;
                    break;
                }
                break;
            case 98:
                setBounded(false);
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                switch (i) {
                    case 0:
                        this.state = 97;
                        break;
                    case 1:
                        this.state = 96;
                        break;
                }
                this.animFrame = 0;
                break;
            case 99:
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
                        this.state = 94;
                    } else {
                        this.state = 98;
                    }
                    this.timer = 0;
                }
                this.animFrame = 0;
                break;
        }
    }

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

    public void applyAction(int i) {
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
        switch (i) {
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

    public void animateIdle() {
        this.frameTick++;
        if (this.frameTick > 3) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case stateSwing /* 89 */:
                if (this.frameTick % 4 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 1;
                    }
                }
                this.animFrame = 2;
                break;
            case 99:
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

    public void updateThreat(int i, boolean z) {
        this.animTick++;
        if (this.animTick > 200) {
            this.animTick = 0;
        }
        this.frameTick++;
        if (this.frameTick > 3) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case 79:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 12) {
                        this.frameIndex = 12;
                    }
                }
                attackSequence();
                return;
            case 80:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 6) {
                        this.frameIndex = 0;
                        this.state = 96;
                    }
                }
                dodge();
                return;
            case 96:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                walkRight();
                if (x2 >= 475) {
                    this.state = 98;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case 97:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                walkLeft();
                if (x2 <= 446) {
                    if (z) {
                        this.state = 79;
                    } else {
                        this.state = 80;
                    }
                    this.frameIndex = 0;
                    return;
                }
                return;
            case 98:
                if (this.frameTick % 4 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                wobble();
                this.timer++;
                if (this.timer > 60) {
                    if (i <= 62 && !z) {
                        this.state = 97;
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

    public void updateFacing() {
        updatePosition();
        if (this.x < -34 || this.x > 240) {
            setVisible(false);
        } else {
            setVisible(true);
        }
    }

    public void reactToPlayer(int i, int i2, boolean z, boolean z2, int i3) {
        updateFacing();
        if (isVisible() && i2 == this.screenY) {
            if (!z2 && z && this.state != 89) {
                if (i >= this.x) {
                    if (isBounded()) {
                        if (((i - this.x) - 18 > 59 || (i - this.x) - 18 <= 15)) {
                            if ((i - this.x) - 18 <= 15) {
                                this.alive = false;
                            }
                        } else if (this.state != 90) {
                            this.frameIndex = 0;
                            this.state = 90;
                        }
                    }
                } else if (!isBounded()) {
                    if (((this.x - i) - 18 > 59 || (this.x - i) - 18 <= 15)) {
                        if ((this.x - i) - 18 <= 15) {
                            this.alive = false;
                        }
                    } else if (this.state != 91) {
                        this.frameIndex = 0;
                        this.state = 91;
                    }
                }
            }
        }
        this.frameTick++;
        if (this.frameTick > 11) {
            this.frameTick = 0;
        }
        this.animTick++;
        if (this.animTick > 200) {
            this.animTick = 0;
        }
        switch (this.state) {
            case stateWait /* 77 */:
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
                        this.state = 92;
                    } else {
                        this.state = 93;
                    }
                    this.timer = 0;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            case stateCrouch /* 88 */:
                setDeadFrame();
                this.frameIndex++;
                if (this.frameIndex > 1) {
                    this.state = 77;
                    this.animFrame = 0;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            case stateSwing /* 89 */:
                this.frameIndex++;
                if (this.frameIndex > 4) {
                    this.frameIndex = 4;
                }
                attackMove();
                this.enabled = false;
                this.timer++;
                if (this.timer > 105) {
                    this.state = 88;
                    this.animFrame = 9;
                    this.timer = 0;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.enabled = true;
                    return;
                }
                return;
            case 90:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                chaseStep();
                if (!z) {
                    if (this.x < TileMap.scrollX + this.groundY + this.jumpHeight) {
                        this.state = 96;
                    } else {
                        this.state = 93;
                    }
                    this.frameIndex = 0;
                    this.animTick = 0;
                    this.frameTick = 0;
                    return;
                }
                return;
            case 91:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                patrolStep();
                if (!z) {
                    if (this.x >= TileMap.scrollX + this.groundY) {
                        this.state = 97;
                    } else {
                        this.state = 92;
                    }
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            case 92:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                chaseStep();
                if (this.x >= TileMap.scrollX + this.groundY) {
                    this.frameIndex = 0;
                    this.state = 99;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            case stateReturnLeft /* 93 */:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                patrolStep();
                if (this.x <= TileMap.scrollX + this.groundY + this.jumpHeight) {
                    this.state = 98;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            case 96:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                chaseStep();
                if (this.x >= TileMap.scrollX + this.groundY + this.jumpHeight) {
                    this.state = 98;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            case 97:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                    }
                }
                patrolStep();
                if (this.x <= TileMap.scrollX + this.groundY) {
                    this.state = 99;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            case 98:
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
                    this.state = 97;
                    this.timer = 0;
                    this.frameIndex = 0;
                    this.frameTick = 0;
                    this.animTick = 0;
                    return;
                }
                return;
            case 99:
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
                    this.state = 96;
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

    public void updateTimed(int i) {
        this.frameTick++;
        if (this.frameTick > 11) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case 84:
                startJump();
                this.frameIndex++;
                if (this.frameIndex > 1) {
                    this.frameIndex = 1;
                }
                this.jumpTimer++;
                if (this.jumpTimer > i) {
                    this.state = 85;
                    this.jumpTimer = 0;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case 85:
                setFrame6Alt();
                this.frameIndex++;
                if (this.frameIndex > 1) {
                    this.frameIndex = 0;
                    this.timer = 0;
                    this.state = 84;
                    return;
                }
                return;
            case 87:
                fallBack();
                this.frameIndex = 0;
                if (this.frameTick > 3) {
                    this.state = 89;
                    return;
                }
                return;
            case 89:
                setFrame9();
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
            case 94:
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                    this.timer = 0;
                    this.state = 84;
                }
                jumpForward();
                return;
            case 95:
                this.frameIndex++;
                if (this.frameIndex > 3) {
                    this.frameIndex = 0;
                    this.timer = 0;
                    this.state = 84;
                }
                landStep();
                return;
            case 98:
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
            case stateIdle /* 99 */:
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

    public void approachPlayer(int i, int i2, boolean z, boolean z2, boolean z3, int i3) {
        updatePosition();
        if (isVisible()) {
            if (i2 == this.screenY) {
                if (this.state != 89) {
                    if (i >= this.x) {
                        if (isBounded()) {
                            if ((i - this.x) - 18 <= 44 && (i - this.x) - 18 > 15) {
                                if (this.state != 94 && z && this.state != 90 && !z2) {
                                    // remember the player's world position as the point to stop at
                                    this.pivotX = i - TileMap.scrollX;
                                    this.state = 94;
                                    this.frameIndex = 0;
                                }
                            } else if (this.state == 94 && (this.pivotX > i - TileMap.scrollX || !z)) {
                                this.state = 90;
                            } else if (z && (i - this.x) - 18 <= 15 && !z2) {
                                this.alive = false;
                            }
                        } else if (z && (i - this.x) - 18 < 48 && !z3 && !z2 && this.state != 78 && this.state != 96) {
                            this.state = 78;
                            this.frameIndex = 0;
                        }
                    } else if (!isBounded()) {
                        if ((this.x - i) - 18 <= 44 && (this.x - i) - 18 > 15) {
                            if (z && this.state != 95 && this.state != 91 && !z2) {
                                this.pivotX = i - TileMap.scrollX;
                                this.state = 95;
                                this.frameIndex = 0;
                            }
                        } else if ((this.state == 95 && this.pivotX > i - TileMap.scrollX) || (this.state == 95 && !z)) {
                            this.state = 91;
                        } else if (z && (this.x - i) - 18 <= 15 && !z2) {
                            this.alive = false;
                        }
                    } else if (z && (this.x - i) - 18 < 48 && !z3 && !z2 && this.state != 78 && this.state != 97) {
                        this.state = 78;
                        this.frameIndex = 0;
                    }
                }
            } else if (i2 != this.screenY && this.state == 94) {
                this.state = 77;
            }
        }
    }

    public void updateFlee() {
        this.frameTick++;
        if (this.frameTick > 11) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case stateWait /* 77 */:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                this.animFrame = 0;
                this.timer++;
                if (this.timer >= 14) {
                    if (isBounded()) {
                        this.state = 93;
                    } else {
                        this.state = 92;
                    }
                    this.timer = 0;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case stateSkid /* 78 */:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                this.animFrame = 0;
                this.timer++;
                if (this.timer >= 7) {
                    if (isBounded()) {
                        this.state = 97;
                    } else {
                        this.state = 96;
                    }
                    this.timer = 0;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case stateSwing /* 89 */:
                this.frameIndex++;
                if (this.frameIndex > 4) {
                    this.frameIndex = 4;
                }
                diveMove();
                this.enabled = false;
                return;
            case 90:
                this.frameIndex++;
                if (this.frameIndex > 5) {
                    this.frameIndex = 0;
                }
                riseStep();
                if (x2 >= this.pivotX) {
                    this.state = 77;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case 91:
                this.frameIndex++;
                if (this.frameIndex > 5) {
                    this.frameIndex = 0;
                }
                fallStep();
                if (x2 <= this.pivotX) {
                    this.state = 77;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case 92:
                this.frameIndex++;
                if (this.frameIndex > 7) {
                    this.frameIndex = 0;
                }
                retreatStep();
                if (x2 >= this.groundY) {
                    this.frameIndex = 0;
                    this.state = 99;
                    return;
                }
                return;
            case stateReturnLeft /* 93 */:
                this.frameIndex++;
                if (this.frameIndex > 7) {
                    this.frameIndex = 0;
                }
                jumpStep();
                if (x2 <= this.groundY + this.jumpHeight) {
                    this.frameIndex = 0;
                    this.state = 98;
                    return;
                }
                return;
            case 94:
                this.frameIndex++;
                if (this.frameIndex > 5) {
                    this.frameIndex = 0;
                }
                riseStep();
                return;
            case 95:
                this.frameIndex++;
                if (this.frameIndex > 5) {
                    this.frameIndex = 0;
                }
                fallStep();
                return;
            case 96:
                this.frameIndex++;
                if (this.frameIndex > 7) {
                    this.frameIndex = 0;
                }
                retreatStep();
                if (x2 >= this.groundY + this.jumpHeight) {
                    this.state = 98;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case 97:
                this.frameIndex++;
                if (this.frameIndex > 7) {
                    this.frameIndex = 0;
                }
                jumpStep();
                if (x2 <= this.groundY) {
                    this.state = 99;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case 98:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                this.timer++;
                clearAnim();
                if (this.timer >= 15) {
                    this.state = 97;
                    this.timer = 0;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case stateIdle /* 99 */:
                if (this.frameTick % 2 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                clearAnim();
                this.timer++;
                if (this.timer >= 15) {
                    this.state = 96;
                    this.timer = 0;
                    this.frameIndex = 0;
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void updateEdge(int i, boolean z, boolean z2, int i2) {
        updatePosition();
        if (isVisible() && !z && z2) {
            if (i >= this.x) {
                if (isBounded()) {
                    if (((i - this.x) - 18 < 80) && (i - this.x) - 18 > 20) {
                        if (this.state != 94) {
                            this.state = 94;
                            this.frameIndex = 0;
                        }
                    } else if ((i - this.x) - 18 <= 20) {
                        this.alive = false;
                    }
                }
            } else if (!isBounded()) {
                if ((this.x - i) - 18 < 80 && (this.x - i) - 18 > 20) {
                    if (this.state != 95) {
                        this.state = 95;
                        this.frameIndex = 0;
                    }
                } else if ((this.x - i) - 18 <= 20) {
                    this.alive = false;
                }
            }
        }
        if (x2 > 1056) {
            setVisible(false);
            x2 = 1060;
            this.timer++;
            if (this.timer > 70) {
                this.timer = 0;
                this.frameIndex = 0;
                x2 = 1055;
                setVisible(true);
                this.state = 97;
            }
        }
        if (this.state == 97 && x2 > 16 && x2 < 26) {
            this.frameIndex = 0;
            this.timer = 0;
            this.state = 83;
        }
        if (this.state == 83) {
            this.timer++;
            if (this.timer > 70) {
                this.timer = 0;
                this.frameIndex = 0;
                x2 = 26;
                this.state = 82;
            }
        }
        if (this.state == 95 && (!z2 || this.x - i > 100)) {
            this.state = 97;
            this.frameIndex = 0;
        }
        if (this.state == 94 && (!z2 || i - this.x > 100)) {
            this.state = 96;
            this.frameIndex = 0;
        }
    }

    public void updateBoundary(int i, boolean z, boolean z2, int i2) {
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
        if (this.state == 96 && x2 > 450) {
            this.state = 97;
        }
        if (i == 14 && x2 > 261 && x2 < 380) {
            this.state = 94;
        }
        if ((this.state == 94 && z && x2 < 380) || (this.state == 94 && i != 14)) {
            this.state = 96;
        }
        if (i == 14 && x2 > 380 && x2 < 455) {
            this.alive = false;
        }
    }

    public void checkHit(int[][] iArr) {
        if (this.state == 96) {
            for (int i = 0; i < iArr.length; i++) {
                if (x2 > iArr[i][0] + 26 && x2 <= iArr[i][0] + 29 && !this.hit) {
                    this.hit = true;
                    this.frameIndex = 0;
                    this.state = 81;
                }
            }
        }
    }

    public void updateSpecial() {
        this.frameTick++;
        if (this.frameTick > 11) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case stateBounce /* 81 */:
                if (this.frameTick % 2 == 1) {
                    lungeStep();
                    this.frameIndex++;
                    if (this.frameIndex > 2) {
                        this.frameIndex = 0;
                        if (x2 < 370) {
                            this.state = 96;
                            return;
                        }
                        this.state = 97;
                        stepSlow();
                        return;
                    }
                    return;
                }
                return;
            case stateDrop /* 82 */:
                bounceStep();
                if (this.frameTick % 3 == 1) {
                    this.frameIndex++;
                    if (this.frameIndex > 0) {
                        this.frameIndex = 0;
                        this.state = 96;
                        return;
                    }
                    return;
                }
                return;
            case stateSettle /* 83 */:
                if (this.frameTick % 2 == 1) {
                    smallStep();
                    this.frameIndex++;
                    if (this.frameIndex > 2) {
                        this.frameIndex = 2;
                    }
                }
                if (this.frameIndex == 2) {
                    setVisible(false);
                    return;
                }
                return;
            case 94:
                if (this.frameTick % 2 == 1) {
                    riseForward();
                    this.frameIndex++;
                    if (this.frameIndex > 3) {
                        this.frameIndex = 0;
                        this.hit = false;
                        return;
                    }
                    return;
                }
                return;
            case 95:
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
            case 96:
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
            case 97:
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

    public void updateRetreat() {
        this.frameTick++;
        if (this.frameTick > 1) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case 96:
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
                    this.state = 98;
                    this.frameIndex = 0;
                    return;
                }
                return;
            case 97:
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
                if (x2 < -30) {
                    x2 = -50;
                    this.frameIndex = 1;
                    setVisible(false);
                    return;
                }
                return;
            case 98:
                setBounded(false);
                this.animFrame = 1;
                return;
            default:
                return;
        }
    }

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

    public void updateRoutine(int i, int i2) {
        this.frameTick++;
        if (this.frameTick > 11) {
            this.frameTick = 0;
        }
        switch (this.state) {
            case 74:
                this.chasing = false;
                this.animFrame = 4;
                setVisible(false);
                this.timer++;
                if (this.timer > 21) {
                    if (i < 3) {
                        this.state = 84;
                        x2 = i2;
                    }
                    if (i >= 3 && i <= 6) {
                        this.state = 95;
                    }
                    if (i > 6) {
                        this.state = 94;
                    }
                    this.timer = 0;
                    return;
                }
                return;
            case 84:
                startRun();
                this.chasing = false;
                this.frameIndex++;
                if (this.frameIndex > 1) {
                    this.frameIndex = 1;
                }
                this.timer++;
                if (this.pendingFlag) {
                    if (this.timer > 6) {
                        this.state = 85;
                        this.timer = 0;
                        this.pendingFlag = false;
                        return;
                    }
                    return;
                }
                if (this.timer > 13) {
                    this.state = 85;
                    this.timer = 0;
                    return;
                }
                return;
            case 85:
                setFrame4();
                this.frameIndex++;
                if (this.frameIndex > 1) {
                    this.frameIndex = 0;
                    this.state = 84;
                    return;
                }
                return;
            case 87:
                setFrame6Alt2();
                this.frameIndex = 0;
                this.chasing = true;
                this.frameTick++;
                if (this.frameTick > 3) {
                    if (this.targetCount < 1) {
                        this.state = 89;
                        return;
                    }
                    if (x2 < 48) {
                        this.state = 92;
                    } else if (x2 > 113) {
                        this.state = stateReturnLeft;
                    } else {
                        this.state = 74;
                    }
                    this.pendingFlag = true;
                    return;
                }
                return;
            case 89:
                setFrame7Alt();
                this.frameIndex++;
                if (this.frameIndex > 1) {
                    this.frameIndex = 1;
                    return;
                }
                return;
            case 92:
                if (this.frameTick % 2 == 0) {
                    advanceAway();
                    this.frameIndex++;
                    if (this.frameIndex > 2) {
                        this.frameIndex = 0;
                        if (x2 > 54) {
                            this.state = 74;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case stateReturnLeft /* 93 */:
                if (this.frameTick % 2 == 0) {
                    retreatBack();
                    this.frameIndex++;
                    if (this.frameIndex > 2) {
                        this.frameIndex = 0;
                        if (x2 < 79) {
                            this.state = 74;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 94:
                advanceAway();
                this.frameIndex++;
                if (this.frameIndex > 2) {
                    this.frameIndex = 0;
                    if (x2 > 120) {
                        this.state = 84;
                        return;
                    }
                    return;
                }
                return;
            case 95:
                retreatBack();
                this.frameIndex++;
                if (this.frameIndex > 2) {
                    this.frameIndex = 0;
                    if (x2 < 40) {
                        this.state = 84;
                        return;
                    }
                    return;
                }
                return;
            case 96:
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
            case 97:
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
            case stateIdle /* 99 */:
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

    public void respawn(int i, int i2) {
        this.timer = 0;
        setX(i);
        setY(i2);
        setVisible(true);
        this.hit = false;
        this.state = 96;
    }

    public void activate(int i, int i2) {
        this.enabled = true;
        this.jumpTimer = 0;
        setX(i);
        setY(i2);
        setVisible(true);
        this.targetCount = 1;
        this.chasing = false;
    }
}
