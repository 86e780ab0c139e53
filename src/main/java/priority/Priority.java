/*
 * Three priority levels whose declaration order sets their ordinals.
 */
package priority;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
