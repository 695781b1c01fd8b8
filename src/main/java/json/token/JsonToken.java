/*
 * Lists the token kinds a JSON reader reports, from array and object bounds through names and
 * values to the end of input.
 */
package json.token;

public enum JsonToken {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
