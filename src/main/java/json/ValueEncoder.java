/*
 * Writes a single value through JsonWriter2: type 0 casts it to String and writes it with name2,
 * and any other type casts it to Boolean and writes it with value.
 */
package json;

import app.json.JsonWriter2;
import encoding.ScalarEncoder;

import java.io.IOException;

public final class ValueEncoder implements ScalarEncoder {
   public final int type;

   public ValueEncoder(int type) {
      this.type = type;
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      switch(this.type) {
      case 0:
         String text = (String)value;
         ((JsonWriter2)context).name2(text);
         return;
      default:
         Boolean flag = (Boolean)value;
         ((JsonWriter2)context).value(flag);
      }
   }
}
