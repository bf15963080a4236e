/*
 * Holds a fixed set of connection and application settings, built through a mutable builder
 * obtained from builder(). Each builder setter stores one value and returns the same builder, so
 * calls can be chained; build() then passes the twelve current values to the package-private
 * constructor. Any value never set keeps the Java default: null for strings, 0 for ints. Equality,
 * hashing and the string form all cover every one of the twelve fields, so two configs built from
 * the same values are equal and hash alike.
 */
package com.alnolix.temlibrary.config;

import java.util.Objects;

/**
 * There are no setters and every field is final, so an instance never changes after construction.
 */
public class Ntpt3Config {

    private final String applicationId;

    private final String applicationVersion;

    private final String ip;

    private final int port;

    private final int callingMethod;

    private final int authorizedActivities;

    private final int offlineInstallMode;

    private final String contractNumber;

    private final int SSL;

    private final String certClient;

    private final String keyClient;

    private final String certServ;

    /**
     * The builder keeps its own mutable copies of the same fields, and build() does not reset
     * them. Calling build() twice therefore yields two equal but distinct configs, and setter
     * calls made after a build do not affect configs already built.
     */
    public static class Ntpt3ConfigBuilder {
        private String applicationId;
        private String applicationVersion;
        private String ip;
        private int port;
        private int callingMethod;
        private int authorizedActivities;
        private int offlineInstallMode;
        private String contractNumber;
        private int SSL;
        private String certClient;
        private String keyClient;
        private String certServ;

        /**
         * Package-private, so code outside this package can only get a builder through
         * Ntpt3Config.builder().
         */
        Ntpt3ConfigBuilder() {
        }

        /**
         * Each setter overwrites the previous value and returns this for chaining; calling one
         * twice keeps only the last value.
         */
        public Ntpt3ConfigBuilder applicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Ntpt3ConfigBuilder applicationVersion(String applicationVersion) {
            this.applicationVersion = applicationVersion;
            return this;
        }

        public Ntpt3ConfigBuilder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Ntpt3ConfigBuilder port(int port) {
            this.port = port;
            return this;
        }

        public Ntpt3ConfigBuilder callingMethod(int callingMethod) {
            this.callingMethod = callingMethod;
            return this;
        }

        public Ntpt3ConfigBuilder authorizedActivities(int authorizedActivities) {
            this.authorizedActivities = authorizedActivities;
            return this;
        }

        public Ntpt3ConfigBuilder offlineInstallMode(int offlineInstallMode) {
            this.offlineInstallMode = offlineInstallMode;
            return this;
        }

        public Ntpt3ConfigBuilder contractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
            return this;
        }

        public Ntpt3ConfigBuilder SSL(int SSL) {
            this.SSL = SSL;
            return this;
        }

        public Ntpt3ConfigBuilder certClient(String certClient) {
            this.certClient = certClient;
            return this;
        }

        public Ntpt3ConfigBuilder keyClient(String keyClient) {
            this.keyClient = keyClient;
            return this;
        }

        public Ntpt3ConfigBuilder certServ(String certServ) {
            this.certServ = certServ;
            return this;
        }

        /**
         * The argument order must match the constructor's parameter order exactly. Neighbouring
         * parameters share types, such as the four ints from port to offlineInstallMode, so a swap
         * would still compile and would silently assign values to the wrong fields.
         */
        public Ntpt3Config build() {
            return new Ntpt3Config(applicationId, applicationVersion, ip, port, callingMethod, authorizedActivities, offlineInstallMode, contractNumber, SSL, certClient, keyClient, certServ);
        }

