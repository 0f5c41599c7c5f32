/*
 * Immutable record for one fetched category, with value equality over all seven fields.
 * CategoriesRepositoryImpl treats a record with a null legacySubDriver as a driver, and one with a
 * non-null legacySubDriver as a sub-driver grouped by legacyDriver. name, legacyDriver and
 * description must be non-null; id, legacySubDriver and parent may be null.
 */
package filters;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryData {
    public final String description;
    public final String id;
    public final boolean main;
    public final String legacyDriver;
    public final String legacySubDriver;
    /**
     * equals, hashCode and toString all recurse into parent, so their cost grows with the depth of
     * the parent chain.
     */
    public final CategoryData parent;
    public final String name;

    /**
     * Only name, legacyDriver and description are null-checked; the other reference fields accept
     * null.
     */
    public CategoryData(String id, String name, String legacyDriver, String legacySubDriver, String description, boolean main, CategoryData parent) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.name = name;
        this.legacyDriver = legacyDriver;
        this.legacySubDriver = legacySubDriver;
        this.description = description;
        this.main = main;
        this.parent = parent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryData)) {
            return false;
        }
        CategoryData categoryData = (CategoryData) obj;
        // Null-safe comparisons for the nullable fields; main is compared by value, and parent
        // through its own equals.
        return Intrinsics.areEqual((Object) this.id, (Object) categoryData.id) && Intrinsics.areEqual((Object) this.name, (Object) categoryData.name) && Intrinsics.areEqual((Object) this.legacyDriver, (Object) categoryData.legacyDriver) && Intrinsics.areEqual((Object) this.legacySubDriver, (Object) categoryData.legacySubDriver) && Intrinsics.areEqual((Object) this.description, (Object) categoryData.description) && this.main == categoryData.main && Intrinsics.areEqual((Object) this.parent, (Object) categoryData.parent);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain in which a null field contributes 0, matching equals.
        // Records that differ only in main hash 31 apart, because main adds 1 before the final
        // multiply by 31.
        int hashCode = this.id == null ? 0 : this.id.hashCode();
        String subDriver = this.legacySubDriver;
        int result = ((((hashCode * 31 + this.name.hashCode()) * 31 + this.legacyDriver.hashCode()) * 31 + (subDriver == null ? 0 : subDriver.hashCode())) * 31 + this.description.hashCode()) * 31;
        int withMain = (result + (this.main ? 1 : 0)) * 31;
        CategoryData parentData = this.parent;
        return withMain + (parentData != null ? parentData.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output lists every field in declaration-independent order, ending with the parent's
        // own toString.
        StringBuilder builder = new StringBuilder("CategoryData(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", legacyDriver=");
        builder.append(this.legacyDriver);
        builder.append(", legacySubDriver=");
        builder.append((Object) this.legacySubDriver);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", main=");
        builder.append(this.main);
        builder.append(", parent=");
        builder.append(this.parent);
        builder.append(')');
        return builder.toString();
    }
}
