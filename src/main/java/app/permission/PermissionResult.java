/*
 * Immutable; GiveawayResultActivity builds one for ScreenshotSaver, with granted true and no
 * rationale when no request was needed.
 */
package app.permission;

/**
 * The answer to a permission request.
 */
public final class PermissionResult {
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(boolean granted, boolean shouldShowRationale) {
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
