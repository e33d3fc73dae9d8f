package com.brabeza.filter;

/**
 * Marks a filter tool bar.
 */
public interface FilterListener {
}
