// Stand-in for ConstraintLayout 2's motion Oscillator (in no served version of the support library): only its log tag is used.
package android.support.constraint.motion.utils;

public class Oscillator {
    public static final String TAG = "Oscillator";
}
