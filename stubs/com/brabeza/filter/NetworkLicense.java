// Stand-in for the network licence server. It refuses every key; no server is asked.
package com.brabeza.filter;

class NetworkLicense {

    boolean validate(String key) {
        return false;
    }
}
