/* Stand-in for the remote config's beans: the popup config. */
package sdk.core.config.popup;

public class ConfBean {

    public static class PopupConfig {
        public boolean enabled;
    }
}
