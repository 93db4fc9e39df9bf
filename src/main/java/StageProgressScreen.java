/*
 * Keeps a count of stage unlocks and the current stage in record store "2", and shows a Form that
 * offers to unlock the next stage. The constructor loads saved values when the store exists and
 * then saves, so a record is written back on every construction. showStageMessage builds the Form
 * for stage 0 to 2, and commandAction handles its two commands. On OK it sends a request through
 * ActivationClient. On success it advances the stage, saves, and hands the display back to the
 * midlet. On failure it rewrites the item text and leaves the Form up so OK can be pressed again.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

public class StageProgressScreen implements CommandListener {
    ActivationClient network;
    
    GameApp midlet;
    
    private Form dialog;
    
    private Command okCommand = new Command("确定", 2, 1);
    
    private Command exitCommand = new Command("离开", 4, 1);
    
    private StringItem item00 = new StringItem("[由mz激活分享]", "T");
    
    private StringItem item01 = new StringItem("[由mz激活分享]", "T");
    
    private StringItem item02 = new StringItem("[由mz激活分享]", "T");
    
    /**
     * Goes up by one on each successful request and is stored as the first int of the record.
     */
    private int activationCount = 0;
    
    private RecordStore database;
    
    /**
     * While true, showStageMessage shows nothing. It is set true in the constructor and after each
     * successful request, and loadProgress may replace it with the stored value.
     */
    public boolean firstLaunch;
    
    /**
     * Index 0 to 2 picks the StringItem and the request code for the dialog, and at 3 or more no
     * dialog is shown.
     */
    public int stage;
    
    public StageProgressScreen(GameApp app) {
        this.midlet = app;
        this.network = new ActivationClient();
        // Setting this before any load makes true the default when no store exists, and the
        // following saveProgress then creates the record with that default.
        this.firstLaunch = true;
        if (hasRecordStore("2"))
            loadProgress(); 
        saveProgress();
    }
    
    // Record 1 of store "2" holds: activation count, stage, flag.
    public void saveProgress() {
        try {
            // createIfNecessary is true, so the first save creates the store.
            this.database = RecordStore.openRecordStore("2", true);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            dataOutputStream.writeInt(this.activationCount);
            dataOutputStream.writeInt(this.stage);
            dataOutputStream.writeBoolean(this.firstLaunch);
            byte[] data = byteArrayOutputStream.toByteArray();
            // RMS record IDs start at 1, so the first addRecord yields ID 1, the same ID that
            // setRecord here and getRecord in loadProgress use.
            if (this.database.getNumRecords() == 0) {
                this.database.addRecord(data, 0, data.length);
            } else {
                this.database.setRecord(1, data, 0, data.length);
            } 
            dataOutputStream.close();
            this.database.closeRecordStore();
        } catch (Exception exception) {
            // Any failure is printed and swallowed, so a failed save leaves the earlier stored
            // record unchanged.
            exception.printStackTrace();
        } 
        this.database = null;
    }
    
    public void loadProgress() {
        try {
            // createIfNecessary is false, so a missing store throws and is caught, and the fields
            // keep their values. The reads must follow the write order in saveProgress: int, int,
            // boolean. If a read fails part way, the fields already read keep their new values.
            this.database = RecordStore.openRecordStore("2", false);
            byte[] data = this.database.getRecord(1);
            DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(data));
            this.activationCount = dataInputStream.readInt();
            this.stage = dataInputStream.readInt();
            this.firstLaunch = dataInputStream.readBoolean();
            dataInputStream.close();
            this.database.closeRecordStore();
        } catch (Exception exception) {
            exception.printStackTrace();
        } 
        this.database = null;
    }
    
    public boolean hasRecordStore(String name) {
        boolean found = false;
        // listRecordStores returns null when the MIDlet owns no record stores, so the null check
        // returns false before the loop.
        String[] storeNames = RecordStore.listRecordStores();
        if (storeNames == null)
            return found; 
        for (int index = storeNames.length - 1; index >= 0; index--) {
            if (storeNames[index].equals(name)) {
                found = true;
                break;
            } 
        } 
        return found;
    }
    
    public void showStageMessage() {
        // Clearing dialog here means the null test below always passes and a fresh Form is built
        // on every call.
        this.dialog = null;
        if (this.firstLaunch || this.stage >= 3)
            return; 
        // All three cases set the same message: the trial stages are over, and choosing OK
        // activates further stages.
        switch (this.stage) {
            case 0:
                this.item00.setText("尊敬的用户，您的游戏试玩关数已经结束，如果您想继续冒险，请选择确定，系统会自动激活一定的后续游戏关数。");
                break;
            case 1:
                this.item01.setText("尊敬的用户，您的游戏试玩关数已经结束，如果您想继续冒险，请选择确定，系统会自动激活一定的后续游戏关数。");
                break;
            case 2:
                this.item02.setText("尊敬的用户，您的游戏试玩关数已经结束，如果您想继续冒险，请选择确定，系统会自动激活一定的后续游戏关数。");
                break;
        } 
        if (this.dialog == null) {
            this.dialog = new Form("[由mz激活分享]");
            switch (this.stage) {
                case 0:
                    this.dialog.append(this.item00);
                    break;
                case 1:
                    this.dialog.append(this.item01);
                    break;
                case 2:
                    this.dialog.append(this.item02);
                    break;
            } 
            this.dialog.addCommand(this.okCommand);
            this.dialog.addCommand(this.exitCommand);
            this.dialog.setCommandListener(this);
            // From here the OK and exit commands are delivered to commandAction.
            this.midlet.frame.display.setCurrent(this.dialog);
        } 
    }
    
    public void commandAction(Command command, Displayable displayable) {
        if (command == this.okCommand) {
            // Each stage sends its own request code. Only a successful result advances the stage,
            // so after a failure the next OK retries the same stage and code.
            switch (this.stage) {
                case 0:
                    this.network.request("05", "106000000");
                    if (this.network.isSuccess()) {
                        this.firstLaunch = true;
                        this.activationCount++;
                        // After stage 2 succeeds, stage becomes 3 and showStageMessage returns
                        // early from then on.
                        this.stage++;
                        saveProgress();
                        this.midlet.frame.display.setCurrent(this.midlet);
                        this.dialog = null;
                        this.network.release();
                        this.network.isSuccess();
                    } else {
                        // The Form stays current and shows this failure text in place of the
                        // offer.
                        this.item00.setText("尊敬的用户，您的激活后续游戏关数请求失败，请您重新激活。");
                        this.network.release();
                    } 
                    return;
                case 1:
                    this.network.request("FEE_CODE_B", "106000000");
                    if (this.network.isSuccess()) {
                        this.firstLaunch = true;
                        this.activationCount++;
                        this.stage++;
                        saveProgress();
                        this.midlet.frame.display.setCurrent(this.midlet);
                        this.dialog = null;
                        this.network.release();
                        this.network.isSuccess();
                    } else {
                        this.item01.setText("尊敬的用户，您的激活后续游戏关数请求失败，请您重新激活。");
                        this.network.release();
                    } 
                    return;
                case 2:
                    this.network.request("FEE_CODE_C", "106000000");
                    if (this.network.isSuccess()) {
                        this.firstLaunch = true;
                        this.activationCount++;
                        this.stage++;
                        saveProgress();
                        this.midlet.frame.display.setCurrent(this.midlet);
                        this.dialog = null;
                        this.network.release();
                        this.network.isSuccess();
                    } else {
                        this.item02.setText("尊敬的用户，您的激活后续游戏关数请求失败，请您重新激活。");
                        this.network.release();
                    } 
                    return;
            } 
        } else if (command == this.exitCommand) {
            // Leaving changes no progress and nothing is saved.
            this.midlet.frame.returnToMenu();
        } 
    }
}
