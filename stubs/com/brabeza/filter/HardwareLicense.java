// Stand-in for the hardware licence dongle. It refuses every key; no dongle is read.
package com.brabeza.filter;

class HardwareLicense {

    boolean validate(String key) {
        return false;
    }
}
