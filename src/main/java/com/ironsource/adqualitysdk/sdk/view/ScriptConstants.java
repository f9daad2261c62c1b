/*
 * Holds forty-three boxed integer constants valued one to forty-three in order, each named by its
 * ordinal. The private constructor prevents instances, so they serve only as static values.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The numbered constants that the script registry defines under their (hidden) names.
 */
final class ScriptConstants {
    /**
     * Autoboxing goes through Integer.valueOf, and 1 to 43 all fall in the range the language
     * requires to be cached. Each constant is therefore the same object as any other boxing of its
     * number, so even an == comparison with them holds.
     */
    static final Integer FIRST = 1;
    static final Integer SECOND = 2;
    static final Integer THIRD = 3;
    static final Integer FOURTH = 4;
    static final Integer FIFTH = 5;
    static final Integer SIXTH = 6;
    static final Integer SEVENTH = 7;
    static final Integer EIGHTH = 8;
    static final Integer NINTH = 9;
    static final Integer TENTH = 10;
    static final Integer ELEVENTH = 11;
    static final Integer TWELFTH = 12;
    static final Integer THIRTEENTH = 13;
    static final Integer FOURTEENTH = 14;
    static final Integer FIFTEENTH = 15;
    static final Integer SIXTEENTH = 16;
    static final Integer SEVENTEENTH = 17;
    static final Integer EIGHTEENTH = 18;
    static final Integer NINETEENTH = 19;
    static final Integer TWENTIETH = 20;
    static final Integer TWENTY_FIRST = 21;
    static final Integer TWENTY_SECOND = 22;
    static final Integer TWENTY_THIRD = 23;
    static final Integer TWENTY_FOURTH = 24;
    static final Integer TWENTY_FIFTH = 25;
    static final Integer TWENTY_SIXTH = 26;
    static final Integer TWENTY_SEVENTH = 27;
    static final Integer TWENTY_EIGHTH = 28;
    static final Integer TWENTY_NINTH = 29;
    static final Integer THIRTIETH = 30;
    static final Integer THIRTY_FIRST = 31;
    static final Integer THIRTY_SECOND = 32;
    static final Integer THIRTY_THIRD = 33;
    static final Integer THIRTY_FOURTH = 34;
    static final Integer THIRTY_FIFTH = 35;
    static final Integer THIRTY_SIXTH = 36;
    static final Integer THIRTY_SEVENTH = 37;
    static final Integer THIRTY_EIGHTH = 38;
    static final Integer THIRTY_NINTH = 39;
    static final Integer FORTIETH = 40;
    static final Integer FORTY_FIRST = 41;
    static final Integer FORTY_SECOND = 42;
    /**
     * The numbering has no gaps, so each constant's value equals its position, and a new constant
     * would continue at 44.
     */
    static final Integer FORTY_THIRD = 43;

    private ScriptConstants() {
    }
}
