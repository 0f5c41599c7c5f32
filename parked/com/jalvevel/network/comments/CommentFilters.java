package com.jalvevel.network.comments;

import he.i_2;

import ie.l_2;

import java.util.List;

public final class CommentFilters {

    /**
     * A single query pair. Its value lists three groups followed by "$in".
     */
    public final List<i_2<String, String>> filters = l_2.g(new i_2[]{
            new i_2<>("filter[category.group]", "engagement,values,text$in")
    });
}
