/*
 * Supplies the tie-break key for that sort: invoke returns the weight of the pair's NpsGroup, so
 * after reversal promoters lead passives, then detractors.
 */
package com.jalvevel.data.overview;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// sort key: the weight of a share's group
public final class WeightSelector extends Lambda implements Function1 {
   public static final WeightSelector INSTANCE = new WeightSelector();

   public WeightSelector() {
      super(1);
   }

   @Override
   public Object invoke(Object it$iv) {
      Pair pair = (Pair)it$iv;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "it");
      return ((NpsGroup)pair.getFirst()).weight;
   }
}
