// Stand-in for the aigestudio DatePicker library (cn.aigestudio.datepicker), which no registry serves.
package cn.aigestudio.datepicker.bizs.decors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the decorations of marked days. Subclasses override what they draw.
 */
public class DPDecor {

    /**
     * Draws behind the day number of a day marked with DPCManager.setDecorBG, inside the day's
     * cell rect. The default draws nothing.
     */
    public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
    }
}
