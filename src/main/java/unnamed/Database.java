package unnamed;

/** A Firestore database: the project and database ids that writes go to. */
public final class Database {
    public final String projectId;
    public final String databaseId;

    public Database(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }
}
