/*
 * Holds a set of configuration values, every one of them a String, each read and written through a
 * plain getter and setter. The values cover withdrawal charge and limits, site and platform
 * addresses, policy, agreement and about text, and Android and iOS version, update and download
 * fields. Nothing is checked or converted here. Numbers and flags arrive as text, so callers must
 * parse them, and any field that was never set stays null.
 */
package com.zalvetra.chat.app.model;

public class PeizhiResylt {
    /**
     * Kept as text, so a rate must be parsed before any arithmetic, and a malformed value only
     * fails where it is parsed.
     */
    private String cashChargeRate;
    private String  cashChargeMoney;
    private String  siteUrl;
    private String  test;
    /**
     * Nothing here checks that this value is no greater than cashMaxMoney. Both limits are raw
     * strings.
     */
    private String  cashMinMoney;
    private String  platformAddress;
    private String  privacyPolicy;
    private String  userAgreement;
    /**
     * A String rather than a boolean, so whether an update is forced depends on how callers
     * compare this text.
     */
    private String  androidForceUpdate;
    private String  cashMaxMoney;
    private String  androidUpdateUrl;
    /**
     * Stored as text. If versions are compared as strings, "1.10" sorts before "1.9".
     */
    private String  androidVersion;
    private String  aboutContent;

    public String getAndroidUpdateUrl() {
        return androidUpdateUrl;
    }

    public void setAndroidUpdateUrl(String androidUpdateUrl) {
        this.androidUpdateUrl = androidUpdateUrl;
    }

     public String getAndroidDownloadUrl() {
        return androidDownloadUrl;
    }

    public void setAndroidDownloadUrl(String androidDownloadUrl) {
        this.androidDownloadUrl = androidDownloadUrl;
    }

    /**
     * Declared after the accessors that use it. In Java the position of a field does not affect
     * access from methods, so those accessors work as written.
     */
    private String  androidDownloadUrl;
    /**
     * The iOS link has its own field, separate from the Android update and download URLs.
     */
    private String  iosDownloadUrl;

     public String getAndroidForceUpdate() {
        return androidForceUpdate;
    }

    public void setAndroidForceUpdate(String androidForceUpdate) {
        this.androidForceUpdate = androidForceUpdate;
    }


    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }


     public String getIosDownloadUrl() {
        return iosDownloadUrl;
    }

    public void setIosDownloadUrl(String iosDownloadUrl) {
        this.iosDownloadUrl = iosDownloadUrl;
    }


    public String getCashChargeRate() {
        return cashChargeRate;
    }

    public void setCashChargeRate(String cashChargeRate) {
        this.cashChargeRate = cashChargeRate;
    }

    public String getCashChargeMoney() {
        return cashChargeMoney;
    }

    public void setCashChargeMoney(String cashChargeMoney) {
        this.cashChargeMoney = cashChargeMoney;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public String getCashMinMoney() {
        return cashMinMoney;
    }

    public void setCashMinMoney(String cashMinMoney) {
        this.cashMinMoney = cashMinMoney;
    }

    public String getPlatformAddress() {
        return platformAddress;
    }

    public void setPlatformAddress(String platformAddress) {
        this.platformAddress = platformAddress;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getCashMaxMoney() {
        return cashMaxMoney;
    }

    public void setCashMaxMoney(String cashMaxMoney) {
        this.cashMaxMoney = cashMaxMoney;
    }

    public String getAboutContent() {
        return aboutContent;
    }

    public void setAboutContent(String aboutContent) {
        this.aboutContent = aboutContent;
    }
}
