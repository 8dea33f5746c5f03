/*
 * Holds a field name with a property map and gives it value equality. Two descriptors are equal
 * when both names and both maps are equal, and hashCode is built from the same two parts, so equal
 * descriptors hash alike.
 */
package app.fields;

import java.util.Collections;
import java.util.Map;

/** Describes a field by its name and its property map. */
public final class FieldDescriptor {

   public final String name;
   public final Map<?, ?> properties;

   public FieldDescriptor(String name, Map<?, ?> properties) {
      this.name = name;
      this.properties = properties;
   }

   /** Factory for descriptors with no extra properties. */
   public static FieldDescriptor empty(String name) {
      // One empty map serves every descriptor made here.
      Map<?, ?> emptyProps = Collections.emptyMap();
      return new FieldDescriptor(name, emptyProps);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof FieldDescriptor)) return false;
      
      FieldDescriptor o = (FieldDescriptor) other;

      boolean result = true;
      if (this.name.equals(o.name) && properties.equals(o.properties)){
         return result;
      }else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // For example, an empty map hashes to 0, so the result is name.hashCode() * 31.
      return name.hashCode() * 31 + properties.hashCode();
   }

   @Override
   public final String toString() {
      // Only the map's values are printed, so keys never appear in the text.
      return "FieldDescriptor{" +
         "name=" + name +
         ", properties=" + properties.values() +
         "}";
   }
}
