/*
 * Holds verification state and attempt counters, and derives authQualifications from the two
 * remaining-attempt counts. setDaySurplusNum and setTotalSurplusNum each re-evaluate the pair
 * after storing their own value. A later explicit setAuthQualifications call overrides the derived
 * code. isNotAuthQualifications reports whether that code is 1 or 2.
 */
package com.telrobex.mode.bean;

public class RealNameVerifyInfo {
    private int authState;
    /**
     * Starts at 100 rather than 0, so an object whose confidence was never set reports 100.
     */
    private float confidence = 100;
    private int usersAuthType;
    private int dayAuthNum;
    private int daySurplusNum;
    private int totalSurplusNum;
    private int authQualifications;

    public int getAuthQualifications() {
        return authQualifications;
    }

    public void setAuthQualifications(int authQualifications) {
        this.authQualifications = authQualifications;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public float getConfidence() {
        return confidence;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public int getUsersAuthType() {
        return usersAuthType;
    }

    public void setUsersAuthType(int usersAuthType) {
        this.usersAuthType = usersAuthType;
    }

    /**
     * Returns the int as text (for example, 3 becomes "3"), while the setter takes an int.
     */
    public String getDayAuthNum() {
        return String.valueOf(dayAuthNum);
    }

    public void setDayAuthNum(int dayAuthNum) {
        this.dayAuthNum = dayAuthNum;
    }

    public int getDaySurplusNum() {
        return daySurplusNum;
    }

    /**
     * If both counts are 0, the code becomes 2; if the day count is 0 and the total is above 0, it
     * becomes 1. A day count above 0, or a negative total, leaves the previous value unchanged.
     * For example, setDaySurplusNum(0) before any total gives 2, and a following
     * setTotalSurplusNum(4) turns it into 1.
     */
    public void setDaySurplusNum(int daySurplusNum) {
        this.daySurplusNum = daySurplusNum;
        if(daySurplusNum == 0 && totalSurplusNum == 0){
            setAuthQualifications(2);
        }else if(daySurplusNum == 0 && totalSurplusNum >0 ){
            setAuthQualifications(1);
        }
    }

    public int getTotalSurplusNum() {
        return totalSurplusNum;
    }

    /**
     * Applies the same rule with the new total. When the day count is above 0, the result depends
     * on earlier calls: total 0 then day 5 leaves 2, but day 5 then total 0 leaves 0.
     */
    public void setTotalSurplusNum(int totalSurplusNum) {
        this.totalSurplusNum = totalSurplusNum;
        if(daySurplusNum == 0 && totalSurplusNum == 0){
            setAuthQualifications(2);
        }else if(daySurplusNum == 0 && totalSurplusNum >0 ){
            setAuthQualifications(1);
        }
    }

    /**
     * True for either derived code; 0 or any other value gives false.
     */
    public boolean isNotAuthQualifications(){
        return authQualifications == 2 || authQualifications == 1;
    }
}
