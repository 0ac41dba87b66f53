/*
 * Streams values as JSON through an Android JsonWriter and serves as the context that object and
 * scalar encoders write back into. encodeValue picks a JSON shape by runtime type and recurses
 * into array, collection and map elements. encodeField and the add methods first write a property
 * name and then the value. Types without a built-in shape are looked up by exact class, first in
 * typeAdapters, whose encoders run inside a new JSON object, and then in objectEncoders, whose
 * encoders write directly. Every write goes to the one writer, so calls must follow JSON nesting
 * order.
 */
package json;

import encoding.Encoder;
import encoding.EncodingException;
import encoding.FieldDescriptor;
import app.json.JsonWriter2;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ScalarEncoder;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonEncoder implements ObjectEncoderContext, JsonWriter2 {
   /**
    * Maps an exact class to a ScalarEncoder. Encoders here write their value with no surrounding
    * object.
    */
   public final HashMap objectEncoders;
   public final AddressTokens fallbackEncoder;
   /**
    * When true, encodeField drops a null field entirely, name included.
    */
   public final boolean skipNulls;
   public final JsonWriter writer;
   /**
    * Maps an exact class to an ObjectEncoder, and encodeValue wraps that encoder's output in
    * beginObject and endObject.
    */
   public final HashMap typeAdapters;
   /**
    * checkActive throws only when this is false.
    */
   public final boolean active = true;

   public JsonEncoder(Writer out, HashMap typeAdapters, HashMap objectEncoders, AddressTokens fallbackEncoder, boolean skipNulls) {
      // The writer wraps out and is never closed or flushed in this class, so out stays the
      // caller's to manage.
      this.writer = new JsonWriter(out);
      this.typeAdapters = typeAdapters;
      this.objectEncoders = objectEncoders;
      this.fallbackEncoder = fallbackEncoder;
      this.skipNulls = skipNulls;
   }

   /**
    * Writes "name": value at the current nesting level, so it must be called while a JSON object
    * is open.
    */
   @Override
   public final ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException {
      String name = field.name;
      this.checkActive();
      JsonWriter jsonWriter = this.writer;
      jsonWriter.name(name);
      this.checkActive();
      jsonWriter.value(value);
      return this;
   }

   @Override
   public final ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException {
      String name = field.name;
      this.checkActive();
      JsonWriter jsonWriter = this.writer;
      jsonWriter.name(name);
      this.checkActive();
      jsonWriter.value(value);
      return this;
   }

   @Override
   public final ObjectEncoderContext addDouble(FieldDescriptor field, double value) throws IOException {
      String name = field.name;
      this.checkActive();
      JsonWriter jsonWriter = this.writer;
      jsonWriter.name(name);
      this.checkActive();
      jsonWriter.value(value);
      return this;
   }

   /**
    * Despite its name, this writes its argument as a JSON string value, not as a property name.
    */
   @Override
   public final JsonWriter2 name2(String value) throws IOException {
      this.checkActive();
      this.writer.value(value);
      return this;
   }

   @Override
   public final JsonWriter2 value(boolean value) throws IOException {
      this.checkActive();
      this.writer.value(value);
      return this;
   }

   @Override
   public final ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException {
      String name = field.name;
      this.checkActive();
      JsonWriter jsonWriter = this.writer;
      jsonWriter.name(name);
      this.checkActive();
      jsonWriter.value(value);
      return this;
   }

   @Override
   public final ObjectEncoderContext addObject(FieldDescriptor field, Object value) throws IOException {
      // Routed through encodeField, so skipNulls applies here but not to the primitive add
      // methods.
      this.encodeField(value, field.name);
      return this;
   }

   public final JsonEncoder encodeValue(Object value) {
      try {
         JsonWriter jsonWriter = this.writer;
         if(value == null) {
            jsonWriter.nullValue();
            return this;
         } else if(value instanceof Number) {
            jsonWriter.value((Number)value);
            return this;
         } else if(value.getClass().isArray()) {
            if(value instanceof byte[]) {
               byte[] bytes = (byte[])value;
               this.checkActive();
               // Flag 2 is Base64.NO_WRAP, so the whole byte array becomes one unbroken string.
               // Example: bytes {1, 2, 3} give "AQID".
               String encoded = Base64.encodeToString(bytes, 2);
               jsonWriter.value(encoded);
               return this;
            } else {
               // Every other array type becomes a JSON array. Example: int[] {4, 5} is written as
               // [4,5].
               jsonWriter.beginArray();
               if(value instanceof int[]) {
                  int[] ints = (int[])value;
                  int index = 0;

                  for(; index < ints.length; ++index) {
                     int item = ints[index];
                     jsonWriter.value(item);
                  }
               } else if(value instanceof long[]) {
                  long[] longs = (long[])value;
                  int index = 0;

                  for(; index < longs.length; ++index) {
                     long item = longs[index];
                     this.checkActive();
                     jsonWriter.value(item);
                  }
               } else if(value instanceof double[]) {
                  double[] doubles = (double[])value;
                  int index = 0;

                  for(; index < doubles.length; ++index) {
                     double item = doubles[index];
                     jsonWriter.value(item);
                  }
               } else if(value instanceof boolean[]) {
                  boolean[] flags = (boolean[])value;
                  int index = 0;

                  for(; index < flags.length; ++index) {
                     boolean item = flags[index];
                     jsonWriter.value(item);
                  }
               } else if(value instanceof Number[]) {
                  Number[] numbers = (Number[])value;
                  int index = 0;

                  for(; index < numbers.length; ++index) {
                     Number item = numbers[index];
                     this.encodeValue(item);
                  }
               } else {
                  // Any reference array not caught above lands here. Each element recurses, so
                  // nested arrays and null items are handled too.
                  Object[] objects = (Object[])value;
                  int index = 0;

                  for(; index < objects.length; ++index) {
                     Object item = objects[index];
                     this.encodeValue(item);
                  }
               }

               jsonWriter.endArray();
               return this;
            }
         } else if(value instanceof Collection) {
            Collection collection = (Collection)value;
            jsonWriter.beginArray();
            Iterator items = collection.iterator();

            // Elements are written in the collection's iterator order.
            while(items.hasNext()) {
               Object item = items.next();
               this.encodeValue(item);
            }

            jsonWriter.endArray();
            return this;
         } else if(value instanceof Map) {
            Map map = (Map)value;
            jsonWriter.beginObject();
            Iterator entries = map.entrySet().iterator();

            // Keys are written in the map's entry-set order. Each entry goes through encodeField,
            // so skipNulls can drop null values.
            while(entries.hasNext()) {
               Object next = entries.next();
               Map.Entry entry = (Map.Entry)next;
               Object key = entry.getKey();

               try {
                  String keyName = (String)key;
                  Object entryValue = entry.getValue();
                  this.encodeField(entryValue, keyName);
               } catch (ClassCastException e) {
                  String template = "Only String keys are currently supported in maps, got %s of type %s instead.";
                  Object keyObject = key;
                  Class keyType = key.getClass();
                  Object[] formatArgs = new Object[]{keyObject, keyType};
                  String message = String.format(template, formatArgs);
                  throw new EncodingException(message, e);
               }
            }

            jsonWriter.endObject();
            return this;
         } else {
            Class type = value.getClass();
            // The lookup is by exact runtime class, so a subclass of a registered type does not
            // match its parent's encoder.
            Encoder objectEncoder = (ObjectEncoder)this.typeAdapters.get(type);
            if(objectEncoder != null) {
               jsonWriter.beginObject();
               JsonWriter2 context = this;
               objectEncoder.encode(value, context);
               jsonWriter.endObject();
               return this;
            } else {
               Class valueType = value.getClass();
               Encoder valueEncoder = (ScalarEncoder)this.objectEncoders.get(valueType);
               if(valueEncoder != null) {
                  JsonWriter2 context = this;
                  valueEncoder.encode(value, context);
                  return this;
               } else if(value instanceof Enum) {
                  // A NumberedConstant enum is written as its number and any other enum as its
                  // name. Example: a constant RED without that interface becomes "RED".
                  if(value instanceof NumberedConstant) {
                     int number = ((NumberedConstant)value).number();
                     this.checkActive();
                     jsonWriter.value(number);
                     return this;
                  } else {
                     String name = ((Enum)value).name();
                     this.checkActive();
                     jsonWriter.value(name);
                     return this;
                  }
               } else {
                  jsonWriter.beginObject();
                  JsonWriter2 context = this;
                  this.fallbackEncoder.encode(value, context);
                  throw null;
               }
            }
         }
      } catch (Throwable thrown) {
         // Any failure, IOException included, is rethrown unchanged through sneakyThrow, which is
         // why this method declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   public final JsonEncoder encodeField(Object value, String name) throws IOException {
      // Example: with skipNulls true and a null value, nothing is written; with skipNulls false,
      // the output is "name":null.
      boolean skip = this.skipNulls;
      JsonWriter jsonWriter = this.writer;
      if(skip) {
         if(value != null) {
            this.checkActive();
            jsonWriter.name(name);
            this.encodeValue(value);
         }

         return this;
      } else {
         this.checkActive();
         jsonWriter.name(name);
         if(value == null) {
            jsonWriter.nullValue();
            return this;
         } else {
            this.encodeValue(value);
            return this;
         }
      }
   }

   public final void checkActive() {
      if(!this.active) {
         throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred at the call site, so the compiler accepts the throw without a declared
      // checked exception. At run time the cast does nothing and the original object is thrown.
      throw (T) thrown;
   }
}
