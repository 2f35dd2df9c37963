package cn.brimetec.chat.kit.net;

/**
 * What a request reports: the parsed result, or a code and message on failure. Called on the
 * thread that finished the request.
 */
public interface Callback<T> {
    void onSuccess(T t);

    void onFailure(int code, String msg);
}
