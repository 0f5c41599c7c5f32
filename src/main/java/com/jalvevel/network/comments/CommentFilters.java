/*
 * Holds a mutable list of query parameter pairs, starting with a single category-group filter,
 * that callers can extend.
 */
package com.jalvevel.network.comments;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CommentFilters {

    public final List<Pair<String, String>> filters = CollectionsKt.mutableListOf(new Pair[]{
            new Pair<>("filter[category.group]", "engagement,values,text$in")
    });
}
