// Stand-in for the language runtime's strand: the state that compiled code reads and writes to
// suspend and resume. There is no scheduler here.
package org.ballerinalang.jvm.scheduling;

public class Strand {

    // A stack that holds the frames of every call that yielded, innermost first.
    public Object[] frames = new Object[100];
    public int resumeIndex;
    public boolean cancel;
    // Set by a native call that blocks, together with yield. Whoever resumes the strand puts the
    // native's result in returnValue.
    public boolean blockedOnExtern;
    public Object returnValue;
    // Set by whoever suspends the strand, and cleared by whoever resumes it.
    public boolean yield;

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }

    public boolean isYielded() {
        return yield;
    }
}
