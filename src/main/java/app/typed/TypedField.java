/*
 * Immutable holder pairing a key and a label with the ResourceType of its value; only the type is
 * checked for null.
 */
package app.typed;

import improve3.ResourceType;

import kotlin.jvm.internal.Intrinsics;

public final class TypedField {
   public final String key;
   public final String label;
   public final ResourceType valueType;

   public TypedField(String key, String label, ResourceType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.key = key;
      this.label = label;
      this.valueType = type;
   }
}
