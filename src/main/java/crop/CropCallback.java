package crop;

/**
 * Listener slot of CropBoxView; the box reports nothing through it.
 */
public interface CropCallback {
}
