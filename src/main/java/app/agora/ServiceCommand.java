/*
 * Defines a single command constant, FINISH, with no fields or behavior.
 */
package app.agora;

public enum ServiceCommand {
  FINISH,
}