        /**
         * Strings are wrapped in single quotes and ints are printed bare, so a string that was
         * never set shows as 'null' and an int that was never set shows as 0.
         */
        public String toString() {
            return "Ntpt3ConfigBuilder{" +
                    "applicationId='" + applicationId + '\'' +
                    ", applicationVersion='" + applicationVersion + '\'' +
                    ", ip='" + ip + '\'' +
                    ", port=" + port +
                    ", callingMethod=" + callingMethod +
                    ", authorizedActivities=" + authorizedActivities +
                    ", offlineInstallMode=" + offlineInstallMode +
                    ", contractNumber='" + contractNumber + '\'' +
                    ", SSL=" + SSL +
                    ", certClient='" + certClient + '\'' +
                    ", keyClient='" + keyClient + '\'' +
                    ", certServ='" + certServ + '\'' +
                    '}';
        }
    }

    /**
     * Each call returns a new builder with every field at its default, so no state is shared
     * between separate build chains.
     */
    public static Ntpt3ConfigBuilder builder() {
        return new Ntpt3ConfigBuilder();
    }

    /**
     * Values are stored exactly as given, with no null or range checks; for example, a port of -1
     * or 70000 is accepted unchanged.
     */
    Ntpt3Config(String applicationId, String applicationVersion, String ip, int port, int callingMethod, int authorizedActivities, int offlineInstallMode, String contractNumber, int SSL, String certClient, String keyClient, String certServ) {
        this.applicationId = applicationId;
        this.applicationVersion = applicationVersion;
        this.ip = ip;
        this.port = port;
        this.callingMethod = callingMethod;
        this.authorizedActivities = authorizedActivities;
        this.offlineInstallMode = offlineInstallMode;
        this.contractNumber = contractNumber;
        this.SSL = SSL;
        this.certClient = certClient;
        this.keyClient = keyClient;
        this.certServ = certServ;
    }

    @Override
    public boolean equals(Object o) {
        // An identity match returns early and skips comparing all twelve fields.
        if (this == o) return true;
        // The instanceof test also rejects null. Because the class is not final, it accepts
        // subclass instances too.
        if (!(o instanceof Ntpt3Config)) return false;
        Ntpt3Config that = (Ntpt3Config) o;
        // Ints are compared with ==, and strings with Objects.equals, so two null fields count as
        // equal instead of throwing.
        return getPort() == that.getPort() && getCallingMethod() == that.getCallingMethod() && getAuthorizedActivities() == that.getAuthorizedActivities() && getOfflineInstallMode() == that.getOfflineInstallMode() && getSSL() == that.getSSL() && Objects.equals(getApplicationId(), that.getApplicationId()) && Objects.equals(getApplicationVersion(), that.getApplicationVersion()) && Objects.equals(getIp(), that.getIp()) && Objects.equals(getContractNumber(), that.getContractNumber()) && Objects.equals(getCertClient(), that.getCertClient()) && Objects.equals(getKeyClient(), that.getKeyClient()) && Objects.equals(getCertServ(), that.getCertServ());
    }

    @Override
    public int hashCode() {
        // This must hash the same twelve fields that equals compares, so that equal configs always
        // share a hash code; the ints are boxed before Objects.hash combines them.
        return Objects.hash(getApplicationId(), getApplicationVersion(), getIp(), getPort(), getCallingMethod(), getAuthorizedActivities(), getOfflineInstallMode(), getContractNumber(), getSSL(), getCertClient(), getKeyClient(), getCertServ());
    }

    @Override
    public String toString() {
        // This uses the same layout as the builder's toString, with only the class-name prefix
        // differing.
        return "Ntpt3Config{" +
                "applicationId='" + applicationId + '\'' +
                ", applicationVersion='" + applicationVersion + '\'' +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                ", callingMethod=" + callingMethod +
                ", authorizedActivities=" + authorizedActivities +
                ", offlineInstallMode=" + offlineInstallMode +
                ", contractNumber='" + contractNumber + '\'' +
                ", SSL=" + SSL +
                ", certClient='" + certClient + '\'' +
                ", keyClient='" + keyClient + '\'' +
                ", certServ='" + certServ + '\'' +
                '}';
    }

    /**
     * The getters return the stored values directly; because the strings are immutable, callers
     * cannot change a config through them.
     */
    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Returns 0 when the builder never set a port.
     */
    public int getPort() {
        return port;
    }

    public int getCallingMethod() {
        return callingMethod;
    }

    public int getAuthorizedActivities() {
        return authorizedActivities;
    }

    public int getOfflineInstallMode() {
        return offlineInstallMode;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    /**
     * Returns the int exactly as passed to the builder, or 0 if it was never set; no range of
     * values is enforced here.
     */
    public int getSSL() {
        return SSL;
    }

    public String getCertClient() {
        return certClient;
    }

    public String getKeyClient() {
        return keyClient;
    }

    public String getCertServ() {
        return certServ;
    }
}
