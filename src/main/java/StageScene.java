/*
 * Animates one sprite as a state machine keyed on the state field, with frames taken from
 * GameApp.images. Each of update, updateSecondary, tickAlt and tickCycle steps tickCounter through
 * 0 to 11 and then dispatches on state. The chosen helper moves the inherited x2, sets targetY to
 * x2 plus a per-frame offset, and sets an image indexed from subStep or phase. The caller then
 * advances subStep, and it either wraps, clamps, hides the sprite, or changes state, depending on
 * loopRequested. startStage resets the sprite to the idle state at a new position.
 */
import javax.microedition.lcdui.Graphics;

public class StageScene extends GameSprite {
    
    /**
     * These codes are only compared against state. The class itself only ever assigns stateIdle
     * and stateStartHop to state.
     */
    private final int stateShiftA = 19;
    
    private final int stateShiftB = 20;
    
    private final int stateIdle = 21;
    
    private final int stateStartHop = 12;
    
    private final int stateHopWait = 13;
    
    private final int stateBounceB = 18;
    
    private final int stateBounceStart = 14;
    
    private final int stateSettle = 15;
    
    private final int stateRetreat = 26;
    
    private final int stateFinishCheck = 17;
    
    private final int stateDrift = 24;
    
    private final int stateFall = 22;
    
    private final int stateLand = 23;
    
    private final int stateExit = 27;
    
    private final int stateRebound = 25;
    
    private int stepLimit = 3;
    
    /**
     * Toggles between 0 and 1 in the idle states and serves as the frame index there. Every
     * non-idle step resets it to 0.
     */
    private int phase = 0;
    
    /**
     * Counts 0 to 11 and then wraps, and its even and odd tests throttle how often frames change.
     */
    private int tickCounter = 0;
    
    boolean ready;
    
    boolean loopRequested;
    
    boolean active;
    
    boolean finishing = false;
    
    int subStep;
    
    int state;
    /**
     * Always x2 plus a frame-specific offset once any helper runs, and 44 until then.
     */
    private int targetY = 44;
    
    private int pendingOffset;
    
    public StageScene(int x, int y, boolean flag) {
        super(GameApp.images[0], x, y, flag);
    }
    
    public void paint(Graphics g) { super.paint(g); }
    
    public int getTargetY() { return this.targetY; }
    
    /**
     * Integer division truncates toward zero. For example, getX 37 with reference 12 gives 25/5 =
     * 5, and getX 12 with reference 36 gives -24/5 = -4.
     */
    public int computeOffset(int referenceX) {
        this.pendingOffset = (getX() - referenceX) / 5;
        return this.pendingOffset;
    }
    
    /**
     * Used with phase 0 or 1, so the image is images[0] or images[1]. The targetY offset is 9 when
     * bounded and 7 otherwise.
     */
    private void startStep(int frameIndex) {
        if (isBounded()) {
            this.targetY = this.x2 + 9;
        } else {
            this.targetY = this.x2 + 7;
        } 
        setImage(GameApp.images[frameIndex]);
    }
    
    public void checkStepLimit() {
        if (this.stepLimit < 1);
    }
    
    /**
     * Eight-frame cycle over subStep 0 to 7 using images 2 to 9. The x2 steps sum to
     * -2-3+1+4-2-3+0+5 = 0, so a full cycle returns x2 to its start unless update clamped it.
     */
    private void advanceSlideA() {
        switch (this.subStep) {
            case 0:
                this.x2 -= 2;
                this.targetY = this.x2 + 8;
                break;
            case 1:
                this.x2 -= 3;
                this.targetY = this.x2 + 12;
                break;
            case 2:
                this.x2++;
                this.targetY = this.x2 + 10;
                break;
            case 3:
                this.x2 += 4;
                this.targetY = this.x2 + 6;
                break;
            case 4:
                this.x2 -= 2;
                this.targetY = this.x2 + 8;
                break;
            case 5:
                this.x2 -= 3;
                this.targetY = this.x2 + 11;
                break;
            case 6:
                this.x2 -= 0;
                this.targetY = this.x2 + 11;
                break;
            case 7:
                this.x2 += 5;
                this.targetY = this.x2 + 6;
                break;
        } 
        setImage(GameApp.images[this.subStep + 2]);
        setBounded(false);
    }
    
