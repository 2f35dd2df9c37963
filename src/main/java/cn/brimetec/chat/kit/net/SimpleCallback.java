package cn.brimetec.chat.kit.net;

/**
 * A request callback whose results arrive on the main thread. OKHttpHelper reads T from the
 * subclass: String gets the raw body, StatusResult the whole envelope, any other type the parsed
 * "result".
 */
public abstract class SimpleCallback<T> extends SimplelistCallback<T> {
}
