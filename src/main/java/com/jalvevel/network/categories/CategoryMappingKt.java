/*
 * Maps a CategoryResource into CategoryData, copying its fields and mapping the parent chain
 * recursively, so a category with two ancestors yields three nested CategoryData objects.
 */
package com.jalvevel.network.categories;

import filters.CategoryData;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryMappingKt {
    public static final CategoryData toCategory(CategoryResource category) {
        Intrinsics.checkNotNullParameter(category, "<this>");
        String id = category.getId();

        // A missing id fails here with a NullPointerException instead of producing CategoryData.
        Intrinsics.checkNotNull(id);
        String nameTranslated = category.getNameTranslated();
        String legacyDriver = category.getLegacyDriver();
        String legacySubdriver = category.getLegacySubdriver();
        String descriptionTranslated = category.getDescriptionTranslated();
        boolean main = category.getMain();
        CategoryResource parent = category.getParentCategory();
        // Recursion ends at the first category without a parent.
        CategoryData parentCategory = parent == null ? null : toCategory(parent);

        return new CategoryData(id, nameTranslated, legacyDriver, legacySubdriver, descriptionTranslated, main, parentCategory);
    }
}
