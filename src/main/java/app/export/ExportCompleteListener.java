package app.export;

/**
 * Receives the end of an export: the saved video and its thumbnail on success; on failure only
 * nameOrError, the message to show (null for the generic one).
 */
public interface ExportCompleteListener {
    void onExportComplete(String path, String thumbPath, String nameOrError, boolean ok);
}
