/*
 * Immutable value for the app part of a crash-report session, holding identifier, versions,
 * installation UUID and development platform details. Its organization is always null. equals
 * accepts any CrashReport.Session.App and compares through that type's getters, so it can match
 * other implementations. hashCode folds the same fields in the same order, so instances that are
 * equal here also hash alike.
 */
package unnamed;

public final class AppInfo extends CrashReport.Session.App {
    public final String displayVersion;
    public final String identifier;
    public final String installationUuid;
    public final String version;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;
    /**
     * identifier and version are dereferenced in equals and hashCode without a null check, so both
     * must be non-null; the other four fields may be null.
     */
    public AppInfo(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final String getDisplayVersion() {
        return this.displayVersion;
    }

    @Override
    public final String getInstallationUuid() {
        return this.installationUuid;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean platformVersionEquals;
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReport.Session.App) {
            CrashReport.Session.App other = (CrashReport.Session.App) obj;
            // The required fields are compared first and with plain equals; every later field is
            // compared in a way that treats two nulls as equal.
            if (this.identifier.equals(other.getIdentifier()) && this.version.equals(other.getVersion())) {
                String display = this.displayVersion;
                if (display == null ? other.getDisplayVersion() == null : display.equals(other.getDisplayVersion())) {
                    // This instance has no organization, so it can only equal an App whose
                    // organization is also null.
                    if (other.getOrganization() == null) {
                        String uuid = this.installationUuid;
                        if (uuid == null ? other.getInstallationUuid() == null : uuid.equals(other.getInstallationUuid())) {
                            String platform = this.developmentPlatform;
                            if (platform == null ? other.getDevelopmentPlatform() == null : platform.equals(other.getDevelopmentPlatform())) {
                                String platformVersion = this.developmentPlatformVersion;
                                if (platformVersion == null) {
                                    platformVersionEquals = other.getDevelopmentPlatformVersion() == null;
                                } else {
                                    platformVersionEquals = platformVersion.equals(other.getDevelopmentPlatformVersion());
                                }
                                if (platformVersionEquals) {
                                    return true;
                                }
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final CrashReport.Session.App.Organization getOrganization() {
        return null;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field's hash and multiplies by 1000003, starting from identifier's
        // hash XOR 1000003. A null field adds 0, and the organization slot always adds 0 because
        // it is always null.
        int hashCode = (((((((this.identifier.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003) ^ (this.displayVersion == null ? 0 : this.displayVersion.hashCode())) * 1000003) ^ 0) * 1000003;
        String uuid = this.installationUuid;
        int hashCode2 = (hashCode ^ (uuid == null ? 0 : uuid.hashCode())) * 1000003;
        String platform = this.developmentPlatform;
        int hashCode3 = (hashCode2 ^ (platform == null ? 0 : platform.hashCode())) * 1000003;
        String platformVersion = this.developmentPlatformVersion;
        // The last field is XORed in without a final multiply, so for example a null
        // developmentPlatformVersion leaves hashCode3 unchanged.
        return hashCode3 ^ (platformVersion != null ? platformVersion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Application{identifier=");
        sb.append(this.identifier);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", displayVersion=");
        sb.append(this.displayVersion);
        sb.append(", organization=");
        // Organization always prints as the text "null", matching getOrganization.
        sb.append((String) null);
        sb.append(", installationUuid=");
        sb.append(this.installationUuid);
        sb.append(", developmentPlatform=");
        sb.append(this.developmentPlatform);
        sb.append(", developmentPlatformVersion=");
        sb.append(this.developmentPlatformVersion);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final String getDevelopmentPlatform() {
        return this.developmentPlatform;
    }

    @Override
    public final String getDevelopmentPlatformVersion() {
        return this.developmentPlatformVersion;
    }
}