    public void setX(int x) { super.setX(x); }
    
    public void setY(int y) { super.setY(y); }
    
    /**
     * Resetting subStep and ready here means the idle state starts its frame sequence cleanly.
     */
    public void startStage(int x, int y) {
        setX(x);
        setY(y);
        this.state = stateIdle;
        this.ready = false;
        this.subStep = 0;
    }
    
    /**
     * Same eight images as advanceSlideA but with larger swings. The x2 steps still net to zero,
     * -3-4+2+5-2-4+2+4 = 0, and this variant marks the sprite bounded.
     */
    private void advanceSlideB() {
        switch (this.subStep) {
            case 0:
                this.x2 -= 3;
                this.targetY = this.x2 + 8;
                break;
            case 1:
                this.x2 -= 4;
                this.targetY = this.x2 + 11;
                break;
            case 2:
                this.x2 += 2;
                this.targetY = this.x2 + 10;
                break;
            case 3:
                this.x2 += 5;
                this.targetY = this.x2 + 5;
                break;
            case 4:
                this.x2 -= 2;
                this.targetY = this.x2 + 7;
                break;
            case 5:
                this.x2 -= 4;
                this.targetY = this.x2 + 11;
                break;
            case 6:
                this.x2 += 2;
                this.targetY = this.x2 + 9;
                break;
            case 7:
                this.x2 += 4;
                this.targetY = this.x2 + 5;
                break;
        } 
        setImage(GameApp.images[this.subStep + 2]);
        setBounded(true);
    }
    
    /**
     * Does not move x2. The caller clamps subStep to 1, so images 13 and then 14 are used and 14
     * is held.
     */
    private void advanceHop() {
        switch (this.subStep) {
            case 0:
                if (isBounded()) {
                    this.targetY = this.x2 + 10;
                } else {
                    this.targetY = this.x2 + 9;
                } 
                break;
            case 1:
                if (isBounded()) {
                    this.targetY = this.x2 + 10;
                } else {
                    this.targetY = this.x2 + 11;
                } 
                break;
        } 
        setImage(GameApp.images[this.subStep + 13]);
    }
    
    /**
     * The caller cycles subStep 0 to 3, giving images 15 to 18, with x2 unchanged.
     */
    private void advanceBounce() {
        this.targetY = this.x2 + 10;
        setBounded(false);
        setImage(GameApp.images[this.subStep + 15]);
    }
    
    /**
     * Uses the same images 15 to 18 as advanceBounce, but sways x2 by -4, +4, -3, +3, which nets
     * to zero over the four frames.
     */
    private void advanceSettle() {
        switch (this.subStep) {
            case 0:
                this.x2 -= 4;
                this.targetY = this.x2 + 11;
                break;
            case 1:
                this.x2 += 4;
                this.targetY = this.x2 + 7;
                break;
            case 2:
                this.x2 -= 3;
                this.targetY = this.x2 + 10;
                break;
            case 3:
                this.x2 += 3;
                this.targetY = this.x2 + 7;
                break;
        } 
        setBounded(true);
        setImage(GameApp.images[this.subStep + 15]);
    }
    
    /**
     * Images 19 and 20, because the caller clamps subStep at 1.
     */
    private void advanceDrop() { setImage(GameApp.images[this.subStep + 19]); }
    
    /**
     * Both branches net to zero over subStep 0 to 3: -2-1+2+1 when bounded and -2+1+1+0 otherwise.
     * From subStep 4 on no case matches and no image is set, so the last frame, images[22], stays
     * up.
     */
    private void advanceHopWait() {
        if (isBounded()) {
            switch (this.subStep) {
                case 0:
                    this.x2 -= 2;
                    this.targetY = this.x2 + 7;
                    break;
                case 1:
                    this.x2--;
                    this.targetY = this.x2 + 9;
                    break;
                case 2:
                    this.x2 += 2;
                    this.targetY = this.x2 + 9;
                    break;
                case 3:
                    this.x2++;
                    this.targetY = this.x2 + 8;
                    break;
            } 
        } else {
            switch (this.subStep) {
                case 0:
                    this.x2 -= 2;
                    this.targetY = this.x2 + 7;
                    break;
                case 1:
                    this.x2++;
                    this.targetY = this.x2 + 9;
                    break;
                case 2:
                    this.x2++;
                    this.targetY = this.x2 + 8;
                    break;
                case 3:
                    this.targetY = this.x2 + 7;
                    break;
            } 
        } 
        if (this.subStep < 4) {
            setImage(GameApp.images[this.subStep + 19]);
        }
    }
    
