/*
 * Stand-in for the chat SDK's send callback.
 */
package cn.wildfirechat.remote;

public interface SendMessageCallback {
    void onSuccess(long messageUid, long timestamp);

    void onFail(int errorCode);
}
