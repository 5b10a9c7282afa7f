/*
 * Holds two int chance counts and a boolean testFlag, each with a getter and setter. The fields
 * are also public, so direct access and the accessors read and write the same values. Unset counts
 * read 0 and an unset flag reads false.
 */
package com.brileto.www.bean;

public class AiDouChance {

    public int buyChance;
    public int todayChance;

    public int getBuyChance() {
        return buyChance;
    }

    public void setBuyChance(int buyChance) {
        this.buyChance = buyChance;
    }

    public int getTodayChance() {
        return todayChance;
    }

    public void setTodayChance(int todayChance) {
        this.todayChance = todayChance;
    }

    /**
     * isTestFlag uses the is-prefix that JavaBeans naming gives boolean getters.
     */
    public boolean isTestFlag() {
        return testFlag;
    }

    public void setTestFlag(boolean testFlag) {
        this.testFlag = testFlag;
    }

    public boolean testFlag;

    @Override
    public String toString() {
        return "AiDouChance{" +
                "buyChance=" + buyChance +
                ", todayChance=" + todayChance +
                ", testFlag=" + testFlag +
                '}';
    }
}
