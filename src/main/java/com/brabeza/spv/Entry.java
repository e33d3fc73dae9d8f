/*
 * Mutable holder for five strings with plain getters and setters; toString joins each value after
 * a label taken from STRINGS.
 */
package com.brabeza.spv;

/**
 * Holds five text values and prints them with their labels.
 */
public class Entry {

    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;

    /**
     * Decoded once at class load by fromXorChars; each index is tied to a field only through the
     * order used in toString.
     */
    private static final String[] STRINGS = {fromXorChars("".toCharArray()),
                                     fromXorChars("".toCharArray()),
                                     fromXorChars("".toCharArray()),
                                     fromXorChars("".toCharArray()),
                                     fromXorChars("".toCharArray())};
    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public String getFourth() {
        return fourth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public String getFifth() {
        return fifth;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    @Override public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Labels are taken out of array order (1, 2, 4, 3, 0), so reordering STRINGS changes which
        // label precedes which field. A null field appends the text "null".
        buffer.append(STRINGS[1]).append(first);
        buffer.append(STRINGS[2]).append(second);
        buffer.append(STRINGS[4]).append(third);
        buffer.append(STRINGS[3]).append(fourth);
        buffer.append(STRINGS[0]).append(fifth);
        return buffer.toString();
    }

    // Reverses the per-position XOR applied to the stored label text.
    private static String fromXorChars(char[] encodedChars) {
        // Each character is changed in place in the passed array, and the result is interned, so
        // the same decoded text yields one shared instance.
        for (int i = 0; i < encodedChars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 5;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 80;
                    break;
                default:
                    key = 57;
                    break;
            }
            encodedChars[i] ^= key;
        }
        return new String(encodedChars).intern();
    }
}
