/*
 * Holds integer IDs for the color array resources that the picker loads.
 */
package colorpicker;

public final class ArrayResources {
    public static final int ball_view_colors = 2130903051;
    public static final int default_colors = 2130903052;
}