    /**
     * Frames are images 19, 20 and 22, because case 2 adds 20, not 19. x2 moves -2 then +2, net
     * zero, and from subStep 3 on nothing changes.
     */
    private void advanceRebound() {
        switch (this.subStep) {
            case 0:
                setImage(GameApp.images[this.subStep + 19]);
                break;
            case 1:
                this.x2 -= 2;
                setImage(GameApp.images[this.subStep + 19]);
                break;
            case 2:
                this.x2 += 2;
                setImage(GameApp.images[this.subStep + 20]);
                break;
        } 
    }
    
    /**
     * Images 23 and 24 for subStep 0 and 1.
     */
    private void advanceLand() { setImage(GameApp.images[this.subStep + 23]); }
    
    /**
     * The bounded branch only changes targetY. The unbounded branch moves x2 by -14-9+8 = -15 over
     * the four frames, and stateFinishCheck adds 15 back when it wraps. Frame 0 shows images[13]
     * and frames 1 to 3 show images 10 to 12.
     */
    private void advanceFall() {
        if (isBounded()) {
            switch (this.subStep) {
                case 0:
                    this.x2 += 0;
                    this.targetY = this.x2 + 9;
                    break;
                case 1:
                    this.x2 -= 0;
                    this.targetY = this.x2 + 12;
                    break;
                case 2:
                    this.x2 -= 0;
                    this.targetY = this.x2 + 23;
                    break;
                case 3:
                    this.x2 += 0;
                    this.targetY = this.x2 + 18;
                    break;
            } 
        } else {
            switch (this.subStep) {
                case 0:
                    this.targetY = this.x2 + 10;
                    break;
                case 1:
                    this.x2 -= 14;
                    this.targetY = this.x2 + 11;
                    break;
                case 2:
                    this.x2 -= 9;
                    this.targetY = this.x2 + 19;
                    break;
                case 3:
                    this.x2 += 8;
                    this.targetY = this.x2 + 16;
                    break;
            } 
        } 
        if (this.subStep == 0) {
            setImage(GameApp.images[13]);
        } else {
            setImage(GameApp.images[this.subStep + 9]);
        } 
    }
    
