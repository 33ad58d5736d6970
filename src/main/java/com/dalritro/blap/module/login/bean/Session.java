/*
 * Holds a timestamp plus the Soft and SystemInfo parts. Gson maps JSON keys to field names, so the
 * JSON keys must match timesTamp, soft and system exactly. The tests expect
 * YouRenPreferences.getLg and getSl to read Soft's lg and sl and to fall back to "0" when no
 * session or no Soft is stored, and getSysTimes to return sysTime unchanged.
 */
package com.dalritro.blap.module.login.bean;

/**
 * The server's session, filled from its JSON by Gson.
 */
public class Session {
    private long timesTamp;
    private Soft soft;
    private SystemInfo system;

    public long getTimesTamp() {
        return timesTamp;
    }

    public void setTimesTamp(long timesTamp) {
        this.timesTamp = timesTamp;
    }

    public Soft getSoft() {
        return soft;
    }

    public void setSoft(Soft soft) {
        this.soft = soft;
    }

    public SystemInfo getSystem() {
        return system;
    }

    public void setSystem(SystemInfo system) {
        this.system = system;
    }

    /**
     * Static, so it can be created without a Session, as the tests do with new Session.Soft().
     */
    public static class Soft {
        /**
         * Kept as a string, for example "1700000000" in the tests, and returned by getSysTimes
         * without parsing.
         */
        private String sysTime;
        private String lg;
        private String sl;

        public String getSysTime() {
            return sysTime;
        }

        public void setSysTime(String sysTime) {
            this.sysTime = sysTime;
        }

        public String getLg() {
            return lg;
        }

        public void setLg(String lg) {
            this.lg = lg;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }
    }

    /**
     * Both values are plain strings; a comma-separated showLanguage can be split into Language
     * items with YouRenSdkUtil.getLanguage.
     */
    public static class SystemInfo {
        private String defaultLanguage;
        private String showLanguage;

        public String getDefaultLanguage() {
            return defaultLanguage;
        }

        public void setDefaultLanguage(String defaultLanguage) {
            this.defaultLanguage = defaultLanguage;
        }

        public String getShowLanguage() {
            return showLanguage;
        }

        public void setShowLanguage(String showLanguage) {
            this.showLanguage = showLanguage;
        }
    }
}
