/*
 * Three plain constants with no fields, values or behavior attached.
 */
package jp.co.oblato.fenleno.data.entity;

public enum ProfileFragmentType {
    MAIN,
    PROFILE,
    MOVIE
}