    public void update() {
        // keep x2 within the allowed range before stepping the current state
        if (this.x2 < 0)
            this.x2 = 0; 
        if (this.x2 > boundHeight - 20) {
            this.x2 = boundHeight - 20;
        }
        this.tickCounter++;
        if (this.tickCounter > 11)
            this.tickCounter = 0; 
        switch (this.state) {
            // phase changes only on even ticks. When it wraps back to 0, tickCounter also resets
            // to 0, so after that reset each phase value holds for two calls.
            case stateIdle:
                startStep(this.phase);
                setVisible(true);
                this.subStep = 0;
                if (this.tickCounter % 2 == 0) {
                    this.phase++;
                    if (this.phase > 1) {
                        this.phase = 0;
                        this.tickCounter = 0;
                    } 
                } 
                break;
            // subStep sticks at 1, so the hop holds its second frame until state is changed
            // elsewhere.
            case stateStartHop:
                advanceHop();
                setVisible(true);
                this.subStep++;
                if (this.subStep > 1)
                    this.subStep = 1; 
                this.phase = 0;
                break;
            case stateHopWait:
                advanceBounce();
                this.subStep++;
                if (this.subStep > 3)
                    this.subStep = 0; 
                this.phase = 0;
                break;
            case stateBounceStart:
                advanceDrop();
                // Once clamped, each further tick clears loopRequested, so a later finish or
                // landing chooses stateIdle.
                this.subStep++;
                if (this.subStep > 1) {
                    this.subStep = 1;
                    this.loopRequested = false;
                } 
                this.phase = 0;
                break;
            // After four frames the sprite is hidden. subStep is not reset, so later ticks leave
            // it hidden and the helper does nothing.
            case stateSettle:
                advanceHopWait();
                this.subStep++;
                if (this.subStep > 3) {
                    setVisible(false);
                }
                this.phase = 0;
                break;
            case stateBounceB:
                advanceSettle();
                this.subStep++;
                if (this.subStep > 3)
                    this.subStep = 0; 
                this.phase = 0;
                break;
            case stateShiftB:
                advanceSlideB();
                this.subStep++;
                if (this.subStep > 7)
                    this.subStep = 0; 
                this.phase = 0;
                break;
            case stateShiftA:
                advanceSlideA();
                this.subStep++;
                if (this.subStep > 7)
                    this.subStep = 0; 
                this.phase = 0;
                break;
            // The wrap test runs before the frame is drawn. When subStep reaches 4, state is
            // switched, unbounded sprites get +15 to undo the fall offset, and frame 0 is still
            // drawn this tick with subStep ending at 1.
            case stateFinishCheck:
                if (this.subStep > 3) {
                    this.subStep = 0;
                    if (this.loopRequested) {
                        this.state = stateStartHop;
                    } else {
                        this.state = stateIdle;
                    }  this.finishing = false;
                    if (!isBounded()) {
                        this.x2 += 15;
                    }
                } 
                advanceFall();
                this.subStep++;
                this.phase = 0;
                break;
            case stateLand:
                setVisible(true);
                advanceLand();
                this.subStep++;
                // subStep is left at 2 on the switch. Idle resets it to 0 on its first tick, but
                // stateStartHop only brings it back to its clamp of 1.
                if (this.subStep > 1)
                    if (this.loopRequested) {
                        this.state = stateStartHop;
                    } else {
                        this.state = stateIdle;
                    }  
                break;
            // Plays three rebound frames and then hides the sprite. subStep keeps growing while
            // later ticks do nothing.
            case stateRebound:
                advanceRebound();
                this.subStep++;
                if (this.subStep > 2) {
                    setVisible(false);
                    this.phase = 0;
                } 
                break;
            // subStep is never wrapped here, so after four frames advanceHopWait stops moving x2
            // and changing the image.
            case stateDrift:
                advanceHopWait();
                this.subStep++;
                break;
            case stateFall:
                advanceRebound();
                this.subStep++;
                if (this.subStep > 2) {
                    setVisible(false);
                    this.phase = 0;
                } 
                break;
            case stateExit:
                setVisible(true);
                advanceLand();
                this.subStep++;
                if (this.subStep > 1)
                    if (this.loopRequested) {
                        this.state = stateStartHop;
                    } else {
                        this.state = stateIdle;
                    }  
                break;
            case stateRetreat:
                advanceHopWait();
                this.subStep++;
                if (this.subStep > 3) {
                    setVisible(false);
                } 
                this.phase = 0;
                break;
        } 
    }
    
    /**
     * A second set of per-state frames, covering only seven of the states and without the x2
     * clamp. Here both stateFinishCheck and stateLand always return to stateIdle, and
     * stateFinishCheck also clears loopRequested.
     */
    public void updateSecondary() {
        this.tickCounter++;
        if (this.tickCounter > 11)
            this.tickCounter = 0; 
        switch (this.state) {
            case stateBounceStart:
                playHop();
                this.subStep++;
                if (this.subStep > 1) {
                    this.subStep = 1;
                    this.loopRequested = false;
                } 
                this.phase = 0;
                break;
            case stateFinishCheck:
                // Same wrap as in update. The +15 offsets the -14-8+7 = -15 that advanceFallFinal
                // applies to unbounded sprites.
                if (this.subStep > 3) {
                    this.subStep = 0;
                    this.state = stateIdle;
                    if (!isBounded()) {
                        this.x2 += 15;
                    }
                    this.loopRequested = false;
                } 
                advanceFallFinal();
                this.subStep++;
                this.phase = 0;
                break;
            case stateSettle:
                // The retreat frames advance only while ready is true, and otherwise the state
                // just holds.
                if (this.ready) {
                    advanceRetreat();
                    this.subStep++;
                    if (this.subStep > 3)
                        setVisible(false); 
                } 
                this.phase = 0;
                break;
            case stateShiftB:
                advanceShift();
                this.subStep++;
                if (this.subStep > 7)
                    this.subStep = 0; 
                this.phase = 0;
                break;
            case stateShiftA:
                advanceSlideC();
                this.subStep++;
                if (this.subStep > 7)
                    this.subStep = 0; 
                this.phase = 0;
                break;
            case stateLand:
                setVisible(true);
                playDrop();
                this.subStep++;
                if (this.subStep > 1)
                    this.state = stateIdle; 
                this.phase = 0;
                break;
            case stateIdle:
                this.subStep = 0;
                if (this.tickCounter % 2 == 0) {
                    this.phase++;
                    if (this.phase > 1) {
                        this.phase = 0;
                        this.tickCounter = 0;
                    } 
                } 
                // phase is updated before placeFrame runs, so the new phase value drives both the
                // x2 step and the image on the same tick.
                placeFrame(this.phase);
                break;
        } 
    }
    
