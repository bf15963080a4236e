/*
 * Holds twelve connection and application settings (host, port, several integer modes, and
 * certificate, key and contract strings) in a value object that cannot change once made. Code
 * outside this package gets a builder from builder(), chains setters that each store one value and
 * return the same builder, then calls build(), which copies the current values into a new
 * instance. Equality and hashing cover all twelve fields, so configurations built from the same
 * inputs compare equal and can serve as map keys.
 */
package com.alnolix.temlibrary.config;

import java.util.Objects;

/**
 * Every field is final and has no setter, so an instance never changes after construction; nothing
 * is checked, so nulls and any integer values are kept as given.
 */
public class Ntpt3Config {
    private final String applicationId;             /*!< application identifier */
    private final String applicationVersion;        /*!< application version */
    private final String ip;                        /*!< terminal host address */
    private final int port;                         /*!< terminal host port */
    private final int callingMethod;                /*!< Calling Method */
    private final int authorizedActivities;         /*!< Authorized Activities */
    private final int offlineInstallMode;           /*!< offline install mode */
    private final String contractNumber;            /*!< contract number of the application */
    private final int SSL;                          /*!< SSL setting of the connection */
    private final String certClient;                /*!< client certificate */
    private final String keyClient;                 /*!< client key */
    private final String certServ;                   /*!< server certificate */

    /**
     * Package-private, so outside code must go through the builder; the argument order must match
     * the call in build(), because several neighbouring parameters share a type and a swap would
     * still compile.
     */
    Ntpt3Config(String applicationId, String applicationVersion, String ip,
                int port, int callingMethod, int authorizedActivities,
                int offlineInstallMode, String contractNumber, int ssl,
                String certClient, String keyClient, String certServ) {
        this.applicationId = applicationId;
        this.applicationVersion = applicationVersion;
        this.ip = ip;
        this.port = port;
        this.callingMethod = callingMethod;
        this.authorizedActivities = authorizedActivities;
        this.offlineInstallMode = offlineInstallMode;
        this.contractNumber = contractNumber;
        // The lower-case parameter ssl lands in the upper-case field SSL.
        this.SSL = ssl;
        this.certClient = certClient;
        this.keyClient = keyClient;
        this.certServ = certServ;
    }

    /**
     * Mutable mirror of the outer fields; anything never set stays null for Strings and 0 for
     * ints.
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
         * Package-private, so builder() is the entry point from other packages.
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
         * Each call makes a new instance from the builder's current values, so one builder can be
         * reused. Later setter calls leave configs already built unchanged, since their fields are
         * final ints and Strings. Example: ip("a").build(), then ip("b").build(), gives two
         * configs with ips "a" and "b".
         */
        public Ntpt3Config build() {
            return new Ntpt3Config(applicationId, applicationVersion, ip, port, callingMethod, authorizedActivities, offlineInstallMode, contractNumber, SSL, certClient, keyClient, certServ);
        }

        @Override
        public String toString() {
            // An unset String prints as null inside the quotes, for example ip='null', and an
            // unset int prints as 0.
            return "Ntpt3ConfigBuilder{" + "applicationId='" + applicationId + '\'' + ", applicationVersion='" + applicationVersion + '\'' + ", ip='" + ip + '\'' + ", port=" + port + ", callingMethod=" + callingMethod + ", authorizedActivities=" + authorizedActivities + ", offlineInstallMode=" + offlineInstallMode + ", contractNumber='" + contractNumber + '\'' + ", SSL=" + SSL + ", certClient='" + certClient + '\'' + ", keyClient='" + keyClient + '\'' + ", certServ='" + certServ + '\'' + '}';
        }
    }

    /**
     * Returns a fresh builder with every field at its default.
     */
    public static Ntpt3ConfigBuilder builder() {
        return new Ntpt3ConfigBuilder();
    }


    @Override
    public boolean equals(Object o) {
        // Same-reference shortcut; the instanceof test below also returns false for null and for
        // other types.
        if (this == o) return true;
        if (!(o instanceof Ntpt3Config)) return false;
        Ntpt3Config that = (Ntpt3Config) o;
        // The five ints are compared first with ==, then the Strings with Objects.equals, which
        // treats two nulls as equal.
        return getPort() == that.getPort() && getCallingMethod() == that.getCallingMethod() && getAuthorizedActivities() == that.getAuthorizedActivities() && getOfflineInstallMode() == that.getOfflineInstallMode() && getSSL() == that.getSSL() && Objects.equals(getApplicationId(), that.getApplicationId()) && Objects.equals(getApplicationVersion(), that.getApplicationVersion()) && Objects.equals(getIp(), that.getIp()) && Objects.equals(getContractNumber(), that.getContractNumber()) && Objects.equals(getCertClient(), that.getCertClient()) && Objects.equals(getKeyClient(), that.getKeyClient()) && Objects.equals(getCertServ(), that.getCertServ());
    }

    @Override
    public int hashCode() {
        // Uses the same twelve fields as equals, so equal configs always give equal hashes; the
        // ints are boxed into the varargs array.
        return Objects.hash(getApplicationId(), getApplicationVersion(), getIp(), getPort(), getCallingMethod(), getAuthorizedActivities(), getOfflineInstallMode(), getContractNumber(), getSSL(), getCertClient(), getKeyClient(), getCertServ());
    }

    @Override
    public String toString() {
        // Same layout as the builder's text apart from the class name prefix.
        return "Ntpt3Config{" + "applicationId='" + applicationId + '\'' + ", applicationVersion='" + applicationVersion + '\'' + ", ip='" + ip + '\'' + ", port=" + port + ", callingMethod=" + callingMethod + ", authorizedActivities=" + authorizedActivities + ", offlineInstallMode=" + offlineInstallMode + ", contractNumber='" + contractNumber + '\'' + ", SSL=" + SSL + ", certClient='" + certClient + '\'' + ", keyClient='" + keyClient + '\'' + ", certServ='" + certServ + '\'' + '}';
    }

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
     * Returns the raw integer given to the builder's SSL setter, or 0 if it was never set.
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
