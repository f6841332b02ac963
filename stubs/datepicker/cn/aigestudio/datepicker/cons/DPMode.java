// Stand-in for the aigestudio DatePicker library (cn.aigestudio.datepicker), which no registry serves.
package cn.aigestudio.datepicker.cons;

/**
 * How days can be picked. NONE: the calendar only shows.
 */
public enum DPMode {
    NONE
}
