/*
 * Process-wide singleton, created on first use, that keeps a caller-supplied list of record items
 * and its own list of record infos, which starts empty. Its settings start enabled, with autosave
 * on, a limit of nine and index zero selected.
 */
package com.milelia.audio.utils;

import java.util.ArrayList;
import java.util.List;

public class RecordManager {

    private List<RecordItem> records;
    private ArrayList<RecordInfo> recordInfos;

    private boolean enabled = true;
    private int maxCount = 9;
    private boolean autoSave = true;

    private int selectedIndex = 0;

    private static RecordManager instance;

    /**
     * The null test is repeated under the class lock so that a thread which waited for the lock
     * does not create a second instance.
     */
    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    private RecordManager() {
        recordInfos = new ArrayList<>();
    }

    public void setRecords(List<RecordItem> records) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // here.
        this.records = records;
    }
}
