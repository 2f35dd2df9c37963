/*
 * Stand-in for the chat SDK's user model (cn.wildfirechat.model.UserInfo): the fields the app reads.
 */
package cn.wildfirechat.model;

public class UserInfo {
    public String uid;
    public String name;
    public String displayName;
    public String portrait;
    public String mobile;

    public UserInfo() {
    }

    public UserInfo(String uid) {
        this.uid = uid;
    }
}
