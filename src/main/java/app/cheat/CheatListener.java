/*
 * Single callback that CheatSequenceDetector invokes each time its full sequence matches.
 */
package app.cheat;

public interface CheatListener {

    void onCheatActivated();

}
