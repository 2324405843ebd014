/*
 * One chat message, as sent to and parsed from the chat endpoint, carrying a role and content.
 */
package com.norvovel.android.tuba40.deepseek;

public class Msg {

    public String content;
    public int type;

    public String role;
    public static final  int TYPE_RECEIVED = 0;
    public static final  int TYPE_SEND = 1;
    public  Msg(){}
    public Msg(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    /**
     * Derived from role, ignoring the type field: role user gives TYPE_SEND (1), and any other
     * role, or null, gives TYPE_RECEIVED (0).
     */
    public int getType() {
          if ("user".equals(role)){
              return TYPE_SEND;
          }else {
              return TYPE_RECEIVED;
          }
    }

    @Override
    public String toString() {
        return "Msg{" +
                "content='" + content + '\'' +
                ", type=" + type +
                ", role='" + role + '\'' +
                '}';
    }
}
