package app.cheat;

/**
 * Fires the listener each time the input ends with the whole sequence, then starts matching
 * afresh.
 */
public class CheatSequenceDetector {

    private final String sequence;
    private final CheatListener listener;
    private int matchIndex;

    /**
     * The sequence must not be empty; charAt(0) would throw on the first input.
     */
    public CheatSequenceDetector(String sequence, CheatListener listener) {
        this.sequence = sequence;
        this.listener = listener;
    }

    public final void reset() {
        matchIndex = 0;
    }

    public final void matchChar(char input) {
        if (matchIndex >= sequence.length()) {
            matchIndex = 0;
        }
        if (sequence.charAt(matchIndex) == input) {
            matchIndex++;
        } else {
            // A mismatching character may still begin a new match. Example: for "ab", the input
            // "aab" fires on the b.
            matchIndex = 0;
            if (sequence.charAt(matchIndex) == input) {
                matchIndex++;
            }
        }
        if (matchIndex == sequence.length()) {
            listener.onCheatActivated();
            matchIndex = 0;
        }
    }

    public final void matchDigit(int digit) {
        // Digits 0–9 become '0'–'9'; other values give the null character.
        matchChar(Character.forDigit(digit, 10));
    }
}
