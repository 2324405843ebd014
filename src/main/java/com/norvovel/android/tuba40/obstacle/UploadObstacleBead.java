package com.norvovel.android.tuba40.obstacle;

/**
 * Reply to reporting an obstacle: the code and amount of the order that pays for it.
 */
public class UploadObstacleBead {

    public String code;
    public String amount;

    @Override
    public String toString() {
        // Each field is quoted, so a null prints as 'null' and an empty value as ''.
        return "UploadObstacleBead{" +
                "code='" + code + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
