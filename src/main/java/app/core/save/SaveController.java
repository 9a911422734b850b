package app.core.save;

/**
 * Told when a save goes ahead without the save alert.
 */
public interface SaveController {
    void onSaveAlertSkipped();
}
