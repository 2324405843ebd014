/*
 * JSON payload holding the model name plus the message history, whose list starts empty rather
 * than null.
 */
package com.norvovel.android.tuba40.deepseek;

import java.util.LinkedList;
import java.util.List;

public class DeepseekRequest {
    public String model;
     public List<Msg> messages = new LinkedList<>();
}
