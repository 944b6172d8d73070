package com.hduc;

/** Stand-in for the channel SDK's extension calls. */
public class Extend {
    private static Extend instance;

    public static synchronized Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    /** 0: the stand-in's channel has no parent channel. */
    public int getParentChannelType() {
        return 0;
    }
}
