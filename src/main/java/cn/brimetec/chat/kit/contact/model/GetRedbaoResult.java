/*
 * A mutable record of one GetRedbaoResult entry. It holds the user's id, display name, user name
 * and portrait, the money as a string, and createTime as a long. The constructor fills every field
 * except userName, which stays null until setUserName is called. The other accessors only read or
 * replace single fields.
 */
package cn.brimetec.chat.kit.contact.model;

public class GetRedbaoResult {
    private long createTime;
    private String splitUserId;
    private String userDisplayName;
    private String money;
    private String userPortrait;


    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public String getSplitUserId() {
        return splitUserId;
    }

    public void setSplitUserId(String splitUserId) {
        this.splitUserId = splitUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Declared below its accessors and never set by the constructor, so a new instance returns
     * null from getUserName.
     */
    private String userName;

    /**
     * The parameter order differs from the field order, and createTime comes last. Callers must
     * pass arguments in exactly this order.
     */
    public GetRedbaoResult(String splitUserId, String userDisplayName, String money, String userPortrait,long createTime){
        this.splitUserId=splitUserId;
        this.userDisplayName=userDisplayName;
        this.money=money;
        this.createTime = createTime;
        this.userPortrait = userPortrait;
    }


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }
}
