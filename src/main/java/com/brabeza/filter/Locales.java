/*
 * Named Locale constants grouped by language: first a language-only form, then country forms, such
 * as Germany and Austria for German or Japan for Japanese. Spanish has only a language form.
 */
package com.brabeza.filter;

import java.util.Locale;

/**
 * The locales the program knows: English, German, French and Spanish, and the Japanese, simplified and
 * traditional Chinese and Korean script locales.
 */
final class Locales {

    static final Locale BASE = Locale.ENGLISH;
    static final Locale PRIMARY = Locale.GERMAN;
    static final Locale PRIMARY_ALT = Locale.GERMANY;
    static final Locale PRIMARY_REGIONAL = new Locale("de", "AT");
    static final Locale SECONDARY = Locale.FRENCH;
    static final Locale SECONDARY_ALT = Locale.FRANCE;
    static final Locale TERTIARY = new Locale("es");
    static final Locale SCRIPT_FIRST = Locale.JAPANESE;
    static final Locale SCRIPT_FIRST_ALT = Locale.JAPAN;
    static final Locale SCRIPT_SECOND = Locale.CHINESE;
    static final Locale SCRIPT_SECOND_ALT = Locale.SIMPLIFIED_CHINESE;
    /**
     * Locale.SIMPLIFIED_CHINESE and Locale.CHINA are both zh_CN, so this equals SCRIPT_SECOND_ALT.
     */
    static final Locale SCRIPT_SECOND_REGIONAL = Locale.CHINA;
    static final Locale SCRIPT_THIRD = Locale.TRADITIONAL_CHINESE;
    /**
     * Locale.TRADITIONAL_CHINESE and Locale.TAIWAN are both zh_TW, so this equals SCRIPT_THIRD.
     */
    static final Locale SCRIPT_THIRD_ALT = Locale.TAIWAN;
    static final Locale SCRIPT_FOURTH = Locale.KOREAN;
    static final Locale SCRIPT_FOURTH_ALT = Locale.KOREA;

    private Locales() {
    }
}
