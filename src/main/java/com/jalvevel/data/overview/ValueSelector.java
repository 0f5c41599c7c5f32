/*
 * Supplies the primary key for sorting NPS shares in buildNpsSummary: invoke takes a pair of group
 * and (whole percent, fraction) and returns the fraction, through one stateless shared INSTANCE.
 */
package com.jalvevel.data.overview;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// sort key: the fractional part of a group's share
public final class ValueSelector extends Lambda implements Function1 {
   public static final ValueSelector INSTANCE = new ValueSelector();

   public ValueSelector() {
      super(1);
   }

   @Override
   public Object invoke(Object it) {
      Pair pair = (Pair)it;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "it");
      return (Comparable)((Pair)pair.getSecond()).getSecond();
   }
}
