// Stand-in for the vendor's software licence key check. It refuses every key; no key is made for it.
package com.brabeza.filter;

class SoftwareLicense {

    boolean validate(String key, String info) {
        return false;
    }
}
