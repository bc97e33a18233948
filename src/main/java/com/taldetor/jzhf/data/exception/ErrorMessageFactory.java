/*
 * Turns the exception of a failed request into the text shown to the user. Exceptions of the app's
 * own failure types pass their message through unchanged, while parse, network, HTTP, bad-request
 * and update failures each get a fixed text.
 */
package com.taldetor.jzhf.data.exception;

import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 错误信息：把请求失败的异常转成提示给用户的文字
 */
public class ErrorMessageFactory {

    private ErrorMessageFactory() {
    }

    /**
     * The server's own text for the failures it reports (status 0 and 2, 异地登录, hints); fixed
     * texts for parse, network and HTTP failures.
     */
    public static String create(Exception exception) {
        if (exception instanceof ResultFailException || exception instanceof AccessTokenException
                || exception instanceof UUAccountsException || exception instanceof ServiceHintException
                || exception instanceof DException) {
            return exception.getMessage();
        } else if (exception instanceof JsonSyntaxException) {
            return "数据异常";
        } else if (exception instanceof UnknownHostException || exception instanceof ConnectException
                || exception instanceof SocketTimeoutException || exception instanceof NoRouteToHostException) {
            return "网络不给力，请检查网络设置";
        } else if (exception instanceof retrofit2.HttpException || exception instanceof HttpException) {
            return "服务器错误";
        } else if (exception instanceof BadRequestException) {
            return "错误请求";
        } else if (exception instanceof UpdateException) {
            return "请更新到最新版本";
        }
        // Every other exception ends here, and so does a null argument, since instanceof is false
        // for null.
        return "未知异常";
    }
}
