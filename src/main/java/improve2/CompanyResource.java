package improve2;

/**
 * One of the company's own resources: its title, description, kind (an article, a video or
 * another kind), link and image.
 */
public final class CompanyResource {
    public final String id;
    public final String title;
    public final String description;
    public final ResourceType type;
    public final String link;
    public final String image;

    public CompanyResource(String id, String title, String description, ResourceType type, String link, String image) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.type = type;
        this.link = link;
        this.image = image;
    }
}
