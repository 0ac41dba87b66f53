/*
 * Gson type token capturing ContactAddress for deserialization.
 */
package app.alerts;

import app.email.ContactAddress;
import com.google.gson.reflect.TypeToken;

public final class RegexToken extends TypeToken<ContactAddress> {
}
