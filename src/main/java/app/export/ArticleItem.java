package app.export;

/**
 * One track of the online music list, as the music API sends it.
 */
public class ArticleItem {
    public String title;
    public String articleId;
    public String author;
}
