// Stand-in for the aigestudio DatePicker library (cn.aigestudio.datepicker), which no registry serves.
package cn.aigestudio.datepicker.bizs.calendars;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the days that calendars mark.
 */
public class DPCManager {
    private static DPCManager instance;

    private final Set<String> decorBG = new HashSet<>();

    public static synchronized DPCManager getInstance() {
        if (instance == null) {
            instance = new DPCManager();
        }
        return instance;
    }

    /**
     * Days, as "yyyy-M-d", that get a background decoration; replaces the earlier list.
     */
    public synchronized void setDecorBG(List<String> dates) {
        decorBG.clear();
        decorBG.addAll(dates);
    }

    /**
     * True when the day ("yyyy-M-d") has a background decoration.
     */
    public synchronized boolean isDecorBG(String date) {
        return decorBG.contains(date);
    }
}
