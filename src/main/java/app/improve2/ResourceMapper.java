package app.improve2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import resource.ImproveResource;

import improve3.CompanyResourceDomain;
import improve3.CompanyResourceType;
import improve3.ResourceType;

public final class ResourceMapper {
  
  /**
   * Produces one ImproveResource per input resource, in input order, so an empty list gives an empty
   * list. The description goes in the first slot of a pair whose second slot is null.
   */
  public static final List<ImproveResource> mapToResources(List<CompanyResourceDomain> resources) {
    ArrayList<ImproveResource> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resources, 10));
    for (CompanyResourceDomain resource : resources) {
      String id = resource.id;
      CompanyResourceType type = resource.type;
      ResourceType resourceType = ResourceType.ARTICLE;
      // a missing type or the first company resource type maps to an article, the second to a video
      if (type != null) {
        switch (type.ordinal()) {
          case 0:
            break;
          case 1:
            resourceType = ResourceType.VIDEO;
            break;
          // Any further company resource type ordinal throws instead of falling back to an
          // article.
          default:
            throw new NoWhenBranchMatchedException();
        }
      }
      String text = resource.title;
      String str = resource.description;
      Pair descriptionPair = new Pair<>(str, null);
      String image = resource.image;
      String link = resource.link;
      collection.add(new ImproveResource(id, resourceType, text, descriptionPair, image, null, null, null, null, link));
    }
    return collection;
  }
}
