/*
 * Declares one method, get2, that hands back an Object on demand.
 */
package provider;

public interface Provider2 {
    Object get2();
}
