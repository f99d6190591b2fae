/*
 * Two-valued enum that tells text data apart from binary data.
 */
package flow;

public enum DataFormat {
    Text,
    Binary;
}
