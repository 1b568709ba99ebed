package export;

/**
 * The receiver of the online music list; ArticleListCallback hands it the list or the failure.
 */
public interface ArticleLoaderCallback {
}
