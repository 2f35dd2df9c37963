/*
 * Stand-in for the chat SDK's media upload callback.
 */
package cn.wildfirechat.remote;

public interface UploadMediaCallback {
    void onSuccess(String remoteUrl);

    void onProgress(long uploaded, long total);

    void onFail(int errorCode);
}
