/*
 * Keeps five independent boolean flags, each named after a screen. No method reads, combines or
 * resets them as a group.
 */
package com.talriria.tingche.http.bean;

public class GuideJudgeBean {

    /**
     * Every flag defaults to false, so a new instance reads false for all five. Setting one flag
     * leaves the other four untouched.
     */
    private boolean homeCaseFragment;
    private boolean mineFragment;
    private boolean subActivity;
    private boolean myWalletActivity;
    private boolean dataBankFragment;

    public boolean isHomeCaseFragment() {
        return homeCaseFragment;
    }

    public void setHomeCaseFragment(boolean homeCaseFragment) {
        this.homeCaseFragment = homeCaseFragment;
    }

    public boolean isMineFragment() {
        return mineFragment;
    }

    public void setMineFragment(boolean mineFragment) {
        this.mineFragment = mineFragment;
    }

    public boolean isSubActivity() {
        return subActivity;
    }

    public void setSubActivity(boolean subActivity) {
        this.subActivity = subActivity;
    }

    public boolean isMyWalletActivity() {
        return myWalletActivity;
    }

    public void setMyWalletActivity(boolean myWalletActivity) {
        this.myWalletActivity = myWalletActivity;
    }

    public boolean isDataBankFragment() {
        return dataBankFragment;
    }

    public void setDataBankFragment(boolean dataBankFragment) {
        this.dataBankFragment = dataBankFragment;
    }
}
