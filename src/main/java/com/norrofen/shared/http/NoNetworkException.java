/*
 * An IOException with a fixed no-network message that RequestInterceptor throws when there is no
 * active connection; both message getters return the stored text, or the text given to the second
 * constructor.
 */
package com.norrofen.shared.http;

import java.io.IOException;

public class NoNetworkException extends IOException {
    private final String message;

    public NoNetworkException() {
        message = "网络不给力。。。";
    }

    @Override
    public String getLocalizedMessage() {
        return message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public NoNetworkException(String message) {
        this.message = message;
    }
}
