package app.share.core;

/**
 * Immutable holder for a post id.
 */
public final class PostIdHolder {

    /**
     * Set only by the constructor and never changed. The value is kept exactly as given, including
     * null.
     */
    private final String postId;

    public PostIdHolder(String postId) {
        this.postId = postId;
    }

    public final String getPostId() {
        return postId;
    }
}
