package app.export;

/**
 * One track of the online music list, as the music API sends it.
 */
public class ArticleItem {
    public String title;
    public String articleId;
    public String author;
    /** Where the track's audio is served; it becomes the background music path. */
    public String url;
}
