/*
 * Declaration order is relied on: ordinals step back and forth, compareTo sets slide direction,
 * and the config's steps array maps by index.
 */
package app.core.common.screen.model;

/**
 * Steps of the information screen, in the order the user walks through them.
 */
public enum CurrentStep {
    INFO_STEP_ONE,
    INFO_STEP_TWO,
    INFO_STEP_THREE,
    DOWNLOAD_STEP,
    INSTALL_STEP,
    ACTIVATE_STEP,
    COMPLETED
}
