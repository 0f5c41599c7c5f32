package com.jalvevel.data.overview;

import he.i_2;

import te.l_2;

import ue.n_2;

// sort key: the weight of a share's group
public final class WeightSelector extends n_2 implements l_2 {
   public static final WeightSelector INSTANCE = new WeightSelector();

   public WeightSelector() {
      super(1);
   }

   @Override
   public Object invoke(Object it$iv) {
      i_2 pair = (i_2)it$iv;
      ue.l_2.e(pair, "it");
      // weights 3, 2 and 1 break ties between shares whose fractions are equal
      return ((NpsGroup)pair.q).weight;
   }
}
