/* Stand-in for the remote popup config: there is none until the config sync sets it. */
package sdk.core.config.popup;

public class ConfigManager {

    private static boolean popupSwitchOn;
    private static ConfBean.PopupConfig popupConfig;

    public static boolean isPopupSwitchOn() {
        return popupSwitchOn;
    }

    public static ConfBean.PopupConfig getPopupConfig() {
        return popupConfig;
    }

    /** Stands for the config sync; only tests and the start driver call it. */
    public static void setPopupConfig(boolean switchOn, ConfBean.PopupConfig config) {
        popupSwitchOn = switchOn;
        popupConfig = config;
    }
}
