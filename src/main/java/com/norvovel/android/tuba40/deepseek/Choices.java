package com.norvovel.android.tuba40.deepseek;

/**
 * One entry of the "choices" array of a chat completion reply; only its message is read.
 */
public class Choices {

    /**
     * Public and named after the reply's "message" key, which it is read from.
     */
    public Msg message;
}
