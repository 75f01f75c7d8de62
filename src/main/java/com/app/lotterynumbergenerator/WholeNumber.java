package com.app.lotterynumbergenerator;

/**
 * Tells whether a field's text is a whole number that fits an int, so a screen can refuse it
 * before Integer.parseInt would throw. Decimals, a lone minus sign, spaces and numbers beyond the
 * int range are refused.
 */
final class WholeNumber {

    private WholeNumber() {
    }

    /**
     * A null text is refused too, because Integer.parseInt throws NumberFormatException for null.
     * A leading plus sign, as in "+5", is accepted.
     */
    static boolean isValid(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
