/*
 * Holds one numbered piece of a split speech request: its text, segment id and utterance id. It
 * also holds package-visible progress flags that SpeakItem sets as engine callbacks arrive.
 * toString prints only the flags.
 */
package app.tts;

public class SpeakSegment {
    private String utteranceId;
    /**
     * All flags start false and nothing in this class clears them.
     */
    boolean started = false;
    boolean done = false;
    // 本段播报被中止
    boolean stopped = false;
    boolean interrupted = false;
    boolean errorOccurred = false;
    private String text;
    private int rangeId;

    public SpeakSegment(String utteranceId, String text, int rangeId) {
        this.utteranceId = utteranceId;
        this.text = text;
        this.rangeId = rangeId;
    }

    public int getRangeId() {
        return rangeId;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "{" +
                "start=" + started +
                ", done=" + done +
                ", stopped=" + stopped +
                ", interrupted=" + interrupted +
                ", errorOccurred=" + errorOccurred +
                '}';
    }
}