    /**
     * Images 10 and 11, because the caller clamps subStep at 1.
     */
    private void playHop() { setImage(GameApp.images[this.subStep + 10]); }
    
    /**
     * Frame 0 shows images[0] and frames 1 to 3 show images 12 to 14. Only the unbounded branch
     * moves x2.
     */
    private void advanceFallFinal() {
        if (isBounded()) {
            switch (this.subStep) {
                case 0:
                    this.x2 -= 0;
                    this.targetY = this.x2 + 9;
                    break;
                case 1:
                    this.x2 -= 0;
                    this.targetY = this.x2 + 16;
                    break;
                case 2:
                    this.x2 += 0;
                    this.targetY = this.x2 + 17;
                    break;
                case 3:
                    this.x2 += 0;
                    this.targetY = this.x2 + 17;
                    break;
            } 
        } else {
            switch (this.subStep) {
                case 0:
                    this.x2 -= 0;
                    this.targetY = this.x2 + 11;
                    break;
                case 1:
                    this.x2 -= 14;
                    this.targetY = this.x2 + 17;
                    break;
                case 2:
                    this.x2 -= 8;
                    this.targetY = this.x2 + 24;
                    break;
                case 3:
                    this.x2 += 7;
                    this.targetY = this.x2 + 17;
                    break;
            } 
        } 
        if (this.subStep == 0) {
            setImage(GameApp.images[0]);
        } else {
            setImage(GameApp.images[this.subStep + 11]);
        } 
    }
    
    /**
     * Images 1 and 2 for subStep 0 and 1.
     */
    private void playDrop() { setImage(GameApp.images[this.subStep + 1]); }
    
    /**
     * x2 moves +1 then -1. From subStep 2 on the image stays at images[11].
     */
    private void advanceRetreat() {
        switch (this.subStep) {
            case 0:
                this.x2++;
                this.targetY = this.x2 + 6;
                break;
            case 1:
                this.x2--;
                this.targetY = this.x2 + 10;
                break;
        } 
        if (this.subStep < 2) {
            setImage(GameApp.images[this.subStep + 10]);
        }
    }
    
    /**
     * Images 2 to 9 again. The x2 steps net to zero, -3-1+2+2-3-2+2+3 = 0, and this helper marks
     * the sprite bounded.
     */
    private void advanceShift() {
        switch (this.subStep) {
            case 0:
                this.x2 -= 3;
                this.targetY = this.x2 + 11;
                break;
            case 1:
                this.x2--;
                this.targetY = this.x2 + 12;
                break;
            case 2:
                this.x2 += 2;
                this.targetY = this.x2 + 10;
                break;
            case 3:
                this.x2 += 2;
                this.targetY = this.x2 + 8;
                break;
            case 4:
                this.x2 -= 3;
                this.targetY = this.x2 + 11;
                break;
            case 5:
                this.x2 -= 2;
                this.targetY = this.x2 + 13;
                break;
            case 6:
                this.x2 += 2;
                this.targetY = this.x2 + 11;
                break;
            case 7:
                this.x2 += 3;
                this.targetY = this.x2 + 9;
                break;
        } 
        setImage(GameApp.images[this.subStep + 2]);
        setBounded(true);
    }
    
    /**
     * The image comes from subStep, which tickAlt does not change in this state. Only phase counts
     * up there, clamped at 1.
     */
    private void playFall() { setImage(GameApp.images[this.subStep + 10]); }
    
