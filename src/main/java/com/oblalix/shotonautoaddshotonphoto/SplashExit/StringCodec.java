package com.oblalix.shotonautoaddshotonphoto.SplashExit;

/**
 * Hands each value back as it is given. The placement that ActivityStart passes is kept hidden on
 * purpose, so there is no decoder here, and AdManager sends that value unchanged.
 */
public final class StringCodec {

    public static String decode(String value) {
        return value;
    }
}
