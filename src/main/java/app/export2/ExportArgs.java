package app.export2;

import a0.ByteArrayPool;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the inputs for one export run.
 */
public final class ExportArgs {
    public final ContentQuery query;
    public final ByteArrayPool pool;
    public final ContentResolver resolver;
    public final List items;

    public ExportArgs(ArrayList items, ContentQuery query, ByteArrayPool pool, ContentResolver resolver) {
        this.query = query;
        this.pool = pool;
        this.resolver = resolver;
        // The item list is stored as passed, not copied.
        this.items = items;
    }
}
