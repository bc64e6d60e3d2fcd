/*
 * Kind of message passed to showMessage: error or information.
 */
package app.mod.constructor.base;

public enum MessageType {
    ERROR,
    INFO
}
