package unnamed;

public final class BuilderEnd {
    public static String appendIntAndBuild(int value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
