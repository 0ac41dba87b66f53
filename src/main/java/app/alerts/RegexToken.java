package app.alerts;

import app.email.ContactAddress;
import app.types.TypeHolder;

/**
 * As a subclass, it keeps ContactAddress readable at runtime through its generic superclass.
 */
public final class RegexToken extends TypeHolder<ContactAddress> {
}
