/*
 * Stand-in for the chat SDK's plain success-or-failure callback.
 */
package cn.wildfirechat.remote;

public interface GeneralCallback {
    void onSuccess();

    void onFail(int errorCode);
}
