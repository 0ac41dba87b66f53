/*
 * A mutable text entry paired with a checked flag; both fields are public and start as null and
 * false.
 */
package app.email;

public final class SelectableText {
    public String text;
    public boolean checked;
}
