/*
 * Java wrapper for a native STUN client: the static block loads three shared libraries,
 * getInstance hands out one shared object, and its native methods run NAT type detection and
 * report the NAT IP.
 */
package com.dalsabex.stunclient;

/**
 * stun client
 */
public class StunClient {

    /**
     * Integer codes from 1 to 8 that a getNATType result can be compared with.
     */
    public static final int FULL_CONE_NAT = 1;
    public static final int RESTRICTED_CONE_NAT = 2;
    public static final int RESTRICTED_PORT_NAT = 3;
    public static final int SYMMETRIC_NAT = 4;
    public static final int OPEN_INTERNET = 5;
    public static final int SYMMETRIC_FIREWALL = 6;
    public static final int UDP_BLOCKED = 7;
    public static final int UNKNOWN_NAT = 8;

    public native boolean init();

    public native boolean finit();

    /**
     * Declared native, so its body comes from the loaded libraries.
     */
    public native int getNATType(String backupList1, String backupList2, short bindPort, String stunServerIp, short stunServerPort);

    public native String getNATIP();

    private static StunClient mStunClient;

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static StunClient getInstance() {
        if (mStunClient == null) {
            mStunClient = new StunClient();

        }
        return mStunClient;
    }

    // 类加载时执行，加载动态库
    static {
        try {
            System.loadLibrary("gnustl_shared");
            System.loadLibrary("hpr");
            System.loadLibrary("stunClient");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mStunClient = null;
    }


}
