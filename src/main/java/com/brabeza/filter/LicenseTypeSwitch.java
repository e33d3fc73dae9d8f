package com.brabeza.filter;

/**
 * The case of AppUtils.validateKey's switch for each edition, indexed by LicenseInfo.Type's ordinal:
 * 1 and 2 software, 3 hardware, 4 and 5 network.
 */
final class LicenseTypeSwitch {

    /**
     * An ordinal given no case here keeps the 0 from array creation.
     */
    static final int[] map = new int[LicenseInfo.Type.values().length];

    static {
        map[LicenseInfo.Type.SOFTWARE.ordinal()] = 1;
        map[LicenseInfo.Type.SOFTWARE_TRIAL.ordinal()] = 2;
        map[LicenseInfo.Type.HARDWARE.ordinal()] = 3;
        map[LicenseInfo.Type.NETWORK.ordinal()] = 4;
        map[LicenseInfo.Type.NETWORK_FLOATING.ordinal()] = 5;
    }

    private LicenseTypeSwitch() {
    }
}
