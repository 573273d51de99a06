// Stand-in for Getui's GTCmdMessage (com.igexin.sdk.message): the result of a command; action says which.
package com.igexin.sdk.message;

public class GTCmdMessage {
    private int action;

    public int getAction() {
        return action;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{action=" + action + "}";
    }
}
