package com.brabeza.filter;

/**
 * The installed licence edition.
 */
class LicenseInfo {

    /** The licence editions. */
    enum Type {
        SOFTWARE, SOFTWARE_TRIAL, HARDWARE, NETWORK, NETWORK_FLOATING
    }

    /** This build is the software edition. */
    Type getType() {
        // Fixed; no file or key is read to choose the edition.
        return Type.SOFTWARE;
    }
}
