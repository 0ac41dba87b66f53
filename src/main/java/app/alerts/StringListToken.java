/*
 * Gson type token for deserializing a list of strings.
 */
package app.alerts;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken extends TypeToken<List<? extends String>> {
}
