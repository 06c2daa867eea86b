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
            // The longest end of the input so far that begins the sequence stays matched. Example:
            // for "ab", the input "aab" fires on the b, and for "55601479" so does "555601479".
            String matched = sequence.substring(0, matchIndex) + input;
            do {
                matched = matched.substring(1);
            } while (!sequence.startsWith(matched));
            matchIndex = matched.length();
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
