/*
 * Commands a view can run; only the resource predecessor command is declared.
 */
package com.brabeza.filter;

enum ViewCommand {
    RESOURCE_PREDECESSOR
}
