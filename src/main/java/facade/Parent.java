/*
 * An empty class whose instances carry no state or behavior.
 */
package facade;

public class Parent {
}
