/*
 * Three-level rating; parsers map null or unknown color strings to GREEN.
 */
package insurance.calendar.models;

public enum Color {

    GREEN, YELLOW, RED

}