    /**
     * The cased steps sum to zero, but the unconditional +3 makes x2 drift by +24 over each
     * eight-frame cycle. This helper uses images 0 to 7.
     */
    private void tickSway() {
        switch (this.subStep) {
            case 0:
                this.x2 -= 2;
                break;
            case 1:
                this.x2 -= 3;
                break;
            case 2:
                this.x2 += 0;
                break;
            case 3:
                this.x2 += 5;
                break;
            case 4:
                this.x2--;
                break;
            case 5:
                this.x2 -= 4;
                break;
            case 6:
                this.x2 -= 0;
                break;
            case 7:
                this.x2 += 5;
                break;
        } 
        this.x2 += 3;
        setImage(GameApp.images[this.subStep]);
        setBounded(true);
    }
    
    /**
     * x2 moves +4 then -4 between images 8 and 9.
     */
    private void tickFlip() {
        switch (this.subStep) {
            case 0:
                this.x2 += 4;
                break;
            case 1:
                this.x2 -= 4;
                break;
        } 
        setImage(GameApp.images[this.subStep + 8]);
    }
    
    /**
     * Handles only three states. stateBounceStart changes on even ticks, and stateIdle flips on
     * ticks 0, 4 and 8, about every fourth call.
     */
    public void tickAlt() {
        this.tickCounter++;
        if (this.tickCounter > 11)
            this.tickCounter = 0; 
        switch (this.state) {
            case stateBounceStart:
                if (this.tickCounter % 2 == 0) {
                    playFall();
                    this.phase++;
                    if (this.phase > 1)
                        this.phase = 1; 
                } 
                break;
            case stateShiftB:
                tickSway();
                this.subStep++;
                if (this.subStep > 7)
                    this.subStep = 0; 
                this.phase = 0;
                break;
            case stateIdle:
                if (this.tickCounter % 4 == 0) {
                    tickFlip();
                    this.subStep++;
                    if (this.subStep > 1)
                        this.subStep = 0; 
                } 
                this.phase = 0;
                break;
        } 
    }
    
    /**
     * Ignores state. On odd ticks it shows frame phase through startStep and then toggles phase
     * between 0 and 1.
     */
    public void tickCycle() {
        this.tickCounter++;
        if (this.tickCounter > 11)
            this.tickCounter = 0; 
        if (this.tickCounter % 2 == 1) {
            startStep(this.phase);
            this.phase++;
            if (this.phase > 1)
                this.phase = 0; 
        } 
    }
    
    /**
     * A gentler eight-frame slide over images 2 to 9. The steps sum to -2-1+1+2-2-1+1+2 = 0, and
     * this helper clears bounded.
     */
    private void advanceSlideC() {
        switch (this.subStep) {
            case 0:
                this.x2 -= 2;
                this.targetY = this.x2 + 9;
                break;
            case 1:
                this.x2--;
                this.targetY = this.x2 + 11;
                break;
            case 2:
                this.x2++;
                this.targetY = this.x2 + 10;
                break;
            case 3:
                this.x2 += 2;
                this.targetY = this.x2 + 8;
                break;
            case 4:
                this.x2 -= 2;
                this.targetY = this.x2 + 10;
                break;
            case 5:
                this.x2--;
                this.targetY = this.x2 + 11;
                break;
            case 6:
                this.x2++;
                this.targetY = this.x2 + 10;
                break;
            case 7:
                this.x2 += 2;
                this.targetY = this.x2 + 8;
                break;
        } 
        setImage(GameApp.images[this.subStep + 2]);
        setBounded(false);
    }
    
    /**
     * x2 moves only on even ticks. With updateSecondary, a tick that sets phase 1 does x2--, and
     * the wrap tick sets phase 0 and does x2++, so the net is zero. Odd ticks only reset the
     * image.
     */
    private void placeFrame(int frameIndex) {
        if (isBounded()) {
            switch (frameIndex) {
                case 0:
                    if (this.tickCounter % 2 == 0) {
                        this.x2++;
                        this.targetY = this.x2 + 10;
                    } 
                    break;
                case 1:
                    if (this.tickCounter % 2 == 0) {
                        this.x2--;
                        this.targetY = this.x2 + 11;
                    } 
                    break;
            } 
        } else {
            switch (frameIndex) {
                case 0:
                    if (this.tickCounter % 2 == 0) {
                        this.x2++;
                        this.targetY = this.x2 + 9;
                    } 
                    break;
                case 1:
                    if (this.tickCounter % 2 == 0) {
                        this.x2--;
                        this.targetY = this.x2 + 10;
                    } 
                    break;
            } 
        } 
        setImage(GameApp.images[frameIndex]);
    }
}
