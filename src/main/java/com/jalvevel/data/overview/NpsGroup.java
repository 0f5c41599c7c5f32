/*
 * Three NPS respondent groups whose weights break ties when shares are ordered.
 */
package com.jalvevel.data.overview;

public enum NpsGroup {
   PROMOTERS(3),
   PASSIVES(2),
   DETRACTORS(1)
   ;

   public final int weight;

   private NpsGroup(int weight) {
      this.weight = weight;
   }
}
