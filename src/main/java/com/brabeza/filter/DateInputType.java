/*
 * Kinds of date input passed to DateDialog.show; DATE is the only one.
 */
package com.brabeza.filter;

enum DateInputType {
    DATE
}
