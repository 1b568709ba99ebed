package app.convert;

/**
 * The work a reward ad unlocks; run once the ad has ended (MediaRequestHandler mode 19).
 */
public interface RewardAction extends Runnable {
}
