/*
 * Holds global on/off switches as shared static properties, each a name with a mutable enabled
 * flag; both start enabled, and any code can read or toggle them at any time.
 */
package game;

public class Configuration {

    public static CfigProperty audio = new CfigProperty("audio", true);

    public static CfigProperty path = new CfigProperty("path", true);

    public static class CfigProperty {

        protected String name;
        protected boolean isEnabled;

        public CfigProperty(String name, boolean enabled) {
            this.name = name;
            this.isEnabled = enabled;
        }

        public void setEnabled(boolean enabled) {
            this.isEnabled = enabled;
        }

        public String getName() {
            return this.name;
        }

        public boolean isEnabled() {
            return this.isEnabled;
        }
    }
}
