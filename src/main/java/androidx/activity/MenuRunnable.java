package androidx.activity;

/**
 * The action depends on kind. Any kind other than 0, 1 or 2 takes the FullyDrawnReporter branch. b
 * must match the kind's type, or the cast throws ClassCastException.
 */
public final class MenuRunnable implements java.lang.Runnable {
    public final int a;
    public final java.lang.Object b;

    public MenuRunnable(int kind, java.lang.Object target) {
        this.a = kind;
        this.b = target;
    }

    public final void run() {
        int kind = this.a;
        java.lang.Object obj = this.b;
        switch (kind) {
            case 0: 
                return;
            case 1: 
                ((ComponentActivity) obj).invalidateMenu();
                return;
            case 2: 
                return;
            default: 
                return;
        }
    }
}
