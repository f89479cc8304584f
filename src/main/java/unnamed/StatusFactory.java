package unnamed;

/* Turns a service's error text ("CODE" or "CODE : detail") into the exception a listener receives. */
public final class StatusFactory {
    private StatusFactory() {}

    public static Exception fromError(String error) {
        if (error == null || error.isEmpty()) return new Exception("INTERNAL_ERROR");
        int sep = error.indexOf(':');
        String code = (sep < 0 ? error : error.substring(0, sep)).trim();
        String detail = sep < 0 ? "" : error.substring(sep + 1).trim();
        return new Exception(detail.isEmpty() ? code : code + ": " + detail);
    }
}
