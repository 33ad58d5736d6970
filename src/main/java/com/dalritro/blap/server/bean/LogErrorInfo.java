/*
 * Carries one error report: device id, package name, version type, two server addresses, a release
 * time, the error text, and a nested PhoneMsg with the phone's product, ROM name, foreground state
 * and system version. Every field is a string except inForeground, so times and errors are turned
 * into text before they are set. Gson writes each field under its own name, so renaming a field,
 * including the deveiceId spelling or the underscore in version_type, changes the JSON key the
 * receiver gets.
 */
package com.dalritro.blap.server.bean;

/**
 * The crash report that IMLog.bugly_e sends as JSON.
 */
public class LogErrorInfo {
    private String deveiceId;
    private String packageName;
    private String version_type;
    private String url;
    private String imUrl;
    private String releaseTime;
    /**
     * Held as text, so Gson writes a plain string here instead of walking an exception object's
     * fields.
     */
    private String throwable;
    private PhoneMsg phoneMsg;

    public String getDeveiceId() {
        return deveiceId;
    }

    public void setDeveiceId(String deveiceId) {
        this.deveiceId = deveiceId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion_type() {
        return version_type;
    }

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImUrl() {
        return imUrl;
    }

    public void setImUrl(String imUrl) {
        this.imUrl = imUrl;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getThrowable() {
        return throwable;
    }

    public void setThrowable(String throwable) {
        this.throwable = throwable;
    }

    public PhoneMsg getPhoneMsg() {
        return phoneMsg;
    }

    public void setPhoneMsg(PhoneMsg phoneMsg) {
        this.phoneMsg = phoneMsg;
    }

    /**
     * Static, so it can be built on its own and set through setPhoneMsg; Gson writes it as a
     * nested JSON object under phoneMsg.
     */
    public static class PhoneMsg {
        private String deviceProduct;
        private String romName;
        private boolean inForeground;
        private String systemVersion;

        public String getDeviceProduct() {
            return deviceProduct;
        }

        public void setDeviceProduct(String deviceProduct) {
            this.deviceProduct = deviceProduct;
        }

        public String getRomName() {
            return romName;
        }

        public void setRomName(String romName) {
            this.romName = romName;
        }

        public boolean isInForeground() {
            return inForeground;
        }

        public void setInForeground(boolean inForeground) {
            this.inForeground = inForeground;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }
    }
}
