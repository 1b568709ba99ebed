package androidx.activity;

/**
 * Kind 1 invalidates the menu of the ComponentActivity in b; every other kind does nothing.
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
