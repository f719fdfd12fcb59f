package com.privezo.bsh.entity.resbean;

/**
 * An EventBus event: a code and what goes with it.
 */
public class MessageEvent<T> {
    private int code;
    private T message;

    public MessageEvent(int code, T message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public T getMessage() {
        return message;
    }
}
