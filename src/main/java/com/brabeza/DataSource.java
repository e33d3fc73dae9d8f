package com.brabeza;

/**
 * Something that knows how its dates are written.
 */
public interface DataSource {
    /**
     * The order, format id and separator used to write this source's dates.
     */
    DateInfo getDateInfo();
}
