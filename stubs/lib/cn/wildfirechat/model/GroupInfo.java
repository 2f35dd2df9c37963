/*
 * Stand-in for the chat SDK's group model: the fields the app reads.
 */
package cn.wildfirechat.model;

public class GroupInfo {
    public String target;
    public String name;
    public String portrait;
    public String owner;

    public GroupInfo(String target) {
        this.target = target;
    }
}
