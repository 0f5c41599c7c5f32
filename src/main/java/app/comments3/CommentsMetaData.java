package app.comments3;

public final class CommentsMetaData {

    public final int totalCount;

    public final int unreadCount;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommentsMetaData)) return false;
        CommentsMetaData other = (CommentsMetaData) o;
        if (totalCount != other.totalCount) return false;
        return unreadCount == other.unreadCount;
    }

    @Override
    public int hashCode() {
        return totalCount * 31 + unreadCount;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CommentsMetaData(totalCommentsCount=");
        sb.append(totalCount);
        sb.append(", unreadCommentsCount=");
        sb.append(unreadCount);
        sb.append(')');
        return sb.toString();
    }

    public CommentsMetaData(int totalCount, int unreadCount) {
        this.totalCount = totalCount;
        this.unreadCount = unreadCount;
    }
}
