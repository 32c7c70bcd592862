/*
 * Holds one rating of a driver (comment, label and score) through plain getters and setters, with
 * no checks.
 */
package com.telrobex.mode.order;

import java.io.Serializable;

public class DriverEvaluate implements Serializable {
    private String comment; //评语
    private String lable; //标签
    /**
     * Reads 0 until setScore is called; no range is enforced.
     */
    private int score; //分数

    public String getComment() {
        return comment;
    }

    public String getLable() {
        return lable;
    }

    public int getScore() {
        return score;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
