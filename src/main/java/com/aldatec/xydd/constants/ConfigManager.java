package com.aldatec.xydd.constants;

/**
 * The order screens' flags; the shared process-wide flags come from network.ConfigManager, so
 * both import paths name one set of flags.
 */
public class ConfigManager extends com.aldatec.xydd.network.ConfigManager {

    /** Set while paying for added service time: the result screen's order button then just closes it. */
    public static boolean isAddOrder = false;
}
