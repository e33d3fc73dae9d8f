package com.brabeza.filter;

/**
 * A filter not yet applied (the tool bar only keeps and clears a reference).
 */
class PendingFilter {
}
