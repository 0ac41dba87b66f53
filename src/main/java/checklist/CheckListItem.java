package checklist;

/**
 * One row of the permission / device-setting checklist: its title, the action a click runs
 * (ClickDispatcher case 1: 4 battery optimisation, 7 battery settings, 8 auto-start, 10 MIUI
 * permissions, 11 app settings), the button's text (0 = no button) and whether it is already done.
 */
public final class CheckListItem {
    public final int titleRes;
    public final int permissionAction;
    public final int buttonRes;
    public final boolean granted;
    public final boolean optional;

    public CheckListItem(int titleRes, int permissionAction, int buttonRes, boolean granted, boolean optional) {
        this.titleRes = titleRes;
        this.permissionAction = permissionAction;
        this.buttonRes = buttonRes;
        this.granted = granted;
        this.optional = optional;
    }

    /**
     * The form with defaults: the last argument is the mask of the defaulted parameters, so
     * optional keeps its default (false).
     */
    public CheckListItem(int titleRes, int permissionAction, int buttonRes, boolean granted, int defaults) {
        this(titleRes, permissionAction, buttonRes, granted, false);
    }

    /** The same, with the mask before the state (the checklist tab's CheckListViewModel). */
    public CheckListItem(int titleRes, int permissionAction, int buttonRes, int defaults, boolean granted) {
        this(titleRes, permissionAction, buttonRes, granted, false);
    }
}
