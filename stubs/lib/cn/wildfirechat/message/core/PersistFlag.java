/*
 * Stand-in for the chat SDK's persist flags: whether a content is stored and counted as unread.
 */
package cn.wildfirechat.message.core;

public enum PersistFlag {
    No_Persist, Persist, Persist_And_Count, Transparent
}
