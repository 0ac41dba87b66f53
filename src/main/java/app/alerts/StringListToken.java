package app.alerts;

import app.types.TypeHolder;

import java.util.List;

/**
 * As a subclass, it keeps List<? extends String> readable at runtime through its generic
 * superclass.
 */
public final class StringListToken extends TypeHolder<List<? extends String>> {
}
