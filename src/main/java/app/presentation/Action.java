/*
 * Empty abstract supertype shared by the action classes in this package.
 */
package app.presentation;

public abstract class Action {
}
