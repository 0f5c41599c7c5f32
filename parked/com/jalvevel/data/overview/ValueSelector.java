package com.jalvevel.data.overview;

import he.i_2;

import te.l_2;

import ue.n_2;

// sort key: the fractional part of a group's share
public final class ValueSelector extends n_2 implements l_2 {
   public static final ValueSelector INSTANCE = new ValueSelector();

   public ValueSelector() {
      super(1);
   }

   @Override
   public Object invoke(Object it) {
      i_2 pair = (i_2)it;
      ue.l_2.e(pair, "it");
      // the fraction was cut to four places, so near-equal shares compare equal here
      return (Comparable)((i_2)pair.r).r;
   }
}
