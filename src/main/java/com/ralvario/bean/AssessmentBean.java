/*
 * Holds assessment figures: accuracy as an int and four counts as text. Each String getter returns
 * "" for null, and the field names keep the underscored form used in the sample.
 */
package com.ralvario.bean;

public class AssessmentBean {
    /**
     * accuracy : 3
     * my_worked_num : 1
     * my_worked_not_repeat_num : 2
     * my_right_num : 三
     * my_error_num :
     */

    private int accuracy;
    private String my_worked_num;
    private String my_worked_not_repeat_num;
    /**
     * The sample shows a value here that is not digits, so callers should not assume these count
     * strings parse as numbers.
     */
    private String my_right_num;
    private String my_error_num;

    /**
     * Returns 0 when the value was never set.
     */
    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public String getMy_worked_num() {
        return my_worked_num==null?"":my_worked_num;
    }

    public void setMy_worked_num(String my_worked_num) {
        this.my_worked_num = my_worked_num;
    }

    public String getMy_worked_not_repeat_num() {
        return my_worked_not_repeat_num==null?"":my_worked_not_repeat_num;
    }

    public void setMy_worked_not_repeat_num(String my_worked_not_repeat_num) {
        this.my_worked_not_repeat_num = my_worked_not_repeat_num;
    }

    public String getMy_right_num() {
        return my_right_num==null?"":my_right_num;
    }

    public void setMy_right_num(String my_right_num) {
        this.my_right_num = my_right_num;
    }

    public String getMy_error_num() {
        return my_error_num==null?"":my_error_num;
    }

    public void setMy_error_num(String my_error_num) {
        this.my_error_num = my_error_num;
    }
}
